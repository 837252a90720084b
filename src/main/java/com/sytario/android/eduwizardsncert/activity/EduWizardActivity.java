/*
 * Runs the home screen, where the user picks a class tile (VI to X) or one of two test buttons and
 * is sent to the tests container, and which also handles a slide-out menu. onCreate reads the
 * saved login values and sends a one-time device registration when no registration answer is
 * stored yet. It also shows a verification dialogue when the stored mobile-verified flag is "0"
 * and the student ID is not in the local OTP table. onClick dispatches every registered view by
 * reference and repeats that same verification gate before most navigation. Service replies come
 * back through callback methods named by string (onGCMResponseReceived,
 * onAppAuthenticationResponceMethod), which store results in SharedPreferences or the local
 * database. The rest of the class holds SD-card key helpers: a background task that matches an
 * entered key against a key file, records the card's package ID, and offers online activation.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelperSD;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;
import com.sytario.android.eduwizardsncert.services.AppAuthenticationMethods;
import com.sytario.android.eduwizardsncert.services.GetGCMUserRegisteredMethods;
import com.sytario.android.eduwizardsncert.services.GetTotalCompletedTestForAllPackackages;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * One listener serves every clickable view, so each new button must be registered in onCreate and
 * given a branch in onClick; service replies arrive through the ParentActivity callbacks
 * overridden near the end of the class.
 */
public class EduWizardActivity extends ParentActivity implements View.OnClickListener {
	private ImageView mProfileButton;
	private ImageView mSdCardButton;
	private ImageView mInviteButton;
	private ImageView mNewsButton;
	private static final int HOME_ACTIVITY = 1;
	private static final int MY_PACKAGES = 2;
	private ImageView mDashboardButton;
	private ImageView mTestPackagesButton;
	private RelativeLayout mTestResultButton;
	private ImageView mPartnerCoursesButton;
	private ImageView mLoginButton;
	private ImageView mTransparentButton1;
	private ImageView mTransparentButton2;
	/**
	 * Static, so every onCreate reloads it and all instances share the latest load; onClick uses
	 * it when the menu is currently shown.
	 */
	static Animation animHide;
	private ImageView BookmarkButton;
	private AlertDialog mDialog;
	/**
	 * Read by loadSyncedTests and loadTests, which query it with "yes" and "no" respectively.
	 */
	static TestDBHelper myHelper;
	private ArrayList<StudentTestListTitlePOJO> mServiceResultList;
	/**
	 * Static and never cleared here, so both loaders append to whatever earlier calls left;
	 * calling loadTests twice lists each name twice.
	 */
	static ArrayList<String> packages = new ArrayList<String>();
    public static final int DOWNLOADS_FRAGMENT = 2;

	/**
	 * Sent as "frag_id" by every class tile and both test buttons, so the container opens its
	 * tests screen; the class is told apart only by the "class_name" extra.
	 */
	public static final int MY_TESTS_FRAGMENT = 3;
	
	/**
	 * Static: overwritten only when the launch intent has extras, so a launch without extras keeps
	 * the value left by an earlier instance; forwarded as "flag_section" to the container.
	 */
	public static String flag = "";
	public static String fragment_name = ""; 
	ArrayList<String> unSyncedpackages = new ArrayList<String>();
	/**
	 * Filled by onDataResponseFromService and never cleared, so each repeated response appends its
	 * IDs again.
	 */
	ArrayList<String> completedPackageID = new ArrayList<String>();
	
	String CellNo;
	/**
	 * The string "0", compared ignoring case, is what triggers the verification gate; logout sets
	 * it to "", so later clicks in this instance skip the gate.
	 */
	String IsMobileVerified;
	String LoginType;
	String SHOW_OFFER_KEY;
	/**
	 * Re-read in every onResume and used for the downloads check and StudentInfo, unlike userID,
	 * which is read once in onCreate and used for the OTP lookups and service calls.
	 */
	private String USER_ID;
	Typeface comingsoon;
	DatabaseHandler dbhandler;
	/**
	 * Created in onResume, which runs before any click, so the logout branch can always use it.
	 */
	SharedPreferences.Editor editor;
	RelativeLayout fabBgLayout;
	TextView loginText;
	RelativeLayout menu_ReferBtn;
	RelativeLayout menu_bookmarkBtn;
	RelativeLayout menu_dashboardBtn;
	RelativeLayout menu_downloadsBtn;
	RelativeLayout menu_feedback;
	RelativeLayout menu_help;
	RelativeLayout menu_inviteBtn;
	RelativeLayout menu_logoutBtn;
	RelativeLayout menu_myProfileBtn;
	RelativeLayout menu_myTestsBtn;
	RelativeLayout menu_newsBtn;
	RelativeLayout menu_packagesBtn;
	RelativeLayout menu_rate_us;
	RelativeLayout menu_reportsBtn;
	TextView title;
	String userID;
	/**
	 * Holds the result of the most recent OTP lookup loop: true once an entry equals userID, false
	 * after a non-matching entry.
	 */
	Boolean userFound;
	GetGCMUserRegisteredMethods getGCMuserRegisteredMethod = null;
	/**
	 * Both helpers take the name of a callback method on this activity as a string, so those
	 * methods must keep their exact names.
	 */
	AppAuthenticationMethods appAuthenticationMethods = null;

