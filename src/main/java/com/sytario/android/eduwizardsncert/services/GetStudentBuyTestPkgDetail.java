/*
 * Requests the test packages a student has bought, through three init overloads that build nearly
 * the same JSONObject and send it under "param" via WebServiceUtility. All three send the action
 * from AppConstants, the user id, Status "2" and the four credential fields. They differ in the
 * school key they send, in where child_app comes from, and in whether a response-method name is
 * passed on. The two overloads without a response-method name call the three-argument
 * makeCallToWebService.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentBuyTestPkgDetail {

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

    /**
     * Takes child_app from the Childapp argument and sends stu_school_id as the constant "0". No
     * response-method name is passed, so WebServiceUtility gets only the context, the target and
     * the data.
     */
    public void init(Context context, Object targetObject, String User_Id,String Stu_school_id,String Childapp,Boolean bBoolean)
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getStudentBuyTestPkgDetail.getMethodName());
            jsonObj.put("User_Id", User_Id);
            jsonObj.put("Status", "2");
            jsonObj.put("stu_school_id", "0");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            // If Childapp is null, Android's put removes the key, so the request goes out with no
            // child_app entry.
            jsonObj.put("child_app",Childapp);
            // Prints only the action, so the credential fields stay out of standard output.
            System.out.println("@@@@@@@@@####$$%%%%%%%" + jsonObj.optString("action"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data);
    }

    /**
     * Sends the same payload as the six-argument form, except that child_app is fixed to "EWSJEE".
     * Java picks this overload when exactly two strings follow the target object.
     */
    public void init(Context context, Object targetObject, String User_Id,String Stu_school_id)
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getStudentBuyTestPkgDetail.getMethodName());
            jsonObj.put("User_Id", User_Id);
            jsonObj.put("Status", "2");
            jsonObj.put("stu_school_id", "0");
            jsonObj.put("child_app", "EWSJEE");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            System.out.println("la la la @@@@ "+jsonObj.optString("action"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data);
    }

    /**
     * This is the only overload that sends the caller's school id, under "Stu_school_id". JSON
     * keys are case-sensitive, so this is a separate key from the "stu_school_id" the other
     * overloads send, and this overload also adds "school_id" as "0".
     */
    public void init(Context context, Object targetObject, String User_Id,String Stu_school_id,String responseMethod)
    {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getStudentBuyTestPkgDetail.getMethodName());
            jsonObj.put("User_Id", User_Id);
            jsonObj.put("Stu_school_id", Stu_school_id);
            jsonObj.put("Status", "2");
            jsonObj.put("school_id", "0");
            jsonObj.put("child_app", "EWSJEE");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("param", jsonObj);
        WebServiceUtility.makeCallToWebService(context, targetObject, data,responseMethod);
    }
}
