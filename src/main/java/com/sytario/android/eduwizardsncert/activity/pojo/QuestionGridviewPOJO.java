package com.sytario.android.eduwizardsncert.activity.pojo;

/**
 * A question's cell in the question grid: its number, answer status (1-3) and whether it is marked.
 */
public class QuestionGridviewPOJO {
    private int quesNo;
    private int status;
    private Boolean isRed;

    public int getQuesNo() {
        return quesNo;
    }

    public void setQuesNo(int quesNo) {
        this.quesNo = quesNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Boolean getIsRed() {
        return isRed;
    }

    public void setIsRed(Boolean isRed) {
        this.isRed = isRed;
    }
}
