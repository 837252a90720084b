/*
 * Registers a new student account with the web service. init maps the caller's sign-up form fields
 * to the server's key names and fills the remaining keys with fixed values. It wraps the
 * JSONObject as the "param" entry of a HashMap and sends it through the three-argument
 * WebServiceUtility call, so no response-method name is passed.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentRegisteredMethods {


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

    public void init(Context context, Object targetObject, String name,String phone_no,String referral_code,String IMEIcode,String State,String Stand,String userName,String psw, String SchoolId
                     ,String Childapp,String city,String pin,String ExamPlan,String ipAdd) {
        JSONObject jsonObj = new JSONObject();
        try {

            jsonObj.put("action", "StudentRegisteredNcertAppIndiaSite");
            // The userName argument is sent as the e-mail address, and name fills only
            // studentFirstname; studentLastName always goes out as an empty string.
            jsonObj.put("studentEmail",userName);
            jsonObj.put("studentPassword",psw);
            jsonObj.put("studentFirstname",name);
            jsonObj.put("studentLastName","");
            jsonObj.put("Ismobile", "1");
            jsonObj.put("mobile",phone_no);
            jsonObj.put("Isdob","1");
            jsonObj.put("referral_code",referral_code);
            jsonObj.put("Isgender","1");
            // IMEIcode is sent under device_id. State, city, pin and ExamPlan follow as state_id,
            // city_id, pin and exams_planning, each value key paired with an Is flag of "1".
            jsonObj.put("device_id",IMEIcode);
            jsonObj.put("Isstate_id","1");
            jsonObj.put("state_id",State);
            jsonObj.put("Iscity_id","1");
            jsonObj.put("city_id",city);
            jsonObj.put("pin",pin);
            jsonObj.put("Isexams_planning","1");
            jsonObj.put("exams_planning",ExamPlan);
            jsonObj.put("studentClass",Stand);
            jsonObj.put("studentBoard","1");
            jsonObj.put("stu_image","fghj");
            // school_id and child_app are fixed constants, like studentBoard, registered_through
            // and privacy_policy_checked, so these keys have the same values on every
            // registration.
            jsonObj.put("school_id", "0");
            jsonObj.put("child_app", "EWSJEE");
            jsonObj.put("registered_through", "2.1");
            jsonObj.put("privacy_policy_checked", "1");
            jsonObj.put("ip_address",ipAdd);
            jsonObj.put("review_email_id","");


            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        // Only the action is logged, so the password and the other fields stay out of logcat.
        Log.v("@@While registration@@",""+jsonObj.optString("action"));

        WebServiceUtility.makeCallToWebService(context, targetObject, data);
    }
}
