/*
 * Shows a subject's chapters or exercises as pages in a ViewPager, driven by the subject code and
 * optional chapter id in the intent extras. onCreate picks a source: rows cached in
 * DatabaseHandler, or a GetAllChaptersNCERT request whose response comes back to one of the
 * ResponceMethod callbacks below. Each source turns its rows into StudentTestListTitlePOJO items
 * appended to mServiceResultList, calls loadData per item to collect matching statuses from
 * TestDBHelper, and then initializePaging builds the adapter over that list. Responses handled by
 * GetAllChaptersNCERTResponceMethod are also written to the cache by ExerciseInsertTask. Leaving
 * through the back button, the up arrow or the empty-result dialog relaunches
 * EduwizardsContainerV1 with the same extras.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.activity.pojo.DashboardActivityPOJO;
import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;
import com.sytario.android.eduwizardsncert.services.GetAllChaptersNCERT;
import com.sytario.android.eduwizardsncert.utils.AppUtils;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Implements the click and page-change listener interfaces, but those methods have empty bodies
 * here; navigation goes through the back button listener, onBackPressed and the dialog buttons.
 */
public class MyTestDetailsActivity extends ParentActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {

    /**
     * section_code holds the "package_code" extra and is the subject key for every cache query,
     * server request and outgoing intent. Locals of the same name in the load loops shadow it
     * without changing it.
     */
    String section_code,section_name;
    WebView webView;
    /**
     * Its value decides the load path in onCreate: non-empty, empty or null. ExerciseInsertTask
     * and the chap response handler also test it for null before reading parent_id from each row.
     */
    String chapter_id;
    /**
     * Created in onCreate before each server request and dismissed at the top of the response
     * callbacks, so any path that starts a request must assign it first or the callback throws
     * NullPointerException. Only the empty-chapter, first-fetch branch calls show().
     */
    ProgressDialog pDialog;
    Bundle intentExtras;
    RelativeLayout container_back_btn;
    TextView container_title_tv;
    StudentTestListTitlePOJO currentStudentPojoObj;
    private static final String TAG_STATUS = "status";
    String Activity_name,class_name,subject_name,downloaded,parent_id,parent_name;
    /**
     * Store of test records; loadData opens and closes it on each call.
     */
    TestDBHelper myHelper;


    private boolean isCurrentTestCompleted = false;
    private static final int PACKAGES_FRAGMENT=1;
    PagerAdapter_MyTestsDetails pagerAdapter;
    Boolean istouched;
    ArrayList<Integer> imagesId=new ArrayList<Integer>();
    PagerContainer container;
    private ArrayList<DashboardActivityPOJO> mDashboardList;
    /**
     * Items the pager displays, in load order. Entries are only appended, never cleared, and
     * initializePaging hands this same list to each new adapter.
     */
    private ArrayList<StudentTestListTitlePOJO> mServiceResultList;
    String userID;


