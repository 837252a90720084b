/*
 * Holds one row of student test data as plain strings. A constructor that matches the data at hand
 * builds it, and getters read it back. It covers at least three shapes: a package row (serial
 * number, grade, purchase and expiry dates, parent fields), a test row (ids, name, question count,
 * timing, status, sections) and a performance row (score and submission time). Each constructor
 * fills only its own subset of fields, so every other field stays null, or 0 for sections, until a
 * setter assigns it. The public static key strings are named constants only; no member of this
 * class reads any of them.
 */
package com.sytario.android.eduwizardsncert.servicepojo;

public class StudentTestListPOJO {

    /**
     * Public key constants, grouped by screen. Their exact text matters to whatever looks values
     * up with them, because nothing inside this class uses them.
     */
    public static final String messageNameKey = "Message";
    public static final String Package_id = "Package_id";

    //test screen keys
    public static final String packageNameKey = "package_name";
    public static final String statusKey = "status";
    public static final String testIdKey = "test_id";
    public static final String testNameKey = "test_name";
    public static final String noOfQuestionsKey = "number_of_question";
    public static final String testTimeKey = "test_time";
    public static final String directoryIdKey = "directory_id";
    public static final String creationDateKey = "creation_date";
    public static final String updationDateKey = "updation_date";
    public static final String tStatusKey = "t_status";
    public static final String givenTestIdKey = "given_test_id";
    public static final String userIdKey = "user_id";
    public static final String updationDate1Key = "updation_date1";
    public static final String directoryKey = "directory";
    public static final String performanceKey = "performance";
    public static final String sectionsKey = "sections";
    public static final String genByKey = "gen_by";
    /**
     * Unlike the snake_case keys above, these four values contain spaces and capital letters, so
     * any lookup made with them must match that exact text.
     */
    public static final String TestPreviousYearTestsKeys = "Previous Year Tests";
    public static final String TestModelTestsKeys = "Model Tests";
    public static final String TestChapterTestsKeys = "Chapter Tests";
    public static final String TestMyGeneratedTestsKeys = "My Generated Tests";
    public static final String paymentKey = "payment";
    public static final String stu_school_id = "stu_school_id";


    /**
     * Every state field is a String except sections, so numeric values such as question count or
     * test time are held as text and must be parsed by whoever reads them.
     */
    private String messageName;
    //test screen
    private String packageName;
    private String status;
    private String testId;
    private String testName;
    private String noOfQuestions;
    private String testTime;
    private String directoryId;
    private String creationDate;
    private String updationDate;
    private String updationDate1;
    private String directory;
    private String performance;
    /**
     * The only int field. Constructors that do not take it leave it at 0, and a reader cannot tell
     * that apart from a real count of zero sections.
     */
    private int sections;
    private String genBy;
    private String payment;
    private String stuschoolid;
    private String packageId;
    //test performance pojo
    private String testScore;
    private String test_submittedOn;
    /**
     * sectionName has no setter either; only the two constructors that take both sectionName and
     * the int sections assign it.
     */
    private String sectionName;
    //test screen
    private String givenTestId;
    private String userId;
    private String tStatus;

    /**
     * packageSNo and the other package fields below are filled together by the thirteen-argument
     * package constructor; the test-row constructors leave them null.
     */
    public String getPackageSNo() {
        return packageSNo;
    }

    public void setPackageSNo(String packageSNo) {
        this.packageSNo = packageSNo;
    }

    private String packageSNo;


    public String getPackageIsFree() {
        return packageIsFree;
    }

    public void setPackageIsFree(String packageIsFree) {
        this.packageIsFree = packageIsFree;
    }

    public String getPackageGradeId() {
        return packageGradeId;
    }

    public void setPackageGradeId(String packageGradeId) {
        this.packageGradeId = packageGradeId;
    }

    private String packageIsFree;

    public String getPackagePurchaseOn() {
        return packagePurchaseOn;
    }

    public void setPackagePurchaseOn(String packagePurchaseOn) {
        this.packagePurchaseOn = packagePurchaseOn;
    }

    public String getPackageExpriedOn() {
        return packageExpriedOn;
    }

    public void setPackageExpriedOn(String packageExpriedOn) {
        this.packageExpriedOn = packageExpriedOn;
    }


    public String getPackageGrade() {
        return packageGrade;
    }

    public void setPackageGrade(String packageGrade) {
        this.packageGrade = packageGrade;
    }

