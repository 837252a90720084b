/*
 * Hosts one fragment in frame_container, chosen by the "FRAGMENT" string extra. NEWS shows a news
 * pager, HELP shows HelpFragment with feedback set to "help", and SELECT_SUBJECT shows
 * SubjectLayerFragment with the class name and user id passed through. After the fragment is
 * added, the action bar gets a back chevron, and pressing it goes through onOptionsItemSelected to
 * onBackPressed. The setTitle overloads set a coloured or a plain title.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.fragments.HelpFragment;
import com.sytario.android.eduwizardsncert.fragments.SubjectLayerFragment;
import com.sytario.android.eduwizardsncert.utils.AppUtils;

public class ChildActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_activity_layout);
        Intent i=getIntent();
        // The extra is required, since switching on a null String throws NullPointerException. A
        // value that matches no case adds no fragment and leaves the container empty.
        String intentScreen = i.getStringExtra("FRAGMENT");
        // One bundle serves every case; only one case runs, so their keys never mix.
        Bundle bundle=new Bundle();
        switch (intentScreen){
            case "NEWS" :
                Fragment newsFragment=new NewsViewPagerActivity();
                addFragment(newsFragment);
                break;
            case "HELP" :
                    HelpFragment helpFragment = new HelpFragment();
                    bundle.putString("feedback", "help");
                    helpFragment.setArguments(bundle);
                    addFragment(helpFragment);
                break;
            case "SELECT_SUBJECT":
                Fragment subjectLayerFragment=new SubjectLayerFragment();
                // On this path Activity_name is always MyDownloads, whatever the caller sends.
                bundle.putString("Activity_name","MyDownloads");
                String class_name = i.getStringExtra("class_name");
                String userId = i.getStringExtra("USERID");
                // Both extras must be non-empty; otherwise no fragment is added and the screen
                // shows only the action bar.
                if (!TextUtils.isEmpty(class_name) && !TextUtils.isEmpty(userId)) {
                    bundle.putString("class_name", class_name);
                    bundle.putString("USERID", userId);
                    subjectLayerFragment.setArguments(bundle);
                    addFragment(subjectLayerFragment);
                }
                break;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp);
        AppUtils.setActionBarColor(ChildActivity.this, R.color.white);
    }

    /**
     * Adds the fragment, under the same tag each time, and does not put it on the back stack. A
     * fragment restored after a configuration change is kept, and no second one is added.
     */
    private void addFragment(Fragment fragment){
        if (getSupportFragmentManager().findFragmentByTag("findThisFragment") == null)
            getSupportFragmentManager().beginTransaction().add(R.id.frame_container, fragment, "findThisFragment").commit();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts true so the up arrow counts as consumed; other items fall through to the
        // superclass result.
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
    public void setTitle(String titleText, int titleColor) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleText);
            Spannable text = new SpannableString(actionBar.getTitle());
            // -1 means keep the default colour: the title is still wrapped, but no span is added.
            // As a colour int, -1 is 0xFFFFFFFF, opaque white, so passing white has the same
            // effect.
            if (titleColor != -1)

            {
                text.setSpan(new ForegroundColorSpan(titleColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            actionBar.setTitle(text);
        }
    }
    /**
     * Plain-title variant: it rewrites the title as a SpannableString with no spans, so a colour
     * span set earlier does not carry over.
     */
    protected void setTitle(String titleText) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleText);
            Spannable text = new SpannableString(actionBar.getTitle());
            actionBar.setTitle(text);
        }
    }
}
