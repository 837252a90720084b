/*
 * Registers a device for push messages with the server. init logs the three ids, then builds a
 * JSON request with the action from AppConstants.METHOD_LIST, the user id, the IMEI, the
 * registration id and the credential fields. It wraps that under "param" and passes it to
 * WebServiceUtility.makeCallToWebService with the caller's response method string. MESSAGE_FLAG
 * maps numeric codes to status text.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetGCMUserRegisteredMethods {
    public void init(Context context,Object targetObject,String user_id,String imei_id,String Dev_id,String responseMethod){
        JSONObject jsonObj = new JSONObject();
        try {
            // Android's Log.i rejects a null message, so user_id, imei_id and Dev_id must all be
            // non-null before the request is even built.
            Log.i("User_Id", user_id);
            Log.i("IMEI_ID", imei_id);
            Log.i("GCM DEVICE_ID", Dev_id);
            jsonObj.put("action", AppConstants.METHOD_LIST.getGCMUserRegisteredMethods.getMethodName());
            jsonObj.put("user_id",user_id);
            jsonObj.put("imei_id",imei_id);
            // Dev_id is sent under the key registeration_id, spelled exactly so.
            jsonObj.put("registeration_id",Dev_id);
            jsonObj.put("API_KEY","YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME","YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD","YOUR_API_PASSWORD");
        } catch (JSONException e) {
            // The trace is printed and the message logged, and the request below is still sent
            // with the fields put so far.
            e.printStackTrace();
            Log.d("EXE",e.getMessage());
        }
        final HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("param",jsonObj);
        Log.d("jsonObj",""+jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context,targetObject,data,responseMethod);
    }
    /**
     * Codes 1, 2 and 3 select "User Authenticated", the incorrect-credentials text and "Inactive
     * user" in statusMessage.
     */
    public enum MESSAGE_FLAG{
        USER_AUTHENTICAED_FLAG(1),
        USER_NOT_AUTHENTICAED_FLAG(2),
        INACTIVE_USER_FLAG(3);

        private final int msgCode;

        // method available in all the enum constants
        public String statusMessage(){
            String msg = "User Not Authenticated, either Password or email is incorrect";
            if(msgCode == 1){
                msg = "User Authenticated";
            }else if(msgCode == 2){
                msg = "Not Authenticated, either Password or email is incorrect.";

            }else if(msgCode == 3){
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
}
