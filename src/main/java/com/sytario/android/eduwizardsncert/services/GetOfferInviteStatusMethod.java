/*
 * Sends a GetOfferInviteStatus request carrying only the action and the credential fields. It uses
 * the three-argument makeCallToWebService, so no response method string is passed.
 */
package com.sytario.android.eduwizardsncert.services;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOfferInviteStatusMethod {

    public void init(Context context,Object targetObject){
        JSONObject jsonObj = new JSONObject();
        try {
            // The action string starts with a capital G, unlike the lowercase action names of the
            // other requests here.
            jsonObj.put("action","GetOfferInviteStatus");
            jsonObj.put("API_KEY", "YOUR_API_KEY");
            jsonObj.put("ACCESS_KEY","YOUR_ACCESS_KEY");
            jsonObj.put("API_USERNAME", "YOUR_API_USERNAME");
            jsonObj.put("API_PASSWORD", "YOUR_API_PASSWORD");

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("EXE",e.getMessage());
        }
        final HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("param",jsonObj);
        Log.d("jsonObj",""+jsonObj.optString("action"));
        WebServiceUtility.makeCallToWebService(context,targetObject,data);
    }
}
