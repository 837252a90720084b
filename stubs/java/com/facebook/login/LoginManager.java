package com.facebook.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * STAND-IN for the Facebook SDK's log-in: it signs in the Facebook account the device holds
 * (account type "com.facebook.auth.login", its auth token as the access token), and fails when
 * there is none.
 */
public class LoginManager {
    public static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    private static final LoginManager instance = new LoginManager();
    private Activity activity;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
        activity = null;
    }

    /**
     * Unlike the SDK, which opens Facebook's log-in screen and reports through onActivityResult,
     * this posts the outcome straight to the main looper. A logOut before that runs drops it.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        this.activity = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                finishLogIn();
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void finishLogIn() {
        if (activity == null || callback == null)
            return;
        AccountManager accounts = AccountManager.get(activity);
        Account[] held = accounts.getAccountsByType(ACCOUNT_TYPE);
        if (held.length == 0) {
            callback.onError(new FacebookException("No Facebook account on this device"));
            return;
        }
        String token = accounts.peekAuthToken(held[0], "facebook");
        callback.onSuccess(new LoginResult(new AccessToken(held[0], token == null ? held[0].name : token)));
    }
}
