/*
 * Sends a one-time code for checking. init puts the action "verifyOTP", the API credential fields,
 * the student id, the mobile number and the code under "otp_message" into a JSON object. It wraps
 * that object under "param" and passes it with targetObject and responseMethod to
 * WebServiceUtility.makeCallToWebService.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyOTPServiceMethods {
    /**
     * Argument order is uid, code, mobile, while SendOTPServiceMethods takes uid, mobile, resend.
     * All are Strings, so a swap is not caught by the compiler.
     */
    public void init(Context context, Object targetObject, String uid, String otp_no, String mobno, String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "verifyOTP");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("stu_id", uid);
            jsonObj.put("mobile", mobno);
            jsonObj.put("otp_message", otp_no);


        } catch (JSONException e) {
            e.printStackTrace();

        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        Log.v("VerifyOTPServiceMethods", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, responseMethod);

    }
}
