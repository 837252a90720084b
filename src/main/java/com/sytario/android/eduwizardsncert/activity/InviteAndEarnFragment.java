package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;

/**
 * Declares no members; behaves exactly as a plain Activity.
 */
public class InviteAndEarnFragment extends Activity
{
}
