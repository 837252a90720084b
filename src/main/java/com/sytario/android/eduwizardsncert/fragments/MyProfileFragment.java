/*
 * Shows and edits a student's profile form (name, mobile, email, password, state and city). It
 * registers a new student when no student id is stored in shared preferences, and updates the
 * existing record otherwise. onCreateView picks the mode from that stored id and fills the state
 * spinner from a local database. For an existing student it also requests the server details,
 * whose callback fills the boxes and reselects state and city. Saving runs local checks in
 * registerUser or editProfile, which hand off to network services, or to another screen, whose
 * replies come back through the public callback methods. A background email check stores its
 * status in mstatus, which later saves and the password box read.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.EduWizardActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.StateCityDatabaseHelper;
import com.sytario.android.eduwizardsncert.activity.dialogue;
import com.sytario.android.eduwizardsncert.servicepojo.StudentLoginAuthPOJO;
import com.sytario.android.eduwizardsncert.services.CallServiceAsync;
import com.sytario.android.eduwizardsncert.services.GetStatessListMethods;
import com.sytario.android.eduwizardsncert.services.GetStudentDetailsMethods;
import com.sytario.android.eduwizardsncert.services.GetStudentEditMethods;
import com.sytario.android.eduwizardsncert.services.GetStudentRegisteredMethods;
import com.sytario.android.eduwizardsncert.services.StudentLoginAuthenticationMethods;
import com.sytario.android.eduwizardsncert.services.Utils;
import com.sytario.android.eduwizardsncert.services.cityList;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * The fragment is the click listener for its own views and for the photo chooser buttons, and the
 * date-set listener used by showDateipickerDialog.
 */
@SuppressLint("ValidFragment")
public class MyProfileFragment extends Fragment implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener {


    /**
     * Passed to String.format as the first argument when the verification URL is built; the query
     * text appended in code refers only to the second argument.
     */
    private static final String ApiUrl = "http://api.emailverifyapi.com/api/a/v1";
    /**
     * Appended verbatim as the key query parameter of every email verification request, after the
     * format step.
     */
    private static final String YourAPIKey = "YOUR_API_KEY";
    /**
     * Host callback fired after a successful profile update in onGetSudentEditResponceMethod;
     * listener holds it and onDetach clears it.
     */
    public interface OnSignUpSuccessfull {
        public void onSignUpSuccessfull();
    }

