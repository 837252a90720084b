/*
 * Carries one package or subject entry as strings and can be passed between Android components as
 * a Parcelable. Instances come either from the no-argument constructor plus setters or from one of
 * four value constructors, each filling a different subset of fields. writeToParcel and the Parcel
 * constructor move the same seven fields in the same order, and CREATOR hands that constructor to
 * the platform. Every field outside those seven is null after a parcel round trip. The public
 * static strings are key names that no member here reads.
 */
package com.sytario.android.eduwizardsncert.servicepojo;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentTestListTitlePOJO implements Parcelable {

    //subject title keys
    public static final String packageSerialNo = "sno";
    /**
     * Plain key constants. payment and status repeat spellings used by keys in
     * StudentTestListPOJO, but they are separate constants and editing one does not change the
     * other.
     */
    public static final String packageIdKey = "package_id";
    public static final String PackageTypeKey = "package_type";
    public static final String PackageTitleIdKey = "package_title";
    public static final String TestHourKey = "package_hour";
    public static final String TestPurchasePriceKey = "purchase_price";
    public static final String TestIsFreeKey = "is_free";
    public static final String TestPurchaseIdKey = "purchase_id";
    public static final String TestGradeIdKey = "grade_id";
    public static final String TestSubjectIdKey = "subject_id";
    public static final String TestPriceKey = "price";
    public static final String TestPurchaseOnKey = "purchased_on";
    public static final String TestExpriedOnKey = "expired_on";
    public static final String TestStatusKey = "status";
    public static final String TestPurchaseByKey = "purchase_by";
    public static final String TestSubjectKey = "subject";
    public static final String TestGradeKey = "grade";
    public static final String packageIsPurchased = "is_purchase";
    public static final String payment = "payment";
    /**
     * Required by the Parcelable contract: createFromParcel rebuilds an instance through the
     * Parcel constructor, and newArray returns an array whose slots start null.
     */
    public static final Creator<StudentTestListTitlePOJO> CREATOR = new Creator<StudentTestListTitlePOJO>() {
        @Override
        public StudentTestListTitlePOJO createFromParcel(Parcel in) {
            return new StudentTestListTitlePOJO(in);
        }

        @Override
        public StudentTestListTitlePOJO[] newArray(int size) {
            return new StudentTestListTitlePOJO[size];
        }
    };
    /**
     * Fields are declared next to their accessors rather than in one block. Their declaration
     * order has no effect on the parcel layout, which writeToParcel alone fixes.
     */
    private String packagePurchase;
    private String packageType;
    private String packageTitle;
    private String packageGrade;
    private String imageURL;

    public String getChapter_count() {
        return Chapter_count;
    }

    public void setChapter_count(String chapter_count) {
        Chapter_count = chapter_count;
    }

    private String Chapter_count;

    public String getChild_app() {
        return Child_app;
    }

    public void setChild_app(String child_app) {
        Child_app = child_app;
    }

    private String Child_app;


    /**
     * Leaves every field null so that callers can fill the instance through setters.
     */
    public StudentTestListTitlePOJO() {

    }


    public String getPackageSNo() {
        return packageSNo;
    }

    public void setPackageSNo(String packageSNo) {
        this.packageSNo = packageSNo;
    }

    private String packageId;

    /**
     * The getter is spelled getPackageID while the setter is setPackageId; both use the same
     * packageId field.
     */
    public String getPackageID() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }


    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packagetype) {

        this.packageType = packagetype;

    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageTitle(String packagetitle) {

        this.packageTitle = packagetitle;
    }

    public String getPackageHour() {
        return packageHour;
    }

    public void setPackageHour(String packagehour) {

        this.packageHour = packagehour;
    }

    private String packageSNo;

    public String getPackagePurchasePrice() {
        return packagePurchasePrice;
    }

    /**
     * The setter name starts lower-case as setpackagePurchasePrice, unlike its getter
     * getPackagePurchasePrice.
     */
    public void setpackagePurchasePrice(String packagepurchaseprice) {

        this.packagePurchasePrice = packagepurchaseprice;
    }

    private String packageHour;

    public String getPackageIsFree() {
        return packageIsFree;
    }

    public void setPackageIsFree(String packageIsFree) {

        this.packageIsFree = packageIsFree;
    }

    private String packagePurchasePrice;

    public String getPackagePurchaseId() {
        return packagePurchaseId;
    }

    public void setPackagePurchaseId(String packagepurchaseid) {

        this.packagePurchaseId = packagepurchaseid;
    }

    private String packageIsFree;

    public String getPackageGradeId() {
        return packageGradeId;
    }

    public void setPackageGradeId(String packagegradeid) {

        this.packageGradeId = packagegradeid;
    }

    private String packagePurchaseId;

    public String getPackageSubjectId() {
        return packageSubjectId;
    }

    public void setPackageSubjectId(String packagesubjectid) {

        this.packageSubjectId = packagesubjectid;
    }

    private String packageGradeId;

    public void setPackagePrice(String packageprice) {

        this.packagePrice = packageprice;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    private String packageSubjectId;

    public String getPackagePurchaseOn() {
        return packagePurchaseOn;
    }

    public void setPackagePurchaseOn(String packagepurchaseon) {

        this.packagePurchaseOn = packagepurchaseon;
    }

    private String packagePrice;

    public String getPackageExpriedOn() {
        return packageExpriedOn;
    }

    public void setPackageExpriedOn(String packageexpriedon) {

        this.packageExpriedOn = packageexpriedon;
    }

    private String packagePurchaseOn;

    public String getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(String packagestatus) {

        this.packageStatus = packagestatus;
    }

    private String packageExpriedOn;

    public String getPackagePurchase() {
        return packagePurchase;
    }

    /**
     * Writes packagePurchase, a field separate from packagePurchaseOn even though the parameter is
     * named packagepurchaseon; setting one leaves the other unchanged.
     */
    public void setPackagePurchase(String packagepurchaseon) {

        this.packagePurchase = packagepurchaseon;
    }

    private String packageStatus;

    public void setPackageGrade(String packageGrade) {

        this.packageGrade = packageGrade;
    }
    /**
     * The lower-case getpackageGrade reads the field that setPackageGrade writes. imageURL has no
     * setter, and only the fourteen-argument constructor assigns it from an argument.
     */
    public String getpackageGrade() {
        return packageGrade;
    }
    public String getImageUrl(){return imageURL;}

    public String getPackageSubject() {
        return packageSubject;
    }

    public void setPackageSubject(String packageSubject) {

        this.packageSubject = packageSubject;
    }

    private String packageSubject;

    /**
     * is_purchased and paymentVar are reached through names that differ from the fields:
     * setIsPurchased/getIsPurchased and setPayment/getPayment.
     */
    public void setIsPurchased(String isPurchased) {
        this.is_purchased = isPurchased;
    }

    private String is_purchased;

    public String getIsPurchased() {
        return is_purchased;
    }

    public void setPayment(String paymentVar) {
        this.paymentVar = paymentVar;
    }

    private String paymentVar;
    public String getPayment() {
        return paymentVar;
    }


    /**
     * Fullest constructor: fourteen Strings covering package, purchase, parent, child-app and
     * chapter-count data. Only the first seven of these, up to packagegrade, are written by
     * writeToParcel.
     */
    public StudentTestListTitlePOJO(String packageSno, String packageid, String isfree, String packageGradeId, String packagePurchaseon, String packageexpriedon, String packagegrade, String imageURL,String is_purchased,String paymentVar,String child_app,String parent_name,String parent_id,String chapter_count) {
        this.packageSNo =packageSno;
        this.packageId =packageid;
        this.packageIsFree=isfree;
        this.packageGradeId=packageGradeId;
        this.packagePurchaseOn=packagePurchaseon;
        this.packageExpriedOn=packageexpriedon;
        this.packageGrade=packagegrade;
        this.imageURL =imageURL;
        this.is_purchased=is_purchased;
        this.paymentVar=paymentVar;
        this.Child_app=child_app;
        this.parent_name=parent_name;
        this.Parent_id=parent_id;
        this.Chapter_count=chapter_count;
    }



    /**
     * Fills exactly the seven fields that writeToParcel writes, so an instance built this way
     * keeps all its values through a parcel round trip.
     */
    public StudentTestListTitlePOJO(String packageSno, String packageid, String isfree, String packageGradeId, String packagePurchaseon, String packageexpriedon, String packagegrade) {
        this.packageSNo =packageSno;
        this.packageId =packageid;
        this.packageIsFree=isfree;
        this.packageGradeId=packageGradeId;
        this.packagePurchaseOn=packagePurchaseon;
        this.packageExpriedOn=packageexpriedon;
        this.packageGrade=packagegrade;
        this.imageURL =imageURL;
    }


    /**
     * Puts its first argument, named givenTestId, into packageId and fills only the purchase and
     * expiry dates besides.
     */
    public StudentTestListTitlePOJO(String givenTestId, String packagePurchaseon, String packageexpriedon) {
        this.packageId=givenTestId;
        this.packagePurchaseOn=packagePurchaseon;
        this.packageExpriedOn=packageexpriedon;
    }

    /**
     * Stores the argument in packageId, then copies that same value into packageGradeId, so
     * getPackageID and getPackageGradeId both return it.
     */
    public StudentTestListTitlePOJO(String givenTestId) {
        this.packageId=givenTestId;
        this.packageGradeId=packageId;
    }

    /**
     * Reads seven strings in exactly the order writeToParcel writes them. Reordering one side
     * without the other shifts every later value into the wrong field.
     */
    public StudentTestListTitlePOJO(Parcel in) {
        packageSNo = in.readString();
        packageId = in.readString();
        packageIsFree=in.readString();
        packageGradeId=in.readString();
        packagePurchaseOn=in.readString();
        packageExpriedOn=in.readString();
        packageGrade=in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor, so the contents carry no special-object
     * flag.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Prints only five fields. Child_app appears under the label Class and parent_name under
     * Subject, and a null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "{ packageId='" +packageId + '\'' +
                ", packageGradeId='" +packageGradeId + '\'' +
                ", packageGrade='" + packageGrade + '\'' +
                ", Class ='" + Child_app + '\'' +
                ", Subject ='" + parent_name + '\'' +
                '}';
    }

    /**
     * Writes the seven parcelled fields. Chapter_count, Child_app, the parent fields, price, type,
     * title, subject, imageURL and paymentVar are not written, so the copy built by the Parcel
     * constructor has them null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageSNo);
        dest.writeString(packageId);
        dest.writeString(packageIsFree);
        dest.writeString(packageGradeId);
        dest.writeString(packagePurchaseOn);
        dest.writeString(packageExpriedOn);
        dest.writeString(packageGrade);
    }


    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_id() {
        return Parent_id;
    }

    public void setParent_id(String parent_id) {
        Parent_id = parent_id;
    }

    /**
     * parent_name and Parent_id are set by the fourteen-argument constructor or by their setters.
     * toString shows parent_name but not Parent_id.
     */
    private String parent_name;
    private String Parent_id;


}
