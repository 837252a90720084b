/*
 * Sends the student login request. init reads the user name and password from StudentInfo's static
 * getters and adds the action "NcertStudentLogin", the API credential fields, a school id of "0"
 * and a child_app value. It wraps the JSON under "param" and passes it with targetObject and
 * ResponseMethod to WebServiceUtility.makeCallToWebService. The nested MESSAGE_FLAG enum maps
 * codes 1, 2 and 3 to authenticated, not-authenticated and inactive-user texts.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentLoginAuthenticationMethods {
    public enum MESSAGE_FLAG {
        USER_AUTHENTICAED_FLAG(1), USER_NOT_AUTHENTICAED_FLAG(2), INACTIVE_USER_FLAG(3);
        private final int msgCode;

        /**
         * The declared constants only carry codes 1 to 3, so each of them hits one of the three
         * branches. The first text only matters for a code added later.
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
     * The credentials are not parameters, so StudentInfo must already hold the user name and
     * password when init is called.
     */
    public void init(Context context, Object targetObject, String ResponseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "NcertStudentLogin");
            jsonObj.put("studentUserName", StudentInfo.getSTUDENT_USER_NAME());
            jsonObj.put("studentPassword", StudentInfo.getSTUDENT_PASSWORD());
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("school_id", "0");
            jsonObj.put("child_app", "EWSJEE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        Log.v("LOGIN", "" + jsonObj.optString("action"));

        WebServiceUtility.makeCallToWebService(context, targetObject, data, ResponseMethod);
    }
}
