/*
 * Sends a getFreeTestTakenByUser request. It carries the user id and the credential fields,
 * wrapped under "param" and handed with the response method string to
 * WebServiceUtility.makeCallToWebService. MESSAGE_FLAG maps codes 1 to 3 to status text.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFreeTestTakenByUserMethods {
	public void init(Context context,Object targetObject,String userId, String responceMethod){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("action","getFreeTestTakenByUser");
			// The key is User_id with a lowercase d, unlike the User_Id key used by the chapter
			// and package requests.
			jsonObj.put("User_id",userId);
			jsonObj.put("API_KEY", "YOUR_API_KEY");
			jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
			jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
			jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("param",jsonObj);
		WebServiceUtility.makeCallToWebService(context,targetObject,data,responceMethod);
	}
	/**
	 * statusMessage maps code 1 to "User Authenticated", 2 to the incorrect-credentials text and 3
	 * to "Inactive user".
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
