/*
 * Holds the five values given to its constructor. Only message can be read back, through
 * getMessage, so the other fields are fixed once set.
 */
package com.sytario.android.eduwizardsncert.servicepojo;

/**
 * The outcome of a log-in reply.
 */
public class StudentLoginAuthPOJO {
    private String name;
    private int id;
    private int flag;
    private String message;
    private String schoolId;

    public StudentLoginAuthPOJO(String name, int id, int flag, String message, String schoolId) {
        this.name = name;
        this.id = id;
        this.flag = flag;
        this.message = message;
        this.schoolId = schoolId;
    }

    public String getMessage() {
        return message;
    }
}
