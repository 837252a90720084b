/*
 * Defines the schema of a local SQLite database as string constants and builds or rebuilds its
 * tables through the SQLiteOpenHelper lifecycle. The constructor only records the file name and
 * schema version. The framework runs onCreate on the first open of a new file and onUpgrade when
 * the file on disk carries a lower version, each inside one transaction. onCreate issues twenty
 * CREATE statements, while onUpgrade drops most tables and then calls onCreate again, so those
 * statements must also work when a table survived the drops. Public getters return table names and
 * four column names so other code can build queries from them.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Creates the database and its tables.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Instance field used only by the constructor's log call; onCreate and onUpgrade log under
     * other tags.
     */
    private final String TAG = "DatabaseHelper";
    // Database Version
    private static final int DATABASE_VERSION = 5;
    /**
     * Table names are spliced unquoted into CREATE and DROP strings, so each must stay a bare SQL
     * identifier. SQLite matches identifiers case-insensitively, so two names that differ only in
     * case would refer to one table.
     */
    private static final String TABLE_EXERCISE = "exercise";
    private static final String TABLE_MARKS_DISTRIBUTION = "marksDistribution";
    private static final String TABLE_SECTION_COMPARISION = "sectionComparision";
    private static final String TABLE_SECTION_SUMMARY = "sectionSummary";
    private static final String TABLE_SCORING_SCHEME = "scoringScheme";
    // Database Name
    private static final String DATABASE_NAME = "testsManager.db";

    // Table Names
    private static final String TABLE_QUESTIONS = "questions";
    /**
     * The login table has an autoincrement "_id" key plus student id, name, school id and
     * username. It is created with a plain CREATE TABLE, so onUpgrade must drop it before calling
     * onCreate, or the call throws.
     */
    private static final String TABLE_LOGIN = "login";
    /**
     * offlineSync holds test and given-test ids, marks, submission time, student count, rank and
     * percentile. Every column is TEXT, so ORDER BY or comparisons on marks or rank follow string
     * order unless cast; for example '10' sorts before '9'.
     */
    private static final String TABLE_OFFLINE_SYNC = "offlineSync";
    /**
     * Each toppers row pairs a topper name and score with the test ids and the student columns,
     * with no key, so each re-insert adds another row.
     */
    private static final String TABLE_TOPPERS = "toppers";
    private static final String TABLE_SECTION_PERFORMANCE="sectionPerformance";
    private static final String TABLE_DIFFICULTY="difficulty";
    private static final String TABLE_DIFFICULTY_TOPPERS="difficultyToppers";
    private static final String TABLE_NEGATIVE_MARKING_TOPPER="negativeMarkingTopper";
    private static final String TABLE_NEGATIVE_MARKING="negativeMarking";
    /**
     * authenticatedPackages stores packages_id, activation_key and authentication_key with no
     * primary key or unique constraint, so one package id can appear on several rows.
     */
    private static final String TABLE_AUTHENTICATED_PACKAGES = "authenticatedPackages";

    /**
     * Bookmark is the only table missing from both drop lists in onUpgrade, so its rows outlive
     * every upgrade. Its CREATE statement uses "if not exists", which lets the onCreate call
     * inside onUpgrade pass over the existing table instead of throwing.
     */
    private static final String TABLE_BOOKMARK = "bookmark";

    /**
     * City rows refer to a state by state_id, stored as TEXT. The schema declares no foreign key,
     * so a city can name a state_id that the states table lacks.
     */
    private static final String TABLE_CITY = "city";
    private static final String TABLE_STATES="states";
    /**
     * student_otp pairs a student_id with an otp_id, both TEXT, with no key, so repeated inserts
     * for one student keep every row.
     */
    private static final String TABLE_STUDENT_OTP = "student_otp";
    /**
     * The subject table is created with "if not exists" because onUpgrade executes
     * CREATE_TABLE_SUBJECT itself and then calls onCreate, which runs it again. A plain CREATE
     * TABLE would throw on the second run and roll back the whole upgrade.
     */
    private static final String TABLE_SUBJECT="subject";

    // Common column names
    private static final String KEY_TEST_ID = "test_id";
    /**
     * Stored with a capital O. SQLite treats column names case-insensitively, so SQL that writes
     * "submitted_on" reaches the same column.
     */
    private static final String KEY_SUBMITTED_ON = "submitted_On";
    private static final String KEY_STATUS = "status";
    /**
     * given_test_id and the stu_id, stu_name and stu_school_id trio recur in every per-test
     * analysis table. None of those tables has a primary key or unique constraint, so saving the
     * same result twice leaves duplicate rows that readers must filter out or delete first.
     */
    private static final String KEY_GIVEN_TEST_ID="given_test_id";
    private static final String KEY_STU_ID="stu_id";
    private static final String KEY_STU_NAME="stu_name";
    private static final String KEY_STU_SCHOOL_ID="stu_school_id";
    private static final String KEY_TOT_STUDENTS="tot_students";

    // OfflineSync Table - column names
    private static final String KEY_MAX_MARKS = "max_marks";
    /**
     * my_marks is also a column of sectionPerformance, where it holds the per-section figure
     * beside total, average and topper marks.
     */
    private static final String KEY_MY_MARKS = "my_marks";
    /**
     * Rank and percentile are TEXT like every other column here, so numeric meaning exists only
     * once the reading code parses them.
     */
    private static final String KEY_OVERALL_RANK="overall_rank";
    private static final String KEY_OVERALL_PERCENTILE="overall_percentile";

    // Toppers Table
    private static final String KEY_USER_NAME="userName";
    /**
     * TopperName is shared by the toppers and sectionComparision tables, so one constant names the
     * column in both.
     */
    private static final String KEY_TOPPER_NAME="TopperName";
    private static final String KEY_TOPPER_SCORE="TopperScore";

    //Marks Distribution Table
    private static final String KEY_RANGE_TEXT="marksRangeText";
    /**
     * Each marksDistribution row is one marks band: the range label in marksRangeText and the
     * number of students in rangeNoStudent, both as text.
     */
    private static final String KEY_RANGE_STUDENT="rangeNoStudent";
    /**
     * Section1 to Section5 are fixed columns of sectionComparision, so a test with six sections
     * has no column for the sixth. Adding one needs a new constant, a column in the CREATE string,
     * and a version bump whose upgrade drops this table.
     */
    private static final String KEY_SECTION_1="Section1";
    private static final String KEY_SECTION_2="Section2";
    private static final String KEY_SECTION_3="Section3";
    private static final String KEY_SECTION_4="Section4";
    private static final String KEY_SECTION_5="Section5";

    //Section Summary
    private static final String KEY_SECTION_NAME="section_name";
    /**
     * section_id and section_name also appear in the questions table, which links each question
     * row to a section.
     */
    private static final String KEY_SECTION_ID="section_id";
    private static final String KEY_ACCURACY="accuracy";
    /**
     * correct_percent and incorrect_percent belong to sectionSummary. The questions table uses the
     * differently spelled correct_percentage and incorrect_percentage, so each table needs its own
     * constant.
     */
    private static final String KEY_CORRECT_PERCENT="correct_percent";
    private static final String KEY_INCORRECT_PERCENT="incorrect_percent";
    private static final String KEY_NOT_ATTEMPTED_PERCENT="not_attempted_percent";

    //Section Performance
    private static final String KEY_TOTAL_MARKS="total_marks";
    /**
     * avg_marks and toppers_marks sit beside my_marks and total_marks in each sectionPerformance
     * row, so one row compares a student's section score with the average and the topper.
     */
    private static final String KEY_AVERAGE_MARKS="avg_marks";
    private static final String KEY_TOPPERS_MARKS="toppers_marks";

    //Difficulty Table
    private static final String KEY_MYMARKSEASY="mymarksEasy";
    /**
     * The difficulty table splits marks into easy, medium and hard across four measures (own,
     * total, average and topper), giving twelve such columns. The CREATE string places the student
     * trio between toppersmarksEasy and the other topper columns, which matters only to code that
     * reads cursor columns by position.
     */
    private static final String KEY_MYMARKSMEDIUM="mymarksMedium";
    private static final String KEY_MYMARKSHARD="mymarksHard";
    private static final String KEY_TOTALMARKSEASY="totalmarksEasy";
    private static final String KEY_TOTALMARKSMEDIUM="totalmarksMedium";
    private static final String KEY_TOTALMARKSHARD="totalmarksHard";
    private static final String KEY_AVGMARKSEASY="avgmarksEasy";
    private static final String KEY_AVGMARKSMEDIUM="avgmarksMedium";
    private static final String KEY_AVGMARKSHARD="avgmarksHard";
    private static final String KEY_TOPPERSMARKSEASY="toppersmarksEasy";
    private static final String KEY_TOPPERSMARKSMEDIUM="toppersmarksMedium";
    private static final String KEY_TOPPERSMARKSHARD="toppersmarksHard";

    //Difficulty Topper Table
    private static final String KEY_EASY_SCORE="easyScore";
    /**
     * A difficultyToppers row holds a userName with that person's easy, medium and hard scores,
     * plus the test ids and student columns.
     */
    private static final String KEY_MEDIUM_SCORE="mediumScore";
    private static final String KEY_HARD_SCORE="hardScore";

    //Negative Marking
    private static final String KEY_NEGATIVE_MYMARKS_EASY="negativeEasy";
    /**
     * negativeMarking keeps a student's negative marks per difficulty level as negativeEasy,
     * negativeMedium and negativeHard.
     */
    private static final String KEY_NEGATIVE_MYMARKS_MEDIUM="negativeMedium";
    private static final String KEY_NEGATIVE_MYMARKS_HARD="negativeHard";

    //Negative Marking Topper
    private static final String KEY_NEGATIVE_TOPPER_NAME="nTopperName";
    /**
     * negativeMarkingTopper holds the same three-way split for a topper named in nTopperName, per
     * test and student.
     */
    private static final String KEY_NEGATIVE_TOPPER_Easy="nTopperEasy";
    private static final String KEY_NEGATIVE_TOPPER_Medium="nTopperMedium";
    private static final String KEY_NEGATIVE_TOPPER_Hard="nTopperHard";

    //Scoring Scheme
    private static final String KEY_SCORING_SCHEME="scoring_scheme";

    //Questions
    private static final String KEY_ACCURACY_PERCENTAGE = "attempt_percentage";
    /**
     * These columns exist only in the questions table. attempt_percentage is the value of
     * KEY_ACCURACY_PERCENTAGE, so SQL written by hand must use that string rather than the
     * constant's name.
     */
    private static final String KEY_CORRECT_PERCENT_CURRENT = "correct_percentage";
    private static final String KEY_INCORRECT_PERCENT_CURRENT = "incorrect_percentage";


    //Login Table
    private static final String KEY_LOGIN_STU_ID="stu_id";
    /**
     * The login constants carry the same strings as KEY_STU_ID, KEY_STU_NAME and
     * KEY_STU_SCHOOL_ID, so the login table and the per-test tables share these column names.
     */
    private static final String KEY_LOGIN_STU_NAME="stu_name";
    private static final String KEY_LOGIN_STU_SCHOOL_ID="stu_school_id";
    private static final String KEY_LOGIN_USERNAME="username";
    /**
     * "_id" is the login table's INTEGER PRIMARY KEY AUTOINCREMENT. SQLite assigns it on insert
     * and, with AUTOINCREMENT, does not reuse the value of a deleted row. It also matches the
     * column name Android's CursorAdapter expects.
     */
    private static final String KEY_LOGIN_ID="_id";

    //Level and marking column names
    private static final String KEY_LEVEL_NAME = "level_name";
    /**
     * marked and skipped record per-question state in the questions table as text beside the
     * chosen option and time spent.
     */
    private static final String KEY_MARKED = "marked";
    private static final String KEY_SKIPPED = "skipped";

    //Questions Table
    private static final String KEY_quesID = "question_id";
    /**
     * question_id is the TEXT primary key of the questions table. A second insert with the same id
     * fails by default, or overwrites the row when the insert uses a replace conflict strategy. In
     * the bookmark table the same column is ordinary, and bookmark_id is the key.
     */
    private static final String KEY_QUES_MARKS = "questions_marks";
    private static final String KEY_QUES_NEGATIVE_MARKS = "questions_negativemarks";
    /**
     * option_choose and option_sno hold the chosen option and its serial number, beside the
     * correct option's id and number on the following constants.
     */
    private static final String KEY_OPTION_CHOOSE = "option_choose";
    private static final String KEY_OPTION_CHOOSE_SNO = "option_sno";
    private static final String KEY_QUESTION_TIME = "question_time";
    /**
     * KEY_RIGHT_OPTION holds "rightOptionNo" and KEY_RIGHT_OPTION_ID holds "rightOption", so the
     * pairing between constant and column is as written here. The bookmark table uses a third
     * column, right_opt.
     */
    private static final String KEY_RIGHT_OPTION ="rightOptionNo";
    private static final String KEY_RIGHT_OPTION_ID = "rightOption";
    private static final String KEY_ANSWER_ID ="answer_id";
    private static final String KEY_CHAPTER_NAME = "chapter_name";
    private static final String KEY_DIFFICULTY_LEVEL = "difficulty_level";

    //Authenticated packages
    private static final String KEY_ACTIVATION_KEY="activation_key";
    /**
     * Activation and authentication keys are stored as plain TEXT in the app's private database
     * file.
     */
    private static final String KEY_AUTHENTICATION_KEY="authentication_key";
    private static final String KEY_PACKAGE_ID="packages_id";

    //Bookmark Table
    private static final String KEY_BOOKMARK_ID = "bookmark_id";
    /**
     * A bookmark row keeps a question's type, text, subject, number, five options with their
     * types, correct option, explanation and image sizes, all keyed by bookmark_id.
     */
    private static final String KEY_QUES_TYPE = "ques_type";
    private static final String KEY_QUES_NAME = "ques_name";
    private static final String KEY_SUBJECT_NAME = "subject_name";
    private static final String KEY_QUESTION_NUMBER = "question_number";
    private static final String KEY_OPT_1 = "opt_1";
    private static final String KEY_OPT_2 = "opt_2";
    private static final String KEY_OPT_3 = "opt_3";
    /**
     * Stored as "OPt_4" and "OPt_5". SQLite column lookup in SQL ignores case, so statements may
     * spell them in lower case.
     */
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
    /**
     * Image widths and heights are TEXT, so the reading code must parse them before using them as
     * numbers.
     */
    private static final String KEY_ANSWER_EXPLAINATION_IMG_WIDTH = "ans_exp_img_width";
    private static final String KEY_ANSWER_EXPLAINATION_IMG_HEIGHT = "ans_exp_img_height";
    private static final String KEY_QUES_IMG_WIDTH = "ques_img_width";
    private static final String KEY_QUES_IMG_HEIGTH = "ques_img_height";
    /**
     * bookmark_state is the only bookmark column besides the key that getRowBookmarkState exposes.
     */
    private static final String KEY_BOOKMARK_STATE = "bookmark_state";
    /**
     * bookmark_date is TEXT, so ORDER BY on it gives chronological order only if the stored format
     * sorts lexically, such as year-month-day with zero padding.
     */
    private static final String KEY_BOOKMARK_DATE = "bookmark_date";

    //City, States and Student OTP Tables
    private static final String KEY_STATE_ID = "state_id";
    /**
     * state_id appears in both the city and states tables and is the only link between a city and
     * its state.
     */
    private static final String KEY_STATE_NAME = "state_name";
    private static final String KEY_CITY_ID = "city_id";
    private static final String KEY_CITY_NAME = "city_name";
    private static final String KEY_STUDENT_ID = "student_id";
    /**
     * otp_id is held beside student_id with no expiry column in the schema.
     */
    private static final String KEY_OTP_ID = "otp_id";

    //Exercise Table
    private static final String PARENT_ID = "parent_id";
    /**
     * The exercise table holds a parent id and name, chapter id and name, serial number, package,
     * grade, purchase data, subject code, chapter count and image URL per row. Its chapter_name
     * uses KEY_CHAPTER_NAME, the same column name the questions table uses.
     */
    private static final String PARENT_NAME = "parent_name";
    private static final String CHAPTER_ID = "chapter_id";
    private static final String SERIAL_NO = "serial_no";
    /**
     * Exercise uses "package_id", while authenticatedPackages uses "packages_id" from
     * KEY_PACKAGE_ID. A join between the two tables must name each column separately.
     */
    private static final String PACKAGE_ID = "package_id";
    /**
     * test_is_free and is_purchased are TEXT, so checks on them compare strings rather than
     * booleans.
     */
    private static final String TESTISFREE = "test_is_free";
    private static final String TESTGRADEID = "test_grade_id";
    /**
     * Purchase and expiry times are TEXT, so date comparisons in SQL depend on the stored format
     * sorting lexically.
     */
    private static final String TESTPURCHASEON = "test_purchase_on";
    private static final String TESTEXPIREDON = "test_expired_on";
    private static final String TESTGRADE = "test_grade";
    private static final String ISPURCHASED = "is_purchased";
    private static final String SUBJECTCODE = "subject_code";
    private static final String CHAPTERCOUNT = "chapter_count";
    private static final String IMAGEURL = "image_url";

    //Subject Table
    private static final String KEY_CLASS = "class_code";
    /**
     * The subject table has class_code plus one TEXT column for each of the 46 constants that
     * follow. It is the only table the final onUpgrade block rebuilds, so a column added here
     * reaches existing installs on any upgrade, but that upgrade empties the table.
     */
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
    private static final String KEY_COMPUTER = "computer";


                     // Bookmark table create statement
            private static String CREATE_TABLE_BOOKMARK = "create table if not exists " + TABLE_BOOKMARK + "("
            + KEY_BOOKMARK_ID + " TEXT PRIMARY KEY," + KEY_quesID + " TEXT,"
            + KEY_QUES_TYPE + " TEXT," + KEY_QUES_NAME + " TEXT," + KEY_SUBJECT_NAME + " TEXT,"
            + KEY_QUESTION_NUMBER + " TEXT," + KEY_OPT_1 + " TEXT," + KEY_OPT_2 + " TEXT,"
            + KEY_OPT_3 + " TEXT," + KEY_OPT_4 + " TEXT,"  + KEY_OPT_5 + " TEXT,"
            + KEY_OPT_1_TYPE + " TEXT," + KEY_OPT_2_TYPE + " TEXT,"
            + KEY_OPT_3_TYPE + " TEXT," + KEY_OPT_4_TYPE + " TEXT,"  + KEY_OPT_5_TYPE + " TEXT,"
            + KEY_RIGHT_OPTION_NO + " TEXT," + KEY_ANSWER_EXPLAINATION + " TEXT,"
            + KEY_ANSWER_EXPLAINATION_TYPE + " TEXT," + KEY_ANSWER_EXPLAINATION_IMG_WIDTH + " TEXT,"
            + KEY_ANSWER_EXPLAINATION_IMG_HEIGHT + " TEXT," + KEY_QUES_IMG_WIDTH + " TEXT,"
            + KEY_QUES_IMG_HEIGTH + " TEXT," + KEY_BOOKMARK_STATE + " TEXT,"
            + KEY_TEST_ID + " TEXT,"  + KEY_BOOKMARK_DATE + " TEXT)";

        //Authenticated Packages create statement
        private static String CREATE_TABLE_AUTHENTICATED_PACKAGES= "CREATE TABLE "+TABLE_AUTHENTICATED_PACKAGES+"("
            + KEY_PACKAGE_ID+" TEXT, "+ KEY_ACTIVATION_KEY + " TEXT, "
            + KEY_AUTHENTICATION_KEY+ " TEXT)";

        // Login Table create statement
        private static final String CREATE_TABLE_LOGIN = "CREATE TABLE " + TABLE_LOGIN + "("
            + KEY_LOGIN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " + KEY_LOGIN_STU_ID + " TEXT" + ", " + KEY_LOGIN_STU_NAME + " TEXT" + ", " + KEY_LOGIN_STU_SCHOOL_ID + " TEXT" + ", "
            + KEY_LOGIN_USERNAME + " TEXT)";


        /**
         * city, states and student_otp use a plain CREATE TABLE, so onCreate throws if any of them
         * still exists. onUpgrade drops all three before calling onCreate.
         */
        private static String CREATE_TABLE_CITY= "CREATE TABLE " + TABLE_CITY  + "("
            + KEY_STATE_ID+ " TEXT" + ", " + KEY_CITY_ID + " TEXT" + ", " + KEY_CITY_NAME + " TEXT)";

    /**
     * states maps state_id to state_name with no key, so duplicate state ids can coexist.
     */
    private static String CREATE_TABLE_STATES= "CREATE TABLE " + TABLE_STATES  + "("
            + KEY_STATE_ID+ " TEXT" + ", " + KEY_STATE_NAME + " TEXT)";

        /**
         * student_otp is also created without "if not exists" and is dropped in both early upgrade
         * blocks.
         */
        private static String CREATE_STUDENT_OTP = "CREATE TABLE " + TABLE_STUDENT_OTP + "("
            + KEY_STUDENT_ID + " TEXT" + ", " + KEY_OTP_ID + " TEXT)";

    // Exercise Table create statement
    private static String CREATE_TABLE_EXERCISE = "CREATE TABLE " + TABLE_EXERCISE + "("
            + PARENT_ID + " TEXT" + ", " + PARENT_NAME + " TEXT" + ", " + CHAPTER_ID + " TEXT" + ", " + KEY_CHAPTER_NAME + " TEXT" + ", "
            + SERIAL_NO + " TEXT" + ", " + PACKAGE_ID + " TEXT" + ", " + TESTISFREE + " TEXT" + ", " + TESTGRADEID + " TEXT" + ", "
            + TESTPURCHASEON + " TEXT" + ", " + TESTEXPIREDON + " TEXT" + ", " + TESTGRADE + " TEXT" + ", " + ISPURCHASED + " TEXT" + ", "
            + SUBJECTCODE + " TEXT" + ", " + CHAPTERCOUNT + " TEXT" + ", " + IMAGEURL + " TEXT)";

    // Subject Table create statement
    private static String CREATE_TABLE_SUBJECT = "create table if not exists " + TABLE_SUBJECT + "("
            + KEY_CLASS + " TEXT" + ", " + KEY_SCIENCE + " TEXT" + ", " + KEY_MATHS + " TEXT" + ", " + KEY_HINDI + " TEXT" + ", "
            + KEY_ENG_ONE + " TEXT" + ", " + KEY_ENG_TWO + " TEXT" + ", " + KEY_ENG_THREE + " TEXT" + ", " + KEY_ENG_FOUR + " TEXT" + ", "
            + KEY_SST + " TEXT" + ", " + KEY_SANSKRIT + " TEXT" + ", " + KEY_HISTORY + " TEXT" + ", " + KEY_CIVICS + " TEXT" + ", "
            + KEY_GEOGRAPHY + " TEXT" + ", " + KEY_ECONOMICS + " TEXT" + ", " + KEY_PHYSICS + " TEXT" + ", " + KEY_CHEMISTRY + " TEXT" + ", "
            + KEY_BIOLOGY + " TEXT" + ", " + KEY_AROHA_ONE_HINDI + " TEXT" + ", " + KEY_AROHA_TWO_HINDI + " TEXT" + ", "
            + KEY_ANTRA_ONE_HINDI + " TEXT" + ", " + KEY_ANTRA_TWO_HINDI + " TEXT" + ", " + KEY_ANTRAL_HINDI + " TEXT" + ", "
            + KEY_VITAAN_HINDI + " TEXT" + ", " + KEY_HORN_ENGLISH + " TEXT" + ", " + KEY_W_W_S_ENGLISH + " TEXT" + ", "
            + KEY_W_W_P_ENGLISH + " TEXT" + ", " + KEY_W_W_E_ENGLISH + " TEXT" + ", " + KEY_SNAP_ENGLISH + " TEXT" + ", "
            + KEY_RITIKA_SANSKRIT + " TEXT" + ", " + KEY_SASWATI_SANSKRIT + " TEXT" + ", " + KEY_THEMES_HISTORY + " TEXT" + ", "
            + KEY_FUN_PHY_GEOGRAPHY + " TEXT" + ", " + KEY_PRACT_GEOGRAPHY + " TEXT" + ", " + KEY_PHY_GEOGRAPHY + " TEXT" + ", "
            + KEY_POLY_THY_POLYSCIENCE + " TEXT" + ", " + KEY_IND_CON_POLYSCIENCE + " TEXT" + ", " + KEY_INTRO_SOCIOLOGY + " TEXT" + ", "
            + KEY_UNDER_SOCIOLOGY + " TEXT" + ", " + KEY_IND_ECONOMICS + " TEXT" + ", " + KEY_STAT_ECONOMICS + " TEXT" + ", "
            + KEY_ACCOUNTANCY_ONE + " TEXT" + ", " + KEY_ACCOUNTANCY_TWO + " TEXT" + ", " + KEY_BUSINESS_STUDIES + " TEXT" + ", "
            + KEY_PSYCHOLOGY + " TEXT" + ", " + KEY_COMPUTER_SCIENCE_PHYTHON + " TEXT" + ", " + KEY_COMPUTER_SCIENCE_INFO + " TEXT" + ", "
            + KEY_COMPUTER + " TEXT)";

        // Offline Sync create statement
        private static final String CREATE_TABLE_OFFLINE_SYNC = "CREATE TABLE " + TABLE_OFFLINE_SYNC + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID + " TEXT"+", "+ KEY_MAX_MARKS + " TEXT" + ", "
            + KEY_SUBMITTED_ON + " TEXT" + ", " + KEY_MY_MARKS + " TEXT" + ", " + KEY_TOT_STUDENTS + " TEXT" + ", "
            + KEY_STU_ID + " TEXT" + ", "+ KEY_STU_NAME+ " TEXT"+ ", "+ KEY_STU_SCHOOL_ID+ " TEXT"+ ", "+ KEY_OVERALL_RANK+ " TEXT"+ ", "+KEY_OVERALL_PERCENTILE+" TEXT)";

    // Toppers Table create statement
    private static String CREATE_TABLE_TOPPERS = "CREATE TABLE " + TABLE_TOPPERS + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT "+", "+KEY_STU_ID + " TEXT" + ", " + KEY_STU_NAME + " TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_TOPPER_NAME+" TEXT"+", "+KEY_TOPPER_SCORE+" TEXT)";

    // Marks Distribution Table create statement
    private static String CREATE_TABLE_MARKS_DISTRIBUTION = "CREATE TABLE " + TABLE_MARKS_DISTRIBUTION + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_STU_ID + " TEXT" + ", " + KEY_STU_NAME + " TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_RANGE_TEXT+" TEXT"+", "+KEY_RANGE_STUDENT+" TEXT)";

    // Section Summary Table create statement
    private static String CREATE_TABLE_SECTION_SUMMARY = "CREATE TABLE " + TABLE_SECTION_SUMMARY + "("
            + KEY_GIVEN_TEST_ID + " TEXT" + ", " + KEY_TEST_ID+" TEXT"+", "+KEY_SECTION_NAME + " TEXT" + ", " + KEY_SECTION_ID + " TEXT"+", "+KEY_ACCURACY+" TEXT"+", "+KEY_CORRECT_PERCENT+" TEXT"+", "
            +KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+" TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_INCORRECT_PERCENT+" TEXT"+", "+KEY_NOT_ATTEMPTED_PERCENT+" TEXT)";

    // Section Performance Table create statement
    private static String CREATE_TABLE_SECTION_PERFORMANCE = "CREATE TABLE " + TABLE_SECTION_PERFORMANCE + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_SECTION_NAME+" TEXT"+", "+KEY_MY_MARKS+" TEXT"+", "+KEY_TOTAL_MARKS+" TEXT"+", "+KEY_AVERAGE_MARKS+" TEXT"
            +", "+KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+" TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_TOPPERS_MARKS+" TEXT)";

    // Section Comparision Table create statement
    private static String CREATE_TABLE_SECTION_COMPARISION = "CREATE TABLE " + TABLE_SECTION_COMPARISION + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_TOPPER_NAME+" TEXT"+", "+KEY_SECTION_1+" TEXT"
            +", "+KEY_SECTION_2+" TEXT"+", "+KEY_SECTION_3+" TEXT"+", "+KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+" TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_SECTION_4+" TEXT"+", "+KEY_SECTION_5+" TEXT)";

    // Difficulty Table create statement
    private static String CREATE_TABLE_DIFFICULTY = "CREATE TABLE " + TABLE_DIFFICULTY + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_MYMARKSEASY+" TEXT"+", "+KEY_MYMARKSMEDIUM+" TEXT"+", "+KEY_MYMARKSHARD+" TEXT"+", "+KEY_TOTALMARKSEASY+" TEXT"+", "
            +KEY_TOTALMARKSMEDIUM+" TEXT"+", "+KEY_TOTALMARKSHARD+" TEXT"+", "+KEY_AVGMARKSEASY+" TEXT"+", "+KEY_AVGMARKSMEDIUM+" TEXT"+", "+KEY_AVGMARKSHARD+" TEXT"+", "
            +KEY_TOPPERSMARKSEASY+" TEXT"+", "+KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+" TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_TOPPERSMARKSMEDIUM+" TEXT"+", "+KEY_TOPPERSMARKSHARD+" TEXT)";

    // Difficulty Topper Table create statement
    private static String CREATE_TABLE_DIFFICULTY_TOPPER = "CREATE TABLE " + TABLE_DIFFICULTY_TOPPERS + "("
            + KEY_TEST_ID +" TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_USER_NAME+" TEXT"+", "+ KEY_EASY_SCORE+" TEXT"+", "+KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+" TEXT"+", "
            +KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_MEDIUM_SCORE+" TEXT"+", "+KEY_HARD_SCORE+" TEXT)";

    // Negative Marking Table create statement
    private static String CREATE_TABLE_NEGATIVE_MARKING= "CREATE TABLE " + TABLE_NEGATIVE_MARKING + "("
            +KEY_TEST_ID+" TEXT"+", "+KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_NEGATIVE_MYMARKS_EASY +" TEXT"
            +", "+KEY_NEGATIVE_MYMARKS_MEDIUM+" TEXT"+", "+KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+" TEXT"+", "
            +KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_NEGATIVE_MYMARKS_HARD+" TEXT)";

    // Negative Marking Topper Table create statement
    private static String CREATE_TABLE_NEGATIVE_MARKING_TOPPER = "CREATE TABLE " + TABLE_NEGATIVE_MARKING_TOPPER + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_NEGATIVE_TOPPER_NAME+" TEXT"+", "+KEY_NEGATIVE_TOPPER_Easy+" TEXT"+", "+KEY_STU_ID+" TEXT"
            +", "+KEY_STU_NAME+" TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_NEGATIVE_TOPPER_Medium+" TEXT"+", "+KEY_NEGATIVE_TOPPER_Hard+" TEXT)";

    //Scoring Scheme create statement
    private static String CREATE_TABLE_SCORING_SCHEME= "CREATE TABLE " + TABLE_SCORING_SCHEME + "("
            + KEY_TEST_ID + " TEXT" + ", " + KEY_GIVEN_TEST_ID+" TEXT"+", "+KEY_STU_ID+" TEXT"+", "+KEY_STU_NAME+
            " TEXT"+", "+KEY_STU_SCHOOL_ID+" TEXT"+", "+KEY_SCORING_SCHEME+" TEXT)";

    // Questions table create statement
        private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_QUESTIONS + "("
            + KEY_STATUS + " TEXT" + ", " + KEY_quesID + " TEXT PRIMARY KEY," + KEY_QUES_MARKS
            + " TEXT," + KEY_QUES_NEGATIVE_MARKS + " TEXT," + KEY_TEST_ID + " TEXT,"
            + KEY_DIFFICULTY_LEVEL + " TEXT," + KEY_SECTION_ID + " TEXT," + KEY_SECTION_NAME +
            " TEXT," + KEY_CHAPTER_NAME + " TEXT," + KEY_RIGHT_OPTION_ID + " TEXT,"
            + KEY_RIGHT_OPTION + " TEXT," + KEY_OPTION_CHOOSE + " TEXT,"
            + KEY_OPTION_CHOOSE_SNO + " TEXT," + KEY_QUESTION_TIME + " TEXT," +
            KEY_LEVEL_NAME + " TEXT," + KEY_MARKED + " TEXT," + KEY_STU_ID + " TEXT," + KEY_STU_NAME + " TEXT," +
            KEY_STU_SCHOOL_ID + " TEXT,"+ KEY_SKIPPED + " TEXT," + KEY_ANSWER_ID + " TEXT,"+
            KEY_ACCURACY_PERCENTAGE + " TEXT," + KEY_CORRECT_PERCENT_CURRENT + " TEXT," + KEY_INCORRECT_PERCENT_CURRENT +
            " TEXT)";

    // App Setup SQLiteOpenHelper Constructor.
    public DatabaseHelper(Context context) {
        // The null cursor factory selects the default cursor. The file is not opened here:
        // onCreate or onUpgrade runs on the first getWritableDatabase or getReadableDatabase call.
        // DATABASE_VERSION is 5, so a file at versions 1 to 4 gets onUpgrade with newVersion 5,
        // and raising the constant triggers the next upgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Logs each construction of the helper, not each open of the database.
        Log.i(TAG, "Object created.");
    }

    /**
     * Invoked when tables for databases need to be created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No statement depends on another table, so the order of these calls carries no
        // constraint. All of them run in the helper's transaction; if one throws, no tables remain
        // and no version is stored, so the next open calls onCreate again.
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_OFFLINE_SYNC);
        db.execSQL(CREATE_TABLE_TOPPERS);
        db.execSQL(CREATE_TABLE_MARKS_DISTRIBUTION);
        db.execSQL(CREATE_TABLE_SECTION_SUMMARY);
        db.execSQL(CREATE_TABLE_SECTION_PERFORMANCE);
        db.execSQL(CREATE_TABLE_SECTION_COMPARISION);
        db.execSQL(CREATE_TABLE_DIFFICULTY);
        db.execSQL(CREATE_TABLE_DIFFICULTY_TOPPER);
        db.execSQL(CREATE_TABLE_NEGATIVE_MARKING);
        db.execSQL(CREATE_TABLE_NEGATIVE_MARKING_TOPPER);
        db.execSQL(CREATE_TABLE_SCORING_SCHEME);
        // authenticatedPackages, login, city, states, exercise and student_otp all need the drops
        // in onUpgrade before this method can run again.
        db.execSQL(CREATE_TABLE_AUTHENTICATED_PACKAGES);
        db.execSQL(CREATE_TABLE_LOGIN);
        // Bookmark's "if not exists" matters when onCreate is reached from onUpgrade, because this
        // table is never dropped.
        db.execSQL(CREATE_TABLE_BOOKMARK);
        db.execSQL(CREATE_TABLE_CITY);
        db.execSQL(CREATE_TABLE_STATES);
        db.execSQL(CREATE_TABLE_EXERCISE);
        db.execSQL(CREATE_STUDENT_OTP);
        // On the onUpgrade path the subject table already exists here, and "if not exists" makes
        // this second CREATE a no-op.
        db.execSQL(CREATE_TABLE_SUBJECT);
        Log.v("CREATE_TABLE_SUBJECT","CREATE_TABLE_SUBJECT created in oncreate");

    }

    /**
     * On upgrading database, drop older tables and re-create them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Warning-level log under the class name. The two version numbers are logged again at
        // verbose level under their own tags.
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");
        Log.v("oldVersion","oldVersion  "+oldVersion);
        Log.v("newVersion","newVersion  "+newVersion);
        // The blocks are not exclusive: each applies to every lower version, so they run in order.
        // For oldVersion 2 all three blocks run, for 3 the second and third run, and for 4 only
        // the last.
        if (oldVersion < 3) {
            // "if exists" keeps the drops from failing when an older file never had a table.
            // Nineteen tables are dropped, which is every table except bookmark.
            db.execSQL("Drop table if exists " + TABLE_QUESTIONS);
            db.execSQL("Drop table if exists " + TABLE_DIFFICULTY);
            db.execSQL("Drop table if exists " + TABLE_DIFFICULTY_TOPPERS);
            db.execSQL("Drop table if exists " + TABLE_LOGIN);
            db.execSQL("Drop table if exists " + TABLE_MARKS_DISTRIBUTION);
            db.execSQL("Drop table if exists " + TABLE_NEGATIVE_MARKING);
            db.execSQL("Drop table if exists " + TABLE_NEGATIVE_MARKING_TOPPER);
            db.execSQL("Drop table if exists " + TABLE_OFFLINE_SYNC);
            db.execSQL("Drop table if exists " + TABLE_SCORING_SCHEME);
            db.execSQL("Drop table if exists " + TABLE_SECTION_COMPARISION);
            db.execSQL("Drop table if exists " + TABLE_SECTION_PERFORMANCE);
            db.execSQL("Drop table if exists " + TABLE_SECTION_SUMMARY);
            db.execSQL("Drop table if exists " + TABLE_TOPPERS);
            db.execSQL("Drop table if exists " + TABLE_STUDENT_OTP);
            db.execSQL("Drop table if exists " + TABLE_SUBJECT);
            db.execSQL("Drop table if exists " + TABLE_AUTHENTICATED_PACKAGES);
            db.execSQL("Drop table if exists " + TABLE_CITY);
            db.execSQL("Drop table if exists " + TABLE_STATES);
            db.execSQL("Drop table if exists " + TABLE_EXERCISE);
            // Subject is recreated before onCreate, which issues the same statement again; its "if
            // not exists" turns that second run into a no-op.
            db.execSQL(CREATE_TABLE_SUBJECT);
            Log.v("CREATE_TABLE_SUBJECT","CREATE_TABLE_SUBJECT created in onupgrade");

            // onCreate rebuilds all twenty tables empty, apart from bookmark, which keeps its
            // existing rows.
            onCreate(db);
        }
        // Same steps as the block above. For oldVersion below 3 both blocks run, so every dropped
        // table is created twice, ending in the same empty schema.
        if (oldVersion < 4) {
            db.execSQL("Drop table if exists " + TABLE_QUESTIONS);
            db.execSQL("Drop table if exists " + TABLE_DIFFICULTY);
            db.execSQL("Drop table if exists " + TABLE_DIFFICULTY_TOPPERS);
            db.execSQL("Drop table if exists " + TABLE_LOGIN);
            db.execSQL("Drop table if exists " + TABLE_MARKS_DISTRIBUTION);
            db.execSQL("Drop table if exists " + TABLE_NEGATIVE_MARKING);
            db.execSQL("Drop table if exists " + TABLE_NEGATIVE_MARKING_TOPPER);
            db.execSQL("Drop table if exists " + TABLE_OFFLINE_SYNC);
            db.execSQL("Drop table if exists " + TABLE_SCORING_SCHEME);
            db.execSQL("Drop table if exists " + TABLE_SECTION_COMPARISION);
            db.execSQL("Drop table if exists " + TABLE_SECTION_PERFORMANCE);
            db.execSQL("Drop table if exists " + TABLE_SECTION_SUMMARY);
            db.execSQL("Drop table if exists " + TABLE_TOPPERS);
            db.execSQL("Drop table if exists " + TABLE_STUDENT_OTP);
            db.execSQL("Drop table if exists " + TABLE_SUBJECT);
            db.execSQL("Drop table if exists " + TABLE_AUTHENTICATED_PACKAGES);
            db.execSQL("Drop table if exists " + TABLE_CITY);
            db.execSQL("Drop table if exists " + TABLE_STATES);
            db.execSQL("Drop table if exists " + TABLE_EXERCISE);
            db.execSQL(CREATE_TABLE_SUBJECT);
            Log.v("CREATE_TABLE_SUBJECT","CREATE_TABLE_SUBJECT created in onupgrade");

            // After this call every dropped table exists again in the current schema, ready for
            // the final block.
            onCreate(db);
        }
        // The framework calls onUpgrade only when oldVersion is below newVersion, and
        // DATABASE_VERSION is 5, so oldVersion is at most 4 and this block runs on every upgrade.
        // For oldVersion 4 it is the only step, emptying subject while the other tables keep their
        // rows.
        if(oldVersion<6){
            // For oldVersion below 4 the table was just recreated empty, so this drop and create
            // repeat that work.
            db.execSQL("Drop table if exists " + TABLE_SUBJECT);
            db.execSQL(CREATE_TABLE_SUBJECT);
            Log.v("CREATE_TABLE_SUBJECT","CREATE_TABLE_SUBJECT created in onupgrade oldVersion < 6 ");
        }
    }

    /**
     * Returns the questions table name; getRowIdName gives its key column.
     */
    public String getTableName() {
        return TABLE_QUESTIONS;
    }
    /**
     * Each getter returns a constant and touches no database, so it can be called before the file
     * is opened.
     */
    public String getTableLogin(){return TABLE_LOGIN;}
    public String getTableOfflineSync(){return TABLE_OFFLINE_SYNC;}
    public String getTableToppers(){return TABLE_TOPPERS;}
    public String getTableMarksDistribution(){return TABLE_MARKS_DISTRIBUTION;}
    public String getTableSectionSummary(){return TABLE_SECTION_SUMMARY;}
    public String getTableSectionPerformance(){return TABLE_SECTION_PERFORMANCE;}
    public String getTableSectionComparision(){return TABLE_SECTION_COMPARISION;}
    public String getTableDifficulty(){return TABLE_DIFFICULTY;}
    public String getTableDifficultyToppers(){return TABLE_DIFFICULTY_TOPPERS;}
    public String getTableNegativeMarking(){return TABLE_NEGATIVE_MARKING;}
    public String getTableNegativeMarkingToppers(){return TABLE_NEGATIVE_MARKING_TOPPER;}
    public String getTableScoringScheme(){return  TABLE_SCORING_SCHEME;}
    /**
     * Returns question_id, the questions table's declared TEXT primary key, not SQLite's internal
     * rowid.
     */
    public String getRowIdName() {
        return KEY_quesID;
    }
    /**
     * Of all columns, only this one and the three from getRowIdName, getLoginId and getBookmarkId
     * have getters. Other column names stay private, so code elsewhere must spell them itself, and
     * a rename here does not reach it.
     */
    public String getRowBookmarkState() {  return KEY_BOOKMARK_STATE; }
    /**
     * Returns "_id", the login table's autoincrement key.
     */
    public String getLoginId(){return KEY_LOGIN_ID;}
    public String getTableAuthenticatedPackages() {       return TABLE_AUTHENTICATED_PACKAGES;   }
    public String getTableBookmark() {       return TABLE_BOOKMARK;   }
    /**
     * Returns the student_otp table name, not an OTP value.
     */
    public String getStudentOtp() {       return TABLE_STUDENT_OTP;   }
    public String getTableCity() {       return TABLE_CITY;   }
    public String getTableExercise(){return TABLE_EXERCISE;}
    public String getTableSubject(){return TABLE_SUBJECT;}
    public String getTableState(){return TABLE_STATES;}
    /**
     * Returns bookmark_id, the bookmark table's TEXT primary key, so an insert with an existing id
     * conflicts with the stored row.
     */
    public String getBookmarkId(){return KEY_BOOKMARK_ID;}
  }
