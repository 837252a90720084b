/*
 * Requests the count of completed tests across all packages for one user. init puts the literal
 * action, the user id and four credential fields into a JSONObject. It wraps the object under the
 * map key "param" and passes it to WebServiceUtility.makeCallToWebService with the caller's
 * context and target object. MESSAGE_FLAG converts codes 1 to 3 into status text and is
 * independent of the request.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTotalCompletedTestForAllPackackages {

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
     * The action is a literal string here rather than a value from AppConstants.METHOD_LIST, so
     * renaming it there would not change this request.
     */
    public void init(Context ctx, Object targetObj, String User_id) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", "getTotalCompletedTestForAllPackackages");
            // The user id is sent under the key "NewUser", not "User_id" as in the package
            // requests.
            jsonObj.put("NewUser", User_id);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // No response method name is passed, so the three-argument overload is called.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap);

    }

}
