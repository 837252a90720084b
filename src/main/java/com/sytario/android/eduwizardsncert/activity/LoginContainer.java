/*
 * Hosts one screen at a time in a single container layout, picking it in onCreate from the
 * "frag_id" extra, and handles the side menu, sign-up and login callbacks, and the unlocking of
 * packages stored on an SD card. Most navigation starts a fresh LoginContainer with a new frag_id
 * and finishes the current instance; only the profile button swaps fragments in place, using the
 * fragment that FragmentUtils recorded as open. The SD-card path looks for a CD.key file on the
 * card, matches a typed key against that file's lines in a background task, and records the
 * package locally. It then activates the package with a server call whose answer reaches
 * onActivation. The stored student id in SharedPreferences, dbhandler and mDialog are shared
 * across these steps.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelperSD;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.fragments.InviteFriendsFragment;
import com.sytario.android.eduwizardsncert.fragments.MyProfileFragment;
import com.sytario.android.eduwizardsncert.fragments.SignupFragment;
import com.sytario.android.eduwizardsncert.services.AppAuthenticationMethods;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.SdCardUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LoginContainer extends FragmentActivity implements View.OnClickListener,
        LoginActivity.onLoginItemSelected, MyProfileFragment.OnSignUpSuccessfull {

    /**
     * Values for the "frag_id" extra that onCreate switches on; a missing extra gives 10, which
     * matches no case, so no fragment is added.
     */
    private static final int LOGIN_ACTIVITY = 0;
    private static final int SIGNUP_FRAGMENT = 1;
    private static final int DOWNLOADS_FRAGMENT = 2;
    private static final int MY_TESTS_FRAGMENT = 3;
    private static final int DASHBOARD_FRAGMENT = 4;
    private static final int NEWS_FRAGMENT = 5;
    private static final int REPORTS_FRAGMENT = 6;
    private static final int INVITE_FRIENDS_FRAGMENT = 7;
    private static final int LOGIN_FRAGMENT = 8;
    /**
     * Equal to LOGIN_ACTIVITY, so a frag_id of 0 opens the profile screen.
     */
    private static final int MY_PROFILE_FRAGMENT =0;

    /**
     * Static, so it holds the frag_id of whichever instance ran onCreate last.
     */
    static int fragId;
    SharedPreferences mPref;
    /**
     * Student id read from preferences, "" when none is stored; logout blanks both this field and
     * the stored value.
     */
    String USER_ID;
    /**
     * The "previous_activity" extra, or 111 when the intent lacks it.
     */
    int previousActivity;
    private TestDBHelper myHelper;
    SharedPreferences.Editor editor;
    /**
     * Test names appended by loadTests.
     */
    ArrayList<String> packages = new ArrayList<String>();
    RelativeLayout fragReciever;
    DatabaseHandler dbhandler;
    DatabaseHelper dbHelper;
    /**
     * The package_code and Section_name extras, passed on in the downloads fragment's arguments.
     */
    String packageid_code;
    String section_name;
    TextView t2, t3, t4;

    String logout;

    /**
     * Taken from the "Activity_name" extra, but forced to "MyTests" when the downloads screen
     * opens.
     */
    String fragment_name = "";
    Bundle bun_flag;
    /**
     * The "flag_section" extra; only "yes", in any case, opens the downloads screen.
     */
    String section_Act = null;
    /**
     * Key-entry dialog built by askForKey; the key check and the activation answer dismiss it when
     * it is set.
     */
    private AlertDialog mDialog;

    RelativeLayout menu_homeBtn, menu_myProfileBtn, menu_newsBtn, menu_inviteBtn, menu_logoutBtn;
    RelativeLayout login_menu_help;
    private RelativeLayout menu_sdCard;
    private AppAuthenticationMethods appAuthenticationMethods;
    /**
     * Set only when the login screen is shown; onActivityResult forwards results to its
     * social-login callback manager.
     */
    LoginActivity loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_layout);
        appAuthenticationMethods = new AppAuthenticationMethods();
        previousActivity = getIntent().getIntExtra("previous_activity", 111);
        dbHelper = new DatabaseHelper(LoginContainer.this);
        dbhandler = new DatabaseHandler(LoginContainer.this);
        mPref = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        USER_ID = mPref.getString(getResources().getString(R.string.Pref_stuID_Key), "");
        // Writes go back to the same preferences file, which is how logout clears the student id.
        editor = mPref.edit();

        fragReciever = (RelativeLayout) findViewById(R.id.container_recviever_layout);
        menu_homeBtn = (RelativeLayout) findViewById(R.id.menu_homeBtn);
        menu_myProfileBtn = (RelativeLayout) findViewById(R.id.menu_myProfileBtn);
        menu_newsBtn = (RelativeLayout) findViewById(R.id.menu_newsBtn);
        menu_inviteBtn = (RelativeLayout) findViewById(R.id.menu_inviteBtn);
        login_menu_help = (RelativeLayout) findViewById(R.id.login_menu_help);
        menu_sdCard = (RelativeLayout) findViewById(R.id.menu_sdCard);
        menu_logoutBtn = (RelativeLayout) findViewById(R.id.menu_logoutBtn);
        // All seven rows share onClick, which tells them apart by comparing the clicked view with
        // these fields.
        for (View row : new View[]{menu_homeBtn, menu_myProfileBtn, menu_newsBtn, menu_inviteBtn, login_menu_help, menu_sdCard, menu_logoutBtn})
            row.setOnClickListener(this);

        fragId = getIntent().getIntExtra("frag_id", 10);
        section_Act = getIntent().getStringExtra("flag_section");
        packageid_code = getIntent().getStringExtra("package_code");
        section_name = getIntent().getStringExtra("Section_name");

        // getExtras is null when the intent carries no extras, so the two reads below are guarded.
        bun_flag = getIntent().getExtras();
        if (bun_flag != null) {
            fragment_name = bun_flag.getString("Activity_name");
            logout = getIntent().getStringExtra("LOGOUT");
        }

        // Each case builds its fragment and adds it; OpenFragment also records it in FragmentUtils
        // so a later replaceFragment can remove it.
        switch (fragId) {
            case MY_PROFILE_FRAGMENT:
                MyProfileFragment frag1 = new MyProfileFragment();
                OpenFragment(R.id.container_recviever_layout, MY_PROFILE_FRAGMENT, frag1);
                FragmentUtils.setNewOpeningFragment(frag1);
                // Sets the slide animation used for this activity's entry.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case SIGNUP_FRAGMENT:
                SignupFragment frag = new SignupFragment();
                OpenFragment(R.id.container_recviever_layout, SIGNUP_FRAGMENT, frag);
                FragmentUtils.setNewOpeningFragment(frag);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
            case DOWNLOADS_FRAGMENT:
                // Forced no matter what "Activity_name" the intent carried.
                fragment_name = "MyTests";
                // If flag_section is missing or is anything other than "yes", this case adds no
                // fragment and the container stays empty.
                if (section_Act != null && section_Act.equalsIgnoreCase("yes")) {
                    DownloadsActivity frag3 = new DownloadsActivity();

                    // True when opened from the SD-card menu or from onActivation; false when the
                    // extra is absent.
                    boolean b = getIntent().getBooleanExtra("isSDCARD", false);
                    Bundle sdBundle = new Bundle();
                    sdBundle.putString("package_code", packageid_code);
                    if (b) {
                        sdBundle.putBoolean("isSDCARD", true);
                        sdBundle.putString("Activity_name", fragment_name);
                    } else {
                        sdBundle.putBoolean("isSDCARD", false);
                    }
                    frag3.setArguments(sdBundle);
                    sdBundle.putString("Activity_name", "MyTests");
                    sdBundle.putString("Section_name", section_name);
                    OpenFragment(R.id.container_recviever_layout, DOWNLOADS_FRAGMENT, frag3);
                    FragmentUtils.setNewOpeningFragment(frag3);
                } else if (section_Act != null && section_Act.equalsIgnoreCase("no")) {
                }

                break;

            case MY_TESTS_FRAGMENT:
                MyTestsActivity frag4 = new MyTestsActivity();
                OpenFragment(R.id.container_recviever_layout, MY_TESTS_FRAGMENT, frag4);
                FragmentUtils.setNewOpeningFragment(frag4);
                break;

            case NEWS_FRAGMENT:
                NewsViewPagerActivity frag6;
                // The searched variant is used only when "isSearched" is present and true; an
                // absent or false value both give the default constructor.
                if (getIntent().hasExtra("isSearched")) {
                    boolean isSearched = getIntent().getBooleanExtra("isSearched", false);
                    if (isSearched)
                        frag6 = new NewsViewPagerActivity(isSearched);
                    else
                        frag6 = new NewsViewPagerActivity();
                } else
                    frag6 = new NewsViewPagerActivity();

                OpenFragment(R.id.container_recviever_layout, NEWS_FRAGMENT, frag6);
                FragmentUtils.setNewOpeningFragment(frag6);
                break;

            case INVITE_FRIENDS_FRAGMENT:
                InviteFriendsFragment frag8 = new InviteFriendsFragment();
                OpenFragment(R.id.container_recviever_layout, INVITE_FRIENDS_FRAGMENT, frag8);
                FragmentUtils.setNewOpeningFragment(frag8);
                break;

            case LOGIN_FRAGMENT:
                // Kept in loginFragment so onActivityResult can reach its social login.
                loginFragment = new LoginActivity();
                OpenFragment(R.id.container_recviever_layout, LOGIN_FRAGMENT, loginFragment);
                FragmentUtils.setNewOpeningFragment(loginFragment);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                break;
        }

    }


    /**
     * Adds the fragment on top of whatever the container already holds, removing nothing, and
     * records it in FragmentUtils as the open fragment; the commit runs asynchronously.
     */
    private void OpenFragment(int container_id, int fragment_id, Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft2 = fm.beginTransaction();
        ft2.add(container_id, fragment);
        ft2.commit();
        FragmentUtils.setNewOpeningFragment(fragment);

    }

    /**
     * Removes the fragment FragmentUtils last recorded in one transaction, then adds the new one
     * in a second; both commits are queued in that order, and the new fragment becomes the
     * recorded one for the next swap.
     */
    private void replaceFragment(int container_id, int fragment_id, Fragment fragment) {
        Fragment OpendFragment = FragmentUtils.getOpenedFragment();
        FragmentManager fm1 = getSupportFragmentManager();
        FragmentTransaction ft1 = fm1.beginTransaction();
        ft1.remove(OpendFragment);
        ft1.commit();

        FragmentManager fm2 = getSupportFragmentManager();
        FragmentTransaction ft2 = fm2.beginTransaction();
        ft2.add(container_id, fragment);
        ft2.commit();

        FragmentUtils.setNewOpeningFragment(fragment);

    }

    /**
     * Each menu row is tested by its own if, comparing by reference, so a given click matches at
     * most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v == menu_homeBtn) {
            // Going home starts SplashScreenActivity and finishes this instance.
            Intent intent = new Intent(LoginContainer.this, SplashScreenActivity.class);
            startActivity(intent);
            finish();
        }

        if (v == menu_myProfileBtn) {
            // The only menu action that stays inside this activity: the profile fragment replaces
            // the open one in place.
            replaceFragment(R.id.container_recviever_layout,MY_PROFILE_FRAGMENT,new MyProfileFragment() );
        }

        if (v == menu_newsBtn) {
            // Restarts this activity with another frag_id; finish drops the current instance so
            // the back stack keeps only one copy.
            Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
            intent.putExtra("frag_id", NEWS_FRAGMENT);
            startActivity(intent);
            finish();
        }

        if (v == login_menu_help) {
            // This instance is not finished, so pressing back returns here.
            Intent intent = new Intent(LoginContainer.this,helpandfeedbackActivity.class);
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("feedback", "help");
            intent.putExtras(bundle);
            startActivity(intent);
        }

        if (v == menu_inviteBtn) {
            Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
            intent.putExtra("frag_id", INVITE_FRIENDS_FRAGMENT);
            startActivity(intent);
            finish();
        }

        if (v == menu_logoutBtn) {

            // Logout happens only on Yes; No just closes the dialog.
            String msg = "Do you really want to logged out?";
            final AlertDialog alertDialog = new AlertDialog.Builder(LoginContainer.this)
                    .create();
            alertDialog.setMessage(msg);
            alertDialog.setButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Blanking the stored id is the logout itself; commit stores it synchronously,
                    // before the login screen is started.
                    editor.putString(getResources().getString(R.string.Pref_stuID_Key), "");
                    editor.commit();
                    USER_ID = "";
                    dialog.cancel();
                    Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
                    intent.putExtra("frag_id", LOGIN_FRAGMENT);
                    startActivity(intent);
                    finish();
                }
            });
            alertDialog.setButton2("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();

        }

        if (v == menu_sdCard) {
            // The second test lets a card that has CD.key into this branch even when
            // getIsExternalCardAvailble reports no card.
            if (FragmentUtils.getIsExternalCardAvailble(LoginContainer.this) || new File(FragmentUtils.getSdcardPath(LoginContainer.this), "CD.key").exists()) {
                File CDKeyFile = new File(FragmentUtils.getSdcardPath(LoginContainer.this), "CD.key");
                // Without CD.key on the card there is no card package, so the not-purchased
                // message is shown instead.
                if (CDKeyFile.exists()) {
                    // For a known card package the stored keys are reused; for an unknown one the
                    // user is asked for the key.
                    if (isSdcardAuthenticated()) {
                        String packageId = getPackageIdFromSDcard();
                        dbhandler.open();
                        String authKey = dbhandler.getPacKageAuthKey(packageId);
                        String activationKey = dbhandler.getPacKageActivationKey(packageId);
                        dbhandler.close();
                        // A non-empty authKey opens the card's downloads straight away, without
                        // contacting the server.
                        if (authKey.length() != 0) {
                            FragmentUtils.setSDCardState(true);
                            Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
                            // 2 is DOWNLOADS_FRAGMENT; this path leaves the current instance
                            // running underneath.
                            intent.putExtra("frag_id", 2);
                            intent.putExtra("isSDCARD", true);
                            intent.putExtra("flag_section", "yes");
                            startActivity(intent);
                        } else {
                            // With an empty authKey, activation is tried again with the stored
                            // activation key when online; offline, the click does nothing.
                            if (isNetworkAvailable()) {
                                Log.d("IS NETWORK Availble", "ON CLICK");
                                // The last argument names the public callback below that receives
                                // the server's answer.
                                appAuthenticationMethods.init(LoginContainer.this, LoginContainer.this, activationKey, "onAppAuthenticationResponceMethod");
                            }
                        }

                    } else {
                        askForKey();
                    }

                } else {
                    AlertDialog.Builder dialogAlert = new AlertDialog.Builder(LoginContainer.this);

                    dialogAlert.setMessage("You haven't purchased any SD Card package yet.");
                    dialogAlert.setCancelable(false);
                    dialogAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogAlert.show();
                }

            } else {

                if (!isSdcardAuthenticated()) {
                    AlertDialog.Builder dialogAlert = new AlertDialog.Builder(LoginContainer.this);

                    dialogAlert.setMessage("You haven't purchased any SD Card package yet.");
                    dialogAlert.setCancelable(false);
                    dialogAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogAlert.show();
                } else {
                    // Unlike the first branch, this path finishes the current instance.
                    Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
                    intent.putExtra("frag_id", 2);
                    intent.putExtra("isSDCARD", true);
                    intent.putExtra("flag_section", "yes");
                    startActivity(intent);
                    finish();
                }

            }
        }
    }


    @Override
    public void onSignUpSelected() {
        // Choosing sign-up on the login screen opens the profile screen (frag_id 0) in a fresh
        // instance.
        Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
        intent.putExtra("frag_id", MY_PROFILE_FRAGMENT);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSignUpSuccessfull() {
        // After a successful sign-up, the login screen is shown in a fresh instance.
        Intent intent = new Intent(LoginContainer.this, LoginContainer.class);
        intent.putExtra("frag_id", LOGIN_FRAGMENT);
        startActivity(intent);
        finish();
    }


    @SuppressLint("NewApi")
    public boolean checkForexternalStorage() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;

        if (Environment.isExternalStorageEmulated())
            mExternalStorageAvailable = false;
        else {
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mExternalStorageAvailable = true;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                mExternalStorageAvailable = true;
            }
        }

        return mExternalStorageAvailable;
    }


    /** Asks for the SD card's key, which ReadDataFromKeysFile checks against the card's CD.key. */
    private void askForKey() {
        // The dialog is kept in mDialog so ReadDataFromKeysFile and onActivation can dismiss it,
        // and Verify runs the file check off the main thread.
        final EditText key = new EditText(this);
        key.setHint("SD card key");
        mDialog = new AlertDialog.Builder(this).setTitle("Activate your SD card").setView(key)
                .setPositiveButton("Verify", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new ReadDataFromKeysFile().execute(key.getText().toString());
                    }
                }).show();
    }

    /**
     * True only when CD.key exists and the card's package id appears among dbhandler's
     * authenticated packages; the comparison ignores case, so "ab1" matches "AB1".
     */
    private boolean isSdcardAuthenticated() {
        boolean isAuth = false;
        File CDKeyFile = new File(FragmentUtils.getSdcardPath(LoginContainer.this),
                "CD.key");
        if (CDKeyFile.exists()) {
            PackageDbHelperSD helper = new PackageDbHelperSD(LoginContainer.this);
            helper.open();
            String sdcardPkgID = "";


            ArrayList<String> sd_tests = new ArrayList<String>();
            Cursor sdcursor = helper.getPackageslist();
            if (sdcursor != null) {
                sdcursor.moveToFirst();
                // Each row overwrites sdcardPkgID, so the last row's packages_id is the one
                // checked; with no rows it stays "".
                while (!sdcursor.isAfterLast()) {
                    sdcardPkgID = sdcursor.getString(sdcursor.getColumnIndex("packages_id"));
                    sdcursor.moveToNext();

                }

            }
            sdcursor.close();
            helper.close();

            dbhandler.open();
            Cursor cursor = dbhandler.getAuthPackages();
            if (cursor != null) {
                cursor.moveToFirst();
                // Stops at the first matching id and returns true at once.
                while (!cursor.isAfterLast()) {
                    String id = cursor.getString(cursor.getColumnIndex("packages_id"));
                    if (sdcardPkgID.equalsIgnoreCase(id)) {
                        return true;
                    }
                    cursor.moveToNext();

                }
                cursor.close();
                dbhandler.close();
            }
        }
        return isAuth;
    }


    /**
     * Uses the same last-row rule: for rows "P1" then "P2" it returns "P2", and an empty package
     * list gives "".
     */
    private String getPackageIdFromSDcard() {

        PackageDbHelperSD helper = new PackageDbHelperSD(LoginContainer.this);
        helper.open();
        String sdcardPkgID = "";

        Cursor sdcursor = helper.getPackageslist();
        if (sdcursor != null) {
            sdcursor.moveToFirst();
            while (!sdcursor.isAfterLast()) {
                sdcardPkgID = sdcursor.getString(sdcursor.getColumnIndex("packages_id"));

                sdcursor.moveToNext();

            }

        }
        sdcursor.close();
        helper.close();
        return sdcardPkgID;

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when there is no active network, which counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Returns "" when READ_PHONE_STATE has not been granted; otherwise returns the
     * TelephonyManager device id.
     */
    public String getId() {
        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String mylocalText = "";
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return mylocalText;
        }
        return tManager.getDeviceId();

    }


    /**
     * Base64 of the string's bytes in the platform default charset; the DEFAULT flag wraps the
     * output and ends it with a newline, and Base64.decode reverses it.
     */
    private String encriptKey(String key) {
        return Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
    }

    /**
     * Reads CD.key line by line, decodes each line from Base64 into UTF-8 text, and returns the
     * first decoded line that contains the entered key anywhere in it; for decoded text "K1 K2"
     * and entry "K2" it returns "K1 K2". A missing or unreadable file, or no match, gives "". It
     * is called from doInBackground, so the file is read off the main thread.
     */
    private String authenticateKey(String enteredKey) {
        try {
            FileReader file = new FileReader(
                    FragmentUtils.getSdcardPath(LoginContainer.this) + "/CD.key");
            BufferedReader br = new BufferedReader(file);

            String scan;
            while ((scan = br.readLine()) != null) {
                byte[] data = Base64.decode(scan, Base64.DEFAULT);
                String text = "";
                try {
                    text = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // A substring test, not an equality test.
                if (text.contains(enteredKey)) {
                    return text;
                }
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Receives the activation answer and hands it to onActivation, together with this activity,
     * the card's package id and the key dialog.
     */
    public void onAppAuthenticationResponceMethod(RequestData requestDataObj) {
        onActivation(this, dbhandler, getPackageIdFromSDcard(), mDialog, requestDataObj);
    }

    /**
     * The answer to an SD-card activation (the licence check), for whichever screen sent it:
     * "1" keeps the key the server gives and opens the card's packages; "0" shows its message.
     */
    static void onActivation(Activity host, DatabaseHandler dbhandler, String sdPackageId, AlertDialog mDialog, RequestData requestDataObj) {
        String responseData = requestDataObj.responseData.toString();
        JsonUtils jsonUtilObj = new JsonUtils(responseData);


        // The answer must be a JSON object with string fields "bool", "msg" and "authKey"; all
        // three are read before any branching.
        JsonObject obj = jsonUtilObj.getJsonObject();

        final String bool = obj.get("bool").getAsString();
        final String msg = obj.get("msg").getAsString();
        final String authKey = obj.get("authKey").getAsString();
        // On success, stores the server's authKey for the card package, marks the SD card state in
        // FragmentUtils, and reopens the downloads screen (2) in SD mode, finishing the sender.
        if (bool.equals("1")) {
            dbhandler.open();
            dbhandler.updatePackageAuthKey(sdPackageId, authKey);
            dbhandler.close();

            FragmentUtils.setSDCardState(true);
            Intent intent = new Intent(host, LoginContainer.class);
            intent.putExtra("frag_id", 2);
            intent.putExtra("isSDCARD", true);
            intent.putExtra("flag_section", "yes");
            host.startActivity(intent);
            host.finish();
        }
        // On failure, shows msg, and the dialog's button only closes it; a "bool" other than "1"
        // or "0" triggers neither branch.
        if (bool.equals("0")) {
            final AlertDialog alertDialog = new AlertDialog.Builder(host)
                    .create();
            alertDialog.setMessage(msg);
            alertDialog.setButton("Activate", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();

                }
            });
            // mDialog is null when askForKey has not run in the sending instance, as on the
            // SD-menu path that retries activation.
            if (mDialog != null)
                mDialog.dismiss();
            alertDialog.show();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the card is present and has CD.key, SdCardUtils.placeDatabases runs as the activity
        // is torn down.
        if (FragmentUtils.getIsExternalCardAvailble(LoginContainer.this)) {
            File CDKeyFile = new File(FragmentUtils.getSdcardPath(LoginContainer.this), "CD.key");
            if (CDKeyFile.exists()) {
                SdCardUtils.placeDatabases(LoginContainer.this);
            }
        }
    }

    /**
     * Checks a typed key against CD.key: shows a non-cancelable progress dialog, runs
     * authenticateKey in the background, then, back on the main thread, records a match and offers
     * activation.
     */
    private class ReadDataFromKeysFile extends AsyncTask<String, String, String> {

        ProgressDialog dialog;
        String enteredKey = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(LoginContainer.this);
            dialog.setMessage("Loading");
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Kept in a field so onPostExecute and the Activate button use the same key.
            enteredKey = params[0];
            String data = authenticateKey(params[0]);
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A non-empty result means a line of CD.key matched.
            if (result.length() != 0) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Key Matched !!", Toast.LENGTH_SHORT).show();
                dbhandler.open();
                // Records the card's package id with the entered key and an empty third value.
                dbhandler.insertAuthnticatedPackageId(getPackageIdFromSDcard(), enteredKey, "");
                dbhandler.close();
                // When online, the user confirms with Activate, which sends the entered key to the
                // server; when offline, only the key dialog is closed.
                if (isNetworkAvailable()) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(LoginContainer.this)
                            .create();
                    alertDialog.setMessage("Your Key is verified successfully. Click on Activate button to activate the SD Card.");
                    alertDialog.setButton("Activate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            appAuthenticationMethods.init(LoginContainer.this, LoginContainer.this, enteredKey, "onAppAuthenticationResponceMethod");
                        }
                    });
                    if (mDialog != null)
                        mDialog.dismiss();
                    alertDialog.show();


                } else {
                    if (mDialog != null)
                        mDialog.dismiss();

                }
            } else {
                // With no match, the progress dialog closes and the user can try again from the
                // menu.
                Toast.makeText(getApplicationContext(), "Your Key is Invalid. Please retry.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }
    }


    /**
     * Appends the test_name of each row from getTestRecordList("no") to packages.
     */
    private void loadTests() {

        Cursor cursor = myHelper.getTestRecordList("no");
        int col = cursor.getColumnCount();
        if (cursor != null) {
            cursor.moveToFirst();
            int pos = cursor.getPosition();
            int count = 0;
            while (!cursor.isAfterLast()) {
                String testname = cursor.getString(cursor.getColumnIndex("test_name"));
                packages.add(testname);
                count++;
                cursor.moveToNext();
            }
            cursor.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (loginFragment != null)
            if (loginFragment.getSocialLogin().getCallbackManagerInstance() != null)
                loginFragment.getSocialLogin().getCallbackManagerInstance().onActivityResult(requestCode, resultCode, data);
    }
}
