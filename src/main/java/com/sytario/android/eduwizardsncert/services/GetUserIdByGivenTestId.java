/*
 * Looks up a user by a given-test id. init builds a JSONObject holding the literal action
 * "getUserIdByGivenTestId", the id under "Given_Test_Id" and four credential fields. It wraps the
 * object under the map key "param" and calls WebServiceUtility.makeCallToWebService, forwarding
 * the caller's response method name. MESSAGE_FLAG maps codes 1 to 3 to status text and shares no
 * state with init.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserIdByGivenTestId {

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
     * The response parameter is a name passed through as the fourth argument of
     * makeCallToWebService, not a response body.
     */
    public void init(Context ctx, Object targetObj, String given_Test_id, String response) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", "getUserIdByGivenTestId");
            // The key is "Given_Test_Id"; GetUserIdByGivenTestIdMethods sends the same action but
            // puts its id under "Test_id".
            jsonObj.put("Given_Test_Id", given_Test_id);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // A JSONException above only prints a trace, so this call still runs with the fields put
        // before the failure.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap, response);

    }

}
