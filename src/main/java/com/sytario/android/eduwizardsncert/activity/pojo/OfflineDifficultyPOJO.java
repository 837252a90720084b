/*
 * Holds a student's test result broken down by easy, medium and hard difficulty. For each level it
 * keeps the student's own marks and score, the average, the total and the topper's marks, plus the
 * test ids and user name. Every value is a string with a plain getter and setter and no checks, so
 * unset fields stay null.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

public class OfflineDifficultyPOJO {

    /**
     * Some field names do not match their accessors: totalMarkshard, topersMarksMedium and
     * toppersMarkshard back the Hard and Medium getters and setters below.
     */
    private String test_id, userName, given_test_id, myMarksEasy, myMarksMedium, myMarksHard, easyScore, mediumScore, hardScore, avgMarksEasy,
            avgMarksMedium, avgMarksHard, totalMarksEasy, totalMarksMedium, totalMarkshard, toppersMarksEasy, topersMarksMedium, toppersMarkshard;

    public String getGivenTestId() {
        return given_test_id;
    }

    public void setGivenTestId(String given_test_id) {
        this.given_test_id = given_test_id;
    }

    public String getTestId() {
        return test_id;
    }

    public void setTestId(String test_id) {
        this.test_id = test_id;
    }

    public String getMyMarksEasy() {
        return myMarksEasy;
    }

    /**
     * Uses a lowercase m in setmyMarksEasy, unlike setMyMarksMedium and setMyMarksHard, so callers
     * must use this spelling.
     */
    public void setmyMarksEasy(String myMarksEasy) {
        this.myMarksEasy = myMarksEasy;
    }

    public String getMyMarksMedium() {
        return myMarksMedium;
    }

    public void setMyMarksMedium(String myMarksMedium) {
        this.myMarksMedium = myMarksMedium;
    }

    public String getMyMarksHard() {
        return myMarksHard;
    }

    public void setMyMarksHard(String myMarksHard) {
        this.myMarksHard = myMarksHard;
    }

    public String getAvgMarksEasy() {
        return avgMarksEasy;
    }

    public void setAvgMarksEasy(String avgMarksEasy) {
        this.avgMarksEasy = avgMarksEasy;
    }

    public String getAvgMarksMedium() {
        return avgMarksMedium;
    }

    public void setAvgMarksMedium(String avgMarksMedium) { this.avgMarksMedium = avgMarksMedium; }

    public String getAvgMarksHard() {
        return avgMarksHard;
    }

    public void setAvgMarksHard(String avgMarksHard) {
        this.avgMarksHard = avgMarksHard;
    }

    public String getTotalMarksEasy() {
        return totalMarksEasy;
    }

    public void setTotalMarksEasy(String totalMarksEasy) { this.totalMarksEasy = totalMarksEasy; }

    public String getTotalMarksMedium() {
        return totalMarksMedium;
    }

    public void setTotalMarksMedium(String totalMarksMedium) {
        this.totalMarksMedium = totalMarksMedium;
    }

    /**
     * Reads totalMarkshard, the field that setTotalMarksHard writes.
     */
    public String getTotalMarksHard() {
        return totalMarkshard;
    }

    public void setTotalMarksHard(String totalMarksHard) {
        this.totalMarkshard = totalMarksHard;
    }

    public String getToppersMarksEasy() {
        return toppersMarksEasy;
    }

    public void setToppersMarksEasy(String toppersMarksEasy) { this.toppersMarksEasy = toppersMarksEasy; }

    /**
     * Reads topersMarksMedium, spelled with one p, which setToppersMarksMedium writes.
     */
    public String getToppersMarksMedium() {
        return topersMarksMedium;
    }

    public void setToppersMarksMedium(String toppersMarksMedium) { this.topersMarksMedium = toppersMarksMedium; }

    /**
     * Reads toppersMarkshard, the field that setToppersMarksHard writes.
     */
    public String getToppersMarksHard() {
        return toppersMarkshard;
    }

    public void setToppersMarksHard(String toppersMarksHard) { this.toppersMarkshard = toppersMarksHard; }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The score fields are separate from the myMarks fields; this class does not relate one to the
     * other.
     */
    public String getEasyScore() {
        return easyScore;
    }

    public void setEasyScore(String easyScore) {
        this.easyScore = easyScore;
    }

    public String getMediumScore() {
        return mediumScore;
    }

    public void setMediumScore(String mediumScore) {
        this.mediumScore = mediumScore;
    }

    public String getHardScore() {
        return hardScore;
    }

    public void setHardScore(String hardScore) {
        this.hardScore = hardScore;
    }

}
