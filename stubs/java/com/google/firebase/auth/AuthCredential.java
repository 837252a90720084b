package com.google.firebase.auth;

/** STAND-IN for Firebase Auth (a sign-in service that can't be had here): a provider's token. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
