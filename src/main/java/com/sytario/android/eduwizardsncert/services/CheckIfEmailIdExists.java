/*
 * Builds a JSON request with the checkIfEmailIdExists action, the fixed API fields and the email.
 * It sends the request as the form field param and leaves the reply to the named responseMethod of
 * targetObject.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether an email is already registered.
 */
public class CheckIfEmailIdExists {
    public void init(Context context, Object targetObject, String email, String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "checkIfEmailIdExists");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        // The log line holds the action name only.
        Log.v("CheckIfEmailIdExists", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, responseMethod);
    }
}
