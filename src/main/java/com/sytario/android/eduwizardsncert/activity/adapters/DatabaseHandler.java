/*
 * Wraps the app's local SQLite tables behind one object: question rows for a test with the chosen
 * answer, time and marks, offline score summaries, bookmarked question copies, state and city pick
 * lists, subject and exercise catalogues, and package keys. Inserts, updates and deletes go
 * through the `database` field that open() sets, while many reads ask the helper for a readable
 * handle, so open() must run before any write or any query that uses the field. Rows for a test
 * are stamped with the current student's id, name and school from StudentInfo. Scoring methods
 * count or sum question rows for a test or section by comparing the stored chosen option with the
 * right option, and methods that return a Cursor leave closing it to the caller.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sytario.android.eduwizardsncert.activity.pojo.Contact;
import com.sytario.android.eduwizardsncert.activity.pojo.NegativeMarkingPOJO;
import com.sytario.android.eduwizardsncert.activity.pojo.OfflineDifficultyPOJO;
import com.sytario.android.eduwizardsncert.activity.pojo.OfflineSectionsPOJO;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionDetailPOJO;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler {
	private final String TAG = "DatabaseHandler";
	/**
	 * Writable handle assigned by open(); it is null until then, so any method that dereferences
	 * it throws NullPointerException if open() was never called. close() does not clear it.
	 */
	private SQLiteDatabase database;
	/**
	 * Created once in the constructor and used for every table name and for the readable handles
	 * that the lookup and count methods open on demand.
	 */
	private DatabaseHelper dbHelper;

	/**
	 * The trailing numbers are the positions cursorToContact reads these twelve fields from, so
	 * the question table's first twelve columns must stay in exactly this order.
	 */
	static final String STATUS = "status"; // 0
	static final String QUES_ID = "question_id"; // 1
	static final String TEST_ID = "test_id"; // 2
	static final String SECTION_ID = "section_id"; // 3
	static final String RIGHT_OPTION_ID = "rightOption"; // 4
	static final String RIGHT_OPTION_NO = "rightOptionNo"; // 5
	static final String OPTION_CHOOSE_ID = "option_choose"; // 6
	static final String OPTION_CHOOSE_SNO = "option_sno"; // 7
	static final String QUESTION_TIME = "question_time"; // 8
	static final String MARKED = "marked"; // 9
	static final String SKIPPED = "skipped"; // 10
	static final String ANSWER_ID = "answer_id"; // 11
	/**
	 * Columns from here on are looked up by name rather than position; several, such as
	 * section_name and test_id, are shared by the question table and the offline summary tables.
	 */
	static final String SECTION_NAME = "section_name";
	static final String DIFFICULTY_LEVEL = "difficulty_level";
	static final String QUES_MARKS = "questions_marks";
	static final String QUES_NEGATIVE_MARKS = "questions_negativemarks";
	static final String LEVEL_NAME = "level_name";
	static final String SUBMITTED_ON = "submitted_On";
	static final String CHAPTER_NAME = "chapter_name";
	static final String OVERALL_RANK = "overall_rank";
	static final String OVERALL_PERCENTILE = "overall_percentile";
	static final String TOT_STUDENTS = "tot_students";
	static final String TOTAL_MARKS = "total_marks";
	static final String MY_MARKS = "my_marks";
	static final String AVERAGE_MARKS = "avg_marks";
	static final String TOPPERS_MARKS = "toppers_marks";
	static final String CORRECT_PERCENT = "correct_percent";
	static final String INCORRECT_PERCENT = "incorrect_percent";
	static final String NOT_ATTEMPTED_PERCENT = "not_attempted_percent";
	static final String ACCURACY = "accuracy";
	static final String USER_NAME = "userName";
	static final String EASY_SCORE = "easyScore";
	static final String MEDIUM_SCORE = "mediumScore";
	static final String HARD_SCORE = "hardScore";
	/**
	 * Columns of the scoring scheme and negative-marking tables, filled by insertScoringScheme,
	 * insertNegativeMarking and insertNegativeMarkingTopper.
	 */
	static final String SCORING_SCHEME = "scoring_scheme";
	static final String NEGATIVE_TOPPER_NAME = "nTopperName";
	static final String NEGATIVE_MYMARKS_EASY = "negativeEasy";
	static final String NEGATIVE_MYMARKS_MEDIUM = "negativeMedium";
	static final String NEGATIVE_MYMARKS_HARD = "negativeHard";
	static final String NEGATIVE_TOPPER_Easy = "nTopperEasy";
	static final String NEGATIVE_TOPPER_Medium = "nTopperMedium";
	static final String NEGATIVE_TOPPER_Hard = "nTopperHard";
	static final String AVGMARKSEASY = "avgmarksEasy";
	static final String AVGMARKSMEDIUM = "avgmarksMedium";
	static final String AVGMARKSHARD = "avgmarksHard";
	static final String TOTALMARKSEASY = "totalmarksEasy";
	static final String TOTALMARKSMEDIUM = "totalmarksMedium";
	static final String TOTALMARKSHARD = "totalmarksHard";
	static final String TOPPERSMARKSEASY = "toppersmarksEasy";
	static final String TOPPERSMARKSMEDIUM = "toppersmarksMedium";
	static final String TOPPERSMARKSHARD = "toppersmarksHard";
	static final String MAX_MARKS = "max_marks";
	static final String TOPPER_SCORE = "TopperScore";
	static final String TOPPER_NAME = "TopperName";
	static final String MYMARKSEASY = "mymarksEasy";
	static final String MYMARKSMEDIUM = "mymarksMedium";
	static final String MYMARKSHARD = "mymarksHard";
	/**
	 * Section1 to Section5 are fixed columns, so a comparison row written by
	 * insertOfflineSectionsComparision holds scores for at most five sections.
	 */
	static final String SECTION_1 = "Section1";
	static final String SECTION_2 = "Section2";
	static final String SECTION_3 = "Section3";
	static final String SECTION_4 = "Section4";
	static final String SECTION_5 = "Section5";
	private static final String CHAPTER_ID = "chapter_id";
	/**
	 * Student identity columns stamped on each question row and each offline summary row from
	 * StudentInfo at the moment of insert.
	 */
	static final String LOGIN_STU_ID = "stu_id";
	static final String LOGIN_STU_NAME = "stu_name";
	static final String LOGIN_STU_SCHOOL_ID = "stu_school_id";
	/**
	 * Per-question percentages written by insertQuestion, replaced by updateQuestion and read back
	 * one at a time by getAttemptedPercentage, getCorrectPercentage and getIncorrectPercentage.
	 */
	private static final String KEY_ATTEMPT_PERCENTAGE = "attempt_percentage";
	private static final String KEY_CORRECT_PERCENTAGE = "correct_percentage";
	private static final String KEY_INCORRECT_PERCENTAGE = "incorrect_percentage";
	static final String RANGE_TEXT = "marksRangeText";
	static final String RANGE_STUDENT = "rangeNoStudent";
	/**
	 * Stored with each offline summary row next to test_id; the read methods here all select by
	 * test_id, not by this column.
	 */
	static final String GIVEN_TEST_ID = "given_test_id";

	/**
	 * State and city columns; city rows carry state_id so getCityListByState and
	 * getCityIdListByState can filter on it.
	 */
	private static final String STATE_ID = "state_id";
	private static final String CITY_ID = "city_id";
	private static final String CITY_NAME = "city_name";
	private static final String STATE_NAME = "state_name";

	/**
	 * Subject table columns: class_code is the lookup key for getSubjectList, and each remaining
	 * key is one column filled by the same-named parameter of insertSubject.
	 */
	private static final String KEY_CLASS = "class_code";
	private static final String KEY_SCIENCE = "science";
	private static final String KEY_MATHS = "maths";
	private static final String KEY_HINDI = "hindi";
	private static final String KEY_ENG_ONE = "eng_one";
	private static final String KEY_ENG_TWO = "eng_two";
	private static final String KEY_ENG_THREE = "eng_three";
	private static final String KEY_ENG_FOUR = "eng_four";
	private static final String KEY_SST = "sst";
	private static final String KEY_SANSKRIT = "sanskrit";
	private static final String KEY_HISTORY = "history";
	private static final String KEY_CIVICS = "civics";
	private static final String KEY_GEOGRAPHY = "geography";
	private static final String KEY_ECONOMICS = "economics";
	private static final String KEY_COMPUTER = "computer";
	private static final String KEY_PHYSICS = "physics";
	private static final String KEY_CHEMISTRY = "chem";
	private static final String KEY_BIOLOGY = "bio";
	private static final String KEY_AROHA_ONE_HINDI = "aroha_one_hindi";
	private static final String KEY_AROHA_TWO_HINDI = "aroha_two_hindi";
	private static final String KEY_ANTRA_ONE_HINDI = "antra_one_hindi";
	private static final String KEY_ANTRA_TWO_HINDI = "antra_two_hindi";
	private static final String KEY_ANTRAL_HINDI = "antraal_hindi";
	private static final String KEY_VITAAN_HINDI = "vitaan_hindi";
	private static final String KEY_HORN_ENGLISH = "horn_english";
	private static final String KEY_W_W_S_ENGLISH = "w_w_s_english";
	private static final String KEY_W_W_P_ENGLISH = "w_w_p_english";
	private static final String KEY_W_W_E_ENGLISH = "w_w_e_english";
	private static final String KEY_SNAP_ENGLISH = "snap_english";
	private static final String KEY_RITIKA_SANSKRIT = "ritika_sanskrit";
	private static final String KEY_SASWATI_SANSKRIT = "saswati_sanskrit";
	private static final String KEY_THEMES_HISTORY = "themes_history";
	private static final String KEY_FUN_PHY_GEOGRAPHY = "fun_phy_geography";
	private static final String KEY_PRACT_GEOGRAPHY = "pract_geography";
	private static final String KEY_PHY_GEOGRAPHY = "phy_geography";
	private static final String KEY_POLY_THY_POLYSCIENCE = "poly_thy_polyscience";
	private static final String KEY_IND_CON_POLYSCIENCE = "ind_con_polyscience";
	private static final String KEY_INTRO_SOCIOLOGY = "intro_sociology";
	private static final String KEY_UNDER_SOCIOLOGY = "under_sociology";
	private static final String KEY_IND_ECONOMICS = "ind_economics";
	private static final String KEY_STAT_ECONOMICS = "stat_economics";
	private static final String KEY_ACCOUNTANCY_ONE = "accountancy_one";
	private static final String KEY_ACCOUNTANCY_TWO = "accountancy_two";
	private static final String KEY_BUSINESS_STUDIES = "business_studies";
	private static final String KEY_PSYCHOLOGY = "psychology";
	private static final String KEY_COMPUTER_SCIENCE_PHYTHON = "computer_science_phyton";
	private static final String KEY_COMPUTER_SCIENCE_INFO = "computer_science_info";

	/**
	 * Exercise table columns filled by insertExercize; subject_code and chapter_id are the filters
	 * used by the exercise queries and the existence checks.
	 */
	private static final String PARENT_ID = "parent_id";
	private static final String PARENT_NAME = "parent_name";
	private static final String CHAPTERCOUNT = "chapter_count";
	private static final String SERIAL_NO = "serial_no";
	private static final String PACKAGE_ID = "package_id";
	private static final String TESTISFREE = "test_is_free";
	private static final String TESTGRADEID = "test_grade_id";
	private static final String TESTPURCHASEON = "test_purchase_on";
	private static final String TESTEXPIREDON = "test_expired_on";
	private static final String TESTGRADE = "test_grade";
	private static final String ISPURCHASED = "is_purchased";
	private static final String SUBJECTCODE = "subject_code";
	private static final String IMAGEURL = "image_url";

	/**
	 * Builds the helper only; no handle is opened here, so callers still have to call open()
	 * before any write.
	 */
	public DatabaseHandler(Context context) {
		dbHelper = new DatabaseHelper(context);
		Log.i(TAG, "Object created.");
	}

	/**
	 * Stores a writable handle in the shared field; the getOptionChoose methods call this
	 * themselves, every other user of the field depends on an earlier call. Calling it again
	 * reassigns the field with whatever the helper returns.
	 */
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();

	}

	/**
	 * Closes through the helper; the field is not reset, so open() should be called again before
	 * the handle is used for further work.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Adds one city row keyed by its state; clearTableCity and checkCityTableSize let callers
	 * empty the table and test whether it needs filling.
	 */
	public void insertCity(String state_id, String city_id, String city_name) {
		ContentValues cv = new ContentValues();

		cv.put(STATE_ID, state_id);
		cv.put(CITY_ID, city_id);
		cv.put(CITY_NAME, city_name);

		database.insert(dbHelper.getTableCity(), null, cv);
		Log.v("TAG", "VALues inseted in city - - - " + cv);

	}

	/**
	 * Stores one subject row per call: each argument goes into its same-named column, so the long
	 * parameter list must be passed in exactly this order, since a shifted argument lands in a
	 * neighbouring subject column without any error.
	 */
	public void insertSubject(String className, String science, String maths,String hindi, String eng_one, String eng_two, String eng_three,String eng_four, String sst, String sanskrit, String history, String civics,String geography, String economics, String computer, String physics, String chem, String bio,String aroha_one_hindi,String aroha_two_hindi,String antra_one_hindi, String antra_two_hindi,
							  String antral_hindi, String vitaan_hindi, String horn_english, String w_w_s_english,String w_w_p_english,String w_w_e_english,String snap_english,String ritika_sanskrit, String saswati_sanskrit, String themes_history, String fun_phy_geography, String pract_geography,String phy_geography, String poly_thy_polyscience, String ind_con_polyscience,
							  String intro_sociology,String under_sociology,String ind_economics,String stat_economics,String accountancy_one,String accountancy_two,String business_studies,String psychology,String computer_science_phyton,String computer_science_info) {
		ContentValues cv = new ContentValues();

		cv.put(KEY_CLASS,className);
		cv.put(KEY_SCIENCE,science);
		cv.put(KEY_MATHS, maths);
		cv.put(KEY_HINDI,hindi);
		cv.put(KEY_ENG_ONE, eng_one);
		cv.put(KEY_ENG_TWO, eng_two);
		cv.put(KEY_ENG_THREE, eng_three);
		cv.put(KEY_ENG_FOUR, eng_four);
		cv.put(KEY_SST,sst);
		cv.put(KEY_SANSKRIT, sanskrit);
		cv.put(KEY_HISTORY, history);
		cv.put(KEY_CIVICS, civics);
		cv.put(KEY_GEOGRAPHY, geography);
		cv.put(KEY_ECONOMICS,economics);
		cv.put(KEY_COMPUTER, computer);
		cv.put(KEY_PHYSICS, physics);
		cv.put(KEY_CHEMISTRY,chem);
		cv.put(KEY_BIOLOGY,bio);
		cv.put(KEY_AROHA_ONE_HINDI,aroha_one_hindi);
		cv.put(KEY_AROHA_TWO_HINDI,aroha_two_hindi);
		cv.put(KEY_ANTRA_ONE_HINDI,antra_one_hindi);
		cv.put(KEY_ANTRA_TWO_HINDI, antra_two_hindi);
		cv.put(KEY_ANTRAL_HINDI, antral_hindi);
		cv.put(KEY_VITAAN_HINDI, vitaan_hindi);
		cv.put(KEY_HORN_ENGLISH, horn_english);
		cv.put(KEY_W_W_S_ENGLISH, w_w_s_english);
		cv.put(KEY_W_W_P_ENGLISH,w_w_p_english);
		cv.put(KEY_W_W_E_ENGLISH, w_w_e_english);
		cv.put(KEY_SNAP_ENGLISH, snap_english);
		cv.put(KEY_RITIKA_SANSKRIT, ritika_sanskrit);
		cv.put(KEY_SASWATI_SANSKRIT,saswati_sanskrit);
		cv.put(KEY_THEMES_HISTORY,themes_history);
		cv.put(KEY_FUN_PHY_GEOGRAPHY,fun_phy_geography);
		cv.put(KEY_PRACT_GEOGRAPHY,pract_geography);
		cv.put(KEY_PHY_GEOGRAPHY, phy_geography);
		cv.put(KEY_POLY_THY_POLYSCIENCE,poly_thy_polyscience);
		cv.put(KEY_IND_CON_POLYSCIENCE,ind_con_polyscience);
		cv.put(KEY_INTRO_SOCIOLOGY,intro_sociology);
		cv.put(KEY_UNDER_SOCIOLOGY, under_sociology);
		cv.put(KEY_IND_ECONOMICS, ind_economics);
		cv.put(KEY_STAT_ECONOMICS,stat_economics);
		cv.put(KEY_ACCOUNTANCY_ONE,accountancy_one);
		cv.put(KEY_ACCOUNTANCY_TWO,accountancy_two);
		cv.put(KEY_BUSINESS_STUDIES,business_studies);
		cv.put(KEY_PSYCHOLOGY, psychology);
		cv.put(KEY_COMPUTER_SCIENCE_PHYTHON,computer_science_phyton);
		cv.put(KEY_COMPUTER_SCIENCE_INFO,computer_science_info);


		// getSubjectList reads these rows back by class_code; clearTableSubject empties the table
		// before a fresh load.
		database.insert(dbHelper.getTableSubject(), null, cv);
		Log.v("TAG", "VALues insertsubjct- - - " + cv);

	}
	/**
	 * Stores one exercise row; the parameter order differs from the column order below
	 * (chapter_name is the second argument, chapter_id the fourth, Chapter_count the last), so
	 * callers must follow the signature, not the table layout.
	 */
	public void insertExercize(String parent_id, String chapter_name, String parent_name, String chapter_id, String serial_no,String package_id,String test_is_free,String test_grade_id,String test_purchase_on,String test_expired_on,String test_grade,String is_purchased,String subject_code,String image_url,String Chapter_count) {
		ContentValues cv = new ContentValues();

		cv.put(PARENT_ID,parent_id);
		cv.put(PARENT_NAME,parent_name);
		cv.put(CHAPTER_ID, chapter_id);
		cv.put(CHAPTER_NAME,chapter_name);
		cv.put(SERIAL_NO, serial_no);
		cv.put(PACKAGE_ID, package_id);
		cv.put(TESTISFREE, test_is_free);
		cv.put(TESTGRADEID, test_grade_id);
		cv.put(TESTPURCHASEON,test_purchase_on);
		cv.put(TESTEXPIREDON,test_expired_on);
		cv.put(TESTGRADE,test_grade);
		cv.put(ISPURCHASED, is_purchased);
		cv.put(SUBJECTCODE, subject_code);
		cv.put(IMAGEURL, image_url);
		cv.put(CHAPTERCOUNT, Chapter_count);

		database.insert(dbHelper.getTableExercise(), null, cv);
		Log.v("TAG", "VALues insertExercize- - - " + cv);

	}

	/**
	 * Returns every exercise row for the subject code, which is bound as a parameter; the caller
	 * owns the Cursor and must close it, and open() must have run first.
	 */
	public Cursor getExerciseList(String subject_code) {
		return database.rawQuery("SELECT * FROM " + dbHelper.getTableExercise()
				+ " WHERE subject_code = ?", new String[]{String.valueOf(subject_code)});

	}
	/**
	 * Same pattern for the subject table filtered on class_code; an unknown class yields an empty
	 * Cursor rather than null.
	 */
	public Cursor getSubjectList(String class_code) {
		return database.rawQuery("SELECT * FROM " + dbHelper.getTableSubject()
				+ " WHERE class_code = ?", new String[]{String.valueOf(class_code)});

	}
	/**
	 * Narrows exercise rows to one chapter of one subject; both values are bound as parameters, so
	 * quotes inside them are matched literally.
	 */
	public Cursor getSubExerciseList(String subject_code,String chapter_id) {
		return database.rawQuery("SELECT * FROM " + dbHelper.getTableExercise()
				+ " WHERE subject_code = ? AND chapter_id = ? ",
				new String[]{String.valueOf(subject_code), String.valueOf(chapter_id)});

	}
	/**
	 * Deletes every subject row, because a null where clause removes the whole table's contents.
	 */
	public void clearTableSubject() {
		database.delete(dbHelper.getTableSubject(), null, null);
	}

	/**
	 * Adds one state row; getStateNameList and getStateIdList read this table back with the same
	 * unfiltered query.
	 */
	public void insertState(String state_id, String state_name) {
		ContentValues cv = new ContentValues();

		cv.put(STATE_ID, state_id);
		cv.put(STATE_NAME, state_name);

		database.insert(dbHelper.getTableState(), null, cv);
		Log.v("TAG", "VALues inseted in city - - - " + cv);

	}
	// true when the table is empty
	public Boolean checkExerciseTableSize() {
		// Loads every row only to count them, so the cost grows with the table size.
		String query = "SELECT * FROM " + dbHelper.getTableExercise()
				+ " ";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	// true when no matching row exists
	public Boolean getIfsubsubjectexists(String subject_Code,String chapter_id) {
		// Uses the same two filters as getSubExerciseList, so a true result means that query would
		// return an empty Cursor for these values.
		String query = "SELECT * FROM " + dbHelper.getTableExercise()
				+ " WHERE subject_code = ? AND chapter_id = ?";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query,
				new String[]{String.valueOf(subject_Code), String.valueOf(chapter_id)});

		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	// true when no matching row exists
	public Boolean getIfsubjectexists(String subject_Code) {
		// A true result means getExerciseList would return no rows for this subject code.
		String query = "SELECT * FROM " + dbHelper.getTableExercise()
				+ " WHERE subject_code = ?";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(subject_Code)});

		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Returns true when the city table has no rows and false otherwise, counting by loading all
	 * rows.
	 */
	public Boolean checkCityTableSize() {
		String query = "SELECT * FROM " + dbHelper.getTableCity()
				+ " ";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same emptiness test for the state table.
	 */
	public Boolean checkStateTableSize() {
		String query = "SELECT * FROM " + dbHelper.getTableState()
				+ " ";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {
			return true;
		} else {
			return false;
		}

	}
	/**
	 * Builds a list whose first entry is the placeholder "City", followed by each city name for
	 * the state in query order. getCityIdListByState puts "" in the same first slot, so index i in
	 * both lists comes from the ith row of the same filter: two cities give ["City", n1, n2] and
	 * ["", i1, i2].
	 */
	public ArrayList<String> getCityListByState(String state_id) {

		ArrayList<String> cityName = new ArrayList<String>();
		cityName.add("City");
		String query = "SELECT city_name FROM " + dbHelper.getTableCity()
				+ " WHERE " + STATE_ID + " = ?";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(state_id)});

		// The finally block closes the cursor even if a column read throws.
		try {
			if (cursor.moveToFirst()) {
				do {
					// A state with no cities skips this loop because moveToFirst returns false, so
					// the list holds only the placeholder.
					String ques_type = cursor.getString(cursor
							.getColumnIndex(CITY_NAME));

					cityName.add(ques_type);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return cityName;

	}
	/**
	 * Same placeholder scheme with "State" at index 0, paired with the empty first id of
	 * getStateIdList; with no states the list holds only the placeholder.
	 */
	public ArrayList<String> getStateNameList() {

		ArrayList<String> cityName = new ArrayList<String>();
		cityName.add("State");
		String query = "SELECT "+STATE_NAME+" FROM " + dbHelper.getTableState()
				+ " ";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {
					String ques_type = cursor.getString(cursor
							.getColumnIndex(STATE_NAME));

					cityName.add(ques_type);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return cityName;

	}
	/**
	 * The empty string at index 0 lines up with the "State" placeholder, so a position chosen from
	 * the name list can be used directly as an index into this list.
	 */
	public ArrayList<String> getStateIdList() {

		ArrayList<String> cityID = new ArrayList<String>();
		cityID.add("");
		String query = "SELECT "+STATE_ID+" FROM " + dbHelper.getTableState()
				+ " ";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {
					String ques_type = cursor.getString(cursor
							.getColumnIndex(STATE_ID));

					cityID.add(ques_type);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return cityID;

	}
	/**
	 * Ids for the state's cities behind an empty first entry that matches the "City" placeholder
	 * of getCityListByState.
	 */
	public ArrayList<String> getCityIdListByState(String state_id) {

		ArrayList<String> cityID = new ArrayList<String>();
		cityID.add("");
		String query = "SELECT "+CITY_ID+" FROM " + dbHelper.getTableCity()
				+ " WHERE " + STATE_ID + " = ?";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(state_id)});

		try {
			if (cursor.moveToFirst()) {
				do {
					String ques_type = cursor.getString(cursor
							.getColumnIndex(CITY_ID));

					cityID.add(ques_type);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return cityID;

	}
	/**
	 * Removes every city row, after which checkCityTableSize reports true.
	 */
	public void clearTableCity() {
		database.delete(dbHelper.getTableCity(), null, null);

	}

	// INSERT QUESTION
	public void insertQuestion(Contact question) {
		// Copies one question's state into a new question-table row and adds the current student's
		// identity; the update methods below later find this row by question id.
		ContentValues cv = new ContentValues();

		question.getQuesId();

		cv.put(STATUS, question.getStatus()); // STATUS
		cv.put(QUES_ID, question.getQuesId()); // QUESTION ID

		cv.put(QUES_MARKS, question.getQuesMarks());
		cv.put(QUES_NEGATIVE_MARKS, question.getQuesNegativeMarks());
		cv.put(TEST_ID, question.getTestId()); // TEST ID

		cv.put(DIFFICULTY_LEVEL, question.getDifficultyLevel());
		cv.put(SECTION_ID, question.getSectionId()); // SECTION ID
		cv.put(SECTION_NAME, question.getSectionName());
		cv.put(CHAPTER_NAME, question.getChapter_Name());
		cv.put(RIGHT_OPTION_ID, question.getRightOptionId()); // RIGHT
		// OPTION
		// ID
		cv.put(RIGHT_OPTION_NO, question.getRightOptionNo()); // RIGHT OPTION
		// NO
		cv.put(OPTION_CHOOSE_ID, question.getOptionChooseId()); // OPTION CHOOSE
		// ID
		cv.put(OPTION_CHOOSE_SNO, question.getOptionChooseSno()); // OPTION
		// CHOOSE SNO
		cv.put(QUESTION_TIME, question.getQuestionTime()); // QUESTION TIME

		cv.put(LEVEL_NAME, question.getLevelName()); // LEVEL_NAME
		cv.put(MARKED, question.getMarked()); // MARKED
		cv.put(SKIPPED, question.getSkipped()); // SKIPPED
		cv.put(ANSWER_ID, question.getAnswerId()); // ANSWER ID
		// The student columns come from StudentInfo at call time, not from the Contact, so the
		// stamp reflects whoever is logged in when the question is inserted.
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT
		// NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL
		// ID

		cv.put(KEY_ATTEMPT_PERCENTAGE, question.getAttemptPercentage());
		cv.put(KEY_CORRECT_PERCENTAGE, question.getCorrectPercentage());
		cv.put(KEY_INCORRECT_PERCENTAGE, question.getIncorrectPercentage());

		// Prints the positional fields in the same order cursorToContact reads them back,
		// positions 0 to 11.
		System.out.println("  " + question.getStatus() + "  "
				+ question.getQuesId() + "  " +

				question.getTestId() + "  " + question.getSectionId() + "  " +

				question.getRightOptionId() + "  " +

				question.getRightOptionNo() + "  " +

				question.getOptionChooseId() + "  " +

				question.getOptionChooseSno() + "  " +

				question.getQuestionTime() + "  " + question.getMarked()
				+ "  " + question.getSkipped() + "  " + question.getAnswerId()
				+ "  ");

		// The returned row id is not checked; SQLiteDatabase.insert reports a failure by returning
		// -1 rather than throwing.
		database.insert(dbHelper.getTableName(), null, cv);

		Log.i(TAG, "Questions added successfully.");
	}
	/**
	 * Replaces only the three percentage columns; the question id is written unquoted into the
	 * where clause, so it must be a plain number, and every row holding that id, whatever its
	 * test, is updated.
	 */
	public void updateQuestion(Contact question) {
		ContentValues cv = new ContentValues();

		cv.put(KEY_ATTEMPT_PERCENTAGE, question.getAttemptPercentage());
		cv.put(KEY_CORRECT_PERCENTAGE, question.getCorrectPercentage());
		cv.put(KEY_INCORRECT_PERCENTAGE, question.getIncorrectPercentage());

		database.update(dbHelper.getTableName(), cv, QUES_ID + " = " + question.getQuesId(), null/*args*/);
	}

	/**
	 * Columns of the authenticated packages table; packages_id is the key used by the update and
	 * lookup methods below.
	 */
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_ACTIVATION_KEY = "activation_key";
	private static final String KEY_AUTHENTICATION_KEY = "authentication_key";
	private static final String KEY_PACKAGE_ID = "packages_id";
	/**
	 * Adds one package row with its activation and authentication keys. If more than one row
	 * shares an id, the key getters below return the value from the last row their query yields.
	 */
	public void insertAuthnticatedPackageId(String id,String activationKey,String authKey){
		ContentValues cv = new ContentValues();
		cv.put(KEY_PACKAGE_ID, id);
		cv.put(KEY_ACTIVATION_KEY, activationKey);
		cv.put(KEY_AUTHENTICATION_KEY, authKey);


		database.insert(dbHelper.getTableAuthenticatedPackages(), null, cv);

	}

	/**
	 * Changes only the authentication key of each row with this package id; the id is spliced in
	 * unquoted, so it must be a plain number.
	 */
	public void updatePackageAuthKey(String id,String authKey) {
		ContentValues cv = new ContentValues();

		cv.put(KEY_AUTHENTICATION_KEY, authKey);

		database.update(dbHelper.getTableAuthenticatedPackages(), cv,
				KEY_PACKAGE_ID + " = " + id,
				null/*args*/);
	}
	/**
	 * Returns all package rows through a readable handle, so it works without open(); the caller
	 * must close the Cursor.
	 */
	public Cursor getAuthPackages() {
		String query = "SELECT * FROM " + dbHelper.getTableAuthenticatedPackages()
				;
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);
		return cursor;
	}

	/**
	 * Returns the authentication key of the matching row, keeping the last one read, or the empty
	 * string when no row matches because the loop body never runs.
	 */
	public String getPacKageAuthKey(String packageID) {
		String query = "SELECT authentication_key FROM "
				+ dbHelper.getTableAuthenticatedPackages() + " WHERE "+KEY_PACKAGE_ID+" = ?";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(packageID)});

		String authKey = "";

		if (cursor != null) {
			// On an empty cursor moveToFirst leaves the position past the end, so isAfterLast is
			// true immediately and authKey stays "".
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				authKey = cursor.getString(cursor.getColumnIndex(KEY_AUTHENTICATION_KEY));

				cursor.moveToNext();
			}
		}
		cursor.close();
		return authKey;
	}

	/**
	 * Same lookup for the activation key: the last matching row wins and no match yields "".
	 */
	public String getPacKageActivationKey(String packageID) {
		String query = "SELECT activation_key FROM "
				+ dbHelper.getTableAuthenticatedPackages() + " WHERE "+KEY_PACKAGE_ID+" = ?";
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(packageID)});

		String activeKey = "";

		if (cursor != null) {
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				activeKey = cursor.getString(cursor.getColumnIndex(KEY_ACTIVATION_KEY));

				cursor.moveToNext();
			}
		}
		cursor.close();
		return activeKey;
	}


	/**
	 * Stores one section summary row for a test, stamped with the current student;
	 * getSectionSummary reads rows back by test_id.
	 */
	public void insertOfflineSectionSumary(OfflineSectionsPOJO sections) {

		ContentValues cv = new ContentValues();

		cv.put(GIVEN_TEST_ID, sections.getGivenTestId());
		cv.put(TEST_ID, sections.getTestId());
		cv.put(SECTION_NAME, sections.getSectionName());
		cv.put(SECTION_ID, sections.getSectionId());
		cv.put(ACCURACY, sections.getAccuracy());
		cv.put(CORRECT_PERCENT, sections.getCorrectPercent());
		cv.put(INCORRECT_PERCENT, sections.getIncorrectPercent());
		cv.put(	NOT_ATTEMPTED_PERCENT, sections.getNotAttemptedPercent());

		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableSectionSummary(), null, cv);
	}
	/**
	 * The section name is trimmed before it is stored, so getSectionPerformance returns names
	 * without surrounding spaces.
	 */
	public void insertOfflineSectionPerformance(OfflineSectionsPOJO sections) {

		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, sections.getGivenTestId());
		cv.put(TEST_ID, sections.getTestId());
		cv.put(SECTION_NAME, sections.getSectionName().trim());
		cv.put(MY_MARKS, sections.getMyMarks());
		cv.put(TOTAL_MARKS, sections.getTotalMarks());
		cv.put(AVERAGE_MARKS, sections.getAverageMarkst());
		cv.put(TOPPERS_MARKS, sections.getToppersMarks());

		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableSectionPerformance(), null, cv);

	}
	/**
	 * Rewrites every column of the rows matching this test and section name. Insert stored a
	 * trimmed name but this where clause uses the name as given, so the name passed in must
	 * already be trimmed for any row to match.
	 */
	public void updateOfflineSectionPerformance(OfflineSectionsPOJO sections) {

		ContentValues cv = new ContentValues();

 		cv.put(GIVEN_TEST_ID, sections.getGivenTestId());
		cv.put(TEST_ID, sections.getTestId());
		cv.put(SECTION_NAME, sections.getSectionName());
 		cv.put(MY_MARKS, sections.getMyMarks());
		cv.put(TOTAL_MARKS, sections.getTotalMarks());
		cv.put(AVERAGE_MARKS, sections.getAverageMarkst());
		cv.put(TOPPERS_MARKS, sections.getToppersMarks());

		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		// The test id goes into the SQL unquoted, while the section name is bound as a parameter.
		database.update(dbHelper.getTableSectionPerformance(), cv, TEST_ID + " = "
				+ sections.getTestId() + " AND "+SECTION_NAME + " = ?",
				new String[]{String.valueOf(sections.getSectionName())});

	}
	/**
	 * One row per topper with up to five section scores alongside the topper's name.
	 */
	public void insertOfflineSectionsComparision(OfflineSectionsPOJO sections) {

		ContentValues cv = new ContentValues();

		cv.put(GIVEN_TEST_ID, sections.getGivenTestId());
		cv.put(TEST_ID, sections.getTestId());
		cv.put(TOPPER_NAME, sections.getToppersName());
		cv.put(SECTION_1, sections.getSection1());
		cv.put(SECTION_2, sections.getSection2());
		cv.put(SECTION_3, sections.getSection3());
		cv.put(SECTION_4, sections.getSection4());
		cv.put(SECTION_5, sections.getSection5());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableSectionComparision(), null, cv);
	}
	/**
	 * Stores the student's, average, total and topper marks for easy, medium and hard questions of
	 * one test in a single row.
	 */
	public void insertOfflineDifficulty (OfflineDifficultyPOJO difficult) {
		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, difficult.getGivenTestId());
		cv.put(TEST_ID, difficult.getTestId());

		cv.put(MYMARKSEASY, difficult.getMyMarksEasy());
		cv.put(MYMARKSMEDIUM, difficult.getMyMarksMedium());
		cv.put(MYMARKSHARD, difficult.getMyMarksHard());
		cv.put(AVGMARKSEASY, difficult.getAvgMarksEasy());
		cv.put(AVGMARKSMEDIUM, difficult.getAvgMarksMedium());
		cv.put(AVGMARKSHARD, difficult.getAvgMarksHard());
		cv.put(TOTALMARKSEASY, difficult.getTotalMarksEasy());
		cv.put(TOTALMARKSMEDIUM, difficult.getTotalMarksMedium());
		cv.put(TOTALMARKSHARD, difficult.getTotalMarksHard());
		cv.put(TOPPERSMARKSEASY, difficult.getToppersMarksEasy());
		cv.put(TOPPERSMARKSMEDIUM, difficult.getToppersMarksMedium());
		cv.put(TOPPERSMARKSHARD, difficult.getToppersMarksHard());

		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableDifficulty(), null, cv);

	}

	/**
	 * The where clause filters on test_id alone, so every row with this test id is overwritten,
	 * including its student columns.
	 */
	public void updateOfflineDifficulty(OfflineDifficultyPOJO difficult) {

		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, difficult.getGivenTestId());
		cv.put(TEST_ID, difficult.getTestId());
		cv.put(MYMARKSEASY, difficult.getMyMarksEasy());
		cv.put(MYMARKSMEDIUM, difficult.getMyMarksMedium());
		cv.put(MYMARKSHARD, difficult.getMyMarksHard());
		cv.put(AVGMARKSEASY, difficult.getAvgMarksEasy());
		cv.put(AVGMARKSMEDIUM, difficult.getAvgMarksMedium());
		cv.put(AVGMARKSHARD, difficult.getAvgMarksHard());
		cv.put(TOTALMARKSEASY, difficult.getTotalMarksEasy());
		cv.put(TOTALMARKSMEDIUM, difficult.getTotalMarksMedium());
		cv.put(TOTALMARKSHARD, difficult.getTotalMarksHard());
		cv.put(TOPPERSMARKSEASY, difficult.getToppersMarksEasy());
		cv.put(TOPPERSMARKSMEDIUM, difficult.getToppersMarksMedium());
		cv.put(TOPPERSMARKSHARD, difficult.getToppersMarksHard());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.update(dbHelper.getTableDifficulty(), cv, TEST_ID + " = "+ difficult.getTestId(), null/*args*/);
	}
	/**
	 * One row per topper with that topper's easy, medium and hard scores for the test.
	 */
	public void insertOfflineDifficultyToppers(OfflineDifficultyPOJO difficult) {
		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, difficult.getGivenTestId());
		cv.put(TEST_ID, difficult.getTestId());
		cv.put(USER_NAME, difficult.getUserName());
		cv.put(EASY_SCORE, difficult.getEasyScore());
		cv.put(MEDIUM_SCORE, difficult.getMediumScore());
		cv.put(HARD_SCORE, difficult.getHardScore());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID
		database.insert(dbHelper.getTableDifficultyToppers(), null, cv);
	}
	/**
	 * Stores the student's negative marks per difficulty; updateNegativeMarking later overwrites
	 * the same columns for the test.
	 */
	public void insertNegativeMarking(NegativeMarkingPOJO negative) {
		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, negative.getGivenTestId());
		cv.put(TEST_ID, negative.getTestId());
		cv.put(NEGATIVE_MYMARKS_EASY, negative.getnegativeEasy());
		cv.put(NEGATIVE_MYMARKS_MEDIUM, negative.getNegativeMedium());
		cv.put(NEGATIVE_MYMARKS_HARD, negative.getnegativeHard());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableNegativeMarking(), null, cv);

	}
	/**
	 * Matches on test_id only, like updateOfflineDifficulty, so each row of the test receives
	 * these values.
	 */
	public void updateNegativeMarking(NegativeMarkingPOJO negative) {
		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, negative.getGivenTestId());
		cv.put(TEST_ID, negative.getTestId());
		cv.put(NEGATIVE_MYMARKS_EASY, negative.getnegativeEasy());
		cv.put(NEGATIVE_MYMARKS_MEDIUM, negative.getNegativeMedium());
		cv.put(NEGATIVE_MYMARKS_HARD, negative.getnegativeHard());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.update(dbHelper.getTableNegativeMarking(), cv, TEST_ID + " = "
				+ negative.getTestId(), null/*args*/);
	}
	/**
	 * Stores one topper's negative marks per difficulty alongside the topper's name.
	 */
	public void insertNegativeMarkingTopper(NegativeMarkingPOJO negative) {
		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, negative.getGivenTestId());
		cv.put(TEST_ID, negative.getTestId());
		cv.put(NEGATIVE_TOPPER_NAME, negative.getTopperName());
		cv.put(NEGATIVE_TOPPER_Easy, negative.getnEasyScore());
		cv.put(NEGATIVE_TOPPER_Medium, negative.getnMediumScore());
		cv.put(NEGATIVE_TOPPER_Hard, negative.getnHardScore());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableNegativeMarkingToppers(), null, cv);

	}
	/**
	 * Stores the scoring scheme value for a test; getScoringScheme returns it by test_id.
	 */
	public void insertScoringScheme(NegativeMarkingPOJO negative) {
		ContentValues cv = new ContentValues();
		cv.put(GIVEN_TEST_ID, negative.getGivenTestId());
		cv.put(TEST_ID, negative.getTestId());
		cv.put(SCORING_SCHEME, negative.getScoringScheme());
		cv.put(LOGIN_STU_ID, StudentInfo.getUSER_ID()); // STUDENT ID
		cv.put(LOGIN_STU_NAME, StudentInfo.getSTUDENT_USER_NAME()); // STUDENT NAME
		cv.put(LOGIN_STU_SCHOOL_ID, StudentInfo.getSTU_SCHOOL_ID()); // SCHOOL ID

		database.insert(dbHelper.getTableScoringScheme(), null, cv);

	}
	////////////////////student otp details///////////////////////////////////

	private static final String STUDENT_ID = "student_id";
	/**
	 * Student OTP table columns; getstudentIdOTPDetail reads back only student_id.
	 */
	private static final String OTP_ID = "otp_id";

	// bookmark columns
	private static final String KEY_BOOKMARK_ID = "bookmark_id";
	private static final String KEY_QUES_TYPE = "ques_type";
	private static final String KEY_QUES_NAME = "ques_name";
	private static final String KEY_SUBJECT_NAME = "subject_name";
	private static final String KEY_QUESTION_NUMBER = "question_number";
	private static final String KEY_OPT_1 = "opt_1";
	private static final String KEY_OPT_2 = "opt_2";
	private static final String KEY_OPT_3 = "opt_3";
	private static final String KEY_OPT_4 = "OPt_4";
	private static final String KEY_OPT_5 = "OPt_5";
	private static final String KEY_OPT_1_TYPE = "opt_1_type";
	private static final String KEY_OPT_2_TYPE = "opt_2_type";
	private static final String KEY_OPT_3_TYPE = "opt_3_type";
	private static final String KEY_OPT_4_TYPE = "opt_4_type";
	private static final String KEY_OPT_5_TYPE = "opt_5_type";
	private static final String KEY_RIGHT_OPTION_NO = "right_opt";
	private static final String KEY_ANSWER_EXPLAINATION = "answer_explaination";
	private static final String KEY_ANSWER_EXPLAINATION_TYPE = "ans_exp_type";
	private static final String KEY_ANSWER_EXPLAINATION_IMG_HEIGHT = "ans_exp_img_height";
	private static final String KEY_ANSWER_EXPLAINATION_IMG_WIDTH = "ans_exp_img_width";
	private static final String KEY_QUES_IMG_WIDTH = "ques_img_width";
	private static final String KEY_QUES_IMG_HEIGTH = "ques_img_height";
	private static final String KEY_BOOKMARK_STATE = "bookmark_state";
	/**
	 * Holds the same column name as TEST_ID; both refer to test_id.
	 */
	private static final String KEY_TEST_ID = "test_id";
	private static final String KEY_BOOKMARK_DATE = "bookmark_date";

	/**
	 * Adds one student and OTP pair; checkstudentIdOTPDetailTableSize reports whether any pair
	 * exists.
	 */
	public void insertStudentOtpDetail(String stu_id,String otp_id){
		ContentValues cv = new ContentValues();

		cv.put(STUDENT_ID,stu_id);
		cv.put(OTP_ID,otp_id);

		database.insert(dbHelper.getStudentOtp(), null, cv);
	}
	/**
	 * Copies a full question, its options, option types, explanation and image sizes into one
	 * bookmark row; the single-column getters below read it back by question_id.
	 */
	public void insertBookmarkDetail(QuestionDetailPOJO qdp){
		ContentValues cv = new ContentValues();

		cv.put(KEY_BOOKMARK_ID,qdp.getBookmark_id()); // bookmark_id
		cv.put(QUES_ID,qdp.getQuestionId()); // question_id
		cv.put(KEY_QUES_TYPE,qdp.getQues_type()); // ques_type
		cv.put(KEY_QUES_NAME,qdp.getQues_name()); // ques_name
		cv.put(KEY_SUBJECT_NAME,qdp.getSubject()); // subject_name
		cv.put(KEY_QUESTION_NUMBER,qdp.getQues_number()); // question_number
		cv.put(KEY_OPT_1,qdp.getOpt_1()); // opt_1
		cv.put(KEY_OPT_2,qdp.getOpt_2()); // opt_2
		cv.put(KEY_OPT_3,qdp.getOpt_3()); // opt_3
		cv.put(KEY_OPT_4,qdp.getOpt_4()); // opt_4
		cv.put(KEY_OPT_5,qdp.getOpt_5()); // opt_5
		// getOpt_11 to getOpt_55 supply the option type columns, which getoptionName_11 to
		// getoptionName_55 read on the other side.
		cv.put(KEY_OPT_1_TYPE,qdp.getOpt_11()); // opt_1_type
		cv.put(KEY_OPT_2_TYPE,qdp.getOpt_22()); // opt_2_type
		cv.put(KEY_OPT_3_TYPE,qdp.getOpt_33()); // opt_3_type
		cv.put(KEY_OPT_4_TYPE,qdp.getOpt_44()); // opt_4_type
		cv.put(KEY_OPT_5_TYPE,qdp.getOpt_55()); // opt_5_type
		cv.put(KEY_RIGHT_OPTION_NO,qdp.getRight_opt()); // right_opt
		cv.put(KEY_ANSWER_EXPLAINATION,qdp.getAnswer_explaination()); // answer_explaination
		cv.put(KEY_ANSWER_EXPLAINATION_TYPE,qdp.getAnswer_explaination_type()); // answer_explaination_type
		cv.put(KEY_ANSWER_EXPLAINATION_IMG_HEIGHT,qdp.getAnswer_explaination_img_heigth()); // answer_explaination_height
		cv.put(KEY_ANSWER_EXPLAINATION_IMG_WIDTH,qdp.getAnswer_explaination_img_width()); // answer_explaination_width
		cv.put(KEY_QUES_IMG_WIDTH,qdp.getImg_width()); // img_width
		cv.put(KEY_QUES_IMG_HEIGTH,qdp.getImg_height()); // img_height
		cv.put(KEY_BOOKMARK_STATE,qdp.getBookmark_state()); // bookmark_state
		cv.put(KEY_TEST_ID,qdp.getTest_id()); // test_id
		cv.put(KEY_BOOKMARK_DATE,qdp.getBookmark_date()); // bookmark_date

		database.insert(dbHelper.getTableBookmark(), null, cv);

	}

	/**
	 * True when the OTP table has no rows.
	 */
	public Boolean checkstudentIdOTPDetailTableSize() {
		String query = "SELECT * FROM " + dbHelper.getStudentOtp()
				+ " ";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		int count = cursor.getCount();
		cursor.close();

		if (count == 0) {

			return true;

		} else {

			return false;

		}

	}
	/**
	 * Returns the student_id of every OTP row in query order, or an empty list when the table is
	 * empty.
	 */
	public ArrayList<String> getstudentIdOTPDetail(){
		ArrayList<String> stuOtpDetail = new ArrayList<String>();
		String query = "SELECT * FROM " + dbHelper.getStudentOtp()
				+ " ";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {
					String studID = cursor.getString(cursor.getColumnIndex(STUDENT_ID));

					stuOtpDetail.add(studID);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return stuOtpDetail;
	}
	/**
	 * Deletes bookmark rows whose row-id column, named by the helper, equals the given id; the id
	 * is unquoted in the SQL, so it must be a plain number.
	 */
	public void deleteBookmarkDetail(String bookmarkId) {
		database.delete(dbHelper.getTableBookmark(), dbHelper.getRowIdName() + "=" + bookmarkId, null);

	}
	/**
	 * Each single-column bookmark getter from here on follows one pattern: select one column for
	 * the question id, keep the value from the last matching row, and return "" when nothing
	 * matches. A NULL column comes back as null, not "". The id is unquoted, so it must be
	 * numeric.
	 */
	public String getQuestionType(String questionId){
		String query = "SELECT "+KEY_QUES_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					// Reading column 0 works because the query selects exactly one column.
					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}

	/**
	 * Reads the bookmark_state value that updateBookmarkState writes.
	 */
	public String getBookmarkState(String questionId){
		String query = "SELECT "+KEY_BOOKMARK_STATE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}
	/**
	 * Sets bookmark_state on rows whose column named by the helper's getRowBookmarkState equals
	 * quesId; the id is bound as a parameter.
	 */
	public void updateBookmarkState(String quesId,String s) {

		ContentValues cv = new ContentValues();

		cv.put(KEY_BOOKMARK_STATE,s);

		database.update(dbHelper.getTableBookmark(),
				cv, dbHelper.getRowBookmarkState() + "=?", new String[]{String.valueOf(quesId)});

	}

	/**
	 * Flattens each matching bookmark row into sixteen strings in a fixed order: type, name,
	 * options 1 to 5, option types 1 to 5, explanation, explanation type, image width, image
	 * height. Callers index by position, so one match fills indices 0 to 15, a second match
	 * appends another sixteen, and no match gives an empty list.
	 */
	public ArrayList<String> getQuestionDetailById(String id){
		ArrayList<String> quesDetail = new ArrayList<String>();
		String query = "SELECT * FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + id;

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {
					String ques_type = cursor.getString(cursor
							.getColumnIndex(KEY_QUES_TYPE));
					quesDetail.add(ques_type);
					String ques_name = cursor.getString(cursor
							.getColumnIndex(KEY_QUES_NAME));
					quesDetail.add(ques_name);
					String opt_1 = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_1));
					quesDetail.add(opt_1);
					String opt_2 = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_2));
					quesDetail.add(opt_2);
					String opt_3 = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_3));
					quesDetail.add(opt_3);
					String opt_4 = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_4));
					quesDetail.add(opt_4);
					String opt_5 = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_5));
					quesDetail.add(opt_5);
					String opt_1_typ = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_1_TYPE));
					quesDetail.add(opt_1_typ);
					String opt_2_typ = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_2_TYPE));
					quesDetail.add(opt_2_typ);
					String opt_3_typ = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_3_TYPE));
					quesDetail.add(opt_3_typ);
					String opt_4_typ = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_4_TYPE));
					quesDetail.add(opt_4_typ);
					String opt_5_typ = cursor.getString(cursor
							.getColumnIndex(KEY_OPT_5_TYPE));
					quesDetail.add(opt_5_typ);
					String ans_exp = cursor.getString(cursor
							.getColumnIndex(KEY_ANSWER_EXPLAINATION));
					quesDetail.add(ans_exp);
					String ans_exp_type = cursor.getString(cursor
							.getColumnIndex(KEY_ANSWER_EXPLAINATION_TYPE));
					quesDetail.add(ans_exp_type);
					// Width is added before height, the reverse of the insert order, so index 14
					// is width and index 15 is height.
					String ans_exp_img_width = cursor.getString(cursor
							.getColumnIndex(KEY_ANSWER_EXPLAINATION_IMG_WIDTH));
					quesDetail.add(ans_exp_img_width);
					String ans_exp_img_heigth = cursor.getString(cursor
							.getColumnIndex(KEY_ANSWER_EXPLAINATION_IMG_HEIGHT));
					quesDetail.add(ans_exp_img_heigth);


				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return quesDetail;

	}
	/**
	 * Explanation text of the bookmarked question; index 12 in getQuestionDetailById.
	 */
	public String getAnswerExplanation(String questionId){
		String query = "SELECT "+KEY_ANSWER_EXPLAINATION+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}

	/**
	 * Explanation type; getQuestionDetailById returns the same value at index 13.
	 */
	public String getAnswerExplanationType(String questionId){
		String query = "SELECT "+KEY_ANSWER_EXPLAINATION_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}
	/**
	 * Explanation image width as stored text; index 14 in getQuestionDetailById.
	 */
	public String getAnswerExplanationImgWidth(String questionId){
		String query = "SELECT "+KEY_ANSWER_EXPLAINATION_IMG_WIDTH+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}

	/**
	 * Explanation image height; index 15 in getQuestionDetailById.
	 */
	public String getAnswerExplanationImgHeight(String questionId){
		String query = "SELECT "+KEY_ANSWER_EXPLAINATION_IMG_HEIGHT+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}

	/**
	 * Right option stored in right_opt; this column is not part of getQuestionDetailById's list.
	 */
	public String getRightOption(String questionId){
		String query = "SELECT "+KEY_RIGHT_OPTION_NO+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String type = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					type = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return type;
	}

	/**
	 * Question text; index 1 in getQuestionDetailById.
	 */
	public String getQuestionName(String questionId){
		String query = "SELECT "+KEY_QUES_NAME+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}

	/**
	 * Option 2 text; the other option text getters differ only in the column they select.
	 */
	public String getoptionName_2(String questionId){
		String query = "SELECT "+KEY_OPT_2+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	/**
	 * Option 3 text, index 4 in getQuestionDetailById.
	 */
	public String getoptionName_3(String questionId){
		String query = "SELECT "+KEY_OPT_3+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	/**
	 * Option 4 text, index 5 in getQuestionDetailById.
	 */
	public String getoptionName_4(String questionId){
		String query = "SELECT "+KEY_OPT_4+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	/**
	 * Option 5 text, index 6 in getQuestionDetailById.
	 */
	public String getoptionName_5(String questionId){
		String query = "SELECT "+KEY_OPT_5+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	/**
	 * Type of option 1; getoptionName_11 to getoptionName_55 read the type columns for options 1
	 * to 5, indices 7 to 11 in getQuestionDetailById.
	 */
	public String getoptionName_11(String questionId){
		String query = "SELECT "+KEY_OPT_1_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}

	public String getoptionName_22(String questionId){
		String query = "SELECT "+KEY_OPT_2_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}

	public String getoptionName_33(String questionId){
		String query = "SELECT "+KEY_OPT_3_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	public String getoptionName_44(String questionId){
		String query = "SELECT "+KEY_OPT_4_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	public String getoptionName_55(String questionId){
		String query = "SELECT "+KEY_OPT_5_TYPE+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	/**
	 * Option 1 text, index 2 in getQuestionDetailById, built the same way as the other getters.
	 */
	public String getoptionName_1(String questionId){
		String query = "SELECT "+KEY_OPT_1+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}
	/**
	 * question_number is not in getQuestionDetailById's list, so it is read back here or through
	 * getBookmarkList's Cursor.
	 */
	public String getquestion_number(String questionId){
		String query = "SELECT "+KEY_QUESTION_NUMBER+" FROM " + dbHelper.getTableBookmark()
				+ " WHERE " + QUES_ID + " = " + questionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String name = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					name = cursor.getString(0);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return name;
	}

	/**
	 * Deletes the question row whose helper-named row-id column equals quesId; quesId is unquoted,
	 * so it must be a plain number.
	 */
	public void deleteContact(String quesId) {

		database.delete(dbHelper.getTableName(), dbHelper.getRowIdName() + "=" + quesId, null);

	}

	public void updateContact(String quesId) {

		ContentValues cv = new ContentValues();

		cv.put(QUES_ID, "sample.example");
		cv.put(TEST_ID, "123456");

		database.update(dbHelper.getTableName(), cv, dbHelper.getRowIdName() + "=" + quesId, null/*args*/);
	}

	/**
	 * Saves the marked flag and time spent. The updates from here on match the helper's row-id
	 * column against getQuesId, so the Contact's question id must be the value held in that
	 * column.
	 */
	public void updateMarked(Contact questions) {

		ContentValues cv = new ContentValues();

		cv.put(MARKED, questions.getMarked());
		cv.put(QUESTION_TIME, questions.getQuestionTime());

		database.update(dbHelper.getTableName(), cv, dbHelper.getRowIdName() + "=" + questions.getQuesId(), null/*args*/);
	}

	/**
	 * Writes every answer-related column back from the Contact, so passing a Contact with blank
	 * choices clears the stored answer and returns the row to not attempted for the counts below.
	 */
	public void updateReset(Contact questions) {

		ContentValues cv = new ContentValues();

		cv.put(MARKED, questions.getMarked());
		cv.put(OPTION_CHOOSE_ID, questions.getOptionChooseId());
		cv.put(OPTION_CHOOSE_SNO, questions.getOptionChooseSno());
		cv.put(MARKED, questions.getMarked());
		cv.put(SKIPPED, questions.getSkipped());
		cv.put(ANSWER_ID, questions.getAnswerId());
		cv.put(QUESTION_TIME, questions.getQuestionTime());

		database.update(dbHelper.getTableName(), cv, dbHelper.getRowIdName() + "=" + questions.getQuesId(), null/*args*/);
	}

	/**
	 * Saves the skipped flag together with the time.
	 */
	public void updateSkipped(Contact questions) {

		ContentValues cv = new ContentValues();

		cv.put(SKIPPED, questions.getSkipped());
		cv.put(QUESTION_TIME, questions.getQuestionTime());

		database.update(dbHelper.getTableName(), cv, dbHelper.getRowIdName() + "=" + questions.getQuesId(), null/*args*/);
	}

	/**
	 * Stores the chosen option id and serial number with the time; a non-blank option_choose is
	 * what the attempted and correct counts look for.
	 */
	public void updateSaveNext(Contact questions) {

		ContentValues cv = new ContentValues();

		cv.put(OPTION_CHOOSE_ID, questions.getOptionChooseId());
		cv.put(OPTION_CHOOSE_SNO, questions.getOptionChooseSno());
		cv.put(QUESTION_TIME, questions.getQuestionTime());
		database.update(dbHelper.getTableName(), cv, dbHelper.getRowIdName() + "="
				+ questions.getQuesId(), null/*args*/);
	}

	/**
	 * Only the time column changes.
	 */
	public void updateTimeTaken(Contact questions) {

		ContentValues cv = new ContentValues();

		cv.put(QUESTION_TIME, questions.getQuestionTime());

		database.update(dbHelper.getTableName(), cv, dbHelper.getRowIdName() + "=" + questions.getQuesId(), null/*args*/);
	}

	/**
	 * Counts all question rows for the Contact's test id, reading every row to do so.
	 */
	public int getContactsCount(Contact questions) {

		String countQuery = "SELECT  * FROM " + dbHelper.getTableName()
				+ " where " + TEST_ID + " = " + questions.getTestId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns the stored attempt percentage for the question id, or "" when none; the id is
	 * unquoted, so it must be numeric, and if the id appears under several tests the last row read
	 * wins.
	 */
	public String getAttemptedPercentage(String quesId) {

		String query = "SELECT " + KEY_ATTEMPT_PERCENTAGE + " FROM " + dbHelper.getTableName()

				+ " WHERE " + QUES_ID
				+ " = " + quesId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String attempted = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					attempted = cursor.getString(0);
					cursor.moveToNext();

				}
			}
		} finally {
			cursor.close();
		}

		return attempted;
	}
	/**
	 * Same lookup for the correct percentage.
	 */
	public String getCorrectPercentage(String quesId) {

		String query = "SELECT " + KEY_CORRECT_PERCENTAGE + " FROM " + dbHelper.getTableName()

				+ " WHERE " + QUES_ID
				+ " = " + quesId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String attempted = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					attempted = cursor.getString(0);
					cursor.moveToNext();

				}
			}
		} finally {
			cursor.close();
		}

		return attempted;
	}
	/**
	 * Same lookup for the incorrect percentage.
	 */
	public String getIncorrectPercentage(String quesId) {

		String query = "SELECT " + KEY_INCORRECT_PERCENTAGE + " FROM " + dbHelper.getTableName()

				+ " WHERE " + QUES_ID
				+ " = " + quesId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		String attempted = "";

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					attempted = cursor.getString(0);
					cursor.moveToNext();

				}
			}
		} finally {
			cursor.close();
		}

		return attempted;
	}

	// SUBMITTION TEST LIST
	public Cursor getSubmitList(Contact questions) {

		// Returns each section id that has questions in the test once, through DISTINCT; each id
		// can then be passed to getQuestionList.
		return database.rawQuery("SELECT DISTINCT " + SECTION_ID + " FROM "
				+ dbHelper.getTableName()

				+ " WHERE " + TEST_ID
				+ " = " + questions.getTestId()

				, null);


	}

	// SUBMITTION QUESTION LIST
	public Cursor getQuestionList(Contact questions) {

		// Rows of one section filtered by section id alone, so a section id shared by two tests
		// returns questions of both.
		return database.rawQuery("SELECT * FROM " + dbHelper.getTableName()

				+ " WHERE " + SECTION_ID
				+ " = " + questions.getSectionId(), null);

	}
	/**
	 * Every bookmark row, ordered by the opt_2 column in descending order.
	 */
	public Cursor getBookmarkList() {

		return database.rawQuery("SELECT * FROM " +  dbHelper.getTableBookmark()
				+ " ORDER BY " + KEY_OPT_2 + " DESC", null);

	}

	/**
	 * True when at least one bookmark row has this question id, bound as a parameter; it uses the
	 * field, so open() must have run.
	 */
	public boolean isQuestionExist(String questionId) {
		String sql="SELECT * FROM " + dbHelper.getTableBookmark() + " WHERE " + QUES_ID + "=?";
		Cursor c=database.rawQuery(sql, new String[]{String.valueOf(questionId)});
		return c.getCount()>0;


	}

	/**
	 * Counts answered rows in the test: those whose chosen option is non-empty after TRIM. A NULL
	 * choice makes the comparison NULL, so that row counts neither here nor in
	 * getNotAttemptedCount. Example: 10 rows, 6 answered and 4 blank, give 6 here and 4 there.
	 */
	public int getAttemptedCount(Contact questions) {

		String countQuery = "SELECT " + OPTION_CHOOSE_ID + " FROM "
				+ dbHelper.getTableName()
				+ " WHERE TRIM(" + OPTION_CHOOSE_ID + ")!=''" + " AND " + TEST_ID
				+ " = " + questions.getTestId();
		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Counts rows whose chosen option is empty or only spaces.
	 */
	public int getNotAttemptedCount(Contact questions) {

		String countQuery = "SELECT " + OPTION_CHOOSE_ID + " FROM "
				+ dbHelper.getTableName()
				+ " WHERE TRIM(" + OPTION_CHOOSE_ID + ")=''" + " AND " + TEST_ID
				+ " = " + questions.getTestId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Counts rows where the chosen option equals the right option, comparing the two columns
	 * directly; a blank choice matches only when the right option is also blank. With 6 answered
	 * rows of which 4 match, this returns 4 and getInCorrectCount returns 2.
	 */
	public int getCorrectCount(Contact questions) {

		String countQuery = "SELECT " + RIGHT_OPTION_ID + " FROM "
				+ dbHelper.getTableName()

			+ " WHERE " + RIGHT_OPTION_ID + " = " + OPTION_CHOOSE_ID
				+ " AND " + TEST_ID
				+ " = " + questions.getTestId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}

	}

	/**
	 * Counts answered rows whose choice differs from the right option, so correct plus incorrect
	 * equals getAttemptedCount when every right option is non-blank and non-NULL.
	 */
	public int getInCorrectCount(Contact questions) {

		String countQuery = "SELECT " + OPTION_CHOOSE_ID + " FROM "
				+ dbHelper.getTableName()
				+ " WHERE " + OPTION_CHOOSE_ID + " != " + RIGHT_OPTION_ID
				+ " AND TRIM(" + OPTION_CHOOSE_ID + ")!='' AND " + TEST_ID
				+ " = " + questions.getTestId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}

	}

	/**
	 * Collects the stored time of each row in the test in query order; an empty test gives an
	 * empty list and a NULL time gives a null entry.
	 */
	public ArrayList<String> getQuestionTime(Contact question) {

		ArrayList<String> quesTime = new ArrayList<String>();

		String query = "SELECT " + QUESTION_TIME + " FROM "
				+ dbHelper.getTableName() + " WHERE " + TEST_ID
				+ " = " + question.getTestId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, null);

		try {
			if (cursor.moveToFirst()) {
				do {
					String qTime = cursor.getString(cursor
							.getColumnIndex(QUESTION_TIME));

					quesTime.add(qTime);

				} while (cursor.moveToNext());
			}
		} finally {
			cursor.close();
		}

		return quesTime;

	}

	/**
	 * All question rows of the test; the caller closes the Cursor.
	 */
	public Cursor getQuesRecordList(String testId) {

		return database.rawQuery("SELECT * FROM " + dbHelper.getTableName()
				+ " WHERE " + TEST_ID + " = " + testId, null);

	}

	/**
	 * Distinct section name and id pairs for the test, so a section whose rows disagree on its
	 * name appears once per name.
	 */
	public Cursor getSectionList(String testId) {

		return database.rawQuery("SELECT DISTINCT " + SECTION_NAME + ", "
				+ SECTION_ID + " FROM " + dbHelper.getTableName()
				+ " WHERE " + TEST_ID + " = " + testId, null);

	}

	/**
	 * Counts all rows in the section regardless of test.
	 */
	public int getSectionTotalCount(Contact questions) {

		String countQuery = "SELECT  * FROM " + dbHelper.getTableName()
				+ " where " + SECTION_ID + " = " + questions.getSectionId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		int c = cursor.getCount();

		return c;
	}

	/**
	 * Section version of getCorrectCount, matching on section id only.
	 */
	public int getSectionTotalCorrectCount(Contact questions) {

		String countQuery = "SELECT " + RIGHT_OPTION_ID + " FROM "
				+ dbHelper.getTableName()

				+ " WHERE " + RIGHT_OPTION_ID + " = " + OPTION_CHOOSE_ID
				+ " AND " + SECTION_ID + " = " + questions.getSectionId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		int c = cursor.getCount();

		return c;

	}

	/**
	 * Sums ques marks of correctly answered rows in a section. Each value goes through
	 * Float.parseFloat, so a NULL mark throws NullPointerException and a non-numeric one
	 * NumberFormatException. Example: correct rows worth "4" and "2.5" give 6.5; no correct rows
	 * give 0.
	 */
	public float getSectionTotalCorrectMarks(String sectionId) {

		String countQuery = "SELECT " + QUES_MARKS + " FROM "
				+ dbHelper.getTableName()

				+ " WHERE " + RIGHT_OPTION_ID + " = " + OPTION_CHOOSE_ID
				+ " AND " + SECTION_ID + " = " + sectionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		float total = 0;

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					String quesMarks = cursor.getString(0);

					total += Float.parseFloat(quesMarks);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return total;

	}

	/**
	 * Section version of getInCorrectCount.
	 */
	public int getSectionTotalInCorrectCount(Contact questions) {

		String countQuery = "SELECT " + OPTION_CHOOSE_ID + " FROM "
				+ dbHelper.getTableName()
				+ " WHERE " + OPTION_CHOOSE_ID + " != " + RIGHT_OPTION_ID
				+ " AND TRIM(" + OPTION_CHOOSE_ID + ")!='' AND " + SECTION_ID
				+ " = " + questions.getSectionId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		int c = cursor.getCount();

		return c;

	}

	/**
	 * Sums penalties over wrongly answered rows in a section. Example: wrong rows holding "-1" and
	 * "-0.25" add up to 1.25; a section with no wrong answers returns 0.
	 */
	public float getSectionTotalIncorrectMarks(String sectionId) {

		String countQuery = "SELECT " + QUES_NEGATIVE_MARKS + " FROM "
				+ dbHelper.getTableName()
				+ " WHERE " + OPTION_CHOOSE_ID + " != " + RIGHT_OPTION_ID
				+ " AND TRIM(" + OPTION_CHOOSE_ID + ")!='' AND " + SECTION_ID
				+ " = " + sectionId;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		float total = 0;

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					// negative marks are stored with a sign; only the magnitude is summed
					String quesMarks = cursor.getString(0).replace("-", "").trim();

					total += Float.parseFloat(quesMarks);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return total;

	}

	/**
	 * Sums ques marks for every question of one level in a test, answered or not, giving the
	 * level's maximum; level is bound, testId is spliced unquoted. Example: three rows worth 2, 2
	 * and 4 give 8.
	 */
	public float getLevelWiseTotalMarks(String level, String testId) {

		String countQuery = "SELECT " + QUES_MARKS + " FROM "
				+ dbHelper.getTableName() + " WHERE " + TEST_ID
				+ " = " + testId + " AND " + LEVEL_NAME + " = ?";

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(level)});

		float total = 0;

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					String quesMarks = cursor.getString(cursor
							.getColumnIndex(QUES_MARKS));

					total += Float.parseFloat(quesMarks);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return total;

	}

	/**
	 * Same sum restricted to correctly answered rows, giving the student's marks for that level;
	 * in the example above, getting both 2-mark questions right gives 4.
	 */
	public float getLevelWiseMyMarks(String level, String testId) {

		String countQuery = "SELECT " + QUES_MARKS + " FROM "
				+ dbHelper.getTableName() + " WHERE " + TEST_ID
				+ " = " + testId + " AND " + LEVEL_NAME + " = ?"
				+ " AND " + RIGHT_OPTION_ID + " = " + OPTION_CHOOSE_ID;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(level)});

		float total = 0;

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					String quesMarks = cursor.getString(cursor
							.getColumnIndex(QUES_MARKS));

					total += Float.parseFloat(quesMarks);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return total;

	}

	/**
	 * Sums penalty sizes for wrongly answered rows of one level; the blank test here is
	 * option_choose != '' with no TRIM.
	 */
	public float getLevelWiseNegativeMarks(String level, String testId) {

		String countQuery = "SELECT " + QUES_NEGATIVE_MARKS + " FROM "
				+ dbHelper.getTableName() + " WHERE " + TEST_ID
				+ " = " + testId + " AND " + LEVEL_NAME + " = ?"
				+ " AND " + OPTION_CHOOSE_ID + " != '' AND "

				+ OPTION_CHOOSE_ID + " != " + RIGHT_OPTION_ID;

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, new String[]{String.valueOf(level)});

		float total = 0;

		try {
			if (cursor != null) {

				cursor.moveToFirst();

				while (!cursor.isAfterLast()) {

					String quesMarks = cursor.getString(cursor
							.getColumnIndex(QUES_NEGATIVE_MARKS));

					// Removing every minus sign turns "-0.5" into "0.5", so the total is a
					// positive amount to subtract.
					quesMarks = quesMarks.replace("-", "").trim();

					total += Float.parseFloat(quesMarks);
					cursor.moveToNext();

				}

			}
		} finally {
			cursor.close();
		}

		return total;

	}

	/**
	 * Counts rows in the section whose choice is blank after TRIM.
	 */
	public int getSectionTotalNotAttempedCount(Contact questions) {

		String countQuery = "SELECT " + OPTION_CHOOSE_ID + " FROM "
				+ dbHelper.getTableName()
				+ " WHERE TRIM(" + OPTION_CHOOSE_ID + ")=''" + " AND "
				+ SECTION_ID + " = " + questions.getSectionId();

		Cursor cursor = dbHelper.getReadableDatabase().rawQuery(countQuery, null);

		int c = cursor.getCount();

		return c;
	}

	/**
	 * Opens the writable handle itself, then returns a Cursor over the whole question table; the
	 * caller closes it.
	 */
	public Cursor getOptionChoose(String QuesId) {

		open();

		Cursor cursor = database.rawQuery("SELECT * FROM " + dbHelper.getTableName(), null);

		return cursor;
	}

	/**
	 * Opens the handle itself and returns option_choose from the first row with this question id,
	 * bound as a parameter; "" when no row matches and null when the column is NULL.
	 */
	public String getOptionChoose2(String QuesId) {

		open();

		Cursor cursor = database.rawQuery("SELECT " + OPTION_CHOOSE_ID
				+ " FROM " + dbHelper.getTableName() + " WHERE "
				+ QUES_ID + " = ?", new String[]{String.valueOf(QuesId)});

		if (cursor != null) {

			cursor.moveToFirst();

			if (!cursor.isAfterLast()) {

				return cursor.getString(0);

			}

		}

		return "";
	}

	// OFFLINE CONTACT - SYNC
	public Cursor getOfflineSync(String test) {

		// Offline sync rows for the test. This and the summary getters below splice the test id
		// unquoted, so it must be numeric; each needs open() and leaves closing the Cursor to the
		// caller.
		return database.rawQuery("SELECT * FROM "
				+ dbHelper.getTableOfflineSync() + " WHERE " + TEST_ID
				+ " = " + test,
				null);
	}

	public Cursor getMyMarks(String test) {

		// DISTINCT collapses repeated my_marks values for the test to one row each.
		return database.rawQuery("SELECT DISTINCT " + MY_MARKS + " FROM "
				+ dbHelper.getTableOfflineSync() + " WHERE " + TEST_ID
				+ " = " + test, null);
	}

	/**
	 * Topper rows for the test.
	 */
	public Cursor getRanks(String test) {

		return database.rawQuery("SELECT * FROM " + dbHelper.getTableToppers()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}

	public Cursor getSectionSummary(String test) {


		// Reads back what insertOfflineSectionSumary stored.
		return database.rawQuery("SELECT * FROM " + dbHelper.getTableSectionSummary()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}

	public Cursor getSectionPerformance(String test) {


		// Reads rows written by insertOfflineSectionPerformance and
		// updateOfflineSectionPerformance.
		return database.rawQuery("SELECT * FROM " + dbHelper.getTableSectionPerformance()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}

	/**
	 * Topper-by-section rows written by insertOfflineSectionsComparision.
	 */
	public Cursor getSectionComparision(String test) {

		return database.rawQuery("SELECT * FROM " + dbHelper.getTableSectionComparision()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}

	/**
	 * Difficulty rows written by insertOfflineDifficulty and updateOfflineDifficulty.
	 */
	public Cursor getDifficulty(String test) {

		return database.rawQuery("SELECT * FROM "+ dbHelper.getTableDifficulty()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}
	/**
	 * Difficulty topper rows written by insertOfflineDifficultyToppers.
	 */
	public Cursor getDifficultyTopper(String test) {

		return database.rawQuery("SELECT * FROM " + dbHelper.getTableDifficultyToppers()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}

	/**
	 * Negative-marking rows written by insertNegativeMarking and updateNegativeMarking.
	 */
	public Cursor getNegativeMarking(String test) {

		return database.rawQuery("SELECT * FROM "	+ dbHelper.getTableNegativeMarking()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}

	/**
	 * Negative-marking topper rows written by insertNegativeMarkingTopper.
	 */
	public Cursor getNegativeMarkingTopper(String test) {

		return database.rawQuery("SELECT * FROM " + dbHelper.getTableNegativeMarkingToppers()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}
	/**
	 * Scoring scheme rows written by insertScoringScheme.
	 */
	public Cursor getScoringScheme(String test) {

		return database.rawQuery("SELECT * FROM " + dbHelper.getTableScoringScheme()
				+ " WHERE " + TEST_ID + " = " + test, null);
	}


	/**
	 * Maps each question-table row to a Contact through cursorToContact; a query with null columns
	 * returns them in table order, which the positional reads rely on. An empty table gives an
	 * empty list, because moveToFirst leaves the cursor past the end.
	 */
	public List<Contact> getAllContacts() {

		List<Contact> contacts = new ArrayList<Contact>();

		Cursor cursor = database.query(dbHelper.getTableName(), null, null,
				null, null, null, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {

			Contact contact = cursorToContact(cursor);

			contacts.add(contact);

			cursor.moveToNext();

		}

		cursor.close();

		return contacts;

	}

	// CLEAR TABLE
	public void clearTable() {
		// Deletes all question rows, after which each count and sum method above returns 0.
		database.delete(dbHelper.getTableName(), null, null);

	}

	/**
	 * Reads only positions 0 to 11 into the twelve matching Contact fields; marks, level, section
	 * name, percentages and student columns are not copied.
	 */
	private Contact cursorToContact(Cursor cursor) {

		Contact contact = new Contact();

		contact.setStatus(cursor.getString(0));

		contact.setQuesId(cursor.getString(1));
		contact.setTestId(cursor.getString(2));
		contact.setSectionId(cursor.getString(3));
		contact.setRightOptionId(cursor.getString(4));
		contact.setRightOptionNo(cursor.getString(5));
		contact.setOptionChooseId(cursor.getString(6));
		contact.setOptionChooseSno(cursor.getString(7));
		contact.setQuestionTime(cursor.getString(8));
		contact.setMarked(cursor.getString(9));
		contact.setSkipped(cursor.getString(10));
		contact.setAnswerId(cursor.getString(11));

		return contact;

	}

}
