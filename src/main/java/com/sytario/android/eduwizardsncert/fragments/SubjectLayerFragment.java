/*
 * Shows the subject list for one school class and opens the matching subject screen on a tap.
 * onCreateView picks one of two layouts by the class-name argument, finds every row and hides the
 * optional ones. Each onResume samples the network into connect. Online, the cached subject table
 * is cleared and refilled by a web service whose callback then reveals rows; offline, the cached
 * table is read directly. Click handlers, reattached on each resume, map class and subject to a
 * package code in the shared packageCode field and choose the target fragment from connect.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.activity.EduwizardsContainerV1;
import com.sytario.android.eduwizardsncert.activity.SubjectSectionLayerList;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.services.IsExistDownloadable;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

/**
 * State falls into two kinds: views found once per inflated layout in InitializeElements, and
 * per-visit values (className, connect, packageCode) that the click handlers read when tapped
 * rather than capture when they are attached.
 */
public class SubjectLayerFragment extends Fragment {


    /**
     * Network state sampled by initializeNetworkConnection on each resume. Handlers read it at tap
     * time, so a tap sees the state recorded at the latest resume; a change in connectivity after
     * that is not seen until the next resume.
     */
    boolean connect;
    /**
     * Created in onCreateView and opened and closed around each use. onResume and the web-service
     * callback both rely on it already existing, which holds because a fragment's view is created
     * before it resumes.
     */
    DatabaseHandler db;
    /**
     * One Bundle reused by the physics and chemistry handlers. Each tap overwrites both
     * SECTION_TYPE and Activity_name before the bundle's entries are added to the intent, so
     * neither key can carry a value left by an earlier tap.
     */
    Bundle bundleSectionType;
    /**
     * Labels showing chapter or book counts, plus a few subject titles. ChecksCondition writes
     * them per class; any label a class does not set keeps the text the layout gives it.
     */
    TextView tv_his, tv_sst, tv_civ, tv_geo, tv_eco, tv_comp, tv_hin, tv_eng1,
            tv_eng2, tv_eng3, tv_sans, ChapterPhysics, ChapterChemistry,
            ChapterBiology, ChapterMaths, SubjctPhysicsT, ChapEng1, ChapEng2, ChapEng3, ChapEng4;
    /**
     * Count label for the fourth English row; ChecksCondition writes it only for classes IX and X.
     */
    private TextView tv_eng4;
    /**
     * Clickable subject rows. Their visibility is set by InitializeElements and
     * ChecksConditionwithDB, and their clicks by SetOnCLickListmerMethod.
     */
    RelativeLayout SubjctPhysics, SubjectChemistry, SubjectBiology, SubjectMaths, SubHindi,
            SubHistory, SubSSt, SubGeography, SubCivics, SubEconimics, SubComputers, SubSanskrit, SubEng1, SubEng2,
            SubEng3, SubEng4, main_layout;
    /**
     * Companion views that InitializeElements hides and ChecksConditionwithDB shows together with
     * their rows, keeping each pair in step.
     */
    View v_chem, v_maths, v_bio, v_hin, v_his, v_sans, v_civ, v_geo, v_eco, v_comp, v_sst, v_e1, v_e2, v_e3, v_e4;

    /**
     * Class name from the class_name argument. It selects the layout, the package-code prefix and
     * the routing. Click handlers compare it ignoring case, while the switch in ChecksCondition
     * needs the exact spelling, such as CLASS IX or eleven.
     */
    private String className;
    /**
     * Package code of the last tapped subject, shared by all handlers. A handler whose class
     * matches none of its branches passes on whatever value an earlier tap left here, or null
     * before any tap.
     */
    private String packageCode;
    /**
     * Helper recreated on each resume; only its isConnectingToInternet result is kept, in connect.
     */
    private Internet_connection connectivity;

    /**
     * Typeface created from a font asset in InitializeElements.
     */
    Typeface comingsoon;
    /**
     * Static, so both animations are shared by every instance of this fragment and replaced
     * whenever any instance runs InitializeElements.
     */
    static Animation animShow;
    static Animation animHide;

    /**
     * From here each single-book row has three parts: a companion view, a count label and a
     * clickable layout. All three are found together in InitializeElements, and the handlers act
     * on these rows only for class eleven.
     */
    private View v_aroh_hindi_one_v;
    private TextView tv_a_h_o;
    RelativeLayout sub_aroh_hindi_one;
    private View sub_aroh_hindi_two_v;
    private TextView tv_a_h_t;
    RelativeLayout sub_aroh_hindi_two;
    private View sub_antra_one_hindi_v;
    private TextView tv_an_h_o;
    RelativeLayout sub_antra_one_hindi;
    private View sub_antra_two_hindi_v;
    private TextView tv_an_h_t;
    RelativeLayout sub_antra_two_hindi;
    private View sub_antraal_hindi_v;
    private TextView tv_antraal;
    RelativeLayout sub_antraal_hindi;
    private View sub_vitaan_hindi_v;
    private TextView tv_vitaan;
    RelativeLayout sub_vitaan_hindi;
    private View sub_horn_english_v;
    private TextView tv_eng_hornbill;
    RelativeLayout sub_horn_english;
    private View sub_w_w_s_english_v;
    private TextView tv_w_w_s_e;
    RelativeLayout sub_w_w_s_english_one;
    private View sub_w_w_p_english_v;
    private TextView tv_e_w_w_p;
    RelativeLayout sub_w_w_p_english;
    private View sub_w_w_e_english_v;
    private TextView tv_e_w_w_e;
    RelativeLayout sub_w_w_e_english;
    private View sub_snap_english_v;
    private TextView tv_e_snap;
    RelativeLayout sub_snap_english;
    private View sub_ritika_sanskrit_v;
    private TextView tv_sans_ritika;
    RelativeLayout sub_ritika_sanskrit;
    private View sub_saswati_sanskrit_v;
    private TextView tv_sans_shaswat;
    RelativeLayout sub_saswati_sanskrit;
    private View sub_themes_history_v;
    private TextView tv_history_themes;
    RelativeLayout sub_themes_history;
    private View sub_fun_phy_geography_v;
    private TextView tv_fun_phy_geography;
    RelativeLayout sub_fun_phy_geography;
    private View sub_pract_geography_v;
    private TextView tv_pract_geography;
    RelativeLayout sub_pract_geography;
    private View sub_phy_geography_v;
    private TextView tv_phy_geography;
    RelativeLayout sub_phy_geography;
    private View sub_poly_thy_polyscience_v;
    private TextView tv_poly_thy_polyscience;
    RelativeLayout sub_poly_thy_polyscience;
    private View sub_ind_con_polyscience_v;
    private TextView tv_ind_con_polyscience;
    RelativeLayout sub_ind_con_polyscience;
    private View sub_intro_sociology_v;
    private TextView tv_intro_sociology;
    RelativeLayout sub_intro_sociology;
    private View sub_under_sociology_v;
    private TextView tv_under_sociology;
    RelativeLayout sub_under_sociology;
    private View sub_ind_economics_v;
    private TextView tv_ind_economics;
    RelativeLayout sub_ind_economics;
    private View sub_stat_economics_v;
    private TextView tv_stat_economics;
    RelativeLayout sub_stat_economics;
    private View sub_accountancy_one_v;
    private TextView tv_accountancy_one;
    RelativeLayout sub_accountancy_one;
    private View sub_accountancy_two_v;
    private TextView tv_accountancy_two;
    RelativeLayout sub_accountancy_two;
    private View sub_business_studies_v;
    private TextView tv_business_studies;
    RelativeLayout sub_business_studies;
    private View sub_psychology_v;
    private TextView tv_psychology;
    RelativeLayout sub_psychology;
    private View sub_computer_science_phyton_v;
    private TextView tv_computer_science_phyton;
    RelativeLayout sub_computer_science_phyton;
    private View sub_computer_science_info_v;
    private TextView tv_computer_science_info;
    RelativeLayout sub_computer_science_info;

