/*
 * Fetches the instruction page for a test. init builds one JSONObject holding the action from
 * AppConstants.METHOD_LIST.getInstructionPage, the user, test, given-test and school ids, and four
 * credential fields. It wraps the object under the map key "param" and calls
 * WebServiceUtility.makeCallToWebService with the caller's context and target object. MESSAGE_FLAG
 * turns codes 1 to 3 into status text and is independent of the request.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTestInstructionPage {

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
     * All ids are passed as strings and stored as JSON strings. TestID and Given_TestID are two
     * separate keys, so swapping the two arguments would send the wrong ids without any error.
     */
    public void init(Context ctx, Object targetObj, String User_id, String TestID, String Given_TestID, String stu_school_id) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getInstructionPage.getMethodName());
            // The key is "User_Id" with a capital I, while the parameter is User_id; the key
            // spelling is what the server receives.
            jsonObj.put("User_Id", User_id);
            jsonObj.put("TestID", TestID);
            jsonObj.put("Given_TestID", Given_TestID);
            jsonObj.put("Stu_school_id", stu_school_id);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            // A put failure is only printed, and the request below is still built and sent with
            // the fields already set.
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // Only the action is logged so the credentials stay out of the log
        Log.v("Instruction data ", "" + jsonObj.optString("action"));
        // Uses the three-argument overload, so no response method name accompanies this call.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap);

    }

}