    ImageView ImageCaution;
    Button cancelBtn, openCameraBtn, openGalleryBtn;
    Context context;
    Spinner stateSpinner;
    /**
     * Request codes for startActivityForResult; onActivityResult compares against CAMERA_REQUEST
     * to choose between the saved capture URI and the URI returned by the gallery.
     */
    private static final int SELECT_PICTURE = 1005;
    private static final int CAMERA_REQUEST = 1002;
    EditText userNameBox, passwordBox, mobileBox, nameBox, ConfirmPasswordBox;
    FrameLayout saveBtn;
    ImageView editBtn;
    RelativeLayout personalInfoLayout;
    LinearLayout whiteBgLayout;
    ArrayList<String> classeIdList = new ArrayList<String>();
    ArrayList<String> classeNamesList = new ArrayList<String>();
    /**
     * stateIDList and stateNameList are parallel: the spinner shows names, and a selected position
     * is read back from the id list at the same index.
     */
    ArrayList<String> stateIDList = new ArrayList<String>();
    ArrayList<String> stateNameList = new ArrayList<String>();
    /**
     * cityIDList holds city ids and cityIDListFromDb holds the display names at matching
     * positions; the city spinner shows the names and its listener reads the id at the selected
     * position.
     */
    ArrayList<String> cityIDList = new ArrayList<String>();
    ArrayList<String> cityNameList = new ArrayList<String>();
    ArrayList<String> cityIDListFromDb = new ArrayList<String>();
    ImageView userImageView;
    /**
     * userID is the stored student id; an empty string means no student is registered here and
     * puts every save path into register mode.
     */
    String userID, USER_ID_Key, USER_LOGIN_TYPE, USER_REF_CODE, USER_REF_CREDIT, IS_MOB_VERIFY, PHONE_NUMBER, SHOW_OFFER_KEY, USER_NAME_KEY, mPREFRENCE;
    SharedPreferences myPref;
    SharedPreferences.Editor editor;
    /**
     * oldPasswword keeps the server password so both boxes can be restored when the confirm check
     * fails; mstatus stays null until an email verification result arrives, then holds its status
     * string.
     */
    String oldPasswword, CellNo, mstatus;
    String selectedStateId, selectedClassId, selectedImagePath, selectedCityId;
    /**
     * Set true only by checkForEmptyFieldEdit and set false by the later failed checks in
     * editProfile; onEditClicked reads it to decide whether to lock the form again.
     */
    boolean mSuccess;
    /**
     * Static, so the capture target is still known if the fragment instance is recreated while the
     * camera app is in front.
     */
    static Uri mImageCaptureUri;
    StateCityDatabaseHelper db1;
    cityList getcitylist;
    private AlertDialog mDialog;
    Internet_connection cd;
    Boolean isInternetPresent;
    Spinner citySpinner;
    String activityName,  mobileNumberGlobal, EmailMsg, EmailFlag;
    JsonArray jsonArrForCity = null;
    GetStatessListMethods getStatessListMethods;
    OnSignUpSuccessfull listener;
    cityList citylist;
    String mCity;
    /**
     * Snapshot of the register form taken by registerUser, later sent by
     * ResponseMethodEmailIdExists.
     */
    String State, UserName,  Pinnum,  Name, Mobile,  Password, RefCode, City;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the edit menu; the fragment opts in with setHasOptionsMenu(true) in onCreateView.
        inflater.inflate(R.menu.profile_edit_menu, menu);
    }

    public MyProfileFragment() {
    }

    public static MyProfileFragment newInstance() {
        return new MyProfileFragment();
    }

    /**
     * Toggles one menu item between EDIT and SAVE. On EDIT the whole form is enabled first and
     * then the email and name boxes are disabled again; reversing that order would re-enable them
     * through the recursive walk. On SAVE the item returns to EDIT only if mSuccess is true, which
     * reflects local validation only, not the server reply. registerUser never sets mSuccess, so
     * in register mode the flag keeps whatever value it had before.
     */
    public void onEditClicked(final MenuItem item) {

        if (item.getTitle().toString().equalsIgnoreCase("EDIT")) {
            enableDisableView(whiteBgLayout, true);
            enableDisableView(userNameBox, false);
            enableDisableView(nameBox, false);
            item.setTitle("SAVE");
        } else {
            if (userID.length() == 0) {
                registerUser();
            }  else {
                editProfile();
            }
            if (mSuccess) {
                enableDisableView(whiteBgLayout, false);
                item.setTitle("EDIT");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only when the host is BottomNavigationBarActivity; other hosts keep
        // their own title.
        if(getActivity() != null && getActivity() instanceof BottomNavigationBarActivity){
            ((BottomNavigationBarActivity) getActivity()).setTitle("Profile",(Color.BLACK));
        }
        App.getApp().trackScreenView("PROFILE_SCREEN");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_screen_new, container, false);
        setHasOptionsMenu(true);
        // Empty when nothing is stored under the student id key; this value chooses register or
        // edit mode below and in every save path.
        userID = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_stuID_Key), "");



        myPref = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        editor = myPref.edit();


        // Relaxes the UI thread policy so that blocking network reads made there, such as
        // getrequest and the photo download in onStudentDetailsResponceMethod, do not throw
        // NetworkOnMainThreadException.
        if (android.os.Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        // Preference keys are resolved once here and reused by the response callbacks that write
        // the login data.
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
        // The host class's simple name; editProfile and registerUser go on to send or hand off
        // only when it is BottomNavigationBarActivity.
        activityName = context.getClass().getSimpleName();
        // Connectivity checker consulted by editProfile and registerUser before any request.
        cd = new Internet_connection(context);
        String close[] = { "Which year you will be appearing in exam?", "2015", "2016", "2017", "2018", "2019" };
        citySpinner = (Spinner) v.findViewById(R.id.myprofile_city_spinner);
        citySpinner.setPrompt("City");
        TextView btnText = (TextView) v.findViewById(R.id.myprofilr_btn_text);
        nameBox = (EditText) v.findViewById(R.id.myprofile_name_box);
        mobileBox = (EditText) v.findViewById(R.id.myprofile_mobile_box);


        userNameBox = (EditText) v.findViewById(R.id.myprofile_username_box);
        passwordBox = (EditText) v.findViewById(R.id.myprofile_password_box);
        ConfirmPasswordBox = (EditText) v.findViewById(R.id.myprofile_confirm_password_box);
        stateSpinner = (Spinner) v.findViewById(R.id.myprofile_state_spinner);
        stateSpinner.setPrompt("State");
        saveBtn = (FrameLayout) v.findViewById(R.id.myprofile_save_btn);
        saveBtn.setOnClickListener(this);
        editBtn = (ImageView) v.findViewById(R.id.myprofile_edit_btn);
        ImageCaution = (ImageView) v.findViewById(R.id.ImageCaution);



        editBtn.setOnClickListener(this);
        userImageView = (ImageView) v.findViewById(R.id.profile_image);
        userImageView.setOnClickListener(this);
        personalInfoLayout = (RelativeLayout) v.findViewById(R.id.myprofile_personalinfo_layout);
        whiteBgLayout = (LinearLayout) v.findViewById(R.id.myprofile_whiteBg_layout);
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(nameBox.getWindowToken(), 0);
        // Leaving the mobile box with any length other than exactly 10 raises a dialog, whereas
        // the save checks accept 10 or more.
        mobileBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (mobileBox.getText().toString().length() != 10) {
                        showDialog("Please enter your 10 digit Mobile Number.");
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

                    if (userNameBox.getText().toString().length() != 0) {
                        if (userID.length() == 0) {
                            try {
                                VerificationEmailService ves = new VerificationEmailService(context,userNameBox.getText().toString().replaceAll(" ", ""));
                                ves.execute();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // Focusing the password box while the email box is empty clears it and asks for the email.
        // On leaving it, a length under 6 shows a dialog only once a verification result exists
        // and that result is not "bad"; while mstatus is null no dialog appears.
        passwordBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (userNameBox.getText().toString().length() <= 0) {
                        passwordBox.setText("");
                        Toast.makeText(getActivity(), "Please enter valid email address", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (passwordBox.getText().toString().length() < 6) {
                        if(mstatus!=null) {
                            if (!mstatus.equalsIgnoreCase("bad")) {
                                showDialog("Please enter minimum 6 character for Password.");
                            }
                        }
                    }
                }
            }
        });

        // Focusing the confirm box before a password is typed clears it, so the confirm value
        // cannot be entered first.
        ConfirmPasswordBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (passwordBox.getText().toString().length() == 0) {
                        ConfirmPasswordBox.setText("");
                        Toast.makeText(getActivity(), "Please enter Password first", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });




        // Edit mode starts read-only with only the edit button enabled; register mode shows the
        // save button, labelled Submit, and leaves the form enabled.
        if (userID.length() != 0) {
            saveBtn.setVisibility(View.GONE);
            editBtn.setVisibility(View.VISIBLE);
            personalInfoLayout.setVisibility(View.GONE);
            enableDisableView(whiteBgLayout, false);
            enableDisableView(editBtn, true);
        } else {
            saveBtn.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.GONE);
            personalInfoLayout.setVisibility(View.GONE);
            btnText.setText("Submit");
        }


        // Default first entries. The state lists are replaced just below by the database lists,
        // while the city defaults stay until a state is selected.
        stateNameList.add("State");
        stateIDList.add("");
        cityIDListFromDb.add("City");
        cityNameList.add("City");
        cityIDList.add("");




        db1 = new StateCityDatabaseHelper(context);
        try {
            db1.openDatabase();
        } catch (SQLException sqle) {
            // Rethrows, so a state and city database that cannot be opened stops view creation.
            throw sqle;
        }

        // Loaded from db1; the spinner and its listener rely on the two lists having the same
        // order and length.
        stateIDList = db1.getStateIdList();
        stateNameList = db1.getStateNameList();

        ArrayAdapter<String> dataAdapterstates = new ArrayAdapter<String>(
                context, R.layout.spinner_text, stateNameList);
        dataAdapterstates.setDropDownViewResource(R.layout.spinner_text);
        stateSpinner.setAdapter(dataAdapterstates);

        // Each state selection reloads both city lists for that state id and rebuilds the city
        // spinner. The rebuild reselects mCity when that id is among the new cities, and position
        // 0 otherwise.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

               selectedStateId = stateIDList.get(position);
                cityIDListFromDb = db1.getCityListByState(selectedStateId);
                cityIDList = db1.getCityIdListByState(selectedStateId);
                Log.v("TAG","cityIDListFromDb - "+ cityIDListFromDb);
                Log.v("TAG","CityIdList - "+ cityIDList);


                addItemIntoSppiner();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        db1.close();




        // For an existing student the server details are requested; onStudentDetailsResponceMethod
        // fills the form when they arrive.
        if (userID.length() != 0) {
            GetStudentDetailsMethods getStudentDetailsMethods = new GetStudentDetailsMethods();
            getStudentDetailsMethods.init(context, this, userID, "onStudentDetailsResponceMethod");
        }

        return v;

    }

    /**
     * Blocking variant of the email check that runs on the calling thread. The appended query uses
     * %2$s, so String.format puts the URL-encoded address, its second argument, there. A "bad"
     * status clears the email box and shows the caution icon, and any other status hides the icon.
     * An IOException leaves the UI unchanged.
     */
    public void getrequest(String email) {

        try {

            String QueryFormatString = context.getString(R.string.email_verify_url)+"?email=%2$s&key="+YourAPIKey;
            URL requestUrl = new URL( String.format(QueryFormatString, ApiUrl, URLEncoder.encode(email, "UTF-8"), YourAPIKey));
            HttpURLConnection myRequest = (HttpURLConnection)requestUrl.openConnection();
            myRequest.setRequestMethod("GET");
            BufferedReader reader = new BufferedReader(new InputStreamReader(myRequest.getInputStream()));
            StringBuilder response = new StringBuilder();
            String inputLine;
            while((inputLine = reader.readLine()) != null){
                response.append(inputLine);
            }
            reader.close();

            System.out.println(response.toString());

            JsonUtils jsonObj = new JsonUtils(response.toString());
            JsonObject jObj = jsonObj.getJsonObject().getAsJsonObject();

            String mstatus = jObj.get("status").getAsString();
            String madditionalStatus = jObj.get("additionalStatus").getAsString();
            String memailAddressProvided = jObj.get("emailAddressProvided").getAsString();

            Log.v("*********","mstatus"+mstatus+""+"madditionalStatus"+madditionalStatus+""+"memailAddressProvided"+memailAddressProvided);

            if(mstatus.equalsIgnoreCase("bad")) {
                userNameBox.setText("");
                ImageCaution.setVisibility(View.VISIBLE);
            }
            else {
                ImageCaution.setVisibility(View.GONE);
            }

        } catch (IOException ex) {

        }
    }


    /**
     * Collects class ids from the response array, then adds two fixed names and builds an adapter
     * whose getCount is one less than the list size. The last name therefore acts as a hidden
     * prompt: with two names, only "Engineering & Technology" is listed. The method ends by
     * reloading the state spinner.
     */
    public void onGetClassListResponceMethod(RequestData requestDataObj) {

        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());
        JsonArray jsonArr = jsonObj.getJsonArray();
        for (int count = 0; count < jsonArr.size(); count++) {
            JsonObject obj = jsonArr.get(count).getAsJsonObject();
            String id = obj.get("class_id").getAsString();
            String name = obj.get("class_name").getAsString();
            classeIdList.add(id);
        }
        classeNamesList.add("Engineering & Technology");
        classeNamesList.add("Discipline");
        final int listsize = classeNamesList.size() - 1;

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_text, classeNamesList) {
            @Override
            public int getCount() {
                return listsize; // Truncate the list
            }
        };

        dataAdapter.setDropDownViewResource(R.layout.spinner_text);


        addItemsOnSpinnerstates();

    }


    /**
     * Reloads the state spinner from DatabaseHandler, the store that StateInsertTask fills, and
     * replaces the listener set in onCreateView with one that queries the same handler. For a
     * stored student it then requests the details again, so the form and selections are reapplied
     * over the new lists.
     */
    public void addItemsOnSpinnerstates() {
        final DatabaseHandler db = new DatabaseHandler(context);
        db.open();

        stateIDList = db.getStateIdList();
        stateNameList = db.getStateNameList();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                context, R.layout.spinner_text, stateNameList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_text);
        stateSpinner.setAdapter(dataAdapter);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

              selectedStateId = stateIDList.get(position);
                cityIDListFromDb = db.getCityListByState(selectedStateId);
                cityIDList = db.getCityIdListByState(selectedStateId);
                Log.v("TAG","cityIDListFromDb - "+ cityIDListFromDb);
                Log.v("TAG","CityIdList - "+ cityIDList);

                addItemIntoSppiner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        db.close();




        if (userID.length() != 0) {
            GetStudentDetailsMethods getStudentDetailsMethods = new GetStudentDetailsMethods();
            getStudentDetailsMethods.init(context, this, userID, "onStudentDetailsResponceMethod");
        }
    }

    /**
     * Gender list with the prompt "Gender" placed last; getCount returns 2, so only Male and
     * Female are offered.
     */
    public void addItemsOnSpinner1() {

        List<String> list = new ArrayList<String>();
        list.add("Male");
        list.add("Female");
        list.add("Gender");
        final int listsize = list.size() - 1;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                context,R.layout.spinner_text, list) {
            @Override
            public int getCount() {
                return listsize; // Truncate the list
            }
        };
        dataAdapter.setDropDownViewResource(R.layout.spinner_text);


    }


    /**
     * One handler serves the form buttons and the photo chooser buttons created when the picture
     * is tapped. Cancel, camera and gallery clicks therefore rely on mDialog having been shown
     * first.
     */
    @Override
    public void onClick(View v) {
        // Same enable order as onEditClicked: enable everything, then lock the email and name
        // boxes again.
        if (v == editBtn) {
            enableDisableView(whiteBgLayout, true);
            enableDisableView(userNameBox, false);
            enableDisableView(nameBox, false);
            saveBtn.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.GONE);
        }
        if (v == saveBtn) {

            if (userID.length() == 0) {
                registerUser();
            } else {
                editProfile();
            }
        }
        if (v == userImageView) {
            View choice = LayoutInflater.from(getActivity()).inflate(R.layout.photo_choice, null);
            openCameraBtn = (Button) choice.findViewById(R.id.photo_camera);
            openGalleryBtn = (Button) choice.findViewById(R.id.photo_gallery);
            cancelBtn = (Button) choice.findViewById(R.id.photo_cancel);
            openCameraBtn.setOnClickListener(this);
            openGalleryBtn.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);
            mDialog = new AlertDialog.Builder(getActivity()).setTitle("Profile photo").setView(choice).show();
        }
        if (v == cancelBtn) {
            mDialog.dismiss();
        }
        if (v == openCameraBtn) {
            mDialog.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file name carries the current time in milliseconds, so successive captures do
            // not overwrite each other; onActivityResult reads it back through this static field.
            mImageCaptureUri = Uri.fromFile(new File(
                    Environment.getExternalStorageDirectory(), "tmp_avatar_"
                    + String.valueOf(System.currentTimeMillis())
                    + ".jpg"));

            Log.i("URI####", "URI:" + mImageCaptureUri);
            try {
                // EXTRA_OUTPUT makes the camera write the full image to that file. A missing
                // camera app is caught and only logged.
                intent.putExtra("return-data", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        mImageCaptureUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();

            }
        }
        if (v == openGalleryBtn) {
            mDialog.dismiss();
            // A gallery pick returns a content URI in the result intent's data, which
            // onActivityResult reads.
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            startActivityForResult(i, SELECT_PICTURE);
        }
    }

    /**
     * Returns the message for the first empty argument by position, or "OK" after setting mSuccess
     * true when none is empty. Callers pass name, mobile, state, city, email, password and confirm
     * in that order. With name "A" and an empty mobile, the loop stops at index 1 and returns the
     * mobile message; an empty password, at index 5, yields the email-or-password message.
     */
    public String checkForEmptyFieldEdit(String... params) {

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

        mSuccess = true;
        msg = "OK";
        return msg;
    }
    /**
     * Same positional check as checkForEmptyFieldEdit, used for registration; it leaves mSuccess
     * untouched.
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
     * Handles a registration reply. An "error" member is toasted. Otherwise the reply is used only
     * when valid_coupon is "1" or "0". A result of "1" counts as success and, in register mode,
     * stores the new id, referral code and credit, then starts a login request answered by
     * LoginResponseMethods. Any other result text is shown in a dialog, and array replies are only
     * printed.
     */
    public void onDataResponseFromService(RequestData requestDataObj) {

        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());
        if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jObj = jsonObj.getJsonObject();

            if (jObj.has("error")) {
                Toast.makeText(context,
                        jObj.get("error").getAsString(),
                        Toast.LENGTH_SHORT).show();
            } else {
                String result;
                String valid_coupon = jObj.get("valid_coupon").getAsString();
                if (valid_coupon.equalsIgnoreCase("1") || valid_coupon.equalsIgnoreCase("0")) {
                    result =  jObj.get("result").getAsString();

                    String userId = jObj.get("user_id").getAsString();
                    String promo_code = jObj.get("promo_code").getAsString();
                    String ref_credit =  jObj.get("ref_credit").getAsString();
                    if (result.equals("1")) {
                        Toast.makeText(context,
                                "Registration successful",
                                Toast.LENGTH_SHORT).show();
                        if (userID.length() == 0) {

                            // commit writes synchronously, so these values are stored before the
                            // login request starts.
                            editor.putString(USER_ID_Key, ""+userId);
                            editor.putString(USER_NAME_KEY, result);
                            editor.putString(USER_REF_CODE, promo_code);
                            editor.putString(USER_REF_CREDIT, ref_credit);
                            editor.putString(USER_LOGIN_TYPE, "LoginFromAPP");
                            editor.commit();
                            StudentLoginAuthenticationMethods studentService = new StudentLoginAuthenticationMethods();
                            studentService.init(getActivity(), this, "LoginResponseMethods");
                            StudentInfo.setCount(2);
                        }
                    } else {
                        System.out.println("!!!!response " + jObj.toString());
                        AlertDialog alertDialog = new AlertDialog.Builder(
                                context).create();
                        alertDialog.setMessage(result);
                        alertDialog.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                });
                        alertDialog.show();
                    }
                }
            }
        } else if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jaObj = jsonObj.getJsonArray();
            System.out.println("!!!!response " + jaObj.toString());
        }

    }

    /**
     * Handles the login reply. With flag 1 it stores the id, name, phone, verification state and
     * referral data. Only when Message is exactly "User Authenticated" does it fill StudentInfo
     * and open BottomNavigationBarActivity; any other message blanks the cached name and password.
     * A different flag shows a fixed incorrect-credentials dialog.
     */
    public void LoginResponseMethods(RequestData requestDataObj) {

        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());

        if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {


            /** Check user logged-in or not */
            JsonObject jObj = jsonObj.getJsonObject();

            int flag = jObj.get("flag").getAsInt();

            if (flag == 1) {
                String studentName = jObj.get("stu_name").getAsString();
                Log.v("Student Name", "" + studentName);
                int studentId = jObj.get("stu_id").getAsInt();
                Log.v("Student id", "" + studentId);
                int flagFrmServer = jObj.get("flag").getAsInt();
                Log.v("Student flag", "" + flagFrmServer);
                String message = jObj.get("Message").getAsString();
                Log.v("Student message", "" + message);
                String stuSchoolId = jObj.get("stu_school_id").getAsString();
                Log.v("Student stuSchoolId", "" + stuSchoolId);
                String stuCellNumber = jObj.get("cell_phone").getAsString();
                Log.v("Student stuCellNumber", "" + stuCellNumber);
                String stuIsMobileVerified = jObj.get("is_mobile_verify").getAsString();
                Log.v("Student stuCellNumber", "" + stuIsMobileVerified);

                String promo_code = jObj.get("promo_code").getAsString();
                String ref_credit =  jObj.get("ref_credit").getAsString();


                editor.putString(USER_ID_Key, "" + studentId);
                editor.putString(USER_NAME_KEY, studentName);
                editor.putString(USER_LOGIN_TYPE, "LoginFromAPP");
                editor.putString(IS_MOB_VERIFY, stuIsMobileVerified);
                editor.putString(PHONE_NUMBER, stuCellNumber);
                editor.putString(USER_REF_CODE, promo_code);
                editor.putString(USER_REF_CREDIT, ref_credit);

                editor.commit();
                StudentLoginAuthPOJO mLoginDetails = new StudentLoginAuthPOJO(studentName, studentId, flagFrmServer, message, stuSchoolId);
                if (mLoginDetails.getMessage().equals("User Authenticated")) {
                    StudentInfo.setUSER_ID("" + studentId + "");
                    StudentInfo.setSTU_SCHOOL_ID(stuSchoolId);
                    StudentInfo.setSTUDENT_USER_NAME(studentName);
                    StudentInfo.setSTUDENT_PHONE_NO(stuCellNumber);
                    StudentInfo.setIS_MOBILE_VERIFY(stuIsMobileVerified);
                    Intent intent = new Intent(getActivity(), BottomNavigationBarActivity.class);
                    startActivity(intent);
                } else {
                    StudentInfo.setSTUDENT_USER_NAME(" ");
                    StudentInfo.setSTUDENT_PASSWORD(" ");
                }
                Log.v("!!!!all response ", "" + jObj.toString());
            } else {
                // Clearing the stored id puts the next onCreateView back into register mode.
                editor.putString(USER_ID_Key, "");
                editor.commit();

                String msg = jObj.get("Message").getAsString();
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

                // Setting Dialog Message
                alertDialog.setMessage("The email or password you entered is incorrect.");

                // Setting OK Button
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Showing Alert Message
                alertDialog.show();

            }
        } else if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jaObj = jsonObj.getJsonArray();
            System.out.println("!!!!response " + jaObj.toString());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks return here and keep the current photo.
        if (resultCode != Activity.RESULT_OK)
            return;
        // The picture is kept as a file, which the upload after the next save sends.
        File picture = new File(getActivity().getCacheDir(), "profile.png");
        try {
            // The request code chooses the source: the camera wrote to mImageCaptureUri, while a
            // gallery pick supplies data.getData(). Each result overwrites the same cache file, so
            // only the latest picture is uploaded.
            FileUtils.copyInputStreamToFile(getActivity().getContentResolver().openInputStream(requestCode == CAMERA_REQUEST ? mImageCaptureUri : data.getData()), picture);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        selectedImagePath = picture.getPath();
        userImageView.setImageBitmap(BitmapFactory.decodeFile(selectedImagePath));
    }


    /**
     * Queries the given image URI and returns the _ID of its first row as a string, or "0" when
     * the cursor has no rows. The image and thumbnail indices both point at the _ID column, so
     * thumbID always equals imageID.
     */
    public static String convertImageUriToFile( Uri imageUri, Activity activity )  {

        Cursor cursor = null;
        int imageID = 0;

        String[] proj = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Thumbnails._ID,
                MediaStore.Images.ImageColumns.ORIENTATION
        };
        cursor = activity.managedQuery(
                imageUri,
                proj,       //Which columns to return
                null,       //WHERE clause; which rows to return (all rows)
                null,       //WHERE clause selection arguments (none)
                null);

        int     image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID),
                thumbnail_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID),
                file_ColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA),
                size = cursor.getCount();

        if (size != 0 && cursor.moveToFirst()) {

            imageID     = cursor.getInt(image_column_index);
            int     thumbID     = cursor.getInt(thumbnail_column_index);
            String  Path        = cursor.getString(file_ColumnIndex);
            String  CapturedImageDetails = " CapturedImageDetails : \n\n"
                    +" ImageID :"+imageID+"\n"
                    +" ThumbID :"+thumbID+"\n"
                    +" Path :"+Path+"\n";


        }


        return imageID + "";
    }


    /**
     * Handles the edit reply. On result "1" it uploads the chosen photo, if one was picked, then
     * reports success to the listener, opens EduWizardActivity and finishes the host. Any other
     * result is toasted at long duration. The upload starts before the host finishes and reports
     * to OnImageUploadMethod.
     */
    public void onGetSudentEditResponceMethod(RequestData requestDataObj) {
        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());
        if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jObj = jsonObj.getJsonObject();

            if (jObj.has("error")) {
                Toast.makeText(getActivity(),
                        jObj.get("error").getAsString(),
                        Toast.LENGTH_SHORT).show();
            } else {
                String result = jObj.get("result").getAsString();

                if (result.equals("1")) {

                    String URL = getString(R.string.photo_upload_url)+"?User_ID="+userID+"&image="+userNameBox.getText().toString()+".png";
                    Log.v("url image","--->"+URL);
                    // Uploads only when onActivityResult has stored a picture path.
                    // CallServiceAsync gets the path as its execute argument and the target name,
                    // the email text plus ".png", in its constructor.
                    if (selectedImagePath != null && selectedImagePath.length() != 0) {
                        CallServiceAsync uploadImage = new CallServiceAsync(this, URL, userNameBox.getText().toString()+".png", "OnImageUploadMethod");
                        uploadImage.execute(selectedImagePath);
                    }


                    Toast.makeText(context,
                            "Updated successfully",
                            Toast.LENGTH_SHORT).show();
                    if (listener != null)
                        listener.onSignUpSuccessfull();

                    Intent intent = new Intent(getActivity(), EduWizardActivity.class);
                    startActivity(intent);
                    getActivity().finish();

                } else {
                    Toast.makeText(context,
                            result,
                            Toast.LENGTH_LONG).show();
                }

                System.out.println("!!!!response " + jObj.toString());
            }

        } else if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jaObj = jsonObj.getJsonArray();
            System.out.println("!!!!response " + jaObj.toString());
        }

    }

    public void OnImageUploadMethod(String response) {



    }


    /**
     * Fills the form from the details reply. The photo is downloaded on the calling thread only
     * when stu_image starts with "http". Both password boxes get the stored password, so the
     * confirm check passes unless the user edits one. The state is matched by name against
     * stateNameList and its id is taken from the same index.
     */
    public void onStudentDetailsResponceMethod(RequestData requestDataObj) {
        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());

        JsonObject obj = jsonObj.getJsonObject().getAsJsonObject();
        String m_userName = obj.get("name").getAsString();

        String mobileNumber = obj.get("mobile").getAsString();
        // Kept for editProfile, which sends a direct update only when the mobile number is
        // unchanged.
        mobileNumberGlobal = mobileNumber;
        String m_dob = obj.get("dob").getAsString();
        String m_pin_code = obj.get("pin").getAsString();
        String m_gender = obj.get("gender").getAsString();
        String mState = obj.get("state_name").getAsString();
        // mCity is a city id, kept in a field so that every city spinner rebuild, including one
        // triggered by the state listener, can reselect it.
        mCity = obj.get("city").getAsString();
        String m_exams_planning = obj.get("exams_planning").getAsString();
        String m_education = obj.get("discipline").getAsString();
        String mEmailId = obj.get("username").getAsString();
        oldPasswword = obj.get("password").getAsString();
        String m_image = obj.get("stu_image").getAsString();
        if (m_image.startsWith("http")) {
            try {
                userImageView.setImageBitmap(BitmapFactory.decodeStream(new URL(m_image).openStream()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        nameBox.setText(m_userName);
        mobileBox.setText(mobileNumber);
        userNameBox.setText(mEmailId);
        passwordBox.setText(oldPasswword);
        ConfirmPasswordBox.setText(oldPasswword);

        // A state missing from the list leaves the "State" prompt chosen.
        stateSpinner.setSelection(Math.max(0, stateNameList.indexOf(mState)));
        selectedStateId = stateIDList.get(Math.max(0, stateNameList.indexOf(mState)));


        // Reloads the city lists here rather than waiting for the state listener, so the city
        // match below runs against this state's cities.
        cityIDListFromDb = db1.getCityListByState(selectedStateId);
        cityIDList = db1.getCityIdListByState(selectedStateId);
        Log.v("cityIDListFromDb",""+ cityIDListFromDb);
        Log.v("cityIDList",""+ cityIDList);


        addItemIntoSppiner();


        // mCity is matched against the ids, its name is looked up at the same index, and the
        // spinner moves to the first position holding that name. With ids ["", "7", "9"], names
        // ["City", "X", "Y"] and mCity "9", this gives index 2, name "Y" and selection 2.
        // Otherwise position 0 and its id are used, which needs at least one city entry.
        if(mCity!=null && mCity.length()!=0 &&!mCity.equalsIgnoreCase("") && cityIDList.contains(mCity))
        {

            String i = cityIDListFromDb.get(cityIDList.indexOf(mCity));
            Log.v("TAG","index i setSelection - "+i);
            Log.v("Kiran","index i setSelection - "+mCity);
            citySpinner.setSelection(cityIDListFromDb.indexOf(i));

            selectedCityId = mCity;

        }
        else {
            citySpinner.setSelection(0);

            selectedCityId = cityIDList.get(0);
        }

        db1.close();

    }


    /**
     * Hands the state array to StateInsertTask, whose completion reloads the state spinner.
     */
    public void onGetStatesListResponceMethod(RequestData requestDataObj) {
        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());

        JsonArray jsonArr = jsonObj.getJsonArray();
        StateInsertTask in = new StateInsertTask(context, jsonArr);
        in.execute();

    }

    /**
     * Rebuilds the city spinner from the name list and reselects mCity when it is one of the
     * current ids, else position 0. The selection is resolved through the name list, as in
     * onStudentDetailsResponceMethod.
     */
    private void addItemIntoSppiner() {

        Log.v("TAG","cityIDListFromDb addItemIntoSppiner - "+ cityIDListFromDb);
        Log.v("TAG","CityIdList addItemIntoSppiner - "+ cityIDList);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                context,R.layout.spinner_text, cityIDListFromDb);

        dataAdapter.setDropDownViewResource(R.layout.spinner_text);

        citySpinner.setAdapter(dataAdapter);

        Log.v("TAG","mCity - "+ mCity);

        if(mCity!=null && mCity.length()!=0 &&!mCity.equalsIgnoreCase(""))
        {
            int j = cityIDList.indexOf(mCity);
            if(j==-1){
                citySpinner.setSelection(0);
            }else {
                Log.v("TAG","index j setSelection - "+ j);


                String i = cityIDListFromDb.get(cityIDList.indexOf(mCity));
                Log.v("TAG", "index i setSelection - " + i);
                citySpinner.setSelection(cityIDListFromDb.indexOf(i));
                Log.v("TAG", "index i setSelection - " + i);
            }


        }
        else {
            citySpinner.setSelection(0);
        }




        // Attached after the adapter is set; it stores the id at the chosen position as
        // selectedCityId, which both save paths send.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                Log.v("TAG","citySpinner.setOnItemSelectedListener position "+ position);
                Log.v("TAG","citySpinner.setOnItemSelectedListener position "+ cityIDList);
                // The position indexes cityIDList directly, so the name and id lists must stay
                // aligned.
                selectedCityId = cityIDList.get(position);
                Log.v("TAG","selectedCityId - "+ selectedCityId);

                String s = cityIDList.get(position);
                Log.v("TAG","S-City"+ s);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host callback so onSignUpSuccessfull is not called on a detached host.
        listener = null;
    }

    /**
     * Formats the picked date as day-month-year. It adds 1 to the zero-based month and zero-pads
     * month and day, so monthOfYear 0 and dayOfMonth 5 give "05-01-" followed by the year.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        String month, dateString;
        int mm = monthOfYear + 1;
        if (mm < 10) {
            month = "0" + mm;
        } else {
            month = "" + mm;
        }
        if (dayOfMonth < 10) {
            dateString = "0" + dayOfMonth;
        } else {
            dateString = "" + dayOfMonth;
        }

        String date = dateString + "-" + month + "-" + year;


    }

    /**
     * Sets the enabled flag on the view and, for a ViewGroup, on every descendant depth-first; a
     * later call on a single child overrides what this call set.
     */
    private void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); idx++) {
                enableDisableView(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Opens a picker on today's date with the fragment as listener, so a chosen date goes to
     * onDateSet; the Cancel button only closes the dialog.
     */
    private void showDateipickerDialog() {

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dpdFromDate = new DatePickerDialog(
                getActivity(), this, mYear, mMonth, mDay);
        dpdFromDate.show();
        dpdFromDate.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

    }

    /**
     * Validates the edit form in a fixed order: empty fields, a password of at least 6, a mobile
     * of at least 10, an email containing both "@" and "." (so "a@b" fails), then a matching
     * confirm. Each failure shows one dialog and sets mSuccess false. Work goes on only under
     * BottomNavigationBarActivity: an unchanged mobile goes straight to GetStudentEditMethods,
     * while a changed one opens dialogue with the form values and type "Edit".
     */
    private void editProfile() {

        isInternetPresent = cd.isConnectingToInternet();


        if (isInternetPresent) {
            String name = nameBox.getText().toString();
            String mobile = mobileBox.getText().toString();
            String pinnum = "";
            String gender = "";
            String state = selectedStateId;
            String dicipline = "";
            String city = selectedCityId;
            // s, gender, pinnum and the discipline are sent empty on every edit.
            String s = "";
            Log.v("Kiran","State id ="+selectedStateId);
            Log.v("Kiran","City id ="+selectedCityId);
            Log.v("Kiran","Spinner id ="+s);
            String userName = userNameBox.getText().toString().trim();
            String password = passwordBox.getText().toString().trim();
            String Confirmpassword = ConfirmPasswordBox.getText().toString();

            String msg = checkForEmptyFieldEdit(name, mobile, state, city, userName, password,Confirmpassword);
            if (msg.equals("OK")) {
                if (password.length() >= 6) {
                    if (mobile.length() >= 10) {
                        if (userName.contains("@") && userName.contains(".")) {

                            if (password.equals(Confirmpassword)) {
                                if(activityName.equalsIgnoreCase("BottomNavigationBarActivity")) {

                                    if(mobileNumberGlobal.equalsIgnoreCase(mobile)) {
                                        GetStudentEditMethods getStudentEditMethods = new GetStudentEditMethods();
                                        getStudentEditMethods.init(context, this, userID, name, mobile, dicipline, password, state, "", gender, city, pinnum,s, "onGetSudentEditResponceMethod");
                                    }
                                    else {

                                        // The box is reset to the stored phone number before
                                        // leaving, while the new number travels in the "mobile"
                                        // extra.
                                        mobileBox.setText(myPref.getString(getResources().getString(R.string.Pref_phno), ""));
                                        Intent intent = new Intent(getActivity(), dialogue.class);
                                        intent.putExtra("name", name);
                                        intent.putExtra("mobile", mobile);
                                        intent.putExtra("state", state);
                                        // This extra carries userID, not the typed email.
                                        intent.putExtra("userName", userID);
                                        intent.putExtra("password", password);
                                        intent.putExtra("city", city);
                                        intent.putExtra("pinCode", pinnum);

                                        intent.putExtra("type", "Edit");
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                    }
                                }


                            } else {
                                showDialog("Password not matched.");
                                // On a mismatch both boxes return to the server password saved by
                                // onStudentDetailsResponceMethod.
                                passwordBox.setText(oldPasswword);
                                ConfirmPasswordBox.setText(oldPasswword);
                                mSuccess = false;

                            }
                        } else {
                            mSuccess =false;
                            showDialog("Please enter a valid Email Address.");

                        }
                    } else {
                        mSuccess = false;

                        showDialog("Please enter your 10 digit Mobile Number.");
                    }
                } else {
                    mSuccess = false;
                    showDialog("Please enter minimum 6 character for Password.");
                }
            } else {
                mSuccess = false;
                showDialog(msg);
            }

        } else {
            showDialog("No Internet Connectivity!!! ");
        }
    }

    /**
     * Runs the same checks as editProfile without touching mSuccess, after copying the values into
     * fields for ResponseMethodEmailIdExists. The email verification gates the rest. With no
     * result yet, it starts VerificationEmailService and stops, so the first Save only verifies. A
     * "bad" result shows the caution icon. Any other result, under BottomNavigationBarActivity,
     * opens dialogue with type "Edit".
     */
    private void registerUser() {

        isInternetPresent = cd.isConnectingToInternet();


        if (isInternetPresent) {
            String name = nameBox.getText().toString();

            String mobile = mobileBox.getText().toString();
            String pinnum = "";


            String state = selectedStateId;
            String city = selectedCityId;
            String dicipline = selectedClassId;
            String refCode = "";
            String userName = userNameBox.getText().toString().trim();
            String password = passwordBox.getText().toString().trim();
            String Confirmpassword = ConfirmPasswordBox.getText().toString();

            String msg = checkForEmptyField(name, mobile, state, city, userName, password,Confirmpassword);

            // Stored even when validation fails; the next call overwrites them.
            Name = name;  Mobile = mobile; State = state; UserName = userName; Password = password; City = city; Pinnum = pinnum;
            RefCode = refCode;
            if (msg.equals("OK")) {
                if (password.length() >= 6) {
                    if (mobile.length() >= 10) {
                        if (userName.contains("@") && userName.contains(".")) {
                            if (password.equals(Confirmpassword)) {
                                if(mstatus!=null){
                                    if(mstatus.equalsIgnoreCase("bad")){
                                        showDialog("Please enter a valid Email Address.");
                                        ImageCaution.setVisibility(View.VISIBLE);
                                        ImageCaution.setImageResource(R.drawable.caution);
                                    }
                                    else {
                                        if(activityName.equalsIgnoreCase("BottomNavigationBarActivity")) {
                                            Intent intent = new Intent(getActivity(), dialogue.class);
                                            intent.putExtra("name", name);
                                            intent.putExtra("mobile", mobile);
                                            intent.putExtra("state", state);
                                            intent.putExtra("userName", userID);
                                            intent.putExtra("password", password);
                                            intent.putExtra("city", city);
                                            intent.putExtra("pinCode", pinnum);
                                            intent.putExtra("type", "Edit");
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                                        }
                                    }
                                }else {

                                    try {
                                        VerificationEmailService ves = new VerificationEmailService(context,userNameBox.getText().toString().replaceAll(" ", ""));
                                        ves.execute();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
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
     * Handles the email-exists reply. Flag "0" sends the registration using the field values saved
     * by registerUser plus the device id and local IP address, then caches the trimmed email and
     * the password in StudentInfo. Any other flag shows the server message, and an "error" member
     * is toasted instead.
     */
    public void ResponseMethodEmailIdExists(RequestData requestDataObj) {
        JsonUtils jsonObj = new JsonUtils(
                requestDataObj.responseData.toString());

        if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jObj = jsonObj.getJsonObject();

            System.out.println("!!!!response ifffff " + jObj.toString());

            if (jObj.has("error")) {
                Toast.makeText(getActivity(),
                        jObj.get("error").getAsString(),
                        Toast.LENGTH_SHORT).show();
            } else {
                EmailFlag = jObj.get("flag").getAsString();
                EmailMsg =  jObj.get("message").getAsString();

                if (EmailFlag.equalsIgnoreCase("0")) {
                    TelephonyManager tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    // Without the phone-state permission the student registers with no device id.
                    String Imei = "";
                    if (ActivityCompat.checkSelfPermission(getContext(),
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        Imei = tManager.getDeviceId();
                    }
                    GetStudentRegisteredMethods getStudentRegisteredMethods = new GetStudentRegisteredMethods();
                   getStudentRegisteredMethods.init(context, this, Name, Mobile, RefCode, Imei, State, "", UserName, Password, "0", "EWSJEE", City, "", "", Utils.getLocalIpAddress());

                    StudentInfo.setSTUDENT_USER_NAME(UserName.trim());
                    StudentInfo.setSTUDENT_PASSWORD(Password);
                }
                else {
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            context).create();
                    alertDialog.setMessage(EmailMsg);
                    alertDialog.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            });
                    alertDialog.show();
                }
            }
        } else if (jsonObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jaObj = jsonObj.getJsonArray();
            System.out.println("!!!!response else  " + jaObj.toString());
        }
    }


    /**
     * Keeps the city array in jsonArrForCity and inserts it in the background through InsertTask.
     */
    public void onCityResponseRecieved(RequestData requestDataobj) {

        JsonUtils jsonObj = new JsonUtils(
                requestDataobj.responseData.toString());

        jsonArrForCity = jsonObj.getJsonArray();

        InsertTask in = new InsertTask(context, jsonArrForCity);
        in.execute();

    }


    // insert asynchronously in insert database
    class InsertTask extends AsyncTask<String, Void, String> {
        JsonArray jsonArrForCity;
        Context mContext;
        DatabaseHandler db;

        /**
         * Opens DatabaseHandler on the calling thread with the fragment's context; doInBackground
         * then inserts each city and closes it. A row lacking state_id, city_id or city_name
         * throws on the worker thread.
         */
        public InsertTask(Context c, JsonArray jsonArr) {
            mContext = c;

            jsonArrForCity = jsonArr;
            db = new DatabaseHandler(context);
            db.open();

        }

        @Override
        protected String doInBackground(String... params) {
            for (int count = 0; count < jsonArrForCity.size(); count++) {
                JsonObject obj = jsonArrForCity.get(count).getAsJsonObject();
                String State_id = obj.get("state_id").getAsString();
                String city_id = obj.get("city_id").getAsString();
                String city_name = obj.get("city_name").getAsString();
                db.insertCity(State_id, city_id, city_name);
            }
            db.close();
            return null;
        }

    }

    // insert asynchronously in insert database
    class StateInsertTask extends AsyncTask<String, Void, String> {
        JsonArray jsonArrForCity;
        Context mContext;
        DatabaseHandler db;

        /**
         * Opens the handler on the calling thread; doInBackground inserts every state and then
         * closes it.
         */
        public StateInsertTask(Context c, JsonArray jsonArr) {
            mContext = c;

            jsonArrForCity = jsonArr;
            db = new DatabaseHandler(context);
            db.open();

        }

        @Override
        protected String doInBackground(String... params) {
            for (int count = 0; count < jsonArrForCity.size(); count++) {
                JsonObject obj = jsonArrForCity.get(count).getAsJsonObject();
                String State_id = obj.get("state_id").getAsString();
                String state_name = obj.get("state_name").getAsString();
                db.insertState(State_id, state_name);
            }
            // Returned once the loop completes, which makes onPostExecute reload the state spinner
            // from the new rows.
            String done = "1";
            db.close();
            return done;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.v("****onPostExecute****", "onPostExecute");
            if (result.equalsIgnoreCase("1"))
                addItemsOnSpinnerstates();
            else {
                Log.v("********", "else block on post");
            }

        }

    }

    /**
     * Background email check. onPreExecute shows a progress dialog, and doInBackground performs
     * the GET and returns the body, or null on IOException. onPostExecute runs back on the UI
     * thread, parses the body and stores the status in the fragment's mstatus, which registerUser
     * and the password box read.
     */
    class VerificationEmailService extends AsyncTask<Void, Void, String> {
        Context mContext;
        String user_email;
        ProgressDialog pDailog;


        public VerificationEmailService(Context c, String email) {
            mContext = c;
            user_email = email;
        }

        @Override
        protected void onPreExecute() {

            pDailog = new ProgressDialog(
                    context, ProgressDialog.THEME_HOLO_LIGHT);
            pDailog.setIndeterminate(false);
            pDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDailog.setIndeterminateDrawable(context.getResources()
                    .getDrawable(R.drawable.loader));

            pDailog.setMessage("Verifying Email...");

            pDailog.show();

        }

        @Override
        protected String doInBackground(Void... params) {
            String responseString = null;
            try {

                // As in getrequest, %2$s receives the URL-encoded address, the second format
                // argument.
                String QueryFormatString = mContext.getString(R.string.email_verify_url)+"?email=%2$s&key="+YourAPIKey;
                URL requestUrl = new URL( String.format(QueryFormatString, ApiUrl, URLEncoder.encode(user_email, "UTF-8"), YourAPIKey));
                HttpURLConnection myRequest = (HttpURLConnection)requestUrl.openConnection();
                myRequest.setRequestMethod("GET");
                BufferedReader reader = new BufferedReader(new InputStreamReader(myRequest.getInputStream()));
                StringBuilder response = new StringBuilder();
                String inputLine;
                while((inputLine = reader.readLine()) != null){
                    response.append(inputLine);
                }
                reader.close();

                System.out.println(response.toString());

            responseString = response.toString();
        } catch (IOException ex) {

        }


            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            // The progress dialog closes before parsing, also when the request failed.
            pDailog.cancel();

            Log.v("result frm server", ""+result);
            if(result!=null){
                JsonUtils jsonObj = new JsonUtils(result);
                JsonObject jsonObject =  jsonObj.getJsonObject().getAsJsonObject();

                 // Writes the fragment field, so later saves skip the check and use this result.
                 mstatus= jsonObject.get("status").getAsString();
                String madditionalStatus = jsonObject.get("additionalStatus").getAsString();
                String memailAddressProvided = jsonObject.get("emailAddressProvided").getAsString();
                Log.v("*********","mstatus"+mstatus+""+"madditionalStatus"+madditionalStatus+""+"memailAddressProvided"+memailAddressProvided);

                if(mstatus.equalsIgnoreCase("bad")) {
                    showDialog("Please enter a valid Email Address.");
                    ImageCaution.setVisibility(View.VISIBLE);
                   ImageCaution.setImageResource(R.drawable.caution);
                }
                else {
                    // Any status other than "bad" replaces the typed text with the address echoed
                    // back by the service and shows the ok icon.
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
        }
    }
    /**
     * Shared by every validation and status message; the dialog's OK button only dismisses it.
     */
    public void showDialog(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setMessage(msg);
        alertDialog.setButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });
        alertDialog.show();
    }


}
