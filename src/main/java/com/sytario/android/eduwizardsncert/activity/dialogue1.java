/*
 * Builds a two-button AlertDialog in its constructor; showing it is left to the caller.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the student to rate the app; "Rate now" opens the app's store page.
 */
public class dialogue1 extends AlertDialog {
    public dialogue1(final Context context) {
        super(context);
        setTitle("Rate us");
        setMessage("Enjoying NCERT Solutions? Please take a moment to rate it.");
        setButton(BUTTON_POSITIVE, "Rate now", new OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The store link ends with this app's own package name, so it points to whichever
                // package is running the code.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        });
        // With no listener, "Later" only dismisses the dialog.
        setButton(BUTTON_NEGATIVE, "Later", (OnClickListener) null);
    }
}
