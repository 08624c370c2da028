/*
 * Plain holder whose public field names are the JSON keys. serialize writes every non-null field
 * using a fresh Gson. deserialize rebuilds an object from such a string and fills only the keys
 * that match a field name, ignoring all others.
 */
package com.lorrovio.prod.android.notifications;

import com.google.gson.Gson;

/**
 * The data payload of a push message, keyed as the push data map sends it. It travels between the
 * notification and MainActivity as the JSON string in the "notification_object" extra.
 */
public class NotificationObject {
    public String category;
    public String type;
    public String url;
    public String details;
    public String summary;
    public String title;
    public String uid;
    public String receivingWebhook;
    public String userNotifiedWebhook;
    public String completionWebhook;

    /**
     * Legacy pushes carry the upper-case INTERACTION_ALERT category; compared without case.
     */
    public boolean isLegacy() {
        // Calling equalsIgnoreCase on the constant rather than on category means a null category
        // returns false instead of throwing.
        return PushNotificationCategory.Legacy.getValue().equalsIgnoreCase(category);
    }

    public String serialize() {
        return new Gson().toJson(this);
    }

    /**
     * An empty or blank string gives an object with every field null.
     */
    public static NotificationObject deserialize(String serialized) {
        NotificationObject push = new Gson().fromJson(serialized, NotificationObject.class);
        return push != null ? push : new NotificationObject();
    }
}
