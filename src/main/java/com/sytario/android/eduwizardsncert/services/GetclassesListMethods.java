/*
 * Requests the list of classes. init builds a JSONObject with the literal action "getclassesList"
 * and four credential fields, with no user or school ids. It wraps the object under the map key
 * "param" and passes it to WebServiceUtility.makeCallToWebService with the caller's context,
 * target object and response method name. MESSAGE_FLAG turns codes 1 to 3 into status text and is
 * independent of init.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetclassesListMethods {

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
     * Needs no ids, so the same call can be made before any user or package is known;
     * responseMethod is forwarded unchanged.
     */
    public void init(Context ctx, Object targetObj,String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            // The action is a literal string rather than a value from AppConstants.METHOD_LIST.
            jsonObj.put("action", "getclassesList");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            // A put failure is only printed; the map below is still built and the call still made.
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap,responseMethod);

    }

}
