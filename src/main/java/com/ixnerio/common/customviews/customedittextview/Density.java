/*
 * Converts a length in density-independent pixels to whole device pixels using the context's
 * display metrics, rounding to the nearest integer.
 */
package com.ixnerio.common.customviews.customedittextview;

import android.content.Context;
import android.util.TypedValue;

class Density{

    public static int dp2px(Context context, float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        return Math.round(px);
    }

}
