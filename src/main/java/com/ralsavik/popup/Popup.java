/*
 * Builds and shows a one-button alert that cannot be cancelled, made from its public fields, which
 * the caller fills in before calling showDailog. When the button is clicked, the dialog closes and
 * the method named rightButtonCallbackMethodName, taking one View, is looked up on
 * callbackClassObject and called with the clicked button.
 */
package com.ralsavik.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ralsavik.cmlibrary.Callback;

/**
 * A titled message with one button; the button calls the public method named
 * rightButtonCallbackMethodName(View) on callbackClassObject.
 */
public class Popup {
    public String popuTitle;
    public String popupBodyText;
    public String rightButtonText;
    public Object callbackClassObject;
    public String rightButtonCallbackMethodName;
    private final Context context;

    public Popup(Context context) {
        this.context = context;
    }

    public void showDailog() {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(popuTitle)
                .setMessage(popupBodyText)
                .setCancelable(false)
                .setPositiveButton(rightButtonText, null)
                .create();
        // getButton only returns the dialog's button after the dialog is shown, so the click
        // listener is attached in onShow rather than through the builder.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                        // If no public method of that name taking a View exists, getMethod returns
                        // null and execute does nothing.
                        if (callbackClassObject != null && rightButtonCallbackMethodName != null)
                            new Callback(callbackClassObject, Callback.getMethod(callbackClassObject.getClass(),
                                    rightButtonCallbackMethodName, View.class)).execute(view);
                    }
                });
            }
        });
        dialog.show();
    }
}
