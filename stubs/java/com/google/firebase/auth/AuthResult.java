package com.google.firebase.auth;

/** STAND-IN for Firebase Auth. */
public interface AuthResult {
}
