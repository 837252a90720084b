/*
 * Shows up to 25 downloaded package names as tappable rows, and a tap replaces the current
 * activity with either the container screen or the offline test screen. init copies launch values
 * from a Bundle into static fields and stores the package list and a number as the fragment's
 * arguments. onCreate reads those two back and builds a device or SD-card package helper, and
 * onCreateView fills the rows. The static fields are shared by every instance, so the latest init
 * call sets the subject, package code and screen mode that both the icon choice and the click
 * handling read.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.EduwizardsContainerV1;
import com.sytario.android.eduwizardsncert.activity.OfflineQuestionActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelperSD;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;

import java.util.ArrayList;

public class DownloadsFragment extends Fragment {

	/**
	 * Copy of the val number given to init, read back from the arguments in onCreate.
	 */
	int fragVal;
	/**
	 * Package names, one per row, where slot k of each view array belongs to get(k). The field is
	 * static, so whichever list init or onCreate stored last is the one every instance's rows and
	 * click handlers read. It must hold at most 25 names, the number of row slots.
	 */
	static ArrayList<String> mpackages = new ArrayList<String>();
	/**
	 * Read from the "isSDCARD" key in init, where Bundle.getBoolean gives false if the key is
	 * absent. It decides which package helper onCreate builds.
	 */
	static boolean isSDCARD = false;
	/**
	 * Launch values copied out of the bundle by init. They are static, so all instances share them
	 * and each init call replaces them. subject_name has equalsIgnoreCase called on it when rows
	 * are built and tapped, so it must be non-null by then. downloaded starts as "no", but init
	 * overwrites it with whatever the bundle holds, which may be null.
	 */
	static String section_code, Activity_name, class_name,
			subject_name, downloaded = "no",info;
	/**
	 * Screen mode. When null, a row tap reopens the container; any other value makes a tap open
	 * the offline test. The values "showScreenQuestion" and "show_question_screen", in any letter
	 * case, also pick the play icon for listed subjects.
	 */
	static String show_question_screen;
	/**
	 * onCreateView declares locals with several of these names, which shadow the fields, so the
	 * lookups there do not fill these fields.
	 */
	TextView tv11, tv12, tv13, tv21, tv22, tv23, tv31, tv32, tv33, tv41, tv42, tv43;
	ImageView iv11, iv12, iv13, iv21, iv22, iv23, iv31, iv32, iv33, iv41, iv42, iv43;
	/**
	 * onCreate sets at most one of these two helpers. Neither is set in SD mode when
	 * FragmentUtils.getSdCardState() returns false, and the click handler builds the device helper
	 * itself if it is still null.
	 */
	PackageDbHelper dbHelper;
	PackageDbHelperSD dbHelperSD;
	/**
	 * Icon per row, with the same index as the row and label arrays built in onCreateView.
	 */
	ImageView[] d_icon = new ImageView[25];

	/**
	 * Static factory that moves the launch values out of bundle into the static fields, then makes
	 * that same bundle object the new fragment's arguments. bundle must be non-null, since
	 * getBoolean is called on it directly.
	 */
	public static DownloadsFragment init(int val, ArrayList<String> packages,
			Bundle bundle) {

		DownloadsFragment truitonFrag = new DownloadsFragment();
		// The list reference itself is stored, so later changes the caller makes to packages show
		// up in the rows.
		mpackages = packages;
		// args is only another name for bundle. The "val" and "pkgs_key" keys added below
		// therefore also appear in the caller's bundle.
		Bundle args = bundle;
		isSDCARD = args.getBoolean("isSDCARD");
		// Each getString below gives null for a missing key. A missing "subject_name" leaves
		// subject_name null for the equalsIgnoreCase checks in onCreateView.
		section_code = bundle.getString("package_code");
		Activity_name = bundle.getString("Activity_name");
		class_name = bundle.getString("class_name");
		subject_name = bundle.getString("subject_name");
		downloaded = bundle.getString("downloaded");
		info = bundle.getString("information");
		show_question_screen = bundle.getString("show_question_screen");
		System.out.println("isSDCARD=" + isSDCARD);
		args.putInt("val", val);
		args.putStringArrayList("pkgs_key", mpackages);
		// The arguments are set on a fresh instance before any transaction can attach it, which
		// setArguments requires.
		truitonFrag.setArguments(args);
		return truitonFrag;
	}

	/**
	 * Runs before onCreateView. It restores val and the package list from the arguments, which the
	 * framework keeps when it recreates the fragment, and then builds the helper for the chosen
	 * storage.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			fragVal = getArguments().getInt("val");
			// Only "val" and "pkgs_key" are read back here. The other launch values stay in the
			// static fields that init set.
			mpackages = getArguments().getStringArrayList("pkgs_key");

		}

		// In SD mode nothing is built when the card check fails, so both helpers stay null.
		if (isSDCARD == true) {

			if (FragmentUtils.getSdCardState()) {
				dbHelperSD = new PackageDbHelperSD(getActivity());
			}
		} else {
			dbHelper = new PackageDbHelper(getActivity());
		}

	};

	/**
	 * Builds the list screen. It looks up all 25 rows, labels and icons by id, hides them all, and
	 * then for each package shows and fills one row and attaches its tap handler.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.my_tests_fragment, container, false);

		// Rows r1 to r25 go into slots 0 to 24 of the r array below, and each row is the tap
		// target for its package.
		RelativeLayout r1 = (RelativeLayout) rootView.findViewById(R.id.r1);
		RelativeLayout r2 = (RelativeLayout) rootView.findViewById(R.id.r2);
		RelativeLayout r3 = (RelativeLayout) rootView.findViewById(R.id.r3);
		RelativeLayout r4 = (RelativeLayout) rootView.findViewById(R.id.r4);
		RelativeLayout r5 = (RelativeLayout) rootView.findViewById(R.id.r5);
		RelativeLayout r6 = (RelativeLayout) rootView.findViewById(R.id.r6);
		RelativeLayout r7 = (RelativeLayout) rootView.findViewById(R.id.r7);
		RelativeLayout r8 = (RelativeLayout) rootView.findViewById(R.id.r8);
		RelativeLayout r9 = (RelativeLayout) rootView.findViewById(R.id.r9);
		RelativeLayout r10 = (RelativeLayout) rootView.findViewById(R.id.r10);
		RelativeLayout r11 = (RelativeLayout) rootView.findViewById(R.id.r11);
		RelativeLayout r12 = (RelativeLayout) rootView.findViewById(R.id.r12);
		RelativeLayout r13 = (RelativeLayout) rootView.findViewById(R.id.r13);
		RelativeLayout r14 = (RelativeLayout) rootView.findViewById(R.id.r14);
		RelativeLayout r15 = (RelativeLayout) rootView.findViewById(R.id.r15);
		RelativeLayout r16 = (RelativeLayout) rootView.findViewById(R.id.r16);
		RelativeLayout r17 = (RelativeLayout) rootView.findViewById(R.id.r17);
		RelativeLayout r18 = (RelativeLayout) rootView.findViewById(R.id.r18);
		RelativeLayout r19 = (RelativeLayout) rootView.findViewById(R.id.r19);
		RelativeLayout r20 = (RelativeLayout) rootView.findViewById(R.id.r20);
		RelativeLayout r21 = (RelativeLayout) rootView.findViewById(R.id.r21);
		RelativeLayout r22 = (RelativeLayout) rootView.findViewById(R.id.r22);
		RelativeLayout r23 = (RelativeLayout) rootView.findViewById(R.id.r23);
		RelativeLayout r24 = (RelativeLayout) rootView.findViewById(R.id.r24);
		RelativeLayout r25 = (RelativeLayout) rootView.findViewById(R.id.r25);
		ImageView iv22 = (ImageView) rootView.findViewById(R.id.tlr_22);
		ImageView iv32 = (ImageView) rootView.findViewById(R.id.tlr_32);
		ImageView iv42 = (ImageView) rootView.findViewById(R.id.tlr_42);
		ImageView iv52 = (ImageView) rootView.findViewById(R.id.tlr_52);
		ImageView iv62 = (ImageView) rootView.findViewById(R.id.tlr_62);
		ImageView iv72 = (ImageView) rootView.findViewById(R.id.tlr_72);

		ImageView iv82 = (ImageView) rootView.findViewById(R.id.tlr_82);
		ImageView iv92 = (ImageView) rootView.findViewById(R.id.tlr_92);
		ImageView iv102 = (ImageView) rootView.findViewById(R.id.tlr_102);

		ImageView iv112 = (ImageView) rootView.findViewById(R.id.tlr_112);
		ImageView iv122 = (ImageView) rootView.findViewById(R.id.tlr_122);
		// The thirteenth image comes from the iv_img id rather than from a tlr_ id like its
		// neighbours.
		ImageView iv132 = (ImageView) rootView.findViewById(R.id.iv_img);
		ImageView iv142 = (ImageView) rootView.findViewById(R.id.tlr_142);

		ImageView iv152 = (ImageView) rootView.findViewById(R.id.tlr_152);
		ImageView iv162 = (ImageView) rootView.findViewById(R.id.tlr_162);
		ImageView iv172 = (ImageView) rootView.findViewById(R.id.tlr_172);

		ImageView iv182 = (ImageView) rootView.findViewById(R.id.tlr_182);
		ImageView iv192 = (ImageView) rootView.findViewById(R.id.tlr_192);
		ImageView iv202 = (ImageView) rootView.findViewById(R.id.tlr_202);
		ImageView iv212 = (ImageView) rootView.findViewById(R.id.tlr_212);

		ImageView iv222 = (ImageView) rootView.findViewById(R.id.tlr_222);
		ImageView iv232 = (ImageView) rootView.findViewById(R.id.tlr_232);
		ImageView iv242 = (ImageView) rootView.findViewById(R.id.tlr_242);
		ImageView iv252 = (ImageView) rootView.findViewById(R.id.tlr_252);

		TextView tv1 = (TextView) rootView.findViewById(R.id.test_txtview_1);
		TextView tv2 = (TextView) rootView.findViewById(R.id.test_txtview_2);
		TextView tv3 = (TextView) rootView.findViewById(R.id.test_txtview_3);
		TextView tv4 = (TextView) rootView.findViewById(R.id.test_txtview_4);
		TextView tv5 = (TextView) rootView.findViewById(R.id.test_txtview_5);
		TextView tv6 = (TextView) rootView.findViewById(R.id.test_txtview_6);
		TextView tv7 = (TextView) rootView.findViewById(R.id.test_txtview_7);
		TextView tv8 = (TextView) rootView.findViewById(R.id.test_txtview_8);
		TextView tv9 = (TextView) rootView.findViewById(R.id.test_txtview_9);
		TextView tv10 = (TextView) rootView.findViewById(R.id.test_txtview_10);
		TextView tv11 = (TextView) rootView.findViewById(R.id.test_txtview_11);
		TextView tv12 = (TextView) rootView.findViewById(R.id.test_txtview_12);
		TextView tv13 = (TextView) rootView.findViewById(R.id.test_txtview_13);
		TextView tv14 = (TextView) rootView.findViewById(R.id.test_txtview_14);
		TextView tv15 = (TextView) rootView.findViewById(R.id.test_txtview_15);
		TextView tv16 = (TextView) rootView.findViewById(R.id.test_txtview_16);
		TextView tv17 = (TextView) rootView.findViewById(R.id.test_txtview_17);
		TextView tv18 = (TextView) rootView.findViewById(R.id.test_txtview_18);
		TextView tv19 = (TextView) rootView.findViewById(R.id.test_txtview_19);
		TextView tv20 = (TextView) rootView.findViewById(R.id.test_txtview_20);
		TextView tv21 = (TextView) rootView.findViewById(R.id.test_txtview_21);
		TextView tv22 = (TextView) rootView.findViewById(R.id.test_txtview_22);
		TextView tv23 = (TextView) rootView.findViewById(R.id.test_txtview_23);
		TextView tv24 = (TextView) rootView.findViewById(R.id.test_txtview_24);
		TextView tv25 = (TextView) rootView.findViewById(R.id.test_txtview_25);

		
		// Icons d1 to d25 fill the d_icon field array, so index k in d_icon matches row k.
		ImageView d1 = (ImageView) rootView.findViewById(R.id.d_icon1);
		ImageView d2 = (ImageView) rootView.findViewById(R.id.d_icon2);
		ImageView d3 = (ImageView) rootView.findViewById(R.id.d_icon3);
		ImageView d4 = (ImageView) rootView.findViewById(R.id.d_icon4);
		ImageView d5 = (ImageView) rootView.findViewById(R.id.d_icon5);
		ImageView d6 = (ImageView) rootView.findViewById(R.id.d_icon6);
		ImageView d7 = (ImageView) rootView.findViewById(R.id.d_icon7);
		ImageView d8 = (ImageView) rootView.findViewById(R.id.d_icon8);
		ImageView d9 = (ImageView) rootView.findViewById(R.id.d_icon9);
		ImageView d10 = (ImageView) rootView.findViewById(R.id.d_icon10);
		ImageView d11 = (ImageView) rootView.findViewById(R.id.d_icon11);
		ImageView d12 = (ImageView) rootView.findViewById(R.id.d_icon12);
		ImageView d13 = (ImageView) rootView.findViewById(R.id.d_icon13);
		ImageView d14 = (ImageView) rootView.findViewById(R.id.d_icon14);
		ImageView d15 = (ImageView) rootView.findViewById(R.id.d_icon15);
		ImageView d16 = (ImageView) rootView.findViewById(R.id.d_icon16);
		ImageView d17 = (ImageView) rootView.findViewById(R.id.d_icon17);
		ImageView d18 = (ImageView) rootView.findViewById(R.id.d_icon18);
		ImageView d19 = (ImageView) rootView.findViewById(R.id.d_icon19);
		ImageView d20 = (ImageView) rootView.findViewById(R.id.d_icon20);
		ImageView d21 = (ImageView) rootView.findViewById(R.id.d_icon21);
		ImageView d22 = (ImageView) rootView.findViewById(R.id.d_icon22);
		ImageView d23 = (ImageView) rootView.findViewById(R.id.d_icon23);
		ImageView d24 = (ImageView) rootView.findViewById(R.id.d_icon24);
		ImageView d25 = (ImageView) rootView.findViewById(R.id.d_icon25);
		
		// Parallel arrays indexed by package position: slot k holds the row, label and image for
		// mpackages.get(k).
		TextView[] tv=new TextView[25];
		ImageView[] iv=new ImageView[25];
		RelativeLayout[] r=new RelativeLayout[25];
		int i;
		r[0] = r1;
		r[1] = r2;
		r[2] = r3;
		r[3] = r4;
		r[4] = r5;
		r[5] = r6;
		r[6] = r7;
		r[7] = r8;
		r[8] = r9;
		r[9] = r10;
		r[10] = r11;
		r[11] = r12;
		r[12] = r13;
		r[13] = r14;
		r[14] = r15;
		r[15] = r16;
		r[16] = r17;
		r[17] = r18;
		r[18] = r19;
		r[19] = r20;
		r[20] = r21;
		r[21] = r22;
		r[22] = r23;
		r[23] = r24;
		r[24] = r25;

		tv[0] = tv1;
		tv[1] = tv2;
		tv[2] = tv3;
		tv[3] = tv4;
		tv[4] = tv5;
		tv[5] = tv6;
		tv[6] = tv7;
		tv[7] = tv8;
		tv[8] = tv9;
		tv[9] = tv10;
		tv[10] = tv11;
		tv[11] = tv12;
		tv[12] = tv13;
		tv[13] = tv14;
		tv[14] = tv15;
		tv[15] = tv16;
		tv[16] = tv17;
		tv[17] = tv18;
		tv[18] = tv19;
		tv[19] = tv20;
		tv[20] = tv21;
		tv[21] = tv22;
		tv[22] = tv23;
		tv[23] = tv24;
		tv[24] = tv25;

		iv[0] = iv12;
		iv[1] = iv22;
		iv[2] = iv32;
		iv[3] = iv42;
		iv[4] = iv52;
		iv[5] = iv62;
		iv[6] = iv72;
		iv[7] = iv82;
		iv[8] = iv92;
		iv[9] = iv102;
		iv[10] = iv112;
		iv[11] = iv122;
		iv[12] = iv132;
		iv[13] = iv142;
		iv[14] = iv152;
		iv[15] = iv162;
		iv[16] = iv172;
		iv[17] = iv182;
		iv[18] = iv192;
		iv[19] = iv202;
		iv[20] = iv212;
		iv[21] = iv222;
		iv[22] = iv232;
		iv[23] = iv242;
		iv[24] = iv252;
		
		
		d_icon[0] = d1;
		d_icon[1] = d2;
		d_icon[2] = d3;
		d_icon[3] = d4;
		d_icon[4] = d5;
		d_icon[5] = d6;
		d_icon[6] = d7;
		d_icon[7] = d8;
		d_icon[8] = d9;
		d_icon[9] = d10;
		d_icon[10] = d11;
		d_icon[11] = d12;
		d_icon[12] = d13;
		d_icon[13] = d14;
		d_icon[14] = d15;
		d_icon[15] = d16;
		d_icon[16] = d17;
		d_icon[17] = d18;
		d_icon[18] = d19;
		d_icon[19] = d20;
		d_icon[20] = d21;
		d_icon[21] = d22;
		d_icon[22] = d23;
		d_icon[23] = d24;
		d_icon[24] = d25;
	
		// Every row, label and icon starts hidden, so only rows that have a package appear. With
		// an empty list the screen shows no rows at all.
		for (i = 0; i < 25; i++) {
			
			tv[i].setVisibility(View.GONE);
			d_icon[i].setVisibility(View.GONE);
			r[i].setVisibility(View.GONE);

		}

		// The arrays have 25 slots, so a list of more than 25 names throws
		// IndexOutOfBoundsException at r[25].
		for (i= 0; i < mpackages.size();i++) {

			// A final copy of the index, because the anonymous click listener can only capture
			// final or effectively final locals.
			final int index = i;

			final String name = mpackages.get(index);
			r[i].setVisibility(View.VISIBLE);
			tv[i].setVisibility(View.VISIBLE);
			
			d_icon[i].setVisibility(View.VISIBLE);


			
			Log.v("	subject_name  ", "	subject_name     "+subject_name);

			// The icon depends only on the static subject_name and show_question_screen, so every
			// row gets the same icon. Listed subjects, compared without regard to case, get the
			// play icon only in question-screen mode, and any unlisted subject always gets
			// play_test. For example, "maths" with show_question_screen null passes this test,
			// fails the null check, and gets the resized forward button.
			if (subject_name.equalsIgnoreCase("Hindi") ||
					subject_name.equalsIgnoreCase("Maths") || 
					subject_name.equalsIgnoreCase("Maths_offline") ||
					subject_name.equalsIgnoreCase("History") ||
					subject_name.equalsIgnoreCase("Civics") ||
					subject_name.equalsIgnoreCase("Geography") ||
					subject_name.equalsIgnoreCase("Economics") ||
					subject_name.equalsIgnoreCase("English") ||
					subject_name.equalsIgnoreCase("Social Study") ||
					subject_name.equalsIgnoreCase("English Beehive") ||
					
					subject_name.equalsIgnoreCase("English Moments") ||
					subject_name.equalsIgnoreCase("English Literature reader") ||
					subject_name.equalsIgnoreCase("English Main Course") ||
					subject_name.equalsIgnoreCase("English First Flight") ||
					subject_name.equalsIgnoreCase("English Footprints without Feet") ||
					
					subject_name.equalsIgnoreCase("Psychology") ||
					subject_name.equalsIgnoreCase("English Hornbill") ||
					subject_name.equalsIgnoreCase("English Woven Words:Short Stories") ||
					subject_name.equalsIgnoreCase("English Woven Words:Poetry") ||
					subject_name.equalsIgnoreCase("English Woven Words:Essay") ||
					subject_name.equalsIgnoreCase("English Snapshots") ||
					subject_name.equalsIgnoreCase("Fundamentals of Physical Geography") ||
					subject_name.equalsIgnoreCase("Practical Geography") ||
					subject_name.equalsIgnoreCase("India Physical Environment") ||
					subject_name.equalsIgnoreCase("Political Theory") ||
					subject_name.equalsIgnoreCase("Indian Constitution at Work") ||
					subject_name.equalsIgnoreCase("Introducing Sociology") ||
					subject_name.equalsIgnoreCase("Understanding Society") ||
					subject_name.equalsIgnoreCase("Themes in World History") ||
					subject_name.equalsIgnoreCase("Indian Economic Development") ||
					subject_name.equalsIgnoreCase("Statistics for Economics") ||
					subject_name.equalsIgnoreCase("Financial Accounting-I") ||
					subject_name.equalsIgnoreCase("Accountancy-II") 
					) {
				
				if(show_question_screen!=null	){
					
					
					// Any other non-null mode value falls to the forward-button branch below.
					if(show_question_screen.equalsIgnoreCase("showScreenQuestion") || show_question_screen.equalsIgnoreCase("show_question_screen"))
				{
						d_icon[i].setImageResource(R.drawable.play_test);
					
				}else{
					
					 // The forward button gets a fixed layout size of 29 wide by 35 high, in
					 // pixels, since LayoutParams sizes are pixel values.
					 ViewGroup.LayoutParams params = d_icon[i].getLayoutParams();
				        params.width = 29;
				        params.height = 35;
				        d_icon[i].setLayoutParams(params);
				        d_icon[i].setImageResource(R.drawable.fwd_button_new);
				}
				}else{
					
					 // Same resized forward button, used when no screen mode was passed.
					 ViewGroup.LayoutParams params = d_icon[i].getLayoutParams();
				        params.width = 29;
				        params.height = 35;
				        d_icon[i].setLayoutParams(params);
				        d_icon[i].setImageResource(R.drawable.fwd_button_new);
				}
				

			} else {
				d_icon[i].setImageResource(R.drawable.play_test);

			}
			// The label shows the raw package name from the list.
			tv[i].setText(name);
			
			  // Each row gets its own listener, which holds only its index and reads the rest from
			  // the static fields when tapped.
			  r[i].setOnClickListener(new View.OnClickListener() {
			  
			  @Override public void onClick(View v) {
			  
			  // The name is read again from the static list at tap time, so a later init that
			  // replaces the list changes which name this row's tap uses.
			  final String name = mpackages.get(index);
			  // With no mode set, a tap reopens the container at the downloads screen in
			  // question-screen mode, with the tapped package as parent, and then finishes the
			  // current activity.
			  if (show_question_screen == null) {
			  
			 
				   
				   
				   // This list leaves out "Maths" and "Maths_offline", which the icon check
				   // includes. Those two subjects and every unlisted one take the else branch and
				   // are sent on as "Maths_offline". For example, subject "Maths" goes out with
				   // subject_name "Maths_offline", while "History" keeps its name.
				   if (subject_name.equalsIgnoreCase("Hindi") ||
				 subject_name.equalsIgnoreCase("History") ||
				 subject_name.equalsIgnoreCase("Civics") ||
				 subject_name.equalsIgnoreCase("Geography") ||
				 subject_name.equalsIgnoreCase("Economics") ||
				 subject_name.equalsIgnoreCase("English") ||
				 subject_name.equalsIgnoreCase("Social Study") ||
				 subject_name.equalsIgnoreCase("English Beehive") ||
				 subject_name.equalsIgnoreCase("English Moments") ||
				 subject_name.equalsIgnoreCase("English Literature reader") ||
				 subject_name.equalsIgnoreCase("English Main Course") ||
				 subject_name.equalsIgnoreCase("English First Flight") ||
				 subject_name.equalsIgnoreCase("English Footprints without Feet") ||
				 subject_name.equalsIgnoreCase("Psychology") ||
				 subject_name.equalsIgnoreCase("English Hornbill") ||
				 subject_name.equalsIgnoreCase("English Woven Words:Short Stories") ||
				 subject_name.equalsIgnoreCase("English Woven Words:Poetry") ||
				 subject_name.equalsIgnoreCase("English Woven Words:Essay") ||
				 subject_name.equalsIgnoreCase("English Snapshots") ||
				 subject_name.equalsIgnoreCase("Fundamentals of Physical Geography") ||
				 subject_name.equalsIgnoreCase("Practical Geography") ||
				 subject_name.equalsIgnoreCase("India Physical Environment") ||
				 subject_name.equalsIgnoreCase("Political Theory") ||
				 subject_name.equalsIgnoreCase("Indian Constitution at Work") ||
				 subject_name.equalsIgnoreCase("Introducing Sociology") ||
				 subject_name.equalsIgnoreCase("Understanding Society") ||
				 subject_name.equalsIgnoreCase("Themes in World History") ||
				 subject_name.equalsIgnoreCase("Indian Economic Development") ||
				 subject_name.equalsIgnoreCase("Statistics for Economics") ||
				 subject_name.equalsIgnoreCase("Financial Accounting-I") ||
				 subject_name.equalsIgnoreCase("Accountancy-II")) {
				  
				  // The "showScreenQuestion" extra sent here is one of the two values that the
				  // icon check above treats as question-screen mode.
				  Intent intent = new Intent(getActivity(),
				  EduwizardsContainerV1.class); intent.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
				  intent.putExtra("flag_section", "yes");
				  intent.putExtra("package_code", section_code);
				  intent.putExtra("class_name", class_name);
				  intent.putExtra("Activity_name", "MyDownloads");
				  intent.putExtra("subject_name", subject_name);
				  intent.putExtra("show_question_screen",
				  "showScreenQuestion"); intent.putExtra("parent_name", name);
				  intent.putExtra("section_package_name", name);
				  // finish runs after startActivity, so Back from the new screen does not return
				  // to this one.
				  startActivity(intent); getActivity().finish();
				  
				  } else {
				  
				  // Same extras as the branch above, except that the subject is replaced.
				  Intent intent = new Intent(getActivity(),
				  EduwizardsContainerV1.class); intent.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
				  intent.putExtra("flag_section", "yes");
				  intent.putExtra("package_code", section_code);
				  intent.putExtra("class_name", class_name);
				  intent.putExtra("Activity_name", "MyDownloads");
				  intent.putExtra("subject_name", "Maths_offline");
				  intent.putExtra("show_question_screen",
				  "showScreenQuestion"); intent.putExtra("parent_name", name);
				  intent.putExtra("section_package_name", name);
				  startActivity(intent); getActivity().finish(); }
			 
			  
			  } else {
			  
			  // In question-screen mode, a tap opens the test itself on the offline question
			  // screen.
			  Intent intent = new Intent( getActivity(),
			  OfflineQuestionActivity.class);
			  
			  // The test is kept on the device in both modes, so the device helper is made here when
			  // onCreate made only the SD one.
			  if (dbHelper == null)
				  dbHelper = new PackageDbHelper(getActivity());
			  // The test id is found from the package name and section code, and it keys the
			  // TestDBHelper query below.
			  String testId=dbHelper.getPackageIdvalue(name,section_code); 
			  // isSDCARD is always sent as false, matching the device helper used for the lookup.
			  intent.putExtra("isSDCARD", false); 
			  intent.putExtra("testid", testId);
			  intent.putExtra("testname", name); 
			  // Opens with the status and time left that the test's record keeps (n, p or c).
			  TestDBHelper tests = new TestDBHelper(getActivity());
			  // getTest must give at least one row for testId, because status and time_left are
			  // read from the first row right after moveToFirst.
			  Cursor test = tests.getTest(testId);
			  test.moveToFirst();
			  intent.putExtra("status", test.getString(test.getColumnIndex("status")));
			  intent.putExtra("time_left", test.getString(test.getColumnIndex("time_left"))); 
			  // The cursor and its helper are closed once both strings are copied into the intent.
			  test.close();
			  tests.close();
			  // The launch values are passed on as they are, including the current non-null
			  // show_question_screen.
			  intent.putExtra("package_code", section_code);
			  intent.putExtra("Activity_name", Activity_name); 
			  intent.putExtra("class_name", class_name); 
			  intent.putExtra("subject_name", subject_name);
			  intent.putExtra("show_question_screen", show_question_screen);
			  
			  // This local helper shadows the field for the rest of the block and is always the
			  // device helper, whatever isSDCARD holds.
			  PackageDbHelper dbHelper = new PackageDbHelper(getActivity());
			  
			  Log.v("download fragment","name "+name);
			  Log.v("download fragment","name "+section_code);
			  // Looking up the tapped name with the section code gives the parent package name,
			  // which is sent as parent_name.
			  String section_package_name= dbHelper.getPackageName(name, section_code);
			  
			  Log.v("download fragment","section_package_name "+section_package_name);
	
			 /**
			  * we passed the section package name (parent name)
			  */
			  
			  intent.putExtra("parent_name", section_package_name);
			  
			  // The test screen replaces this activity rather than stacking on it.
			  startActivity(intent); getActivity().finish(); }
			  
			  }
			  });
			 
			 

		}

		// Rows past the size of the package list stay hidden from the first loop.
		return rootView;
	}

}
