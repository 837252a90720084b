/*
 * Runs a sign-up form inside a fragment. It fills a state spinner from a local state/city
 * database, refills the city spinner whenever a state is picked, and checks fields as focus leaves
 * them. Leaving the email box, or tapping Save before any check has finished, starts a background
 * HTTP email check; its status is kept in mstatus and read by later Saves. A Save that passes
 * every local check asks a service whether the email exists, then sends a registration request
 * built from field copies that registerUser stored. A successful registration stores the new id in
 * shared preferences and sends a login request, whose success starts BottomNavigationBarActivity;
 * each service's answer comes back through a public method whose name is passed as a string to
 * that service's init call.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.StateCityDatabaseHelper;
import com.sytario.android.eduwizardsncert.servicepojo.StudentLoginAuthPOJO;
import com.sytario.android.eduwizardsncert.services.CheckIfEmailIdExists;
import com.sytario.android.eduwizardsncert.services.GetStatessListMethods;
import com.sytario.android.eduwizardsncert.services.GetStudentDetailsMethods;
import com.sytario.android.eduwizardsncert.services.GetStudentRegisteredMethods;
import com.sytario.android.eduwizardsncert.services.StudentLoginAuthenticationMethods;
import com.sytario.android.eduwizardsncert.services.Utils;
import com.sytario.android.eduwizardsncert.services.cityList;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Implements OnClickListener itself so the save image's click lands in onClick below.
 */
public class SignupFragment extends Fragment implements View.OnClickListener {

    Internet_connection cd;
    Boolean isInternetPresent;
    /**
     * Set to the hosting activity in onCreateView and used for adapters, dialogs, the email task
     * and service calls.
     */
    Context context;
    /**
     * Opened in onCreateView to read the states, and queried again from the state listener for
     * each chosen state's cities.
     */
    StateCityDatabaseHelper db1;
    /**
     * Preferences under the MY_PREFRENCE resource name; editor is written with commit() by the
     * registration and login callbacks.
     */
    SharedPreferences myPref;
    SharedPreferences.Editor editor;

    private AlertDialog mDialog;

    Spinner citySpinner;


    Spinner stateSpinner;

    /**
     * Preference key names read from string resources in onCreateView, so the callbacks can store
     * login data under them.
     */
    private String mPREFRENCE;
    private String USER_ID_Key;
    private String USER_NAME_KEY;
    private String USER_LOGIN_TYPE;
    private String USER_REF_CODE;
    private String USER_REF_CREDIT;
    private String IS_MOB_VERIFY;
    private String PHONE_NUMBER;
    private String SHOW_OFFER_KEY;
    /**
     * Saved student id, or an empty string when none is stored. Empty enables the email check on
     * focus loss and the preference writes after registration, while a non-empty id triggers the
     * student details request.
     */
    String userID;




    /**
     * Id of the picked city, null until the city listener first fires; registerUser passes it to
     * the empty-field check as the city.
     */
    String selectedCityId;
    String selectedClassId;


    /**
     * Id of the picked state, taken from stateIDList by spinner position in the state listener.
     */
    String selectedStateId;

    EditText nameBox, userNameBox, passwordBox, mobileBox;
    EditText ConfirmPasswordBox;

    /**
     * Copies of the inputs taken on each Save; ResponseMethodEmailIdExists sends these to the
     * registration service, so registerUser must set them before that callback runs.
     */
    String Name, Mobile, State, UserName, Password;

    String City;
    String Pinnum, RefCode, CellNo;

    private static final int CAMERA_REQUEST = 1002;
    private static final int SELECT_PICTURE = 1005;

    Button openCameraBtn, openGalleryBtn;
    ImageView saveBtn, userImageView;
    Button cancelBtn;

    String selectedImagePath;
    static Uri mImageCaptureUri;

    String activityName;

    TextView EmailTV;
    TextView MobileTV;
    ImageView ImageCaution;

    TextView NameTV;

    TextView CityTV;
    TextView PswdTV;
    TextView conPswdTV;
    TextView StateTV;
    TextView ReferralTV;



    ArrayList<String> classeIdList = new ArrayList<String>();
    ArrayList<String> classeNamesList = new ArrayList<String>();


    /**
     * Parallel lists: the name at index i belongs to the id at index i, and the spinner position
     * is used directly as that index.
     */
    ArrayList<String> stateIDList = new ArrayList<String>();
    ArrayList<String> stateNameList = new ArrayList<String>();



