/*
 * Shows two kinds of feedback from Android string resource ids: a dialog with a neutral and a
 * positive button, built on a builder the caller supplies, and a long toast centred on the screen.
 * Both methods are static, and the private constructor keeps the class from being instantiated.
 */
package com.sytario.android.eduwizardsncert.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

public class AlertDialogManager {

    private AlertDialogManager(){}

    /**
     * Method to display AlertDialog with
     * one neutral button and one Positive button
     */
    public static void alertDialogWithTwoButton(final AlertDialog.Builder alert,final int tittle,final int msg,final int positiveBtn, final DialogInterface.OnClickListener positiveListener, final int neutralBtn, final DialogInterface.OnClickListener neutralListener) {
        alert.setTitle(tittle);
        // Back presses and taps outside the dialog do not close it, so pressing one of the two
        // buttons is the only way to dismiss it.
        alert.setCancelable(false);
        alert.setMessage(msg);
        alert.setNeutralButton(neutralBtn, neutralListener);
        alert.setPositiveButton(positiveBtn, positiveListener);
        alert.show();
    }

    /**
     * Method to display Toast
     * with specific message
     */
    public static void toast(final Context context, final int message) {
        final Toast msg = Toast.makeText(context, message, Toast.LENGTH_LONG);
        msg.setGravity(Gravity.CENTER, msg.getXOffset() / 2, msg.getYOffset() / 2);
        msg.show();
    }
}
