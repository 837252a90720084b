/*
 * Callback contract for a Google sign-in flow, reporting start, success with the
 * GoogleSignInAccount and an AccountDetailsModel, completion, and connection failure with a
 * message.
 */
package com.ixnerio.common.socialLogin.socialLoginInterfaces;

import com.ixnerio.common.socialLogin.dataModel.AccountDetailsModel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface onGPlusLoginCallbacks {

    public void onGPlusLoginStartCallback();

    public void onGPlusLoginSuccessCallback(GoogleSignInAccount acct, AccountDetailsModel socialLoginData);

    public void onGPlusLoginCompleteCallback();

    public void connectionFailedGplusCallback(String message);

}
