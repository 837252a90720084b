/*
 * Holds one phone contact's name, number, mode and URI, plus a selected flag that callers read
 * with isSelected and change with setSelected.
 */
package com.sytario.android.eduwizardsncert.activity;

public class MyContact {

	public String 	contactName;
	public String	 contactNumber;
	public int 		contactMode;
	public String 	URI;

	/**
	 * Mode values 0 to 2; the constructor stores contactMode without checking it against them.
	 */
	public static final int MODE_GENERAL 	= 0;
	public static final int MODE_VIBRATE 	= 1;
	public static final int MODE_SILENT		= 2;
	/**
	 * Starts false, but the constructor always overwrites it with its argument.
	 */
	boolean selected=false;

	public MyContact(String contactName, String contactNumber,
					 int contactMode, String URI,boolean Selected) {
		super();
		this.contactName = contactName;
		this.contactNumber = contactNumber;
		this.contactMode = contactMode;
		this.URI = URI;
		this.selected=Selected;

	}

	public String getContactName() {
		return contactName;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public int getContactMode() {
		return contactMode;
	}

	public String getContactUri() {
		return URI;
	}

	public boolean isSelected() {
        return selected;
    	}

    	public void setSelected(boolean selected) {
        	this.selected = selected;
    	}

}
