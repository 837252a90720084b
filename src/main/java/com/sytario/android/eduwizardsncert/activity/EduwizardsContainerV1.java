/*
 * Shows one of several screens inside a single activity, chosen by the "frag_id" intent extra: a
 * downloads or tests fragment for a package or class, or the news pager, while ids 0, 7 and 10
 * hand over to a tab of the bottom-navigation home. onCreate copies the launching intent's extras
 * into fields, and onBackLogic later reads those same fields to build the intent that reopens this
 * activity one level back, or opens the subject list or the home screen. A dim-screen wake lock is
 * taken in onCreate and again in onResume, and released in onPause and onDestroy when held.
 * onResume also refreshes the connectivity flag that the MyDownloads back paths branch on, and
 * titles go on the support action bar in a chosen colour.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHelper;
import com.sytario.android.eduwizardsncert.fragments.Internet_connection;
import com.sytario.android.eduwizardsncert.utils.AppUtils;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;

import java.util.ArrayList;

import static android.graphics.Color.BLACK;

/**
 * Every field is filled once in onCreate and read again on back navigation, so an extra's value at
 * launch decides both what is shown and where back leads.
 */
public class EduwizardsContainerV1 extends ParentActivity
{
    /** A screen hosted here that reacts to the SD-card packages button. */
    public interface OnClickSDCardsButton {
        void onClickSDCardsButton();
    }


