/*
 * Callback contract for a Facebook login flow, reporting start, success with a JSONObject, the
 * LoginResult and a filled AccountDetailsModel, completion, an error message, or cancel.
 */
package com.ixnerio.common.socialLogin.socialLoginInterfaces;

import com.ixnerio.common.socialLogin.dataModel.AccountDetailsModel;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

public interface onFacebookLoginCallbacks {

    public void onFacebookSuccessCallback(JSONObject object, LoginResult result, AccountDetailsModel socialLoginData);

    public void onFacebookLoginStartCallback();

    public void onFacebookLoginComplete();

    public void onFacebookErrorCallback(String message);

    public void onFacebookCancelCallback();


}
