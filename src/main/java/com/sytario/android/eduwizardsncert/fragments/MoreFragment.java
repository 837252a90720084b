/*
 * Fills the list from a fixed array and branches on the tapped row's position. The first two rows
 * open ChildActivity with a fragment name; the last logs the student out and returns to the log-in
 * screen.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.activity.LoginContainer;

/**
 * The "More" tab: notifications, help and feedback, and log out.
 */
public class MoreFragment extends ListFragment {
    /**
     * Row order matters: onListItemClick maps positions 0, 1 and 2 to these labels, so reordering
     * or inserting items needs the same change there.
     */
    private static final String[] ITEMS = {"Notifications", "Help & Feedback", "Log out"};

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ITEMS));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if (position < 2) {
            Intent intent = new Intent(getActivity(), ChildActivity.class);
            intent.putExtra("FRAGMENT", position == 0 ? "NEWS" : "HELP");
            startActivity(intent);
        } else {
            // commit() writes the blanked student id synchronously, so the change is saved before
            // this activity finishes.
            getActivity().getSharedPreferences(getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).edit()
                    .putString(getString(R.string.Pref_stuID_Key), "").commit();
            Intent intent = new Intent(getActivity(), LoginContainer.class);
            intent.putExtra("frag_id", 8);
            startActivity(intent);
            // Finishing removes this screen, so Back from the log-in screen does not return to it.
            getActivity().finish();
        }
    }
}
