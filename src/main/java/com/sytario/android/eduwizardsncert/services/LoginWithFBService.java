/*
 * Sends the login request named by AppConstants.METHOD_LIST.getLoginFBMethods. init copies the
 * student's email, password, first name, mobile, date of birth, gender, state and city into a JSON
 * object. It adds fixed flag values and the API credential fields, the device's local IP address
 * from Utils and an account email read through FileUtils. The object is wrapped under "param" and
 * sent with targetObject and responseMethod through WebServiceUtility.makeCallToWebService.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import com.sytario.android.eduwizardsncert.utils.FileUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginWithFBService {
    public void init(Context context, Object targetObject, String stu_email, String stu_pswd, String stu_fname, String stu_mob, String stu_date, String gender, String state, String city, String responseMethod) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getLoginFBMethods.getMethodName());
            jsonObj.put("child_app", "EWSJEE");
            jsonObj.put("studentEmail", stu_email);
            jsonObj.put("studentPassword", stu_pswd);
            jsonObj.put("studentFirstname", stu_fname);
            // Last name, class, exams_planning and c_name are always sent as empty strings,
            // whatever the caller supplies.
            jsonObj.put("studentLastName", "");
            // Each "Is..." key is sent as "1" next to the value key it accompanies, for example
            // Ismobile with mobile.
            jsonObj.put("Ismobile", "1");
            jsonObj.put("mobile", stu_mob);
            jsonObj.put("Isdob", "1");
            jsonObj.put("dob", stu_date);
            jsonObj.put("Isgender", "1");
            jsonObj.put("gender", gender);
            jsonObj.put("Isstate_id", "1");
            jsonObj.put("state_id", state);
            jsonObj.put("studentClass", "");
            jsonObj.put("studentBoard", "1");
            jsonObj.put("stu_image", "fghj");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("exams_planning", "");
            jsonObj.put("school_id", "0");
            jsonObj.put("Isexams_planning", "1");
            jsonObj.put("Iscity_id", "1");
            jsonObj.put("city_id", city);
            jsonObj.put("ncert", "1");
            // Both lookups run on the calling thread each time init is called, before the request
            // is handed off.
            jsonObj.put("ip_address", Utils.getLocalIpAddress());
            jsonObj.put("review_email_id", FileUtils.deviceGmailIdExtractor(context));
            jsonObj.put("registered_through", "2.1");
            jsonObj.put("c_name", "");


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("EXE", e.getMessage());
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);

        // Only the action name is logged; the password and personal fields stay out of the log.
        Log.d("LoginWithFBService", "" + jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context, targetObject, data, responseMethod);
    }
}
