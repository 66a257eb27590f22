// Stand-in for Google Play services' OnCompleteListener, because the Play services SDK isn't served here.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
