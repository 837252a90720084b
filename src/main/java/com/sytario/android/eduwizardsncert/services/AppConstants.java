/*
 * Names the backend actions as enum constants whose spelling is the value sent.
 */
package com.sytario.android.eduwizardsncert.services;

public class AppConstants {
    /**
     * The backend's actions; each is sent under its own name.
     */
    public enum METHOD_LIST {
        forgotPassword,
        getLoginFBMethods,
        getGCMUserRegisteredMethods,
        GetResultUrl,
        SynAndGetResultUrlWithOutGivenTestIDOffline,
        getAllChaptersNCERT,
        getBuyTestPkgDetail,
        getInstructionPage,
        getPartnerPackageDetail,
        getResultSectionWise,
        getStudentBuyTestPkgDetail,
        getStudentTestDetail,
        getStudentTestList,
        getTestListInPackage,
        insertTestDetailsOnstartClick;

        /**
         * Returns the constant's exact name, case included: GetResultUrl gives "GetResultUrl", so
         * a rename must match the server's spelling.
         */
        public String getMethodName() {
            return name();
        }
    }
}
