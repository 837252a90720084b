/*
 * Holds one contact's name and email address, plus a selected flag that callers read with
 * isSelected and change with setSelected.
 */
package com.sytario.android.eduwizardsncert.activity;

public class MyContact_Email {

    public String   contactName;
    public String   contactEmail;
    /**
     * Never assigned, so contactMode stays 0, which equals MODE_GENERAL, and URI stays null.
     */
    public int      contactMode;
    public String   URI;

    public static final int MODE_GENERAL    = 0;
    public static final int MODE_VIBRATE    = 1;
    public static final int MODE_SILENT     = 2;
    boolean selected=false;




    public MyContact_Email(String contactName, String contactEmail,boolean Selected) {
        super();
        this.contactName = contactName;
        this.contactEmail = contactEmail;
        this.selected=Selected;

    }


    public String getContactName() {
        return contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
