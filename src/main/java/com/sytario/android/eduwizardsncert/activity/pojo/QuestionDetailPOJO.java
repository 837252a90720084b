/*
 * Carries one question with its options, right answer, explanation, picture sizes and bookmark
 * details, all as strings, in a plain get-and-set bean. Most fields have a getter and setter pair,
 * but opt_5, opt_55 and ques_text have getters only, so no method of the class assigns them. No
 * method checks or converts a value, so validation and parsing fall to callers.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

/**
 * One question of a test, as a bookmark stores it.
 */
public class QuestionDetailPOJO {
    private String questionId;
    private String ques_type;
    private String ques_name;
    private String subject;
    private String ques_number;
    /**
     * opt_1 to opt_5 and opt_11 to opt_55 are two independent sets of five. Setting one field
     * never changes its partner in the other set, and since opt_5 and opt_55 have no setter, only
     * the first four of each set can be assigned through this class.
     */
    private String opt_1;
    private String opt_2;
    private String opt_3;
    private String opt_4;
    private String opt_5;
    private String opt_11;
    private String opt_22;
    private String opt_33;
    private String opt_44;
    private String opt_55;
    /**
     * right_opt is free text, and nothing here checks it against the options, so its form is
     * whatever the code that fills it chose.
     */
    private String right_opt;
    private String answer_explaination;
    /**
     * The explanation's type and picture size sit next to its text. The size fields are strings
     * such as "320", so a caller needs Integer.parseInt before any arithmetic.
     * answer_explaination_img_heigth keeps that spelling in its getter and setter, so any code
     * that reads it by name must match the spelling.
     */
    private String answer_explaination_type;
    private String answer_explaination_img_width;
    private String answer_explaination_img_heigth;
    /**
     * img_width and img_height are likewise text; a non-numeric value such as "auto" makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String img_width;
    private String img_height;
    /**
     * The bookmark fields record how this question was saved; bookmark_state and bookmark_date are
     * plain strings, so their format is whatever the writer used.
     */
    private String bookmark_id;
    private String bookmark_state;
    private String bookmark_date;
    private String test_id;
    /** The words of a question whose ques_name is its picture. */
    private String ques_text;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    /**
     * Read-only: with no setter, ques_text stays null unless the field is filled without going
     * through a method of this class.
     */
    public String getQues_text() {
        return ques_text;
    }

    public String getQues_name() {
        return ques_name;
    }

    public void setQues_name(String ques_name) {
        this.ques_name = ques_name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getQues_number() {
        return ques_number;
    }

    public void setQues_number(String ques_number) {
        this.ques_number = ques_number;
    }

    public String getOpt_1() {
        return opt_1;
    }

    public void setOpt_1(String opt_1) {
        this.opt_1 = opt_1;
    }

    public String getOpt_2() {
        return opt_2;
    }

    public void setOpt_2(String opt_2) {
        this.opt_2 = opt_2;
    }

    public String getOpt_3() {
        return opt_3;
    }

    public void setOpt_3(String opt_3) {
        this.opt_3 = opt_3;
    }

    public String getOpt_4() {
        return opt_4;
    }

    public void setOpt_4(String opt_4) {
        this.opt_4 = opt_4;
    }

    public String getOpt_5() {
        return opt_5;
    }

    public String getOpt_11() {
        return opt_11;
    }

    public void setOpt_11(String opt_11) {
        this.opt_11 = opt_11;
    }

    public String getOpt_22() {
        return opt_22;
    }

    public void setOpt_22(String opt_22) {
        this.opt_22 = opt_22;
    }

    public String getOpt_33() {
        return opt_33;
    }

    public void setOpt_33(String opt_33) {
        this.opt_33 = opt_33;
    }

    public String getOpt_44() {
        return opt_44;
    }

    public void setOpt_44(String opt_44) {
        this.opt_44 = opt_44;
    }

    public String getOpt_55() {
        return opt_55;
    }

    public String getRight_opt() {
        return right_opt;
    }

    public void setRight_opt(String right_opt) {
        this.right_opt = right_opt;
    }

    public String getAnswer_explaination() {
        return answer_explaination;
    }

    public void setAnswer_explaination(String answer_explaination) {
        this.answer_explaination = answer_explaination;
    }

    public String getAnswer_explaination_type() {
        return answer_explaination_type;
    }

    public void setAnswer_explaination_type(String answer_explaination_type) {
        this.answer_explaination_type = answer_explaination_type;
    }

    public String getAnswer_explaination_img_width() {
        return answer_explaination_img_width;
    }

    public void setAnswer_explaination_img_width(String answer_explaination_img_width) {
        this.answer_explaination_img_width = answer_explaination_img_width;
    }

    public String getAnswer_explaination_img_heigth() {
        return answer_explaination_img_heigth;
    }

    public void setAnswer_explaination_img_heigth(String answer_explaination_img_heigth) {
        this.answer_explaination_img_heigth = answer_explaination_img_heigth;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public String getBookmark_id() {
        return bookmark_id;
    }

    public void setBookmark_id(String bookmark_id) {
        this.bookmark_id = bookmark_id;
    }

    public String getBookmark_state() {
        return bookmark_state;
    }

    public void setBookmark_state(String bookmark_state) {
        this.bookmark_state = bookmark_state;
    }

    public String getBookmark_date() {
        return bookmark_date;
    }

    public void setBookmark_date(String bookmark_date) {
        this.bookmark_date = bookmark_date;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }
}
