/*
 * Holds Facebook login data, plus one friend's name, id and birthday, in static fields, so a value
 * set anywhere in the process can be read anywhere until it is overwritten. Every field is null
 * until its setter runs. FbURL ends with a question mark so that query parameters can be appended
 * directly.
 */
package com.sytario.android.eduwizardsncert.utils;

public class FacebookUtils {
    private static String Accesstoken = null;
    private static String usrID = null;
    public final static String FbURL = "https://graph.facebook.com/me?";

    static String friend_name;
    static String friend_id;
    static String friend_bDay;

    public static void setAccessToken(String token) {
        Accesstoken = token;
    }

    public static String getAccessToken() {
        return Accesstoken;
    }

    public static void setUsrId(String Id) {
        usrID = Id;
    }

    public static String getUsrId() {
        return usrID;
    }

    public static void setFriendName(String name) {
        friend_name = name;
    }

    public static void setFriendId(String id) {
        friend_id = id;
    }

    public static void setFriendBday(String bDay) {
        friend_bDay = bDay;
    }

    public static String getFriendName() {
        return friend_name;
    }

    public static String getFriendId() {
        return friend_id;
    }

    public static String getFriendBday() {
        return friend_bDay;
    }
}