    /**
     * userId comes from the USERID argument. The two Hindi counts hold the values read from shared
     * preferences when ChecksCondition runs for class IX or X.
     */
    private String userId, HindiBookCount9, HindiBookCount10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast to ChildActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        if (getActivity() != null) {
            ((ChildActivity) getActivity()).setTitle("Select a Subject", Color.BLACK);
        }
        // Without arguments className stays null, and onCreateView then throws
        // NullPointerException at its first comparison, so callers must supply class_name.
        if (getArguments() != null) {
            className = getArguments().getString("class_name");
            userId = getArguments().getString("USERID");
        }
        // Concatenation builds the screen name, for example SUBJECT_LIST_SCREEN_CLASS IX; a null
        // class gives SUBJECT_LIST_SCREEN_null.
        App.getApp().trackScreenView("SUBJECT_LIST_SCREEN_" + className);

    }

    /**
     * Returns a fragment with no arguments; the caller must still call setArguments with
     * class_name, and USERID if it is needed, before the fragment is created.
     */
    public static SubjectLayerFragment newInstance() {
        return new SubjectLayerFragment();
    }


    /**
     * Inflates the layout for the class, creates the database handler and prepares every row. By
     * the time onResume runs, each field that it and the handlers use has been set.
     */
    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View v;

        // Only twelve gets its own layout; every other value, including the class VI to X names
        // and eleven, uses the shared one. InitializeElements looks up the same ids in both, and
        // findViewById returns null for a missing id, so each id must exist in whichever layout
        // was inflated or the hiding calls that follow throw.
        if (className.equalsIgnoreCase("twelve")) {

            v = inflater.inflate(R.layout.subject_layer_twelth, container, false);
        } else {
            v = inflater.inflate(R.layout.subject_layer_activity, container, false);
        }

        // Each new view gets a fresh handler; onResume, which follows, is its first user.
        db = new DatabaseHandler(getActivity());
        // Must run before onResume: ChecksConditionwithDB only ever turns rows on, so it needs the
        // rows already hidden.
        InitializeElements(v);

        return v;
    }

    /**
     * Attaches one listener per row. Every handler reads className, connect and packageCode at tap
     * time, so the values in effect come from the latest onCreate and onResume. Calling this
     * again, as each onResume does, replaces the previous listeners instead of adding more.
     */
    private void SetOnCLickListmerMethod() {

        SubjctPhysics.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Starts empty and is filled only on the branches that set it. The analytics event
                // below fires after the whole if chain, so it is sent even for a class that
                // matched no branch.
                String subjectName = "";
                // Class eleven skips the container screen and opens the section list with
                // SECTION_TYPE PHYSICS. The class and subject extras go straight on the intent,
                // beside the bundle's entries.
                if (className.equalsIgnoreCase("eleven")) {

                    Intent i = new Intent(getActivity(), SubjectSectionLayerList.class);
                    // Overwrites the values a chemistry tap may have left in the shared bundle.
                    bundleSectionType.putString("SECTION_TYPE", "PHYSICS");
                    bundleSectionType.putString("Activity_name", "MyDownloads");
                    i.putExtra("class_name", className);
                    i.putExtra("subject_name", "phy");
                    i.putExtras(bundleSectionType);
                    subjectName = "Physics";
                    startActivity(i);
                    // The transition override follows startActivity so that it applies to the
                    // activity just started.
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (className.equalsIgnoreCase("twelve")) {
                    // Online, twelve opens the tests fragment with package 12PH. Offline it opens
                    // the downloads fragment and also passes show_question_screen and the NOTMATH
                    // information value.
                    if (connect) {
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", "12PH");
                        i.putExtra("Activity_name", "MyDownloads");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "phy");
                        subjectName = "Physics";
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        // The offline intent repeats the online extras and adds the two keys that
                        // make the downloads screen open its question view.
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", "12PH");
                        i.putExtra("Activity_name", "MyDownloads");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "phy");
                        subjectName = "Physics";
                        i.putExtra("show_question_screen", "show");
                        i.putExtra("information", "fromEduContainerScreenNOTMATH");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else if (className.equalsIgnoreCase("CLASS IX")
                        || className.equalsIgnoreCase("CLASS X")
                        || className.equalsIgnoreCase("CLASS VI")
                        || className.equalsIgnoreCase("CLASS VII")
                        || className.equalsIgnoreCase("CLASS VIII")) {
                    // For classes VI to X, ChecksCondition titles this row Science, and the tap
                    // opens the science package.
                    subjectName = "Science";
                    // The class number becomes the prefix: CLASS VII gives 7SC and CLASS X gives
                    // 10SC. Each if is tested even after a match, but the five names differ, so at
                    // most one assigns.
                    if (className.equalsIgnoreCase("CLASS VI"))
                        packageCode = "6SC";

                    if (className.equalsIgnoreCase("CLASS VII"))
                        packageCode = "7SC";

                    if (className.equalsIgnoreCase("CLASS VIII"))
                        packageCode = "8SC";

                    if (className.equalsIgnoreCase("CLASS IX"))
                        packageCode = "9SC";

                    if (className.equalsIgnoreCase("CLASS X"))
                        packageCode = "10SC";

                    // Same split as for twelve: the tests fragment online, or the downloads
                    // fragment with show_question_screen offline.
                    if (connect) {
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", packageCode);
                        i.putExtra("Activity_name", "MyDownloads");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "science");

                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", packageCode);
                        i.putExtra("Activity_name", "MyDownloads");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "science");
                        i.putExtra("show_question_screen", "show");
                        i.putExtra("information", "fromEduContainerScreenNOTMATH");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }

                }

                // Built by concatenation, so a CLASS IX tap gives { Class Name: CLASS IX, Subject
                // Name: Science}. No other handler in the fragment reports a click event.
                String googleAnalyticsData = "{ Class Name: " + className + ", Subject Name: " + subjectName + "}";
                App.getApp().trackEvent("SUBJECT_LIST_CATEGORY",
                        "SUBJECT LIST_CLICK_ACTION", googleAnalyticsData);

            }
        });
        // Always opens the section list, whatever the network state. Eleven gets CHEMISTRY11, and
        // every other class, not only twelve, gets CHEMISTRY12.
        SubjectChemistry.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    Intent i = new Intent(getActivity(), SubjectSectionLayerList.class);
                    bundleSectionType.putString("SECTION_TYPE", "CHEMISTRY11");
                    bundleSectionType.putString("Activity_name", "MyDownloads");
                    i.putExtra("class_name", className);
                    i.putExtra("subject_name", "chem");
                    i.putExtras(bundleSectionType);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    // Class and subject extras are set directly, and the shared bundle supplies
                    // SECTION_TYPE and Activity_name.
                    Intent i = new Intent(getActivity(), SubjectSectionLayerList.class);
                    bundleSectionType.putString("SECTION_TYPE", "CHEMISTRY12");
                    bundleSectionType.putString("Activity_name", "MyDownloads");
                    i.putExtra("class_name", className);
                    i.putExtra("subject_name", "chem");
                    i.putExtras(bundleSectionType);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });
        SubjectMaths.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Same class split as physics. A class outside eleven, twelve and the five
                        // named ones matches no branch, so the tap opens nothing.
                        if (className.equalsIgnoreCase("eleven")) {
                            if (connect) {
                                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                                i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                                i.putExtra("flag_section", "yes");
                                i.putExtra("package_code", "11MA");
                                i.putExtra("class_name", className);
                                i.putExtra("subject_name", "Maths");
                                i.putExtra("Activity_name", "MyDownloads");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                // Offline maths passes information fromEduContainerScreen and
                                // omits show_question_screen, unlike physics and biology, and
                                // labels Activity_name MyTests.
                                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                                i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                                i.putExtra("flag_section", "yes");
                                i.putExtra("package_code", "11MA");
                                i.putExtra("class_name", className);
                                i.putExtra("subject_name", "Maths");
                                i.putExtra("information", "fromEduContainerScreen");
                                i.putExtra("Activity_name", "MyTests");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        } else if (className.equalsIgnoreCase("twelve")) {
                            // Twelve mirrors eleven with the code 12MA.
                            if (connect) {
                                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                                i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                                i.putExtra("flag_section", "yes");
                                i.putExtra("package_code", "12MA");
                                i.putExtra("class_name", className);
                                i.putExtra("subject_name", "Maths");
                                i.putExtra("Activity_name", "MyDownloads");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                                i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                                i.putExtra("flag_section", "yes");
                                i.putExtra("package_code", "12MA");
                                i.putExtra("class_name", className);
                                i.putExtra("subject_name", "Maths");
                                i.putExtra("information", "fromEduContainerScreen");
                                i.putExtra("Activity_name", "MyTests");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        } else if (className.equalsIgnoreCase("CLASS IX")
                                || className.equalsIgnoreCase("CLASS X")
                                || className.equalsIgnoreCase("CLASS VI")
                                || className.equalsIgnoreCase("CLASS VII")
                                || className.equalsIgnoreCase("CLASS VIII")) {

                            // The lookup mirrors the science one with MA in place of SC: CLASS
                            // VIII gives 8MA and CLASS IX gives 9MA.
                            if (className.equalsIgnoreCase("CLASS VI"))
                                packageCode = "6MA";

                            if (className.equalsIgnoreCase("CLASS VII"))
                                packageCode = "7MA";

                            if (className.equalsIgnoreCase("CLASS VIII"))
                                packageCode = "8MA";

                            if (className.equalsIgnoreCase("CLASS IX"))
                                packageCode = "9MA";

                            if (className.equalsIgnoreCase("CLASS X"))
                                packageCode = "10MA";


                            // For the lower classes the routing is the same as for eleven and
                            // twelve; only the package code differs.
                            if (connect) {
                                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                                i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                                i.putExtra("flag_section", "yes");
                                i.putExtra("package_code", packageCode);
                                i.putExtra("class_name", className);
                                i.putExtra("subject_name", "Maths");
                                i.putExtra("Activity_name", "MyDownloads");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            } else {
                                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                                i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                                i.putExtra("flag_section", "yes");
                                i.putExtra("package_code", packageCode);
                                i.putExtra("class_name", className);
                                i.putExtra("subject_name", "Maths");
                                i.putExtra("information", "fromEduContainerScreen");
                                i.putExtra("Activity_name", "MyTests");
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }


                        }
                    }
                });

        // Eleven uses 11BI, and any other class, not only twelve, uses 12BI. Offline, both go to
        // the downloads fragment with show_question_screen and the NOTMATH information value.
        SubjectBiology.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    if (connect) {
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", "11BI");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "bio");
                        i.putExtra("Activity_name", "MyDownloads");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        // Activity_name is MyTests offline and MyDownloads online, matching the
                        // physics and maths handlers.
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", "11BI");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "bio");
                        i.putExtra("Activity_name", "MyTests");
                        i.putExtra("show_question_screen", "show");
                        i.putExtra("information", "fromEduContainerScreenNOTMATH");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                } else {
                    if (connect) {
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", "12BI");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "bio");
                        i.putExtra("Activity_name", "MyDownloads");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                        i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                        i.putExtra("flag_section", "yes");
                        i.putExtra("package_code", "12BI");
                        i.putExtra("class_name", className);
                        i.putExtra("subject_name", "bio");
                        i.putExtra("Activity_name", "MyTests");
                        i.putExtra("show_question_screen", "show");
                        i.putExtra("information", "fromEduContainerScreenNOTMATH");
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }

            }
        });
        // Maps each class to a HIN code with its number as prefix, for example CLASS IX to 9HIN
        // and eleven to 11HIN, then hands off to nextActivity. That method chooses the target from
        // connect, the class, and either the code or the subject name.
        SubHindi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6HIN";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7HIN";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8HIN";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9HIN";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10HIN";

                // The eleven and twelve branches let this row serve every class whose flag reveals
                // it.
                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11HIN";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12HIN";


                // Offline example: class IX with 9HIN contains neither COMP nor SANS, so
                // nextActivity takes the plain downloads branch. For eleven the name Hindi decides
                // instead, and since it is not in that list the tap gets show_question_screen.
                nextActivity(className, packageCode, "Hindi");

            }
        });

        // Same mapping with SANS, so CLASS X gives 10SANS and twelve gives 12SANS.
        SubSanskrit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6SANS";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7SANS";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8SANS";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9SANS";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10SANS";

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11SANS";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12SANS";

                // Every code built here contains SANS, so an offline tap for any class other than
                // eleven takes the show_question_screen branch in nextActivity.
                nextActivity(className, packageCode, "Sanskrit");

            }
        });

        // Only classes VI to VIII assign a code here; for any other class the shared field keeps
        // its previous value when it is passed on.
        SubSSt.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // CLASS VI gives 6SST.
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6SST";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7SST";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8SST";

                nextActivity(className, packageCode, "Social Study");

            }
        });
        // History codes run from 6HIS to 12HIS with the class number as prefix.
        SubHistory.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6HIS";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7HIS";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8HIS";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9HIS";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10HIS";

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11HIS";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12HIS";

                // No HIS code contains COMP or SANS, so an offline tap for a lower class opens
                // downloads without show_question_screen.
                nextActivity(className, packageCode, "History");

            }
        });
        // Civics follows the same pattern with CIV, for example 9CIV.
        SubCivics.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6CIV";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7CIV";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8CIV";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9CIV";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10CIV";

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11CIV";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12CIV";

                nextActivity(className, packageCode, "Civics");

            }
        });
        // Geography codes use GEOG, for example 10GEOG.
        SubGeography.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6GEOG";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7GEOG";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8GEOG";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9GEOG";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10GEOG";

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11GEOG";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12GEOG";

                nextActivity(className, packageCode, "Geography");

            }
        });
        // Economics codes use ECO. None contains COMP or SANS, so offline taps for classes other
        // than eleven take the plain downloads branch.
        SubEconimics.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6ECO";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7ECO";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8ECO";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9ECO";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10ECO";

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11ECO";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12ECO";

                nextActivity(className, packageCode, "Economics");

            }
        });
        // Computer codes contain COMP, so offline taps for classes other than eleven take the
        // show_question_screen branch, as Sanskrit does. For eleven the name Computers is not in
        // nextActivity's list, which gives the same branch.
        SubComputers.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI"))
                    packageCode = "6COMP";

                if (className.equalsIgnoreCase("CLASS VII"))
                    packageCode = "7COMP";

                if (className.equalsIgnoreCase("CLASS VIII"))
                    packageCode = "8COMP";

                if (className.equalsIgnoreCase("CLASS IX"))
                    packageCode = "9COMP";

                if (className.equalsIgnoreCase("CLASS X"))
                    packageCode = "10COMP";

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11COMP";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12COMP";

                nextActivity(className, packageCode, "Computers");

            }
        });
        // Unlike the single-subject handlers, each branch calls nextActivity itself and passes
        // that class's book title as the subject name, for example English Beehive for CLASS IX.
        SubEng1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI")) {
                    packageCode = "6ENG1";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VII")) {
                    packageCode = "7ENG1";
                    nextActivity(className, packageCode, "English");
                }

                // Class VIII uses the code 8ENG with no number, and the second English row passes
                // the same code.
                if (className.equalsIgnoreCase("CLASS VIII")) {
                    packageCode = "8ENG";
                    nextActivity(className, packageCode, "English");
                }

                // For CLASS IX the subject name becomes English Beehive and the code 9ENG1,
                // matching the title ChecksCondition puts on this row.
                if (className.equalsIgnoreCase("CLASS IX")) {
                    packageCode = "9ENG1";
                    nextActivity(className, packageCode, "English Beehive");
                }

                if (className.equalsIgnoreCase("CLASS X")) {
                    packageCode = "10ENG1";
                    nextActivity(className, packageCode, "English First Flight");
                }

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11COMP";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12COMP";

            }
        });

        // Second English book: CLASS IX passes English Moments with 9ENG2, and CLASS X passes
        // English Footprints without Feet with 10ENG2.
        SubEng2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI")) {
                    packageCode = "6ENG2";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VII")) {
                    packageCode = "7ENG2";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VIII")) {
                    packageCode = "8ENG";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS IX")) {
                    packageCode = "9ENG2";
                    nextActivity(className, packageCode, "English Moments");
                }

                if (className.equalsIgnoreCase("CLASS X")) {
                    packageCode = "10ENG2";
                    nextActivity(className, packageCode, "English Footprints without Feet");
                }

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11COMP";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12COMP";

            }
        });

        // Third English book: classes IX and X both pass English Literature Reader, told apart
        // only by 9ENG3 and 10ENG3.
        SubEng3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI")) {
                    packageCode = "6ENG3";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VII")) {
                    packageCode = "7ENG3";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VIII")) {
                    packageCode = "8ENG3";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS IX")) {
                    packageCode = "9ENG3";
                    nextActivity(className, packageCode, "English Literature Reader");
                }

                if (className.equalsIgnoreCase("CLASS X")) {
                    packageCode = "10ENG3";
                    nextActivity(className, packageCode, "English Literature Reader");
                }

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11ENG3";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12ENG3";

            }
        });

        // Fourth English book: classes VI to VIII pass the same codes as the third row (6ENG3,
        // 7ENG3, 8ENG3), while IX and X pass English Main Course with 9ENG4 and 10ENG4.
        SubEng4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("CLASS VI")) {
                    packageCode = "6ENG3";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VII")) {
                    packageCode = "7ENG3";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS VIII")) {
                    packageCode = "8ENG3";
                    nextActivity(className, packageCode, "English");
                }

                if (className.equalsIgnoreCase("CLASS IX")) {
                    packageCode = "9ENG4";
                    nextActivity(className, packageCode, "English Main Course");
                }

                if (className.equalsIgnoreCase("CLASS X")) {
                    packageCode = "10ENG4";
                    nextActivity(className, packageCode, "English Main Course");
                }

                if (className.equalsIgnoreCase("eleven"))
                    packageCode = "11ENG3";

                if (className.equalsIgnoreCase("twelve"))
                    packageCode = "12ENG3";

            }
        });

        // From here each row acts only for eleven; for other classes a tap does nothing. For
        // eleven, nextActivity routes offline taps by the subject-name string, so each title must
        // stay spelled as in its list. Political Theory is listed and takes the plain downloads
        // branch.
        sub_poly_thy_polyscience.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11POPO";
                    nextActivity(className, packageCode, "Political Theory");
                }

            }
        });

        sub_ind_con_polyscience.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Code 11INPO; Indian Constitution at Work is in the offline list, so it gets no
                // show_question_screen.
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11INPO";
                    nextActivity(className, packageCode, "Indian Constitution at Work");
                }

            }
        });

        sub_intro_sociology.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Introducing Sociology and, below, Understanding Society are both listed, so
                // offline they open downloads without the question view.
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11INSO";
                    nextActivity(className, packageCode, "Introducing Sociology");
                }

            }
        });

        sub_under_sociology.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11UNSO";
                    nextActivity(className, packageCode, "Understanding Society");
                }

            }
        });

        // Indian Economic Development and Statistics for Economics are both in nextActivity's
        // list, so offline they open downloads without show_question_screen.
        sub_ind_economics.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11INEC";
                    nextActivity(className, packageCode, "Indian Economic Development");
                }

            }
        });

        sub_stat_economics.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11STEC";
                    nextActivity(className, packageCode, "Statistics for Economics");
                }

            }
        });

        // Financial Accounting-I and Accountancy-II must match nextActivity's list apart from
        // case; renaming either moves its offline tap to the show_question_screen branch.
        sub_accountancy_one.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11ACON";
                    nextActivity(className, packageCode, "Financial Accounting-I");
                }

            }
        });

        sub_accountancy_two.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11ACTW";
                    nextActivity(className, packageCode, "Accountancy-II");
                }

            }
        });

        // Business Studies is not in nextActivity's list, so an offline tap sets
        // show_question_screen.
        sub_business_studies.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11BUST";
                    nextActivity(className, packageCode, "Business Studies");
                }

            }
        });

        // Psychology is the first name in the list, so an offline tap opens downloads without
        // show_question_screen.
        sub_psychology.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11PSYS";
                    nextActivity(className, packageCode, "Psychology");
                }

            }
        });

        // Neither computer-science title is in the list, so both take the show_question_screen
        // branch offline. The COMP test in nextActivity applies only to classes other than eleven,
        // so 11COPH is never checked against it.
        sub_computer_science_phyton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11COPH";
                    nextActivity(className, packageCode, "Computer Science with Python Part 1");
                }

            }
        });

        sub_computer_science_info.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11COIN";
                    nextActivity(className, packageCode, "Informatic Practices Part 1");
                }

            }
        });

        /*
         * Sanskrit Ritika
         * */
        sub_ritika_sanskrit.setOnClickListener(new View.OnClickListener() {
            // Sanskrit Ritika is not in the list, so an offline tap takes the show_question_screen
            // branch.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11RISA";
                    nextActivity(className, packageCode, "Sanskrit Ritika");
                }

            }
        });

        /*
         * Sanskrit Saswati
         * */
        sub_saswati_sanskrit.setOnClickListener(new View.OnClickListener() {
            // Sanskrit Shaswati is likewise unlisted, so it gets show_question_screen offline.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11SASA";
                    nextActivity(className, packageCode, "Sanskrit Shaswati");
                }

            }
        });

        /*
         * History Themes in World History
         * */
        sub_themes_history.setOnClickListener(new View.OnClickListener() {
            // Themes in World History is listed, so offline it opens downloads without
            // show_question_screen.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11THHI";
                    nextActivity(className, packageCode, "Themes in World History");
                }

            }
        });

        /*
         * Fundamentals of Physical Geography
         * */
        sub_fun_phy_geography.setOnClickListener(new View.OnClickListener() {
            // All three geography titles that follow are in nextActivity's list, so offline they
            // share the plain downloads branch.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11FUGE";
                    nextActivity(className, packageCode, "Fundamentals of Physical Geography");
                }

            }
        });

        /*
         * Practical Geography
         * */
        sub_pract_geography.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11PRGE";
                    nextActivity(className, packageCode, "Practical Geography");
                }

            }
        });

        /*
         * India Physical Environment
         * */
        sub_phy_geography.setOnClickListener(new View.OnClickListener() {
            // The code is 11HHGE, and the subject name India Physical Environment must match the
            // list entry exactly apart from case.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11HHGE";
                    nextActivity(className, packageCode, "India Physical Environment");
                }

            }
        });

        /*
         * English Hornbill
         * */
        sub_horn_english.setOnClickListener(new View.OnClickListener() {
            // Every English title for eleven (Hornbill, the three Woven Words volumes and
            // Snapshots) is in the list, so offline they all take the plain branch.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11HOEN";
                    nextActivity(className, packageCode, "English Hornbill");
                }

            }
        });

        /*
         * English Woven Words:Short Stories
         * */
        sub_w_w_s_english_one.setOnClickListener(new View.OnClickListener() {
            // The colon and spacing in English Woven Words:Short Stories are part of the match
            // against the list.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11WSEN";
                    nextActivity(className, packageCode, "English Woven Words:Short Stories");
                }

            }
        });

        /*
         * English Woven Words:Poetry
         * */
        sub_w_w_p_english.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11WPEN";
                    nextActivity(className, packageCode, "English Woven Words:Poetry");
                }

            }
        });

        /*
         * English Woven Words:Essay
         * */
        sub_w_w_e_english.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11WEEN";
                    nextActivity(className, packageCode, "English Woven Words:Essay");
                }

            }
        });

        /*
         * English Snapshots
         * */
        sub_snap_english.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11SNEN";
                    nextActivity(className, packageCode, "English Snapshots");
                }

            }
        });

        /*
         * Hindi Aroha I
         * */
        sub_aroh_hindi_one.setOnClickListener(new View.OnClickListener() {
            // None of the Hindi book titles for eleven is in the list, so an offline tap on any of
            // them sets show_question_screen.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11AOHI";
                    nextActivity(className, packageCode, "Hindi Aroha I");
                }

            }
        });

        /*
         * Hindi Aroha II
         * */
        sub_aroh_hindi_two.setOnClickListener(new View.OnClickListener() {
            // Code 11ATHI, with the same eleven-only guard and offline routing as Hindi Aroha I.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11ATHI";
                    nextActivity(className, packageCode, "Hindi Aroha II");
                }

            }
        });

        /*
         * Hindi Antra I
         * */
        sub_antra_one_hindi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11ATOH";
                    nextActivity(className, packageCode, "Hindi Antra I");
                }

            }
        });

        /*
         * Hindi Antra II
         * */
        sub_antra_two_hindi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11ATTH";
                    nextActivity(className, packageCode, "Hindi Antra II");
                }

            }
        });

        /*
         * Hindi Vitaan
         * */
        sub_vitaan_hindi.setOnClickListener(new View.OnClickListener() {
            // Hindi Vitaan and, below, Hindi Antraal route like the other Hindi books:
            // show_question_screen when offline.
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11VIHI";
                    nextActivity(className, packageCode, "Hindi Vitaan");
                }

            }
        });

        /*
         * Hindi Antraal
         * */
        sub_antraal_hindi.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (className.equalsIgnoreCase("eleven")) {
                    packageCode = "11ANHI";
                    nextActivity(className, packageCode, "Hindi Antraal");
                }

            }
        });


    }

    /**
     * Starts the request whose response arrives in OnResponseRecieved, which is passed by name.
     * The string literal and the method's name must be kept identical.
     */
    private void CallWebservice() {
        IsExistDownloadable mExistDownloadable = new IsExistDownloadable();
        mExistDownloadable.init(getActivity(), this, "OnResponseRecieved");
    }

    /**
     * Web-service callback that turns a JSON array of per-class subject flags into rows of the
     * subject table, then reveals rows from it. It uses db and className, so it depends on the
     * view having been created.
     */
    public void OnResponseRecieved(RequestData requestDataObj) {
        // The raw response is turned into a string and classified by JsonUtils as an object or an
        // array.
        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());

        // A single object is only logged. Nothing is inserted and no row is revealed, so after
        // onResume has cleared the table the rows keep the visibility already set on this view.
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {
            Log.v("Json_Obj_gson", "Json_Obj_gson");
        } else {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();
            Log.v("jsonArr", "jsonArr    " + jsonArr);

            // One open spans the whole loop, and the close follows the last insert, before
            // ChecksConditionwithDB opens the handler again.
            db.open();
            // Each element is one class's record. The insert arguments are positional, so their
            // order must follow insertSubject's parameter list, which differs from the order the
            // fields are read here.
            for (int count = 0; count < jsonArr.size(); count++) {
                JsonObject subObject = jsonArr.get(count).getAsJsonObject();

                // Every key must be present and hold a primitive. Gson's get returns null for a
                // missing key, and getAsString on that null or on a JSON null throws, which ends
                // the loop at that element.
                String classname = subObject.get("class").getAsString();
                String eng_one = subObject.get("eng_one").getAsString();
                String eng_two = subObject.get("eng_two").getAsString();
                String eng_three = subObject.get("eng_three").getAsString();
                String eng_four = subObject.get("eng_four").getAsString();
                String sanskrit = subObject.get("sanskrit").getAsString();
                String history = subObject.get("history").getAsString();
                String civics = subObject.get("civics").getAsString();
                String geography = subObject.get("geography").getAsString();
                String economics = subObject.get("economics").getAsString();
                String computer = subObject.get("computer").getAsString();
                String maths = subObject.get("maths").getAsString();
                String aroha_one_hindi = subObject.get("aroha_one_hindi").getAsString();
                String aroha_two_hindi = subObject.get("aroha_two_hindi").getAsString();
                String antra_one_hindi = subObject.get("antra_one_hindi").getAsString();
                String antra_two_hindi = subObject.get("antra_two_hindi").getAsString();
                String antraal_hindi = subObject.get("antraal_hindi").getAsString();
                String vitaan_hindi = subObject.get("vitaan_hindi").getAsString();
                String hindi = subObject.get("hindi").getAsString();
                String horn_english = subObject.get("horn_english").getAsString();
                String w_w_s_english = subObject.get("w_w_s_english").getAsString();
                String w_w_p_english = subObject.get("w_w_p_english").getAsString();
                String w_w_e_english = subObject.get("w_w_e_english").getAsString();
                String snap_english = subObject.get("snap_english").getAsString();
                String ritika_sanskrit = subObject.get("ritika_sanskrit").getAsString();
                String saswati_sanskrit = subObject.get("saswati_sanskrit").getAsString();
                String themes_history = subObject.get("themes_history").getAsString();
                String fun_phy_geography = subObject.get("fun_phy_geography").getAsString();
                String pract_geography = subObject.get("pract_geography").getAsString();
                String phy_geography = subObject.get("phy_geography").getAsString();
                String poly_thy_polyscience = subObject.get("poly_thy_polyscience").getAsString();
                String ind_con_polyscience = subObject.get("ind_con_polyscience").getAsString();
                String intro_sociology = subObject.get("intro_sociology").getAsString();
                String under_sociology = subObject.get("under_sociology").getAsString();
                String ind_economics = subObject.get("ind_economics").getAsString();
                String stat_economics = subObject.get("stat_economics").getAsString();
                String accountancy_one = subObject.get("accountancy_one").getAsString();
                String accountancy_two = subObject.get("accountancy_two").getAsString();
                String business_studies = subObject.get("business_studies").getAsString();
                String psychology = subObject.get("psychology").getAsString();
                String computer_science_phyton = subObject.get("computer_science_phyton").getAsString();
                String computer_science_info = subObject.get("computer_science_info").getAsString();
                String science = subObject.get("science").getAsString();
                String physics = subObject.get("physics").getAsString();
                String chem = subObject.get("chem").getAsString();
                String bio = subObject.get("bio").getAsString();
                // sst is read last but passed ninth; the call below goes by position, not by these
                // names.
                String sst = subObject.get("sst").getAsString();

                /*Insert into Table*/
                db.insertSubject(classname, science, maths, hindi,
                        eng_one, eng_two, eng_three, eng_four, sst,
                        sanskrit, history, civics, geography,
                        economics, computer, physics, chem, bio,
                        aroha_one_hindi, aroha_two_hindi, antra_one_hindi, antra_two_hindi,
                        antraal_hindi, vitaan_hindi, horn_english, w_w_s_english, w_w_p_english,
                        w_w_e_english, snap_english, ritika_sanskrit, saswati_sanskrit,
                        themes_history, fun_phy_geography, pract_geography, phy_geography,
                        poly_thy_polyscience, ind_con_polyscience, intro_sociology, under_sociology,
                        ind_economics, stat_economics, accountancy_one, accountancy_two,
                        business_studies, psychology, computer_science_phyton, computer_science_info);
            }

            // Closing here keeps open and close paired, since ChecksConditionwithDB opens the
            // handler itself.
            db.close();
            // Runs after all rows are in, so the first row for the class reflects this response.
            ChecksConditionwithDB();
        }
    }

    /**
     * Reveals each row whose flag in the first cached row for the class is true, then fills the
     * count labels. It only ever shows rows; hiding is left to InitializeElements, so a row shown
     * once stays visible until the view is rebuilt.
     */
    private void ChecksConditionwithDB() {
        db.open();
        // The flags come from the handler's subject query for the current class name.
        Cursor mSubjectCursor = db.getSubjectList(className);
        mSubjectCursor.getColumnCount();
        // An empty table, as on a first visit without the network, turns no row on.
        if (mSubjectCursor != null && mSubjectCursor.getCount() > 0) {
            // Only the first row of the subject list decides which subjects are shown
            mSubjectCursor.moveToFirst();
            mSubjectCursor.getPosition();

            mSubjectCursor.getString(mSubjectCursor.getColumnIndex("class_code"));
            mSubjectCursor.getString(mSubjectCursor.getColumnIndex("science"));
            mSubjectCursor.getString(mSubjectCursor.getColumnIndex("maths"));
            // Each flag column holds text, and only its value in the first row is used.
            String hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("hindi"));
            String eng_one = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("eng_one"));
            String eng_two = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("eng_two"));
            String eng_three = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("eng_three"));
            String eng_four = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("eng_four"));
            String sst = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("sst"));
            String sanskrit = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("sanskrit"));
            String history = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("history"));
            String civics = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("civics"));
            String geography = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("geography"));
            String economics = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("economics"));
            String computer = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("computer"));
            mSubjectCursor.getString(mSubjectCursor.getColumnIndex("physics"));
            String chem = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("chem"));
            String bio = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("bio"));
            String aroha_one_hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("aroha_one_hindi"));
            String aroha_two_hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("aroha_two_hindi"));
            String antra_one_hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("antra_one_hindi"));
            String antra_two_hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("antra_two_hindi"));
            String antraal_hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("antraal_hindi"));
            String vitaan_hindi = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("vitaan_hindi"));
            String horn_english = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("horn_english"));
            String w_w_s_english = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("w_w_s_english"));
            String w_w_p_english = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("w_w_p_english"));
            String w_w_e_english = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("w_w_e_english"));
            String snap_english = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("snap_english"));
            String ritika_sanskrit = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("ritika_sanskrit"));
            String saswati_sanskrit = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("saswati_sanskrit"));
            String themes_history = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("themes_history"));
            String fun_phy_geography = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("fun_phy_geography"));
            String pract_geography = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("pract_geography"));
            String phy_geography = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("phy_geography"));
            String poly_thy_polyscience = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("poly_thy_polyscience"));
            String ind_con_polyscience = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("ind_con_polyscience"));
            String intro_sociology = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("intro_sociology"));
            String under_sociology = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("under_sociology"));
            String ind_economics = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("ind_economics"));
            String stat_economics = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("stat_economics"));
            String accountancy_one = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("accountancy_one"));
            String accountancy_two = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("accountancy_two"));
            String business_studies = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("business_studies"));
            String psychology = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("psychology"));
            String computer_science_phyton = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("computer_science_phyton"));
            String computer_science_info = mSubjectCursor.getString(mSubjectCursor.getColumnIndex("computer_science_info"));

            mSubjectCursor.moveToNext();
            // Flags are compared as text ignoring case: true or TRUE reveals the row, while any
            // other text, such as 1 or false, leaves it hidden.
            if (hindi.equalsIgnoreCase("true")) {
                v_hin.setVisibility(View.VISIBLE);
                SubHindi.setVisibility(View.VISIBLE);
            }
            if (eng_one.equalsIgnoreCase("true")) {
                v_e1.setVisibility(View.VISIBLE);
                SubEng1.setVisibility(View.VISIBLE);
            }
            if (eng_two.equalsIgnoreCase("true")) {
                v_e2.setVisibility(View.VISIBLE);
                SubEng2.setVisibility(View.VISIBLE);
            }
            if (eng_three.equalsIgnoreCase("true")) {
                v_e3.setVisibility(View.VISIBLE);
                SubEng3.setVisibility(View.VISIBLE);
            }
            if (eng_four.equalsIgnoreCase("true")) {
                v_e4.setVisibility(View.VISIBLE);
                SubEng4.setVisibility(View.VISIBLE);
            }
            if (sst.equalsIgnoreCase("true")) {
                v_sst.setVisibility(View.VISIBLE);
                SubSSt.setVisibility(View.VISIBLE);
            }
            if (sanskrit.equalsIgnoreCase("true")) {
                v_sans.setVisibility(View.VISIBLE);
                SubSanskrit.setVisibility(View.VISIBLE);
            }
            if (history.equalsIgnoreCase("true")) {
                v_his.setVisibility(View.VISIBLE);
                SubHistory.setVisibility(View.VISIBLE);
            }
            if (civics.equalsIgnoreCase("true")) {
                v_civ.setVisibility(View.VISIBLE);
                SubCivics.setVisibility(View.VISIBLE);
            }
            if (geography.equalsIgnoreCase("true")) {
                v_geo.setVisibility(View.VISIBLE);
                SubGeography.setVisibility(View.VISIBLE);
            }
            if (economics.equalsIgnoreCase("true")) {
                v_eco.setVisibility(View.VISIBLE);
                SubEconimics.setVisibility(View.VISIBLE);
            }
            if (computer.equalsIgnoreCase("true")) {
                v_comp.setVisibility(View.VISIBLE);
                SubComputers.setVisibility(View.VISIBLE);
            }
            // Chemistry and biology are revealed by flags, but physics and maths have no such
            // check, because InitializeElements never hides them.
            if (chem.equalsIgnoreCase("true")) {
                v_chem.setVisibility(View.VISIBLE);
                SubjectChemistry.setVisibility(View.VISIBLE);
            }
            if (bio.equalsIgnoreCase("true")) {
                v_bio.setVisibility(View.VISIBLE);
                SubjectBiology.setVisibility(View.VISIBLE);
            }

            // The flags from here drive the single-book rows, each shown together with its
            // companion view.
            if (aroha_one_hindi.equalsIgnoreCase("true")) {
                v_aroh_hindi_one_v.setVisibility(View.VISIBLE);
                sub_aroh_hindi_one.setVisibility(View.VISIBLE);
            }

            if (aroha_two_hindi.equalsIgnoreCase("true")) {
                sub_aroh_hindi_two.setVisibility(View.VISIBLE);
                sub_aroh_hindi_two_v.setVisibility(View.VISIBLE);
            }

            if (antra_one_hindi.equalsIgnoreCase("true")) {
                sub_antra_one_hindi.setVisibility(View.VISIBLE);
                sub_antra_one_hindi_v.setVisibility(View.VISIBLE);
            }

            if (antra_two_hindi.equalsIgnoreCase("true")) {
                sub_antra_two_hindi.setVisibility(View.VISIBLE);
                sub_antra_two_hindi_v.setVisibility(View.VISIBLE);
            }

            if (antraal_hindi.equalsIgnoreCase("true")) {
                sub_antraal_hindi_v.setVisibility(View.VISIBLE);
                sub_antraal_hindi.setVisibility(View.VISIBLE);
            }

            if (vitaan_hindi.equalsIgnoreCase("true")) {
                sub_vitaan_hindi.setVisibility(View.VISIBLE);
                sub_vitaan_hindi_v.setVisibility(View.VISIBLE);
            }

            if (horn_english.equalsIgnoreCase("true")) {
                sub_horn_english_v.setVisibility(View.VISIBLE);
                sub_horn_english.setVisibility(View.VISIBLE);
            }

            if (w_w_s_english.equalsIgnoreCase("true")) {
                sub_w_w_s_english_v.setVisibility(View.VISIBLE);
                sub_w_w_s_english_one.setVisibility(View.VISIBLE);
            }

            if (w_w_p_english.equalsIgnoreCase("true")) {
                sub_w_w_p_english_v.setVisibility(View.VISIBLE);
                sub_w_w_p_english.setVisibility(View.VISIBLE);
            }

            if (w_w_e_english.equalsIgnoreCase("true")) {
                sub_w_w_e_english_v.setVisibility(View.VISIBLE);
                sub_w_w_e_english.setVisibility(View.VISIBLE);
            }

            if (snap_english.equalsIgnoreCase("true")) {
                sub_snap_english_v.setVisibility(View.VISIBLE);
                sub_snap_english.setVisibility(View.VISIBLE);
            }

            if (ritika_sanskrit.equalsIgnoreCase("true")) {
                sub_ritika_sanskrit.setVisibility(View.VISIBLE);
                sub_ritika_sanskrit_v.setVisibility(View.VISIBLE);
            }

            if (saswati_sanskrit.equalsIgnoreCase("true")) {
                sub_saswati_sanskrit.setVisibility(View.VISIBLE);
                sub_saswati_sanskrit_v.setVisibility(View.VISIBLE);
            }

            if (themes_history.equalsIgnoreCase("true")) {
                sub_themes_history.setVisibility(View.VISIBLE);
                sub_themes_history_v.setVisibility(View.VISIBLE);
            }

            if (fun_phy_geography.equalsIgnoreCase("true")) {
                sub_fun_phy_geography.setVisibility(View.VISIBLE);
                sub_fun_phy_geography_v.setVisibility(View.VISIBLE);
            }

            if (pract_geography.equalsIgnoreCase("true")) {
                sub_pract_geography.setVisibility(View.VISIBLE);
                sub_pract_geography_v.setVisibility(View.VISIBLE);
            }

            if (phy_geography.equalsIgnoreCase("true")) {
                sub_phy_geography.setVisibility(View.VISIBLE);
                sub_phy_geography_v.setVisibility(View.VISIBLE);
            }

            if (poly_thy_polyscience.equalsIgnoreCase("true")) {
                sub_poly_thy_polyscience.setVisibility(View.VISIBLE);
                sub_poly_thy_polyscience_v.setVisibility(View.VISIBLE);
            }

            if (ind_con_polyscience.equalsIgnoreCase("true")) {
                sub_ind_con_polyscience.setVisibility(View.VISIBLE);
                sub_ind_con_polyscience_v.setVisibility(View.VISIBLE);
            }

            if (intro_sociology.equalsIgnoreCase("true")) {
                sub_intro_sociology.setVisibility(View.VISIBLE);
                sub_intro_sociology_v.setVisibility(View.VISIBLE);
            }

            if (under_sociology.equalsIgnoreCase("true")) {
                sub_under_sociology.setVisibility(View.VISIBLE);
                sub_under_sociology_v.setVisibility(View.VISIBLE);
            }

            if (ind_economics.equalsIgnoreCase("true")) {
                sub_ind_economics.setVisibility(View.VISIBLE);
                sub_ind_economics_v.setVisibility(View.VISIBLE);
            }

            if (stat_economics.equalsIgnoreCase("true")) {
                sub_stat_economics.setVisibility(View.VISIBLE);
                sub_stat_economics_v.setVisibility(View.VISIBLE);
            }

            if (accountancy_one.equalsIgnoreCase("true")) {
                sub_accountancy_one.setVisibility(View.VISIBLE);
                sub_accountancy_one_v.setVisibility(View.VISIBLE);
            }

            if (accountancy_two.equalsIgnoreCase("true")) {
                sub_accountancy_two.setVisibility(View.VISIBLE);
                sub_accountancy_two_v.setVisibility(View.VISIBLE);
            }

            if (business_studies.equalsIgnoreCase("true")) {
                sub_business_studies_v.setVisibility(View.VISIBLE);
                sub_business_studies.setVisibility(View.VISIBLE);
            }

            if (psychology.equalsIgnoreCase("true")) {
                sub_psychology_v.setVisibility(View.VISIBLE);
                sub_psychology.setVisibility(View.VISIBLE);
            }

            if (computer_science_phyton.equalsIgnoreCase("true")) {
                sub_computer_science_phyton_v.setVisibility(View.VISIBLE);
                sub_computer_science_phyton.setVisibility(View.VISIBLE);
            }

            if (computer_science_info.equalsIgnoreCase("true")) {
                sub_computer_science_info_v.setVisibility(View.VISIBLE);
                sub_computer_science_info.setVisibility(View.VISIBLE);
            }

            mSubjectCursor.close();
            db.close();
        }
        // Runs whether or not a row was found, so the labels are filled even when no optional row
        // is shown.
        ChecksCondition();

    }

    /**
     * Writes fixed chapter and book counts into labels for the current class. Only an exact match
     * selects a case; any other spelling, even one the click handlers accept, leaves the labels as
     * inflated.
     */
    private void ChecksCondition() {
        switch (className) {
            // Classes VI to VIII give book counts for Hindi, English and social studies, and
            // retitle the physics row as Science.
            case "CLASS VI":
                ChapterPhysics.setText("16 Chapters");
                ChapterMaths.setText("14 Chapters");
                tv_hin.setText("2 Book");
                tv_eng1.setText("2 Books");
                tv_sst.setText("3 Books");
                tv_sans.setText("15 Chapters");
                SubjctPhysicsT.setText("Science");
                ChapEng1.setText("English");

                break;
            // CLASS VII differs from VI only in its science, maths and Hindi counts.
            case "CLASS VII":
                ChapterPhysics.setText("18 Chapters");
                ChapterMaths.setText("15 Chapters");
                tv_hin.setText("3 Books");
                tv_eng1.setText("2 Books");
                tv_sst.setText("3 Books");
                tv_sans.setText("15 Chapters");
                ChapEng1.setText("English");
                SubjctPhysicsT.setText("Science");
                break;
            case "CLASS VIII":
                ChapterPhysics.setText("18 Chapters");
                ChapterMaths.setText("16 Chapters");
                tv_hin.setText("3 Books");
                tv_eng1.setText("2 Books");
                tv_sst.setText("3 Books");
                tv_sans.setText("15 Chapters");
                SubjctPhysicsT.setText("Science");
                ChapEng1.setText("English");
                break;
            // Classes IX and X give chapter counts for each of the four English rows and also
            // title them, along with the separate history, civics, geography, economics and
            // computer rows.
            case "CLASS IX":
                ChapterPhysics.setText("15 Chapters");
                ChapterMaths.setText("15 Chapters");
                tv_eng4.setText("22 Chapters");
                tv_eng3.setText("14 Chapters");
                tv_eng2.setText("10 Chapters");
                tv_eng1.setText("11 Chapters");
                tv_his.setText("8 Chapters");
                tv_civ.setText("6 Chapters");
                tv_geo.setText("6 Chapters");
                tv_eco.setText("4 Chapters");
                tv_comp.setText("5 Chapters");
                tv_sans.setText("11 Chapters");
                SubjctPhysicsT.setText("Science");
                ChapEng1.setText("English Beehive");
                ChapEng2.setText("English Moments");
                ChapEng3.setText("English Literature Reader");
                ChapEng4.setText("English Main Course");

                // The Hindi count is not fixed: it is read from the app's private preferences file
                // under a class-specific key.
                SharedPreferences HindiBookCountPref =
                        getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE),
                                Activity.MODE_PRIVATE);
                HindiBookCount9 =
                        HindiBookCountPref.getString(getResources().getString(R.string.Pref_class_9_hindi_book_count), "");
                // A stored value of 3 produces 3 Books.
                tv_hin.setText(HindiBookCount9 + " Books");
                break;
            // CLASS X mirrors IX with its own counts and English titles, and its own Hindi
            // preference key.
            case "CLASS X":
                ChapterPhysics.setText("15 Chapters");
                ChapterMaths.setText("15 Chapters");
                tv_eng4.setText("25 Chapters");
                tv_eng3.setText("14 Chapters");
                tv_eng2.setText("10 Chapters");
                tv_eng1.setText("11 Chapters");
                tv_his.setText("8 Chapters");
                tv_civ.setText("7 Chapters");
                tv_geo.setText("7 Chapters");
                tv_eco.setText("5 Chapters");
                tv_comp.setText("6 Chapters");
                tv_sans.setText("11 Chapters");
                SubjctPhysicsT.setText("Science");
                ChapEng1.setText("English First Flight");
                ChapEng2.setText("English Footprints without Feet");
                ChapEng3.setText("English Literature Reader");
                ChapEng4.setText("English Main Course");

                SharedPreferences HindiBookCountPref1 =
                        getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE),
                                Activity.MODE_PRIVATE);
                HindiBookCount10 =
                        HindiBookCountPref1.getString(getResources().getString(R.string.Pref_class_10_hindi_book_count), "");
                tv_hin.setText(HindiBookCount10 + " Books");
                break;
            // Eleven fills the four science and maths counts and every single-book label; the
            // shared Hindi, English and Sanskrit count labels are not set for it.
            case "eleven":
                ChapterPhysics.setText("14 Chapters");
                ChapterChemistry.setText("14 Chapters");
                ChapterBiology.setText("22 Chapters");
                ChapterMaths.setText("16 Chapters");
                tv_a_h_o.setText("10 Chapters");
                tv_a_h_t.setText("10 Chapters ");
                tv_an_h_o.setText("9 Chapters");
                tv_an_h_t.setText("10 Chapters");
                tv_antraal.setText("3 Chapters");
                tv_vitaan.setText("3 Chapters");
                tv_eng_hornbill.setText("8 Chapters");
                tv_w_w_s_e.setText("8 Chapters");
                tv_e_w_w_p.setText("12 Chapters");
                tv_e_w_w_e.setText("7 Chapters");
                tv_e_snap.setText("8 Chapters");
                tv_sans_ritika.setText("8 Chapters");
                tv_sans_shaswat.setText("12 Chapters");
                tv_history_themes.setText("11 Chapters");
                tv_fun_phy_geography.setText("16 Chapters");
                tv_pract_geography.setText("8 Chapters");
                tv_phy_geography.setText("7 Chapters");
                tv_poly_thy_polyscience.setText("10 Chapters");
                tv_ind_con_polyscience.setText("10 Chapters");
                tv_intro_sociology.setText("5 Chapters");
                tv_under_sociology.setText("5 Chapters");
                tv_ind_economics.setText("10 Chapters");
                tv_stat_economics.setText("8 Chapters");
                tv_accountancy_one.setText("8 Chapters");
                tv_accountancy_two.setText("7 Chapters");
                tv_business_studies.setText("12 Chapters");
                tv_psychology.setText("9 Chapters");
                tv_computer_science_phyton.setText("13 Chapters");
                tv_computer_science_info.setText("11 Chapters");
                break;
            // Twelve's layout gets only its four science and maths counts.
            case "twelve":
                ChapterBiology.setText("16 Chapters");
                ChapterMaths.setText("13 Chapters");
                ChapterPhysics.setText("15 Chapters");
                ChapterChemistry.setText("16 Chapters");
                break;
        }

    }

    /**
     * Chooses the target for a subject tap. Online it always opens the tests fragment; offline it
     * opens the downloads fragment, adding show_question_screen and the NOTMATH information value
     * unless the subject takes the plain form. For eleven that choice depends on subject_name, and
     * for any other class on package_code.
     */
    public void nextActivity(String ClassName, String package_code, String subject_name) {
        if (ClassName.equalsIgnoreCase("eleven")) {
            // Online, only the package code and the names are passed; the tests fragment gets
            // Activity_name MyDownloads.
            if (connect) {
                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                i.putExtra("flag_section", "yes");
                i.putExtra("package_code", package_code);
                i.putExtra("class_name", ClassName);
                i.putExtra("subject_name", subject_name);
                i.putExtra("Activity_name", "MyDownloads");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {

                // Names are compared ignoring case, and each listed title takes the plain
                // downloads form. For example, Practical Geography matches and gets information
                // fromEduContainerScreen, while Hindi Vitaan does not and gets
                // show_question_screen.
                if (subject_name.equalsIgnoreCase("Psychology")
                        || subject_name.equalsIgnoreCase("English Hornbill")
                        || subject_name.equalsIgnoreCase("English Woven Words:Short Stories")
                        || subject_name.equalsIgnoreCase("English Woven Words:Poetry")
                        || subject_name.equalsIgnoreCase("English Woven Words:Essay")
                        || subject_name.equalsIgnoreCase("English Snapshots")
                        || subject_name.equalsIgnoreCase("Fundamentals of Physical Geography")
                        || subject_name.equalsIgnoreCase("Practical Geography")
                        || subject_name.equalsIgnoreCase("India Physical Environment")

                        || subject_name.equalsIgnoreCase("Political Theory")
                        || subject_name.equalsIgnoreCase("Indian Constitution at Work")
                        || subject_name.equalsIgnoreCase("Introducing Sociology")
                        || subject_name.equalsIgnoreCase("Understanding Society")

                        || subject_name.equalsIgnoreCase("Themes in World History")

                        || subject_name.equalsIgnoreCase("Indian Economic Development")
                        || subject_name.equalsIgnoreCase("Statistics for Economics")

                        || subject_name.equalsIgnoreCase("Financial Accounting-I")
                        || subject_name.equalsIgnoreCase("Accountancy-II")) {
                    // The plain form omits show_question_screen and sends fromEduContainerScreen,
                    // as offline maths does.
                    Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                    i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                    i.putExtra("flag_section", "yes");
                    i.putExtra("package_code", package_code);
                    i.putExtra("class_name", ClassName);
                    i.putExtra("subject_name", subject_name);
                    i.putExtra("information", "fromEduContainerScreen");
                    i.putExtra("Activity_name", "MyTests");
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    // Any eleven subject missing from the list lands here, including Hindi from
                    // the shared Hindi row.
                    Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                    i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                    i.putExtra("flag_section", "yes");
                    i.putExtra("package_code", package_code);
                    i.putExtra("class_name", ClassName);
                    i.putExtra("subject_name", subject_name);
                    i.putExtra("Activity_name", "MyTests");
                    i.putExtra("show_question_screen", "show");
                    i.putExtra("information", "fromEduContainerScreenNOTMATH");
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        } else {
            // Covers twelve, classes VI to X and any other class value.
            if (connect) {
                Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                i.putExtra("frag_id", EduwizardsContainerV1.MY_TESTS_FRAGMENT);
                i.putExtra("flag_section", "yes");
                i.putExtra("package_code", package_code);
                i.putExtra("class_name", ClassName);
                i.putExtra("subject_name", subject_name);
                i.putExtra("Activity_name", "MyDownloads");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                // Substring test on the code: 9SANS and 10COMP contain a marker and take this
                // branch, while 9HIS and 12ENG3 do not.
                if (package_code.contains("COMP") || package_code.contains("SANS")) {
                    Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                    i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                    i.putExtra("flag_section", "yes");
                    i.putExtra("package_code", package_code);
                    i.putExtra("class_name", ClassName);
                    i.putExtra("subject_name", subject_name);
                    i.putExtra("Activity_name", "MyTests");
                    i.putExtra("show_question_screen", "show");
                    i.putExtra("information", "fromEduContainerScreenNOTMATH");
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    // Every other code offline, for example 8SST or 10GEOG, opens downloads
                    // without the question view.
                    Intent i = new Intent(getActivity(), EduwizardsContainerV1.class);
                    i.putExtra("frag_id", EduwizardsContainerV1.DOWNLOADS_FRAGMENT);
                    i.putExtra("flag_section", "yes");
                    i.putExtra("package_code", package_code);
                    i.putExtra("class_name", ClassName);
                    i.putExtra("subject_name", subject_name);
                    i.putExtra("information", "fromEduContainerScreen");
                    i.putExtra("Activity_name", "MyTests");
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        }
    }

    /**
     * Finds every view once per inflated layout and hides all optional rows and companions,
     * leaving physics and maths as the layout sets them; ChecksConditionwithDB later reveals rows
     * by flag.
     */
    private void InitializeElements(View v) {

        // Loaded into the static fields, replacing any animations an earlier instance loaded.
        animShow = AnimationUtils.loadAnimation(getActivity(), R.anim.showanim);
        animHide = AnimationUtils.loadAnimation(getActivity(), R.anim.hideanim);
        // A fresh bundle per view, shared afterward by the physics and chemistry handlers.
        bundleSectionType = new Bundle();
        // Loaded from assets by path, so the file name must match the asset exactly, spaces
        // included.
        comingsoon = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Helvetica LT Condensed Medium.ttf");

        // Subject rows used by both the visibility code and the click handlers.
        SubjctPhysics = (RelativeLayout) v.findViewById(R.id.sub_phy);
        SubjectChemistry = (RelativeLayout) v.findViewById(R.id.sub_chem);
        SubjectBiology = (RelativeLayout) v.findViewById(R.id.sub_bio);
        SubjectMaths = (RelativeLayout) v.findViewById(R.id.sub_math);
        SubHindi = (RelativeLayout) v.findViewById(R.id.sub_hindi);
        SubHistory = (RelativeLayout) v.findViewById(R.id.sub_history);
        SubSanskrit = (RelativeLayout) v.findViewById(R.id.sub_sanskrit);
        SubCivics = (RelativeLayout) v.findViewById(R.id.sub_civics);
        SubGeography = (RelativeLayout) v.findViewById(R.id.sub_geo);
        SubEconimics = (RelativeLayout) v.findViewById(R.id.sub_eco);
        SubComputers = (RelativeLayout) v.findViewById(R.id.sub_computers);
        SubSSt = (RelativeLayout) v.findViewById(R.id.sub_sst);
        SubEng2 = (RelativeLayout) v.findViewById(R.id.sub_english_2);

        SubEng1 = (RelativeLayout) v.findViewById(R.id.sub_english_1);
        SubEng3 = (RelativeLayout) v.findViewById(R.id.sub_english_3);
        SubEng4 = (RelativeLayout) v.findViewById(R.id.sub_english_4);
        main_layout = (RelativeLayout) v.findViewById(R.id.main_layout);

        // Count labels of the four science and maths rows, written by ChecksCondition.
        ChapterPhysics = (TextView) v.findViewById(R.id.textViewphy);
        ChapterChemistry = (TextView) v.findViewById(R.id.textViewchemistry);
        ChapterBiology = (TextView) v.findViewById(R.id.TextViewbiology);
        ChapterMaths = (TextView) v.findViewById(R.id.TextViewmath);

        // Count labels for the shared rows, written per class by ChecksCondition.
        tv_comp = (TextView) v.findViewById(R.id.tv_comp);
        tv_eco = (TextView) v.findViewById(R.id.tv_eco);
        tv_geo = (TextView) v.findViewById(R.id.tv_geo);
        tv_civ = (TextView) v.findViewById(R.id.tv_civ);
        tv_his = (TextView) v.findViewById(R.id.tv_his);
        tv_sans = (TextView) v.findViewById(R.id.tv_sans);
        tv_sst = (TextView) v.findViewById(R.id.tv_sst);
        tv_eng4 = (TextView) v.findViewById(R.id.tv_eng4);
        tv_eng3 = (TextView) v.findViewById(R.id.tv_eng3);
        tv_eng2 = (TextView) v.findViewById(R.id.tv_eng2);
        tv_eng1 = (TextView) v.findViewById(R.id.tv_eng1);
        tv_hin = (TextView) v.findViewById(R.id.tv_hin);

        // Title labels that ChecksCondition can rewrite, such as the physics row becoming Science.
        SubjctPhysicsT = (TextView) v.findViewById(R.id.textView1_phy);
        ChapEng1 = (TextView) v.findViewById(R.id.textView_eng_1);
        ChapEng2 = (TextView) v.findViewById(R.id.textView_eng_2);
        ChapEng3 = (TextView) v.findViewById(R.id.textView_eng_3);
        ChapEng4 = (TextView) v.findViewById(R.id.textView_eng_4);

        // Companion views for the shared rows; v_maths is found with the rest but not hidden
        // below.
        v_chem = v.findViewById(R.id.sub_chem_v);
        v_maths = v.findViewById(R.id.sub_math_v);
        v_bio = v.findViewById(R.id.sub_bio_v);
        v_hin = v.findViewById(R.id.sub_hindi_v);
        v_sans = v.findViewById(R.id.sub_sanskrit_v);
        v_his = v.findViewById(R.id.sub_history_v);
        v_civ = v.findViewById(R.id.sub_civics_v);
        v_geo = v.findViewById(R.id.sub_geo_v);
        v_eco = v.findViewById(R.id.sub_eco_v);
        v_comp = v.findViewById(R.id.sub_computers_v);
        v_sst = v.findViewById(R.id.sub_sst_v);
        v_e1 = v.findViewById(R.id.sub_english_1_v);
        v_e2 = v.findViewById(R.id.sub_english_2_v);
        v_e3 = v.findViewById(R.id.sub_english_3_v);
        v_e4 = v.findViewById(R.id.sub_english_4_v);

        // Single-book rows are found as triples: companion view, layout and count label.
        v_aroh_hindi_one_v = v.findViewById(R.id.sub_aroh_hindi_one_v);
        sub_aroh_hindi_one = (RelativeLayout) v.findViewById(R.id.sub_aroh_hindi_one);
        tv_a_h_o = (TextView) v.findViewById(R.id.tv_a_h_o);
        sub_aroh_hindi_two_v = v.findViewById(R.id.sub_aroh_hindi_two_v);
        sub_aroh_hindi_two = (RelativeLayout) v.findViewById(R.id.sub_aroh_hindi_two);
        tv_a_h_t = (TextView) v.findViewById(R.id.tv_a_h_t);
        sub_antra_one_hindi_v = v.findViewById(R.id.sub_antra_one_hindi_v);
        sub_antra_one_hindi = (RelativeLayout) v.findViewById(R.id.sub_antra_one_hindi);
        tv_an_h_o = (TextView) v.findViewById(R.id.tv_an_h_o);
        sub_antra_two_hindi_v = v.findViewById(R.id.sub_antra_two_hindi_v);
        sub_antra_two_hindi = (RelativeLayout) v.findViewById(R.id.sub_antra_two_hindi);
        tv_an_h_t = (TextView) v.findViewById(R.id.tv_an_h_t);
        sub_antraal_hindi_v = v.findViewById(R.id.sub_antraal_hindi_v);
        sub_antraal_hindi = (RelativeLayout) v.findViewById(R.id.sub_antraal_hindi);
        tv_antraal = (TextView) v.findViewById(R.id.tv_antraal);
        sub_vitaan_hindi_v = v.findViewById(R.id.sub_vitaan_hindi_v);
        sub_vitaan_hindi = (RelativeLayout) v.findViewById(R.id.sub_vitaan_hindi);
        tv_vitaan = (TextView) v.findViewById(R.id.tv_vitaan);
        sub_horn_english_v = v.findViewById(R.id.sub_horn_english_v);
        sub_horn_english = (RelativeLayout) v.findViewById(R.id.sub_horn_english);
        tv_eng_hornbill = (TextView) v.findViewById(R.id.tv_eng_hornbill);
        sub_w_w_s_english_v = v.findViewById(R.id.sub_w_w_s_english_v);
        sub_w_w_s_english_one = (RelativeLayout) v.findViewById(R.id.sub_w_w_s_english_one);
        tv_w_w_s_e = (TextView) v.findViewById(R.id.tv_w_w_s_e);
        sub_w_w_p_english_v = v.findViewById(R.id.sub_w_w_p_english_v);
        sub_w_w_p_english = (RelativeLayout) v.findViewById(R.id.sub_w_w_p_english);
        tv_e_w_w_p = (TextView) v.findViewById(R.id.tv_e_w_w_p);
        sub_w_w_e_english_v = v.findViewById(R.id.sub_w_w_e_english_v);
        sub_w_w_e_english = (RelativeLayout) v.findViewById(R.id.sub_w_w_e_english);
        tv_e_w_w_e = (TextView) v.findViewById(R.id.tv_e_w_w_e);
        sub_snap_english_v = v.findViewById(R.id.sub_snap_english_v);
        sub_snap_english = (RelativeLayout) v.findViewById(R.id.sub_snap_english);
        tv_e_snap = (TextView) v.findViewById(R.id.tv_e_snap);
        sub_ritika_sanskrit_v = v.findViewById(R.id.sub_ritika_sanskrit_v);
        sub_ritika_sanskrit = (RelativeLayout) v.findViewById(R.id.sub_ritika_sanskrit);
        tv_sans_ritika = (TextView) v.findViewById(R.id.tv_sans_ritika);
        sub_saswati_sanskrit_v = v.findViewById(R.id.sub_saswati_sanskrit_v);
        sub_saswati_sanskrit = (RelativeLayout) v.findViewById(R.id.sub_saswati_sanskrit);
        tv_sans_shaswat = (TextView) v.findViewById(R.id.tv_sans_shaswat);
        sub_themes_history_v = v.findViewById(R.id.sub_themes_history_v);
        sub_themes_history = (RelativeLayout) v.findViewById(R.id.sub_themes_history);
        tv_history_themes = (TextView) v.findViewById(R.id.tv_history_themes);
        sub_fun_phy_geography_v = v.findViewById(R.id.sub_fun_phy_geography_v);
        sub_fun_phy_geography = (RelativeLayout) v.findViewById(R.id.sub_fun_phy_geography);
        tv_fun_phy_geography = (TextView) v.findViewById(R.id.tv_fun_phy_geography);
        sub_pract_geography_v = v.findViewById(R.id.sub_pract_geography_v);
        sub_pract_geography = (RelativeLayout) v.findViewById(R.id.sub_pract_geography);
        tv_pract_geography = (TextView) v.findViewById(R.id.tv_pract_geography);
        sub_phy_geography_v = v.findViewById(R.id.sub_phy_geography_v);
        sub_phy_geography = (RelativeLayout) v.findViewById(R.id.sub_phy_geography);
        tv_phy_geography = (TextView) v.findViewById(R.id.tv_phy_geography);
        sub_poly_thy_polyscience_v = v.findViewById(R.id.sub_poly_thy_polyscience_v);
        sub_poly_thy_polyscience = (RelativeLayout) v.findViewById(R.id.sub_poly_thy_polyscience);
        tv_poly_thy_polyscience = (TextView) v.findViewById(R.id.tv_poly_thy_polyscience);
        sub_ind_con_polyscience_v = v.findViewById(R.id.sub_ind_con_polyscience_v);
        sub_ind_con_polyscience = (RelativeLayout) v.findViewById(R.id.sub_ind_con_polyscience);
        tv_ind_con_polyscience = (TextView) v.findViewById(R.id.tv_ind_con_polyscience);
        sub_intro_sociology_v = v.findViewById(R.id.sub_intro_sociology_v);
        sub_intro_sociology = (RelativeLayout) v.findViewById(R.id.sub_intro_sociology);
        tv_intro_sociology = (TextView) v.findViewById(R.id.tv_intro_sociology);
        sub_under_sociology_v = v.findViewById(R.id.sub_under_sociology_v);
        sub_under_sociology = (RelativeLayout) v.findViewById(R.id.sub_under_sociology);
        tv_under_sociology = (TextView) v.findViewById(R.id.tv_under_sociology);
        sub_ind_economics_v = v.findViewById(R.id.sub_ind_economics_v);
        sub_ind_economics = (RelativeLayout) v.findViewById(R.id.sub_ind_economics);
        tv_ind_economics = (TextView) v.findViewById(R.id.tv_ind_economics);
        sub_stat_economics_v = v.findViewById(R.id.sub_stat_economics_v);
        sub_stat_economics = (RelativeLayout) v.findViewById(R.id.sub_stat_economics);
        tv_stat_economics = (TextView) v.findViewById(R.id.tv_stat_economics);
        sub_accountancy_one_v = v.findViewById(R.id.sub_accountancy_one_v);
        sub_accountancy_one = (RelativeLayout) v.findViewById(R.id.sub_accountancy_one);
        tv_accountancy_one = (TextView) v.findViewById(R.id.tv_accountancy_one);
        sub_accountancy_two_v = v.findViewById(R.id.sub_accountancy_two_v);
        sub_accountancy_two = (RelativeLayout) v.findViewById(R.id.sub_accountancy_two);
        tv_accountancy_two = (TextView) v.findViewById(R.id.tv_accountancy_two);
        sub_business_studies_v = v.findViewById(R.id.sub_business_studies_v);
        sub_business_studies = (RelativeLayout) v.findViewById(R.id.sub_business_studies);
        tv_business_studies = (TextView) v.findViewById(R.id.tv_business_studies);
        sub_psychology_v = v.findViewById(R.id.sub_psychology_v);
        sub_psychology = (RelativeLayout) v.findViewById(R.id.sub_psychology);
        tv_psychology = (TextView) v.findViewById(R.id.tv_psychology);
        sub_computer_science_phyton_v = v.findViewById(R.id.sub_computer_science_phyton_v);
        sub_computer_science_phyton = (RelativeLayout) v.findViewById(R.id.sub_computer_science_phyton);
        tv_computer_science_phyton = (TextView) v.findViewById(R.id.tv_computer_science_phyton);
        sub_computer_science_info_v = v.findViewById(R.id.sub_computer_science_info_v);
        sub_computer_science_info = (RelativeLayout) v.findViewById(R.id.sub_computer_science_info);
        tv_computer_science_info = (TextView) v.findViewById(R.id.tv_computer_science_info);

        // Hiding starts here so that only rows whose flag is true end up visible.
        v_chem.setVisibility(View.GONE);
        v_bio.setVisibility(View.GONE);
        v_comp.setVisibility(View.GONE);
        v_eco.setVisibility(View.GONE);
        v_geo.setVisibility(View.GONE);
        v_civ.setVisibility(View.GONE);
        v_his.setVisibility(View.GONE);
        v_sans.setVisibility(View.GONE);
        v_sst.setVisibility(View.GONE);
        v_e4.setVisibility(View.GONE);
        v_e3.setVisibility(View.GONE);
        v_e2.setVisibility(View.GONE);
        v_e1.setVisibility(View.GONE);
        v_hin.setVisibility(View.GONE);
        v_aroh_hindi_one_v.setVisibility(View.GONE);
        sub_aroh_hindi_two_v.setVisibility(View.GONE);
        sub_antra_one_hindi_v.setVisibility(View.GONE);
        sub_antra_two_hindi_v.setVisibility(View.GONE);
        sub_antraal_hindi_v.setVisibility(View.GONE);
        sub_vitaan_hindi_v.setVisibility(View.GONE);
        sub_horn_english_v.setVisibility(View.GONE);
        sub_w_w_s_english_v.setVisibility(View.GONE);
        sub_w_w_p_english_v.setVisibility(View.GONE);
        sub_w_w_e_english_v.setVisibility(View.GONE);
        sub_snap_english_v.setVisibility(View.GONE);
        sub_ritika_sanskrit_v.setVisibility(View.GONE);
        sub_saswati_sanskrit_v.setVisibility(View.GONE);
        sub_themes_history_v.setVisibility(View.GONE);
        sub_fun_phy_geography_v.setVisibility(View.GONE);
        sub_pract_geography_v.setVisibility(View.GONE);
        sub_phy_geography_v.setVisibility(View.GONE);
        sub_poly_thy_polyscience_v.setVisibility(View.GONE);
        sub_ind_con_polyscience_v.setVisibility(View.GONE);
        sub_intro_sociology_v.setVisibility(View.GONE);
        sub_under_sociology_v.setVisibility(View.GONE);
        sub_ind_economics_v.setVisibility(View.GONE);
        sub_stat_economics_v.setVisibility(View.GONE);
        sub_accountancy_one_v.setVisibility(View.GONE);
        sub_accountancy_two_v.setVisibility(View.GONE);
        sub_business_studies_v.setVisibility(View.GONE);
        sub_psychology_v.setVisibility(View.GONE);
        sub_computer_science_phyton_v.setVisibility(View.GONE);
        sub_computer_science_info_v.setVisibility(View.GONE);

        // The shared rows themselves. Physics and maths are left out of this list and keep the
        // visibility the layout gives them for every class.
        SubHindi.setVisibility(View.GONE);
        SubEng1.setVisibility(View.GONE);
        SubEng2.setVisibility(View.GONE);
        SubEng3.setVisibility(View.GONE);
        SubEng4.setVisibility(View.GONE);
        SubSSt.setVisibility(View.GONE);
        SubSanskrit.setVisibility(View.GONE);
        SubHistory.setVisibility(View.GONE);
        SubCivics.setVisibility(View.GONE);
        SubGeography.setVisibility(View.GONE);
        SubEconimics.setVisibility(View.GONE);
        SubjectChemistry.setVisibility(View.GONE);
        SubjectBiology.setVisibility(View.GONE);
        SubComputers.setVisibility(View.GONE);
        /*
        * RelativeLayout
        * */
        sub_aroh_hindi_one.setVisibility(View.GONE);
        // The single-book layouts are hidden the same way, for both layouts.
        sub_aroh_hindi_two.setVisibility(View.GONE);
        sub_antra_one_hindi.setVisibility(View.GONE);
        sub_antra_two_hindi.setVisibility(View.GONE);
        sub_antraal_hindi.setVisibility(View.GONE);
        sub_vitaan_hindi.setVisibility(View.GONE);
        sub_horn_english.setVisibility(View.GONE);
        sub_w_w_s_english_one.setVisibility(View.GONE);
        sub_w_w_p_english.setVisibility(View.GONE);
        sub_w_w_e_english.setVisibility(View.GONE);
        sub_snap_english.setVisibility(View.GONE);
        sub_ritika_sanskrit.setVisibility(View.GONE);
        sub_saswati_sanskrit.setVisibility(View.GONE);
        sub_themes_history.setVisibility(View.GONE);
        sub_fun_phy_geography.setVisibility(View.GONE);
        sub_pract_geography.setVisibility(View.GONE);
        sub_phy_geography.setVisibility(View.GONE);
        sub_poly_thy_polyscience.setVisibility(View.GONE);
        sub_ind_con_polyscience.setVisibility(View.GONE);
        sub_intro_sociology.setVisibility(View.GONE);
        sub_under_sociology.setVisibility(View.GONE);
        sub_ind_economics.setVisibility(View.GONE);
        sub_stat_economics.setVisibility(View.GONE);
        sub_accountancy_one.setVisibility(View.GONE);
        sub_accountancy_two.setVisibility(View.GONE);
        sub_business_studies.setVisibility(View.GONE);
        sub_psychology.setVisibility(View.GONE);
        sub_computer_science_phyton.setVisibility(View.GONE);
        sub_computer_science_info.setVisibility(View.GONE);
    }

    /**
     * Refreshes everything that depends on the network each time the fragment returns to the
     * foreground.
     */
    @Override public void onResume() {
        super.onResume();

        // Must run first, because the branch below and every handler read connect.
        initializeNetworkConnection();

        // Online, the table is emptied before the request so that only the response's rows remain.
        // Until the callback arrives, rows keep the visibility already set.
        if (connect) {
            try {
                db.open();
                db.clearTableSubject();
                db.close();
                // The call returns at once, and rows are revealed later, in OnResponseRecieved.
                CallWebservice();
            } catch (Exception err) {
                // A failure is printed and otherwise ignored; the listeners below are still
                // attached.
                err.printStackTrace();
            }
        } else {
            try {
                // Offline, rows come from whatever an earlier online visit stored.
                ChecksConditionwithDB();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
        // Attached after the refresh on every resume; each call replaces the previous listener on
        // each row.
        SetOnCLickListmerMethod();
    }

    /**
     * Samples connectivity once; the result is not updated until the next resume.
     */
    private void initializeNetworkConnection() {
        connectivity = new Internet_connection(getActivity());
        connect = connectivity.isConnectingToInternet();
    }
}
