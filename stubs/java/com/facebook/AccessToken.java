package com.facebook;

import android.accounts.Account;

/** STAND-IN for the Facebook SDK: the token of the Facebook account held on the device. */
public class AccessToken {
    final Account account;
    private final String token;

    public AccessToken(Account account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
