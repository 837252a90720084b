/*
 * Stores package records in the local SQLite file packagesList.db, using two tables. tPackages
 * holds one row per package, with its id, name, section name, parent id and an image column, and
 * is searched by those columns. downloadedPackages is a plain list of package ids. The constructor
 * opens a writable connection that every method shares. After close(), open() must be called
 * before any query. Methods that return a Cursor leave closing it to the caller. The String
 * lookups close their cursor and return the last matching row, or "" when no row matches.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class PackageDbHelper {
    private SQLiteDatabase database;
    /**
     * Creates the schema when the database file is first opened, and is reused by open() to get a
     * fresh writable handle.
     */
    CategoryPackage openHelper;
    private static final String TABLE_NAME = "tPackages";
    private static final String TABLE_DOWNLOADED_PACKAGES = "downloadedPackages";
    public static final String CATEGORY_COLUMN_NAME = "package_name";
    public static final String SECTION_COLUMN_NAME = "section_package_name";
    public static final String CATEGORY_COLUMN_ID = "packages_id";
    public static final String SECTION_parent_ID = "parent_id";
    public static final String CATEGORY_COLUMN_IMAGE = "package_image";
    private static final String DATABASE_NAME = "packagesList.db";
    private static final String KEY_PACKAGE_ID = "package_id";
    /**
     * The table has no key or unique constraint, so the same id can be stored more than once.
     */
    private static String CREATE_TABLE_COMPLETE_DOWNLOADED_PACKAGES = "create table if not exists "
            + TABLE_DOWNLOADED_PACKAGES + "(" + KEY_PACKAGE_ID + " TEXT)";
    /**
     * A device holding an older version goes through CategoryPackage.onUpgrade the first time
     * getWritableDatabase runs.
     */
    private static final int DATABASE_VERSION = 4;

    public PackageDbHelper(Context context) {
        openHelper = new CategoryPackage(context);
        // Opens or creates the database straight away, so building this object does disk work and
        // may run onCreate or onUpgrade.
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * packages_id is an INTEGER PRIMARY KEY, so a second record with the same id breaks the
     * constraint, and insert then returns -1 instead of throwing; that result is not checked here.
     */
    public void savePackageRecord(String packageName, String id, String url, String section_code, String parent_id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(CATEGORY_COLUMN_ID, id);
        contentValues.put(CATEGORY_COLUMN_NAME, packageName);
        contentValues.put(CATEGORY_COLUMN_IMAGE, url);
        contentValues.put(SECTION_COLUMN_NAME, section_code);
        contentValues.put(SECTION_parent_ID, parent_id);
        database.insert(TABLE_NAME, null, contentValues);
    }


    /**
     * Adds one row every call, so inserting the same id twice leaves two rows and
     * getDownloadePackagesList returns it twice.
     */
    public void insertDownloadedPackageId(String packageID) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_PACKAGE_ID, packageID);
        database.insert(TABLE_DOWNLOADED_PACKAGES, null, contentValues);
    }

    /**
     * Returns the ids in cursor order, duplicates included, and an empty list when the table is
     * empty.
     */
    public ArrayList<String> getDownloadePackagesList() {
        ArrayList<String> packageIdList = new ArrayList<String>();

        String query = "SELECT * FROM " + TABLE_DOWNLOADED_PACKAGES;

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null) {
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                packageIdList.add(cursor.getString(0));

                cursor.moveToNext();
            }
            cursor.close();

        }
        return packageIdList;
    }

    public Cursor getTestRecordList(String sync) {
        Cursor cursor = database.rawQuery(
                "select * from " + TABLE_NAME + " WHERE isSynced = ?", new String[]{sync});
        return cursor;
    }

    /**
     * Walks all matches and keeps overwriting imgUrl, so with two rows named "Maths" it returns
     * the image of the later one, and "" with none.
     */
    public String getPackageImage(String packageName) {
        Cursor cursor = database.rawQuery("SELECT  " + CATEGORY_COLUMN_IMAGE + " from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_NAME + " = ?", new String[]{packageName});

        String imgUrl = "";
        if (cursor != null) {

            cursor.moveToFirst();

            // Like the other String lookups, this loop stops at isAfterLast, so it never reads
            // past the last row.
            while (!cursor.isAfterLast()) {
                imgUrl = cursor.getString(0);
                cursor.moveToNext();
            }
            cursor.close();

        }
        return imgUrl;
    }


    /**
     * The argument is matched against the package_image column, not package_name, and every
     * matching packages_id is collected in cursor order.
     */
    public ArrayList<String> getPackageId(String packageName) {
        Cursor cursor = database.rawQuery("SELECT  " + CATEGORY_COLUMN_ID + " from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_IMAGE + " = ?", new String[]{packageName});


        ArrayList<String> mpackagesID = null;
        mpackagesID = new ArrayList<String>();

        String mCatAllID = "";
        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                mCatAllID = cursor.getString(0);
                mpackagesID.add(mCatAllID);
                cursor.moveToNext();
            }
            cursor.close();

        }
        return mpackagesID;
    }


    /**
     * Matches package_name against packageName and package_image against packageID, and returns
     * the last packages_id found, or "".
     */
    public String getPackageIdvalue(String packageName, String packageID) {
        String query_get_pack_id = "SELECT " + CATEGORY_COLUMN_ID + " from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_NAME + " = ? AND " + CATEGORY_COLUMN_IMAGE + " = ?";

        Log.v("query ----> ", query_get_pack_id);


        Cursor cursor = database.rawQuery(query_get_pack_id, new String[]{packageName, packageID});

        String packageID_value = "";
        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                packageID_value = cursor.getString(0);
                cursor.moveToNext();
            }
            cursor.close();

        }
        return packageID_value;
    }


    /**
     * The argument is compared with packages_id; since that column is the primary key, at most one
     * parent_id comes back, else "".
     */
    public String getParent_id(String packageName) {
        String query = "SELECT " + SECTION_parent_ID + " from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_ID + " = ?";

        Log.v("query getParent_id ", "query--- " + query);

        Cursor cursor = database.rawQuery(query, new String[]{packageName});

        String imgUrl = "";
        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                imgUrl = cursor.getString(cursor.getColumnIndex(SECTION_parent_ID));
                cursor.moveToNext();
            }
            cursor.close();

        }
        Log.v("query getParent_id ", "getParent_id--- " + imgUrl);
        return imgUrl;
    }

    /**
     * Uses the same filter as getPackageIdvalue but returns section_package_name, logging each
     * value it reads.
     */
    public String getPackageName(String packageName, String sc) {
        String query = "SELECT " + SECTION_COLUMN_NAME + " from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_NAME + " = ? AND " + CATEGORY_COLUMN_IMAGE + " = ?";

        Log.v("getPackageName", "query " + query);

        Cursor cursor = database.rawQuery(query, new String[]{packageName, sc});


        String imgUrl = "";
        if (cursor != null) {

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                imgUrl = cursor.getString(cursor.getColumnIndex(SECTION_COLUMN_NAME));
                Log.v("getPackageName", "getPackageName id " + imgUrl);
                cursor.moveToNext();
            }
            cursor.close();

        }
        return imgUrl;

    }


    /**
     * Every column of the rows whose package_image equals s; the caller must close the cursor.
     */
    public Cursor getPackageslist(String s) {
        String query = "select * from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_IMAGE + " = ?";

        Log.v("getPackageslist", " query " + query);

        return database.rawQuery(query, new String[]{s});

    }

    public Cursor getPackageslist() {
        String query = "select * from " + TABLE_NAME;

        Log.v("getPackageslist", " query " + query);

        return database.rawQuery(query, null);

    }


    /**
     * One row per distinct section_package_name among the rows with package_image equal to s.
     */
    public Cursor getPackageslist1(String s) {


        return database.rawQuery("SELECT DISTINCT  " + SECTION_COLUMN_NAME + "  from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_IMAGE + " = ?", new String[]{s});
    }


    /**
     * DISTINCT over all columns changes nothing here, because packages_id is a primary key and
     * already makes every row unique.
     */
    public Cursor getPackageslist3(String s) {


        return database.rawQuery("SELECT DISTINCT  * " + "  from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_IMAGE + " = ?", new String[]{s});
    }


    /**
     * package_name of the rows that match both package_image = s and section_package_name = s1.
     */
    public Cursor getPackageslist2(String s, String s1) {


        return database.rawQuery("SELECT  " + CATEGORY_COLUMN_NAME + "  from " + TABLE_NAME + " WHERE "
                + CATEGORY_COLUMN_IMAGE + " = ? AND " + SECTION_COLUMN_NAME + " = ? ", new String[]{s, s1});

    }

    /**
     * Needed after close(), since every query method uses the database field without checking
     * whether it is open.
     */
    public void open() throws SQLException {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * Closes the shared connection; any later query fails until open() is called again.
     */
    public void close() {
        database.close();
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    private class CategoryPackage extends SQLiteOpenHelper {

        public CategoryPackage(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // "if not exists" lets onUpgrade run this again on a database that already exists
            // without failing, and an existing tPackages is left with the columns it already has.
            String sql = "create table if not exists " + TABLE_NAME + "(" + CATEGORY_COLUMN_ID + " INTEGER PRIMARY KEY, "
                    + CATEGORY_COLUMN_NAME + " TEXT, "
                    + SECTION_COLUMN_NAME + " TEXT, "
                    + SECTION_parent_ID + " TEXT, "
                    + CATEGORY_COLUMN_IMAGE + " TEXT)";
            db.execSQL(sql); //Execute the query
            db.execSQL(CREATE_TABLE_COMPLETE_DOWNLOADED_PACKAGES);
            Log.v("onCreate", "package db helper onCreate");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            Log.v("onUpgrade", "package db helper onUpgrade");

            // Both checks can hold: going from 2 to 4 runs onCreate twice, which does nothing
            // harmful because both CREATE statements use "if not exists".
            if (oldVersion < 3) {
                onCreate(db);
            }
            if (oldVersion < 4) {
                onCreate(db);
            }

        }

    }
}
