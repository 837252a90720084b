/*
 * Asks the web service for the result link of one given test. init builds a JSONObject with the
 * action from AppConstants.METHOD_LIST.GetResultUrl, the test id and the four fixed credential
 * fields. It stores that object as the single "param" entry of a HashMap and forwards the map,
 * with the caller's response-method name, to WebServiceUtility.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResultUrlMethods {

    public enum MESSAGE_FLAG {
        USER_AUTHENTICAED_FLAG(1),
        USER_NOT_AUTHENTICAED_FLAG(2),
        INACTIVE_USER_FLAG(3);
        private final int msgCode;

        MESSAGE_FLAG(int msgCode) {
            this.msgCode = msgCode;
        }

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
    }

    public void init(Context context, Object targetObject, String Given_TestID,String getResultUrlResponseMethod)
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.GetResultUrl.getMethodName());
            // With Android's org.json a null value removes the key, so a null test id means the
            // request carries no Given_TestID at all.
            jsonObj.put("Given_TestID", Given_TestID);
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data, getResultUrlResponseMethod);
    }
}
