package com.sytario.android.eduwizardsncert;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.ixnerio.common.analytics.AnalyticsHelper;
import com.ixnerio.common.analytics.GoogleFirebaseAnalyticsHelper;

/**
 * The application: reachable from anywhere through getApp, it records screen views and events.
 */
public class App extends Application {
    /** The notification channel of news and test pushes, made once at start. */
    public static final String NEWS_CHANNEL = "news";
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(NEWS_CHANNEL, "News", NotificationManager.IMPORTANCE_DEFAULT));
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
