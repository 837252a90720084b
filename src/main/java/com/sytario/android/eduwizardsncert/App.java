package com.sytario.android.eduwizardsncert;

import android.app.Application;

import com.ixnerio.common.analytics.AnalyticsHelper;
import com.ixnerio.common.analytics.GoogleFirebaseAnalyticsHelper;

/**
 * The application: reachable from anywhere through getApp, it records screen views and events.
 */
public class App extends Application {
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static App getApp() {
        return app;
    }

    public void trackScreenView(String screenName) {
        new AnalyticsHelper(this).trackScreenView(screenName);
    }

    public void trackEvent(String category, String action, String label) {
        GoogleFirebaseAnalyticsHelper.trackEvent(this, label, category, action);
    }
}
