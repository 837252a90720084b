/*
 * Sends a getBuyTestPkgDetail request whose action comes from AppConstants.METHOD_LIST, together
 * with the user id, a fixed child_app and the credential fields. Unlike the requests that name a
 * response method, it calls the three-argument makeCallToWebService. MESSAGE_FLAG maps codes 1 to
 * 3 to status text.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBuyTestPkgDetailMethods {
	public void init(Context context,Object targetObject,String userId,String studentId){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("action", AppConstants.METHOD_LIST.getBuyTestPkgDetail.getMethodName());
			jsonObj.put("User_Id",userId);
			// child_app is always "EWSJEE" here, whatever the caller's context.
			jsonObj.put("child_app","EWSJEE");
			jsonObj.put("API_KEY", "YOUR_API_KEY");
			jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
			jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
			jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
			
		} catch (JSONException e) {
			// On a JSONException the trace is printed and the partially filled object is still
			// sent.
			e.printStackTrace();
		}
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("param",jsonObj);
		Log.d("REQUEST",jsonObj.optString("action"));
		WebServiceUtility.makeCallToWebService(context,targetObject,data);
	}
	/**
	 * statusMessage chooses by code: 1 gives "User Authenticated", 2 the incorrect-credentials
	 * text, 3 "Inactive user".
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
