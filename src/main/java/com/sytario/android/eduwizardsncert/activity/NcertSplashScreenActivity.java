/*
 * Shows a splash layout, prepares the bundled state database and a temporary database, then after
 * a one-second delay opens SplashScreenActivity when no user id is stored, or
 * BottomNavigationBarActivity when one is. onCreate posts the runnable; the runnable calls
 * launchSplashScreenPage, which finishes this activity. finish removes any pending callback, so
 * leaving early cancels the delayed launch.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.StateDbHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.TempDatabaseHandler;

import java.io.IOException;

public class NcertSplashScreenActivity extends Activity {
    private String mPREFRENCE;
    private String USER_ID_Key;
    /**
     * Delay in milliseconds passed to postDelayed before the next screen opens.
     */
    private static long SPLASH_TIME = 1000;

    Context context;
    SharedPreferences myPref;
    SharedPreferences.Editor editor;
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            launchSplashScreenPage();

        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        setContentView(R.layout.ncert_splash_screen);
        context = this;

        USER_ID_Key = getResources().getString(R.string.Pref_stuID_Key);
        mPREFRENCE = getResources().getString(R.string.MY_PREFRENCE);
        myPref = getSharedPreferences(mPREFRENCE, MODE_PRIVATE);
        editor = myPref.edit();

        // An IOException here is only printed; the delayed launch is still posted below, so a
        // database failure does not stop startup.
        try {
            StateDbHelper myDbHelper = new StateDbHelper(
                    this);
            myDbHelper.createdatabase();
            myDbHelper.opendatabase();
            Boolean count = myDbHelper.checkCityTableSize();
            Log.d("State SHEET", "SHEET " + count);
            myDbHelper.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        TempDatabaseHandler tempDatabaseHandler = new TempDatabaseHandler(
                this);
        tempDatabaseHandler.open();
        tempDatabaseHandler.close();
        handler.postDelayed(runnable, SPLASH_TIME);
        App.getApp().trackScreenView("SPLASH_SCREEN");
    }


    private void launchSplashScreenPage() {
        // The empty default makes a missing key count the same as a signed-out user.
        String user = myPref.getString(USER_ID_Key, "");
        if (user.length() == 0) {
            Intent i = new Intent(NcertSplashScreenActivity.this, SplashScreenActivity.class);
            startActivity(i);
        } else {
            launchActivity(BottomNavigationBarActivity.class);
        }
        finish();
    }

    @Override
    public void finish() {
        // Back press also ends up here, so pressing back within the first second removes the
        // queued runnable and no next screen opens.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.finish();
    }

    private void launchActivity(final Class<?> className) {
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }

}
