/*
 * Holds one section's figures from an offline test as plain strings, readable only through
 * getters. No method in the class assigns a field, so each one reads null until something sets the
 * fields directly.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

/**
 * One section's result in an offline test.
 */
public class OfflineSectionsPOJO {
    private String givenTestId;
    private String testId;
    private String sectionName;
    private String sectionId;
    /**
     * Accuracy and the three percentages are text, so any sum or comparison needs parsing first; a
     * value such as "40.5" needs Double.parseDouble, since Integer.parseInt would throw on it.
     */
    private String accuracy;
    private String correctPercent;
    private String incorrectPercent;
    private String notAttemptedPercent;
    /**
     * Marks, the average (getAverageMarkst) and the topper's marks are also text, and must be
     * parsed before they can be compared.
     */
    private String myMarks;
    private String totalMarks;
    private String averageMarkst;
    private String toppersMarks;
    private String toppersName;
    /**
     * section1 to section5 are five separate fields rather than a list, so a sixth would need a
     * new field and getter.
     */
    private String section1;
    private String section2;
    private String section3;
    private String section4;
    private String section5;

    public String getGivenTestId() {
        return givenTestId;
    }

    public String getTestId() {
        return testId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getCorrectPercent() {
        return correctPercent;
    }

    public String getIncorrectPercent() {
        return incorrectPercent;
    }

    public String getNotAttemptedPercent() {
        return notAttemptedPercent;
    }

    public String getMyMarks() {
        return myMarks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getAverageMarkst() {
        return averageMarkst;
    }

    public String getToppersMarks() {
        return toppersMarks;
    }

    public String getToppersName() {
        return toppersName;
    }

    public String getSection1() {
        return section1;
    }

    public String getSection2() {
        return section2;
    }

    public String getSection3() {
        return section3;
    }

    public String getSection4() {
        return section4;
    }

    public String getSection5() {
        return section5;
    }
}
