/*
 * Builds each row of the bookmark list from a QuestionDetailPOJO. A row shows a serial number, the
 * subject, and a chapter name read from the downloaded test's record. The question itself is a
 * TextView for text questions, or else one ImageView for each "~"-separated image name. getView
 * rebuilds the row's dynamic children on every call, so recycled rows carry nothing over from an
 * earlier position. The delete area of each row is tagged with its position and forwards clicks to
 * the owning BookmarkEndlessPagination.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.activity.pojo.QuestionDetailPOJO;
import com.sytario.android.eduwizardsncert.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CustomBaseAdapter extends ArrayAdapter<QuestionDetailPOJO> {
    private LayoutInflater layoutInflater;
    String[] url = null;
    List<String> urlList = new ArrayList<String>();
    String url1, qName;
    int width, height, width_layout, screenwidth, screenHeight;
    List<QuestionDetailPOJO> listBookMark;
    BookmarkEndlessPagination bookmarkFragment;
    String[] urlArr;
    LayoutInflater mInflater;

    public CustomBaseAdapter(List<QuestionDetailPOJO> listBookMark, BookmarkEndlessPagination bookmarkFragment, int widthOutsize, int screenwidth, int screenHeight) {

        super(bookmarkFragment.getContext(), 0, listBookMark);
        this.listBookMark = listBookMark;
        this.bookmarkFragment = bookmarkFragment;
        this.width = widthOutsize;
        // Integer 85 percent of the width passed in; 705 gives 705*85/100 = 599.
        this.width_layout = width * 85 / 100;
        this.screenwidth = screenwidth;
        this.screenHeight = screenHeight;
        mInflater = (LayoutInflater) bookmarkFragment.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v;
        // A null convertView means no recycled row is available, so bookmark_row is inflated.
        // Otherwise the recycled view is reused and refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(bookmarkFragment.getContext()).inflate(
                    R.layout.bookmark_row, null, false);
            Log.i("NULL", position + "");
            v = convertView;
        } else {
            v = convertView;
            Log.i("NOTnull", position + "");
        }
        RelativeLayout questionNumberLayout = (RelativeLayout) v
                .findViewById(R.id.questionNumberView);
        LinearLayout questionContent = (LinearLayout) v
                .findViewById(R.id.questionView);
        RelativeLayout subjectDateContent = (RelativeLayout) v
                .findViewById(R.id.sujectDateView);
        RelativeLayout deleteLayout = (RelativeLayout) v
                .findViewById(R.id.del_layout);
        final ImageView ivDel = (ImageView) v.findViewById(R.id.buttonDelete);

        TextView bookmarkSno=(TextView)v.findViewById(R.id.sno_bkmrk);
        // Serial numbers are 1-based, so position 0 shows "S.No. - 1".
        bookmarkSno.setText("S.No. - "+(position+1));

        RelativeLayout.LayoutParams paramsL = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsL.setMargins(0, 90, 0, 10);
        questionContent.setLayoutParams(paramsL);

        url = null;
        // The position tag is how onDeleteButtonClick learns which row to delete. It must be reset
        // on each call because a recycled row may carry an older position.
        deleteLayout.setTag(position);

        // Clearing the three containers first keeps a recycled row from showing views added for
        // its previous item.
        questionNumberLayout.removeAllViews();
        questionContent.removeAllViews();
        subjectDateContent.removeAllViews();
        TextView tv3 = new TextView(bookmarkFragment.getContext());
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params3.setMargins(0, 30, 0, 0);
        tv3.setLayoutParams(params3);
        tv3.setTextSize(12);
        tv3.setTextColor(Color.BLACK);
        tv3.setText("Question : " + listBookMark.get(position).getQues_number());
        tv3.setVisibility(View.GONE);
        questionNumberLayout.addView(tv3);

        if (listBookMark.get(position) != null) {

            TextView tv1 = new TextView(bookmarkFragment.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.setMargins(20, 45, 0, 0);
            tv1.setLayoutParams(params);
            tv1.setTextSize(12);
            tv1.setTextColor(Color.BLACK);
            tv1.setText("Subject : " + listBookMark.get(position).getSubject());
            subjectDateContent.addView(tv1);

            TextView tv2 = new TextView(bookmarkFragment.getContext());
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params1.setMargins(20, 90, 0, 0);
            tv2.setLayoutParams(params1);
            tv2.setTextSize(12);
            tv2.setTextColor(Color.BLACK);
            // The chapter is the section of the question's downloaded test.
            TestDBHelper tests = new TestDBHelper(bookmarkFragment.getContext());
            // Looks up the test by the bookmark's test id. When the cursor has a first row, its
            // section_name column becomes the chapter; otherwise an empty name is shown. The
            // cursor and helper are closed right after the read.
            Cursor test = tests.getTest(listBookMark.get(position).getTest_id());
            tv2.setText("Chapter Name : " + (test.moveToFirst() ? test.getString(test.getColumnIndex("section_name")) : ""));
            test.close();
            tests.close();
            subjectDateContent.addView(tv2);
            // The type is compared without regard to case, so "TEXT" and "Text" also take this
            // branch. Any other value is treated as a list of image names.
            if (listBookMark.get(position).getQues_type().equalsIgnoreCase("text")) {
                TextView tv = new TextView(bookmarkFragment.getContext());
                RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params11.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                params11.setMargins(0, 80, 0, 0);
                tv.setLayoutParams(params11);
                tv.setTextSize(14);
                tv.setTextColor(Color.BLACK);
                tv.setText(listBookMark.get(position).getQues_name());
                questionContent.addView(tv);

            } else {
                String quesName = listBookMark.get(position).getQues_name();
                Log.v("urllist items", "position "+position + " url "+quesName);
                qName = listBookMark.get(position).getQues_name();
                // Several image urls are separated by "~"
                if (quesName.contains("~")) {
                    // For example, "q1.png~q2.png" yields two entries and so two ImageViews. A
                    // name without "~" becomes a one-element array.
                    url = quesName.split("~");
                } else {
                    url = new String[]{quesName};
                }

                for (int i = 0; i < url.length; i++) {
                    ImageView ei = new ImageView(bookmarkFragment.getContext());
                    ei.setScaleType(ImageView.ScaleType.FIT_XY);
                    // When both stored dimensions are present, they must be decimal integer
                    // strings, because Integer.parseInt throws otherwise. When either one is null,
                    // the image fills the width and wraps its height. The width and height fields
                    // are shared, so each image overwrites them.
                    if (listBookMark.get(position).getImg_width() != null
                            && listBookMark.get(position).getImg_height() != null) {
                        width = Integer.parseInt(listBookMark.get(position).getImg_width());
                        height = Integer.parseInt(listBookMark.get(position).getImg_height());
                    } else {
                        width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    }

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                            height);
                    layoutParams.setMargins(0, 200, 0, 0);
                    ei.setLayoutParams(layoutParams);

                    ImageLoader loader = new ImageLoader(bookmarkFragment.getContext());
                    String removeString;
                    // The prefix is stripped and the remainder trimmed before it is passed to the
                    // loader with the row's test id.
                    if(url[i].contains("http://questions.example/testengine/images/questions/")){
                        removeString="http://questions.example/testengine/images/questions/";
                    } else {
                        removeString= "http://questions.example/testengine/images/questions/";
                    }
                    loader.DecodeAndDisplayImage(url[i].replace(removeString, "").trim(), ei, listBookMark.get(position).getTest_id(), false);

                    // Images stack vertically in questionContent in the order they appear in the
                    // name string.
                    questionContent.addView(ei);
                }
            }

        } else {
            Log.i("hi", "list is null");
            // A null item hides the content and delete areas, so a recycled row shows none of its
            // earlier data.
            questionContent.setVisibility(View.GONE);
            subjectDateContent.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }

        // The click goes to the fragment with the delete layout as its view, which carries the
        // position tag set above.
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookmarkFragment.onDeleteButtonClick(v);
            }
        });
        return v;
    }

}
