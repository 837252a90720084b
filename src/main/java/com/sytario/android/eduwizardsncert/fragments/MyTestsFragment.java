package com.sytario.android.eduwizardsncert.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.MyTestDetailsActivity;
import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;

import java.util.ArrayList;

/**
 * One page of the chapter list; a chapter opens its tests.
 */
public class MyTestsFragment extends ListFragment {
    private ArrayList<StudentTestListTitlePOJO> chapters;

    public static MyTestsFragment init(int page, ArrayList<StudentTestListTitlePOJO> chapters, Bundle args) {
        MyTestsFragment fragment = new MyTestsFragment();
        fragment.chapters = chapters;
        fragment.setArguments(new Bundle(args));
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<String> titles = new ArrayList<>();
        for (StudentTestListTitlePOJO chapter : chapters)
            titles.add(chapter.getpackageGrade());
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        StudentTestListTitlePOJO chapter = chapters.get(position);
        Intent intent = new Intent(getActivity(), MyTestDetailsActivity.class);
        intent.putExtras(getArguments());
        intent.putExtra("chapter_id", chapter.getPackageID());
        intent.putExtra("packageGradeId", chapter.getPackageGradeId());
        intent.putExtra("parent_name", chapter.getParent_name());
        intent.putExtra("Section_name", chapter.getpackageGrade());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
