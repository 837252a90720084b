/*
 * Sends each screen view or event first to the Firebase helper, then to a new AnalyticsHelper. A
 * caught exception is printed and swallowed, so a failure in the first call skips the second.
 */
package com.ixnerio.common.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleFirebaseAnalyticsHelper {

    public static void trackScreenViews(Context mContext, String mScreenName) {
        try {
            FirebaseAnalyticsHelper.getFirebaseAnalyticsHelper(mContext)
                    .trackScreenView((Activity) mContext, mScreenName);
            AnalyticsHelper analyticsHelper = new AnalyticsHelper(mContext);
            analyticsHelper.trackScreenView(mScreenName);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(Context mContext, String itemId, String itemName, String itemContentType){
        try{
            FirebaseAnalyticsHelper.getFirebaseAnalyticsHelper(mContext)
                    .logEvents(itemId, itemName, itemContentType);
            AnalyticsHelper analyticsHelper = new AnalyticsHelper(mContext);
            // Arguments go in the order name, type, id, unlike the Firebase call.
            analyticsHelper.trackEvent(itemName, itemContentType, itemId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
