/*
 * Holds per-test values split by easy, medium and hard difficulty, along with the test ids, a
 * topper name and a scoring scheme, all as strings with plain accessors.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

public class NegativeMarkingPOJO {

	private String test_id, given_test_id, nEasy, nMedium, nHard, nEasyScore,
			nMediumScore, nHardScore, nTopperName,scoringScheme;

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

	/**
	 * Accessor capitalisation varies (getnegativeEasy, getNegativeMedium, setnegativeHard), so
	 * callers must use these exact names.
	 */
	public String getnegativeEasy() {
		return nEasy;
	}

	public void setNegativeEasy(String nEasy) {
		this.nEasy = nEasy;
	}

	public String getNegativeMedium() {
		return nMedium;
	}

	public void setNegativeMedium(String nMedium) {
		this.nMedium = nMedium;
	}

	public String getnegativeHard() {
		return nHard;
	}

	public void setnegativeHard(String nHard) {
		this.nHard = nHard;
	}

	public String getTopperName() {
		return nTopperName;
	}

	public void setTopperName(String nTopperName) {
		this.nTopperName = nTopperName;
	}

	/**
	 * The score fields are separate from nEasy, nMedium and nHard and have their own accessors.
	 */
	public String getnEasyScore() {
		return nEasyScore;
	}

	public void setnEasyScore(String nEasyScore) {
		this.nEasyScore = nEasyScore;
	}

	public String getnMediumScore() {
		return nMediumScore;
	}

	public void setnMediumScore(String nMediumScore) {
		this.nMediumScore = nMediumScore;
	}

	public String getnHardScore() {
		return nHardScore;
	}

	public void setnHardScore(String nHardScore) {
		this.nHardScore = nHardScore;
	}

	public String getScoringScheme() {
		return scoringScheme;
	}

	public void setScoringScheme(String scoringScheme) {
		this.scoringScheme = scoringScheme;
	}

}
