/*
 * Displays one news or notification item: the title in two views, an HTML body with tappable
 * links, and a time. The values come from the notification extras FLAG, TITLE, MESSAGE and TIME,
 * or, when FLAG is absent, from the list extras title_key, news_detail and news_time. onCreate
 * reads the stored user id once and passes it to StudentInfo. onClick then uses it to send the
 * back and home buttons either to LoginContainer or to the signed-in screens.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.utils.AppUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

public class NewsDetailsActivity extends AppCompatActivity implements
        View.OnClickListener {
    SharedPreferences.Editor editor;
    private String USER_ID;
    TextView newsTextView;
    TextView time_tv;
    ImageView backBtn, homeBtn;
    String flag, title, msg, time;
    /**
     * Sent as the frag_id extra to the container activities opened from the buttons.
     */
    private static final int NEWS_FRAGMENT = 5, LOGIN_FRAGMENT = 8;

    Context context;
    TextView title_tv1,title_tv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_layout);
        context = this;
        initActionBar();
        setTitle("Notification", Color.BLACK);

        title_tv1 = (TextView) findViewById(R.id.news_details_title_main);
        title_tv2 = (TextView) findViewById(R.id.news_details_title);
        newsTextView = (TextView) findViewById(R.id.news_details_text);
        // Without LinkMovementMethod, links produced by Html.fromHtml in the body would show but
        // not respond to taps.
        newsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        time_tv = (TextView) findViewById(R.id.news_details_time);
        backBtn = (ImageView) findViewById(R.id.news_details_backBtn);
		homeBtn = (ImageView) findViewById(R.id.news_details_home_button);

        Bundle b = getIntent().getExtras();
        // With no extras, flag stays null, so the list-extras branch below is taken.
        if (b == null) {
            Toast.makeText(context, "no value from notification", Toast.LENGTH_SHORT).show();
        } else {
            flag = b.getString("FLAG");
            title = b.getString("TITLE");
            msg = b.getString("MESSAGE");
            time = b.getString("TIME");
        }

        SharedPreferences mPref = NewsDetailsActivity.this.getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), 0);
        // The empty default keeps USER_ID non-null, so the length checks in onClick are safe.
        this.USER_ID = mPref.getString(getResources().getString(R.string.Pref_stuID_Key), "");
        editor = mPref.edit();
        StudentInfo.setUSER_ID(this.USER_ID);


        // FLAG is present only in notification extras. Items opened from the news list carry none,
        // so they take this branch.
        if (flag == null) {
            // These locals shadow the fields of the same names; the fields stay null on this path.
            String title = getIntent().getStringExtra("title_key");
            String details = getIntent().getStringExtra("news_detail");
            String time = getIntent().getStringExtra("news_time");
            newsTextView.setText(Html.fromHtml(details));
            time_tv.setText(time);
            title_tv1.setText(Html.fromHtml(title));
            title_tv2.setText(Html.fromHtml(title));
        } else {
            newsTextView.setText(Html.fromHtml(msg));
             time_tv.setText(time);
            title_tv1.setText(Html.fromHtml(title));
            title_tv2.setText(Html.fromHtml(title));
        }

        backBtn.setOnClickListener(this);
		homeBtn.setOnClickListener(this);


    }

    private void initActionBar() {
        // Set up action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp);

        }
        AppUtils.setActionBarColor(this, R.color.white);
    }

    /**
     * The up arrow acts as back. Every item is reported handled, because true is returned for all
     * ids.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                break;

        }

        return true;
    }


    /**
     * Sets the plain title, then sets it again as a Spannable coloured over its whole length. For
     * example, "Notification" gets one ForegroundColorSpan from 0 to 12.
     */
    public void setTitle(String title, int titleColor) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            Spannable spannableTitle = new SpannableString(actionBar.getTitle());
            spannableTitle.setSpan(new ForegroundColorSpan(titleColor), 0, spannableTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(spannableTitle);
        }
    }


    @Override
    public void onClick(View v) {

        // Back opens a container on the news fragment without finishing this activity, so this
        // screen stays on the back stack. Home, below, finishes it.
        if (v == backBtn) {
            if (USER_ID.length() == 0) {
                Intent intent = new Intent(NewsDetailsActivity.this, LoginContainer.class);
                intent.putExtra("frag_id", NEWS_FRAGMENT);
                startActivity(intent);
            } else {
                Intent intent = new Intent(NewsDetailsActivity.this, EduwizardsContainerV1.class);
                intent.putExtra("frag_id", NEWS_FRAGMENT);
                startActivity(intent);
            }

        }

        if (v == homeBtn) {

            super.onResume();
            if (USER_ID.length() == 0) {
                Intent i = new Intent(NewsDetailsActivity.this, LoginContainer.class);
                i.putExtra("frag_id", LOGIN_FRAGMENT);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(NewsDetailsActivity.this, EduWizardActivity.class);
                startActivity(i);
                finish();
            }
        }


    }


}
