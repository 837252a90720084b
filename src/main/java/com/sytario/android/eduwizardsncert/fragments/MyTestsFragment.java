/*
 * Lists the chapters passed in through init and treats each row by its exercise count. A positive
 * count opens MyTestDetailsActivity with the fragment's arguments plus the chapter's ids. Zero
 * means the chapter is itself a test, and tapping it asks the backend for its download paths
 * unless the package database already lists it. The reply arrives in onDownloadPathResponse, which
 * starts two zip downloads. The field downloading carries the package id from the tap to that
 * reply, so a second tap before the reply sends both downloads to the later package.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.MyTestDetailsActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelper;
import com.sytario.android.eduwizardsncert.servicepojo.StudentTestListTitlePOJO;
import com.sytario.android.eduwizardsncert.services.DownloadJsonZipAsync;
import com.sytario.android.eduwizardsncert.services.DownloadTestZipAsync;
import com.sytario.android.eduwizardsncert.services.GetDownloadImagePathByNCERTChapterIdMethods;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.util.ArrayList;

/**
 * One page of a chapter list (or of a chapter's exercises): each row its name and its exercise
 * count; a chapter with exercises opens them, one without is a test of its own, downloaded from
 * its row to be taken offline.
 */
public class MyTestsFragment extends ListFragment {
    private ArrayList<StudentTestListTitlePOJO> chapters;
    private String downloading;

    /**
     * chapters is held only in the field, while the arguments are copied into a new Bundle, so
     * later changes to the caller's bundle do not reach this fragment.
     */
    public static MyTestsFragment init(int page, ArrayList<StudentTestListTitlePOJO> chapters, Bundle args) {
        MyTestsFragment fragment = new MyTestsFragment();
        fragment.chapters = chapters;
        fragment.setArguments(new Bundle(args));
        return fragment;
    }

    /**
     * chapter_count must be a whole number in text: "3" gives 3, and anything non-numeric makes
     * parseInt throw.
     */
    private static int exercises(StudentTestListTitlePOJO chapter) {
        return Integer.parseInt(chapter.getChapter_count());
    }

    /**
     * Opens the package database, checks whether the chapter's package id is in the downloaded
     * list, and closes the database again. Each row draw and each tap repeats this, so the result
     * reflects the database at that moment.
     */
    private boolean downloaded(StudentTestListTitlePOJO chapter) {
        PackageDbHelper packages = new PackageDbHelper(getActivity());
        boolean downloaded = packages.getDownloadePackagesList().contains(chapter.getPackageID());
        packages.close();
        return downloaded;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListAdapter(new ArrayAdapter<StudentTestListTitlePOJO>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, chapters) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView writes the item's toString into text1 and reuses convertView. Both
                // lines are then overwritten: a count of "3" shows "3 Exercises", while "0" shows
                // whether the test is downloaded.
                View row = super.getView(position, convertView, parent);
                StudentTestListTitlePOJO chapter = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(chapter.getpackageGrade());
                ((TextView) row.findViewById(android.R.id.text2)).setText(exercises(chapter) > 0 ? exercises(chapter) + " Exercises"
                        : downloaded(chapter) ? "Test downloaded" : "Chapter test: tap to download");
                return row;
            }
        });
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        StudentTestListTitlePOJO chapter = chapters.get(position);
        if (exercises(chapter) == 0) {
            if (downloaded(chapter)) {
                Toast.makeText(getActivity(), "This test is already downloaded.", Toast.LENGTH_SHORT).show();
            } else {
                downloading = chapter.getPackageID();
                new GetDownloadImagePathByNCERTChapterIdMethods().init(getActivity(), this, downloading, chapter.getChild_app(), "onDownloadPathResponse");
            }
            return;
        }
        Intent intent = new Intent(getActivity(), MyTestDetailsActivity.class);
        // The fragment's arguments go in first, so the chapter extras added after them win on any
        // shared key; parent_name and Section_name both get the chapter name.
        intent.putExtras(getArguments());
        intent.putExtra("chapter_id", chapter.getPackageID());
        intent.putExtra("packageGradeId", chapter.getPackageGradeId());
        intent.putExtra("parent_name", chapter.getpackageGrade());
        intent.putExtra("Section_name", chapter.getpackageGrade());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /** The two files of the test: its pictures, then its questions, downloaded by the host screen. */
    public void onDownloadPathResponse(RequestData reply) {
        JsonObject paths = new JsonUtils(reply.responseData.toString()).getJsonObject();
        if (paths.has("error")) {
            Toast.makeText(getActivity(), paths.get("error").getAsString(), Toast.LENGTH_SHORT).show();
            return;
        }
        new DownloadTestZipAsync(getActivity(), false, downloading).execute(paths.get("image_path").getAsString());
        new DownloadJsonZipAsync(getActivity(), false, downloading).execute(paths.get("json_path").getAsString());
    }
}
