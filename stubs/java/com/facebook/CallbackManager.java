package com.facebook;

import android.content.Intent;

/** STAND-IN for the Facebook SDK: the stand-in log-in answers at once, so no result is waited for. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
