/*
 * Holds the string names sent with analytics events: screen names, event categories, click actions
 * and the short labels attached to dashboard tab clicks. Callers pass these values instead of
 * writing literals, so the same name reaches the reports from every place that logs it.
 */
package com.sytario.android.eduwizardsncert.utils;

public class AnalyticsConstants {
    /**
     * Each screen-name value equals its constant name. Renaming a constant changes nothing in the
     * events, but changing a value makes later events report under a different name from earlier
     * ones.
     */
    public static final String SPLASH_SCREEN                               = "SPLASH_SCREEN";
    public static final String LOGIN_SCREEN                                = "LOGIN_SCREEN";
    public static final String LOGIN_CATEGORY                              = "LOGIN_CATEGORY";
    public static final String LOGIN_CLICKED_SUCCESSFUL                    = "LOGIN_CLICKED_SUCCESSFUL";
    public static final String SIGN_UP_SCREEN                              = "SIGN_UP_SCREEN";
    public static final String HOME_SCREEN                                 = "HOME_SCREEN";
    public static final String CLASS_LIST_CATEGORY                         = "CLASS_LIST_CATEGORY";
    public static final String CLASS_LIST_CLICK_ACTION                     = "CLASS_LIST_CLICK_ACTION";
    public static final String SUBJECT_LIST_SCREEN                         = "SUBJECT_LIST_SCREEN";
    public static final String SUBJECT_LIST_CATEGORY                       = "SUBJECT_LIST_CATEGORY";
    public static final String SUBJECT_LIST_CLICK_ACTION                   = "SUBJECT LIST_CLICK_ACTION";
    public static final String CHAPTER_LIST_SCREEN                         = "CHAPTER_LIST_SCREEN";
    /**
     * The value here differs from the constant name, so this action is reported as
     * CHAPTER_CLICKED.
     */
    public static final String CHAPTER_LIST_CLICK_ACTION                   = "CHAPTER_CLICKED";
    public static final String CHAPTER_LIST_CATEGORY                       = "CHAPTER_LIST_CATEGORY";
    public static final String BOOK_LIST_CATEGORY                          = "BOOK_LIST_CATEGORY";
    public static final String BOOK_LIST_CLICKED_ACTION                    = "BOOK_LIST_CLICKED_ACTION";
    public static final String PROFILE_SCREEN                              = "PROFILE_SCREEN";
    public static final String NEWS_LIST_SCREEN                            = "NEWS_LIST_SCREEN";
    public static final String BOOKMARKS_SCREEN                            = "BOOKMARKS_SCREEN";
    public static final String INVITE_SCREEN                               = "INVITE_SCREEN";
    /**
     * Dashboard tab constants: one category, one action value per tab, and below them one label
     * per tab.
     */
    public static final String DASHBOARD_TABS_CATEGORY                     = "DASHBOARD_TABS_CATEGORY";
    public static final String DASHBOARD_TABS_CLICKED_HOME                 = "DASHBOARD_TABS_CLICKED_HOME";
    public static final String DASHBOARD_TABS_CLICKED_BOOKMARKS            = "DASHBOARD_TABS_CLICKED_BOOKMARKS";
    public static final String DASHBOARD_TABS_CLICKED_MORE                 = "DASHBOARD_TABS_CLICKED_MORE";
    public static final String DASHBOARD_TABS_CLICKED_PROFILE              = "DASHBOARD_TABS_CLICKED_PROFILE";
    public static final String DASHBOARD_TABS_CLICKED_INVITE               = "DASHBOARD_TABS_CLICKED_INVITE";
    /**
     * Labels are the bare tab names, unlike the action values, which carry the full
     * DASHBOARD_TABS_CLICKED_ prefix.
     */
    public static final String DASHBOARD_TABS_CLICKED_HOME_LABEL           = "HOME";
    public static final String DASHBOARD_TABS_CLICKED_BOOKMARKS_LABEL      = "BOOKMARKS";
    public static final String DASHBOARD_TABS_CLICKED_MORE_LABEL           = "MORE";
    public static final String DASHBOARD_TABS_CLICKED_PROFILE_LABEL        = "PROFILE";
    public static final String DASHBOARD_TABS_CLICKED_INVITE_LABEL         = "INVITE";
    public static final String QUESTION_VIEW_SCREEN                        = "QUESTION_VIEW_SCREEN";
    public static final String HELP_SCREEN                                 = "HELP_SCREEN";
    public static final String MORE_SCREEN                                 = "MORE_SCREEN";
}