    private String packageGradeId;
    private String packagePurchaseOn;
    private String packageExpriedOn;
    private String packageGrade;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    private String imageURL;

    /**
     * is_purchased, paymentVar and payment are three separate fields. payment is set by the test
     * constructors and setPayment, paymentVar only by the package constructor and setPaymentVar,
     * so reading one never reflects a write to the other.
     */
    public String getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(String is_purchased) {
        this.is_purchased = is_purchased;
    }

    private String is_purchased;

    public String getPaymentVar() {
        return paymentVar;
    }

    public void setPaymentVar(String paymentVar) {
        this.paymentVar = paymentVar;
    }

    private String paymentVar;

    public String getChild_app() {
        return Child_app;
    }

    public void setChild_app(String child_app) {
        Child_app = child_app;
    }

    private String Child_app;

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

    private String parent_name;
    private String Parent_id;

    /**
     * previousYearTests and the three fields after it are set only through their setters; no
     * constructor assigns them.
     */
    public String getPreviousYearTests() {
        return previousYearTests;
    }

    public void setPreviousYearTests(String previousYearTests) {
        this.previousYearTests = previousYearTests;
    }

    private String previousYearTests;

    public String getModelTests() {
        return modelTests;
    }

    public void setModelTests(String modelTests) {
        this.modelTests = modelTests;
    }

    private String modelTests;

    public String getChapterTests() {
        return chapterTests;
    }

    public void setChapterTests(String chapterTests) {
        this.chapterTests = chapterTests;
    }

    private String chapterTests;

    public String getMyGeneratedTests() {
        return myGeneratedTests;
    }

    public void setMyGeneratedTests(String myGeneratedTests) {
        this.myGeneratedTests = myGeneratedTests;
    }

    private String myGeneratedTests;


    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessageName(String messageName) {

        this.messageName = messageName;

    }

