package com.google.firebase.auth;

/** STAND-IN for Firebase Auth. */
public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
