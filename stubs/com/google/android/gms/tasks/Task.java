// Stand-in for Google Play services' Task, because the Play services / Firebase SDK isn't served here.
// Every stand-in operation finishes at once, so a Task is created already complete.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The task is already complete, so the listener is called straight away. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
