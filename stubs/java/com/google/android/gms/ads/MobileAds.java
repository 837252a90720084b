package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** STAND-IN for AdMob (an ad service, not rebuilt here): initialising shows no ads. */
public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.v("MobileAds", "initialize " + applicationId);
    }
}
