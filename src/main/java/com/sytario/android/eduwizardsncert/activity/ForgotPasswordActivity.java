/*
 * Takes an email address, checks it loosely and hands it to ForgetPasswordMethods, which receives
 * this activity both as context and as the object to call back. The reply arrives in
 * onDataResponseFromService. If it is a JSON object whose respos field is "1", the address is
 * stored, a confirmation is shown and the screen closes; any other value asks for a registered
 * address. A JSON array reply is only printed.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.services.ForgetPasswordMethods;
import com.sytario.android.eduwizardsncert.utils.AppUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener{
	private EditText mEmailEditText;
	private RelativeLayout mSubmitButton;
	private ImageView forgot_back_button;
	/**
	 * Name of the reply field read in onDataResponseFromService; MAIL_SENT is the value it holds
	 * when the reset mail went out.
	 */
	private static final String RESPOS = "respos";
	private static final String MAIL_SENT = "1";
	TextView container_title_tv;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgot_password_screen);
		initActionBar();
		setTitle("Forgot Password", Color.BLACK);
		mEmailEditText = (EditText) findViewById(R.id.forgot_pwd_email_editText);
		mSubmitButton = (RelativeLayout) findViewById(R.id.forgot_pwd_submit_button);
		mSubmitButton.setOnClickListener(this);
		forgot_back_button = (ImageView) findViewById(R.id.forgot_back_button);
		forgot_back_button.setOnClickListener(this);
	}
	/**
	 * Sets the title as plain text, then wraps it in a color span; for "Forgot Password" the span
	 * runs from 0 to 15.
	 */
	public void setTitle(String title, int titleColor) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setTitle(title);
			final Spannable mySpannable = new SpannableString(supportActionBar.getTitle());
			mySpannable.setSpan(new ForegroundColorSpan(titleColor),0,mySpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			supportActionBar.setTitle(mySpannable);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item is reported as handled, but only the home item acts, and it acts as back.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;

			default:
				break;

		}
		return true;
	}
	/**
	 * Shows the back indicator only when an action bar exists; the bar color is set either way.
	 */
	private void initActionBar(){
		ActionBar actionBar=getSupportActionBar();
		if(actionBar!=null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp);
		}
		AppUtils.setActionBarColor(ForgotPasswordActivity.this, R.color.white);
	}

	@Override
	public void onClick(View view) {
		if (view == mSubmitButton) {
			if (mEmailEditText.getText().toString().contains("@") && mEmailEditText.getText().toString().contains(".")) {
				ForgetPasswordMethods forgetPasswordMethods = new ForgetPasswordMethods();
				forgetPasswordMethods.init(this, this, mEmailEditText.getText().toString());
			} else {
				if (mEmailEditText.getText().toString().length() == 0) {
					alert("Please enter your Email Address.");
				} else {
					alert("Please enter a valid Email Address.");
				}
			}
		}

		if (view == forgot_back_button) {
			finish();
		}
	}


	/**
	 * Shows msg with a single OK button; its listener is empty, and tapping the button closes the
	 * dialog on its own.
	 */
	public void alert(String msg) {
		AlertDialog alertDialog=new AlertDialog.Builder(this).create();
		alertDialog.setMessage(msg);
		alertDialog.setButton("OK",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alertDialog.show();

	}
    public void onDataResponseFromService(RequestData requestDataObj){
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson){
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            if (jsonObj.get(RESPOS).getAsString().equals(MAIL_SENT)) {
                // The address is read from the field again at reply time and saved in StudentInfo
                // before finish closes the screen.
                StudentInfo.setSTUDENT_EMAIL(mEmailEditText.getText().toString());
                Toast.makeText(getBaseContext(),
                        "Mail sent to your Email Address", Toast.LENGTH_SHORT)
                        .show();
                finish();
            } else
            {
                Toast.makeText(getBaseContext(),
                        "Please enter your registered Email Address", Toast.LENGTH_SHORT)
                        .show();
                }
            System.out.println("!!!!response " + jsonObj.toString());
        }
        else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson){
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response "+jsonArr.toString());
        }
    }

	public void onErrorServiceCallback(RequestData requestDataObj){
	}
	private void launchActivity(Class<?> className){
		Intent profileActivity=new Intent(this,className);
		startActivity(profileActivity);
	}
}
