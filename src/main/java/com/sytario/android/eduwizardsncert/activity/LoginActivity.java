/*
 * Runs the student login screen, checking the email and password on the device before handing them
 * to a login service that reports back through onLoginResponseMethods. It also runs a Facebook
 * sign-in whose account details go to a second service that reports back through
 * onFBLoginrecievedResponse. Both callbacks parse the reply the same way. On success they write
 * the student's id, name, login type, phone, book counts and referral values into shared
 * preferences through one editor, copy key fields into StudentInfo, then open
 * BottomNavigationBarActivity and finish the host. onCreateView must run before any callback,
 * because it creates that editor and loads every preference key name the callbacks write under.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnerio.common.socialLogin.SocialLoginManager;
import com.ixnerio.common.socialLogin.dataModel.AccountDetailsModel;
import com.ixnerio.common.socialLogin.socialLoginInterfaces.onFacebookLoginCallbacks;
import com.facebook.login.LoginResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.servicepojo.StudentLoginAuthPOJO;
import com.sytario.android.eduwizardsncert.services.LoginWithFBService;
import com.sytario.android.eduwizardsncert.services.StudentLoginAuthenticationMethods;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils.JSON_OBJ_OR_ARRY;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * This is the fragment within the login screen. Here the email and password are
 * entered for the student to log in
 */

