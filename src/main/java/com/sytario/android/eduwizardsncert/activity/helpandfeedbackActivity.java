/*
 * Shows a help or feedback form, chosen by the "feedback" extra, that sends a device email
 * address, a mobile number and a comment to a feedback service. FileUtils supplies the email, and
 * the field is made read-only. The number comes from preferences when one is stored. When a
 * student id is stored but no number is, a student-details request fills the field and saves the
 * number in onStudentDetailsResponceMethod. The submit handler checks the fields locally first,
 * and onsubmitfeedbackResponse shows the server's result, closing the screen after success.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.services.GetStudentDetailsMethods;
import com.sytario.android.eduwizardsncert.services.submitfeedbackservice;
import com.sytario.android.eduwizardsncert.utils.FileUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.util.regex.Pattern;

public class helpandfeedbackActivity extends Activity {

    /**
     * feedback holds the extra's value, "feedback" or "help"; mobileNo is the stored number, or
     * empty.
     */
    String feedback, gmail_id,mobileNo;
    ImageView forgot_back_button1;
    EditText emailadderess, feedBackComment;
    String userID;
    EditText userMobileno;
    public SharedPreferences myPref;
    SharedPreferences.Editor editor;
    /**
     * Preference key under which a number fetched from the details reply is saved.
     */
    private String PHONE_NUMBER;

    TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        // The extra sets the title: "feedback" gives Feedback, and any other value gives Help when
        // no student id is stored.
        feedback = this.getIntent().getExtras().getString("feedback");
        emailadderess = (EditText) findViewById(R.id.editTN);
        feedBackComment = (EditText) findViewById(R.id.Feedback);
        title = (TextView) findViewById(R.id.container_title_tv);
        userMobileno = (EditText) findViewById(R.id.Number);

        gmail_id = FileUtils.deviceGmailIdExtractor(this);
        emailadderess.setText(gmail_id);
        // A null key listener stops typing in the field, so it keeps the address FileUtils
        // supplied.
        emailadderess.setKeyListener(null);
        forgot_back_button1 = (ImageView) findViewById(R.id.forgot_back_button1);
        TextView submitButton = (TextView)findViewById(R.id.button1);
        myPref = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        editor = myPref.edit();
        PHONE_NUMBER = getResources().getString(R.string.Pref_phno);
        userID = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_stuID_Key), "");
        mobileNo= getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_phno), "");
        // With no stored student id, there is nothing to fetch, so the number field starts empty
        // for the user to type into.
        if (userID.equals("")) {
            if (feedback.equals("feedback")) {
                userMobileno.setText("");
                title.setText("Feedback");
            } else {
                title.setText("Help");
                userMobileno.setText("");
            }
        } else {
            // With a stored id and no stored number, the details request is sent and the number
            // field gets focus and the keyboard. With a stored number, the field is pre-filled and
            // the comment field gets focus instead.
            if (feedback.equals("feedback")) {
                if(mobileNo.equalsIgnoreCase("")) {
                    if (userID.length() != 0) {
                        GetStudentDetailsMethods getStudentDetailsMethods = new GetStudentDetailsMethods();
                        getStudentDetailsMethods.init(this, this, userID, "onStudentDetailsResponceMethod");
                    }

                    userMobileno.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    imm.showSoftInput(userMobileno, 1);
                }else{
                    userMobileno.setText(mobileNo);
                    userMobileno.clearFocus();
                    feedBackComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.showSoftInput(feedBackComment, 1);
                }
                title.setText("Feedback");
            } else if (feedback.equals("help")) {
                title.setText("Help");
                if(mobileNo.equalsIgnoreCase("")) {
                    if (userID.length() != 0) {
                        GetStudentDetailsMethods getStudentDetailsMethods = new GetStudentDetailsMethods();
                        getStudentDetailsMethods.init(this, this, userID, "onStudentDetailsResponceMethod");
                    }
                    userMobileno.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.showSoftInput(userMobileno, 1);
                }else{
                    userMobileno.setText(mobileNo);
                    userMobileno.clearFocus();
                    feedBackComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    imm.showSoftInput(feedBackComment, 1);
                }
            }
        }
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: empty number, then fewer than 10 characters, then empty
                // comment. For example, "12345" gives the valid-number toast, while 10 or more
                // characters pass this check.
                if (userMobileno.getText().toString().length() == 0) {

                    Toast.makeText(getApplication(), "Please enter your mobile number", Toast.LENGTH_SHORT).show();

                } else if (userMobileno.getText().toString().length() < 10) {
                    Toast.makeText(getApplication(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();

                } else if (feedBackComment.getText().toString().length() == 0) {
                    Toast.makeText(getApplication(), "Please enter your comment", Toast.LENGTH_SHORT).show();

                } else {
                    // Inside this block, the local named feedback hides the String field of the
                    // same name. The reply goes to onsubmitfeedbackResponse, whose name is passed
                    // as the last argument.
                    submitfeedbackservice feedback = new submitfeedbackservice();
                    feedback.init(helpandfeedbackActivity.this,
                            helpandfeedbackActivity.this, emailadderess.getText().toString(), userMobileno.getText().toString(), feedBackComment.getText().toString(), "onsubmitfeedbackResponse");
                }
            }
        });
        // Back hides the keyboard before finishing, as the success alert does.
        forgot_back_button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboard(helpandfeedbackActivity.this);
                finish();
            }
        });

    }

    /**
     * Puts the mobile from the details reply into the number field and commits it under
     * PHONE_NUMBER. A later visit then finds a stored number and skips the request.
     */
    public void onStudentDetailsResponceMethod (RequestData requestData){

        JsonUtils jsonUtilObj = new JsonUtils(requestData.responseData.toString());
        JsonObject obj = jsonUtilObj.getJsonObject();
        String studentName = obj.get("name").getAsString();
        String mobileNumber = obj.get("mobile").getAsString();
        userMobileno.setText(mobileNumber);
        editor.putString(PHONE_NUMBER, mobileNumber);
        editor.commit();

    }
	/**
	 * Hides the soft keyboard for the given activity's window; this class calls it before each
	 * finish().
	 */
	public static void hideKeyboard(Activity activity) {
	    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
	    //Find the currently focused view, so we can grab the correct window token from it.
	    View view = activity.getCurrentFocus();
	    //If no view currently has focus, create a new one, just so we can grab a window token from it
	    if (view == null) {
	        view = new View(activity);
	    }
	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
    /**
     * Scans the device accounts, keeps the last one whose name matches the platform email pattern,
     * and logs it under the tag "gmail".
     */
    public void logAccountEmail (){
        String gmail = null;
        Pattern gmailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(this).getAccounts();
        for (Account account : accounts) {
            if (gmailPattern.matcher(account.name).matches()){
                gmail = account.name;
            }
        }
        Log.d("gmail",gmail);
    }


    /**
     * Handles the feedback reply. Result 1 shows a success alert whose OK hides the keyboard and
     * closes the screen. Any other result shows the "error" field's text in an alert that only
     * dismisses, which leaves the form filled for another try. An array reply is only printed.
     */
    public void onsubmitfeedbackResponse(RequestData requestDataobj) {
        Log.v("Response ", "" + requestDataobj.responseData.toString());
        JsonUtils jsonUtilObj = new JsonUtils(requestDataobj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            int result = jsonObj.get("result").getAsInt();
            if (result == 1) {
                String Msg = jsonObj.get("msg").getAsString();
                Log.v("Msg", "" + Msg);
                int result1 = jsonObj.get("result").getAsInt();
                Log.v("result  ", "" + result1);
            /*Alert*/
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                alertDialog.setMessage("Your query has been submitted successfully.");
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                hideKeyboard(helpandfeedbackActivity.this);
                                finish();
                            }
                        });
                alertDialog.show();
            } else {
                String serverMessage = jsonObj.get("error").getAsString();
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                alertDialog.setMessage(serverMessage);
                alertDialog.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        });
                alertDialog.show();
            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }

    }


}
