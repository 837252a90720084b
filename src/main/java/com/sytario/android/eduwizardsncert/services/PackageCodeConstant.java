/*
 * Holds the string codes for content packages, each a grade number followed by a two-letter
 * subject part, such as "10SC" for TENTH_SCIENCE_CODE.
 */
package com.sytario.android.eduwizardsncert.services;

public class PackageCodeConstant {
    public static final String SIXTH_SCIENCE_CODE = "6SC";
    public static final String SEVENTH_SCIENCE_CODE = "7SC";
    public static final String EIGHT_SCIENCE_CODE = "8SC";
    public static final String NINETH_SCIENCE_CODE = "9SC";
    public static final String TENTH_SCIENCE_CODE = "10SC";
    public static final String TWELTH_PHYSICS_CODE = "12PH";
}
