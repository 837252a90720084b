package com.facebook.login;

import com.facebook.AccessToken;

/** STAND-IN for the Facebook SDK. */
public class LoginResult {
    /**
     * Only the token is kept; the SDK also keeps the permission sets.
     */
    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
