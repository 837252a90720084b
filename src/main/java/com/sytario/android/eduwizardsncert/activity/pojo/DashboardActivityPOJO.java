/*
 * Carries one package entry for a dashboard list: its name, arrival time, status, free-test button
 * value and image, all held as strings with plain getters and setters.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

public class DashboardActivityPOJO {

	private String PackageName;
	private String PackageArrivalTime;
	private String PackageStatus;
	/**
	 * Held as text like the other fields; nothing in this class interprets the value.
	 */
	private String FreeTestButton;
	private String TestpackageImage;

	public String getPackageName() {
		return PackageName;
	}

	public void setPackageName(String packageName) {
		PackageName = packageName;
	}

	public String getPackageArrivalTime() {
		return PackageArrivalTime;
	}

	public void setPackageArrivalTime(String packageArrivalTime) {
		PackageArrivalTime = packageArrivalTime;
	}


	public String getPackageStatus() {
		return PackageStatus;
	}

	public void setPackageStatus(String packageStatus) {
		this.PackageStatus = packageStatus;
	}

	public String getFreeTestButton() {
		return FreeTestButton;
	}

	public void setFreeTestButton(String FreeTestButton) {
		this.FreeTestButton = FreeTestButton;
	}

	public String getTestpackageImage() {
		return TestpackageImage;
	}

	public void setTestpackageImage(String TestpackageImage) {
		this.TestpackageImage = TestpackageImage;
	}
}
