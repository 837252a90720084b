package com.facebook;

import android.content.Context;

/** STAND-IN for the Facebook SDK (sign-in and share can't be had here): keeps the app context. */
public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    static Context getApplicationContext() {
        return applicationContext;
    }
}
