package com.sytario.android.eduwizardsncert.activity;

import android.support.v7.app.AppCompatActivity;

import com.ralsavik.cmlibrary.RequestData;

/**
 * Base of screens that send requests through WebServiceUtility with themselves as the target:
 * the reply and the failure arrive here unless the screen overrides them.
 */
public class ParentActivity extends AppCompatActivity {
    public void onDataResponseFromService(RequestData requestData) {
    }

    public void onErrorServiceCallback(RequestData requestData) {
    }
}
