package com.google.firebase.auth;

/** STAND-IN for Firebase Auth. */
public class GoogleAuthProvider {
    /**
     * accessToken is dropped, while Firebase keeps both tokens.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}
