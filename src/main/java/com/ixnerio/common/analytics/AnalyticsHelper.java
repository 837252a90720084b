package com.ixnerio.common.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records screen views and events for one context in the log, under the tag "Analytics".
 */
public class AnalyticsHelper {
    private final String source;

    public AnalyticsHelper(Context context) {
        source = context.getClass().getSimpleName();
    }

    public void trackScreenView(String screenName) {
        Log.i("Analytics", source + " screen " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Log.i("Analytics", source + " event " + category + "/" + action + "/" + label);
    }
}
