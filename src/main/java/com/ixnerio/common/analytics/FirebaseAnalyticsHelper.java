/*
 * Sets up one shared FirebaseAnalytics instance with collection on and session timing fixed, and
 * hands out a single helper that forwards screen views and content-selection events to it.
 * Creation uses double-checked locking on the class. The helper field is published only after its
 * instance is set, so other threads never get a half-built helper. The context matters only on the
 * first call.
 */
package com.ixnerio.common.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsHelper {

    private static volatile FirebaseAnalyticsHelper firebaseAnalyticsHelper;
    private Context context;
    /**
     * Static and set once, on first creation. The tracking methods use it without a null check, so
     * they rely on the factory having run.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Private, so callers must go through getFirebaseAnalyticsHelper.
     */
    private FirebaseAnalyticsHelper(){}


    public static FirebaseAnalyticsHelper getFirebaseAnalyticsHelper(Context context) {
        if (firebaseAnalyticsHelper == null) {
            synchronized (FirebaseAnalyticsHelper.class) {
                if (firebaseAnalyticsHelper == null) {
                    // Published only once its analytics instance is set.
                    FirebaseAnalyticsHelper helper = new FirebaseAnalyticsHelper();
                    helper.setFirebaseAnalyticsInstance(context);
                    firebaseAnalyticsHelper = helper;

                }
            }
        }
        return firebaseAnalyticsHelper;
    }

    private void setFirebaseAnalyticsInstance(Context mContext) {
        // This null check stops a second FirebaseAnalytics setup from running and repeating the
        // settings.
        if (firebaseAnalytics == null) {
            synchronized (FirebaseAnalyticsHelper.class) {
                if (firebaseAnalytics == null) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
                    firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                    // Both durations are in milliseconds: a session counts only after 20 seconds
                    // of engagement and ends after 30 minutes of inactivity.
                    firebaseAnalytics.setMinimumSessionDuration(20000);
                    firebaseAnalytics.setSessionTimeoutDuration(1800000);
                }
            }

        }
    }

    public void trackScreenView(Activity activity, String mScreenName){
        // A null screen class override means only the screen name is set.
        firebaseAnalytics.setCurrentScreen(activity, mScreenName, null);
    }

    /**
     * Builds a new bundle on each call and logs it as a SELECT_CONTENT event. Null arguments are
     * stored as given.
     */
    public void logEvents(String itemId, String name, String contentType){

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }


}
