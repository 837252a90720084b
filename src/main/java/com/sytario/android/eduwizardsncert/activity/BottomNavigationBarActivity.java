/*
 * Hosts a bottom navigation bar whose tab selections swap fragments in content_frame, logging an
 * analytics event for each tab. onCreate reads the user id and verified flag from shared
 * preferences, and initHomeScreenFrag hands them to every new home fragment. The fragment field
 * keeps the last fragment chosen through the tab listener, and the options menu, menu clicks and
 * activity results all read it. Back on the home tab exits after two presses within two seconds;
 * back on any other screen returns to home and reselects the home tab.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.fragments.BookmarkEndlessPagination;
import com.sytario.android.eduwizardsncert.fragments.HomeScreenFragment;
import com.sytario.android.eduwizardsncert.fragments.InviteProjectFragment;
import com.sytario.android.eduwizardsncert.fragments.MoreFragment;
import com.sytario.android.eduwizardsncert.fragments.MyProfileFragment;
import com.sytario.android.eduwizardsncert.helper.BottomNavigationViewHelper;
import com.sytario.android.eduwizardsncert.utils.AppUtils;

public class BottomNavigationBarActivity extends AppCompatActivity {
    private String userID, IsMobileVerified;
    private BottomNavigationView mNavigation;
    private Fragment fragment;

    /**
     * Each tap builds a new fragment instance, so tab state is not kept between visits. Returning
     * true lets the bar show the item as selected; an unknown id returns false and the selection
     * stays where it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        private String bottomTabAction = "";

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean flag = false;
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    // The home tab is the only one that receives the user id and verified flag, as
                    // arguments.
                    fragment = initHomeScreenFrag();

                    App.getApp().trackEvent("DASHBOARD_TABS_CATEGORY", "DASHBOARD_TABS_CLICKED_HOME", "HOME");
                    // Tab swaps never go on the back stack, so back handling is left to
                    // onBackPressed, not to popping earlier tabs.
                    replaceFragment(fragment, false);
                    flag = true;
                    break;

                case R.id.navigation_invite:
                    fragment = InviteProjectFragment.newInstance();
                    bottomTabAction = "DASHBOARD_TABS_CLICKED_INVITE";

                    App.getApp().trackEvent("DASHBOARD_TABS_CATEGORY", "DASHBOARD_TABS_CLICKED_INVITE", "INVITE");
                    replaceFragment(fragment, false);
                    flag = true;
                    break;
                case R.id.navigation_bookmarks:
                    fragment = BookmarkEndlessPagination.newInstance();
                    bottomTabAction = "DASHBOARD_TABS_CLICKED_BOOKMARKS";

                    App.getApp().trackEvent("DASHBOARD_TABS_CATEGORY", "DASHBOARD_TABS_CLICKED_BOOKMARKS", "BOOKMARKS");
                    replaceFragment(fragment, false);
                    flag = true;
                    break;

                case R.id.navigation_profile:
                    fragment = MyProfileFragment.newInstance();
                    bottomTabAction = "DASHBOARD_TABS_CLICKED_PROFILE";

                    App.getApp().trackEvent("DASHBOARD_TABS_CATEGORY", "DASHBOARD_TABS_CLICKED_PROFILE", "PROFILE");
                    replaceFragment(fragment, false);
                    flag = true;
                    break;

                case R.id.navigation_more:
                    fragment = MoreFragment.newInstance();
                    bottomTabAction = "DASHBOARD_TABS_CLICKED_MORE";

                    App.getApp().trackEvent("DASHBOARD_TABS_CATEGORY", "DASHBOARD_TABS_CLICKED_MORE", "MORE");
                    replaceFragment(fragment, false);
                    flag = true;
                    break;
            }
            return flag;
        }
    };

    /**
     * creates the Home screen fragment with the user arguments
     *
     * @return Home screen fragment
     */
    private Fragment initHomeScreenFrag() {
        Fragment fragment = new HomeScreenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USERID", userID);
        bundle.putString("VERIFIED", IsMobileVerified);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * replaces the content with the given fragment and adds it to the back stack
     */
    private void launchFragment(Fragment frag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, frag, "findThisFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * True only during the two seconds after a first back press on the home screen.
     */
    private boolean doubleBackToExitPressedOnce;

    /*
     * click on back, if current fragment is home screen fragment close
     * the app other wise replace home screen fragment.
     */
    @Override
    public void onBackPressed() {
        // This is null before any fragment has been committed to content_frame, and that case goes
        // back to home rather than exiting.
        Fragment fragment = getCurrentFragment();
        if (null != fragment && fragment instanceof HomeScreenFragment)
            exitApp();
        else
            replaceHomeScreenFragment();
    }

    /**
     * close the application, if the user is tap on back button again in the
     * time of two second.
     */
    public void exitApp() {
        // Example: a press at 0 s shows the toast, and a press at 1.5 s falls through to the
        // default back handling. If the second press comes at 2.5 s instead, the flag has already
        // been reset, so it shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press back again to exit!", Toast.LENGTH_SHORT).show();
            // The Handler is created on the UI thread and posts there, so the reset runs on the
            // same thread that reads the flag.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /*
     * replace the any fragment, to new fragment
     * Home screen.
     * 
     */
    private void replaceHomeScreenFragment() {
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setTitle("Home");
        }
        replaceFragment(initHomeScreenFrag(), false);
        // Selecting the home tab also runs the tab listener, which replaces content again with a
        // fresh home fragment and keeps the fragment field in step with the visible screen.
        if (mNavigation != null) mNavigation.setSelectedItemId(R.id.navigation_home);
    }

    /**
     * get the current fragment of the activity
     *
     * @return current fragment
     */
    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // This looks up the fragment by container, so it finds whatever replaceFragment last put
        // in content_frame.
        Fragment currentFragment = fm.findFragmentById(R.id.content_frame);
        return currentFragment;
    }

    /**
     * inflates the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields "", which is passed on unchanged to the home fragment.
        userID = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_stuID_Key), "");
        IsMobileVerified = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).getString(getResources().getString(R.string.Pref_is_mob_verify), "");

        setContentView(R.layout.bottom_navigation_activity);

        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        // A null tint list makes the bar draw the icons in their own colors instead of tinting
        // them.
        mNavigation.setItemIconTintList(null);

        BottomNavigationViewHelper.removeShiftMode(mNavigation);
        // The listener must be set before selecting the first tab (home, or the "tab" extra),
        // because only that selection loads the first fragment.
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // The "tab" extra must be one of the navigation menu item ids; any other value matches no
        // case, so no fragment loads.
        mNavigation.setSelectedItemId(getIntent().getIntExtra("tab", R.id.navigation_home));
        AppUtils.setActionBarColor(this, R.color.white);

    }

    /**
     * Set a colored title on the action bar
     *
     * @param title title text
     * @param colorId color of the title
     */
    public void setTitle(String title, int colorId) {
        if (getSupportActionBar() != null) {
            // Showing the title is turned on before it is set, so the colored title is not hidden.
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(title);
            // The title is set once and read back so the span can cover its full length, from 0 to
            // text.length().
            Spannable text = new SpannableString(actionBar.getTitle());
            // colorId is passed to ForegroundColorSpan as the color value itself.
            text.setSpan(new ForegroundColorSpan(colorId), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(text);
        }
    }

    /**
     * replace the one fragment to second one.
     * @param fragment replace with this fragment
     * @param addToBackStack if true the transaction is added to the back stack
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The class's simple name is used as the fragment tag and, when asked, as the back stack
        // entry name.
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack)
            ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.commit();
    }

    /**
     * Initializing the action bar menu options
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu is inflated only when a tab fragment exists and it is not the profile fragment;
        // otherwise it stays empty and the loop below does nothing.
        if (null != fragment && !(fragment instanceof MyProfileFragment))
            inflater.inflate(R.menu.bottom_action_bar_menu, menu);
        // An item with a custom action view does not call onOptionsItemSelected on its own, so
        // each action view gets a click listener that forwards to it.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            View actionView = MenuItemCompat.getActionView(item);
            if (null != actionView) actionView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
        }
        return true;
    }

    /**
     * Handling the tap on action bar menu options.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens ChildActivity with FRAGMENT set to "NEWS", which selects what that activity
            // shows.
            case R.id.notification:
                Intent intent = new Intent(BottomNavigationBarActivity.this, ChildActivity.class);
                intent.putExtra("FRAGMENT", "NEWS");
                startActivity(intent);
                break;

            case R.id.edit_icon:
                // The edit action is forwarded only when the last selected tab is the profile
                // fragment; otherwise the tap is ignored.
                if (null != fragment && fragment instanceof MyProfileFragment)
                    ((MyProfileFragment) fragment).onEditClicked(item);
                break;
        }

        // True is returned for every item, known or not, so no other handler sees the click.
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the invite fragment's callback manager only when the invite tab
        // was the last one chosen.
        if (null != fragment && fragment instanceof InviteProjectFragment)
            ((InviteProjectFragment) fragment).getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }
}
