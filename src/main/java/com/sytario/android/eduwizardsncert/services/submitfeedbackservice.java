/*
 * Builds one JSON request holding the action "submitFeedback", the fixed API credential fields and
 * the caller's email, mobile and comment. It wraps the request under the key "param" and passes it
 * to WebServiceUtility with the target object and the responseMethod string.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a student's feedback comment with the email and mobile number to answer it on.
 */
public class submitfeedbackservice {
    public void init(Context context, Object targetObject, String email, String mobile, String comment, String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "submitFeedback");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("email", email);
            jsonObj.put("mobile", mobile);
            jsonObj.put("comment", comment);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        Log.v("submitfeedbackservice", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, responseMethod);
    }
}
