/*
 * Holds the logged-in student's ids, credentials, contact fields and a few flags in static fields,
 * so the whole process shares one copy that each setter overwrites without checks. The strings
 * stay null and count stays 0 until they are set, and each value lasts until the process ends or a
 * setter replaces it.
 */
package com.sytario.android.eduwizardsncert.utils;

/**
 * The logged-in student, held in memory for the requests and tables that need it.
 */
public class StudentInfo {
    /**
     * Starts at 0 and changes only through setCount.
     */
    private static int count;
    private static String USER_ID;
    private static String STU_SCHOOL_ID;
    private static String STUDENT_USER_NAME;
    private static String STUDENT_PASSWORD;
    private static String STUDENT_PHONE_NO;
    private static String IS_MOBILE_VERIFY;
    private static String STUDENT_EMAIL;
    private static String givenTestId;

    public static void setCount(int count) {
        StudentInfo.count = count;
    }

    /**
     * Returns null until setUSER_ID has been called, and after that whatever was set last,
     * including null.
     */
    public static String getUSER_ID() {
        return USER_ID;
    }

    /**
     * A later call replaces the value for every reader at once, since no screen keeps its own
     * copy.
     */
    public static void setUSER_ID(String USER_ID) {
        StudentInfo.USER_ID = USER_ID;
    }

    public static String getSTU_SCHOOL_ID() {
        return STU_SCHOOL_ID;
    }

    public static void setSTU_SCHOOL_ID(String STU_SCHOOL_ID) {
        StudentInfo.STU_SCHOOL_ID = STU_SCHOOL_ID;
    }

    public static String getSTUDENT_USER_NAME() {
        return STUDENT_USER_NAME;
    }

    public static void setSTUDENT_USER_NAME(String STUDENT_USER_NAME) {
        StudentInfo.STUDENT_USER_NAME = STUDENT_USER_NAME;
    }

    public static String getSTUDENT_PASSWORD() {
        return STUDENT_PASSWORD;
    }

    public static void setSTUDENT_PASSWORD(String STUDENT_PASSWORD) {
        StudentInfo.STUDENT_PASSWORD = STUDENT_PASSWORD;
    }

    public static void setSTUDENT_PHONE_NO(String STUDENT_PHONE_NO) {
        StudentInfo.STUDENT_PHONE_NO = STUDENT_PHONE_NO;
    }

    public static void setIS_MOBILE_VERIFY(String IS_MOBILE_VERIFY) {
        StudentInfo.IS_MOBILE_VERIFY = IS_MOBILE_VERIFY;
    }

    public static void setSTUDENT_EMAIL(String STUDENT_EMAIL) {
        StudentInfo.STUDENT_EMAIL = STUDENT_EMAIL;
    }

    public static void setgivenTestId(String givenTestId) {
        StudentInfo.givenTestId = givenTestId;
    }
}
