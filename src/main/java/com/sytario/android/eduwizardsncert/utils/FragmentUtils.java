/*
 * Gathers process-wide helpers for the app's screens. Static fields remember the current fragment
 * and its id, the calling activity, an SD card choice and a news list, each kept until the next
 * setter call. The layout helpers scale sizes and margins drawn for a design screen to the real
 * screen by simple ratios. getSdcardPath probes the file system for a removable card and sets
 * isExternalCardPresnet, which getIsExternalCardAvailble returns and SdCardUtils reads before it
 * copies databases.
 */
package com.sytario.android.eduwizardsncert.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.pojo.News;

import java.io.File;
import java.util.ArrayList;

/**
 * Helper class for Fragments to maintain current state of Fragment
 */
public class FragmentUtils {
    /**
     * These static fields are shared by every caller in the process and have no synchronisation.
     * Each getter returns whatever the last setter stored, or the type's default value before any
     * call.
     */
    static Fragment mfragment;
    static int OpendFragmentid;
    private final static int MY_PROFILE_FRAGMENT = 0;

    public static void setNewOpenedFragmentID(int fragment_id) {
        OpendFragmentid = fragment_id;
    }

    public static int getOpenedFragmentID() {
        return OpendFragmentid;
    }

    public static void setNewOpeningFragment(Fragment fragment) {
        mfragment = fragment;
    }

    public static Fragment getOpenedFragment() {
        return mfragment;
    }

    private static String callingActivity;

    public static void setCallingActivity(String activity) {
        callingActivity = activity;
    }

    public static String getCallingActivity() {
        return callingActivity;
    }

    private static boolean misSdCardSelected = false;

    public static void setSDCardState(boolean isSdCardSelected) {
        misSdCardSelected = isSdCardSelected;
    }

    public static boolean getSdCardState() {
        return misSdCardSelected;
    }

