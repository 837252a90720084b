package com.sytario.android.eduwizardsncert.fcm;

/**
 * The counter is static, so it restarts at 0 whenever the process starts.
 */
public class AppVariable {

    /**
     * THis will be notification ID which will be integer value
     * which increments by 1 each time notification is created
     */
    public static int NOTIFICATION_ID = 0;

}
