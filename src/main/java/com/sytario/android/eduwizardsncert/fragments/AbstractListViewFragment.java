package com.sytario.android.eduwizardsncert.fragments;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionDetailPOJO;

import java.util.List;

/**
 * Base for list fragments that fill the list PAGESIZE rows at a time from a Datasource as the user
 * scrolls to the end. Subclasses set datasource and footerView before the list is scrolled.
 */
public class AbstractListViewFragment extends ListFragment {
    protected static final int PAGESIZE = 5;          // Number of items to show in each page
    protected Datasource datasource;
    protected TextView textViewDisplaying;
    protected View footerView;                  // Footer view which is visible when retrieving new data
    protected boolean loading = false;         // Indicates if we are in the process of loading data from datasource


    @SuppressLint("StringFormatMatches")
    protected void updateDisplayingTextView() {
        textViewDisplaying = (TextView) getActivity().findViewById(R.id.displaying);
        String text = getString(R.string.display);
        // The format receives the rows already in the adapter, then the total, e.g. 10 and 23.
        text = String.format(text, getListAdapter().getCount(), datasource.getSize());
        textViewDisplaying.setVisibility(View.GONE);
        textViewDisplaying.setText(text);
    }

    /**
     * Method called whenever the view is scrolled
     *
     * @param firstVisibleItem
     *            Index of first visible item
     * @param visibleItemCount
     *            Number of visible items on screen
     * @param totalItemCount
     *            Total number of items in the adapter
     */
    protected boolean load(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean result = false;

        // If the datasource has more items than the listAdapter (otherwise there is nothing more to show)
        // AND the last item is fully visible on screen
        // AND we are not already loading data...
        boolean moreRows = (getListAdapter().getCount() < datasource.getSize());
        // The last visible child must exist and its bottom must fit within the list height. A last
        // row that is only partly visible does not start a load.
        boolean lastItem = ((firstVisibleItem + visibleItemCount == totalItemCount) && (getListView().getChildAt(visibleItemCount - 1) != null) && (getListView().getChildAt(
                visibleItemCount - 1).getBottom() <= getListView().getHeight()));
        // The loading flag stops scroll events from starting a second page while one is still
        // being fetched.
        if (moreRows && lastItem && !loading) {
            result = true;
        }

		return result;
    }


    protected class LoadNextPage extends AsyncTask<String, Void, String> {
        private List<QuestionDetailPOJO> newData = null;

        @Override
        protected String doInBackground(String... params) {
            Log.v("TAG", "doInBackground Task: ");
            try {
                // Each page is delayed by 2000 ms, and the footer stays shown meanwhile.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e("AbstractListActivity", e.getMessage());
            }
            Log.v("TAG", "getListAdapter().getCount() is : " + getListAdapter().getCount());
            // The offset is the current adapter count, so pages follow each other: after 5 rows it
            // asks for rows 5 to 9.
            newData = datasource.getData(getListAdapter().getCount(), PAGESIZE);
            Log.v("TAG", "newData is : " + newData.size());
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            CustomBaseAdapter customArrayAdapter = (CustomBaseAdapter) getListAdapter();
            for (QuestionDetailPOJO value : newData) {
                customArrayAdapter.add(value);
            }
            customArrayAdapter.notifyDataSetChanged();
            // The footer is removed and loading is cleared while the fragment is still added and has
            // its view, hidden or not. A destroyed view is left alone.
            if (isAdded() && getView() != null) {
                getListView().removeFooterView(footerView);
                updateDisplayingTextView();
                loading = false;
            }
        }
    }
}
