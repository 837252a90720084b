/*
 * Requests the news list with a getNewsDetail call. It carries only the action and the credential
 * fields, with no user or package id, so every caller sends the same body. The JSON is wrapped
 * under "param" and passed with the response method string to
 * WebServiceUtility.makeCallToWebService. MESSAGE_FLAG maps codes 1 to 3 to status text.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsDetailMethods {
    public void init(final Context context, Object targetObject, String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "getNewsDetail");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            // A JSONException is printed and the request is still sent with whatever was put
            // before it.
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("param", jsonObj);
        Log.v("*****", "NEWS REQUEST CODE  "+jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, responseMethod);
    }

    /**
     * statusMessage picks its text from msgCode: 1 gives "User Authenticated", 2 the
     * incorrect-credentials message, 3 "Inactive user".
     */
    public enum MESSAGE_FLAG {
        USER_AUTHENTICAED_FLAG(1),
        USER_NOT_AUTHENTICAED_FLAG(2),
        INACTIVE_USER_FLAG(3);

        private final int msgCode;

        // method available in all the enum constants
        public String statusMessage() {
            String msg = "User Not Authenticated, either Password or email is incorrect";
            if (msgCode == 1) {
                msg = "User Authenticated";
            } else if (msgCode == 2) {
                msg = "Not Authenticated, either Password or email is incorrect.";

            } else if (msgCode == 3) {
                msg = "Inactive user";
            }

            return msg;
        }

        public int getMsgCode() {
            return msgCode;
        }

        private MESSAGE_FLAG(int msgCode) {
            this.msgCode = msgCode;
        }

    }
}
