package com.google.firebase.messaging;

import java.util.Map;

/** STAND-IN for Firebase Messaging (push delivery can't be had here): a message's data payload. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
