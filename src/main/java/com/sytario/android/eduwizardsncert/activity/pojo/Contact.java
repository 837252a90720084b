/*
 * Holds one question's state in a test attempt, from its marks, section and difficulty to the
 * option chosen, the time taken and the attempt percentages. Every value is a String or a list of
 * strings, read and written through plain accessors with no checks, so each field stays null until
 * its setter runs.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

import java.util.ArrayList;

public class Contact {

	/**
	 * Numbers, flags and percentages are all kept as text; converting them is left to the callers.
	 */
	private String status, question_id, questions_marks, questions_negativemarks,
			test_id, difficulty_level, section_id, section_name ,Chapter_Name,
			rightOption, option_choose, option_chooseSno,
			question_time, marked, skipped, answer_id, level_name,
			attempt_percentage, correct_percentage, incorrect_percentage,rightOptionNo;
	/**
	 * The setters store the list passed in rather than a copy, so later changes to that list show
	 * through the getters.
	 */
	private ArrayList<String> CheckedOptionId,CheckedOptionChooseId;

	public String getChapter_Name() {
		return Chapter_Name;
	}

	public void setChapter_Name(String chapter_Name) {
		Chapter_Name = chapter_Name;
	}

	public ArrayList<String> getCheckedOptionChooseId() {
		return CheckedOptionChooseId;
	}

	public void setCheckedOptionChooseId(ArrayList<String> checkedOptionChooseId) {
		CheckedOptionChooseId = checkedOptionChooseId;
	}

	public ArrayList<String> getCheckedOptionId() {
		return CheckedOptionId;
	}

	public void setCheckedOptionId(ArrayList<String> checkedOptionId) {
		CheckedOptionId = checkedOptionId;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * getQuesId and setQuesId read and write question_id; several accessor names differ from their
	 * field names in this way.
	 */
	public String getQuesId() {
		return question_id;
	}

	public String getQuesMarks() {
		return questions_marks;
	}

	public String getQuesNegativeMarks() {
		return questions_negativemarks;
	}

	public String getTestId() {
		return test_id;
	}

	public String getDifficultyLevel() {
		return difficulty_level;
	}

	public String getSectionId() {
		return section_id;
	}

	public String getSectionName() {
		return section_name;
	}

	/**
	 * Returns rightOption; getRightOptionNo returns the separate rightOptionNo field.
	 */
	public String getRightOptionId() {
		return rightOption;
	}

	public String getRightOptionNo() {
		return rightOptionNo;
	}

	/**
	 * Returns option_choose; the serial-number form of the choice is kept apart in
	 * option_chooseSno.
	 */
	public String getOptionChooseId() {
		return option_choose;
	}

	public String getOptionChooseSno() {
		return option_chooseSno;
	}

	public String getQuestionTime() {
		return question_time;
	}

	public String getMarked() {
		return marked;
	}

	public String getSkipped() {
		return skipped;
	}

	public String getAnswerId() {
		return answer_id;
	}

	public String getLevelName() {
		return level_name;
	}

	public String getAttemptPercentage() {
		return attempt_percentage;
	}

	public String getCorrectPercentage() {
		return correct_percentage;
	}

	public String getIncorrectPercentage() {
		return incorrect_percentage;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setQuesId(String ques_id) {
		question_id = ques_id;
	}

	public void setQuesMarks(String ques_marks) {
		questions_marks = ques_marks;
	}

	public void setQuesNegativeMarks(String ques_negativemarks) {
		questions_negativemarks = ques_negativemarks;
	}

	public void setTestId(String test_id) {
		this.test_id = test_id;
	}

	/**
	 * Writes difficulty_level, the field getDifficultyLevel reads.
	 */
	public void setDifficultyLevel(String difficutyLevel) {
		difficulty_level = difficutyLevel;
	}

	public void setSectionId(String section_id) {
		this.section_id = section_id;
	}

	public void setSectionName(String section_name) {
		this.section_name = section_name;
	}

	/**
	 * Writes rightOption, not rightOptionNo.
	 */
	public void setRightOptionId(String option) {
		this.rightOption = option;
	}

	public void setRightOptionNo(String option) {
		this.rightOptionNo = option;
	}

	/**
	 * Writes option_choose, the field getOptionChooseId reads.
	 */
	public void setOptionChooseId(String option_choose) {
		this.option_choose = option_choose;
	}

	public void setOptionChooseSno(String option_chooseSno) {
		this.option_chooseSno = option_chooseSno;
	}

	public void setQuestionTime(String question_time) {
		this.question_time = question_time;
	}

	public void setMarked(String marked) {
		this.marked = marked;
	}

	public void setSkipped(String skipped) {
		this.skipped = skipped;
	}

	public void setAnswerId(String answer_id) {
		this.answer_id = answer_id;
	}

	public void setLevelName(String level_name) {
		this.level_name = level_name;
	}

	public void setAttemptPercentage(String attempt_percentage) {
		this.attempt_percentage = attempt_percentage;
	}

	public void setCorrectPercentage(String correct_percentage) {
		this.correct_percentage = correct_percentage;
	}

	public void setIncorrectPercentage(String incorrect_percentage) {
		this.incorrect_percentage = incorrect_percentage;
	}
}
