/*
 * Requests the test details recorded for a student. init sends the action from
 * AppConstants.METHOD_LIST.getStudentTestDetail, the user id, the student's school id, an empty
 * Status and the credential fields. These go, wrapped as "param", through the three-argument
 * WebServiceUtility call with no response-method name.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentTestDetail {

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

    public void init(Context context, Object targetObject, String User_Id,String Stu_school_id)
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getStudentTestDetail.getMethodName());
            jsonObj.put("User_Id", User_Id);
            jsonObj.put("Stu_school_id",Stu_school_id);
            // Status goes out as an empty string instead of being left out: put keeps an empty
            // string, whereas a null would remove the key.
            jsonObj.put("Status","");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        // GetStudentTestDetailMethods sends the same action with a grade id instead, so the
        // payload keys, not the action, tell the two requests apart.
        WebServiceUtility.makeCallToWebService(context, targetObject, data);
    }
}
