/*
 * Keeps a second, simpler package list in its own file, packagesListSD.db, with only id, name and
 * image columns. A writable connection is opened in the constructor and shared by every method,
 * and open() restores it after close(). A schema version change wipes the stored packages, because
 * onUpgrade drops the table and builds it again.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PackageDbHelperSD {
	private SQLiteDatabase database;
	private static final String TABLE_NAME = "tPackages";
	public static final String CATEGORY_COLUMN_NAME = "package_name";
	public static final String CATEGORY_COLUMN_ID = "packages_id";
	public static final String CATEGORY_COLUMN_IMAGE = "package_image";
	private static final String DATABASE_NAME = "packagesListSD.db";
	private static final int DATABASE_VERSION = 3;
	public static String sdcardPath ="";
	public static final String DATABASE_FILE_PATH  ="sdcard";
	/**
	 * Opening here runs onCreate for a new file, or onUpgrade if the stored version is below 3.
	 */
	public PackageDbHelperSD(Context context) {
		openHelper = new CategoryPackage(context);
		this.database = openHelper.getWritableDatabase();
	}

	/**
	 * The id goes into an INTEGER PRIMARY KEY, so a repeated id makes insert return -1, which is
	 * not checked.
	 */
	public void savePackageRecord(String packageName, String id, String url) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(CATEGORY_COLUMN_ID, id);
		contentValues.put(CATEGORY_COLUMN_NAME, packageName);
		contentValues.put(CATEGORY_COLUMN_IMAGE, url);
		database.insert(TABLE_NAME, null, contentValues);
	}

	public Cursor getTestRecordList(String sync) {
		Cursor cursor = database.rawQuery(
				"select * from " + TABLE_NAME + " WHERE isSynced = ?",
				new String[]{sync});
		return cursor;
	}
	   
		/**
		 * Returns the image of the last row whose package_name matches, or "" when none does; the
		 * cursor is closed before returning.
		 */
		public String getPackageImage(String packageName)
		{
			Cursor cursor = database.rawQuery("SELECT  "+CATEGORY_COLUMN_IMAGE+" from " + TABLE_NAME +" WHERE "
					+ CATEGORY_COLUMN_NAME + " = ?", new String[]{packageName});
			
			String imgUrl = "";
			if(cursor!= null)
			 {
			
	            	 cursor.moveToFirst();

			            while (!cursor.isAfterLast()) 
			            {
			            	imgUrl = cursor.getString(0);
			                cursor.moveToNext();
			            }
			            cursor.close();
			        }
			
			return imgUrl;
		}
		  public Cursor getPackageslist(){
			   return database.rawQuery("select * from " + TABLE_NAME,null);
			   
		   }
	/**
	 * Finds rows by the primary key, so the cursor holds at most one row; the caller closes it.
	 */
	public Cursor getTest(String testId) {
		return database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "
				+ CATEGORY_COLUMN_ID + " = ?", new String[]{testId});
	}

	public void open() throws SQLException 
	{
		this.database = openHelper.getWritableDatabase();
	}

	public void close() 
	{
		database.close();
	}
	CategoryPackage openHelper;
	private class CategoryPackage extends SQLiteOpenHelper {
		public CategoryPackage(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// No "if not exists" is needed, because onCreate runs only for a new file and
			// onUpgrade drops the table first.
			String sql = "CREATE TABLE " + TABLE_NAME
					+ "( " + CATEGORY_COLUMN_ID + " INTEGER PRIMARY KEY, " + CATEGORY_COLUMN_NAME + " TEXT, "+ CATEGORY_COLUMN_IMAGE + " TEXT)";
			db.execSQL(sql); // Execute the query
		}
	    /**
	     * Any version change from an older schema deletes every stored package record; nothing is
	     * migrated.
	     */
	    @Override
		  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drop the old table and create a new one.
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			
			// Create a new one.
			onCreate(db);
		}

	}
}
