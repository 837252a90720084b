/*
 * Runs a two-step phone check in a title-less activity laid out as a dialog. The user types a
 * mobile number and a service is asked to send an OTP; the same text field then takes the OTP,
 * which a second service verifies. The mobileNoSend flag records which step is active, so the
 * submit button either sends or verifies, and resend only acts once a send has succeeded. After a
 * verified OTP, the code is stored locally and the "type" extra decides the next step: register
 * the student, edit the profile with the new number, or just close. The reply handlers below read
 * the "flag" or "result" field of the JSON reply and then update the views or show alerts.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.services.GetStudentEditMethods;
import com.sytario.android.eduwizardsncert.services.GetStudentRegisteredMethods;
import com.sytario.android.eduwizardsncert.services.SendOTPServiceMethods;
import com.sytario.android.eduwizardsncert.services.Utils;
import com.sytario.android.eduwizardsncert.services.VerifyOTPServiceMethods;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

public class dialogue extends AppCompatActivity implements View.OnClickListener {


    public Context c;
    /**
     * mobileNoSend is false until a send reply carries flag 1, and it becomes false again after a
     * failed send. TnCChecked must be true before an OTP is submitted for verification.
     */
    Boolean mobileNoSend, TnCChecked;
    /**
     * Both are read once from preferences in onCreate; CellNo pre-fills the number field.
     */
    String LoginType, CellNo;
    EditText textV;
    TextView textView1, TncTextView;
    CheckBox TnCheckbox;
    public Button submit;
    public Button resend;
    public Button btn_close;
    public Dialog d;
    SharedPreferences mPref;
    /**
     * Profile values copied from the launching intent's extras. After the OTP is verified they are
     * passed unchanged to the register or edit request, and type chooses which one; each stays
     * null when the extras or its key are absent.
     */
    String name, mobile, state, userName, password, city, pinCode, type;
    View dividerView;
    LinearLayout tncChecklayout;
    /**
     * MobileNoGlobal keeps the number the OTP was sent to, because textV is cleared and reused for
     * the OTP. That number is the one verified, registered and saved.
     */
    String userID, mobile_no, Otp_no, MobileNoGlobal;
    Bundle bun_flag;
    /**
     * Student id from preferences, empty when none is stored. Both OTP services receive it, and
     * the registration reply saves a new login only when it is empty.
     */
    String uid;

    /**
     * Preference key names resolved from string resources in onCreate; the registration reply
     * stores the new login under them.
     */
    private String USER_ID_Key, USER_LOGIN_TYPE, USER_NAME_KEY, USER_MOBILE_NO, mPREFRENCE;
    SharedPreferences myPref;
    /**
     * Opened once in onCreate and kept so the registration reply can commit through it.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView, so this
        // order must stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialouge);
        bun_flag = getIntent().getExtras();
        if (bun_flag != null) {
            name = bun_flag.getString("name");
            mobile = bun_flag.getString("mobile");
            state = bun_flag.getString("state");
            userName = bun_flag.getString("userName");
            password = bun_flag.getString("password");
            city = bun_flag.getString("city");
            pinCode = bun_flag.getString("pinCode");
            type = bun_flag.getString("type");
        }
        c = this;



        // Both default to an empty string when nothing is stored, so the equalsIgnoreCase checks
        // below get a non-null receiver.
        LoginType = c.getSharedPreferences(c.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(c.getResources().getString(R.string.Pref_login_type), "");
        CellNo = c.getSharedPreferences(c.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(c.getResources().getString(R.string.Pref_phno), "");

        textV = (EditText) findViewById(R.id.txt_dia);
        textView1 = (TextView) findViewById(R.id.textView1);
        TncTextView = (TextView) findViewById(R.id.tnc_tv);
        btn_close = (Button) findViewById(R.id.button1);
        submit = (Button) findViewById(R.id.btn_yes);
        resend = (Button) findViewById(R.id.btn_no);
        dividerView = findViewById(R.id.view_divider);
        tncChecklayout = (LinearLayout) findViewById(R.id.tncChecklayout);
        TnCheckbox = (CheckBox) findViewById(R.id.tncCheckBox1);

        submit.setOnClickListener(this);
        resend.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        TnCheckbox.setOnClickListener(this);
        // Start in the send step: resend, its divider and the terms checkbox stay hidden until a
        // send succeeds.
        resend.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        tncChecklayout.setVisibility(View.GONE);

        // Only a LoginFromFB user who is not editing has to tick the terms box. Every other case
        // starts with TnCChecked true; for example, LoginType "LoginFromAPP" with type "Register"
        // never needs the box.
        if (LoginType.equalsIgnoreCase("LoginFromFB")) {
            if (type.equalsIgnoreCase("Edit")) {
                TnCChecked = true;
            } else {
                TnCChecked = false;

            }
        } else {
            TnCChecked = true;

        }
        mobileNoSend = false;
        textV.setText(CellNo);
        // Html.fromHtml turns the anchors into link spans, and LinkMovementMethod on the next line
        // makes them tappable.
        TncTextView.setText(Html.fromHtml("I certify that I have read, understand and accept the <a href=\"https://www.study-portal.example/india/termsandconditions.php?event=TermsOfUse\">Terms of Use</a> and the <a href=\"https://www.study-portal.example/india/privacy.php\">Privacy Policy</a> ."));
        TncTextView.setMovementMethod(LinkMovementMethod.getInstance());


        mPref = c.getSharedPreferences(c.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        uid = mPref.getString(c.getResources().getString(R.string.Pref_stuID_Key), "");


        userID = c.getSharedPreferences(c.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(c.getResources().getString(R.string.Pref_stuID_Key), "");
        myPref = c.getSharedPreferences(c.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        // This editor is held in a field so onDataResponseFromService can write the new login
        // through it.
        editor = myPref.edit();

        USER_ID_Key = c.getResources().getString(R.string.Pref_stuID_Key);
        USER_LOGIN_TYPE = c.getResources().getString(R.string.Pref_login_type);
        USER_NAME_KEY = c.getResources().getString(R.string.Pref_usrname_Key);
        mPREFRENCE = c.getResources().getString(R.string.MY_PREFRENCE);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button1:
                finish();
                break;
            // The checkbox changes TnCChecked only for LoginFromFB users; for everyone else it
            // stays true from onCreate.
            case R.id.tncCheckBox1:
                if (LoginType.equalsIgnoreCase("LoginFromFB")) {
                    CheckBox TncObj = (CheckBox) v;
                    if (TncObj.isChecked()) {
                        TnCChecked = true;
                    } else {
                        TnCChecked = false;
                    }
                }
                break;
            case R.id.btn_no:
                // Resend passes uid, an empty number and "1", where the first send passes the
                // typed number and "0". The else branch runs when a later send reply failed: that
                // resets mobileNoSend while resend stays visible.
                if (mobileNoSend) {// Resend OTP
                    SendOTPServiceMethods sosm = new SendOTPServiceMethods();
                    sosm.init(c, this, uid, "", "1", "responseMethodsend");

                } else {
                    textV.setHint("Please Enter valid Mobile number");
                }
                break;
            case R.id.btn_yes:
                // Second step: the field now holds the OTP, and verification sends it together
                // with MobileNoGlobal, not the field's current text.
                if (mobileNoSend) {  //  verify OTP
                    Otp_no = textV.getText().toString();
                    // The terms gate: an unticked box for a LoginFromFB registration only shows an
                    // alert, and nothing is sent.
                    if (TnCChecked) {
                        VerifyOTPServiceMethods votps = new VerifyOTPServiceMethods();
                        votps.init(c, this, uid, Otp_no, MobileNoGlobal, "responseMethodverify");
                    } else {
                        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setMessage("Please check the Terms of Use and the Privacy Policy");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertDialog.show();
                    }


                } else { // send OTP
                    // First step: the number is copied into MobileNoGlobal, because the field is
                    // cleared later for the OTP.
                    mobile_no = textV.getText().toString();
                    MobileNoGlobal = mobile_no;
                    // Only the length is checked: exactly 10 characters pass, while 9 or 11
                    // characters show the alert and send nothing.
                    if (mobile_no.length() == 10 ) {
                        SendOTPServiceMethods sosm = new SendOTPServiceMethods();
                        sosm.init(c, this, uid, mobile_no, "0", "responseMethodsend");
                    } else {
                    /*Alert*/
                        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        alertDialog.setMessage("Invalid mobile number");
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertDialog.show();
                        Log.v("****", "Please enter valid 10 digits number");
                    }
                }
                break;

            default:
                break;
        }

    }

    /**
     * Handles the reply to a send or resend. Flag 1 switches the screen into OTP mode: the field
     * is cleared and given the OTP hint, submit is relabelled Proceed, and resend with its divider
     * appears. Any other flag keeps or returns the screen to the number step, and an array reply
     * is only printed.
     */
    public void responseMethodsend(RequestData requestDataObj) {
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            int responseRecieved = jsonUtilObj.getJsonObject().get("flag").getAsInt();
            if (responseRecieved == 1) {
                mobileNoSend = true;
                textV.setText("");
                textV.setHint("OTP number");
                submit.setText("Proceed");
                submit.setTextColor(getResources().getColor(R.color.blue_sub));
                resend.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                // The terms box is shown in exactly the case where onCreate set TnCChecked to
                // false, so the user can tick it before pressing Proceed.
                if (LoginType.equalsIgnoreCase("LoginFromFB")) {
                    if (type.equalsIgnoreCase("Edit")) {
                        tncChecklayout.setVisibility(View.GONE);
                    } else {
                        tncChecklayout.setVisibility(View.VISIBLE);
                    }
                }

                textView1.setText("We've sent an OTP via sms, please enter it here to continue.");
            } else {
                mobileNoSend = false;
                textV.setHint("Please Enter valid 10 digits number");
            }

        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }
    }


    /**
     * Handles the verification reply. Flag 1 stores the OTP and then branches on type; any other
     * flag shows an alert and leaves the screen in OTP mode for another try.
     */
    public void responseMethodverify(RequestData requestDataObj) {
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();

            int flagVal = jsonObj.get("flag").getAsInt();
            if (flagVal == 1) {
                // The verified OTP is stored with uid in the local database before any branch
                // runs; open and close bracket this single insert.
                DatabaseHandler db1 = new DatabaseHandler(c);
                db1.open();
                db1.insertStudentOtpDetail(uid, Otp_no);
                db1.close();
                // Registration uses MobileNoGlobal as the mobile number. The service's reply is
                // handled in onDataResponseFromService.
                if (type.equalsIgnoreCase("Register")) {

                    GetStudentRegisteredMethods getStudentRegisteredMethods = new GetStudentRegisteredMethods();
                    getStudentRegisteredMethods.init(c, this, name, MobileNoGlobal, "", "", state, "", userName, password, "0", "EWSJEE", city, pinCode, "", Utils.getLocalIpAddress());
                } else if (type.equalsIgnoreCase("Edit")) {
                    GetStudentEditMethods getStudentEditMethods = new GetStudentEditMethods();
                    getStudentEditMethods.init(c, this, userName, name, MobileNoGlobal, "", password, state, "", "", city, pinCode, "", "onGetSudentEditResponceMethod");
                    // The verified number is written to preferences and StudentInfo right after the
                    // edit request is sent, without waiting for its reply.
                    SharedPreferences.Editor editor = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).edit();
                    editor.putString(getResources().getString(R.string.Pref_phno), MobileNoGlobal);
                    StudentInfo.setSTUDENT_PHONE_NO(MobileNoGlobal);
                    editor.commit();
                } else {
                    // Any type other than Register or Edit just closes the screen after saving the
                    // OTP.
                    finish();
                }

            } else {
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setMessage("Please enter valid OTP number");
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();

            }

        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }
    }


    //registration
    public void onDataResponseFromService(RequestData requestDataObj) {
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            if (jsonObj.has("error")) {
                String errorMsg = jsonObj.get("error").getAsString();
                Toast.makeText(c, errorMsg, Toast.LENGTH_SHORT).show();
            } else {
                String response = jsonObj.get("result").getAsString();
                // When "user_id" is missing, an empty string is saved as the student id.
                String userId = jsonObj.has("user_id") ? jsonObj.get("user_id").getAsString() : "";
                if (response.equals("1")) {
                    Toast.makeText(c, "Registration successful", Toast.LENGTH_SHORT).show();
                    if (uid.length() == 0) {

                        editor.putString(USER_ID_Key, userId + "");
                        editor.putString(USER_NAME_KEY, userName + "");
                        editor.putString(USER_LOGIN_TYPE, "LoginFromAPP");
                        editor.commit();
                        Intent i1 = new Intent(c, BottomNavigationBarActivity.class);
                        startActivity(i1);
                        setResult(RESULT_OK);
                        finish();

                    }
                } else {
                    System.out.println("!!!!response " + jsonObj.toString());
            /*Alert*/
                    final AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .create();
                    alertDialog.setMessage(response);
                    alertDialog.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    alertDialog.show();
                }
            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }
    }

    /**
     * Handles the edit reply. An error is shown as a short toast; result "1" shows a toast and
     * opens the main screen without finishing this activity; any other result text is shown as a
     * long toast. Preferences already hold the new number from responseMethodverify, whichever
     * branch runs here.
     */
    public void onGetSudentEditResponceMethod(RequestData requestDataObj) {

        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            if (jsonObj.has("error")) {
                String errorMsg = jsonObj.get("error").getAsString();
                Toast.makeText(c, errorMsg, Toast.LENGTH_SHORT).show();
            } else {
                String response = jsonObj.get("result").getAsString();
                if (response.equals("1")) {
                    Toast.makeText(c, "Updated successfully", Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(c, BottomNavigationBarActivity.class);
                    c.startActivity(i);
                } else {
                    Toast.makeText(c, response, Toast.LENGTH_LONG).show();
                }
                System.out.println("!!!!response " + jsonObj.toString());
            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }

    }

}
