/*
 * Copies three database files between a sdcard folder under the detected card path and the app's
 * databases folder, where their names end in SD. Both methods do nothing unless
 * FragmentUtils.isExternalCardPresnet is already true, so card detection must run first. Files are
 * paired by index, so sddbArr and pkgdbArr must keep the same length and order.
 */
package com.sytario.android.eduwizardsncert.utils;

import android.content.Context;
import android.util.Log;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class SdCardUtils {
    public static void copyDatabases(Context context) {
        String sddbArr[] = { "mtestsListnew.db", "packagesList.db", "testsManager.db" };
        String pkgdbArr[] = { "mtestsListnewSD.db", "packagesListSD.db", "testsManagerSD.db" };

        if (FragmentUtils.isExternalCardPresnet) {

            File databaseFolder = new File("data/data/" + context.getPackageName() + "/databases");
            // mkdir also returns false when the folder already exists, so FALSE in the log does
            // not mean the copies will fail.
            boolean created = databaseFolder.mkdir();
            if (created) {

                Log.d("FolderCreated :", "TRUE");
            }
            else {
                Log.d("FolderCreated :", "FALSE");

            }
            for (int i = 0; i < sddbArr.length; i++) {
                // getSdcardPath is called again for each file, which re-runs the whole probe.
                File oldfile = new File(FragmentUtils.getSdcardPath(context) + "/sdcard", sddbArr[i]);

                File newFile = new File(databaseFolder, pkgdbArr[i]);

                // Card files that do not exist are skipped; a failed copy is printed and the loop
                // moves on to the next file.
                if (oldfile.isFile()) {
                    try {

                        FileUtils.copyFile(oldfile, newFile);
                        Log.d("Sd Card Database", "" + pkgdbArr[i] + " Copied Successfully into package folder.");

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }

        }
    }

    public static void placeDatabases(Context context) {
        if (FragmentUtils.isExternalCardPresnet) {

            String sddbArr[] = { "mtestsListnew.db", "packagesList.db", "testsManager.db" };
            String pkgdbArr[] = { "mtestsListnewSD.db", "packagesListSD.db", "testsManagerSD.db" };

            for (int i = 0; i < sddbArr.length; i++) {

                File newFile = new File("data/data/" + context.getPackageName() + "/databases", pkgdbArr[i]);

                File oldfile = new File(FragmentUtils.getSdcardPath(context) + "/sdcard", sddbArr[i]);

                // There is no existence check here, so a missing package copy makes copyFile
                // throw; the exception is printed and the loop moves on.
                try {

                    FileUtils.copyFile(newFile, oldfile);
                    Log.d("Sd Card Database", "" + sddbArr[i] + " Copied Successfully into sdcard folder.");

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }
}