public class LoginActivity extends Fragment implements View.OnClickListener
                                                        ,onFacebookLoginCallbacks{

    public static int count;
    /**
     * Holds the host activity's intent extras, read in onCreateView; stays null when the intent
     * carries none.
     */
    Bundle bundle;
    /**
     * Read from the "LoginType" extra and stays null without extras; in this fragment it is only
     * logged.
     */
    String LoginType;
    public SharedPreferences myPref;
    /**
     * The preference file named by the MY_PREFRENCE string resource, opened in private mode in
     * onCreateView.
     */
    SharedPreferences mPref;
    /**
     * One editor shared by both response callbacks; each batch of puts is written with a
     * synchronous commit.
     */
    SharedPreferences.Editor editor;
    private String mPREFRENCE;
    /**
     * The key names from here down are read from string resources in onCreateView, so they are
     * null until that method has run.
     */
    private String USER_ID_Key;
    private String USER_NAME_KEY;
    private String USER_LOGIN_TYPE;
    private String IS_MOB_VERIFY;
    private String BOOKCOUNT_9;
    private String BOOKCOUNT_10;
    private String PHONE_NUMBER;
    private String USER_REF_CODE;
    private String USER_REF_CREDIT;
    private String USER_REF_CREDIT_DIRECT;
    private String USER_REF_CREDIT_INDIRECT;
    /**
     * onClick compares the clicked view against this reference by identity to pick the login path.
     */
    private ImageView mLoginButton;
    private TextView forgotPswdButton;
    private TextView mForgotPwdButton;
    private EditText mUserNameEditText;
    private EditText mPasswordEditText;
    private static final String USER_AUTHENTICATED = "User Authenticated.";

    /**
     * The host activity, cast in onAttach and set back to null in onDetach.
     */
    onLoginItemSelected listener;


    /**
     * Rebuilt from each successful response; its message decides whether the app moves to the next
     * screen.
     */
    private StudentLoginAuthPOJO mLoginDetails;

    // Reg ex for email id validation
    Pattern emailNamePtrn = Pattern
            .compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    /**
     * Account details from the latest successful Facebook sign-in.
     */
    private AccountDetailsModel mAccountDetails;
    /**
     * Created in onViewCreated, so it is null until then; the Facebook button handler and
     * getSocialLogin both depend on it.
     */
    private SocialLoginManager mSocialLogin;


    /**
     * Passes false to addFirebaseAuth and registers this fragment as the Facebook listener, so the
     * onFacebook* callbacks below receive the sign-in outcome.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSocialLogin = new SocialLoginManager(getActivity());
        mSocialLogin.addFirebaseAuth(false);
        mSocialLogin.setFacebookListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records one screen view under LOGIN_SCREEN each time the fragment is created.
        App.getApp().trackScreenView("LOGIN_SCREEN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {


        // Inflates without attaching to the container, because the fragment system adds the
        // returned view itself.
        View v = inflater.inflate(R.layout.login_register_screen, container,
                false);

        // For each signing signature of the app's package this computes a SHA digest and logs it
        // Base64-encoded under the "KeyHash:" tag. A missing package or algorithm is caught and
        // ignored, so the form is still built.
        try {
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(
                    "com.sytario.android.eduwizardsncert",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        mPref = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE),this.getActivity().MODE_PRIVATE);

        // The editor is created once here and reused by every response callback afterwards.
        editor = mPref.edit();

        // Extras may be null when the activity was started without any, hence the check below.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            LoginType = bundle.getString("LoginType");
        }

        Log.v("LoginType",",,,,LoginType"+LoginType);


        // Each key name comes from a string resource; the callbacks store the server's values
        // under exactly these names.
        USER_ID_Key = getActivity().getResources().getString(
                R.string.Pref_stuID_Key);

        USER_LOGIN_TYPE = getActivity().getResources().getString(R.string.Pref_login_type);
        IS_MOB_VERIFY = getActivity().getResources().getString(R.string.Pref_is_mob_verify);

        USER_REF_CODE = getActivity().getResources().getString(R.string.Pref_ref_code);
        USER_REF_CREDIT = getActivity().getResources().getString(R.string.Pref_ref_credit);
        USER_REF_CREDIT_DIRECT = getActivity().getResources().getString(R.string.Pref_ref_credit_direct);
        USER_REF_CREDIT_INDIRECT = getActivity().getResources().getString(R.string.Pref_ref_credit_indirect);

        BOOKCOUNT_9 = getActivity().getResources().getString(R.string.Pref_class_9_hindi_book_count);
        BOOKCOUNT_10 = getActivity().getResources().getString(R.string.Pref_class_10_hindi_book_count);


        PHONE_NUMBER = getActivity().getResources().getString(R.string.Pref_phno);

        USER_NAME_KEY = getActivity().getResources().getString(
                R.string.Pref_usrname_Key);

        mPREFRENCE = getActivity().getResources().getString(
                R.string.MY_PREFRENCE);

        mLoginButton = (ImageView) v
                .findViewById(R.id.login_button);
        mLoginButton.setOnClickListener(this);

        forgotPswdButton = (TextView) v.findViewById(R.id.forgot_button);
        forgotPswdButton.setOnClickListener(this);


        mUserNameEditText = (EditText) v
                .findViewById(R.id.username_editText);
        mPasswordEditText = (EditText) v
                .findViewById(R.id.password_editText);

        // The count is set to 1 when the form is built; a submitted login sets it to 2 in onClick.
        StudentInfo.setCount(1);

        // Starts the "FACEBOOK" social login; the result arrives later through the onFacebook*
        // callbacks, not through a return value.
        v.findViewById(R.id.fbbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSocialLogin.doSocialLogin("FACEBOOK");
            }
        });


        return v;
    }

    /**
     * Response callback named in onFacebookSuccessCallback. It parses like onLoginResponseMethods
     * but stores "LoginFromFB" as the login type and sends no analytics event. The API level
     * annotation covers ActivityOptions.makeCustomAnimation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onFBLoginrecievedResponse(RequestData requestDataobj){



        // JsonUtils classifies the body as a JSON object or array; a body that is neither matches
        // no branch, so nothing happens.
        JsonUtils jsonUtilObj = new JsonUtils(requestDataobj.responseData.toString());
        if(jsonUtilObj.getType() == JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            // A flag of 1 takes the success path and any other value the failure path. A missing
            // field makes Gson's get return null, and the getAs call then throws.
            int loginVerify = jsonObj.get("flag").getAsInt();
            if(loginVerify == 1){
                String studentName = jsonObj.get("stu_name").getAsString();

                int studentId = jsonObj.get("stu_id").getAsInt();
                Log.v("Student id", "" + studentId);

                String stuIsMobileVerified = jsonObj.get("is_mobile_verify").getAsString();
                Log.v("Student stuIsMobileVerified", "" + stuIsMobileVerified);

                String stuCellNumber = jsonObj.get("cell_phone").getAsString();

                String hindiCount9 = jsonObj.get("class-9-hindi_bookcount").getAsString();
                Log.v("Student hindiCount9", "" + hindiCount9);

                String hindiCount10 = jsonObj.get("class-10-hindi_bookcount").getAsString();
                Log.v("Student hindiCount10", "" + hindiCount10);

                String promo_code = jsonObj.get("promo_code").getAsString();
                String ref_credit = jsonObj.get("ref_credit").getAsString();
                String ref_credit_direct = jsonObj.get("ref_credit_direct").getAsString();
                String ref_credit_indirect = jsonObj.get("ref_credit_indirect").getAsString();


                // The numeric id is stored as text, so 42 is saved as "42".
                editor.putString(USER_ID_Key, studentId + "");
                editor.putString(USER_NAME_KEY, studentName);
                editor.putString(USER_LOGIN_TYPE, "LoginFromFB");
                editor.putString(IS_MOB_VERIFY, stuIsMobileVerified);

                editor.putString(BOOKCOUNT_9, hindiCount9);
                editor.putString(BOOKCOUNT_10, hindiCount10);

                editor.putString(PHONE_NUMBER, stuCellNumber);

                editor.putString(USER_REF_CODE, promo_code);
                editor.putString(USER_REF_CREDIT, ref_credit);
                editor.putString(USER_REF_CREDIT_DIRECT, ref_credit_direct);
                editor.putString(USER_REF_CREDIT_INDIRECT, ref_credit_indirect);

                // commit writes synchronously, so the stored values are on disk before any
                // navigation below.
                editor.commit();


                // Same field as loginVerify, so on this path it is always 1.
                int flag = jsonObj.get("flag").getAsInt();
                Log.v("Student flag", "" + flag);

                String message = jsonObj.get("Message").getAsString();
                Log.v("Student message", "" + message);

                String stuSchoolId = jsonObj.get("stu_school_id").getAsString();
                Log.v("Student stuSchoolId", "" + stuSchoolId);

                // The message stored here is what the check below compares.
                mLoginDetails = new StudentLoginAuthPOJO(studentName, studentId,
                        flag, message, stuSchoolId);


                // The screen changes only when Message is exactly "User Authenticated"; any other
                // text resets the in-memory name and password, even though the preferences above
                // were already committed.
                if (mLoginDetails.getMessage().equals("User Authenticated")) {

                    // StudentInfo keeps an in-memory copy of the logged-in student for the rest of
                    // the app.
                    StudentInfo.setUSER_ID(studentId + "");
                    StudentInfo.setSTU_SCHOOL_ID(stuSchoolId);
                    StudentInfo.setSTUDENT_USER_NAME(studentName);
                    StudentInfo.setSTUDENT_PHONE_NO(stuCellNumber);
                    StudentInfo.setIS_MOBILE_VERIFY(stuIsMobileVerified);


                    // The activity is null once the fragment has detached, so navigation is
                    // skipped in that case.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), BottomNavigationBarActivity.class);

                        Bundle bundle = ActivityOptions.makeCustomAnimation(getActivity(),
                                R.anim.push_down_in, R.anim.push_down_out).toBundle();
                        getActivity().startActivity(intent , bundle);
                        // The result is set before finish so the activity that launched the host
                        // receives RESULT_OK.
                        getActivity().setResult(getActivity().RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    // These resets use a single space, whereas onErrorServiceCallback uses empty
                    // strings.
                    StudentInfo.setSTUDENT_USER_NAME(" ");
                    StudentInfo.setSTUDENT_PASSWORD(" ");
                    mPasswordEditText.setText(" ");
                }

                Log.v("!!!!all response ", "" + jsonObj.get("Message"));

            }else {

                // A failed login overwrites the stored id with an empty string, so a previous
                // student's id does not remain.
                editor.putString(USER_ID_Key, "");
                editor.commit();

                // The server's Message is read but not shown; the dialog always shows the fixed
                // text below.
                String message = jsonObj.get("Message").getAsString();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("The email or password you entered is incorrect.");
                // The OK handler is empty, so the button only dismisses the dialog.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();

            }




        }else if(jsonUtilObj.getType() ==  JSON_OBJ_OR_ARRY.Json_Arr_gson){

            // An array reply is only printed; no state changes.
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response "+jsonArr.toString());
        }
    }


    /**
     * Only prints an object reply; an array or other reply is ignored.
     */
    public void onDataResponseFromService1(RequestData requestDataObj) {
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if(jsonUtilObj.getType() == JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            System.out.println("!!!!response "+jsonObj.toString());
        }
    }

    /**
     * Routes by comparing the clicked view with the stored button references.
     */
    @Override
    public void onClick(View view) {


        if (view == mLoginButton) {


            if (mUserNameEditText.getText().toString().equals("")) {
                alert("Please enter your Email Address.");
            } else if (!(validateEmailAddress(mUserNameEditText.getText()
                    .toString().trim()))) {
                alert("Please enter a valid Email Address.");
            } else if (TextUtils.isEmpty(mPasswordEditText.getText()
                    .toString()) || mPasswordEditText.getText()
                    .toString().length() < 4) {
                alert("Email or Password is incorrect");
            } else if (mPasswordEditText.getText().toString().equals("")) {
                alert("Please enter minimum 6 character for Password.");
            } else if (!(mUserNameEditText.getText()
                    .toString().equals(""))
                    && !(mPasswordEditText.getText()
                    .toString().equals(""))) {

                // Only this final branch reaches the service. The email is stored trimmed and the
                // password as typed.
                StudentInfo.setSTUDENT_USER_NAME(mUserNameEditText.getText().toString().trim());
                StudentInfo.setSTUDENT_PASSWORD(mPasswordEditText.getText().toString());
                StudentLoginAuthenticationMethods studentService = new StudentLoginAuthenticationMethods();
                // The last argument names this fragment's response method, onLoginResponseMethods,
                // declared below.
                studentService.init(getActivity(), this, "onLoginResponseMethods");
                // A count of 2 marks that a login request has been sent.
                StudentInfo.setCount(2);
            }

        } else if (view == forgotPswdButton) {
            // Opens the reset screen as a separate activity; this fragment and its host stay in
            // place.
            Intent mForgotPasswordIntent = new Intent(getActivity(), ForgotPasswordActivity.class);
            startActivity(mForgotPasswordIntent);
        }
    }

    /**
     * Shows a one-button dialog whose handler is empty, so OK only closes it.
     */
    public void alert(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }


    // Method for email id validation
    public boolean validateEmailAddress(String userName) {

        Matcher mtch = emailNamePtrn.matcher(userName);
        if (mtch.matches()) {
            return true;
        }
        return false;
    }

    /**
     * Response callback for the email login started in onClick. It stores "LoginFromAPP" as the
     * login type and, on success, sends an analytics event before navigating.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onLoginResponseMethods(RequestData requestDataObj) {

        // Same classification as the Facebook callback; a body that is neither object nor array is
        // ignored.
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();



            int loginVerify = jsonObj.get("flag").getAsInt();
            if(loginVerify == 1){
                String studentName = jsonObj.get("stu_name").getAsString();

                int studentId = jsonObj.get("stu_id").getAsInt();
                Log.v("Student id", "" + studentId);

                String stuIsMobileVerified = jsonObj.get("is_mobile_verify").getAsString();
                Log.v("Student stuIsMobileVerified", "" + stuIsMobileVerified);

                String stuCellNumber = jsonObj.get("cell_phone").getAsString();

                String hindiCount9 = jsonObj.get("class-9-hindi_bookcount").getAsString();
                Log.v("Student hindiCount9", "" + hindiCount9);

                String hindiCount10 = jsonObj.get("class-10-hindi_bookcount").getAsString();
                Log.v("Student hindiCount10", "" + hindiCount10);

                String promo_code = jsonObj.get("promo_code").getAsString();
                String ref_credit = jsonObj.get("ref_credit").getAsString();
                String ref_credit_direct = jsonObj.get("ref_credit_direct").getAsString();
                String ref_credit_indirect = jsonObj.get("ref_credit_indirect").getAsString();


                // The same keys as the Facebook path are written, so later readers see one layout
                // whichever way the student logged in.
                editor.putString(USER_ID_Key, studentId + "");
                editor.putString(USER_NAME_KEY, studentName);
                editor.putString(USER_LOGIN_TYPE, "LoginFromAPP");
                editor.putString(IS_MOB_VERIFY, stuIsMobileVerified);
                editor.putString(BOOKCOUNT_9, hindiCount9);
                editor.putString(BOOKCOUNT_10, hindiCount10);

                editor.putString(PHONE_NUMBER, stuCellNumber);

                editor.putString(USER_REF_CODE, promo_code);
                editor.putString(USER_REF_CREDIT, ref_credit);
                editor.putString(USER_REF_CREDIT_DIRECT, ref_credit_direct);
                editor.putString(USER_REF_CREDIT_INDIRECT, ref_credit_indirect);

                // Synchronous commit, finished before the authentication check and navigation.
                editor.commit();

                int flag = jsonObj.get("flag").getAsInt();
                Log.v("Student flag", "" + flag);

                String message = jsonObj.get("Message").getAsString();
                Log.v("Student message", "" + message);

                String stuSchoolId = jsonObj.get("stu_school_id").getAsString();
                Log.v("Student stuSchoolId", "" + stuSchoolId);

                mLoginDetails = new StudentLoginAuthPOJO(studentName, studentId,
                        flag, message, stuSchoolId);


                // An exact text match is required here too; on any other message the preferences
                // above remain written.
                if (mLoginDetails.getMessage().equals("User Authenticated")) {

                    StudentInfo.setUSER_ID(studentId + "");
                    StudentInfo.setSTU_SCHOOL_ID(stuSchoolId);
                    StudentInfo.setSTUDENT_USER_NAME(studentName);
                    StudentInfo.setSTUDENT_PHONE_NO(stuCellNumber);
                    StudentInfo.setIS_MOBILE_VERIFY(stuIsMobileVerified);


                    Log.d("xxxxxxxhello", "" + studentId + "-" + stuSchoolId + "-" + stuIsMobileVerified);

                    // GOOGLE ANALYTICS
                    String GcheckMobileVerified = stuIsMobileVerified.equals("1") ? "Verified" : "Not Verified";
                    // Builds a flat text like {StudentId: 42,StudentMobileVerified: Verified} for the
                    // analytics event label; the name and number stay out of it.
                    String analyticsData = "{" +
                            "StudentId: " + studentId +
                            "," +
                            "StudentMobileVerified: " + GcheckMobileVerified + "}";
                    // The event is sent only on the authenticated path, never on failure.
                    App.getApp().trackEvent("LOGIN_CATEGORY", "LOGIN_CLICKED_SUCCESSFUL", analyticsData);

                    // The activity is null once the fragment has detached, so the intent, start,
                    // result and finish calls happen only while it is attached.
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), BottomNavigationBarActivity.class);

                        Bundle bundle = ActivityOptions.makeCustomAnimation(getActivity(),
                                R.anim.push_down_in, R.anim.push_down_out).toBundle();

                        getActivity().startActivity(intent, bundle);
                        getActivity().setResult(getActivity().RESULT_OK);
                        getActivity().finish();
                    }
                } else {
                    StudentInfo.setSTUDENT_USER_NAME(" ");
                    StudentInfo.setSTUDENT_PASSWORD(" ");
                    mPasswordEditText.setText(" ");
                }

                Log.v("!!!!all response ", "" + jsonObj.get("Message"));

            }else {

                // As on the Facebook path, a failed login clears the stored id to an empty string.
                editor.putString(USER_ID_Key, "");
                editor.commit();

                String message = jsonObj.get("Message").getAsString();
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog
                        .setMessage("The email or password you entered is incorrect.");
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                alertDialog.show();
            }



        }else if(jsonUtilObj.getType() ==  JSON_OBJ_OR_ARRY.Json_Arr_gson){

            // An array reply is printed and otherwise ignored.
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response "+jsonArr.toString());
        }
    }

    /**
     * Called when the request fails. It clears the in-memory name and password and the password
     * field with empty strings, then shows a short toast.
     */
    public void onErrorServiceCallback(RequestData requestDataObj) {
        StudentInfo.setSTUDENT_USER_NAME("");
        StudentInfo.setSTUDENT_PASSWORD("");
        mPasswordEditText.setText("");
        Toast.makeText(getActivity(), "Network error", Toast.LENGTH_SHORT)
                .show();

    }

    /**
     * Nothing needs to happen when the sign-in starts.
     */
    @Override
    public void onFacebookLoginStartCallback() {

    }

    /**
     * Keeps the account details, then sends the email, a 6-digit random number as text, the first
     * name and birth date to LoginWithFBService, with empty strings for the other fields. It names
     * onFBLoginrecievedResponse as the reply method.
     */
    @Override
    public void onFacebookSuccessCallback(JSONObject jsonObject, LoginResult loginResult, AccountDetailsModel accountDetails) {
        mAccountDetails = accountDetails;
        // With length 6 the result lies between 100000 and 999999.
        Long randomInt = generateRandom(6);
        LoginWithFBService getStudentRegisteredMethods = new LoginWithFBService();
        getStudentRegisteredMethods.init(getActivity(), this, accountDetails.getEmail(), "" + randomInt,
                accountDetails.getFirstName(), "", accountDetails.getDateOfBirth(), "", "", "",
                "onFBLoginrecievedResponse");
    }

    @Override
    public void onFacebookLoginComplete() {
        // Completion and cancel are only logged under the "Error" tag; the form stays as it is.
        Log.d("Error", "");
    }

    @Override
    public void onFacebookCancelCallback() {
        Log.d("Error", "");
    }

    @Override
    public void onFacebookErrorCallback(String s) {
        // The error text is logged; appending "" turns a null message into "null" rather than
        // passing null.
        Log.d("Error", s + "");
    }

    // Random number with the given count of digits; the first digit is never zero
    public static long generateRandom(int length) {
        // SecureRandom supplies each digit independently.
        Random random = new SecureRandom();
        char[] digits = new char[length];
        // The first digit is 1 to 9, so the leading digit is never dropped. For example
        // '4','0','7','1','9','3' gives 407193.
        digits[0] = (char) (random.nextInt(9) + '1');
        for (int i = 1; i < length; i++) {
            digits[i] = (char) (random.nextInt(10) + '0');
        }
        // A length of 0 throws at digits[0], and lengths above 18 can exceed the long range,
        // making parseLong throw.
        return Long.parseLong(new String(digits));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (onLoginItemSelected) activity; //get the attached activity into listener
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implemenet MyListFragment.OnItemSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach keeps the fragment from holding the old activity.
        listener = null;
    }

    /**
     * The contract the host activity must implement so this fragment can be attached.
     */
    public interface onLoginItemSelected {
        public void onSignUpSelected();
    }

    /**
     * Returns null if called before onViewCreated has run.
     */
    public SocialLoginManager getSocialLogin() {
        return mSocialLogin;
    }

}
