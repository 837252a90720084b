/*
 * Keeps one set of package and purchase details in static fields, so every caller in the process
 * reads and writes the same values. Each field has a setter and a getter, and all of them start as
 * null. Nothing here saves the values beyond the life of the process or guards access from several
 * threads.
 */
package com.sytario.android.eduwizardsncert.activity;

public class DashboardActivityData {
	/**
	 * The fields are public, so code can also write them directly, bypassing the setters.
	 */
	public static String mExpriedOn;
	public static String mPackageID;
	public static String mTestName;
	public static String mpackage_name;
	public static String mpurchasedOn;
	public static String image_url;
	public static String is_purchased;



	public static void setPurchaseOn(String purchasedOn){
	 mpurchasedOn = purchasedOn;
	}
	public static void setExpriedOn(String ExpriedOn){
		 mExpriedOn= ExpriedOn;
	}
	
	public static void setPackageID(String PackageID){
		 mPackageID = PackageID;
	}
	
	public static void setTestName(String TestName){
		mTestName = TestName;
	}
	public static void setPackage_name(String package_name){
		mpackage_name = package_name;
	}
	public static void setPackage_imageUrl(String packageImageUrl){
		image_url = packageImageUrl;
	}

	public static String getPurchaseOn(){
		return mpurchasedOn;
	}
	public static String getExpriedOn(){
		return mExpriedOn;
	}
	
	public static String getPackageID(){
		return mPackageID;
	}
	
	public static String getTestName(){
		return mTestName;
	}
	public static String getPackage_name(){
		return mpackage_name;
	}
	public static String getPackage_ImageUrl(){
		return image_url;
	}

	public static void setIsPurchased(String isPurchased){
		is_purchased = isPurchased;
	}
	public static String getIsPurchased(){
		return is_purchased;
	}

}
