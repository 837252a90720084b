package com.sytario.android.eduwizardsncert.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;

public class AppUtils {
    /**
     * Paints the support action bar, when the screen has one, with the colour resource.
     */
    public static void setActionBarColor(AppCompatActivity activity, int colorRes) {
        if (activity.getSupportActionBar() != null)
            activity.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, colorRes)));
    }

    public static void printLogOfService(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * The number of pixels that dp density-independent pixels take on this screen.
     */
    public static int getAnyValueInDp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
