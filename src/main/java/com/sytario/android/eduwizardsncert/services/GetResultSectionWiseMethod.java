/*
 * Sends a request for a student's section-wise test result. init puts the action name, the given
 * test id, the user id, the school id and four fixed credential fields into one JSONObject. It
 * nests that object under the key "param" in a HashMap and passes the map, with the caller's
 * response-method name, to WebServiceUtility.makeCallToWebService. The nested MESSAGE_FLAG enum
 * maps codes 1 to 3 to status texts.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetResultSectionWiseMethod {

    public enum MESSAGE_FLAG {
        USER_AUTHENTICAED_FLAG(1),
        USER_NOT_AUTHENTICAED_FLAG(2),
        INACTIVE_USER_FLAG(3);
        private final int msgCode;

        MESSAGE_FLAG(int msgCode) {
            this.msgCode = msgCode;
        }

        /**
         * Each constant reaches its own branch. For example, INACTIVE_USER_FLAG carries 3 and
         * returns "Inactive user"; the first string is returned only for a code that is not 1, 2
         * or 3.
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
    }

    public void init(Context context, Object targetObject, String Given_TestID,String User_Id,String Stu_school_id, String resultSectionWiseResponse)
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getResultSectionWise.getMethodName());
            jsonObj.put("Given_TestID", Given_TestID);
            jsonObj.put("User_Id",User_Id);
            jsonObj.put("Stu_school_id",Stu_school_id);
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the map is handed over, so the service reads every field from the one "param"
        // entry.
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data, resultSectionWiseResponse);
    }
}
