/*
 * Stores test records in a local SQLite table and reads them back by test id or sync status. The
 * inner Category helper creates the table on first open and drops and recreates it when the schema
 * version changes. The outer class keeps one shared SQLiteDatabase handle that every query and
 * update uses. A record is inserted once with saveCategoryRecord, and its status, sync state,
 * submission date and remaining time are then updated by test id. updateTest, updateSync,
 * updateSubmitted and close all shut the shared handle, so open() must run before the next call.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class TestDBHelperSD {

	// Database Version
	private static final int DATABASE_VERSION = 2;
	public static final String DATABASE_FILE_PATH = "sdcard";
	public static String sdcardPath = "";
	// Database Name
	private static final String DATABASE_NAME = "mtestsListnewSD.db";

	// Table name
	private static final String TABLE_NAME = "mtbTestsnew";

	// Column names
	public static final String CATEGORY_COLUMN_ID = "test_id";
	public static final String CATEGORY_COLUMN_NAME = "test_name";
	public static final String CATEGORY_COLUMN_STU_ID = "stu_id";
	public static final String CATEGORY_COLUMN_STATUS = "status";
	public static final String CATEGORY_COLUMN_SYNC = "isSynced";
	public static final String CATEGORY_COLUMN_STU_SCHOOL_ID = "stu_school_id";
	public static final String CATEGORY_COLUMN_STU_NAME = "stu_name";
	public static final String CATEGORY_COLUMN_SYNCED_ON = "synced_on";
	public static final String CATEGORY_COLUMN_TIMELEFT = "time_left";
	public static final String CATEGORY_COLUMN_SUBMITTED_ON = "submitted_on";
	public static final String CATEGORY_COLUMN_MARKS_PER_QUESTION = "marks_per_ques";
	public static final String CATEGORY_COLUMN_NEGATIVE_MARKING = "negative_marking";
	public static final String CATEGORY_COLUMN_TOTAL_TIME = "total_time";
	public static final String CATEGORY_COLUMN_SECTION_NAME = "section_name";
	public static final String CATEGORY_COLUMN_PACKAGE_NAME = "package_name";


	/**
	 * Owns the database file; the constructor and open() both take their handle from it.
	 */
	Category openHelper;
	/**
	 * Shared handle used by every method; open() and getUserId replace it, and the three update
	 * methods and close() shut it.
	 */
	private SQLiteDatabase database;

	/**
	 * Opening the writable database here makes the helper usable straight after construction; on
	 * first use the platform runs Category.onCreate to build the table.
	 */
	public TestDBHelperSD(Context context) {
		
		openHelper = new Category(context);
		database = openHelper.getWritableDatabase();
		
	}

	/**
	 * Inserts a test record; time left and submission date start at "0".
	 ***/
	public void saveCategoryRecord(String test_id, String test_name,
			String status_id, String isSynced, String stu_id,
			String stu_school_id, String stu_name, String package_name,
			String synced_on, String marks_per_ques,
			String negative_marking, String total_time, String section_name) {
		ContentValues cv = new ContentValues();
		cv.put(CATEGORY_COLUMN_ID, test_id);
		cv.put(CATEGORY_COLUMN_NAME, test_name);
		cv.put(CATEGORY_COLUMN_STATUS, status_id);
		cv.put(CATEGORY_COLUMN_SYNC, isSynced);
		cv.put(CATEGORY_COLUMN_STU_ID, stu_id);
		cv.put(CATEGORY_COLUMN_STU_SCHOOL_ID, stu_school_id);
		cv.put(CATEGORY_COLUMN_STU_NAME, stu_name);
		cv.put(CATEGORY_COLUMN_SYNCED_ON, synced_on);
		cv.put(CATEGORY_COLUMN_TIMELEFT, "0");
		cv.put(CATEGORY_COLUMN_SUBMITTED_ON, "0");
		cv.put(CATEGORY_COLUMN_PACKAGE_NAME, package_name);
		cv.put(CATEGORY_COLUMN_MARKS_PER_QUESTION, marks_per_ques);
		cv.put(CATEGORY_COLUMN_NEGATIVE_MARKING, negative_marking);
		cv.put(CATEGORY_COLUMN_TOTAL_TIME, total_time);
		cv.put(CATEGORY_COLUMN_SECTION_NAME, section_name);

		// Every column is TEXT and the table has no key, so saving the same test_id twice adds a
		// second row; the single-value getters then return the value from the last row read.
		database.insert(TABLE_NAME, null, cv);

	}

	/**
	 * Returns the stu_id for a test, or "" when no row matches; with duplicate rows the loop keeps
	 * the last value read.
	 */
	public String getUserId(String testId) {
		String query = "SELECT stu_id FROM " + TABLE_NAME + " WHERE "
				+ CATEGORY_COLUMN_ID + " = ?";
		String Id = "";
		// Reassigns the shared handle to the helper's readable database, which later calls go on
		// using.
		database = openHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery(query,
				new String[] { String.valueOf(testId) });
		// The finally block closes the cursor even if reading a row throws.
		try {
			if (cursor != null) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Id = cursor.getString(0);
					cursor.moveToNext();
				}

			}
		} finally {
			cursor.close();
		}
		return Id;
	}

	/**
	 * Sets the status column on every row with this test id, then closes the shared handle, so
	 * call open() before using this object again.
	 */
	public void updateTest(String testId, String status_id) {
		ContentValues cv = new ContentValues();
		cv.put(CATEGORY_COLUMN_STATUS, status_id);
		database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID
				+ "=?", new String[] { String.valueOf(testId) });

		database.close();
	}

	/**
	 * Writes the sync flag and its timestamp in one update statement, then closes the shared
	 * handle.
	 */
	public void updateSync(String testId, String status_id,
			String sync_On) {
		ContentValues cv = new ContentValues();
		cv.put(CATEGORY_COLUMN_SYNC, status_id);
		cv.put(CATEGORY_COLUMN_SYNCED_ON, sync_On);
		database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID
				+ "=?", new String[] { String.valueOf(testId) });

		database.close();
	}

	/**
	 * Overwrites the "0" placed in submitted_on at insert time, then closes the shared handle.
	 */
	public void updateSubmitted(String testId, String submitted_On) {
		ContentValues cv = new ContentValues();
		cv.put(CATEGORY_COLUMN_SUBMITTED_ON, submitted_On);
		database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID
				+ "=?", new String[] { String.valueOf(testId) });

		database.close();
	}

	/**
	 * Returns the rows whose isSynced equals syncStatus; the caller owns the cursor, must close
	 * it, and must read it while the handle is still open.
	 */
	public Cursor getTestRecordList(String syncStatus) {

		Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME
				+ " WHERE " + CATEGORY_COLUMN_SYNC + " = ?",
				new String[] { String.valueOf(syncStatus) });

		return cursor;
	}

	/**
	 * Returns every row; the same cursor ownership rules apply as for the filtered version.
	 */
	public Cursor getTestRecordList() {

		Cursor cursor = database
				.rawQuery("SELECT * FROM " + TABLE_NAME, null);

		return cursor;
	}

	/**
	 * Returns the stored text, or "" when the test is missing; for example, with two rows holding
	 * "2" and then "4" it returns "4". Callers that need a number must parse the result.
	 */
	public String getMarksPerQuestion(String testId) {

		String q = "SELECT " + CATEGORY_COLUMN_MARKS_PER_QUESTION + " FROM "
				+ TABLE_NAME + " WHERE " + CATEGORY_COLUMN_ID + " = ?";
		Cursor cursor = database.rawQuery(q,
				new String[] { String.valueOf(testId) });
		String value = "";
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				value = cursor.getString(0);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return value;
	}

	/**
	 * Same lookup pattern as getMarksPerQuestion, reading total_time instead.
	 */
	public String getTotalTime(String testId) {

		String q = "SELECT " + CATEGORY_COLUMN_TOTAL_TIME + " FROM "
				+ TABLE_NAME + " WHERE " + CATEGORY_COLUMN_ID + " = ?";
		Cursor cursor = database.rawQuery(q,
				new String[] { String.valueOf(testId) });
		String value = "";
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				value = cursor.getString(0);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return value;
	}

	/**
	 * Same lookup pattern as getMarksPerQuestion, reading negative_marking instead.
	 */
	public String getNegativeMarking(String testId) {

		String q = "SELECT " + CATEGORY_COLUMN_NEGATIVE_MARKING + " FROM "
				+ TABLE_NAME + " WHERE " + CATEGORY_COLUMN_ID + " = ?";
		Cursor cursor = database.rawQuery(q,
				new String[] { String.valueOf(testId) });
		String value = "";
		if (cursor != null) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				value = cursor.getString(0);
				cursor.moveToNext();
			}
			cursor.close();
		}
		return value;
	}

	/**
	 * Returns the tests with the given sync status.
	 ***/
	public Cursor getTestlist(String syncStatus) {
		// Runs the same query as getTestRecordList(String); the caller closes the returned cursor.
		return database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
				+ CATEGORY_COLUMN_SYNC + " = ?",
				new String[] { String.valueOf(syncStatus) });
	}
	/**
	 * Returns every column of the rows for one test id; the caller closes the cursor.
	 */
	public Cursor getTest(String testId) {
		return database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
				+ CATEGORY_COLUMN_ID + " = ?",
				new String[] { String.valueOf(testId) });
	}

	/**
	 * Reopens the shared handle after an update method or close() has shut it.
	 */
	public void open() throws SQLException {
		Log.d("TEST DB", "OPEN Successfully");
		database = openHelper.getWritableDatabase();
	}

	public void close() {

		database.close();
	}

	/**
	 * Stores the count as text, so 90 becomes "90". Unlike the other updates, this one leaves the
	 * handle open, so repeated calls need no open() in between.
	 */
	public void updateTimeLeft(int secondsLeft, String testId) {
		ContentValues cv = new ContentValues();
		cv.put(CATEGORY_COLUMN_TIMELEFT, "" + secondsLeft);

		database.update(TABLE_NAME, cv, CATEGORY_COLUMN_ID
				+ "=?", new String[] { String.valueOf(testId) });

	}

	/**
	 * Passes version 2 to the platform, which decides whether onCreate or onUpgrade runs.
	 */
	private class Category extends SQLiteOpenHelper {

		
		public Category(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// Builds the table with fifteen TEXT columns and no primary key or constraints.
			db.execSQL("CREATE TABLE " + TABLE_NAME + "( " + CATEGORY_COLUMN_ID
					+ " TEXT, " + CATEGORY_COLUMN_NAME + " TEXT, "
					+ CATEGORY_COLUMN_STATUS + " TEXT, "
					+ CATEGORY_COLUMN_STU_ID + " TEXT, "
					+ CATEGORY_COLUMN_STU_SCHOOL_ID + " TEXT, "
					+ CATEGORY_COLUMN_STU_NAME + " TEXT, "
					+ CATEGORY_COLUMN_SYNCED_ON + " TEXT, " + CATEGORY_COLUMN_SYNC
					+ " TEXT," + CATEGORY_COLUMN_TIMELEFT + " TEXT,"
					+ CATEGORY_COLUMN_SUBMITTED_ON + " TEXT,"
					+ CATEGORY_COLUMN_MARKS_PER_QUESTION + " TEXT,"
					+ CATEGORY_COLUMN_NEGATIVE_MARKING + " TEXT,"
					+ CATEGORY_COLUMN_TOTAL_TIME + " TEXT,"
					+ CATEGORY_COLUMN_SECTION_NAME + " TEXT,"
					+ CATEGORY_COLUMN_PACKAGE_NAME + " TEXT" + ")");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade discards every stored row, because the table is dropped and rebuilt
			// empty.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}
}
