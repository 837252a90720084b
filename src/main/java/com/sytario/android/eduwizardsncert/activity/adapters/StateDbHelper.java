/*
 * Provides read access to a prebuilt state and city SQLite database shipped in the app's assets.
 * The constructor checks whether the file is already in the app's databases folder. If it is
 * missing, the constructor copies the asset there byte for byte; if it is present, it opens it
 * into myDataBase. The list queries then read state_table through the helper's own readable
 * connection. Each list starts with one placeholder entry, so index 0 never holds a real row.
 * close shuts both the myDataBase handle and the helper's connection.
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

public class StateDbHelper extends SQLiteOpenHelper {
    private static final String CITY_ID ="city_id";
    private static final String CITY_NAME ="city_name";
    private static final String STATE_ID ="state_id";
    private static final String STATE_NAME ="state_name";
    /**
     * Folder of the database file, ending in a slash, so DB_PATH + DB_NAME is the full file path
     * used by every existence check, copy, open and delete here.
     */
    private String DB_PATH;

    private static String DB_NAME = "state_city.sqlite";

    /**
     * Set only by opendatabase, so it stays null when the constructor had to copy the file
     * instead; the list queries do not read it and open their own connection.
     */
    public SQLiteDatabase myDataBase;

    private Context mycontext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public StateDbHelper(Context context) throws IOException {
        super(context, DB_NAME, null, 1);
        this.mycontext=context;
        // The app's own databases folder, wherever the system keeps it for this user.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        // If the file already exists it is opened directly. If it is missing it is copied from
        // assets but not opened here, and later queries open it through getReadableDatabase.
        boolean dbexist = checkdatabase();
        if (dbexist) {
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
        }
    }

    public void createdatabase() throws IOException {
        boolean dbexist = checkdatabase();
        if(!dbexist) {
            // Creates the databases folder and an empty database file (onCreate adds no tables),
            // so the copy below has a directory to write into. Its handle is closed before the
            // copy overwrites that file.
            this.getReadableDatabase();
            this.close();
            try {
                this.copydatabase();
            } catch (IOException e) {
                // A failed copy is rethrown as an unchecked Error, so a caller catching
                // IOException from the constructor does not catch it.
                throw new Error("Error copying database");
            }
        }
    }

    // Check database already exist or not

    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            // Only the file's presence is checked, not its contents, so a file left partly written
            // by an earlier copy still counts as existing.
            checkdb = dbfile.exists();
        } catch(SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    // Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.

    private void copydatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myinput = mycontext.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outfilename = DB_PATH + DB_NAME;
        //Open the empty db as the output stream
        OutputStream myoutput = new FileOutputStream(outfilename);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; a 2500-byte asset is
        // written as chunks of 1024, 1024 and 452 bytes.
        while ((length = myinput.read(buffer))>0) {
            myoutput.write(buffer, 0, length);
        }

        //Close the streams
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }

    public void opendatabase() throws SQLException {
        //Open the database
        String mypath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(mypath , null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // myDataBase is null when the constructor copied instead of opening, hence the check;
        // super.close then closes the helper's own connection used by the queries.
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            // Only removes the file; it is copied back from assets when the next helper is
            // constructed or createdatabase is called.
            db_delete();
        }
    }

    public void db_delete()
    {
        File file = new File(DB_PATH + DB_NAME);
        if(file.exists())
        {
            file.delete();
            System.out.println("delete database file.");

        }
    }

    public Boolean checkCityTableSize(){
        Boolean ifEmpty = false;
        // Every row is fetched just to be counted; the result is true only when state_table has
        // zero rows.
        String selectQuery = "SELECT * FROM " + "state_table";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        if(count == 0){
            ifEmpty =true;
        }
        return ifEmpty;
    }

    public ArrayList<String> getStateIdList()
    {
        ArrayList<String> cityID = new ArrayList<>();
        // Empty placeholder at index 0 lines up with the State label of getStateNameList; with two
        // distinct states in the table the list has three entries.
        cityID.add("");
        String selectQuery = "SELECT DISTINCT " +STATE_ID + " FROM state_table" ;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String ques_type = cursor.getString(cursor.getColumnIndex(STATE_ID));
                    cityID.add(ques_type);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return cityID;

    }
    public ArrayList<String> getStateNameList()
    {
        ArrayList<String> cityName = new ArrayList<>();
        // Index 0 is the label State, so even with no rows the list has one entry.
        cityName.add("State");
        String selectQuery = "SELECT DISTINCT " +STATE_NAME + " FROM state_table" ;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    String ques_type = cursor.getString(cursor.getColumnIndex(STATE_NAME));
                    cityName.add(ques_type);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return cityName;

    }
    public ArrayList<String> getCityListByState(String state_id)
    {
        ArrayList<String> cityName = new ArrayList<>();
        // Index 0 is the label City and matching city names follow in query order. String.valueOf
        // on a null id gives the text null, which is then bound as the parameter.
        cityName.add("City");
        String selectQuery = "SELECT " +CITY_NAME + " FROM state_table WHERE "+ STATE_ID +" =?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(state_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    String ques_type = cursor.getString(cursor.getColumnIndex(CITY_NAME));
                    cityName.add(ques_type);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return cityName;

    }
    public ArrayList<String> getCityIdListByState(String state_id)
    {
        ArrayList<String> cityID = new ArrayList<>();
        // Same filter as getCityListByState with an empty placeholder first, so the id at index i
        // belongs to the name at index i as long as both queries return rows in the same order.
        cityID.add("");
        String selectQuery = "SELECT "+ CITY_ID+" FROM state_table WHERE "+ STATE_ID +" =?" ;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(state_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    String ques_type = cursor.getString(cursor.getColumnIndex(CITY_ID));
                    cityID.add(ques_type);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return cityID;

    }
}
