package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and sends the forgot-password request for one student email.
 */
public class ForgetPasswordMethods {

	/**
	 * Status codes and their message defined as below.
	 */

	public static enum MESSAGE_FLAG
	{
		/** User Successfully Authenticated. User & Password Provided is valid. */
		USER_AUTHENTICAED_FLAG(1),
		/** User Not Successfully Authenticated.Password or email is invalid. */
		USER_NOT_AUTHENTICAED_FLAG(2),
		/** User Not Active, Blocked or Inactive */
		INACTIVE_USER_FLAG(3);

		private final int msgCode;

		/**
		 * Codes outside 1-3 get the default message.
		 */
		public String statusMessage()
		{
			String msg = "User Not Authenticated, either Password or email is incorrect";
			if(msgCode == 1)
				msg = "User Authenticated";
			else if(msgCode == 2)
				msg = "Not Authenticated, either Password or email is incorrect.";
			else if(msgCode == 3)
				msg = "Inactive user";
			return msg;
		}

		public int getMsgCode()
		{
			return msgCode;
		}

		private MESSAGE_FLAG(final int msgCode)
		{
			this.msgCode = msgCode;
		}
	}

	public void init(Context context, Object mObject, String studEmail)
	{

		JSONObject jsonObj = new JSONObject();
		try {
			// A JSONException is only logged, so a partly filled object can still be sent.
			jsonObj.put("action", AppConstants.METHOD_LIST.forgotPassword.getMethodName());
			jsonObj.put("studentEmail", studEmail);
			jsonObj.put("API_KEY", "YOUR_API_KEY");
			jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
			jsonObj.put("is_ncert", "1");

			jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
			jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		HashMap<String, Object> data = new HashMap<String, Object>();
		// WebServiceUtility receives the request body under the "param" key.
		data.put("param", jsonObj);
		// Only the action is logged; the request carries API credentials
		Log.v("*****", "" +jsonObj.optString("action"));
		WebServiceUtility.makeCallToWebService(context, mObject, data);

	}
}
