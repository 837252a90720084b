/*
 * Fetches one student's profile details. init sends the literal action
 * "getStudentDetailIndiaSite", the user id under the lower-case key user_id and the four
 * credential fields. These go, wrapped as the "param" entry, to WebServiceUtility with the
 * caller's response-method name.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentDetailsMethods {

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

    public void init(Context context, Object targetObject, String user_id, String responceMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "getStudentDetailIndiaSite");
            // Keys are case-sensitive, so user_id here is a different key from the User_Id used by
            // the test and package requests.
            jsonObj.put("user_id", user_id);
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        // Logs only the action, at verbose level and under a fixed tag, so the credential fields
        // are not written to logcat.
        Log.v(" ***getStudentDetail*** ",""+jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data,responceMethod);
    }
}
