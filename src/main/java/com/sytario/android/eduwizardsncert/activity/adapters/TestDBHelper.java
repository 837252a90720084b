/*
 * Stores one row per test in table mtbTestsnew, holding student, sync, timing and marking fields,
 * all as text. The constructor builds the inner Category helper and opens a writable connection
 * into the shared database field that the queries and updates use. updateTest, updateSync and
 * updateSubmitted close that connection after writing, so open must be called again before the
 * next query; updateTimeLeft leaves it open. Getters returning a String scan every matching row,
 * keep the last value, and return an empty string when none match. The Cursor getters hand an open
 * cursor to the caller.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TestDBHelper {

    public static final String CATEGORY_COLUMN_STU_ID = "stu_id";
    public static final String CATEGORY_COLUMN_STU_SCHOOL_ID = "stu_school_id";
    public static final String CATEGORY_COLUMN_STU_NAME ="stu_name";
    public static final String CATEGORY_COLUMN_ID="test_id";
    public static final String CATEGORY_COLUMN_NAME="test_name";
    public static final String CATEGORY_COLUMN_STATUS="status";
    public static final String CATEGORY_COLUMN_SYNCED_ON="synced_on";
    public static final String CATEGORY_COLUMN_SYNC="isSynced";
    public static final String CATEGORY_COLUMN_TIMELEFT="time_left";
    public static final String CATEGORY_COLUMN_SUBMITTED_ON="submitted_on";
    public static final String CATEGORY_COLUMN_PACKAGE_NAME="package_name";
    public static final String CATEGORY_COLUMN_MARKS_PER_QUESTION="marks_per_ques";
    public static final String CATEGORY_COLUMN_NEGATIVE_MARKING="negative_marking";
    public static final String CATEGORY_COLUMN_TOTAL_TIME="total_time";
    public static final String CATEGORY_COLUMN_SECTION_NAME="section_name";

    private static final String DATABASE_NAME = "mtestsListnew.db";
    private static final String TABLE_NAME = "mtbTestsnew";

    /**
     * Passed to Category; when the stored version is lower, SQLiteOpenHelper calls onUpgrade with
     * that older version.
     */
    private static final int DATABASE_VERSION = 4;

    /**
     * Owns the database file and its create and upgrade steps; database below is the connection
     * taken from it.
     */
    Category openHelper;
    private SQLiteDatabase database;

    public TestDBHelper(Context context) {
        openHelper = new Category(context);
        database = openHelper.getWritableDatabase();
    }
    public boolean getIsTestAvailble(String TestID){
        // Distinct query over all columns; true when any row has this test_id.
        Cursor c=database.query(true,TABLE_NAME,null,"test_id=?",new String[]{TestID},null,null,null,null);
        if(c.getCount()>0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The table has no key, so calling this twice with the same testid stores two rows. time_left
     * and submitted_on start as the text 0 until updateTimeLeft and updateSubmitted overwrite
     * them.
     */
    public void saveCategoryRecord(String testid,String catName,String status,String sync,String stuid,String schoolID,String stuname,String packg,String date,String marksPerQues,String negativemarking,String totTime,String SectionName){

        ContentValues contentValues = new ContentValues();
        contentValues.put(CATEGORY_COLUMN_ID, testid);
        contentValues.put(CATEGORY_COLUMN_NAME, catName);
        contentValues.put(CATEGORY_COLUMN_STATUS, status);
        contentValues.put(CATEGORY_COLUMN_SYNC, sync);
        contentValues.put(CATEGORY_COLUMN_STU_ID, stuid);
        contentValues.put(CATEGORY_COLUMN_STU_SCHOOL_ID,schoolID);
        contentValues.put(CATEGORY_COLUMN_STU_NAME,stuname);
        contentValues.put(CATEGORY_COLUMN_SYNCED_ON, date);
        contentValues.put(CATEGORY_COLUMN_TIMELEFT, "0");
        contentValues.put(CATEGORY_COLUMN_SUBMITTED_ON, "0");
        contentValues.put(CATEGORY_COLUMN_PACKAGE_NAME, packg);
        contentValues.put(CATEGORY_COLUMN_MARKS_PER_QUESTION, marksPerQues);
        contentValues.put(CATEGORY_COLUMN_NEGATIVE_MARKING, negativemarking);
        contentValues.put(CATEGORY_COLUMN_TOTAL_TIME, totTime);
        contentValues.put(CATEGORY_COLUMN_SECTION_NAME, SectionName);
        database.insert(TABLE_NAME, null, contentValues);
    }

    public Cursor getStatusforPackage(String testid) {
        // The caller must move and close the returned cursor; it can be read only while database
        // stays open.
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME +" WHERE "+CATEGORY_COLUMN_ID+" = ?", new String[]{String.valueOf(testid)});
        return cursor;
    }

    public String getUserId(String testId){

        String selectQuery = "SELECT "+CATEGORY_COLUMN_STU_ID+" FROM "+ TABLE_NAME + " WHERE "+CATEGORY_COLUMN_ID +" = ?";
        // Replaces the shared field with a readable connection, which also reopens the database
        // after one of the update methods has closed it.
        database = openHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(testId)});
        String id="";
        try {
            // keeps the value of the last matching row
            if (cursor != null) {
                // On an empty result the cursor already reports isAfterLast, so the loop never
                // runs and id stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    id =cursor.getString(0);
                    cursor.moveToNext();
                }
            }

        } finally {
            cursor.close();
        }
        return id;
    }

    public void updateTest(String myPackage,String status) {

        ContentValues cv = new ContentValues();
        cv.put(CATEGORY_COLUMN_STATUS, status);
        database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID + "=?", new String[]{myPackage});
        // Closes the shared connection, so later calls on this object need open first; only
        // getUserId reopens by itself.
        database.close();
    }

    public void updateSync(String myPackage,String sync,String date){

        ContentValues cv = new ContentValues();
        cv.put(CATEGORY_COLUMN_SYNC, sync);
        cv.put(CATEGORY_COLUMN_SYNCED_ON, date);
        // Sets the sync flag and its date together on every row with this test_id.
        database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID + "=?", new String[]{myPackage});
        database.close();
    }
    public void updateSubmitted(String myPackage, String date){

        ContentValues cv = new ContentValues();
        cv.put(CATEGORY_COLUMN_SUBMITTED_ON, date);
        database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID + "=?", new String[]{myPackage});
        database.close();
    }

    public Cursor getTestRecordList(String sync) {
        Cursor cursor= database.rawQuery("SELECT * FROM "+ TABLE_NAME, null);
        return cursor;
    }
    public Cursor getTestRecordList() {
        Cursor cursor= database.rawQuery("SELECT * FROM "+ TABLE_NAME, null);
        return cursor;
    }
    public String getMarksPerQuestion(String testId){

        Cursor cursor=database.rawQuery("SELECT " + CATEGORY_COLUMN_MARKS_PER_QUESTION + " FROM "+TABLE_NAME+" WHERE "+CATEGORY_COLUMN_ID+" = ?",new String[]{String.valueOf(testId)});
        String markspques="";
        if(cursor!=null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // With two rows holding marks 1 and 2, the loop ends with 2, the last value read.
                markspques = cursor.getString(0);
                cursor.moveToNext();
            }
        }
        return markspques;
    }
    public String getTotalTime(String testId){
        Cursor cursor=database.rawQuery("SELECT "+CATEGORY_COLUMN_TOTAL_TIME+" FROM "+TABLE_NAME+" WHERE "+CATEGORY_COLUMN_ID+" = ?",new String[]{String.valueOf(testId)});
        String totTime="";
        if(cursor!=null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                totTime = cursor.getString(0);
                cursor.moveToNext();
            }
        }
        return totTime;
    }
    public String getNegativeMarking(String testId){
        Cursor cursor=database.rawQuery("SELECT "+CATEGORY_COLUMN_NEGATIVE_MARKING+" FROM "+TABLE_NAME+" WHERE "+CATEGORY_COLUMN_ID+" = ?",new String[]{String.valueOf(testId)});
        String NegMarking="";
        if(cursor!=null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NegMarking = cursor.getString(0);
                cursor.moveToNext();
            }
        }
        return NegMarking;
    }
    public Cursor getTestlist() {
        Cursor cursor= database.rawQuery("SELECT * FROM "+TABLE_NAME, null);
        return cursor;
    }
    public Cursor getTest(String testid){
        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "+CATEGORY_COLUMN_ID+" = ?",new String[]{String.valueOf(testid)});
        return  cursor;
    }
    public void open() throws SQLException {
        // Reopens the shared connection after an update method or close has shut it.
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    public void updateTimeLeft(int secndLeft,String id){
        ContentValues cv = new ContentValues();
        // Seconds are stored as text, so 90 becomes "90"; unlike the other update methods, this
        // one leaves the connection open.
        cv.put(CATEGORY_COLUMN_TIMELEFT,""+secndLeft);
        database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID + "=?", new String[]{id});
    }
    private class Category extends SQLiteOpenHelper {

        /**
         * The if not exists clause lets onUpgrade rerun this statement without failing when the
         * table already exists.
         */
        private static final String BLOG_DUMMY_CATEGORY_TABLE_CREATE =
                "create table if not exists "+TABLE_NAME+"( "+CATEGORY_COLUMN_ID+" TEXT, "+
                        CATEGORY_COLUMN_NAME+" TEXT, "+CATEGORY_COLUMN_STATUS+" TEXT, "+CATEGORY_COLUMN_STU_ID+" TEXT, "+CATEGORY_COLUMN_STU_SCHOOL_ID+" TEXT, " +CATEGORY_COLUMN_STU_NAME+" TEXT, "+
                        CATEGORY_COLUMN_SYNCED_ON +" TEXT, "+CATEGORY_COLUMN_SYNC+" TEXT,"+CATEGORY_COLUMN_TIMELEFT+" TEXT,"+CATEGORY_COLUMN_SUBMITTED_ON+" TEXT,"+CATEGORY_COLUMN_MARKS_PER_QUESTION+ " TEXT,"+CATEGORY_COLUMN_NEGATIVE_MARKING+ " TEXT,"+CATEGORY_COLUMN_TOTAL_TIME+ " TEXT,"+CATEGORY_COLUMN_SECTION_NAME+ " TEXT,"+CATEGORY_COLUMN_PACKAGE_NAME+ " TEXT)";

        public Category(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqld) {
            Log.v("onCreate", "test db helper onCreate");
            sqld.execSQL(BLOG_DUMMY_CATEGORY_TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqld, int oldVersion,
                              int newVersion) {
            Log.v("onUpgrade", "test db helper onUpgrade");
            // From version 1 both checks pass and the statement runs twice, the second time doing
            // nothing. From version 3 neither check runs, so the move to version 4 leaves the
            // schema unchanged.
            if (oldVersion < 2) {
                onCreate(sqld);
            }
            if(oldVersion < 3) {
                onCreate(sqld);
            }
        }

    }

}
