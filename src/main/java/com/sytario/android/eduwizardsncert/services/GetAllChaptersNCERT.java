/*
 * Builds and sends the getAllChaptersNCERT request. Each init overload fills a JSONObject with the
 * action, the user id, stu_school_id fixed to "0", the four API credential fields and child_app.
 * It wraps that object under the map key "param" and hands the map, the target object and the
 * response method string to WebServiceUtility.makeCallToWebService. The second overload also adds
 * chapter_id and takes its action from AppConstants.METHOD_LIST rather than a literal.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAllChaptersNCERT {
    public void init(Context context,Object targetObject,String u_id,String Childapp, String responceMethod){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action","getAllChaptersNCERT");
            jsonObj.put("User_Id",u_id);
            jsonObj.put("stu_school_id","0");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            jsonObj.put("child_app", Childapp);

        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whichever fields
            // were put before the failure.
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        // The whole JSON body travels under the single map key "param".
        data.put("param",jsonObj);
        Log.v("&&&&&&&&&&&&&&","GetAllChaptersNCERT JSON VALUES == "+jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context,targetObject,data,responceMethod);
    }

    public void init(Context context,Object targetObject,String userID,String section_code, String chapter_id,String responceMethod){
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("action", AppConstants.METHOD_LIST.getAllChaptersNCERT.getMethodName());
            jsonObj.put("User_Id",userID);
            jsonObj.put("stu_school_id","0");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");
            // section_code fills the same child_app field that the first overload fills from
            // Childapp.
            jsonObj.put("child_app", section_code);
            jsonObj.put("chapter_id", chapter_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("param",jsonObj);
        Log.v("&&&&&&for maths&&&&&&&&","GetAllChaptersNCERT for mayths == "+jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context,targetObject,data,responceMethod);
    }
}
