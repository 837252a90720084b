/*
 * Shows a help form where the user types a name, mobile number and comment next to a pre-filled
 * e-mail field that cannot be typed into, and sends it through submitfeedbackservice. When a
 * student ID is stored in shared preferences, onCreateView asks GetStudentDetailsMethods for the
 * student's details, and onStudentDetailsResponceMethod fills the form from the reply. The send
 * button validates the fields in a fixed order before handing them to the service, whose reply
 * reaches onsubmitfeedbackResponse and is shown in a dialog. Both callbacks use the views bound in
 * onCreateView, so they depend on the view having been created first.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.services.GetStudentDetailsMethods;
import com.sytario.android.eduwizardsncert.services.submitfeedbackservice;
import com.sytario.android.eduwizardsncert.utils.FileUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

public class HelpFragment extends Fragment{
    EditText emailadderess,feedBackComment,userMobileno, nameEditText;
    private String feedback,PHONE_NUMBER;
    private ImageView submitQuery;
    /**
     * myPref and editor are set in onCreateView; editor is what onStudentDetailsResponceMethod
     * uses to save the mobile number.
     */
    public SharedPreferences myPref;
    SharedPreferences.Editor editor;
    String mobileNo, gmail_id,userID;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to ChildActivity for its two-argument setTitle, so this fragment must
        // be shown inside that activity.
        if (getActivity() != null) {
            ((ChildActivity) getActivity()).setTitle("Help", Color.BLACK);
        }
        if (getArguments() != null) {
            feedback = getArguments().getString("feedback");
        }
        // screen view for google analytics
        App.getApp().trackScreenView("HELP_SCREEN");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback, container, false);
        emailadderess = (EditText) view.findViewById(R.id.editTN);
        feedBackComment = (EditText) view.findViewById(R.id.Feedback);
        userMobileno = (EditText) view.findViewById(R.id.Number);
        nameEditText = (EditText) view.findViewById(R.id.et_name);
        submitQuery = (ImageView) view.findViewById(R.id.iv_send_query);
        // The device account address fills the field first; a later student-details reply
        // overwrites it with the server's username.
        gmail_id = FileUtils.deviceGmailIdExtractor(getActivity());
        emailadderess.setText(gmail_id);
        // A null key listener stops typing into the field, while setText can still change its
        // content.
        emailadderess.setKeyListener(null);
        myPref = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        editor = myPref.edit();
        // The ID defaults to "" when none is stored, and the length check below then skips the
        // details request.
        userID = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_stuID_Key), "");
        mobileNo = getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).getString(getResources().getString(R.string.Pref_phno), "");

        // If user Id is present, call API to fetch the student details
        if (userID.length() != 0) {
                GetStudentDetailsMethods getStudentDetailsMethods = new GetStudentDetailsMethods();
                // The last argument names the public callback below that handles the reply, so the
                // string and the method name have to stay identical.
                getStudentDetailsMethods.init(getActivity(), this, userID, "onStudentDetailsResponceMethod");
        }

        submitQuery.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The checks run top to bottom and only the first failure is shown. The mobile number
            // is judged on length alone: "12345" gets the validity message, while any text of 10
            // or more characters passes.
            if (nameEditText.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), "Please enter your name", Toast.LENGTH_SHORT).show();
            } else if (userMobileno.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            } else if (userMobileno.getText().toString().length() < 10) {
                Toast.makeText(getActivity(), "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
            } else if (feedBackComment.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), "Please enter your comment", Toast.LENGTH_SHORT).show();
            } else {
                // call Submit feedback API
                    submitfeedbackservice feedback = new submitfeedbackservice();
                    // The e-mail, mobile and comment texts are sent, with onsubmitfeedbackResponse
                    // named as the handler for the reply.
                    feedback.init(getActivity(), HelpFragment.this, emailadderess.getText().toString(), userMobileno.getText().toString(), feedBackComment.getText().toString(), "onsubmitfeedbackResponse");
            }
        }
        });
        return view;
    }

    /**
     * Expects a JSON object with name, mobile and username strings; each fills its own field, and
     * an empty value leaves that field blank.
     */
    public void onStudentDetailsResponceMethod(RequestData requestDataObj) {
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        JsonObject obj = jsonUtilObj.getJsonObject().getAsJsonObject();
        String m_userName = obj.get("name").getAsString();
        String mobileNumber = obj.get("mobile").getAsString();
        String userEmail = obj.get("username").getAsString();
        nameEditText.setText(!TextUtils.isEmpty(m_userName) ? m_userName : "");
        userMobileno.setText(!TextUtils.isEmpty(mobileNumber) ? mobileNumber : "");
        emailadderess.setText(!TextUtils.isEmpty(userEmail) ? userEmail : "");
        // Focus goes to the first empty field in the order name, mobile, e-mail. Only when all
        // three are present does the comment field get focus and the mobile number get saved under
        // Pref_phno, with commit writing it before the method returns.
        if (TextUtils.isEmpty(m_userName))
            nameEditText.requestFocus();
        else if (TextUtils.isEmpty(mobileNumber))
            userMobileno.requestFocus();
        else if (TextUtils.isEmpty(userEmail))
            emailadderess.requestFocus();
        else {
            feedBackComment.requestFocus();
            editor.putString(getString(R.string.Pref_phno), mobileNumber);
            editor.commit();
        }
}

    /**
     * An object reply with result 1 means success, any other result shows the server's error text,
     * and an array reply is only printed.
     */
    public void onsubmitfeedbackResponse(RequestData requestDataobj) {
        Log.v("Response", "" + requestDataobj.responseData.toString());
        JsonUtils jsonUtilObj = new JsonUtils(requestDataobj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            JsonObject jsonObj = jsonUtilObj.getJsonObject();
            if (jsonObj.get("result").getAsInt() == 1) {
                String Msg = jsonObj.get("msg").getAsString();
                Log.v("Msg", "" + Msg);
                int result = jsonObj.get("result").getAsInt();
                Log.v("result  ", "" + result);
                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setMessage("Your query has been submitted successfully.");
                alert.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            // OK opens the bottom-navigation screen and then finishes the host
                            // activity, so Back does not lead to this form again.
                            public void onClick(DialogInterface dialog, int which) {
                                //navigate to main screen
                                Intent intent = new Intent(getContext(),BottomNavigationBarActivity.class);
                                startActivity(intent);
                                alert.dismiss();
                                getActivity().finish();
                            }
                        });
                alert.show();

            }
            else {
                // The server's error text is shown as-is, and OK only closes the dialog, leaving
                // the form filled for another try.
                String serverMessage = jsonObj.get("error").getAsString();
                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setMessage(serverMessage);
                alert.setButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alert.dismiss();
                            }
                        });
                alert.show();
            }
        } else if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Arr_gson) {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            System.out.println("!!!!response "+ jsonArr.toString());
        }
    }

}
