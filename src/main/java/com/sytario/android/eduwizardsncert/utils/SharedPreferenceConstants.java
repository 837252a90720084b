/*
 * Holds the preference file name and a version number, currently 0.
 */
package com.sytario.android.eduwizardsncert.utils;

public class SharedPreferenceConstants {
    public static final String PREFERENCE_FILE    = "PreferenceFile";
    public static final int VERSION_NUMBER        = 0; 
}