    public String getMessageName() {
        return messageName;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getNoOfQuestions() {
        return noOfQuestions;
    }

    public void setNoOfQuestions(String noOfQuestions) {
        this.noOfQuestions = noOfQuestions;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public void setDirectoryId(String directoryId) {
        this.directoryId = directoryId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getUpdationDate() {
        return updationDate;
    }

    public void setUpdationDate(String updationDate) {
        this.updationDate = updationDate;
    }

    public String gettStatus() {
        return tStatus;
    }

    public void settStatus(String tStatus) {
        this.tStatus = tStatus;
    }

    public String getGivenTestId() {
        return givenTestId;
    }

    public void setGivenTestId(String givenTestId) {
        this.givenTestId = givenTestId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpdationDate1() {
        return updationDate1;
    }

    public void setUpdationDate1(String updationDate1) {
        this.updationDate1 = updationDate1;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public int getSections() {
        return sections;
    }

    public void setSections(int sections) {
        this.sections = sections;
    }

    public String getGenBy() {
        return genBy;
    }

    public void setGenBy(String genBy) {
        this.genBy = genBy;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * Reads and writes the stuschoolid field under the StudentSchoolId name, which matches neither
     * the field nor the stu_school_id key spelling.
     */
    public String getStudentSchoolId() {
        return stuschoolid;
    }

    public void setStudentSchoolId(String stuschoolid) {
        this.stuschoolid = stuschoolid;
    }

    /**
     * packageId is filled by the package constructor as its second argument, and by the
     * eighteen-argument and seven-String test constructors as their first argument.
     */
    public String getPackage_id() {
        return packageId;
    }

    public void setPackage_id(String packageId) {
        this.packageId = packageId;
    }


    public String getTestScore() {
        return testScore;
    }

    /**
     * Returns test_submittedOn; the getter name drops the test_ prefix.
     */
    public String getSubmittedOn() {
        return test_submittedOn;
    }

    public String getSectionName() {
        return sectionName;
    }

    /**
     * Package-row constructor: it fills the package, purchase, parent and child fields but no test
     * field, so getTestId and the other test getters return null. Every parameter is a String, so
     * swapping two of them, for example the purchase and expiry dates, still compiles and stores
     * each value in the wrong field.
     */
    public StudentTestListPOJO(String packageSno, String packageid, String isfree, String packageGradeId, String packagePurchaseon, String packageexpriedon, String packagegrade, String imageURL, String is_purchased, String paymentVar, String child_app, String parent_name, String parent_id) {
        this.packageSNo = packageSno;
        this.packageId = packageid;
        this.packageIsFree = isfree;
        this.packageGradeId = packageGradeId;
        this.packagePurchaseOn = packagePurchaseon;
        this.packageExpriedOn = packageexpriedon;
        this.packageGrade = packagegrade;
        this.imageURL = imageURL;
        this.is_purchased = is_purchased;
        this.paymentVar = paymentVar;
        this.Child_app = child_app;
        this.parent_name = parent_name;
        this.Parent_id = parent_id;
    }

    /**
     * Full test-row constructor with packageId first. It sets each test-screen field except
     * payment, stuschoolid, testScore, test_submittedOn and sectionName. The int sections sits
     * seventeenth; every other position takes a String, and those can be swapped without a compile
     * error.
     */
    public StudentTestListPOJO(String packageId, String packageName, String status, String testId, String testName, String noOfQuestions,
                               String testTime, String directoryId, String creationDate, String updationDate,
                               String tStatus, String givenTestId, String userId, String updationDate1, String directory,
                               String performance, int sections, String genBy) {
        this.packageId = packageId;
        this.packageName = packageName;
        this.status = status;
        this.testId = testId;
        this.testName = testName;
        this.noOfQuestions = noOfQuestions;
        this.testTime = testTime;
        this.directoryId = directoryId;
        this.creationDate = creationDate;
        this.updationDate = updationDate;
        this.tStatus = tStatus;
        this.givenTestId = givenTestId;
        this.userId = userId;
        this.updationDate1 = updationDate1;
        this.directory = directory;
        this.performance = performance;
        this.sections = sections;
        this.genBy = genBy;
    }

    /**
     * Short test row with payment as the sixth String. It differs from the seven-String
     * constructor at the end only by the leading packageId, so the argument count alone picks
     * between them: six Strings land here and leave packageId null.
     */
    public StudentTestListPOJO(String testId, String testName, String givenTestId,
                               String userId, String tStatus,String payment) {

        this.testId = testId;
        this.testName = testName;
        this.givenTestId = givenTestId;
        this.userId = userId;
        this.tStatus = tStatus;
        this.payment=payment;


    }

    /**
     * The trailing int selects this overload over the all-String ones. It stores sectionName and
     * sections but leaves payment and packageId null.
     */
    public StudentTestListPOJO(String testId, String testName, String givenTestId,
                               String userId, String tStatus,String sectionName,int sections) {

        this.testId = testId;
        this.testName = testName;
        this.givenTestId = givenTestId;
        this.userId = userId;
        this.tStatus = tStatus;
        this.sectionName=sectionName;
        this.sections=sections;
    }

    /**
     * Same as the sectioned constructor plus payment as the last argument. Here payment comes
     * after sections, while in the six-String constructor it follows tStatus directly.
     */
    public StudentTestListPOJO(String testId, String testName, String givenTestId,
                               String userId, String tStatus,String sectionName,int sections,String payment) {

        this.testId = testId;
        this.testName = testName;
        this.givenTestId = givenTestId;
        this.userId = userId;
        this.tStatus = tStatus;
        this.payment=payment;
        this.sectionName=sectionName;
        this.sections=sections;
    }

    /**
     * Minimal test row: only the two ids, name, user and tStatus are set, so payment, sectionName
     * and packageId are null and sections is 0.
     */
    public StudentTestListPOJO(String testId, String testName, String givenTestId,
                               String userId, String tStatus) {

        this.testId = testId;
        this.testName = testName;
        this.givenTestId = givenTestId;
        this.userId = userId;
        this.tStatus = tStatus;

    }


    //Constructor for testPerformance
    public StudentTestListPOJO(String testId, String testName, String testScore, String test_submittedOn) {
        // A call with four Strings selects this overload. The third and fourth arguments become
        // the score and submission time, read back through getTestScore and getSubmittedOn.
        this.testId = testId;
        this.testName = testName;
        this.testScore = testScore;
        this.test_submittedOn = test_submittedOn;
    }


    /**
     * Seven Strings select this overload, while six Strings followed by an int select the
     * sectioned one, so the type of the last argument decides between them.
     */
    public StudentTestListPOJO(String packageId, String testId, String testName, String givenTestId,
                               String userId, String tStatus,String payment) {
        this.packageId = packageId;
        this.testId = testId;
        this.testName = testName;
        this.givenTestId = givenTestId;
        this.userId = userId;
        this.tStatus = tStatus;
        this.payment=payment;


    }
}
