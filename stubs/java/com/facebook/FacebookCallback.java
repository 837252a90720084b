package com.facebook;

/** STAND-IN for the Facebook SDK: the outcome of a log-in. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
