/*
 * Carries one package entry with its name, arrival time, status and image as strings. It matches
 * DashboardActivityPOJO without the free-test button field.
 */
package com.sytario.android.eduwizardsncert.activity.pojo;

public class DashboardActivityWebviewPOJO {

	private String PackageName;
	private String PackageArrivalTime;
	private String PackageStatus;
	private String TestPackageImage;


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

	/**
	 * Uses a capital P in getTestPackageImage, unlike getTestpackageImage in
	 * DashboardActivityPOJO.
	 */
	public String getTestPackageImage() {
		return TestPackageImage;
	}

	public void setTestPackageImage(String TestPackageImage) {
		this.TestPackageImage = TestPackageImage;
	}
}
