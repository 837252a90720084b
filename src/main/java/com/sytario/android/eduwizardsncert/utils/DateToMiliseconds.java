package com.sytario.android.eduwizardsncert.utils;

import java.util.Date;

/**
 * DateToMiliseconds provides methods to get current date in milliseconds.
 */
public class DateToMiliseconds {

    /**
     * Method to get current date in milliseconds.
     *
     * @return milliseconds
     */
    public static long getMiliseconds() {
        final Date currentDate;
        currentDate = new Date();
        return currentDate.getTime();
    }
}
