/*
 * Empty activity that adds no behavior to FragmentActivity.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.support.v4.app.FragmentActivity;

public class FacebookLogin extends FragmentActivity
{
}
