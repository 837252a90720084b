package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The rate-us prompt that the rate-us alarm brings up; closes with the dialog.
 */
public class ServiceDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogue1 dialog = new dialogue1(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }
}