    /**
     * cityIDList holds the ids for the current state and lines up by position with
     * cityIDListFromDb, which holds the entries shown in the city spinner.
     */
    ArrayList<String> cityIDList = new ArrayList<String>();
    ArrayList<String> cityNameList = new ArrayList<String>();


    ArrayList<String> cityIDListFromDb = new ArrayList<>();

    JsonArray jsonArrForCity = null;

    /**
     * mCity holds a stored student's city id, matched against cityIDList when the city spinner is
     * rebuilt; EmailFlag and EmailMsg hold the last email-exists answer.
     */
    String mCity,EmailFlag,EmailMsg,mobileNumberGlobal;

    cityList getcitylist, citylist;
    GetStatessListMethods getStatessListMethods;
    /**
     * Passed as the first and third arguments of String.format in the email check, so they appear
     * in the URL only where the email_verify_url resource uses %1$s or %3$s.
     */
    private static final String YourAPIKey = "YOUR_API_KEY"; //your key here
    private static final String ApiUrl = "http://api.emailverifyapi.com/api/a/v1";


    @Override
    public void onStop() {
        // Dismisses the email check's progress dialog if one was ever created; dismissing a dialog
        // that is already closed has no effect.
        super.onStop();
        if (pDailog != null) {

            pDailog.dismiss();

        }


    }

