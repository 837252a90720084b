/*
 * Requests the test list for a user at a school. init puts the action from
 * AppConstants.METHOD_LIST.getStudentTestList, the two ids, a test status and four credential
 * fields into one JSONObject. It then passes that object under the map key "param" to
 * WebServiceUtility.makeCallToWebService. MESSAGE_FLAG is a code-to-text mapping independent of
 * init.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentTestListMethods {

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
     * The ids arrive as ints, so put(String, int) stores them as JSON numbers rather than strings;
     * the key here is spelled "User_Id", with a capital I.
     */
    public void init(Context ctx, Object targetObj, int User_Id, int Stu_school_id) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", AppConstants.METHOD_LIST.getStudentTestList.getMethodName());
            jsonObj.put("User_Id", User_Id);
            jsonObj.put("Stu_school_id", Stu_school_id);
            // Test_Status is always sent as a single space character, not as an empty string and
            // not omitted.
            jsonObj.put("Test_Status", " ");

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            // On JSONException only the trace is printed; the request is still sent with the
            // fields put so far.
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // Only the action is logged so the credentials stay out of the log
        Log.v("Getting Webservices ", "" + jsonObj.optString("action"));
        // No response method name is given, so the three-argument overload of makeCallToWebService
        // is used.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap);

    }

}
