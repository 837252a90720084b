/*
 * Single-method callback that passes a sign-in result Intent on for parsing.
 */
package com.ixnerio.common.socialLogin.socialLoginInterfaces;

import android.content.Intent;

public interface onGplusLoginResultCallback {
 public void sendGplusDataParseCallback(Intent resultData);
}