    @Override
    public void onDestroy() {
        // Repeats the dismissal from onStop; a second dismiss has no effect.
        super.onDestroy();
        if (pDailog != null) {

            pDailog.dismiss();

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.sign_up_screen, container, false);


        // The empty default means no saved student; the same preferences file is then opened for
        // writing through editor.
        userID = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_stuID_Key), "");
        myPref = getActivity().getSharedPreferences((getResources().getString(R.string.MY_PREFRENCE)), Context.MODE_PRIVATE);
        editor = myPref.edit();
        // Sets this thread's StrictMode policy to allow every operation, network access included.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // These lines read only key names, but SHOW_OFFER_KEY gets the stored value under the show
        // key, or an empty string.
        USER_ID_Key = getActivity().getResources().getString(R.string.Pref_stuID_Key);
        USER_LOGIN_TYPE = getActivity().getResources().getString(R.string.Pref_login_type);
        USER_REF_CODE = getActivity().getResources().getString(R.string.Pref_ref_code);
        USER_REF_CREDIT = getActivity().getResources().getString(R.string.Pref_ref_credit);
        IS_MOB_VERIFY = getActivity().getResources().getString(R.string.Pref_is_mob_verify);
        PHONE_NUMBER = getActivity().getResources().getString(R.string.Pref_phno);
        SHOW_OFFER_KEY = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_show_Key), "");
        USER_NAME_KEY = getActivity().getResources().getString(R.string.Pref_usrname_Key);
        mPREFRENCE = getActivity().getResources().getString(R.string.MY_PREFRENCE);

        context = getActivity();
        activityName = context.getClass().getSimpleName();

        cd = new Internet_connection(context);

        String[] year = {"Which year you will be appearing in exam?", "2015", "2016", "2017", "2018", "2019"};

        citySpinner = (Spinner) v.findViewById(R.id.myprofile_city_spinner);

        citySpinner.setPrompt("City");


        nameBox = (EditText) v.findViewById(R.id.myprofile_name_box);
        mobileBox = (EditText) v.findViewById(R.id.myprofile_mobile_box);
        userNameBox = (EditText) v.findViewById(R.id.myprofile_username_box);
        passwordBox = (EditText) v.findViewById(R.id.myprofile_password_box);
        ConfirmPasswordBox = (EditText) v.findViewById(R.id.myprofile_confirm_password_box);
        stateSpinner = (Spinner) v.findViewById(R.id.myprofile_state_spinner);
        stateSpinner.setPrompt("State");

        saveBtn = (ImageView) v.findViewById(R.id.myprofile_save_btn);
        saveBtn.setOnClickListener(this);

        ImageCaution = (ImageView) v.findViewById(R.id.ImageCaution);

        // Asks the input method to hide the keyboard for the name box's window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameBox.getWindowToken(), 0);
        mobileBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the mobile box loses focus, anything other than exactly 10 characters
                // raises a dialog, e.g. 9 or 11 digits; registerUser itself accepts 10 or more.
                if (hasFocus == false) {

                    if (mobileBox.getText().toString().length() != 10) {
                        showDialog("Please enter your 10 digit Mobile Number.");
                        return;
                    }

                }

            }
        });


        userNameBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ImageCaution.setVisibility(View.GONE);
                } else {

                    if (userNameBox.getText().toString().length() != 0 && userID.length() == 0) {

                        try {

                            VerificationEmailService ves = new VerificationEmailService(context, userNameBox.getText().toString().replaceAll(" ", ""));
                            ves.execute();

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }


                }
            }
        });


        passwordBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // Focusing the password while the email is empty clears the password and asks
                    // for the email first.
                    if (userNameBox.getText().toString().length() > 0) {


                    } else {

                        passwordBox.setText("");
                        Toast.makeText(getActivity(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // On leaving with fewer than 6 characters, the dialog appears only once an
                    // email check has set mstatus to something other than bad; while mstatus is
                    // null nothing is shown.
                    if (passwordBox.getText().toString().length() < 6) {
                        if (mstatus != null && !mstatus.equalsIgnoreCase("bad")) {
                            showDialog("Please enter minimum 6 character for Password.");
                        }
                    }
                }
            }
        });

        ConfirmPasswordBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // The confirmation box is emptied whenever it gains focus while the password
                    // is empty.
                    if (passwordBox.getText().toString().length() == 0) {

                        ConfirmPasswordBox.setText("");
                        Toast.makeText(getActivity(), "Please enter Password first", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        // Header entries with an empty id; the state lists are reassigned from db1 just below, and
        // the city lists from the state listener.
        stateNameList.add("State");
        stateIDList.add("");

        cityIDListFromDb.add("City");
        cityNameList.add("City");
        cityIDList.add("");


        db1 = new StateCityDatabaseHelper(context);

        // openDatabase must succeed before the lists are read; an SQLException is rethrown
        // unchanged.
        try {
            db1.openDatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }

        stateIDList = db1.getStateIdList();
        stateNameList = db1.getStateNameList();

        ArrayAdapter<String> dataAdapterstates = new ArrayAdapter<String>(context, R.layout.spinner_text, stateNameList);
        dataAdapterstates.setDropDownViewResource(R.layout.spinner_text);
        stateSpinner.setAdapter(dataAdapterstates);
        // Each state choice reloads both city lists for that state's id and rebuilds the city
        // spinner.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes stateIDList directly, relying on it lining up with the
                // stateNameList given to the adapter.
                selectedStateId = stateIDList.get(position);

                cityIDListFromDb = db1.getCityListByState(selectedStateId);
                cityIDList = db1.getCityIdListByState(selectedStateId);

                Log.v("TAG", "cityIDListFromDb - " + cityIDListFromDb);
                Log.v("TAG", "CityIdList - " + cityIDList);

                addItemIntoSppiner();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        db1.close();

        // The details request runs only for a saved student; its answer arrives in
        // onStudentDetailsResponceMethod.
        if (userID.length() != 0) {
            GetStudentDetailsMethods getStudentDetailsMethods = new GetStudentDetailsMethods();
            getStudentDetailsMethods.init(context, this, userID, "onStudentDetailsResponceMethod");
        }



        return v;

    }

    /**
     * The stored student's details: their state and city are chosen in the spinners.
     */
    public void onStudentDetailsResponceMethod(RequestData requestDataObj) {
        JsonObject obj = new JsonUtils(requestDataObj.responseData.toString()).getJsonObject();
        // mCity is stored before the state is selected, so it is set when the state listener runs
        // addItemIntoSppiner and matches it against the city ids.
        mCity = obj.get("city").getAsString();
        // indexOf returns -1 for an unknown state name, which Math.max turns into position 0; a
        // name found at index 4 selects position 4.
        stateSpinner.setSelection(Math.max(0, stateNameList.indexOf(obj.get("state_name").getAsString())));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the sign-up screen view once per fragment creation.
        App.getApp().trackScreenView("SIGN_UP_SCREEN");
    }

    /**
     * Rebuilds the city adapter from the current lists, then preselects the stored student's city
     * if mCity is set. The match goes from id to index to entry to position: with ids ["7", "9"]
     * and entries ["P", "Q"], mCity "9" gives j = 1, entry "Q" and selection 1. An id not in the
     * list, or no mCity, selects position 0.
     */
    private void addItemIntoSppiner() {

        Log.v("TAG", "cityIDListFromDb addItemIntoSppiner - " + cityIDListFromDb);
        Log.v("TAG", "CityIdList addItemIntoSppiner - " + cityIDList);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_text, cityIDListFromDb);
        dataAdapter.setDropDownViewResource(R.layout.spinner_text);
        citySpinner.setAdapter(dataAdapter);




        Log.v("TAG", "mCity - " + mCity);
        if (mCity != null && mCity.length() != 0 && !mCity.equalsIgnoreCase("")) {


            int j = cityIDList.indexOf(mCity);

            if (j == -1)
                citySpinner.setSelection(0);
            else {

                Log.v("TAG", "index j setSelection - " + j);

                // Maps the id's index to the shown entry and back to a position; with repeated
                // entries, the first matching position is selected.
                String cityItem = cityIDListFromDb.get(cityIDList.indexOf(mCity));


                Log.v("TAG", "index i setSelection - " + cityItem);

                citySpinner.setSelection(cityIDListFromDb.indexOf(cityItem));

                Log.v("TAG", "index i setSelection - " + cityItem);
            }


        } else {

            citySpinner.setSelection(0);
        }


        // The listener is installed after the preselection and is replaced each time the spinner
        // is rebuilt.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                Log.v("TAG", "citySpinner.setOnItemSelectedListener position " + position);
                Log.v("TAG", "citySpinner.setOnItemSelectedListener position " + cityIDList);


                // The position indexes cityIDList directly, so the two city lists must have the
                // same length and order.
                selectedCityId = cityIDList.get(position);
                Log.v("TAG", "selectedCityId - " + selectedCityId);
                String s = cityIDList.get(position);
                Log.v("TAG", "S-City" + s);






            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onClick(View v) {

        // Only the save image is registered with this listener, so no other view reaches
        // registerUser.
        if (v == saveBtn) {

            registerUser();
        }

    }

    /**
     * Checks the form in a fixed order and reports only the first failure: connectivity, empty
     * fields, password of at least 6, mobile of at least 10, an email with '@' and '.', then a
     * matching confirmation. After that mstatus decides: null starts an email check and stops, so
     * registering needs a second tap; bad shows the invalid-email dialog; any other value, unknown
     * included, asks whether the email exists.
     */
    private void registerUser() {

        isInternetPresent = cd.isConnectingToInternet();

        // If isConnectingToInternet returns false, only the no-connectivity dialog is shown.
        if (isInternetPresent) {


            String name = nameBox.getText().toString();

            String mobile = mobileBox.getText().toString();
            String state = selectedStateId;
            String city = selectedCityId;
            String selectedClassId = this.selectedClassId;


            // Email and password are trimmed before the checks, so "  abcde " counts 5 characters
            // and fails the minimum.
            String userName = userNameBox.getText().toString().trim();
            String password = passwordBox.getText().toString().trim();
            String Confirmpassword = ConfirmPasswordBox.getText().toString();


            // The argument order decides which message comes back, because checkForEmptyField maps
            // each position to its own text.
            String msg = checkForEmptyField(name, mobile, state, city, userName, password, Confirmpassword);

            // These copies are stored even when a later check fails, so an exists-answer always
            // uses the latest tap's values.
            Name = name;
            Mobile = mobile;
            State = state;
            UserName = userName;
            Password = password;
            City = city;


            if (msg.equals("OK")) {

                if (password.length() >= 6) {
                    if (mobile.length() >= 10) {

                        // Only presence is tested, so "a.b@c" passes and "a@b" does not.
                        if (userName.contains("@") && userName.contains(".")) {

                            if (password.equals(Confirmpassword)) {

                                if (mstatus != null) {
                                    if ((mstatus.equalsIgnoreCase("bad"))) {

                                        showDialog("Please enter a valid Email Address.");
                                        ImageCaution.setVisibility(View.VISIBLE);
                                        ImageCaution.setImageResource(R.drawable.caution);
                                    } else {

                                        CheckIfEmailIdExists cieie = new CheckIfEmailIdExists();
                                        // The answer arrives in ResponseMethodEmailIdExists, which
                                        // is named here as a string.
                                        cieie.init(getActivity(), this, userName, "ResponseMethodEmailIdExists");
                                    }

                                } else {


                                    try {

                                        VerificationEmailService ves = new VerificationEmailService(context, userNameBox.getText().toString().replaceAll(" ", ""));
                                        ves.execute();

                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }


                                }





                            } else {

                                showDialog("Password not matched.");
                            }



                        } else {

                            showDialog("Please enter a valid Email Address.");

                        }


                    } else {

                        showDialog("Please enter your 10 digit Mobile Number.");

                    }
                } else {

                    showDialog("Please enter minimum 6 character for Password.");
                }


            } else {
                showDialog(msg);
            }


        } else {
            showDialog("No Internet Connectivity!!! ");
        }


    }


    /**
     * Returns "OK" when no argument is empty, otherwise the message for the first empty one by
     * position; e.g. (name, "", "", ...) gives the mobile message because index 1 is reached
     * first. Every argument must be non-null, since equals is called on each, and an empty
     * argument past index 6 returns an empty string.
     */
    public String checkForEmptyField(String... params) {

        String msg = "";

        for (int i = 0; i < params.length; i++) {

            if (params[i].equals("") || params[i].length() == 0) {

                switch (i) {
                    case 0:
                        msg = "Please enter your Name.";
                        break;
                    case 1:
                        msg = "Please enter your Mobile Number.";
                        break;
                    case 2:
                        msg = "Please select your State.";
                        break;
                    case 3:
                        msg = "Please select your City.";
                        break;
                    case 4:
                        msg = "Please enter your Email Address.";
                        break;
                    case 5:
                        msg = "Email or Password is incorrect";
                        break;

                    case 6:
                        msg = "Please enter Confirm Password.";
                        break;
                }
                return msg;
            }
        }

        msg = "OK";
        return msg;
    }

    /**
     * Handles the email-exists answer: an error key shows its text, flag "0" sends the
     * registration built from registerUser's copies, and any other flag shows the server message.
     * A JSON array reply is only printed. Each key read with get must be present, since Gson
     * returns null for a missing member.
     */
    public void ResponseMethodEmailIdExists(RequestData requestDataObj) {

        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();

            System.out.println("!!!!response if" + jsonObj.toString());

            if (jsonObj.has("error")) {

                Toast.makeText(getActivity(), jsonObj.get("error").getAsString(), Toast.LENGTH_SHORT).show();
            } else {

                EmailFlag = jsonObj.get("flag").getAsString();
                EmailMsg = jsonObj.get("message").getAsString();

                if (EmailFlag.equalsIgnoreCase("0")) {



                    GetStudentRegisteredMethods getStudentRegisteredMethods = new GetStudentRegisteredMethods();
                    getStudentRegisteredMethods.init(context, this, Name, Mobile, RefCode, "", State, "", UserName, Password, "0", "EWSJEE", City, "", "", Utils.getLocalIpAddress());
                    // Stores the credentials in StudentInfo as soon as the registration request is
                    // sent, before its answer is known.
                    StudentInfo.setSTUDENT_USER_NAME(UserName.trim());
                    StudentInfo.setSTUDENT_PASSWORD(Password);

                } else {

                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setMessage(EmailMsg);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            return;
                        }
                    });

                    alertDialog.show();

                }


            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response else  " + jsonArr.toString());
        }


    }

    /**
     * Acts only when valid_coupon is "1" or "0"; any other value does nothing. A result of "1"
     * with no saved student writes the new id, promo code and credit, then sends a login request
     * answered in LoginResponseMethods. Any other result is shown as the dialog text.
     */
    public void onDataResponseFromService(RequestData requestDataObj) {


        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();

            if (jsonObj.has("error")) {

                Toast.makeText(context, jsonObj.get("error").getAsString(), Toast.LENGTH_SHORT).show();
            } else {
                String valid_coupon = jsonObj.get("valid_coupon").getAsString();
                if(valid_coupon.equalsIgnoreCase("1") ||valid_coupon.equalsIgnoreCase("0") ){
                    String response = jsonObj.get("result").getAsString();
                    String userId = jsonObj.get("user_id").getAsString();
                    String promo_code = jsonObj.get("promo_code").getAsString();
                    String ref_credit = jsonObj.get("ref_credit").getAsString();

                    if (response.equals("1")) {


                        Toast.makeText(context, "Registration successful", Toast.LENGTH_SHORT).show();
                        // With a saved student id, nothing is written and no login follows; only
                        // the toast appears.
                        if (userID.length() == 0) {

                            editor.putString(USER_ID_Key, "" + userId);
                            editor.putString(USER_NAME_KEY, response);
                            editor.putString(USER_REF_CODE, promo_code);
                            editor.putString(USER_REF_CREDIT, ref_credit);
                            editor.putString(USER_LOGIN_TYPE, "LoginFromAPP");
                            // commit() writes synchronously, so the id is stored before the login
                            // request starts.
                            editor.commit();
                            StudentLoginAuthenticationMethods studentService = new StudentLoginAuthenticationMethods();
                            studentService.init(getActivity(), this, "LoginResponseMethods");

                            StudentInfo.setCount(2);

                        }

                    } else {

                        System.out.println("!!!!response " + jsonObj.toString());

                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setMessage(response);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        });

                        alertDialog.show();

                    }
                }
            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }


    }

    /**
     * On flag 1 the login details are written to preferences. If the message is exactly "User
     * Authenticated", they are also copied to StudentInfo before the main activity starts and this
     * one finishes; any other message blanks the cached name and password. Any other flag clears
     * the stored id and shows a wrong-credentials dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void LoginResponseMethods(RequestData requestDataObj) {

        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();

            if (jsonObj.get("flag").getAsInt() == 1) {

                String studentName = jsonObj.get("stu_name").getAsString();
                Log.v("Student Name", "" + studentName);
                int studentId = jsonObj.get("stu_id").getAsInt();
                Log.v("Student id", "" + studentId);
                int flag = jsonObj.get("flag").getAsInt();
                Log.v("Student flag", "" + flag);
                String message = jsonObj.get("Message").getAsString();
                Log.v("Student message", "" + message);
                String stuSchoolId = jsonObj.get("stu_school_id").getAsString();
                Log.v("Student stuSchoolId", "" + stuSchoolId);
                String stuCellNumber = jsonObj.get("cell_phone").getAsString();
                Log.v("Student stuCellNumber", "" + stuCellNumber);
                String stuIsMobileVerified = jsonObj.get("is_mobile_verify").getAsString();
                Log.v("Student stuCellNumber", "" + stuIsMobileVerified);
                String promo_code = jsonObj.get("promo_code").getAsString();
                String ref_credit = jsonObj.get("ref_credit").getAsString();


                editor.putString(USER_ID_Key, studentId + "");
                editor.putString(USER_NAME_KEY, studentName);
                editor.putString(USER_LOGIN_TYPE, "LoginFromAPP");
                editor.putString(IS_MOB_VERIFY, stuIsMobileVerified);
                editor.putString(PHONE_NUMBER, stuCellNumber);
                // The book-count keys must be present in the reply, or getAsString is called on
                // Gson's null result and throws.
                editor.putString(getString(R.string.Pref_class_9_hindi_book_count), jsonObj.get("class-9-hindi_bookcount").getAsString());
                editor.putString(getString(R.string.Pref_class_10_hindi_book_count), jsonObj.get("class-10-hindi_bookcount").getAsString());

                editor.putString(USER_REF_CODE, promo_code);
                editor.putString(USER_REF_CREDIT, ref_credit);

                editor.commit();

                StudentLoginAuthPOJO mLoginDetails = new StudentLoginAuthPOJO(studentName, studentId, flag, message, stuSchoolId);

                if (mLoginDetails.getMessage().equals("User Authenticated")) {

                    StudentInfo.setUSER_ID(studentId + "");
                    StudentInfo.setSTU_SCHOOL_ID(stuSchoolId);
                    StudentInfo.setSTUDENT_USER_NAME(studentName);
                    StudentInfo.setSTUDENT_PHONE_NO(stuCellNumber);
                    StudentInfo.setIS_MOBILE_VERIFY(stuIsMobileVerified);

                    Intent intent = new Intent(getActivity(), BottomNavigationBarActivity.class);
                    startActivity(intent);
                    // Finishing after startActivity removes the sign-up activity from the back
                    // stack, so Back from the main screen does not return here.
                    getActivity().finish();


                } else {
                    StudentInfo.setSTUDENT_USER_NAME(" ");
                    StudentInfo.setSTUDENT_PASSWORD(" ");

                }


                Log.v("!!!!all response ", "" + jsonObj.toString());

            } else {
                // Clearing the id means the next onCreateView reads an empty userID.
                editor.putString(USER_ID_Key, "");
                editor.commit();

                jsonObj.get("Message").getAsString();


                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("The email or password you entered is incorrect.");
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });

                alertDialog.show();
            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response " + jsonArr.toString());
        }


    }


    /**
     * Shows msg with one OK button whose handler adds nothing, so the dialog simply closes. The
     * fragment must be attached, since the builder uses getActivity().
     */
    public void showDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });

        alertDialog.show();
    }

    /**
     * Last email check status: null before any check completes, the service's status string after
     * one, or unknown when the request failed. registerUser and the password listener read it, and
     * only bad blocks registration.
     */
    String mstatus;

    /**
     * Runs the email check off the main thread: onPreExecute shows a progress dialog,
     * doInBackground fetches the reply, and onPostExecute records the status and updates the email
     * box and icon. A new instance is made for each check because an AsyncTask runs only once.
     */
    class VerificationEmailService extends AsyncTask<Void, Void, String> {
        Context mContext;
        String user_email;

        public VerificationEmailService(Context c, String email) {
            mContext = c;
            user_email = email;
        }

        @Override
        protected void onPreExecute() {

            // The dialog goes into the fragment's pDailog field so onStop and onDestroy can
            // dismiss it; a second check started in parallel replaces the reference.
            pDailog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);

            pDailog.setIndeterminate(false);

            pDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDailog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loader));

            pDailog.setMessage("Verifying Email...");

            pDailog.show();

        }

        @Override
        protected String doInBackground(Void... params) {
            String responseString = null;


            try {
                String QueryFormatString = mContext.getString(R.string.email_verify_url) + "?email=%2$s&key=" + "YOUR_API_KEY";
                URL requestUrl = new URL(String.format(QueryFormatString, ApiUrl, URLEncoder.encode(user_email, "UTF-8"), YourAPIKey));
                HttpURLConnection myRequest = (HttpURLConnection) requestUrl.openConnection();
                myRequest.setRequestMethod("GET");
                BufferedReader reader = new BufferedReader(new InputStreamReader(myRequest.getInputStream()));
                String inputLine;
                StringBuilder response = new StringBuilder();
                // Lines are joined without separators, which is enough for a single JSON reply.
                while ((inputLine = reader.readLine()) != null) {
                    response.append(inputLine);
                }
                reader.close();
                System.out.println(response.toString());
                responseString = response.toString();


            } catch (IOException e) {

            }


            // Any IOException leaves responseString null, which onPostExecute treats as a check
            // that could not be reached.
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.v("result frm server", "" + result);

            if (result != null) {


                JsonUtils jsonUtilObj = new JsonUtils(result);
                // The reply must be a JSON object with status, additionalStatus and
                // emailAddressProvided; a missing key makes get return null and the read throw.
                JsonObject obj = jsonUtilObj.getJsonObject().getAsJsonObject();
                String mStatus = obj.get("status").getAsString();
                String madditionalStatus = obj.get("additionalStatus").getAsString();
                String memailAddressProvided = obj.get("emailAddressProvided").getAsString();

                mstatus = mStatus;

                Log.v("*********", "mstatus" + mStatus + "madditionalStatus" + madditionalStatus + "memailAddressProvided" + memailAddressProvided);


                // A bad status shows the caution icon. Any other status writes the service's
                // echoed address into the email box and shows the ok icon.
                if (mStatus.equalsIgnoreCase("bad")) {

                    showDialog("Please enter a valid Email Address.");
                    ImageCaution.setVisibility(View.VISIBLE);
                    ImageCaution.setImageResource(R.drawable.caution);

                } else {

                    userNameBox.setText(memailAddressProvided);
                    ImageCaution.setVisibility(View.VISIBLE);
                    ImageCaution.setImageResource(R.drawable.ok);


                }

            } else {
                // The check could not be reached: the address form was checked already, so the
                // next Save goes on to register.
                mstatus = "unknown";
                showDialog("Your email could not be verified now. Tap Save again to continue.");
            }
            // Runs after both branches of the result test, so the progress dialog closes whether
            // the check got an answer or not.
            pDailog.dismiss();
        }


    }

    /**
     * Created for each check in onPreExecute; it stays null until the first check runs, which is
     * why onStop and onDestroy test it.
     */
    ProgressDialog pDailog;


}
