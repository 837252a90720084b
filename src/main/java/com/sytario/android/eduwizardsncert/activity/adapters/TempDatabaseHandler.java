/*
 * Keeps temporary test data in a local TempDB.db with three tables, all created on the first open:
 * payment and status per test, test id per view id, and instruction text per test. insert,
 * getTestPayment and clearData fetch a writable connection themselves. The view id and instruction
 * methods use the database field, which only open sets, so open must be called before any of them.
 */
package com.sytario.android.eduwizardsncert.activity.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TempDatabaseHandler extends SQLiteOpenHelper {

    public static final String MYTESTTABLE = "mytesttbl";
    public static final String TESTIDTABLE = "testidtbl";
    public static final String INSTRUCTIONTABLE = "instructionTable";
    private static final String QUERY1 = "CREATE TABLE mytesttbl(_id INTEGER PRIMARY KEY AUTOINCREMENT,test_id TEXT,payment TEXT,status TEXT);";
    private static final String QUERY2 = "CREATE TABLE testidtbl(_id INTEGER PRIMARY KEY AUTOINCREMENT,test_id TEXT,viewId TEXT);";
    private static final String QUERY3 = "CREATE TABLE instructionTable(_id INTEGER PRIMARY KEY AUTOINCREMENT,test_id TEXT,instruction_Data TEXT);";
    /**
     * Shared connection for the view id and instruction methods; it is null until open is called.
     */
    SQLiteDatabase database;
    public TempDatabaseHandler(Context context) {

        super(context, "TempDB.db", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(QUERY1);
        db.execSQL(QUERY2);
        db.execSQL(QUERY3);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public SQLiteDatabase open(){

        database = this.getWritableDatabase();
        return database;
    }

    public long insert(String test_id, String test_payment,String status) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("test_id", test_id);
        contentValues.put("payment", test_payment);
        contentValues.put("status", status);
        long insertID = this.getWritableDatabase().insert("mytesttbl", null, contentValues);
        return insertID;
    }
    public String getTestPayment(String testid) {
        Cursor c = this.getWritableDatabase().query(MYTESTTABLE, null, "test_id=?", new String[] { testid }, null, null, null);
        // Reads the first matching row; with no match the cursor has no current row and getString
        // throws.
        c.moveToFirst();
        String payment = c.getString(c.getColumnIndex("payment"));
        c.close();
        return payment;
    }

    public int clearData(){

        // Empties the payment table and the view id table but leaves instructionTable untouched;
        // returns both deleted counts summed, for example 3 + 2 = 5.
        int data1=this.getWritableDatabase().delete(MYTESTTABLE, null, null);
        if(data1>0){
            System.out.println("MyTestIDTable Row Deleted:"+data1);
        }
        int data2=this.getWritableDatabase().delete(TESTIDTABLE, null, null);

        if(data2>0){
            System.out.println("TESTIDTABLE Row Deleted:"+data2);
        }

        return (data1 + data2);
    }

    public long insertIntoTestIDTable(String test_id,int viewid) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("test_id", test_id);
        contentValues.put("viewId", viewid);
        long id = database.insert("testidtbl", null, contentValues);
        return id;
    }
    public String getTestIdByViewID(int viewid){

        // viewId was stored into a TEXT column and is matched here as a string, for example 7 as
        // "7", so the stored and queried values compare equal.
        Cursor c = database.query(TESTIDTABLE, null, "viewId=?", new String[]{viewid + ""}, null, null, null);
        c.moveToFirst();
        String test_id=c.getString(c.getColumnIndex("test_id"));
        c.close();
        return test_id;
    }
    public long insertInstruction(String testID, String InsData) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("test_id", testID);
        contentValues.put("instruction_Data", InsData);
        long id = database.insert(INSTRUCTIONTABLE, null, contentValues);
        return id;
    }
    public boolean isTestInstructionExists(String testID){

        // Distinct query over all columns; true when at least one instruction row exists for
        // testID.
        Cursor c=database.query(true,INSTRUCTIONTABLE,null,"test_id=?",new String[]{testID},null,null,null,null);
        int size=c.getCount();
        if(size>0){
            return true;
        }else {
            return false;
        }
    }

    public String getInstructionData(String testID) {
        Cursor c=database.query(true,INSTRUCTIONTABLE,null,"test_id=?",new String[]{testID},null,null,null,null);
        // Returns the empty string when no row matches, otherwise the first row's
        // instruction_Data.
        String data="";
        int size=c.getCount();
        if(size>0){
            c.moveToFirst();
            data=c.getString(c.getColumnIndex("instruction_Data"));
        }
        return data;
    }
}
