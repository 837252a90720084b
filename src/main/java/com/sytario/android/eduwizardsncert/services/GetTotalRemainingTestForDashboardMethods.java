/*
 * Requests the number of remaining tests in one package for the dashboard. init puts the literal
 * action, the user id under "NewUser", the package id and four credential fields into one
 * JSONObject. It wraps the object under the map key "param" and passes it to
 * WebServiceUtility.makeCallToWebService along with a response method name. MESSAGE_FLAG converts
 * codes 1 to 3 to text and is independent of init.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTotalRemainingTestForDashboardMethods {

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
     * Mirrors the completed-test dashboard request: only the action string differs, so the same
     * ids and response method name can be passed to both.
     */
    public void init(Context ctx, Object targetObj, String User_id, String package_id, String resoponseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", "getTotalRemainingTestForDashboard");
            // The user id goes under "NewUser", and the package id under "Package_id"; both are
            // stored as JSON strings.
            jsonObj.put("NewUser", User_id);
            jsonObj.put("Package_id", package_id);

            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("param", jsonObj);
        // The fourth argument forwards resoponseMethod unchanged; a failed put earlier only prints
        // a trace and does not prevent this call.
        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap, resoponseMethod);

    }

}
