package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** STAND-IN for Firebase Analytics (an analytics service that can't be had here): events go to the log. */
public class FirebaseAnalytics {
    private boolean enabled = true;

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    /**
     * Each call gives a new object, unlike Firebase's single shared instance, so disabling
     * collection on one leaves the others logging.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMinimumSessionDuration(long milliseconds) {
    }

    public void setSessionTimeoutDuration(long milliseconds) {
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        logEvent("screen_view", new Bundle());
    }

    public void logEvent(String name, Bundle params) {
        if (enabled)
            Log.v("FirebaseAnalytics", name + " " + params);
    }
}