	Bundle bun_flag;	
	ImageView containermenubtn;
boolean isTouch;
	static Animation animShow;
	private RelativeLayout six,seven,eigth,ninth,tenth;
	private RelativeLayout mOnlineTestButton,mOfflineTestButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_screen);
        
        containermenubtn = (ImageView) findViewById(R.id.container_menu_btn);
        
        
        // Created before any click or callback can reach them; dbhandler is also used by the key
        // task and the activation callback.
        appAuthenticationMethods = new AppAuthenticationMethods();
		dbhandler = new DatabaseHandler(EduWizardActivity.this);
		getGCMuserRegisteredMethod = new GetGCMUserRegisteredMethods();

        containermenubtn.setOnClickListener(this);
       
   // Null when the activity is started without extras, such as from the downloads menu entry, in
   // which case the static flag values are left as they were.
   bun_flag = getIntent().getExtras();

	if (bun_flag != null) {
		flag = bun_flag.getString("flag_section");
        fragment_name = bun_flag.getString("Activity_name");
	} 
	
	  // Each preference falls back to "" when absent, so a fresh install has an empty userID and a
	  // non-"0" verified flag, and skips the gate below.
	  userID     = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_stuID_Key), "");
	  LoginType     = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_login_type), "");
	  IsMobileVerified  = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_is_mob_verify), "");
	  CellNo     = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_phno), "");
	  SHOW_OFFER_KEY    = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_show_Key), "");

	
	  Log.v("LoginType", ",,,,LoginType"+LoginType);
	  Log.v("IsMobileVerified", ",,,,IsMobileVerified"+IsMobileVerified);

	  // Gate for unverified mobiles: when the OTP table check returns false, the stored IDs are
	  // scanned for userID; when it returns true, the dialogue opens without a scan.
	  if(IsMobileVerified.equalsIgnoreCase("0")){
	
		  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
		  db1.open();
			
			boolean size = db1.checkstudentIdOTPDetailTableSize();

			if(!size){
		  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
		  
		  // The loop stops at the first match with userFound true, and each miss before it sets
		  // false; for entries ["a","b"] and userID "b" it sets false, then true, then breaks.
		  for(int i =0;i<stuOtpDetail.size();i++){
			  if(stuOtpDetail.get(i).equals(userID)){

				   userFound=true;
					break;
				  }
			else{
				  userFound=false;

			}
		  }
		
		  // No matching ID, so the dialogue activity is shown over the home screen with the same
		  // "type" extra used by every gate in this class.
		  if(!userFound){
			   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
			    intent.putExtra("type", "Facebook");
				startActivity(intent);
				  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			 
		  }
		 
	}
			else {
				
			
				   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
				    intent.putExtra("type", "Facebook");
					startActivity(intent);
					  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					
	
			}
	  }
	
		
	 // The preference file names come from the instance fields declared near the end of the class;
	 // field initializers run at construction, so they are set before onCreate.
	 String Device_id    = getSharedPreferences(GCM_DEVICE_ID, MODE_PRIVATE).getString("GCM_DEVICE_ID", "");
     String imei_id      = getSharedPreferences(DEVICE_IMEI_NO, MODE_PRIVATE).getString("DEVICE_IMEI_NO", "");
     String res_val      = getSharedPreferences(GCM_RESPONSE_VALUE, MODE_PRIVATE).getString("GCM_RESPONSE_VALUE", "");
		
	// Registration is sent only when nothing is stored; a stored "0" is logged as already
	// registered, any other stored value is logged as invalid, and neither case sends the request
	// again.
	if (res_val != null &&
			!res_val.equalsIgnoreCase("") &&
			res_val.length()>0) {
		
		if (res_val.equalsIgnoreCase("0")) {
			Log.v("already registered", "already registered" +res_val);
		}
		else
		{
			Log.v("invalid response", "invalid response" );
		}
		
		
	}
	else
	{
		 
	    // The last argument names onGCMResponseReceived by string; that method stores the reply so
	    // the next launch takes the branch above.
	    getGCMuserRegisteredMethod.init(EduWizardActivity.this, EduWizardActivity.this, userID, imei_id, Device_id, "onGCMResponseReceived");
	}
		// Starts empty on every create.
		mServiceResultList = new ArrayList<StudentTestListTitlePOJO>();

       
        title = (TextView) findViewById(R.id.container_title_tv);
        title.setText("Select a Class");

        
    	six = (RelativeLayout) findViewById(R.id.home_six_ncert);
    	seven = (RelativeLayout) findViewById(R.id.home_seven_ncert);
    	eigth = (RelativeLayout) findViewById(R.id.home_eigth_ncert);
    	ninth = (RelativeLayout) findViewById(R.id.home_nine_ncert);
    	tenth = (RelativeLayout) findViewById(R.id.home_ten_ncert);
		mOnlineTestButton = (RelativeLayout) findViewById(R.id.home_tests_btn);
		mOfflineTestButton = (RelativeLayout) findViewById(R.id.home_downloads_btn);


    	// Loaded on each create into the static fields used by the menu toggle.
    	animShow = AnimationUtils.loadAnimation( this, R.anim.showanim ); 
    	animHide = AnimationUtils.loadAnimation( this, R.anim.hideanim); 

		menu_myProfileBtn = (RelativeLayout) findViewById(R.id.menu_myProfileBtn);
		menu_newsBtn = (RelativeLayout) findViewById(R.id.menu_newsBtn);
		menu_downloadsBtn = (RelativeLayout) findViewById(R.id.menu_downloadsBtn);
		menu_bookmarkBtn = (RelativeLayout) findViewById(R.id.menu_bookmarkBtn);
		menu_inviteBtn = (RelativeLayout) findViewById(R.id.menu_inviteBtn);
		menu_ReferBtn = (RelativeLayout) findViewById(R.id.menu_ReferBtn);
		menu_feedback = (RelativeLayout) findViewById(R.id.menu_feedback);
		menu_help = (RelativeLayout) findViewById(R.id.menu_help);
		menu_rate_us = (RelativeLayout) findViewById(R.id.menu_rate_us);
		menu_logoutBtn = (RelativeLayout) findViewById(R.id.menu_logoutBtn);
		mDashboardButton = (ImageView) findViewById(R.id.menu_dashboard_btn);
		// Eleven views share this listener; each id must exist in home_screen, since findViewById
		// would return null and the setOnClickListener call would throw.
		for (View row : new View[]{menu_myProfileBtn, menu_newsBtn, menu_downloadsBtn, menu_bookmarkBtn, menu_inviteBtn, menu_ReferBtn,
				menu_feedback, menu_help, menu_rate_us, menu_logoutBtn, mDashboardButton})
			row.setOnClickListener(this);

    	six.setOnClickListener(this);
    	seven.setOnClickListener(this);

    	eigth.setOnClickListener(this);
    	ninth.setOnClickListener(this);
    	tenth.setOnClickListener(this);
    	mOnlineTestButton.setOnClickListener(this);
    	mOfflineTestButton.setOnClickListener(this);
    }
	
	private void sendSMS(String phoneNumber, String message) {
    }

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences mPref = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
		USER_ID = mPref.getString(getResources().getString(R.string.Pref_stuID_Key), "");
		// Fresh editor bound to the same preference file; the logout branch writes through it.
		editor = mPref.edit();
		
		// Publishes the current student ID for other screens that read StudentInfo.
		StudentInfo.setUSER_ID(USER_ID);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

    public String getId(){
        return "";
    }

	private void showDialog(){
		
	}

	/*
	 * Enabling and disabling the elements of the Menu panel
	 */
	public static void enableDisableViewGroup(ViewGroup viewGroup, boolean enabled) {
	    // Walks depth-first, enabling or disabling every descendant; the group passed in is not
	    // itself toggled. For a menu holding a row with two children, the row and both children
	    // change.
	    int childCount = viewGroup.getChildCount();
	    for (int i = 0; i < childCount; i++) {
	    	 View view = viewGroup.getChildAt(i);
	        view.setEnabled(enabled);
	        if (view instanceof ViewGroup) {
	            enableDisableViewGroup((ViewGroup) view, enabled);
	        }
	    }
	}

	/**
	 * Each branch is a separate if comparing v by reference, so a click runs every branch whose
	 * field is the same object as the clicked view.
	 */
	@Override
	public void onClick(View v) {
		
		// Asks for the completed-test totals of all packages, using the student ID read in
		// onCreate.
		if(v==mDashboardButton){
			GetTotalCompletedTestForAllPackackages getTotalCompletedTestForAllPackackages = new GetTotalCompletedTestForAllPackackages();
			getTotalCompletedTestForAllPackackages.init(EduWizardActivity.this, this, userID);
			}
		
		// startAnimation does not change visibility, so both isShown reads see the same state: a
		// visible menu gets the hide animation and GONE, a hidden one the show animation and
		// VISIBLE.
		if (v==containermenubtn) {
			View menu = findViewById(R.id.home_menu);
			menu.startAnimation(menu.isShown() ? animHide : animShow);
			menu.setVisibility(menu.isShown() ? View.GONE : View.VISIBLE);
		}
		
	
		if(v==mOnlineTestButton){
			// Same gate as onCreate, except that a found user continues on to the tests; a missing
			// user or a true table check only shows the dialogue.
			if(IsMobileVerified.equalsIgnoreCase("0")){
				
				  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
				  db1.open();
					
					boolean size = db1.checkstudentIdOTPDetailTableSize();

					if(!size){
				  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
				  
				  for(int i =0;i<stuOtpDetail.size();i++){
					  if(stuOtpDetail.get(i).equals(userID)){

						   userFound=true;
							break;

						  }
					else{
						  userFound=false;

					}
				  }
				
				  if(!userFound){
					   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
				  }
				  else{
					  
					  // The online button opens the tests container with class_name "eleven".
					  String classname = "eleven";
						  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
							
							// frag_id 3 selects the tests screen; flag_section carries whatever
							// static flag value the launch intent set.
							i.putExtra("frag_id", MY_TESTS_FRAGMENT);
							i.putExtra("flag_section", flag);
							i.putExtra("class_name", classname);
	                         startActivity(i);
							overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	            }
		  }
					else { 
			  
					    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						
		
				}
			}
			
		
			else{
			      // Verified users skip the OTP lookup and go straight to the "eleven" tests.
			      String classname = "eleven";

			  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
				
				i.putExtra("frag_id", MY_TESTS_FRAGMENT);
				i.putExtra("flag_section", flag);
				i.putExtra("class_name", classname);
                 startActivity(i);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
				
		}
		// The offline button follows the same gate and extras as the online one, with class_name
		// "twelve".
		if(v==mOfflineTestButton){
			
			if(IsMobileVerified.equalsIgnoreCase("0")){
				
				  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
				  db1.open();
					
					boolean size = db1.checkstudentIdOTPDetailTableSize();

					if(!size){
				  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
				  
				  for(int i =0;i<stuOtpDetail.size();i++){
					  if(stuOtpDetail.get(i).equals(userID)){

						   userFound=true;
							break;

						  }
					else{
						  userFound=false;

					}
				  }
				
				  if(!userFound){
					   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
				  }
			
				  else{
					  
					  
					  // The only difference from the online branch is this class name.
					  String classname = "twelve";

					  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
						
						i.putExtra("frag_id", MY_TESTS_FRAGMENT);
						i.putExtra("flag_section", flag);
						i.putExtra("class_name", classname);
		                 startActivity(i);
						overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	            }
		  }
					else { 
			  
					    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						
		
				}
			}
			
		
			else{
				
				 String classname = "twelve";

				  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
					
					i.putExtra("frag_id", MY_TESTS_FRAGMENT);
					i.putExtra("flag_section", flag);
					i.putExtra("class_name", classname);
	                 startActivity(i);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
				

		}
		// Class VI tile: same gate and extras, with class_name "CLASS VI".
		if(v==six) {

			  if(IsMobileVerified.equalsIgnoreCase("0")){
					
					  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
					  db1.open();
						
						boolean size = db1.checkstudentIdOTPDetailTableSize();

						if(!size){
					  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
					  
					  for(int i =0;i<stuOtpDetail.size();i++){
						  if(stuOtpDetail.get(i).equals(userID)){

							   userFound=true;
								break;

							  }
						else{
							  userFound=false;
	
						}
					  }
					
					  if(!userFound){
						   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
						    intent.putExtra("type", "Facebook");
							startActivity(intent);
							  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						 
					  }
					  else{
						  
						  
						  // Only reached when the stored OTP IDs include userID.
						  String classname = "CLASS VI";
						 
								
								  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
									
									i.putExtra("frag_id", MY_TESTS_FRAGMENT);
									i.putExtra("flag_section", flag);
									i.putExtra("class_name", classname);
					                 startActivity(i);
									overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						 
	            }
			  }
						else { 

							    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
							    intent.putExtra("type", "Facebook");
								startActivity(intent);
								  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
								
			
					}
				}
				
			
				else{
					
					// Verified users open the class directly.
					String classname = "CLASS VI";
					
					  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
						
						i.putExtra("frag_id", MY_TESTS_FRAGMENT);
						i.putExtra("flag_section", flag);
						i.putExtra("class_name", classname);
		                 startActivity(i);
						overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				}
			
			
			
		}	

		// Class VII tile, identical flow with "CLASS VII".
		if(v==seven) {
			
			  if(IsMobileVerified.equalsIgnoreCase("0")){
					
					  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
					  db1.open();
						
						boolean size = db1.checkstudentIdOTPDetailTableSize();

						if(!size){
					  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
					  
					  for(int i =0;i<stuOtpDetail.size();i++){
						  if(stuOtpDetail.get(i).equals(userID)){

							   userFound=true;
								break;

							  }
						else{
							  userFound=false;
	
						}
					  }
					
					  if(!userFound){
						   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
						    intent.putExtra("type", "Facebook");
							startActivity(intent);
							  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						 
					  }
					  else{
						  
						  
						  String classname = "CLASS VII";
						 
								
								  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
									
									i.putExtra("frag_id", MY_TESTS_FRAGMENT);
									i.putExtra("flag_section", flag);
									i.putExtra("class_name", classname);
					                 startActivity(i);
									overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						 
	            }
			  }
						else { 

							    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
							    intent.putExtra("type", "Facebook");
								startActivity(intent);
								  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
								
			
					}
				}
				
			
				else{
					
					String classname = "CLASS VII";
					
					  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
						
						i.putExtra("frag_id", MY_TESTS_FRAGMENT);
						i.putExtra("flag_section", flag);
						i.putExtra("class_name", classname);
		                 startActivity(i);
						overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				}
			
			
		}
		// Class VIII tile, identical flow with "CLASS VIII".
		if(v==eigth) {
			
			if(IsMobileVerified.equalsIgnoreCase("0")){
				
				  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
				  db1.open();
					
					boolean size = db1.checkstudentIdOTPDetailTableSize();

					if(!size){
				  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
				  
				  for(int i =0;i<stuOtpDetail.size();i++){
					  if(stuOtpDetail.get(i).equals(userID)){

						   userFound=true;
							break;

						  }
					else{
						  userFound=false;
 
					}
				  }
				
				  if(!userFound){
					   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
				  }
				  else{
					  
					  
					  String classname = "CLASS VIII";
					 
							
							  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
								
								i.putExtra("frag_id", MY_TESTS_FRAGMENT);
								i.putExtra("flag_section", flag);
								i.putExtra("class_name", classname);
				                 startActivity(i);
								overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
            }
		  }
					else { 

						    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
						    intent.putExtra("type", "Facebook");
							startActivity(intent);
							  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
							
		
				}
			}
			
		
			else{
				
				String classname = "CLASS VIII";
				
				
				  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
					
					i.putExtra("frag_id", MY_TESTS_FRAGMENT);
					i.putExtra("flag_section", flag);
					i.putExtra("class_name", classname);
	                 startActivity(i);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
			

			
		}
		// Class IX tile, identical flow with "CLASS IX".
		if(v==ninth) {
			
			if(IsMobileVerified.equalsIgnoreCase("0")){
				
				  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
				  db1.open();
					
					boolean size = db1.checkstudentIdOTPDetailTableSize();

					if(!size){
				  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
				  
				  for(int i =0;i<stuOtpDetail.size();i++){
					  if(stuOtpDetail.get(i).equals(userID)){

						   userFound=true;
							break;

						  }
					else{
						  userFound=false;

					}
				  }
				
				  if(!userFound){
					   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
				  }
				  else{
					  
					  
					  String classname = "CLASS IX";

						  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
							
							i.putExtra("frag_id", MY_TESTS_FRAGMENT);
							i.putExtra("flag_section", flag);
							i.putExtra("class_name", classname);
			                 startActivity(i);
							overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		  }
					else { 
					    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
						
		
				}
			}
			
		
			else{
				
				String classname = "CLASS IX";
				
				  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
					
					i.putExtra("frag_id", MY_TESTS_FRAGMENT);
					i.putExtra("flag_section", flag);
					i.putExtra("class_name", classname);
	                 startActivity(i);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		
		}
			
		// Class X tile, identical flow with "CLASS X".
		if(v==tenth) {
			if(IsMobileVerified.equalsIgnoreCase("0")){
				
				  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
				  db1.open();
					
					boolean size = db1.checkstudentIdOTPDetailTableSize();

					if(!size){
				  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
				  
				  for(int i =0;i<stuOtpDetail.size();i++){
					  if(stuOtpDetail.get(i).equals(userID)){

						   userFound=true;
							break;

						  }
					else{
						  userFound=false;

					}
				  }
				
				  if(!userFound){
					   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
				  }
				  else{
					  
					  String classname = "CLASS X";

							
							  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
								
								i.putExtra("frag_id", MY_TESTS_FRAGMENT);
								i.putExtra("flag_section", flag);
								i.putExtra("class_name", classname);
				                 startActivity(i);
								overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
	            }
			  }
						else { 
				    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
				    intent.putExtra("type", "Facebook");
					startActivity(intent);
					  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					
	
			}
		}
			

		
			else{
				String classname = "CLASS X";

				
				  Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
					
					i.putExtra("frag_id", MY_TESTS_FRAGMENT);
					i.putExtra("flag_section", flag);
					i.putExtra("class_name", classname);
	                 startActivity(i);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}
		
		
		}
		
		// Both login types take the same steps: clear the stored student ID, blank the in-memory
		// copies, and open LoginContainer with frag_id 8.
		if (v==menu_logoutBtn) {
 			
 			if (LoginType.equalsIgnoreCase("LoginFromFB")) {
 	 			
 	 			Intent intent = new Intent(EduWizardActivity.this, LoginContainer.class); 
 				intent.putExtra("frag_id", 8);
 				// The old LoginType is put into the intent here, before the field is blanked a few
 				// lines down, so the login screen still receives it.
 				intent.putExtra("LoginType", LoginType);

 				// commit writes synchronously, so the cleared ID is stored before the login screen
 				// starts and reads preferences.
 				editor.putString(getResources().getString(R.string.Pref_stuID_Key),"");
 				editor.commit();
 				
 				USER_ID = "";
 				LoginType = "";

 				IsMobileVerified ="";
 				CellNo = "";
 				
 				startActivity(intent);
 
 			}else
 			{
 				
 				Intent intent = new Intent(EduWizardActivity.this, LoginContainer.class); 
 				intent.putExtra("frag_id", 8);
 				intent.putExtra("LoginType", LoginType);

 				editor.putString(getResources().getString(R.string.Pref_stuID_Key),"");
 				editor.commit();
 				 
 				USER_ID = "";
 				LoginType = "";

 				IsMobileVerified ="";
 				CellNo = "";
  				
 				startActivity(intent);
 			}
 			
 			
 		}
		if(v==mTestPackagesButton){
		}
		
		if(v==mTestResultButton){
		}
		
		// frag_id 0 with Activity_name "profile" opens the profile screen in the container.
		if(v==menu_myProfileBtn){
				Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
				i.putExtra("frag_id", 0);
				i.putExtra("Activity_name", "profile");
				startActivity(i);
				
			
		}
		
		if(v== menu_rate_us){
			dialogue1 dd = new dialogue1(EduWizardActivity.this);
			// Not cancelable, so back or an outside tap cannot dismiss it; only the dialog's own
			// controls close it.
			dd.setCancelable(false);
			dd.show();
		
	}

		if(v==menu_feedback){
			
			// Help and feedback share one activity, which receives the bundle key "feedback" set
			// to "feedback" here and to "help" in the next branch.
			Intent intent = new Intent(EduWizardActivity.this, helpandfeedbackActivity.class); 
			Bundle b = new Bundle();
			b.putString("feedback", "feedback");
			intent.putExtras(b);
			startActivity(intent);
			
		}
		
		if(v== menu_help){
			
			Intent intent = new Intent(EduWizardActivity.this, helpandfeedbackActivity.class); 
			Bundle b = new Bundle();
			b.putString("feedback", "help");
			intent.putExtras(b);
			startActivity(intent);
			
		}
		
		
		
		if(v==menu_newsBtn){
			
			// Checking the NetWork connection.
			
			ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active, so both checks are
			// needed before opening the news screen.
			NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isConnected())
			{
				
				Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
				i.putExtra("frag_id", 5);
				i.putExtra("Activity_name", "news");
				startActivity(i);

			}

			else
			{
				// Without a connection, an OK dialog is shown and no screen is opened.
				AlertDialog alertDialog = new AlertDialog.Builder(
						EduWizardActivity.this).create();

				// Setting Dialog Title
				alertDialog.setTitle("No Network");

				// Setting Dialog Message
				alertDialog
						.setMessage("Network Error !!!");

				// Setting OK Button
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.cancel();
					}
				});

				// Showing Alert Message
				alertDialog.show();

			}

			
		}

		if(v== menu_downloadsBtn){
			
			 
				// An empty USER_ID, as after logout or before any login, sends the user to
				// LoginContainer's frag_id 8; otherwise a new instance of this home screen is
				// started.
				if(USER_ID.length() == 0)
				{
					Intent intent = new Intent(EduWizardActivity.this, LoginContainer.class); 
					intent.putExtra("frag_id", 8);
			    
					startActivity(intent);
				}
				
				else
				{
				       Intent intent = new Intent(EduWizardActivity.this, EduWizardActivity.class);
				   
				       startActivity(intent);
					
				}
				
			}
		
		if (v==menu_bookmarkBtn) {
			
			// frag_id 10 with Activity_name "bookmark".
			Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
			i.putExtra("frag_id", 10);
			i.putExtra("Activity_name", "bookmark");
			startActivity(i);
			
		}
		
		if (v==menu_inviteBtn) {

			// frag_id 7 with Activity_name "invite".
			Intent i = new Intent(EduWizardActivity.this, EduwizardsContainerV1.class);
			i.putExtra("frag_id", 7);
			i.putExtra("Activity_name", "invite");
			startActivity(i);
			
		}
		
		if(v== menu_ReferBtn){

// Same verification gate as the class tiles; a found or verified user reaches
// InviteAndEarnFragment, which is started as an activity class.
if(IsMobileVerified.equalsIgnoreCase("0")){
				
				  DatabaseHandler db1= new DatabaseHandler(EduWizardActivity.this);
				  db1.open();
					
					boolean size = db1.checkstudentIdOTPDetailTableSize();

					if(!size){
				  ArrayList<String> stuOtpDetail = db1.getstudentIdOTPDetail();
				  
				  for(int i =0;i<stuOtpDetail.size();i++){
					  if(stuOtpDetail.get(i).equals(userID)){

						   userFound=true;
							break;

						  }
					else{
						  userFound=false;

					}
				  }
				
				  if(!userFound){
					   Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
					    intent.putExtra("type", "Facebook");
						startActivity(intent);
						  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					 
				  }
				  else{
			
			Intent intent = new Intent(EduWizardActivity.this, InviteAndEarnFragment.class); 
			startActivity(intent);
	            }
			  }
						else { 
			
				    Intent intent = new Intent(EduWizardActivity.this, dialogue.class); 
				    intent.putExtra("type", "Facebook");
					startActivity(intent);
					  overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					
	
			}
		}
		else{		
			
			Intent intent = new Intent(EduWizardActivity.this, InviteAndEarnFragment.class); 
			startActivity(intent);

		}
			}
	}
	
	/**
	 * Walks every row and keeps overwriting id, so the last row's packages_id is returned; rows
	 * "p1" then "p2" give "p2", and an empty cursor gives "".
	 */
	private String getPackageIdFromSDcard() {
		PackageDbHelperSD h = new PackageDbHelperSD(EduWizardActivity.this);
		h.open();
		Cursor c = h.getPackageslist();
		String id = "";

		if (c != null) {
			c.moveToFirst();
			
			while (c.isAfterLast() == false) {
				id = c.getString(c.getColumnIndex("packages_id"));
				c.moveToNext();

			}
		}
		// The cursor is closed before the helper that produced it.
		c.close();
		h.close();
		return id;

	}


	/**
	 * Base64.DEFAULT wraps output and ends it with a line break, and getBytes uses the platform
	 * charset, so the result can differ from a NO_WRAP encoding of the same key.
	 */
	private String encriptKey(String key) {
		Log.i("MY KEY", "encoding key");
		String encodedString = Base64.encodeToString(key.getBytes(), Base64.DEFAULT);

		return encodedString;
	}

	

	
	/**
	 * Reads CD.key from the SD path one line at a time, decodes each line from Base64 as UTF-8,
	 * and returns the first decoded line that contains the entered key as a substring; returns ""
	 * when no line matches or the file cannot be opened or read.
	 */
	private String authenticateKey(String enteredKey) {


		FileReader file;
		try {
			file = new FileReader(FragmentUtils.getSdcardPath(this)+"/CD.key");

			BufferedReader br = new BufferedReader(file);
			while (true) {
				String scan = br.readLine();
				if (scan == null)
					break;

				// Each line is treated as one complete Base64 record.
				byte[] data = Base64.decode(scan, Base64.DEFAULT);
				String text = "";
				try {
					text = new String(data, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Substring match, so an entered key "AB12" matches a decoded line "X-AB12-Y", and
				// the whole decoded line is returned.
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
	 * Same test as the news branch: true only when an active network exists and reports connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	String blank = "";
	/**
	 * These values are SharedPreferences file names; the key inside each is the upper-case
	 * literal, so the file "gcm_response_value" holds the key "GCM_RESPONSE_VALUE".
	 */
	public String GCM_DEVICE_ID = "device_id";
	public String DEVICE_IMEI_NO = "imei_id";
	public String GCM_RESPONSE_VALUE = "gcm_response_value";






	/**
	 * Runs the key-file scan off the main thread; the progress dialog blocks input until
	 * onPostExecute handles the result on the main thread.
	 */
	private class ReadDataFromKeysFile extends AsyncTask<String, String, String> {

		ProgressDialog _dialog;
		String enteredKey = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			_dialog = new ProgressDialog(EduWizardActivity.this);
			_dialog.setMessage("Loading");
			_dialog.setIndeterminate(false);
			// Non-cancelable, so the user waits for the scan to finish.
			_dialog.setCancelable(false);
			_dialog.show();

		}

		@Override
		protected String doInBackground(String... params) {
			// Kept in a field so onPostExecute and the Activate button can reuse the key after the
			// background step ends.
			enteredKey = params[0];
			String data = authenticateKey(params[0]);
			return data;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A non-empty result means authenticateKey found a line containing the key.
			if(result.length() != 0){

				_dialog.dismiss();
				Toast.makeText(EduWizardActivity.this,
						"Key Matched !!",
						Toast.LENGTH_SHORT).show();
				dbhandler.open();
				// Records the SD card's package ID with the entered key in the local database
				// before any online activation; the third value is stored as "".
				dbhandler.insertAuthnticatedPackageId(getPackageIdFromSDcard(), enteredKey, "");
				dbhandler.close();
				// Online activation is offered only when a connection exists; offline, the key
				// stays recorded locally and the key dialog is closed.
				if(isNetworkAvailable()){
					final AlertDialog alertDialog = new AlertDialog.Builder(EduWizardActivity.this).create();

					alertDialog.setMessage("Your Key is verified successfully. Click on Activate button to activate the SD Card.");
					alertDialog.setButton("Activate", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.d("IS NETWORK Availble", "ON ASYN");
							alertDialog.dismiss();

							// Passes the callback name as a string; it must match
							// onAppAuthenticationResponceMethod exactly.
							appAuthenticationMethods.init(EduWizardActivity.this,EduWizardActivity.this, enteredKey, "onAppAuthenticationResponceMethod");


						}
					});
					mDialog.dismiss();
					alertDialog.show();

				}else{
					mDialog.dismiss();

				}
			}else{

				// No match: the key dialog stays open so the user can retry.
				Toast.makeText(EduWizardActivity.this,
						"Your Key is Invalid. Please retry.",
						Toast.LENGTH_SHORT).show();
				_dialog.dismiss();
			}
		}
	}



	private void isSdcardAuthenticated(){
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity is not finished; a home-category intent moves the
		// task to the background and the screen stays intact for the next return.
		Log.i("HA", "Finishing");
		// Send the app to the background by showing the home screen
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Starts the given class with no extras.
	 */
	private void launchActivity(Class<?> className) {
		Intent i = new Intent(this, className);	
		startActivity(i);
	}

	/**
	 * Queries records with "yes" and appends test_name only where status equals "c" exactly, so
	 * "C" is not counted.
	 */
	private void loadSyncedTests(){
		Cursor c = myHelper.getTestRecordList("yes");

		if (c.getCount() > 0) {
			c.moveToFirst();


			while (c.isAfterLast() == false) {
				String status = c.getString(c.getColumnIndex("status"));
				String testname = c.getString(c.getColumnIndex("test_name"));

				if(status.equals("c")){
					packages.add(testname);
				}

				c.moveToNext();
			}

			c.close();
		}

	}

	/**
	 * Appends the test_name of every "no" record to the shared list and prints the resulting size
	 * to standard error.
	 */
	static void loadTests(){


		Cursor c = myHelper.getTestRecordList("no");

		int columnNumber = c.getColumnCount();
		int counter = 0;
		if (c != null) {
			c.moveToFirst();
			int size = c.getPosition();


			while (c.isAfterLast() == false) {
				String testname = c.getString(c.getColumnIndex("test_name"));
				packages.add(testname);
				columnNumber = counter;
				counter ++;
				c.moveToNext();
			}

			c.close();
		}
		System.err.println("Package Size:"+packages.size());

	}




	@Override
	public void onErrorServiceCallback(RequestData requestDataObj) {
	}


	public void alert(String msg) {}

	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);

	    }

	/**
	 * Parses the reply as a JSON array and reads each element's Package_id as a string, skipping
	 * "-" (compared ignoring case); [{"Package_id":"12"},{"Package_id":"-"}] adds only "12".
	 */
	@Override
	public void onDataResponseFromService(RequestData requestDataObj) {
		
		 JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
		 
		 JsonArray jsonArr = jsonUtilObj.getJsonArray();
		 
		 for(int i =0;i<jsonArr.size();i++)
		 {
			 String package_id = jsonArr.get(i).getAsJsonObject().get("Package_id").getAsString();
			
			 if(!package_id.equalsIgnoreCase("-")){
				 completedPackageID.add(package_id);
			 }
		 }
		 
		if(completedPackageID.size()!=0){
			
		}
		}



	/** The SD-card activation's answer, handled as the log-in screen's menu handles it. */
	public void onAppAuthenticationResponceMethod(RequestData requestDataObj) {
		// Passes the package ID read from the SD database at the time the reply arrives, together
		// with this activity's key dialog and the reply.
		LoginContainer.onActivation(this, dbhandler, getPackageIdFromSDcard(), mDialog, requestDataObj);
	}

	/**
	 * Stores the raw reply text under GCM_RESPONSE_VALUE; on the next onCreate a non-empty stored
	 * value skips registration, and "0" is logged as already registered.
	 */
	public void onGCMResponseReceived(RequestData requestDataobj) {
		System.err.println("hello "+ requestDataobj.responseData.toString());
		
		  SharedPreferences sharedpreferences2 = getSharedPreferences(GCM_RESPONSE_VALUE, Context.MODE_PRIVATE);
		  String res_value = requestDataobj.responseData.toString();
		  SharedPreferences.Editor editor = sharedpreferences2.edit();
		           editor.putString("GCM_RESPONSE_VALUE",res_value);
		  // commit writes synchronously, so the stored value is in place before this callback
		  // returns.
		  editor.commit();
		  
		  Log.v(GCM_RESPONSE_VALUE, "shared pref saved "+ res_value);
	}
 }
