// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging), which no registry serves.
package com.google.firebase.messaging;

import java.util.Map;

/** A push message: sender, data payload and optional notification. */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() { return from; }

    /**
     * Returns the map as given, possibly null; the SDK's getData never returns null.
     */
    public Map<String, String> getData() { return data; }

    public Notification getNotification() { return notification; }

    /** The notification part of a message. */
    public static class Notification {
        private final String body;

        public Notification(String body) { this.body = body; }

        public String getBody() { return body; }
    }
}
