/*
 * Shows the user's bookmarked questions as a list that grows a page at a time while scrolling.
 * onCreateView measures the screen, builds a Datasource from the bookmark table and inflates the
 * footer. onActivityCreated, which the fragment lifecycle runs after onCreateView, uses those to
 * attach a CustomBaseAdapter holding the first PAGESIZE rows and a scroll listener that fetches
 * further pages through LoadNextPage. The adapter calls back into onDeleteButtonClick, which
 * removes a bookmark from the database, the Datasource lists and the adapter.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionDetailPOJO;

import java.util.List;

public class BookmarkEndlessPagination extends AbstractListViewFragment {

	int screenHeight, screenwidth;
	private CustomBaseAdapter customBaseAdapter;
	ListView bookmarkListView;
	ArrayAdapter<QuestionDetailPOJO> adapter;
	/**
	 * These static fields are shared by all instances and are reassigned on every onCreateView.
	 * The click handlers index into listQuesId and listBookMark with adapter positions.
	 */
	static Context mContext;
	static int widthOutsize;
	Point outSize;
	static List<String> listQuesId;
	static List<QuestionDetailPOJO> listBookMark;
	static int height;
	private static final int MY_BOOKMARK_FRAGMENT=10;
	public BookmarkEndlessPagination() {
		super();
	}

	public static BookmarkEndlessPagination newInstance() {
		BookmarkEndlessPagination fragment = new BookmarkEndlessPagination();
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getActivity() != null && getActivity() instanceof BottomNavigationBarActivity) {
			((BottomNavigationBarActivity)(BottomNavigationBarActivity) getActivity()).setTitle("Bookmarks", Color.BLACK);
		}
		App.getApp().trackScreenView("BOOKMARKS_SCREEN");
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Older ListView versions accept footers only if one was added before the adapter was set,
		// so the footer is added once here before setListAdapter. It is then removed until a page
		// load needs it.
		this.getListView().addFooterView(footerView, null, false);
		customBaseAdapter = new CustomBaseAdapter(datasource.getData(0, PAGESIZE), BookmarkEndlessPagination.this, widthOutsize, screenwidth,
				screenHeight);
		setListAdapter(customBaseAdapter);
		// removing temporarily to place on update list view
		getListView().removeFooterView(footerView);
		getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// Nothing to do
			}

			public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				boolean loadMore = load(firstVisibleItem, visibleItemCount, totalItemCount);
				if (loadMore) {
					// The flag is raised before the task starts so that the many onScroll calls
					// during one fling do not start a second load. LoadNextPage clears it once the
					// page has been appended.
					loading = true;
					getListView().addFooterView(footerView, null, false);
					new LoadNextPage().execute("");
				}
			}
		});
		// Update displaying TextView
		updateDisplayingTextView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		outSize = new Point();
		getActivity().getWindowManager().getDefaultDisplay().getSize(outSize);
		// The width passed to the adapter is the display width less 15 pixels; on a 720-pixel-wide
		// screen that is 705.
		widthOutsize = outSize.x-15;
		Display display = getActivity().getWindowManager().getDefaultDisplay();

		screenHeight = display.getHeight();
		screenwidth = display.getWidth();

		View view = inflater.inflate(R.layout.bookmark_list, container, false);
		bookmarkListView = (ListView) view.findViewById(android.R.id.list);

		// The Datasource must exist before onActivityCreated runs, because that step reads its
		// first page and its size.
		datasource = Datasource.getInstance(mContext, widthOutsize);
		// Both lists are the Datasource's own lists, not copies, so removing items from them here
		// also lowers datasource.getSize().
		listQuesId = ((Datasource) datasource).getData();
		listBookMark = ((Datasource) datasource).getDataPOJO();
		// With no bookmarks, the OK button reopens BottomNavigationBarActivity and finishes the
		// current activity.
		if (listBookMark.size() == 0) {
			AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
			alertDialog.setMessage("No Bookmarks yet!");
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					Intent intent=new Intent(mContext,BottomNavigationBarActivity.class);
					startActivity(intent);
					getActivity().finish();
				}
			});
			alertDialog.show();
		}
		LayoutInflater inflate = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflate.inflate(R.layout.footer, null, false);
		bookmarkListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stops parent views from intercepting this gesture so they do not take the list's
				// vertical scroll. Returning false still lets the list handle the touch.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		bookmarkListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Log.v("item clicked--->", "" + position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return view;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
	}

	public void onImageButtonClick(View v, String url1) {
	}

	public void onDeleteButtonClick(View v) {
		
		Toast.makeText(mContext, "Deleted", Toast.LENGTH_SHORT).show();
		// The tag is the row position that CustomBaseAdapter put on the delete layout. Pages are
		// appended in order from offset 0, so that position is also the index into the full
		// Datasource lists.
		int position = (Integer) v.getTag();
		Log.v("TAG", "delete button clicked of position" + position);
		String ques_id = listQuesId.get(position);
		DatabaseHandler db = new DatabaseHandler(mContext);
		db.open();
		db.deleteBookmarkDetail(ques_id);
		Log.d("hehehehhee", "ques_id = " + ques_id);
		// Both parallel lists lose the same index so that they stay aligned. The adapter's item is
		// removed separately because the adapter holds its own page list built by getData.
		listBookMark.remove(position);
		listQuesId.remove(position);

		if (customBaseAdapter != null) {
			customBaseAdapter.remove(customBaseAdapter.getItem(position));
			customBaseAdapter.notifyDataSetChanged();
		}
		db.close();


	}

	private static void startAct() {
	}

	public void onQueslayoutClick(View v, int position) {
		Log.v("TAG", "question layout clicked of position" + position);
		// Uses the same position-to-id mapping as onDeleteButtonClick.
		String ques_id = listQuesId.get(position);
		Log.d("hehehehhee", "i = " + ques_id);
		DatabaseHandler db = new DatabaseHandler(mContext);
		db.open();
		db.getQuestionType(ques_id);
		db.close();

	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
