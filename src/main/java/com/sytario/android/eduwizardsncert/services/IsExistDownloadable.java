/*
 * Sends the "isExistDownloadable" action with only the four API credential fields and no caller
 * data. init wraps the JSON under "param" and passes it, with targetObject and the response method
 * name, to WebServiceUtility.makeCallToWebService. The nested MESSAGE_FLAG enum repeats the three
 * status codes and texts of the other request builders.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IsExistDownloadable {
    public enum MESSAGE_FLAG {
        USER_AUTHENTICAED_FLAG(1), USER_NOT_AUTHENTICAED_FLAG(2), INACTIVE_USER_FLAG(3);
        private final int msgCode;

        /**
         * Code 2 returns a text with a trailing period, while the fallback text has none. Code
         * that compares these strings must use the exact form.
         */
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

        MESSAGE_FLAG(int msgCode) {
            this.msgCode = msgCode;
        }
    }

    /**
     * Unlike most builders here, the action is a literal string rather than an
     * AppConstants.METHOD_LIST entry. Renaming the server action therefore means editing this
     * line.
     */
    public void init(Context context, Object targetObject, String onResponseRecieved) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "isExistDownloadable");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data, onResponseRecieved);

    }
}
