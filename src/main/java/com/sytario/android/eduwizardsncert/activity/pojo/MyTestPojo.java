/*
 * Holds one test entry's id, name, image URL, JSON URL and section name, all set once in the
 * constructor and exposed only through getters.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

public class MyTestPojo {

	/**
	 * These fields have package access, so other classes in this package can still change them.
	 */
	String id, name, imageUrl, jsonUrl,sectionName;

	public MyTestPojo(String id, String name, String imageUrl, String jsonUrl,
			String sectionName) {

		this.id = id;
		this.name = name;
		this.imageUrl = imageUrl;
		this.jsonUrl = jsonUrl;
		this.sectionName = sectionName;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getJsonUrl() {
		return jsonUrl;
	}

	public String getSectionName() {
		return sectionName;
	}

}
