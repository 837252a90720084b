/*
 * Sends a getDownloadImagePathByTestId request. It carries only TestID and the credential fields,
 * wrapped under "param" and passed with the caller's response method string to
 * WebServiceUtility.makeCallToWebService. MESSAGE_FLAG maps numeric codes to status text.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDownloadImagePathByTestIdMethods {
	public void init(Context context,Object targetObject,String TestID, String getDownloadImagePathByTestIdResponceMethod){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("action", "getDownloadImagePathByTestId");
			jsonObj.put("TestID",TestID);
			jsonObj.put("API_KEY", "YOUR_API_KEY");
			jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
			jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
			jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
			
		} catch (JSONException e) {
			// A JSONException is printed and the call below still runs with whatever fields were
			// put.
			e.printStackTrace();
		}
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("param",jsonObj);

		WebServiceUtility.makeCallToWebService(context,targetObject,data,getDownloadImagePathByTestIdResponceMethod);
	}
	/**
	 * Three constants with codes 1, 2 and 3; statusMessage returns "User Authenticated", the
	 * incorrect-credentials text or "Inactive user" respectively.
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
