/*
 * Requests the number of completed tests in one package for the dashboard. init builds a
 * JSONObject with the literal action, the user id under "NewUser", the package id and four
 * credential fields. It wraps the object under "param" and calls
 * WebServiceUtility.makeCallToWebService, forwarding the caller's response method name.
 * MESSAGE_FLAG maps codes 1 to 3 to status messages and shares nothing with init.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTotalCompletedTestForDashboardMethods {

    public enum MESSAGE_FLAG {

        USER_AUTHENTICAED_FLAG(1), USER_NOT_AUTHENTICAED_FLAG(2), INACTIVE_USER_FLAG(3);

        private final int msgCode;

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

    /**
     * resoponseMethod is passed unchanged as the fourth argument to makeCallToWebService; the body
     * itself carries only the action, the two ids and the credentials.
     */
    public void init(Context ctx, Object targetObj, String User_id, String package_id, String resoponseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", "getTotalCompletedTestForDashboard");
            // The user id travels under the key "NewUser", matching the all-packages count request
            // rather than the "User_id" key used elsewhere.
            jsonObj.put("NewUser", User_id);
            jsonObj.put("Package_id", package_id);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // A JSONException above does not stop this call; the request goes out with whatever fields
        // were put before the failure.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap, resoponseMethod);

    }

}
