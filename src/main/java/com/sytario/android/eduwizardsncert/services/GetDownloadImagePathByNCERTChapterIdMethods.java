/*
 * Sends a getDownloadImagePathByNCERTChapterId request. init puts its TestID argument under the
 * chapter_id key, adds child_app and the credential fields, and wraps the JSON under "param". It
 * then calls makeCallToWebService with the given response method string.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDownloadImagePathByNCERTChapterIdMethods {

	public void init(Context context,Object targetObject,String TestID,String child_app, String getDownloadImagePathByNCERTChapterIdResponceMethod){
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("action", "getDownloadImagePathByNCERTChapterId");
			// The argument named TestID is what goes out as chapter_id.
			jsonObj.put("chapter_id",TestID);
			jsonObj.put("child_app",child_app);
			jsonObj.put("API_KEY", "YOUR_API_KEY");
			jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
			jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
			jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("param",jsonObj);

		WebServiceUtility.makeCallToWebService(context,targetObject,data,getDownloadImagePathByNCERTChapterIdResponceMethod);
	}

}
