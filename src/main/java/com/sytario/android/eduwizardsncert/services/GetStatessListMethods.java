/*
 * Requests the list of states from the web service. init needs no input beyond the context, the
 * target object and the response-method name. It sends only the action and the four credential
 * fields, wrapped under "param", through WebServiceUtility.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStatessListMethods {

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

    public void init(Context context, Object targetObject, String responceMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The result and test requests read their action from AppConstants.METHOD_LIST, but
            // this one is a literal string, so changing the names in AppConstants does not change
            // it.
            jsonObj.put("action", "getstatesList");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        // The response-method name is passed through unchanged; this class does not read the reply
        // itself.
        WebServiceUtility.makeCallToWebService(context, targetObject, data,responceMethod);
    }
}
