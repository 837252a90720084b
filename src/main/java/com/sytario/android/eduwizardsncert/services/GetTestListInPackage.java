/*
 * Requests the list of tests inside a package for a user and school. Both init overloads put the
 * action from AppConstants.METHOD_LIST.getTestListInPackage, the user, package and school ids and
 * four credential fields into one JSONObject. They wrap it under the map key "param" and pass it
 * to WebServiceUtility.makeCallToWebService. The first overload also writes the action to standard
 * output and Logcat; the second forwards a response method name instead. MESSAGE_FLAG maps codes 1
 * to 3 to status text and shares no state with either overload.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTestListInPackage {

    public enum MESSAGE_FLAG {

        USER_AUTHENTICAED_FLAG(1), USER_NOT_AUTHENTICAED_FLAG(2), INACTIVE_USER_FLAG(3);

        private final int msgCode;

        /**
         * Codes 1, 2 and 3 each replace the starting text; only a code outside that range would
         * return it unchanged.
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

        private MESSAGE_FLAG(int msgCode) {
            this.msgCode = msgCode;
        }
    }

    /**
     * Keys are case-sensitive: this body uses "User_id" with a lowercase i, unlike the "User_Id"
     * key used by the instruction-page request.
     */
    public void init(Context ctx, Object targetObj, String User_id, String package_id, String Stu_School_ID) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getTestListInPackage.getMethodName());
            jsonObj.put("User_id", User_id);
            jsonObj.put("Package_id", package_id);
            jsonObj.put("Stu_school_id", Stu_School_ID);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

            // Only the action is printed so the credentials stay out of the log
            System.out.println("@@@@@@@@@##DETAILS##$$%%%%%%%" + jsonObj.optString("action"));

        } catch (JSONException e) {
            // If a put throws, the print above is skipped, but the request below is still sent
            // with the fields set before the failure.
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // optString returns an empty string rather than throwing when "action" was never set, so
        // this log line cannot fail on a partly built body.
        Log.v("@@getTestListInPackage@@", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap);

    }

    /**
     * The body is identical to the overload above; only responceMethod differs, forwarded as the
     * fourth argument of makeCallToWebService, and nothing is printed or logged.
     */
    public void init(Context ctx, Object targetObj, String User_id, String package_id, String Stu_School_ID, String responceMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getTestListInPackage.getMethodName());
            jsonObj.put("User_id", User_id);
            jsonObj.put("Package_id", package_id);
            jsonObj.put("Stu_school_id", Stu_School_ID);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);

        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap, responceMethod);

    }

}