    /**
     * Maps the single-letter status codes c, p and n to the labels View Result, Continue and
     * Start.
     */
    private HashMap<String, String> statusConverter;
    private static String STATUS_PENDING="Continue";
    private static String STATUS_COMPLETED="View Result";
    private static String STATUS_NOT_STARTED="Start";
    /**
     * Each entry is a one-key map holding a status found by loadData. The package name is not
     * stored with it, so entries for different items cannot be told apart.
     */
    private ArrayList<HashMap<String, String>> testlist;
    HashMap<String, String> map;
    /**
     * Chapter and exercise cache. onCreate opens it around its existence checks and closes it when
     * the branch ends.
     */
    DatabaseHandler db;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mytest_details_viewpager_layout);

        container_back_btn = (RelativeLayout) findViewById(R.id.forgot_back_button1);;
        container_title_tv = (TextView) findViewById(R.id.container_title_tv);

        FragmentUtils.setCallingActivity("My Tests");
        db=new DatabaseHandler(this);

        mServiceResultList = new ArrayList<StudentTestListTitlePOJO>();
        statusConverter = new HashMap<String, String>();
        statusConverter.put("c",STATUS_COMPLETED);
        statusConverter.put("p",STATUS_PENDING);
        statusConverter.put("n",STATUS_NOT_STARTED);

        // getExtras() returns null when the intent carries no extras, so the activity must be
        // started with these keys or the next line throws NullPointerException.
        intentExtras = getIntent().getExtras();
        section_code = intentExtras.getString("package_code");
        section_name = intentExtras.getString("Section_name");
        Activity_name = intentExtras.getString("Activity_name");
        class_name = intentExtras.getString("class_name");
        subject_name = intentExtras.getString("subject_name");
        chapter_id = intentExtras.getString("chapter_id");
        downloaded = intentExtras.getString("downloaded");
        parent_name = intentExtras.getString("parent_name");

        intentExtras.getString("packageGradeId");

        container_title_tv.setText(parent_name);
        initActionBar();
        setTitle(parent_name, Color.BLACK);
        // Returns to the container's fragment 3 for this subject with an empty chapter_id, then
        // finishes this activity so it does not stay on the back stack.
        container_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyTestDetailsActivity.this, EduwizardsContainerV1.class);
                intent.putExtra("frag_id",3);
                intent.putExtra("flag_section", "yes");
                intent.putExtra("package_code",section_code);
                intent.putExtra("class_name",class_name);
                intent.putExtra("subject_name",subject_name);
                intent.putExtra("Activity_name","MyDownloads");
                intent.putExtra("chapter_id","");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        mDashboardList = new ArrayList<DashboardActivityPOJO>();
        myHelper = new TestDBHelper(this);
        testlist=new ArrayList<>();
        // Student id from the app's preferences; an empty string when none was saved, and that
        // value is then sent with every request.
        userID = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), 0).getString(getResources().getString(R.string.Pref_stuID_Key), "");

        // Three branches on chapter_id. Each first asks checkExerciseTableSize; when that is true
        // the data comes from the server and GetAllChaptersNCERTResponceMethod handles it, also
        // filling the cache. Otherwise an existence check decides between another server request
        // and, only in the two chapter-less branches, LoadExercise from the cache.
        if(chapter_id!=null && !chapter_id.equals("")){
            db.open();
            Boolean flag=db.checkExerciseTableSize();
            if(flag){
                Log.v("TAG","fetch from server");
                pDialog =new ProgressDialog(this);
                pDialog.setMessage("Loading");
                pDialog.setCancelable(false);


                GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                // The last argument matches the name of the callback method below that handles the
                // response. This overload also passes chapter_id, so the request is limited to
                // that chapter.
                getAllChaptersNCERT.init(this,this ,userID,section_code,chapter_id,"GetAllChaptersNCERTResponceMethod");

            }
            else{

                // Both outcomes of this check send the same request with the chap callback, which
                // builds the pages without writing them to the cache.
                Boolean flag_sub=db.getIfsubsubjectexists(section_code,chapter_id);
                if(flag_sub){
                    Log.v("TAG","subject code count 0");
                    pDialog =new ProgressDialog(this);
                    pDialog.setMessage("Loading");
                    pDialog.setCancelable(false);

                    GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                    getAllChaptersNCERT.init(this,this ,userID,section_code,chapter_id,"GetAllChaptersNCERTResponceMethodchap");


                }
                else{
                    Log.v("TAG","fetch fron local db");

                    Log.v("TAG","subject code count 0");
                    pDialog =new ProgressDialog(this);
                    pDialog.setMessage("Loading");
                    pDialog.setCancelable(false);
                    GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                    getAllChaptersNCERT.init(this,this ,userID,section_code,chapter_id,"GetAllChaptersNCERTResponceMethodchap");
                }

            }

            // Closes the handler opened for the checks above.
            db.close();


        }
        else if(chapter_id!=null && chapter_id.equalsIgnoreCase("")){


            db.open();
            Boolean flag=db.checkExerciseTableSize();
            if(flag){
                Log.v("TAG","fetch from server");
                pDialog =new ProgressDialog(this);

                pDialog.setMessage("Loading");
                pDialog.setCancelable(false);
                // Only this branch shows the dialog. The other branches still create it so the
                // callback's dismiss() has an object to act on.
                pDialog.show();
                GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                getAllChaptersNCERT.init(this,this ,userID,section_code,"GetAllChaptersNCERTResponceMethod");

            }
            else{

                Boolean flag_sub=db.getIfsubjectexists(section_code);
                if(flag_sub){
                    Log.v("TAG","subject code count 0");
                    pDialog =new ProgressDialog(this);
                    pDialog.setMessage("Loading");
                    pDialog.setCancelable(false);

                    GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                    getAllChaptersNCERT.init(this,this ,userID,section_code,"GetAllChaptersNCERTResponceMethod");


                }
                else{
                    Log.v("TAG","fetch fron local db");
                    // Cache path: builds the pages at once without a network request, so pDialog
                    // is never assigned on this path.
                    LoadExercise();
                }

            }

            db.close();


        }
        else{

            db.open();
            Boolean flag=db.checkExerciseTableSize();
            if(flag){
                Log.v("TAG","fetch from server");
                pDialog =new ProgressDialog(this);
                pDialog.setMessage("Loading");
                pDialog.setCancelable(false);
                GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                getAllChaptersNCERT.init(this,this ,userID,section_code,"GetAllChaptersNCERTResponceMethod");


            }
            else{

                Boolean flag_sub=db.getIfsubjectexists(section_code);
                if(flag_sub){
                    Log.v("TAG","subject code count 0");
                    pDialog =new ProgressDialog(this);
                    pDialog.setMessage("Loading");
                    pDialog.setCancelable(false);

                    GetAllChaptersNCERT getAllChaptersNCERT=new GetAllChaptersNCERT();
                    getAllChaptersNCERT.init(this,this ,userID,section_code,"GetAllChaptersNCERTResponceMethod");

                }
                else{
                    Log.v("TAG","fetch fron local db");
                    LoadExercise();
                }

            }

            db.close();

        }

    }

    /**
     * Shows the up arrow with a left chevron icon, which onOptionsItemSelected routes to
     * onBackPressed, and paints the bar white through AppUtils.
     */
    private void initActionBar() {

        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp);
        }

        AppUtils.setActionBarColor(this, R.color.white);
    }

    public void setTitle(String title) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    /**
     * Colours the whole title. The span runs from 0 to the title length, so a 10-character title
     * gets one span over positions 0 to 10. The title is set once as plain text and then replaced
     * by the spanned copy.
     */
    public void setTitle(String title, int color) {

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        ActionBar bar = getSupportActionBar();
        if (bar != null) {


            bar.setTitle(title);

            Spannable text = new SpannableString(bar.getTitle());
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bar.setTitle(text);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        int id = item.getItemId();

        // The up arrow reports android.R.id.home; it is handled the same way as the hardware back
        // key.
        if (id == android.R.id.home) {
            onBackPressed();
            result = true;

        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sends the same extras as the back button listener and the empty-result dialog, so the
        // three intents should be changed together.
        Intent intent = new Intent(this, EduwizardsContainerV1.class);
        intent.putExtra("frag_id",3);
        intent.putExtra("flag_section", "yes");
        intent.putExtra("package_code",section_code);
        intent.putExtra("class_name",class_name);
        intent.putExtra("subject_name",subject_name);
        intent.putExtra("Activity_name","MyDownloads");
        intent.putExtra("chapter_id","");


        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Reads the cached exercises for section_code and chapter_id into mServiceResultList, then
     * builds the pager. On an empty cursor moveToFirst leaves it after the last row, so the loop
     * is skipped and the pager shows whatever the list already held.
     */
    public void LoadSubExercise() {

        db.open();
        Cursor cursor=db.getSubExerciseList(section_code,chapter_id);

        cursor.getColumnCount();

        if (cursor != null )
        {

            cursor.moveToFirst();
            cursor.getPosition();
            int i=0;
            while( ! cursor.isAfterLast()) {

                String testGrade=cursor.getString(cursor.getColumnIndex("test_grade"));
              // Runs a full scan of the TestDBHelper records for every row, appending any statuses
              // whose package_name equals this row's test_grade.
              loadData(testGrade);
                String serialNo=cursor.getString(cursor.getColumnIndex("serial_no"));
                String packageId=cursor.getString(cursor.getColumnIndex("package_id"));
                String testisFree=cursor.getString(cursor.getColumnIndex("test_is_free"));
                String testGradeId=cursor.getString(cursor.getColumnIndex("test_grade_id"));
                String testpurchaseOn=cursor.getString(cursor.getColumnIndex("test_purchase_on"));
                String testexpriedOn=cursor.getString(cursor.getColumnIndex("test_expired_on"));
                String imageURL=cursor.getString(cursor.getColumnIndex("image_url"));
                String is_purchashed=cursor.getString(cursor.getColumnIndex("is_purchased"));
                // These locals shadow the fields of the same name, so the fields keep their intent
                // values.
                String section_code = cursor.getString(cursor.getColumnIndex("subject_code"));
                String parent_name = cursor.getString(cursor.getColumnIndex("parent_name"));
                String Parent_id = cursor.getString(cursor.getColumnIndex("parent_id"));
                String Chapter_count = cursor.getString(cursor.getColumnIndex("chapter_count"));

                // The tenth argument is the fixed text "paymentVar"; the other values come
                // straight from the row's columns.
                mServiceResultList.add(new StudentTestListTitlePOJO(serialNo,packageId,testisFree,testGradeId,testpurchaseOn,testexpriedOn,testGrade,imageURL,is_purchashed,"paymentVar",section_code,parent_name,Parent_id,Chapter_count));


                i++;
                cursor.moveToNext();
            }
            cursor.close();

            // Closes the test helper, which loadData has already opened and closed for each row;
            // db is not closed here.
            myHelper.close();

        }

        initializePaging();

    }

    /**
     * Same as LoadSubExercise, but it queries every cached exercise for section_code without a
     * chapter filter. It is the only cache path onCreate takes.
     */
    public void LoadExercise() {

        db.open();
        Cursor cursor=db.getExerciseList(section_code);

        cursor.getColumnCount();

        if (cursor != null )
        {

            cursor.moveToFirst();
            cursor.getPosition();
            int i=0;
            while( ! cursor.isAfterLast()) {

                String testGrade=cursor.getString(cursor.getColumnIndex("test_grade"));
               loadData(testGrade);
                String serialNo=cursor.getString(cursor.getColumnIndex("serial_no"));
                String packageId=cursor.getString(cursor.getColumnIndex("package_id"));
                String testisFree=cursor.getString(cursor.getColumnIndex("test_is_free"));
                String testGradeId=cursor.getString(cursor.getColumnIndex("test_grade_id"));
                String testpurchaseOn=cursor.getString(cursor.getColumnIndex("test_purchase_on"));
                String testexpriedOn=cursor.getString(cursor.getColumnIndex("test_expired_on"));
                String imageURL=cursor.getString(cursor.getColumnIndex("image_url"));
                String is_purchashed=cursor.getString(cursor.getColumnIndex("is_purchased"));
                String section_code = cursor.getString(cursor.getColumnIndex("subject_code"));
                String parent_name = cursor.getString(cursor.getColumnIndex("parent_name"));
                String Parent_id = cursor.getString(cursor.getColumnIndex("parent_id"));
                String Chapter_count = cursor.getString(cursor.getColumnIndex("chapter_count"));

                mServiceResultList.add(new StudentTestListTitlePOJO(serialNo,packageId,testisFree,testGradeId,testpurchaseOn,testexpriedOn,testGrade,imageURL,is_purchashed,"paymentVar",section_code,parent_name,Parent_id,Chapter_count));


                i++;
                cursor.moveToNext();
            }
            cursor.close();

            myHelper.close();

        }

        initializePaging();

    }

    /**
     * Handles a chapter-scoped server response without caching it. A JSON object shows a notice,
     * an empty array offers a way back to the container, and otherwise each element becomes one
     * page item.
     */
    public void GetAllChaptersNCERTResponceMethodchap(RequestData requestDataObj) {


        // Assumes pDialog was assigned before the request was sent.
        pDialog.dismiss();

        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        // A JSON object instead of an array is treated as no data yet. The OK listener is empty,
        // and AlertDialog buttons dismiss the dialog on their own.
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {

            final AlertDialog alertDialog = new AlertDialog.Builder(
                    this).create();
            // Write Message
            alertDialog.setMessage("Package(s) appears shortly.");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });


            alertDialog.show();


        } else {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();

            // The OK handler relaunches the container with the same extras as onBackPressed and
            // finishes this activity.
            if(jsonArr.size()==0){
                final AlertDialog alertDialog = new AlertDialog.Builder(
                        this).create();
                // Write Message
                alertDialog.setMessage("Content will be upload soon...");
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MyTestDetailsActivity.this, EduwizardsContainerV1.class);
                        intent.putExtra("frag_id",3);
                        intent.putExtra("flag_section", "yes");
                        intent.putExtra("package_code",section_code);
                        intent.putExtra("class_name",class_name);
                        intent.putExtra("subject_name",subject_name);
                        intent.putExtra("Activity_name","MyDownloads");
                        intent.putExtra("chapter_id","");


                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        alertDialog.dismiss();
                    }


                });
                alertDialog.show();
            }
            else{
                System.out.println(">>>>> response " + jsonArr.toString());
                for (int count = 0; count < jsonArr.size(); count++) {

                    JsonObject packageObject = jsonArr.get(count).getAsJsonObject();

                    Log.v("%%packageObject%%", packageObject+"");
                    // JsonObject.get returns null for a missing key, so each element must carry
                    // chapter_id, chapter_name, parent_name and chapter_count, plus parent_id
                    // while chapter_id is set, or getAsString throws.
                    String Chapter_id = packageObject.get("chapter_id").getAsString();
                    String Parent_id;
                    // Tests the activity's chapter_id field, not this row's Chapter_id, so every
                    // row takes the same branch.
                    if(chapter_id!=null){
                        Parent_id = packageObject.get("parent_id").getAsString();
                        Log.v("%%Parent_id%%", Parent_id+"");
                    }
                    else{
                        Parent_id = "";

                    }
                    String Chapter_name = packageObject.get("chapter_name").getAsString();
                    String parent_name = packageObject.get("parent_name").getAsString();
                    String Chapter_count = packageObject.get("chapter_count").getAsString();

                    // The response has no purchase data, so fixed placeholders fill those fields.
                    // For an element with chapter_id "12" and chapter_name "Sets", the item gets
                    // packageId and testGradeId "12", testGrade "Sets", and "0" for serial, free
                    // flag, dates and purchase flag.
                    String serialNo = "0";
                    String packageId = Chapter_id;
                    String testisFree = "0";
                    String testGradeId = Chapter_id;
                    String testpurchaseOn = "0";
                    String testexpriedOn = "0";
                    String testGrade = Chapter_name;
                    String is_purchashed = "0";
                    String imageURL = "";
                    loadData(testGrade);

                    mServiceResultList.add(new StudentTestListTitlePOJO(serialNo,packageId,testisFree,testGradeId,testpurchaseOn,testexpriedOn,testGrade,imageURL,is_purchashed,"paymentVar",section_code,parent_name,Parent_id,Chapter_count));

                }

                // Builds the pager once, after all rows have been appended.
                initializePaging();

                Log.v("loadData(testGrade);",testlist+"");

            }
        }
    }

    /**
     * Makes the same checks as the chap handler, but a non-empty array goes to ExerciseInsertTask,
     * which stores each row in the cache and builds the pager when it finishes.
     */
    public void GetAllChaptersNCERTResponceMethod(RequestData requestDataObj) {


        pDialog.dismiss();

        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {

            final AlertDialog alertDialog = new AlertDialog.Builder(
                    this).create();
            // Write Message
            alertDialog.setMessage("Package(s) appears shortly.");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });


            alertDialog.show();


        } else {
            JsonArray jsonArr = jsonUtilObj.getJsonArray();

            if(jsonArr.size()==0){
                final AlertDialog alertDialog = new AlertDialog.Builder(
                        this).create();
                // Write Message
                alertDialog.setMessage("Content will be upload soon...");
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MyTestDetailsActivity.this, EduwizardsContainerV1.class);
                        intent.putExtra("frag_id",3);
                        intent.putExtra("flag_section", "yes");
                        intent.putExtra("package_code",section_code);
                        intent.putExtra("class_name",class_name);
                        intent.putExtra("subject_name",subject_name);
                        intent.putExtra("Activity_name","MyDownloads");
                        intent.putExtra("chapter_id","");


                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        alertDialog.dismiss();
                    }


                });
                alertDialog.show();
            }
            else{

                // The task opens its own DatabaseHandler in its constructor, separate from the
                // activity's db field.
                ExerciseInsertTask in=new ExerciseInsertTask(this,jsonArr);
                in.execute();

            }

            // Runs for empty and non-empty arrays alike, after the dialog or the task has been
            // started.
            System.out.println(">>>>> response " + jsonArr.toString());

            Log.v("loadData(testGrade);",testlist+"");
        }
    }

    /**
     * Scans every record from getTestRecordList and appends a status map to testlist for each
     * record whose package_name equals packageName. Two matching records add two entries, and no
     * match adds nothing. A record with a null package_name throws at the equals call.
     */
    public void loadData(String packageName) {

        myHelper.open();
        Cursor cursor=myHelper.getTestRecordList();
        String status;
        cursor.getColumnCount();

        if (cursor != null )
        {
            cursor.moveToFirst();
            cursor.getPosition();
            int i=0;
            while( ! cursor.isAfterLast()) {

                // The status is read for every row before the match test but is stored only on a
                // match.
                status=cursor.getString(cursor.getColumnIndex("status"));
                cursor.getString(cursor.getColumnIndex("package_name"));

                if(cursor.getString(cursor.getColumnIndex("package_name")).equals(packageName)){
                    cursor.getString(cursor.getColumnIndex("stu_name"));
                    map = new HashMap<String, String>();
                    map.put(TAG_STATUS, status);
                    testlist.add(map);

                }


                i++;
                cursor.moveToNext();
            }
            cursor.close();

            myHelper.close();

        }

    }

    /**
     * Builds a new adapter over mServiceResultList and passes the intent values to each page as
     * arguments. Each call replaces the previous adapter on the same ViewPager.
     */
    private void initializePaging()
    {
        container = (PagerContainer)findViewById(R.id.tests_pager_container);

        container.getViewPager();
        new Vector<>();
        Bundle arguments = new Bundle();

        arguments.putString("package_code",section_code);
        arguments.putString("Activity_name",Activity_name);
        arguments.putString("class_name",class_name);
        arguments.putString("subject_name",subject_name);
        arguments.putString("downloaded",downloaded);
        arguments.putString("parent_name",parent_name);
        pagerAdapter = new PagerAdapter_MyTestsDetails(getSupportFragmentManager(), mServiceResultList,arguments);
        ViewPager pager = (ViewPager)findViewById(R.id.tests_pager);
        // Turning off child clipping lets neighbouring pages draw beyond the pager's bounds.
        pager.setClipChildren(false);
        pager.setAdapter(pagerAdapter);
        // Keeps every page alive instead of recreating distant ones; with 8 items the limit is 8.
        // For an empty list the limit is 0, which ViewPager raises to its default of 1.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        pager.setPageMargin(0);
    }

    /**
     * Lower bound for the page scale in zoomOut.
     */
    private static float MIN_SCALE = 0.85f;

    private void zoomOut(View page)
    {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        float position = 1;

        // position is fixed at 1, so scaleFactor = max(0.85, 1 - 1) = 0.85 and the page is always
        // scaled to 85 percent in both directions.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 4;
        float horzMargin = pageWidth * (1 - scaleFactor) / 4;

        // Scale the page down (between MIN_SCALE and 1)
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);

    }


    /**
     * Reads package rows that must each carry sno, package_id, grade_id, purchased_on, expired_on,
     * grade, is_purchase and thumbnail_image_7inch, or getAsString throws. It then rebuilds the
     * pager over mServiceResultList.
     */
    public void onDataResponseFromService(RequestData requestDataObj){
        pDialog.dismiss();

        JsonUtils jsonUtilObj = new JsonUtils(requestDataObj.responseData.toString());
        if(jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson){

            final AlertDialog alertDialog = new AlertDialog.Builder(
                    this).create();
            // Write Message
            alertDialog.setMessage("Package(s) appears shortly.");
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });


            alertDialog.show();
        }else{
            JsonArray jsonArr = jsonUtilObj.getJsonArray();

            for (int count = 0; count < jsonArr.size(); count++) {
                JsonObject packageObject = jsonArr.get(count).getAsJsonObject();
                String sno = packageObject.get("sno").getAsString();
                String package_id = packageObject.get("package_id").getAsString();
                String grade_id = packageObject.get("grade_id").getAsString();
                String purchased_on = packageObject.get("purchased_on").getAsString();
                String expired_on = packageObject.get("expired_on").getAsString();
                String grade = packageObject.get("grade").getAsString();
                String is_purcahse = packageObject.get("is_purchase").getAsString();
                String imageURL = packageObject.get("thumbnail_image_7inch").getAsString();

                if(imageURL.contains(".png")){

                }

            }

            initializePaging();
        }

    }

    public void onErrorServiceCallback(RequestData requestDataObj){
        System.out.println("error");
    }

    @Override
    public void onClick(View view) {}
    public void getFreeTestTakenByUserResponceMethod(RequestData requestDataObj) {

        JsonUtils jsonUtilObj = new JsonUtils( requestDataObj.responseData.toString());
        if(jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson)
        {
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Writes a server chapter list into the cache off the main thread and appends the same items
     * to mServiceResultList. onPostExecute, on the main thread, builds the pager only when at
     * least one row was processed.
     */
    class ExerciseInsertTask extends AsyncTask<String, Void, String> {
        Context mContext;
        DatabaseHandler db;
        JsonArray jsonArrForExercise;

        public ExerciseInsertTask(Context c,JsonArray jsonArr){
            mContext = c;
            jsonArrForExercise = jsonArr;
            // Opened here on the calling thread and closed at the end of doInBackground.
            db=new DatabaseHandler(mContext);
            db.open();

        }

        @Override
        protected String doInBackground(String... params) {
            // Stays "0" for an empty array and becomes "1" after the first row. Callers start the
            // task only with a non-empty array.
            String done="0";

            System.out.println(">>>>> response " + jsonArrForExercise.toString());

            for (int count = 0; count < jsonArrForExercise.size(); count++) {

                JsonObject packageObject = jsonArrForExercise.get(count).getAsJsonObject();

                Log.v("%%packageObject%%", packageObject+"");
                String Chapter_id = packageObject.get("chapter_id").getAsString();
                String Parent_id;
                if(chapter_id!=null){
                    Parent_id = packageObject.get("parent_id").getAsString();
                    Log.v("%%Parent_id%%", Parent_id+"");
                }
                else{
                    Parent_id = "";

                }
                String Chapter_name = packageObject.get("chapter_name").getAsString();
                String parent_name = packageObject.get("parent_name").getAsString();
                String Chapter_count = packageObject.get("chapter_count").getAsString();

                String serialNo = "0";
                String packageId = Chapter_id;
                String testisFree = "0";
                String testGradeId = Chapter_id;
                String testpurchaseOn = "0";
                String testexpriedOn = "0";
                String testGrade = Chapter_name;
                String is_purchashed = "0";
                String imageURL = "";

                // Stores the row with the same placeholder values the in-memory item receives.
                // Chapter id, chapter name and parent name are also passed separately.
                db.insertExercize(Parent_id,Chapter_name,parent_name,Chapter_id,serialNo,packageId,testisFree,testGradeId,testpurchaseOn,testexpriedOn,testGrade,is_purchashed,section_code,imageURL,Chapter_count);

                loadData(testGrade);

                mServiceResultList.add(new StudentTestListTitlePOJO(serialNo,packageId,testisFree,testGradeId,testpurchaseOn,testexpriedOn,testGrade,imageURL,is_purchashed,"paymentVar",section_code,parent_name,Parent_id,Chapter_count));
                done="1";
            }

            db.close();

            return done;
        }

        protected void onPostExecute(String result) {
            Log.v("****onPostExecute****", "onPostExecute");
            // The result is "1" only if the loop ran, so an empty array leaves the pager unbuilt
            // and only logs.
            if(result.equalsIgnoreCase("1")){
                initializePaging();

            }else{
                Log.v("********", "else block on post");
            }
        }
    }
}
