/*
 * Asks the server to send a one-time code. init puts the action "sendOTPCode", the API credential
 * fields, the student id, the mobile number and the resend value into a JSON object. It wraps that
 * object under "param" and passes it with targetObject and responseMethod to
 * WebServiceUtility.makeCallToWebService.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendOTPServiceMethods {
    public void init(Context context, Object targetObject, String uid, String mob_no, String r, String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "sendOTPCode");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("stu_id", uid);
            jsonObj.put("mobile", mob_no);
            // r is forwarded exactly as given under "resend"; nothing here checks or converts it.
            jsonObj.put("resend", r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        Log.v("SendOTPServiceMethods", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, responseMethod);

    }
}
