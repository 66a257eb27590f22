// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, because the Firebase SDK isn't served here.
// Keeps the set of subscribed topics in memory.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            if (topics.add(topic)) {
                Log.i(TAG, "Subscribed to topic " + topic);
            }
        }
        return new Task<>(true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            if (topics.remove(topic)) {
                Log.i(TAG, "Unsubscribed from topic " + topic);
            }
        }
        return new Task<>(true);
    }

    /** Unmodifiable copy of the topics currently subscribed to, in subscription order. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
