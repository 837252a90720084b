/*
 * Holds one news item's id, title, details, date and time as strings, set once through the
 * constructor and only read afterwards.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

public class News {

	private String Id, title, details, date, time;

	public News(String Id, String title, String details, String date, String time) {

		this.Id = Id;
		this.title = title;
		this.details = details;
		this.date = date;
		this.time = time;

	}

	public String getId() {
		return Id;
	}

	public String getTitle() {
		return title;
	}

	public String getDetails() {
		return details;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

}
