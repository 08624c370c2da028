/*
 * Replaces the push messaging client under Robolectric. getInstance builds a single client by
 * reflection with every dependency null, and the shadowed constructor ignores those nulls. Token
 * and topic calls then answer with Tasks that are already complete, so callers' listeners run
 * without any network. Subscribe and unsubscribe calls are logged to one shared static list that
 * tests can inspect.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.inject.Provider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Test shadow of the push service client, which a JVM run cannot reach: it hands out a fixed token and
 * records topic changes. In this package because the client's constructor takes package-private types.
 */
@Implements(FirebaseMessaging.class)
public class MessagingShadow {
    /**
     * Every getToken call returns this value.
     */
    public static final String TOKEN = "push-token-for-this-device";
    /**
     * Entries are "+topic" for a subscribe and "-topic" for an unsubscribe, in call order; writers
     * lock on the list itself.
     */
    public static final List<String> topics = new ArrayList<>();
    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            // The nine parameter types must match the real constructor's signature, in order, or
            // reflection finds no constructor. Because the method is synchronized, concurrent
            // first calls share one instance.
            instance = ReflectionHelpers.callConstructor(FirebaseMessaging.class,
                    ClassParameter.from(FirebaseApp.class, null),
                    ClassParameter.from(FirebaseInstanceIdInternal.class, null),
                    ClassParameter.from(Provider.class, null),
                    ClassParameter.from(Subscriber.class, null),
                    ClassParameter.from(Metadata.class, null),
                    ClassParameter.from(GmsRpc.class, null),
                    ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Executor.class, null));
        }
        return instance;
    }

    /**
     * This replaces the real constructor body, so the null dependencies passed in getInstance are
     * never touched.
     */
    @Implementation
    protected void __constructor__(FirebaseApp app, FirebaseInstanceIdInternal iid, Provider<?> transport,
                                   Subscriber subscriber, Metadata metadata, GmsRpc rpc,
                                   Executor a, Executor b, Executor c) {
    }

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }

    @Implementation
    protected Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) { topics.add("+" + topic); }
        // The Task completes at once with a null result.
        return Tasks.forResult(null);
    }

    @Implementation
    protected Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) { topics.add("-" + topic); }
        return Tasks.forResult(null);
    }
}
