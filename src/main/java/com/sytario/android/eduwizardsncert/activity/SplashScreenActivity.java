/*
 * Offers a student who is not logged in two buttons, log in and sign up. Both open LoginContainer
 * and differ only in the frag_id extra they send.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sytario.android.eduwizardsncert.R;

/**
 * The landing screen of a student who is not logged in: log in or sign up.
 */
public class SplashScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        findViewById(R.id.splash_login_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The log-in button sends frag_id 8.
                openLoginContainer(8);
            }
        });
        findViewById(R.id.splash_signup_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The sign-up button sends frag_id 1.
                openLoginContainer(1);
            }
        });
    }

    /**
     * Only frag_id is put on the intent. The splash screen stays on the back stack because it does
     * not call finish().
     */
    private void openLoginContainer(int fragId) {
        Intent intent = new Intent(this, LoginContainer.class);
        intent.putExtra("frag_id", fragId);
        startActivity(intent);
    }
}
