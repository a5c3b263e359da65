// Stand-in for Firebase Cloud Messaging (not served): a push message, read from the extras of the
// intent that delivers it ("title" and "body" make its notification part).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data == null ? new Bundle() : data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        if (!data.containsKey("title") && !data.containsKey("body")) return null;
        return new Notification(data.getString("title"), data.getString("body"));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
