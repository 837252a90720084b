/*
 * Sends a student's edited profile to the web service. init copies the caller's name, mobile
 * number, password, state, city, pin code, planned exams, discipline, date of birth and gender
 * into one JSONObject under the server's key names. It adds the literal action and the credential
 * fields, then forwards the object under "param", with the caller's response-method name, through
 * WebServiceUtility.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentEditMethods {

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

    public void init(Context context, Object targetObject, String user_id,String name,String phone_no,String branch,String psw,String State,String DOB,String gender,String City,
                     String Pin,String exam_plans,String responceMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", "getStudentEditIndia");
            jsonObj.put("user_id", user_id);
            // The server-side names differ from the parameter names: psw goes out as password,
            // branch as discipline_id and exam_plans as exams_planning.
            jsonObj.put("password", psw);
            jsonObj.put("name", name);
            jsonObj.put("mobile", phone_no);
            // Each of state, city and exams_planning is sent as a pair: an Is key set to "1" next
            // to its value key.
            jsonObj.put("Isstate_id", "1");
            // A null State removes state_id from the payload, while Isstate_id is still sent as
            // "1".
            jsonObj.put("state_id", State);
            jsonObj.put("Iscity_id", "1");
            jsonObj.put("city_id", City);
            jsonObj.put("pin", Pin);
            jsonObj.put("Isexams_planning", "1");
            jsonObj.put("exams_planning", exam_plans);

            jsonObj.put("discipline_id",branch);
            jsonObj.put("stu_image", "fghj");
            jsonObj.put("dob", DOB);
            jsonObj.put("gender",gender);
            jsonObj.put("API_KEY","YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data,responceMethod);
    }
}
