/*
 * Sends a test's results to the server. init puts the test id, package id, user id, school id and
 * result array text into a JSON object. It adds the action from
 * AppConstants.METHOD_LIST.SynAndGetResultUrlWithOutGivenTestIDOffline, the API credential fields
 * and a fixed submitted_through value. The object is wrapped under "param" and handed with
 * targetObject and the response method name to WebServiceUtility.makeCallToWebService. The nested
 * MESSAGE_FLAG enum duplicates the status codes of the other request builders.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SynAndGetResultUrlWithOutGivenTestIDOfflineMethod {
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

        MESSAGE_FLAG(int msgCode) {
            this.msgCode = msgCode;
        }
    }

    /**
     * The parameters are all Strings in an order unlike the key order (testId before userId,
     * packageID second to last), so swapped arguments still compile.
     */
    public void init(Context context, Object targetObject, String testId, String userId, String JsonResultArr, String stu_school_id,
                     String packageID, String onOfflineResultSyncFromService) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action",
                    AppConstants.METHOD_LIST.SynAndGetResultUrlWithOutGivenTestIDOffline.getMethodName());
            jsonObj.put("Test_id", testId);
            jsonObj.put("pkg_id", packageID);
            jsonObj.put("User_Id", userId);
            // JsonResultArr is put as a String, so the serialized request carries the array as an
            // escaped string value, not as a nested JSON array.
            jsonObj.put("JsonResultArr", JsonResultArr);
            jsonObj.put("Stu_school_id", stu_school_id);
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            // Same submitted_through value as the test-start request in
            // InsertTestDetailsOnstartClickMethods.
            jsonObj.put("submitted_through", "2.2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        Log.v("param", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, onOfflineResultSyncFromService);

    }
}
