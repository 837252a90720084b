/*
 * Loads every bookmarked question from DatabaseHandler's bookmark cursor into memory and serves it
 * to the bookmark list page by page. Each call to getInstance stores the context and then builds a
 * fresh instance whose constructor reads the whole cursor. That fills a list of QuestionDetailPOJO
 * and, at the same indexes, a static list of question ids. getData(offset, pageLength) copies one
 * page, while getSize, getData() and getDataPOJO expose the totals and the live lists the fragment
 * edits on delete.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionDetailPOJO;

import java.util.ArrayList;
import java.util.List;

public class Datasource {
	/*** Name of the column in the database */
	static final String QUES_ID = "question_id";
	private static final String KEY_QUES_TYPE = "ques_type";
	private static final String KEY_QUES_NAME = "ques_name";
	private static final String KEY_SUBJECT_NAME = "subject_name";
	private static final String KEY_QUESTION_NUMBER = "question_number";
	private static final String KEY_OPT_1 = "opt_1";
	private static final String KEY_OPT_2 = "opt_2";
	private static final String KEY_OPT_3 = "opt_3";
	private static final String KEY_OPT_4 = "OPt_4";
	private static final String KEY_OPT_1_TYPE = "opt_1_type";
	private static final String KEY_OPT_2_TYPE = "opt_2_type";
	private static final String KEY_OPT_3_TYPE = "opt_3_type";
	private static final String KEY_OPT_4_TYPE = "opt_4_type";
	private static final String KEY_ANSWER_EXPLAINATION = "answer_explaination";

	private static final String KEY_ANSWER_EXPLAINATION_IMG_HEIGHT = "ans_exp_img_height";
	private static final String KEY_ANSWER_EXPLAINATION_IMG_WIDTH = "ans_exp_img_width";
	private static final String KEY_ANSWER_EXPLAINATION_TYPE = "ans_exp_type";
	private static final String KEY_QUES_IMG_HEIGTH = "ques_img_height";
	private static final String KEY_QUES_IMG_WIDTH = "ques_img_width";

	private static final String KEY_RIGHT_OPTION_NO = "right_opt";
	private static final String KEY_BOOKMARK_DATE = "bookmark_date";
	private static final String KEY_BOOKMARK_ID = "bookmark_id";
	private static final String KEY_TEST_ID = "test_id";

	/**
	 * Holds every bookmark in cursor order. getDataPOJO hands out this same list, so removals made
	 * by callers change getSize and later pages.
	 */
	private List<QuestionDetailPOJO> data = null;
	
	Cursor c;
	/**
	 * Parallel to data: the id at index i belongs to the item at index i. The constructor replaces
	 * it with a new empty list.
	 */
	static List<String> listQuesId;
	
	DatabaseHandler db;
	private static Datasource datasource   = null;
	static Context mContext;
	int widthOutsize;

	private Datasource() {		
		data = new ArrayList<QuestionDetailPOJO>();
		listQuesId=new ArrayList<String>();
		// Uses the static mContext, so getInstance must assign it before it calls this
		// constructor.
		db = new DatabaseHandler(mContext);
		db.open();
		c= db.getBookmarkList();
		fillingListBookmark(c);
		
	}
	/**
	 * There is no reuse check. Each call replaces the stored instance, so the bookmarks are reread
	 * from the database every time. The widthOutsize argument is not stored.
	 */
	public static Datasource getInstance(Context context, int widthOutsize){
       
		mContext = context;
		
			datasource=new Datasource();
		 return datasource;
    }
	
	
	private void fillingListBookmark(Cursor mCursor){
		 int rows = mCursor.getCount();
		 if (mCursor.moveToFirst()) {
			 Log.v("hello", "cursor not null");
         }        
         
         // The loop runs once per row counted by getCount, advancing with moveToNext after each
         // row. With zero rows the loop does not run, and both lists stay empty.
         for (int i = 0; i < rows; i++) {
                 QuestionDetailPOJO qdp = new QuestionDetailPOJO();
                 String ques_type = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_QUES_TYPE));
                 qdp.setQues_type(ques_type);
                 String ques_id = mCursor.getString(mCursor
                                 .getColumnIndex(QUES_ID));
                 // Adding the id here and the POJO at the end of the same pass keeps both lists at
                 // the same length.
                 listQuesId.add(ques_id);
                 qdp.setQuestionId(ques_id);
                 String ques_name = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_QUES_NAME));
                 qdp.setQues_name(ques_name);
                 String subject_name = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_SUBJECT_NAME));
                 qdp.setSubject(subject_name);
                 String question_number = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_QUESTION_NUMBER));
                 qdp.setQues_number(question_number);
                 String opt_1 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_1));
                 qdp.setOpt_1(opt_1);
                 String opt_2 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_2));
                 qdp.setOpt_2(opt_2);
                 String opt_3 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_3));
                 qdp.setOpt_3(opt_3);
                 String opt_4 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_4));
                 qdp.setOpt_4(opt_4);
                 String opt_typ_11 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_1_TYPE));
                 qdp.setOpt_11(opt_typ_11);
                 String opt_typ_22 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_2_TYPE));
                 qdp.setOpt_22(opt_typ_22);
                 String opt_typ_33 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_3_TYPE));
                 qdp.setOpt_33(opt_typ_33);
                 String opt_typ_44 = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_OPT_4_TYPE));
                 qdp.setOpt_44(opt_typ_44);

                 String ans_exp = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_ANSWER_EXPLAINATION));
                 qdp.setAnswer_explaination(ans_exp);
                 String ans_exp_type = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_ANSWER_EXPLAINATION_TYPE));
                 qdp.setAnswer_explaination_type(ans_exp_type);
                 String ans_exp_width = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_ANSWER_EXPLAINATION_IMG_WIDTH));
                 qdp.setAnswer_explaination_img_width(ans_exp_width);
                 String ans_exp_heigth = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_ANSWER_EXPLAINATION_IMG_HEIGHT));
                 qdp.setAnswer_explaination_img_heigth(ans_exp_heigth);
                 String ques_img_width = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_QUES_IMG_WIDTH));
                 qdp.setImg_width(ques_img_width);
                 String ques_img_heigth = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_QUES_IMG_HEIGTH));
                 qdp.setImg_height(ques_img_heigth);
                 String bookmarkDate = mCursor.getString(mCursor
                                 .getColumnIndex(KEY_BOOKMARK_DATE));
                 qdp.setBookmark_date(bookmarkDate);
                  String correctOption = mCursor.getString(mCursor
                 .getColumnIndex(KEY_RIGHT_OPTION_NO));
                  qdp.setRight_opt(correctOption);
                 String Test_id = mCursor.getString(mCursor
                          .getColumnIndex(KEY_TEST_ID));
           qdp.setTest_id(Test_id);
         
         

                 data.add(qdp);

                 mCursor.moveToNext();
         }

	}	

	/**** Retrieves the total size of the datasource */
	public int getSize() {
		// load() compares this with the adapter's count to decide whether more pages remain.
		return data.size();
	}

	/**** Retrieve a list of items that can fill a page at a specific offset */
	public List<QuestionDetailPOJO> getData(int offset, int pageLength) {
		List<QuestionDetailPOJO> newData = new ArrayList<QuestionDetailPOJO>(pageLength);

		int startIndex = offset;
		int endIndex = offset + pageLength;
		// The end index is clamped to the list size. With 12 items, offset 10 and pageLength 5,
		// the end 15 becomes 12 and two items are returned. The offset must not exceed getSize(),
		// or subList throws.
		endIndex = endIndex > data.size() ? data.size() : endIndex;

		// The page goes into a new list, so an adapter built on it can add and remove entries
		// without changing data.
		newData.addAll(data.subList(startIndex, endIndex));

		return newData;
	}
	
	/**
	 * Returns the live static id list, not a copy; the fragment removes ids from it directly.
	 */
	public List<String> getData() {
		return listQuesId;
	}
	public List<QuestionDetailPOJO> getDataPOJO() {
		return data;
	}
}
