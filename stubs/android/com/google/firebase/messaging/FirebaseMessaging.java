// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: Google's push service cannot be reached
// here and the SDK is not served by Maven Central. The registration token is made on this machine
// (a random UUID kept for the life of the process) and topic subscriptions are only remembered, so a
// test can read them. Results come back as real play-services-tasks Tasks that are already complete;
// their listeners run on the main looper, as the library's do.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A completed task holding this process's token; the same value on every call. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Remembers the topic and returns a completed task. */
    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }

    /** Not part of the library: the topics subscribed so far, in order, for tests to check. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }
}
