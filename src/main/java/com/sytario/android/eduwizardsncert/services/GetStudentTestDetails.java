/*
 * Builds the JSON request for a student's tests in one package and hands it to
 * WebServiceUtility.makeCallToWebService. Each init overload fills one JSONObject with an action
 * name, the user, package and school ids and four credential fields. It wraps that object in a map
 * under the key "param" and passes it on with the caller's context and target object. The two
 * overloads differ only in where the action value comes from and in whether a response method name
 * is forwarded. MESSAGE_FLAG maps three status codes to display text and shares no state with
 * init.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentTestDetails {

	public enum MESSAGE_FLAG {

		USER_AUTHENTICAED_FLAG(1), USER_NOT_AUTHENTICAED_FLAG(2), INACTIVE_USER_FLAG(3);

		private final int msgCode;

		public String statusMessage() {

			// This starting text is returned only for a code outside 1 to 3.
			String msg = "User Not Authenticated, either Password or email is incorrect";

			if (msgCode == 1) {
				msg = "User Authenticated";
			}else if (msgCode == 2) {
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
	  * Sends the literal action "getStudentTestDetail". JSON keys are case-sensitive, so
	  * "User_id", "Package_id" and "Stu_school_id" must keep this exact spelling.
	  */
	 public void init(Context ctx, Object targetObj, String User_id, String package_id, String Stu_School_ID) {
	        JSONObject jsonObj = new JSONObject();
	        try {
	            jsonObj.put("action", "getStudentTestDetail");
	            jsonObj.put("User_id", User_id);
	            jsonObj.put("Package_id", package_id);
	            jsonObj.put("Stu_school_id", Stu_School_ID);

	            jsonObj.put("API_KEY", "YOUR_API_KEY");
	            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
	            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
	            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

	        } catch (JSONException e) {
	            // A failed put only prints the trace, and the call below still goes out with
	            // whatever fields were added before the failure.
	            e.printStackTrace();
	        }
	        HashMap<String, Object> hashMap = new HashMap<String, Object>();
	        hashMap.put("param", jsonObj);
	        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap);

	    }
	 /**
	  * Builds the same body as the overload above, except that the action comes from
	  * AppConstants.METHOD_LIST and responceMethod is forwarded unchanged to the four-argument
	  * makeCallToWebService.
	  */
	 public void init(Context ctx, Object targetObj, String User_id, String package_id, String Stu_School_ID,String responceMethod) {
	        JSONObject jsonObj = new JSONObject();
	        try {
	        	  jsonObj.put("action", AppConstants.METHOD_LIST.getTestListInPackage.getMethodName());
	            jsonObj.put("User_id", User_id);
	            jsonObj.put("Package_id", package_id);
	            jsonObj.put("Stu_school_id", Stu_School_ID);

	            jsonObj.put("API_KEY", "YOUR_API_KEY");
	            jsonObj.put("ACCESS_KEY", "YOUR_ACCESS_KEY");
	            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
	            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

	        } catch (JSONException e) {
	            e.printStackTrace();
	        }
	        HashMap<String, Object> hashMap = new HashMap<String, Object>();
	        hashMap.put("param", jsonObj);
	        WebServiceUtility.makeCallToWebService(ctx, targetObj, hashMap,responceMethod);

	    }


}
