package com.sytario.android.eduwizardsncert.activity.pojo;

/**
 * One section's result in an offline test.
 */
public class OfflineSectionsPOJO {
    private String givenTestId;
    private String testId;
    private String sectionName;
    private String sectionId;
    private String accuracy;
    private String correctPercent;
    private String incorrectPercent;
    private String notAttemptedPercent;
    private String myMarks;
    private String totalMarks;
    private String averageMarkst;
    private String toppersMarks;
    private String toppersName;
    private String section1;
    private String section2;
    private String section3;
    private String section4;
    private String section5;

    public String getGivenTestId() {
        return givenTestId;
    }

    public void setGivenTestId(String givenTestId) {
        this.givenTestId = givenTestId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getCorrectPercent() {
        return correctPercent;
    }

    public void setCorrectPercent(String correctPercent) {
        this.correctPercent = correctPercent;
    }

    public String getIncorrectPercent() {
        return incorrectPercent;
    }

    public void setIncorrectPercent(String incorrectPercent) {
        this.incorrectPercent = incorrectPercent;
    }

    public String getNotAttemptedPercent() {
        return notAttemptedPercent;
    }

    public void setNotAttemptedPercent(String notAttemptedPercent) {
        this.notAttemptedPercent = notAttemptedPercent;
    }

    public String getMyMarks() {
        return myMarks;
    }

    public void setMyMarks(String myMarks) {
        this.myMarks = myMarks;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getAverageMarkst() {
        return averageMarkst;
    }

    public void setAverageMarkst(String averageMarkst) {
        this.averageMarkst = averageMarkst;
    }

    public String getToppersMarks() {
        return toppersMarks;
    }

    public void setToppersMarks(String toppersMarks) {
        this.toppersMarks = toppersMarks;
    }

    public String getToppersName() {
        return toppersName;
    }

    public void setToppersName(String toppersName) {
        this.toppersName = toppersName;
    }

    public String getSection1() {
        return section1;
    }

    public void setSection1(String section1) {
        this.section1 = section1;
    }

    public String getSection2() {
        return section2;
    }

    public void setSection2(String section2) {
        this.section2 = section2;
    }

    public String getSection3() {
        return section3;
    }

    public void setSection3(String section3) {
        this.section3 = section3;
    }

    public String getSection4() {
        return section4;
    }

    public void setSection4(String section4) {
        this.section4 = section4;
    }

    public String getSection5() {
        return section5;
    }

    public void setSection5(String section5) {
        this.section5 = section5;
    }
}
