package com.sytario.android.eduwizardsncert.activity.pojo;

/**
 * A question's cell in the question grid: its number, answer status (1-3) and whether it is marked.
 */
public class QuestionGridviewPOJO {
    private int quesNo;
    private int status;
    private Boolean isRed;

    public QuestionGridviewPOJO(int quesNo, int status, Boolean isRed) {
        this.quesNo = quesNo;
        this.status = status;
        this.isRed = isRed;
    }

    public int getQuesNo() {
        return quesNo;
    }

    public int getStatus() {
        return status;
    }

    public Boolean getIsRed() {
        return isRed;
    }
}
