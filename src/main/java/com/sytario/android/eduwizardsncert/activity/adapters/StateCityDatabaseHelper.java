/*
 * Gives state and city lookups from a ready-made SQLite file, state_city.sqlite, shipped in the
 * app's assets. createDatabase must run before any query: if no file exists at the database path,
 * it copies the asset there byte for byte. Each query then opens through getReadableDatabase and
 * reads state_table. The name and id lists begin with a placeholder entry ("State", "City" or "")
 * that sits before any rows.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StateCityDatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE_PATH = "/data/data/com.sytario.android.eduwizardsncert/databases/";

	public static final int DATABASE_VERSION = 1;

	private static final String DATABASE_NAME = "state_city.sqlite";
	private static final String STATE_NAME = "state_name";
	private static final String STATE_ID = "state_id";
	private static final String CITY_NAME = "city_name";
	private static final String CITY_ID = "city_id";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	public StateCityDatabaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		this.myContext = context;

	}
	
	/**
	 * Safe to call on every start: the copy happens only when the file is missing, so an existing
	 * database is kept.
	 */
	public void createDatabase() throws IOException{

		boolean dbExist = checkDataBase();
				if(dbExist){
		Log.v("DB Exists", "db exists");

		}
				
				boolean dbExist1 = checkDataBase();
				
				// A second check just before copying; the result matches the first one unless the
				// file appeared in between.
				if(!dbExist1){

					// Creates the empty database file, which is then overwritten by the asset copy.
					this.getReadableDatabase();

		        	// The helper's connection is closed before the copy so the empty file made
		        	// just before is not held open while the asset bytes are written over it.
		        	try {

		    			this.close();

		    			copyDataBase();

		    		} catch (IOException e) {

		        		// An IOException during the copy becomes an Error, which ordinary catch
		        		// (Exception) blocks do not catch.
		        		throw new Error("Error copying database");

		        	}
		        }
	}

	/**
	 * Only checks that a file exists at the path, not that it is a valid or complete database.
	 */
	private boolean checkDataBase() {

		try{

			String myPath = myContext.getDatabasePath(DATABASE_NAME).getPath();


    		File dbfile = new File(myPath);

    		if(dbfile.exists())
    			return true;


		}catch(SQLiteException e){

    		;
    	}

    	return false;

	}

	/**
	 * Overwrites the file at the database path with the asset's bytes; if the write fails partway,
	 * a truncated file is left, which checkDataBase still counts as present.
	 */
	private void copyDataBase() throws IOException{
		String outFileName = myContext.getDatabasePath(DATABASE_NAME).getPath();

    	//Open your local db as the input stream

    	OutputStream myOutput = new FileOutputStream(outFileName);

    	InputStream myInput = myContext.getAssets().open("state_city.sqlite");


    	// transfer bytes from the inputfile to the outputfile

    	byte[] buffer = new byte[1024];

    	int length;

    	// read returns -1 at end of stream, which ends the loop; the buffer moves at most 1024
    	// bytes per pass.
    	while ((length = myInput.read(buffer))>0){

    		myOutput.write(buffer, 0, length);

    	}
    	
    	//Close the streams

    	myInput.close();

    	myOutput.flush();

    	myOutput.close();

	}

	/**
	 * Removes the database file, so the next createDatabase finds it missing and copies the asset
	 * again.
	 */
	public void db_delete() {
		
		File file = new File(myContext.getDatabasePath(DATABASE_NAME).getPath());
		if(file.exists()) {
			file.delete();
			System.out.println("delete database file.");
		}
		
	}

	/**
	 * Opens a separate read-write handle kept in myDataBase; the query methods do not use it, they
	 * use getReadableDatabase.
	 */
	public void openDatabase() throws SQLException{

		//Open the database
	     myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Closes both the separately opened handle and the helper's own connection.
	 */
	public synchronized void closeDataBase()throws SQLException{

		if(myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override

	public void onCreate(SQLiteDatabase db) {




	}

	@Override

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Deletes the file when the stored version is older, so a fresh copy happens on the next
		// createDatabase call.
		if (newVersion > oldVersion) {

			Log.v("Database Upgrade", "Database version higher than old.");

			db_delete();

		}

	}
	
	/**
	 * Returns true only when state_table has no rows, for example a freshly made empty file that
	 * has not been overwritten by the asset.
	 */
	public Boolean checkCityTableSize(){
		String query = "SELECT * FROM state_table";
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
         
        int no_test = cursor.getCount(); 
        cursor.close();
  
       if(no_test==0)
       {
    	   return true;
       }
       else
       {
       return false;
       }
		
	}
	public ArrayList<String> getStateIdList(){
    	ArrayList<String> cityID = new ArrayList<String> ();
    	// The leading "" means the list is one longer than the rows: three distinct states give a
    	// size of 4, with ids starting at index 1.
    	cityID.add("");
    	String query = "SELECT DISTINCT state_id FROM state_table";
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
    	
            try{
            	// The try/finally closes the cursor even if a row read throws, such as when the
            	// state_id column is missing.
            	if(cursor.moveToFirst()){
                    do{
                          String ques_type = cursor.getString(cursor.getColumnIndex(STATE_ID));
                          
                         
                          cityID.add(ques_type);                            
                        
                          
                     }while(cursor.moveToNext());
                   }
            	}
                   finally{
                    cursor.close();     
                                
            } 
            return cityID;
    }
    public ArrayList<String> getStateNameList(){
    	ArrayList<String> cityName = new ArrayList<String> ();
    	cityName.add("State");
    	String query = "SELECT DISTINCT state_name FROM state_table";
		SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
    	
            try{
            	if(cursor.moveToFirst()){
                    do{
                          String ques_type = cursor.getString(cursor.getColumnIndex(STATE_NAME));
                          
                          cityName.add(ques_type);                            
                          
                     }while(cursor.moveToNext());
                   }
            	}
                   finally{
                    cursor.close();     
                                
            } 
            return cityName;
    }
    public ArrayList<String> getCityListByState(String state_id){
    	ArrayList<String> cityName = new ArrayList<String> ();
    	// The "City" prompt sits at index 0, so an unknown state_id returns just ["City"].
    	cityName.add("City");
    	String query = "SELECT city_name FROM state_table WHERE state_id = ?";
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(query, new String[]{state_id});
    	try{
    		if(cursor.moveToFirst()){
                do{
                     
                      String ques_type = cursor.getString(cursor.getColumnIndex(CITY_NAME));
                      
                      cityName.add(ques_type);                            
                    
                      
                 }while(cursor.moveToNext());
               }
        	}
               finally{
                cursor.close();     
                            
        } 
        return cityName;
    	
    	
    }
    
    
    /**
     * Runs the same filter as getCityListByState, but pads with "" and returns city_id values
     * instead of names.
     */
    public ArrayList<String> getCityIdListByState(String state_id){
    	ArrayList<String> cityID = new ArrayList<String> ();
    	cityID.add("");
    	String query = "SELECT city_id FROM state_table WHERE state_id = ?";
    	SQLiteDatabase db = this.getReadableDatabase();
    	Cursor cursor = db.rawQuery(query, new String[]{state_id});
    	try{
    		if(cursor.moveToFirst()){
                do{
                     
                      String ques_type = cursor.getString(cursor.getColumnIndex(CITY_ID));
                      
                      cityID.add(ques_type);                            
                    
                      
                 }while(cursor.moveToNext());
               }
        	}
               finally{
                cursor.close();     
                            
        } 
        return cityID;
    	
    	
    }   
}