    /**
     * Scales each view's height from the design screen to the real one as design size / design
     * screen size * real screen size, truncated to int; for example, a 100 px control on a 1280 px
     * design screen becomes 150 on a 1920 px screen. Width is scaled the same way, but only when
     * actualCtlW is nonzero; otherwise the existing width is kept. Every view must carry
     * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public static void setHeight_Width(final double actualCtlH, final double actualCtlW, double actualSH, double actualSW, int screenWidth, int screenHeight, boolean isCircle, View... v) {

        for (int i = 0; i < v.length; i++) {

            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) v[i].getLayoutParams();
            double targetCtlH = 0;
            double targetCtlW = 0;

            // Height is always rewritten, so passing actualCtlH as 0 sets the height to 0.
            targetCtlH = (actualCtlH / actualSH) * screenHeight;
            if (actualCtlW != 0) {
                targetCtlW = (actualCtlW / actualSW) * screenWidth;
            }

            // for circle
            // allways height and width remains same.
            if (isCircle) {
                // In circle mode both sides take the larger scaled size; for example, 150 high and
                // 120 wide become 150 by 150.
                double maxSize = 0;
                if (targetCtlH > targetCtlW) {
                    maxSize = targetCtlH;
                } else {
                    maxSize = targetCtlW;
                }

                targetCtlH = maxSize;
                targetCtlW = maxSize;
            }

            // The params object is changed in place and not passed back through setLayoutParams,
            // so the new size shows on the view's next layout pass.
            layout.height = (int) targetCtlH;

            if (actualCtlW != 0) {
                layout.width = (int) targetCtlW;
            }

        }

    }

    /**
     * Same arithmetic as setHeight_Width, for views whose params are LinearLayout.LayoutParams.
     */
    public static void setHeight_WidthLinear(final double actualCtlH, final double actualCtlW, double actualSH, double actualSW, int screenWidth, int screenHeight, boolean isCircle, View... v) {

        for (int i = 0; i < v.length; i++) {

            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) v[i].getLayoutParams();
            double targetCtlH = 0;
            double targetCtlW = 0;

            targetCtlH = (actualCtlH / actualSH) * screenHeight;
            if (actualCtlW != 0) {
                targetCtlW = (actualCtlW / actualSW) * screenWidth;
            }

            // for circle
            // allways height and width remains same.
            if (isCircle) {
                double maxSize = 0;
                if (targetCtlH > targetCtlW) {
                    maxSize = targetCtlH;
                } else {
                    maxSize = targetCtlW;
                }

                targetCtlH = maxSize;
                targetCtlW = maxSize;
            }

            layout.height = (int) targetCtlH;

            if (actualCtlW != 0) {
                layout.width = (int) targetCtlW;
            }

        }

    }

    /**
     * Scales each nonzero margin from the design screen, top and bottom by the height ratio and
     * left and right by the width ratio, truncating to int; for example, Left 20 on a 720 px wide
     * design becomes 30 on a 1080 px screen. A zero argument keeps the view's current margin, so
     * this method cannot reset a margin to 0. Views need RelativeLayout.LayoutParams.
     */
    public static void setMargins(double Top, double Left, double bottom, double right, double actualSH, double actualSW, int screenWidth, int screenHeight, View... v) {

        for (int i = 0; i < v.length; i++) {

            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) v[i].getLayoutParams();

            if (Top != 0) {
                double marginTop = (Top / actualSH) * screenHeight;
                layout.topMargin = (int) marginTop;
            }

            if (Left != 0) {

                double marginLeft = (Left / actualSW) * screenWidth;

                layout.leftMargin = (int) marginLeft;
            }

            // Setting Bottoma margins
            if (bottom != 0) {

                double marginBottom = (bottom / actualSH) * screenHeight;

                layout.bottomMargin = (int) marginBottom;
            }

            // Setting Right margins
            if (right != 0) {

                double marginRight = (right / actualSW) * screenWidth;

                layout.rightMargin = (int) marginRight;
            }

        }
    }

    /**
     * LinearLayout.LayoutParams counterpart of setMargins, with the same scaling and the same rule
     * that a zero argument leaves the margin unchanged.
     */
    public static void setMarginsLinear(double Top, double Left, double bottom, double right, double actualSH, double actualSW, int screenWidth, int screenHeight, View... v) {

        for (int i = 0; i < v.length; i++) {

            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) v[i].getLayoutParams();

            if (Top != 0) {
                double marginTop = (Top / actualSH) * screenHeight;
                layout.topMargin = (int) marginTop;
            }

            if (Left != 0) {

                double marginLeft = (Left / actualSW) * screenWidth;

                layout.leftMargin = (int) marginLeft;
            }

            // Setting Bottoma margins
            if (bottom != 0) {

                double marginBottom = (bottom / actualSH) * screenHeight;

                layout.bottomMargin = (int) marginBottom;
            }

            // Setting Right margins
            if (right != 0) {

                double marginRight = (right / actualSW) * screenWidth;

                layout.rightMargin = (int) marginRight;
            }

        }
    }

    /**
     * FrameLayout.LayoutParams counterpart of setHeight_Width; the scaling and circle rules are
     * the same.
     */
    public static void setHeight_WidthFrame(final double actualCtlH, final double actualCtlW, double actualSH, double actualSW, int screenWidth, int screenHeight, boolean isCircle, View... v) {

        for (int i = 0; i < v.length; i++) {

            FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) v[i].getLayoutParams();
            double targetCtlH = 0;
            double targetCtlW = 0;

            targetCtlH = (actualCtlH / actualSH) * screenHeight;
            if (actualCtlW != 0) {
                targetCtlW = (actualCtlW / actualSW) * screenWidth;
            }

            // for circle
            // allways height and width remains same.
            if (isCircle) {
                double maxSize = 0;
                if (targetCtlH > targetCtlW) {
                    maxSize = targetCtlH;
                } else {
                    maxSize = targetCtlW;
                }

                targetCtlH = maxSize;
                targetCtlW = maxSize;
            }

            layout.height = (int) targetCtlH;

            if (actualCtlW != 0) {
                layout.width = (int) targetCtlW;
            }

        }

    }

    /**
     * Shows the dialog at once and returns it; nothing here dismisses it, so the caller must keep
     * the reference and close it.
     */
    public static ProgressDialog showProgressdialog(Context context, String msg) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(msg);
        pd.show();
        return pd;
    }

    /**
     * Writes to the private preferences file named by the MY_PREFRENCE string resource; commit()
     * writes synchronously on the calling thread, and its success flag is ignored.
     */
    public static void updateSharedPref(Context context, String key, String value) {
        SharedPreferences MyPref = context.getSharedPreferences(context.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        MyPref.edit();
        MyPref.edit().putString(key, value).commit();
    }

    /**
     * Reads from the same file as updateSharedPref and returns an empty string when the key is
     * absent, so a missing key looks the same as a stored empty value.
     */
    public static String getPrefString(Context context, String key) {
        SharedPreferences MyPref = context.getSharedPreferences(context.getResources().getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE);
        return MyPref.getString(key, "");
    }

    /**
     * Only getSdcardPath assigns this field, and it only ever sets it to true, so once a card is
     * found the flag stays true for the rest of the process. The field is package-visible because
     * SdCardUtils reads it directly.
     */
    static boolean isExternalCardPresnet = false;

    /**
     * Looks for a removable card in this order: entries of the relative folders mnt and storage
     * that match a known card folder name, then mnt/extSdCard on Samsung builds or storage/sdcard1
     * on Motorola builds when the folder is readable and writable, and last the primary external
     * storage or the app's files folder. Every card route sets isExternalCardPresnet; the two
     * fallbacks return a path without touching it.
     */
    public static String getSdcardPath(Context context) {
        String path;

        String device = android.os.Build.DEVICE;
        String device2 = android.os.Build.MANUFACTURER;
        System.out.println("DEVICE=" + device + " MANUFACTURER=" + device2);

        String externalStorage = Environment.getExternalStorageState();

        // Folder names treated as a removable card; a listed entry must equal one of them exactly.
        String externalCard[] = { "extSdCard", "ext_card", "externalCard", "sdcard1", "sdcard2" };
        File mntFolder = new File("mnt");

        if (mntFolder.exists() && mntFolder.isDirectory()) {
            path = mntFolder.getPath();
            Log.d("PATH", path);

            String mounted[] = mntFolder.list();
            // Each entry name is wrapped in a File on its own and its path compared with the
            // candidates, so a match returns a path such as mnt/extSdCard.
            for (String string : mounted) {
                File mountDrive = new File(string);
                if (mountDrive.isDirectory()) {
                    for (String string2 : externalCard) {
                        if (string2.equals(mountDrive.getPath())) {
                            Log.d("TestPATH", path + "/" + string2);
                            isExternalCardPresnet = true;
                            return path + "/" + string2;
                        }
                        else {
                            Log.d("TestPATH", "TEST PATH NOT FOUND");
                        }
                    }
                }
            }
        }

        // for storage folder
        File storageFolder = new File("storage");
        if (storageFolder.exists() && storageFolder.isDirectory()) {
            path = storageFolder.getPath();
            Log.d("PATH", path);

            String mounted[] = storageFolder.list();
            for (String string : mounted) {
                File mountDrive = new File(string);
                if (mountDrive.isDirectory()) {
                    for (String string2 : externalCard) {
                        if (string2.equals(mountDrive.getPath())) {
                            Log.d("TestPATH", path + "/" + string2);
                            isExternalCardPresnet = true;
                            return path + "/" + string2;
                        }
                        else {
                            Log.d("TestPATH", "TEST PATH NOT FOUND");
                        }
                    }
                }
            }
        }

        // String.contains is case-sensitive, so only a lower-case samsung in DEVICE or
        // MANUFACTURER matches.
        if (android.os.Build.DEVICE.contains("samsung") || android.os.Build.MANUFACTURER.contains("samsung")) {
            System.out.println("YES DEVICE IS SAMSUNG");
            File extSdCard = new File("mnt/extSdCard");
            if (extSdCard.isDirectory()) {
                if (extSdCard.canWrite() && extSdCard.canRead()) {
                    isExternalCardPresnet = true;
                    Log.d("TestPATH", "mnt/extSdCard");
                    return "mnt/extSdCard";
                }
            }

        }

        // Moto sd card issue
        if (android.os.Build.DEVICE.contains("motorola") || android.os.Build.MANUFACTURER.contains("motorola")) {
            System.out.println("YES DEVICE IS Motorola");
            File extSdCard = new File("storage/sdcard1");
            if (extSdCard.isDirectory()) {
                if (extSdCard.canWrite() && extSdCard.canRead()) {
                    isExternalCardPresnet = true;
                    Log.d("TestPATH", "storage/sdcard1");
                    return "storage/sdcard1";
                }
            }

        }

        // Fallback when no card was found: the primary external storage directory when its state
        // is MEDIA_MOUNTED, otherwise the app's private files directory.
        if (externalStorage.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();

        }
        else {
            path = context.getFilesDir().getAbsolutePath();
        }

        return path;
    }

    /**
     * Runs the whole getSdcardPath probe only for its side effect on isExternalCardPresnet; the
     * returned path is only logged.
     */
    public static boolean getIsExternalCardAvailble(Context context) {

        String sdcardPath = getSdcardPath(context);
        Log.d("PATH", sdcardPath);
        return isExternalCardPresnet;
    }

    /**
     * storeNewsList keeps the reference it is given and does not copy the list, so later changes
     * made by the caller show here too; the field is null until a list is stored.
     */
    private static ArrayList<News> NEWSLIST = null;

    public static void storeNewsList(ArrayList<News> newsList) {
        NEWSLIST = newsList;
    }

    public static ArrayList<News> getNewsList() {
        return NEWSLIST;
    }

}
