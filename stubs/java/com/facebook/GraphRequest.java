package com.facebook;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for the Facebook SDK: the "me" request answers with the fields asked for, read from the
 * device's Facebook account (its name is the e-mail; user data "name" holds the full name).
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, which queries the Graph API over the network, this builds the answer on the
     * device. Fields other than id, name, first_name, last_name and email are left out, and id is
     * the e-mail's hash in hex.
     */
    public void executeAsync() {
        String email = accessToken.account.name;
        String name = AccountManager.get(FacebookSdk.getApplicationContext()).getUserData(accessToken.account, "name");
        if (name == null)
            name = email.substring(0, email.indexOf('@'));
        String[] parts = name.split(" ", 2);
        final JSONObject me = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                if (field.equals("id"))
                    me.put("id", Integer.toHexString(email.hashCode()));
                else if (field.equals("name"))
                    me.put("name", name);
                else if (field.equals("first_name"))
                    me.put("first_name", parts[0]);
                else if (field.equals("last_name"))
                    me.put("last_name", parts.length > 1 ? parts[1] : "");
                else if (field.equals("email"))
                    me.put("email", email);
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }
}
