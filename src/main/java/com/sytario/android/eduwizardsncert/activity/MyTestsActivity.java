/*
 * Shows a subject's chapters as swipeable pages, reading them either from the local exercise
 * tables or from the server. onCreateView reads the launching intent's extras and the stored
 * student id, then either calls LoadExercise directly or starts a GetAllChaptersNCERT request
 * whose reply goes to one of the Responce methods. Each path fills mServiceResultList with one
 * StudentTestListTitlePOJO per chapter and ends in initializePaging, which hands that list to
 * PagerAdapter_MyTests. For every chapter name, loadData appends matching stored test statuses to
 * testlist. A whole-subject server reply is first written to the local database by
 * ExerciseInsertTask, and the pages are built after that.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.activity.pojo.DashboardActivityPOJO;
import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;
import com.sytario.android.eduwizardsncert.services.GetAllChaptersNCERT;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Named as an activity but extends a support Fragment. It needs a host activity whose intent
 * carries the extras read in onCreateView. It must stay attached while a request or the insert
 * task is running, because the reply handlers call getActivity(), which returns null once the
 * fragment is detached.
 */
public class MyTestsActivity extends Fragment implements View.OnClickListener {

	private static final int PACKAGES_FRAGMENT = 1;
	private boolean isCurrentTestCompleted = false;
	private static final String TAG_STATUS = "status";
	/**
	 * Button labels for a test's state. statusConverter maps the one-letter codes "c", "p" and "n"
	 * to these three labels.
	 */
	private static String STATUS_PENDING = "Continue";
	private static String STATUS_COMPLETED = "View Result";
	private static String STATUS_NOT_STARTED = "Start";
	private HashMap<String, String> statusConverter;
	/**
	 * The pages of the pager, one entry per chapter. LoadExercise,
	 * GetAllChaptersNCERTResponceMethodchap and ExerciseInsertTask append to it. initializePaging
	 * passes this same list to the adapter.
	 */
	private ArrayList<StudentTestListTitlePOJO> mServiceResultList;
	/**
	 * Lower bound used by zoomOut: the page is scaled to at least 85 percent of its size.
	 */
	private static float MIN_SCALE = 0.85f;
	private ArrayList<DashboardActivityPOJO> mDashboardList;
	StudentTestListTitlePOJO currentStudentPojoObj;
	Bundle intentExtras;
	TestDBHelper myHelper;
	/**
	 * Status maps collected by loadData, one per matching test record. Entries accumulate across
	 * calls, because nothing in this class clears the list.
	 */
	private ArrayList<HashMap<String, String>> testlist;
	HashMap<String, String> map;
	PagerAdapter_MyTests pagerAdapter;
	PagerContainer container;
	View rootView;
	Boolean istouched;
	String section_code, section_name, Activity_name, class_name, subject_name,
			downloaded, chapter_id, parent_id, parent_name;

	/**
	 * Created in onCreateView before a server request is sent and dismissed first thing in the
	 * reply handlers that build pages.
	 */
	android.app.ProgressDialog pDialog;
	String userID;
	DatabaseHandler db;
	ArrayList<Integer> imagesId = new ArrayList<Integer>();

	WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tests_viewpager_layout, container,
				false);
		FragmentUtils.setCallingActivity("My Tests");
		db = new DatabaseHandler(getActivity());
		mServiceResultList = new ArrayList<StudentTestListTitlePOJO>();
		statusConverter = new HashMap<String, String>();
		statusConverter.put("c", STATUS_COMPLETED);
		statusConverter.put("p", STATUS_PENDING);
		statusConverter.put("n", STATUS_NOT_STARTED);

		// All routing below depends on these extras. package_code becomes section_code, the key
		// for every database query and request. A null chapter_id selects the last branch, an
		// empty one the middle branch, and any other value the first.
		intentExtras = getActivity().getIntent().getExtras();
		section_code = intentExtras.getString("package_code");
		section_name = intentExtras.getString("Section_name");
		Activity_name = intentExtras.getString("Activity_name");
		class_name = intentExtras.getString("class_name");
		subject_name = intentExtras.getString("subject_name");
		chapter_id = intentExtras.getString("chapter_id");
		downloaded = intentExtras.getString("downloaded");
		mDashboardList = new ArrayList<DashboardActivityPOJO>();
		myHelper = new TestDBHelper(getActivity());
		testlist = new ArrayList<HashMap<String, String>>();

		// The student id comes from the app's private preferences. If none has been saved, it is
		// an empty string, and that is what gets sent with the request.
		userID = getActivity()
				.getSharedPreferences(
						getResources().getString(R.string.MY_PREFRENCE),
						getActivity().MODE_PRIVATE).getString(
						getResources().getString(R.string.Pref_stuID_Key), "");

		// When chapter_id names a chapter, the reply goes to GetAllChaptersNCERTResponceMethodchap, except
		// when checkExerciseTableSize is true. That method builds pages straight from the reply
		// without storing it locally.
		if (chapter_id != null && !chapter_id.equals("")) {
			// The handler stays open only while the branch decides where data comes from. It is
			// closed after the branch even though the request reply arrives later.
			db.open();
			// A true result means the exercise table needs a fresh server fetch. That reply goes
			// to GetAllChaptersNCERTResponceMethod, which stores the chapters before showing them.
			Boolean flag = db.checkExerciseTableSize();
			if (flag == true) {
				Log.v("TAG", "fetch from server");
				pDialog = new android.app.ProgressDialog(getActivity());
				pDialog.setMessage("Loading");
				pDialog.setCancelable(false);
				GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
				getAllChaptersNCERT.init(getActivity(), this, userID,
						section_code, chapter_id,
						"GetAllChaptersNCERTResponceMethod");

			} else {
				// Both outcomes of getIfsubsubjectexists send the same chapter-scoped request to
				// the same reply method. In this branch the pages therefore always come from the
				// server.
				Boolean flag_sub = db.getIfsubsubjectexists(section_code,
						chapter_id);
				if (flag_sub == true) {
					Log.v("TAG", "subject code count 0");
					pDialog = new android.app.ProgressDialog(getActivity());
					pDialog.setMessage("Loading");
					pDialog.setCancelable(false);

					GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
					getAllChaptersNCERT.init(getActivity(), this, userID,
							section_code, chapter_id,
							"GetAllChaptersNCERTResponceMethodchap");

				} else {
					Log.v("TAG", "fetch fron local db");
					Log.v("TAG", "subject code count 0");
					pDialog = new android.app.ProgressDialog(getActivity());
					pDialog.setMessage("Loading");
					pDialog.setCancelable(false);

					GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
					getAllChaptersNCERT.init(getActivity(), this, userID,
							section_code, chapter_id,
							"GetAllChaptersNCERTResponceMethodchap");
				}
			}
			db.close();
		} else if (chapter_id != null && chapter_id.equalsIgnoreCase("")) {
			// Same decision as the last branch, but here the request carries only section_code,
			// and this branch is the one that shows the dialog before sending it.
			db.open();
			Boolean flag = db.checkExerciseTableSize();
			if (flag == true) {
				Log.v("TAG", "fetch from server");
				pDialog = new android.app.ProgressDialog(getActivity());
				pDialog.setMessage("Loading");
				pDialog.setCancelable(false);
				pDialog.show();

				GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
				getAllChaptersNCERT.init(getActivity(), this, userID,
						section_code,
						"GetAllChaptersNCERTResponceMethod");

			} else {
				// A true result means the subject is missing locally and must be fetched. A false
				// result reads the stored chapters through LoadExercise while db is still open,
				// then the close below follows.
				Boolean flag_sub = db.getIfsubjectexists(section_code);
				if (flag_sub == true) {
					Log.v("TAG", "subject code count 0");
					pDialog = new android.app.ProgressDialog(getActivity());
					pDialog.setMessage("Loading");
					pDialog.setCancelable(false);

					GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
					getAllChaptersNCERT.init(getActivity(), this, userID,
							section_code,
							"GetAllChaptersNCERTResponceMethod");

				} else {
					Log.v("TAG", "fetch fron local db");
					LoadExercise();

				}

			}
			db.close();
		}

		else {
			// Reached only when chapter_id is null, since both non-null cases are handled above.
			db.open();
			Boolean flag = db.checkExerciseTableSize();
			if (flag == true) {
				Log.v("TAG", "fetch from server");
				pDialog = new android.app.ProgressDialog(getActivity());
				pDialog.setMessage("Loading");
				pDialog.setCancelable(false);

				GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
				getAllChaptersNCERT.init(getActivity(), this, userID,
						section_code,
						"GetAllChaptersNCERTResponceMethod");

			} else {
				Boolean flag_sub = db.getIfsubjectexists(section_code);
				if (flag_sub == true) {
					Log.v("TAG", "subject code count 0");
					pDialog = new android.app.ProgressDialog(getActivity());
					pDialog.setMessage("Loading");
					pDialog.setCancelable(false);

					GetAllChaptersNCERT getAllChaptersNCERT = new GetAllChaptersNCERT();
					getAllChaptersNCERT.init(getActivity(), this, userID,
							section_code,
							"GetAllChaptersNCERTResponceMethod");

				} else {
					Log.v("TAG", "fetch fron local db");
					LoadExercise();

				}
			}
			db.close();
		}

		return rootView;
	}

	/**
	 * Walks the stored sub-exercises for section_code and chapter_id, calling loadData with each
	 * row's test_grade so testlist gets that chapter's statuses. It then builds the pager from
	 * whatever mServiceResultList already holds. The row values are read into locals, and the
	 * local section_code shadows the field, so the field is left unchanged.
	 */
	public void LoadSubExercise() {

		db.open();
		Cursor cindex = db.getSubExerciseList(section_code, chapter_id);
		cindex.getColumnCount();

		if (cindex != null) {
			// Move the curror to the first row
			cindex.moveToFirst();
			cindex.getPosition();
			int i = 0;

			while (cindex.isAfterLast() == false) {

				String testGrade = cindex.getString(cindex
						.getColumnIndex("test_grade"));
				loadData(testGrade);
				String serialNo = cindex.getString(cindex
						.getColumnIndex("serial_no"));
				String packageId = cindex.getString(cindex
						.getColumnIndex("package_id"));
				String testisFree = cindex.getString(cindex
						.getColumnIndex("test_is_free"));
				String testGradeId = cindex.getString(cindex
						.getColumnIndex("test_grade_id"));
				String testpurchaseOn = cindex.getString(cindex
						.getColumnIndex("test_purchase_on"));
				String testexpriedOn = cindex.getString(cindex
						.getColumnIndex("test_expired_on"));
				String imageURL = cindex.getString(cindex
						.getColumnIndex("image_url"));
				String is_purchashed = cindex.getString(cindex
						.getColumnIndex("is_purchased"));
				String section_code = cindex.getString(cindex
						.getColumnIndex("subject_code"));

				String parent_name = cindex.getString(cindex
						.getColumnIndex("parent_name"));
				String Parent_id = cindex.getString(cindex
						.getColumnIndex("parent_id"));
				i = i + 1;
				cindex.moveToNext();
			}

			// Close the cursor to free the memory space
			cindex.close();
			myHelper.close();
		}
		initializePaging();
	}

	/**
	 * Builds one page per stored exercise row of the current subject. For example, three rows
	 * named A, B and C give three POJOs in that order, each preceded by a loadData call for its
	 * name. The literal "paymentVar" is passed in the payment slot of every POJO. initializePaging
	 * runs even when the cursor has no rows, which gives an empty pager.
	 */
	public void LoadExercise() {
		db.open();
		Cursor cindex = db.getExerciseList(section_code);
		cindex.getColumnCount();

		if (cindex != null) {
			// Move the curror to the first row
			cindex.moveToFirst();
			cindex.getPosition();
			int i = 0;

			while (cindex.isAfterLast() == false) {

				String testGrade = cindex.getString(cindex
						.getColumnIndex("test_grade"));
				loadData(testGrade);
				String serialNo = cindex.getString(cindex
						.getColumnIndex("serial_no"));
				String packageId = cindex.getString(cindex
						.getColumnIndex("package_id"));
				String testisFree = cindex.getString(cindex
						.getColumnIndex("test_is_free"));
				String testGradeId = cindex.getString(cindex
						.getColumnIndex("test_grade_id"));
				String testpurchaseOn = cindex.getString(cindex
						.getColumnIndex("test_purchase_on"));
				String testexpriedOn = cindex.getString(cindex
						.getColumnIndex("test_expired_on"));
				String imageURL = cindex.getString(cindex
						.getColumnIndex("image_url"));
				String is_purchashed = cindex.getString(cindex
						.getColumnIndex("is_purchased"));
				String section_code = cindex.getString(cindex
						.getColumnIndex("subject_code"));

				String parent_name = cindex.getString(cindex
						.getColumnIndex("parent_name"));
				String Parent_id = cindex.getString(cindex
						.getColumnIndex("parent_id"));
				String Chapter_count = cindex.getString(cindex
						.getColumnIndex("chapter_count"));
				mServiceResultList.add(new StudentTestListTitlePOJO(serialNo,
						packageId, testisFree, testGradeId, testpurchaseOn,
						testexpriedOn, testGrade, imageURL, is_purchashed,
						"paymentVar", section_code, parent_name, Parent_id,
						Chapter_count));
				i = i + 1;
				cindex.moveToNext();
			}

			// Close the cursor to free the memory space
			cindex.close();
			myHelper.close();
		}
		initializePaging();
	}

	/**
	 * Handles a chapter-scoped reply without storing it. A single JSON object shows a notice whose
	 * OK button does nothing. An empty array shows a notice whose OK button finishes the host
	 * activity. Otherwise each element becomes a page and the pager is built once after the loop.
	 */
	public void GetAllChaptersNCERTResponceMethodchap(RequestData requestDataObj) {

		pDialog.dismiss();
		JsonUtils jsonUtilObj = new JsonUtils(
				requestDataObj.responseData.toString());
		if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {

			// Show alert dialog
			final AlertDialog alertDialog = new AlertDialog.Builder(
					getActivity()).create();
			alertDialog.setMessage("Package(s) appears shortly.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alertDialog.show();
		} else {
			JsonArray jsonArr = jsonUtilObj.getJsonArray();
			System.out.println(">>>>> response " + jsonArr.toString());

			if (jsonArr.size() == 0) {
				// Show alert dialog
				final AlertDialog alertDialog = new AlertDialog.Builder(
						getActivity()).create();
				alertDialog.setMessage("Content will be upload soon...");
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
						alertDialog.dismiss();
					}
				});
				alertDialog.show();
			} else {
				for (int cnt = 0; cnt < jsonArr.size(); cnt++) {
					JsonObject packageObject = jsonArr.get(cnt)
							.getAsJsonObject();
					Log.v("%%packageObject%%", packageObject + "");

					String Chapter_id = packageObject
							.get("chapter_id").getAsString();
					String Parent_id = "";
					// This checks the fragment's chapter_id field, not the element's Chapter_id.
					// On this path the field is non-empty, so parent_id is read for every element.
					if (chapter_id != null) {
						Parent_id = packageObject
								.get("parent_id").getAsString();
						Log.v("%%Parent_id%%", Parent_id + "");
					}

					String Chapter_name = packageObject.get("chapter_name")
							.getAsString();

					String parent_name = packageObject.get("parent_name")
							.getAsString();
					String Chapter_count = packageObject.get("chapter_count")
							.getAsString();
					// Fields the reply lacks get fixed values. For an element with chapter_id "45"
					// and chapter_name "Motion", packageId and testGradeId both become "45",
					// testGrade becomes "Motion", and the serial, free, purchase and expiry values
					// become "0".
					String serialNo = "0";
					String packageId = Chapter_id;
					String testisFree = "0";
					String testGradeId = Chapter_id;
					String testpurchaseOn = "0";
					String testexpriedOn = "0";
					String testGrade = Chapter_name;
					String is_purchashed = "0";
					String imageURL = "";
					loadData(testGrade);

					mServiceResultList.add(new StudentTestListTitlePOJO(
							serialNo, packageId, testisFree, testGradeId,
							testpurchaseOn, testexpriedOn, testGrade, imageURL,
							is_purchashed, "paymentVar", section_code,
							parent_name, Parent_id,Chapter_count));

				}

				initializePaging();
				Log.v("loadData(testGrade);", "" + testlist);

			}

		}

	}

	/**
	 * Handles a subject-wide reply. Object and empty-array replies are treated as in
	 * GetAllChaptersNCERTResponceMethodchap. A non-empty array is handed to ExerciseInsertTask,
	 * which writes it to the database, fills mServiceResultList and builds the pager when it
	 * finishes. Pages therefore do not exist yet when this method returns.
	 */
	public void GetAllChaptersNCERTResponceMethod(RequestData requestDataObj) {

		pDialog.dismiss();
		JsonUtils jsonUtilObj = new JsonUtils(
				requestDataObj.responseData.toString());
		if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {

			// Show alert dialog
			final AlertDialog alertDialog = new AlertDialog.Builder(
					getActivity()).create();
			alertDialog.setMessage("Package(s) appears shortly.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alertDialog.show();
		} else {
			JsonArray jsonArr = jsonUtilObj.getJsonArray();

			if (jsonArr.size() == 0) {
				// Show alert dialog
				final AlertDialog alertDialog = new AlertDialog.Builder(
						getActivity()).create();
				alertDialog.setMessage("Content will be upload soon...");
				alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						getActivity().finish();
						alertDialog.dismiss();
					}
				});
				alertDialog.show();
			} else {
				// store the chapters from the server in the local database
				ExerciseInsertTask insertTask = new ExerciseInsertTask(
						getActivity(), jsonArr);
				insertTask.execute();

			}
			System.out.println(">>>>> response " + jsonArr.toString());
			Log.v("loadData(testGrade);", "" + testlist);

		}

	}

	/**
	 * Scans every stored test record and keeps those whose package_name equals packageName
	 * exactly, since equals is case-sensitive. For each match it appends a map holding only that
	 * record's status. Two records named "Algebra" would add two maps, and a name with no records
	 * adds nothing. It opens myHelper itself and closes it after the scan.
	 */
	public void loadData(String packageName) {

		myHelper.open();
		Cursor cindex = myHelper.getTestRecordList();
		cindex.getColumnCount();

		if (cindex != null) {
			// Move the curror to the first row
			cindex.moveToFirst();
			cindex.getPosition();
			int i = 0;

			while (cindex.isAfterLast() == false) {
				String status = cindex.getString(cindex
						.getColumnIndex("status"));
				String resultPackageName = cindex.getString(cindex
						.getColumnIndex("package_name"));
				String packageName1 = cindex.getString(cindex
						.getColumnIndex("package_name"));
				if (packageName1.equals(packageName)) {
					String stuName = cindex.getString(cindex
							.getColumnIndex("stu_name"));

					map = new HashMap<String, String>();
					map.put(TAG_STATUS, status);

					testlist.add(map);
				}

				i = i + 1;
				cindex.moveToNext();
			}

			// Close the cursor to free the memory space
			cindex.close();
			myHelper.close();
		}

	}

	/**
	 * Can run more than once, for example from a reply handler or the insert task. Each run
	 * creates a new adapter over the current mServiceResultList and sets it on the pager. The
	 * bundle passes five of the intent extras on to every page.
	 */
	private void initializePaging() {

		container = (PagerContainer) rootView
				.findViewById(R.id.tests_pager_container);

		container.getViewPager();
		new Vector<HashMap<String, String>>();

		Bundle bundleArgs = new Bundle();
		bundleArgs.putString("package_code", section_code);
		bundleArgs.putString("Activity_name", Activity_name);
		bundleArgs.putString("class_name", class_name);
		bundleArgs.putString("subject_name", subject_name);
		bundleArgs.putString("downloaded", downloaded);

		pagerAdapter = new PagerAdapter_MyTests(getActivity()
				.getSupportFragmentManager(), mServiceResultList, bundleArgs);

		final ViewPager viewpager = (ViewPager) rootView
				.findViewById(R.id.tests_pager);

		// Lets pages draw outside the pager's own bounds, so neighbouring pages can show inside
		// the surrounding PagerContainer.
		viewpager.setClipChildren(false);

		viewpager.setAdapter(pagerAdapter);

		// keep every page in memory
		viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
		viewpager.setPageMargin(0);

	}

	/**
	 * Scales a page down to MIN_SCALE. The expression max(0.85, 1 - abs(1)) evaluates to max(0.85,
	 * 0) = 0.85. For an 800-pixel-high page the vertical margin works out to 800 * 0.15 / 4 = 30.
	 */
	private void zoomOut(View view) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(1));
		float vertMargin = pageHeight * (1 - scaleFactor) / 4;
		float horzMargin = pageWidth * (1 - scaleFactor) / 4;

		view.setScaleX(scaleFactor);
		view.setScaleY(scaleFactor);

	}

	/**
	 * Handles a package-list reply. A JSON object shows the notice. For an array it reads each
	 * element's package fields, then rebuilds the pager from mServiceResultList, which this method
	 * does not add to.
	 */
	public void onDataResponseFromService(RequestData requestDataObj) {

		pDialog.dismiss();
		JsonUtils jsonUtilObj = new JsonUtils(
				requestDataObj.responseData.toString());
		if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {

			// Show alert dialog
			final AlertDialog alertDialog = new AlertDialog.Builder(
					getActivity()).create();
			alertDialog.setMessage("Package(s) appears shortly.");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			alertDialog.show();
		} else {
			JsonArray jsonArr = jsonUtilObj.getJsonArray();

			for (int cnt = 0; cnt < jsonArr.size(); cnt++) {
				JsonObject packageObject = jsonArr.get(cnt).getAsJsonObject();

				String serialNo = packageObject.get("sno")
						.getAsString();
				String packageId = packageObject.get(
						"package_id").getAsString();
				String testGradeId = packageObject.get(
						"grade_id").getAsString();
				String testpurchaseOn = packageObject.get(
						"purchased_on").getAsString();
				String testexpriedOn = packageObject.get(
						"expired_on").getAsString();
				String testGrade = packageObject.get(
						"grade").getAsString();
				String is_purchashed = packageObject.get(
						"is_purchase").getAsString();
				String imageURL = packageObject.get(
						"thumbnail_image_7inch").getAsString();
				if (imageURL.contains(".png")) {
				}
			}

			initializePaging();

		}
	}

	public void onErrorServiceCallback(RequestData requestDataObj) {
		System.out.println("error");
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Unlike the other reply handlers, this one does not dismiss pDialog. It only parses the reply
	 * and checks whether it is a single object.
	 */
	public void getFreeTestTakenByUserResponceMethod(RequestData requestDataObj) {
		JsonUtils jsonUtilObj = new JsonUtils(
				requestDataObj.responseData.toString());
		if (jsonUtilObj.getType() == JsonUtils.JSON_OBJ_OR_ARRY.Json_Obj_gson) {

		}

	}

	/**
	 * Writes a subject's chapter list to the local exercise table off the main thread, and builds
	 * the same in-memory pages as the chapter-scoped reply handler. It uses its own
	 * DatabaseHandler, opened in the constructor and closed at the end of doInBackground. The
	 * fragment's db field is separate.
	 */
	class ExerciseInsertTask extends AsyncTask<String, Void, String> {
		Context mContext;
		JsonArray jsonArrForExercise;
		DatabaseHandler db;

		public ExerciseInsertTask(Context c, JsonArray jsonArr) {
			mContext = c;

			jsonArrForExercise = jsonArr;

			db = new DatabaseHandler(mContext);
			db.open();

		}

		@Override
		protected String doInBackground(String... params) {

			// Stays "0" when the array is empty and becomes "1" once any element has been
			// processed. onPostExecute uses this flag to decide whether to build the pager.
			String done = "0";
			System.out.println(">>>>> response "
					+ jsonArrForExercise.toString());

			for (int cnt = 0; cnt < jsonArrForExercise.size(); cnt++) {
				JsonObject packageObject = jsonArrForExercise.get(cnt)
						.getAsJsonObject();
				Log.v("%%packageObject%%", packageObject + "");

				String Chapter_id = packageObject
						.get("chapter_id").getAsString();
				String Parent_id = "";
				if (chapter_id != null) {
					Parent_id = packageObject
							.get("parent_id").getAsString();
					Log.v("%%Parent_id%%", Parent_id + "");
				}

				String Chapter_name = packageObject.get("chapter_name")
						.getAsString();

				String parent_name = packageObject.get("parent_name")
						.getAsString();
				String Chapter_count = packageObject.get("chapter_count")
						.getAsString();
				// Stores each chapter with the same values used for its page: the chapter id in
				// three places, the chapter name twice, zeros for the other fields, and the
				// current section_code as the subject.
				db.insertExercize(Parent_id, Chapter_name, parent_name,
						Chapter_id, "0", Chapter_id, "0", Chapter_id, "0", "0",
						Chapter_name, "0", section_code, "", Chapter_count);
				String serialNo = "0";
				String packageId = Chapter_id;
				String testisFree = "0";
				String testGradeId = Chapter_id;
				String testpurchaseOn = "0";
				String testexpriedOn = "0";
				String testGrade = Chapter_name;
				String is_purchashed = "0";
				String imageURL = "";
				// loadData and the list append run on the background thread. The pager is only
				// built from this list later, in onPostExecute on the main thread.
				loadData(testGrade);

				mServiceResultList.add(new StudentTestListTitlePOJO(
						serialNo, packageId, testisFree, testGradeId,
						testpurchaseOn, testexpriedOn, testGrade, imageURL,
						is_purchashed, "paymentVar", section_code,
						parent_name, Parent_id,Chapter_count));

				done = "1";

			} // ends for loop

			db.close();
			return done;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.v("****onPostExecute****", "onPostExecute");
			// On "1" the pager is built from the chapters just added. On "0" only a log line is
			// written and no pages are shown.
			if (result.equalsIgnoreCase("1")) {
				initializePaging();

			} else {
				Log.v("********", "else block on post");
			}

		}

	}
}
