/*
 * Holds one friend's name, id, image URL and birthday as strings. The constructor sets all four
 * and only getters follow, so an instance never changes after creation.
 */
package com.sytario.android.eduwizardsncert.activity;

public class Friends
{

	private String name=null;
	private String Id = null;
	private String image_url = null;
	private String B_day = null;

    public Friends(String name, String Id, String url, String B_day) {
        this.name = name;
        this.Id = Id;
        this.image_url = url;
        this.B_day = B_day;
    }

    public String getname() {
        return name;
    }

    public String getId() {
        return Id;
    }

    public String getimageUrl() {
        return image_url;
    }

    public String getBday() {
        return B_day;}
}
