package com.ralsavik.cmlibrary;

/**
 * State shared by all requests: whether a network alert is showing, so that only one shows at a
 * time.
 */
public class ContentManager {
    public static boolean alertShown;
}