    /**
     * Values of the "frag_id" extra that onCreate's switch handles by name; 0, 7 and 10 are
     * literal cases there, and any other value matches no case, so no fragment is added to the
     * container.
     */
    public static final int DOWNLOADS_FRAGMENT = 2;
    public static final int MY_TESTS_FRAGMENT = 3;
    public static final int MY_PROFILE_FRAGMENT = 4;
    public static final int NEWS_PAGER_FRAGMENT = 5;
    /**
     * Copies of intent extras under the matching keys; several are passed on unchanged in the
     * intents built by onBackLogic.
     */
    String Class_name,parent_name, section_package_code,SectionType;
    /**
     * The initial value is overwritten in onCreate by the "Activity_name" extra, so it is null
     * when that extra is absent, and onBackLogic then opens the home screen; the downloads case
     * sets it to "MyTests".
     */
    String Fragment_name = "placeholder_name",USER_ID,section_Act,packageid_code,downloaded,info;
    String chapter_id,subjectName;
    /**
     * Static, so it is shared by every instance of this activity, and each onCreate overwrites it
     * with the latest "frag_id".
     */
    static int fragId;
    DatabaseHelper dbHelper;
    DatabaseHandler dbhandler;
    RelativeLayout fragReciever;
    SharedPreferences mPref;
    SharedPreferences.Editor editor;
    /**
     * previousActivity falls back to 111 when the extra is missing; densityDpi is derived in
     * onCreate from the display density.
     */
    int previousActivity,densityDpi;
    /**
     * Stays null when no PowerManager is available; each release and re-acquire checks for null
     * first.
     */
    protected PowerManager.WakeLock mWakeLock;
    /**
     * Static and reloaded by each onCreate, so all instances share the animations from the most
     * recent one.
     */
    static Animation animShow,animHide;
    ScrollView rel;
    String section_name,showScreen;
    String LoginType;
    Internet_connection connectivity;
    /**
     * Holds the result of the check made in the latest onResume; the MyDownloads back paths choose
     * online or offline targets from it.
     */
    boolean connect;
    /**
     * Replaced in onCreate by the "package_id_list" extra, so it becomes null when that extra is
     * absent.
     */
    ArrayList<String> dashboardPackagesIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before the container and scroll view are looked up below,
        // or findViewById finds nothing.
        setContentView(R.layout.child_activity_layout);
        initActionBar();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        if (pm != null) {
            // The wake lock is created here but first taken a few lines below, and taken again in
            // each onResume.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        }
        // The lock is timed, so it ends by itself after ten minutes, or is released earlier in
        // onPause or onDestroy. A dim-screen lock keeps the display from switching off while this
        // screen is open.
        mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        // Lets this window appear over a keyguard that is not secured, so the screen can open
        // without unlocking first.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // 111 is used when the caller sends no "previous_activity".
        previousActivity = getIntent().getIntExtra("previous_activity",111);
        dashboardPackagesIdList = getIntent().getStringArrayListExtra("package_id_list");
        // The student id and login type both come from the same private preferences file and fall
        // back to an empty string.
        mPref = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE);
        USER_ID = mPref.getString(getResources().getString(R.string.Pref_stuID_Key),"");
        LoginType= getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_login_type), "");
        editor = mPref.edit();
        dbHelper = new DatabaseHelper(this);
        dbhandler = new DatabaseHandler(this);
        // Both animations are stored in static fields, so the last activity to run onCreate sets
        // them for every instance.
        animShow = AnimationUtils.loadAnimation( this, R.anim.showanim);
        animHide = AnimationUtils.loadAnimation( this, R.anim.hideanim);
        fragReciever = (RelativeLayout) findViewById(R.id.container_recviever_layout);
        // 2, 3 and 5 are hosted here; 0, 7 and 10 (also the default, for a missing extra) open
        // the home tab for that job.
        fragId = getIntent().getIntExtra("frag_id", 10);
        rel = (ScrollView) findViewById(R.id.scrollView1);
        // Cases 2 and 3 open their fragment only when this extra equals "yes", ignoring case.
        section_Act= getIntent().getStringExtra("flag_section");
        packageid_code = getIntent().getStringExtra("package_code");
        section_name = getIntent().getStringExtra("Section_name");
        Class_name = getIntent().getStringExtra("class_name");
        Fragment_name = getIntent().getStringExtra("Activity_name");
        subjectName = getIntent().getStringExtra("subject_name");
        chapter_id = getIntent().getStringExtra("chapter_id");
        downloaded = getIntent().getStringExtra("downloaded");
        // onBackLogic compares this to "showScreenQuestion" and info to "fromQuesScreen" when
        // deciding where back should lead.
        showScreen = getIntent().getStringExtra("show_question_screen");
        parent_name = getIntent().getStringExtra("parent_name");
        info =getIntent().getStringExtra("information");
        SectionType = getIntent().getStringExtra("SECTION_TYPE");
        section_package_code=getIntent().getStringExtra("section_package_name");
        //.......... Analytics ........//
        if (!TextUtils.isEmpty(subjectName)&&!TextUtils.isEmpty(Class_name)&&!TextUtils.isEmpty(packageid_code)){
            String SubSubjectName = "CHAPTER_LIST_SCREEN"+"_"+Class_name+"_"+subjectName.toUpperCase()+"_"+packageid_code;
            App.getApp().trackScreenView(SubSubjectName);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Scales the density factor to dots per inch on the 160-dpi baseline and truncates the
        // result: density 1.5 gives 240, and 2.0 gives 320.
        densityDpi = (int)(dm.density * 160f);
        // There is no default branch, so a frag_id that matches no case leaves the activity open
        // with an empty container.
        switch (fragId){
            case DOWNLOADS_FRAGMENT:
                if(section_Act != null&&(section_Act.equalsIgnoreCase("yes")))
                {
                    // The fragment is added before its arguments are set. commit only schedules
                    // the transaction, so the bundle set at the end of this branch is already
                    // attached when the fragment is created.
                    DownloadsActivity frag3 = new DownloadsActivity();
                    OpenFragment(R.id.frame_container, DOWNLOADS_FRAGMENT, frag3);

                    // The package code is tested first and case-insensitively, so "11ph2" gives
                    // "Class XI Physics". The code must be non-null on this path, because
                    // equalsIgnoreCase is called on it. Codes that are not listed fall through to
                    // the class-name tests below.
                    if (packageid_code.equalsIgnoreCase("11PH1")|| packageid_code.equalsIgnoreCase("11PH2"))
                    {
                        setTitle("Class XI Physics",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("12PH"))
                    {
                        setTitle("Class XII Physics",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("11CH1") || packageid_code.equalsIgnoreCase("11CH2"))
                    {
                        setTitle("Class XI Chemistry",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("12CH1") || packageid_code.equalsIgnoreCase("12CH2"))
                    {
                        setTitle("Class XII Chemistry",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("11MA"))
                    {
                        setTitle("Class XI Maths",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("12MA"))
                    {
                        setTitle("Class XII Maths",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("11BI"))
                    {
                        setTitle("Class XI Biology",BLACK);

                    }else if (packageid_code.equalsIgnoreCase("12BI"))
                    {
                    setTitle("Class XII Biology",BLACK);

                    }  else if (packageid_code.equalsIgnoreCase("6MA"))
                    {
                        setTitle("Class VI Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("7MA"))
                    {
                        setTitle("Class VII Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("8MA"))
                    {
                        setTitle("Class VIII Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("9MA"))
                    {
                        setTitle("Class IX Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("10MA"))
                    {
                        setTitle("Class X Maths",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("6SC"))
                    {
                        setTitle("Class VI Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("7SC"))
                    {
                        setTitle("Class VII Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("8SC"))
                    {
                        setTitle("Class VIII Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("9SC"))
                    {
                        setTitle("Class IX Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("10SC"))
                    {
                        setTitle("Class X Science",BLACK);
                    }

                    else if(Class_name.equalsIgnoreCase("CLASS VI"))
                {
                    setTitle("Class VI "+subjectName,BLACK);
                }

                    else if(Class_name.equalsIgnoreCase("CLASS VII"))
                {
                    setTitle("Class VII "+subjectName,BLACK);
                }

                    else if(Class_name.equalsIgnoreCase("CLASS VIII"))
                {
                    setTitle("Class VIII "+subjectName,BLACK);
                }

                    else if(Class_name.equalsIgnoreCase("CLASS IX"))
                {
                    setTitle("Class IX "+subjectName,BLACK);
                }

                    else if(Class_name.equalsIgnoreCase("CLASS X"))
                {
                    setTitle("Class X "+subjectName,BLACK);
                }
                    else if(Class_name.equalsIgnoreCase("eleven"))
                {
                    setTitle("Class XI "+subjectName,BLACK);
                }

                    // Forcing the name to "MyTests" makes a later back press take the MyTests path
                    // in onBackLogic, and the same value goes to the fragment in its bundle.
                    Fragment_name = "MyTests";  Bundle MyTestsbundle = new Bundle();
                    // This bundle marks the content as not coming from the SD card and forwards
                    // every extra the downloads screen reads, including the question-screen flag
                    // and the section type.
                    MyTestsbundle.putBoolean("isSDCARD", false);
                    MyTestsbundle.putString("class_name", Class_name);
                    MyTestsbundle.putString("package_code", packageid_code);
                    MyTestsbundle.putString("Activity_name",Fragment_name);
                    MyTestsbundle.putString("Section_name",section_name);
                    MyTestsbundle.putString("subject_name", subjectName);
                    MyTestsbundle.putString("chapter_id", chapter_id);
                    MyTestsbundle.putString("downloaded",downloaded);
                    MyTestsbundle.putString("show_question_screen", showScreen);
                    MyTestsbundle.putString("information",info);
                    MyTestsbundle.putString("section_package_name",section_package_code);
                    MyTestsbundle.putString("SECTION_TYPE", SectionType);
                    frag3.setArguments(MyTestsbundle);
                    // Registers the fragment as the one being opened, the same call OpenFragment
                    // makes after its commit.
                    FragmentUtils.setNewOpeningFragment(frag3);
                }
                else {
                    // Without "yes" nothing can be shown, so this activity simply closes.
                    launchSubLayerPageWithoutData();
                }
                break;

            case MY_TESTS_FRAGMENT:
                Bundle MyTestsbundle = new Bundle();
                if(section_Act != null&&(section_Act.equalsIgnoreCase("yes")))
                {
                    // The title is chosen with the same package-then-class table as the downloads
                    // case, so a change to one table needs the same change in the other.
                    if (packageid_code.equalsIgnoreCase("11PH1")|| packageid_code.equalsIgnoreCase("11PH2"))
                    {
                        setTitle("Class XI Physics",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("12PH"))
                    {
                        setTitle("Class XII Physics",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("11CH1") || packageid_code.equalsIgnoreCase("11CH2"))
                    {
                        setTitle("Class XI Chemistry",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("12CH1") || packageid_code.equalsIgnoreCase("12CH2"))
                    {
                        setTitle("Class XII Chemistry",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("11MA"))
                    {
                        setTitle("Class XI Maths",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("12MA"))
                    {
                        setTitle("Class XII Maths",BLACK);

                    } else if (packageid_code.equalsIgnoreCase("11BI"))
                    {
                        setTitle("Class XI Biology",BLACK);

                    }else if (packageid_code.equalsIgnoreCase("12BI"))
                    {
                        setTitle("Class XII Biology",BLACK);

                    }  else if (packageid_code.equalsIgnoreCase("6MA"))
                    {
                        setTitle("Class VI Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("7MA"))
                    {
                        setTitle("Class VII Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("8MA"))
                    {
                        setTitle("Class VIII Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("9MA"))
                    {
                        setTitle("Class IX Maths",BLACK);
                    } else if (packageid_code.equalsIgnoreCase("10MA"))
                    {
                        setTitle("Class X Maths",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("6SC"))
                    {
                        setTitle("Class VI Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("7SC"))
                    {
                        setTitle("Class VII Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("8SC"))
                    {
                        setTitle("Class VIII Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("9SC"))
                    {
                        setTitle("Class IX Science",BLACK);
                    }else if (packageid_code.equalsIgnoreCase("10SC"))
                    {
                        setTitle("Class X Science",BLACK);
                    }
                    else if(Class_name.equalsIgnoreCase("CLASS VI"))
                    {
                        setTitle("Class VI "+subjectName,BLACK);
                    }

                    else if(Class_name.equalsIgnoreCase("CLASS VII"))
                    {
                        setTitle("Class VII "+subjectName,BLACK);
                    }
                    else if(Class_name.equalsIgnoreCase("CLASS VIII"))
                    {
                        setTitle("Class VIII "+subjectName,BLACK);
                    }

                    else if(Class_name.equalsIgnoreCase("CLASS IX"))
                    {
                        setTitle("Class IX "+subjectName,BLACK);
                    }
                    else if(Class_name.equalsIgnoreCase("CLASS X"))
                    {
                        setTitle("Class X "+subjectName,BLACK);
                    }
                    else if(Class_name.equalsIgnoreCase("eleven"))
                    {
                        setTitle("Class XI "+subjectName,BLACK);
                    }
                    // Unlike the downloads bundle, this one adds parent_name and leaves out
                    // isSDCARD, the question-screen flag, the section package and the section
                    // type. Fragment_name is passed as received, not replaced.
                    MyTestsbundle.putString("class_name", Class_name);
                    MyTestsbundle.putString("package_code", packageid_code);
                    MyTestsbundle.putString("Activity_name",Fragment_name);
                    MyTestsbundle.putString("Section_name",section_name);
                    MyTestsbundle.putString("subject_name", subjectName);
                    MyTestsbundle.putString("chapter_id", chapter_id);
                    MyTestsbundle.putString("downloaded",downloaded);
                    MyTestsbundle.putString("parent_name", parent_name);
                    MyTestsbundle.putString("information",info);
                    Log.v("values my test fragment","class_name-"+Class_name+"package_code-"+packageid_code+"Activity_name-"+Fragment_name+"Section_name-"+section_name+"chapter_id-"+chapter_id+"downloaded-"+downloaded+"parent_name-"+parent_name);

                    MyTestsActivity frag4 = new MyTestsActivity();
                    // As in the downloads case, the arguments are attached after the commit is
                    // scheduled and before the fragment is created.
                    OpenFragment(R.id.frame_container, 4, frag4);
                    frag4.setArguments(MyTestsbundle);
                    FragmentUtils.setNewOpeningFragment(frag4);

                }else if (Class_name != null)
                {
                    // A class without a subject (the old home's class tiles): its subjects.
                    launchSubLayerActivity();
                }else
                {
                    // There is neither a section flag nor a class to fall back on, so the activity
                    // closes.
                    finish();

                }
                break;

            // Profile, invite and bookmarks are the home tabs' screens: open that tab.
            case 0: case 7: case 10:
                // Maps 0 to the profile tab, 7 to the invite tab, and 10 (also used when the extra
                // is missing) to the bookmarks tab. finish then closes this activity, so it does
                // not stay in the task behind the home.
                startActivity(new Intent(this, BottomNavigationBarActivity.class).putExtra("tab",
                        fragId == 0 ? R.id.navigation_profile : fragId == 7 ? R.id.navigation_invite : R.id.navigation_bookmarks));
                finish();
                break;

            case NEWS_PAGER_FRAGMENT: setTitle("NEWS", BLACK);
                NewsViewPagerActivity newsPagerFragment;
                // Only an explicit true uses the searched-news constructor; a false value and a
                // missing extra both give the plain pager.
                if (getIntent().hasExtra("isSearched")) {
                    boolean isSearched = getIntent().getBooleanExtra("isSearched",false);
                    if (isSearched){
                        newsPagerFragment = new NewsViewPagerActivity(isSearched);
                    }else {
                        newsPagerFragment = new NewsViewPagerActivity();
                    }
                }else {
                    newsPagerFragment = new NewsViewPagerActivity();
                }
                // No arguments bundle is set here; the searched flag reaches the fragment only
                // through its constructor.
                OpenFragment(R.id.frame_container,NEWS_PAGER_FRAGMENT,newsPagerFragment);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connectivity flag is refreshed on every return to the foreground, so a back press
        // reads the state from the latest resume rather than from launch time.
        initializeNetworkConnection();
        // The lock let go in onPause is taken again, for another ten minutes.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            // The lock is taken only when not already held, which avoids a second acquire on a
            // lock that is still running.
            mWakeLock.acquire(10 * 60 * 1000L);
        }
    }

    @Override
    protected void onPause() {
        // The screen stays on only while this screen is in front.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onPause();
    }

    /**
     * Reached from the downloads case when the section flag is not "yes"; it just closes this
     * screen.
     */
    private void launchSubLayerPageWithoutData() {
        finish();
    }

    /**
     * The up arrow in the action bar goes through onBackPressed, so it runs the same onBackLogic
     * routing as the hardware back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Adds the fragment to the container without replacing what is already there and without a
     * back-stack entry. commit runs later on the main thread, so callers can still set arguments
     * right after this returns. The fragment is then registered with FragmentUtils.
     */
    private void OpenFragment(int container_id,int fragment_id, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(container_id,fragment);
        ft.commit();
        FragmentUtils.setNewOpeningFragment(fragment);
    }


    /**
     * Shows the left chevron as the up indicator, which onOptionsItemSelected handles as back, and
     * sets the bar colour through AppUtils even when there is no support action bar.
     */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp);
        }
        AppUtils.setActionBarColor(this, R.color.white);
    }

    /**
     * Sets plain text in the bar's default colour; the coloured version below is the one onCreate
     * uses.
     */
    public void setTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * The title is first shown as plain text, then read back and wrapped in a span that colours
     * all of it. For example, "NEWS" gets a BLACK span from 0 to 4, and the inclusive flags let
     * the colour extend to text inserted at either end.
     */
    public void setTitle(String title, int titleColor) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // getTitle returns a CharSequence, so the text is copied into a new spannable before
            // the colour span is applied.
            Spannable text = new SpannableString(actionBar.getTitle());
            text.setSpan(new ForegroundColorSpan(titleColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(text);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super runs first. onBackLogic then starts the screen to return to, if there is one, so a
        // branch there that does nothing leaves only super's handling.
        super.onBackPressed();
        onBackLogic();
    }

    /**
     * Routes back by Fragment_name: "MyTests" reopens downloads for the subject, and "MyDownloads"
     * reopens tests or downloads for Maths, or the subject list, depending on the class,
     * connectivity and parent. A null name goes to the home screen, and the two PYT names add
     * nothing. The names are matched ignoring case, and subjectName and Class_name must be
     * non-null on the paths that read them.
     */
    private void onBackLogic() {
        if(Fragment_name != null)
        {
            if(Fragment_name.equalsIgnoreCase("MyTests"))
            {
                // When arriving from the question screen, the subject decides what the reopened
                // downloads screen shows.
                if(info != null&&(info.equalsIgnoreCase("fromQuesScreen")))
                {
                    // The subjects listed here keep their own name and their chapter list on the
                    // way back.
                    if((subjectName.equalsIgnoreCase("Hindi")|| subjectName.equalsIgnoreCase("History")|| subjectName.equalsIgnoreCase("Civics")|| subjectName.equalsIgnoreCase("Geography")|| subjectName.equalsIgnoreCase("Economics")|| subjectName.equalsIgnoreCase("English")|| subjectName.equalsIgnoreCase("Social Study")||
                            subjectName.equalsIgnoreCase("English Beehive")|| subjectName.equalsIgnoreCase("English Moments")||
                            subjectName.equalsIgnoreCase("English Literature reader")|| subjectName.equalsIgnoreCase("English Main Course")||
                            subjectName.equalsIgnoreCase("English First Flight")|| subjectName.equalsIgnoreCase("English Footprints without Feet")||
                            subjectName.equalsIgnoreCase("Psychology")|| subjectName.equalsIgnoreCase("English Hornbill")||
                            subjectName.equalsIgnoreCase("English Woven Words:Short Stories")|| subjectName.equalsIgnoreCase("English Woven Words:Poetry")||
                            subjectName.equalsIgnoreCase("English Woven Words:Essay")|| subjectName.equalsIgnoreCase("English Snapshots")||
                            subjectName.equalsIgnoreCase("Fundamentals of Physical Geography")||
                            subjectName.equalsIgnoreCase("Practical Geography")||
                            subjectName.equalsIgnoreCase("India Physical Environment")||
                            subjectName.equalsIgnoreCase("Political Theory")||
                            subjectName.equalsIgnoreCase("Indian Constitution at Work")||
                            subjectName.equalsIgnoreCase("Introducing Sociology")||
                            subjectName.equalsIgnoreCase("Understanding Society")||
                            subjectName.equalsIgnoreCase("Themes in World History")||
                            subjectName.equalsIgnoreCase("Indian Economic Development")||
                            subjectName.equalsIgnoreCase("Statistics for Economics")||
                            subjectName.equalsIgnoreCase("Financial Accounting-I")||
                            subjectName.equalsIgnoreCase("Accountancy-II")))
                    {
                        // Reopens this activity on the downloads case with the same package, class
                        // and subject. The "yes" flag makes onCreate open the fragment, and "abc1"
                        // is set as the parent name.
                        Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                        intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                        intent.putExtra("flag_section", "yes");
                        intent.putExtra("package_code", packageid_code);
                        intent.putExtra("class_name", Class_name);
                        intent.putExtra("subject_name", subjectName);
                        intent.putExtra("Activity_name", "Mytests");
                        intent.putExtra("information","fromEduContainerScreen");
                        intent.putExtra("parent_name", "abc1");
                        startActivity(intent);
                        finish();
                        // The slide-in transition is set after finish so that it applies to the
                        // switch to the new instance.
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }else
                    {
                        // Maths (its tests come as "Maths_offline") goes back to its chapters;
                        // any other subject to its one-level list of tests, under its own name.
                        boolean maths = subjectName.equalsIgnoreCase("Maths_offline") || subjectName.equalsIgnoreCase("Maths");
                        // For example, "Maths_offline" goes back as "Maths" with
                        // "fromEduContainerScreen" and no question-screen flag. "Physics" keeps
                        // its name, gets "fromEduContainerScreenNOTMATH", and adds
                        // show_question_screen "show".
                        Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                        intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                        intent.putExtra("flag_section", "yes");
                        intent.putExtra("package_code", packageid_code);
                        intent.putExtra("class_name", Class_name);
                        intent.putExtra("subject_name", maths ? "Maths" : subjectName);
                        intent.putExtra("Activity_name", "Mytests");
                        intent.putExtra("information", maths ? "fromEduContainerScreen" : "fromEduContainerScreenNOTMATH");
                        if (!maths)
                            intent.putExtra("show_question_screen", "show");
                        intent.putExtra("parent_name", "abc1");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }else if(showScreen != null&&(showScreen.equalsIgnoreCase("showScreenQuestion")))
                {
                    // Reached when info did not mark a return from the question screen but the
                    // question-screen flag is set. Listed subjects keep their name, and every
                    // other subject goes back as "Maths".
                    if((subjectName.equalsIgnoreCase("Hindi")|| subjectName.equalsIgnoreCase("History")|| subjectName.equalsIgnoreCase("Civics")|| subjectName.equalsIgnoreCase("Geography")|| subjectName.equalsIgnoreCase("Economics")|| subjectName.equalsIgnoreCase("English")|| subjectName.equalsIgnoreCase("Social Study")||
                            subjectName.equalsIgnoreCase("English Beehive")|| subjectName.equalsIgnoreCase("English Moments")||
                            subjectName.equalsIgnoreCase("English Literature reader")|| subjectName.equalsIgnoreCase("English Main Course")||
                            subjectName.equalsIgnoreCase("English First Flight")|| subjectName.equalsIgnoreCase("English Footprints without Feet")||
                            subjectName.equalsIgnoreCase("Psychology")|| subjectName.equalsIgnoreCase("English Hornbill")||
                            subjectName.equalsIgnoreCase("English Woven Words:Short Stories")|| subjectName.equalsIgnoreCase("English Woven Words:Poetry")
                            || subjectName.equalsIgnoreCase("English Woven Words:Essay")|| subjectName.equalsIgnoreCase("English Snapshots") || subjectName.equalsIgnoreCase("Fundamentals of Physical Geography") ||
                            subjectName.equalsIgnoreCase("Practical Geography") || subjectName.equalsIgnoreCase("India Physical Environment") || subjectName.equalsIgnoreCase("Political Theory") ||
                            subjectName.equalsIgnoreCase("Indian Constitution at Work") || subjectName.equalsIgnoreCase("Introducing Sociology") || subjectName.equalsIgnoreCase("Understanding Society") ||
                            subjectName.equalsIgnoreCase("Themes in World History") || subjectName.equalsIgnoreCase("Indian Economic Development") || subjectName.equalsIgnoreCase("Statistics for Economics") ||
                            subjectName.equalsIgnoreCase("Financial Accounting-I") || subjectName.equalsIgnoreCase("Accountancy-II")))
                    {
                        Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                        intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                        intent.putExtra("flag_section", "yes");
                        intent.putExtra("package_code", packageid_code);
                        intent.putExtra("class_name", Class_name);
                        intent.putExtra("subject_name", subjectName);
                        intent.putExtra("Activity_name", "Mytests");
                        intent.putExtra("information","fromEduContainerScreen");
                        intent.putExtra("parent_name", "abc1");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }else
                    {
                        Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                        intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                        intent.putExtra("flag_section", "yes");
                        intent.putExtra("package_code", packageid_code);
                        intent.putExtra("class_name", Class_name);
                        // Any subject not in the list above, whatever its name, is replaced by
                        // "Maths" on this path.
                        intent.putExtra("subject_name", "Maths");
                        intent.putExtra("Activity_name", "Mytests");
                        intent.putExtra("information","fromEduContainerScreen");
                        intent.putExtra("parent_name", "abc1");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                // Logged for every MyTests back press, including the case where neither flag
                // matched and no new screen was started.
                Log.v("Fragment_name", "@@@" + Fragment_name);
            }
            else if(Fragment_name.equalsIgnoreCase("MyDownloads"))
            {
                // Class XI is handled on its own because its Maths package code is fixed at
                // "11MA"; Class_name must be non-null here.
                if(Class_name.equalsIgnoreCase("eleven"))

                {
                    // connect is the value from the latest onResume. Online, a Mathematics parent
                    // reopens tests, and offline a non-null parent reopens downloads.
                    if(connect)
                    {
                        if(parent_name != null)
                        {
                            // Only a "Mathematics" parent reopens the tests screen. Other parents
                            // go to the subject list, and a null parent leaves only super's
                            // handling.
                            if(parent_name.equalsIgnoreCase("Mathematics"))
                            {
                                // Reopens this activity on the tests case for "11MA" with an empty
                                // chapter id and "MyDownloads" as the name, so the next back press
                                // comes through this branch again.
                                Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                                intent.putExtra("frag_id", MY_TESTS_FRAGMENT);
                                intent.putExtra("flag_section", "yes");
                                intent.putExtra("package_code", "11MA");
                                intent.putExtra("class_name", Class_name);
                                intent.putExtra("subject_name", "Maths");
                                intent.putExtra("Activity_name", "MyDownloads");
                                intent.putExtra("chapter_id", "");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                            else
                            {
                                launchSubLayerActivity();
                            }
                        }
                    }else
                    {
                        // Offline, parent "abc" reopens downloads for the current package as
                        // "Maths_offline" with the question-screen flag. Any other non-null parent
                        // gets downloads for "11MA" as "Maths", and a null parent starts nothing.
                        if((parent_name != null)&&(parent_name.equalsIgnoreCase("abc")))
                        {
                            Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                            intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                            intent.putExtra("flag_section", "yes");
                            intent.putExtra("package_code", packageid_code);
                            intent.putExtra("class_name", Class_name);
                            intent.putExtra("Activity_name", "MyDownloads");
                            intent.putExtra("subject_name", "Maths_offline");
                            intent.putExtra("show_question_screen","showScreenQuestion");
                            startActivity(intent);
                            // This path sets no overridePendingTransition, so the platform's
                            // default transition is used.
                            finish();
                        }
                        else if(parent_name != null)
                        {
                            Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                            intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                            intent.putExtra("flag_section", "yes");
                            intent.putExtra("package_code", "11MA");
                            intent.putExtra("class_name", Class_name);
                            intent.putExtra("subject_name", "Maths");
                            intent.putExtra("Activity_name", "MyDownloads");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }else
                {
                    if(connect)
                    {
                        // Starts from "12MA". The separate if tests below replace it for a matched
                        // class name: "class viii" gives "8MA", "twelve" keeps "12MA", and any
                        // other name, such as "eleven", also keeps "12MA".
                        String sec_code = "12MA";
                        if(parent_name != null)
                        {
                            // Online, only a "Mathematics" parent leads anywhere; any other
                            // parent, or a null one, starts no new screen.
                            if(parent_name.equalsIgnoreCase("Mathematics"))
                            {
                                if(Class_name.equalsIgnoreCase("CLASS VI"))
                                {
                                    sec_code = "6MA";
                                }
                                if(Class_name.equalsIgnoreCase("CLASS VII"))
                                {
                                    sec_code = "7MA";
                                }
                                if(Class_name.equalsIgnoreCase("CLASS VIII"))
                                {
                                    sec_code = "8MA";
                                }
                                if(Class_name.equalsIgnoreCase("CLASS IX"))
                                {
                                    sec_code = "9MA";
                                }
                                if(Class_name.equalsIgnoreCase("CLASS X"))
                                {
                                    sec_code = "10MA";
                                }
                                if(Class_name.equalsIgnoreCase("twelve"))
                                {
                                    sec_code = "12MA";
                                }
                                // Opens the tests case for the derived code with an empty chapter
                                // id, keeping "MyDownloads" as the name so back returns here.
                                Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                                intent.putExtra("frag_id", MY_TESTS_FRAGMENT);
                                intent.putExtra("flag_section", "yes");
                                intent.putExtra("package_code", sec_code);
                                intent.putExtra("class_name", Class_name);
                                intent.putExtra("subject_name", "Maths");
                                intent.putExtra("Activity_name", "MyDownloads");
                                intent.putExtra("chapter_id", "");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        }
                    }else
                    {
                        // Offline, any non-null parent reopens downloads for the class's Maths
                        // package, derived by the same rules as the online branch.
                        if(parent_name != null)
                        {
                            String sec_code = "12MA";
                            if(Class_name.equalsIgnoreCase("CLASS VI"))
                            {
                                sec_code = "6MA";

                            }
                            if(Class_name.equalsIgnoreCase("CLASS VII"))
                            {
                                sec_code = "7MA";
                            }
                            if(Class_name.equalsIgnoreCase("CLASS VIII"))
                            {
                                sec_code = "8MA";
                            }
                            if(Class_name.equalsIgnoreCase("CLASS IX"))
                            {
                                sec_code = "9MA";
                            }
                            if(Class_name.equalsIgnoreCase("CLASS X"))
                            {
                                sec_code = "10MA";
                            }
                            if(Class_name.equalsIgnoreCase("twelve"))
                            {
                                sec_code = "12MA";
                            }
                            // Unlike the online branch, this target is the downloads case, and no
                            // chapter id is sent.
                            Intent intent = new Intent(EduwizardsContainerV1.this,EduwizardsContainerV1.class);
                            intent.putExtra("frag_id", DOWNLOADS_FRAGMENT);
                            intent.putExtra("flag_section", "yes");
                            intent.putExtra("package_code", sec_code);
                            intent.putExtra("class_name", Class_name);
                            intent.putExtra("subject_name", "Maths");
                            intent.putExtra("Activity_name", "MyDownloads");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        }
                    }
                }
            }
            else if(Fragment_name.equalsIgnoreCase("MyDownloadsPYT"))
            {
            //nothing
            }
            else if(Fragment_name.equalsIgnoreCase("MyTestsPYT"))
            {

            }
            else if(Fragment_name.equalsIgnoreCase("NewsView")) {
                super.onBackPressed();
            }
        }else
        {
            // A null name means the caller sent no "Activity_name" and the downloads case did not
            // set one, so back returns to the home screen with a slide-right transition.
            Intent intent = new Intent(EduwizardsContainerV1.this,BottomNavigationBarActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            Log.v("Fragment_name", "@@@" + Fragment_name);
        }
    }

    /**
     * Opens ChildActivity on its subject-selection screen with the student id, the class and
     * "MyDownloads" as the name, then closes this activity. It is used by the tests case when
     * there is no section flag, and by the Class XI online back path.
     */
    private void launchSubLayerActivity() {
        Intent intent = new Intent(EduwizardsContainerV1.this,ChildActivity.class);
        intent.putExtra("FRAGMENT","SELECT_SUBJECT");
        intent.putExtra("USERID",USER_ID);
        intent.putExtra("Activity_name","MyDownloads");
        intent.putExtra("class_name",Class_name);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        Log.v("Fragment_name", "@@@" + Fragment_name);
    }

    @Override
    public void onDestroy() {
        // the timed wake lock may already have been released on timeout
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * A new Internet_connection is created on each call, and only its result is kept, in connect,
     * for onBackLogic to read.
     */
    private void initializeNetworkConnection() {
        connectivity = new Internet_connection(this);
        connect = connectivity.isConnectingToInternet();
    }
}
