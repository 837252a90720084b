package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sytario.android.eduwizardsncert.R;

/**
 * Refer and earn: the invitations are made on the Invite tab of the home tabs, which this opens.
 */
public class InviteAndEarnFragment extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, BottomNavigationBarActivity.class).putExtra("tab", R.id.navigation_invite));
        finish();
    }
}
