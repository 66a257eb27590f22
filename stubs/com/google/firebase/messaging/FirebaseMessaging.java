// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, because the Firebase SDK isn't served here.
// Keeps the set of subscribed topics in memory.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final String TOPICS_PREFIX = "/topics/";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9_.~%-]{1,900}");
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        String name = normalize(topic);
        if (name == null) {
            Log.w(TAG, "Invalid topic name: " + topic);
            return new Task<>(false);
        }
        synchronized (topics) {
            if (topics.add(name)) {
                Log.i(TAG, "Subscribed to topic " + name);
            }
        }
        return new Task<>(true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        String name = normalize(topic);
        if (name == null) {
            Log.w(TAG, "Invalid topic name: " + topic);
            return new Task<>(false);
        }
        synchronized (topics) {
            if (topics.remove(name)) {
                Log.i(TAG, "Unsubscribed from topic " + name);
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

    /** Topic without a "/topics/" prefix, or null when the name is not a valid FCM topic name. */
    private static String normalize(String topic) {
        if (topic == null) {
            return null;
        }
        String name = topic.startsWith(TOPICS_PREFIX) ? topic.substring(TOPICS_PREFIX.length()) : topic;
        return TOPIC_NAME.matcher(name).matches() ? name : null;
    }
}
