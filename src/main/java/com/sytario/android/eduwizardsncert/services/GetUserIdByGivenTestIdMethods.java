/*
 * Sends the "getUserIdByGivenTestId" action with a test id and four credential fields. The
 * JSONObject is wrapped under the map key "param" and passed to
 * WebServiceUtility.makeCallToWebService together with a response method name. MESSAGE_FLAG maps
 * codes 1 to 3 to status text and is independent of the request.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserIdByGivenTestIdMethods {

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
     * The body carries only the action, "Test_id" and the credentials; response is forwarded
     * unchanged as the fourth argument.
     */
    public void init(Context ctx, Object targetObj,String Test_id, String Stu_school_id,String response) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", "getUserIdByGivenTestId");
            // The id is sent under the key "Test_id", while GetUserIdByGivenTestId sends the same
            // action with "Given_Test_Id".
            jsonObj.put("Test_id", Test_id);
           
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // The request is sent even if a put above failed, with only the fields set before the
        // failure.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap,response);

    }

}
