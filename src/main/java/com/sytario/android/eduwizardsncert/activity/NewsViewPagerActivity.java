/*
 * A fragment that lists news items in a ListView and offers a text search. When built with
 * isSearched true, it shows the list left in FragmentUtils. Otherwise GetNewsDetailMethods fetches
 * the list and calls responseMethod by name, which parses the JSON into newsList and binds it
 * through initializePaging. Searching with the keyboard's search action filters newsList by title
 * or details and stores the matches in FragmentUtils. It then starts a container with isSearched
 * set, which is how a searched instance gets its data. The stored user id decides whether
 * navigation goes to LoginContainer or to the signed-in screens.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.NewsListViewAdapter;
import com.sytario.android.eduwizardsncert.activity.pojo.News;
import com.sytario.android.eduwizardsncert.services.GetNewsDetailMethods;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsViewPagerActivity extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    /**
     * Shared by the adapter, the item click listener and the search filter. It is replaced by the
     * FragmentUtils list in search mode, and cleared and refilled by responseMethod.
     */
    ArrayList<News> newsList = new ArrayList<News>();
    TextView pageNumber_tv;
    /**
     * Ceiling of newsList.size() / 7, used only in the page label text.
     */
    int totalPages;
    int pageNumber = 1;
    AlertDialog alertDialog;
    PagerContainer container;
    PagerAdapter_News pagerAdapter;
    ImageView refreshBtn;
    private static float MIN_SCALE = 0.85f;


    /**
     * Static so hidefooter and showfooter can be called without an instance. They point at the
     * views from the latest onCreateView and are null until one has run.
     */
    static LinearLayout loginlayout;
    static Animation animShow, animHide;
    private String USER_ID;
    SharedPreferences.Editor editor;
    boolean isSearched = false;
    View v;
    ImageView homeBtn, searchBtn, clearSearchFeild;
    EditText SearchNews;
    RelativeLayout Rel1, search_layout;
    ListView news_listView;
    private static final int NEWS_FRAGMENT = 5, LOGIN_FRAGMENT = 8;
    static int state = 5;


    /**
     * A fragment recreated by the system uses this constructor, so it has isSearched false and
     * fetches from the service again.
     */
    public NewsViewPagerActivity() {

    }

    @SuppressLint("ValidFragment")
    public NewsViewPagerActivity(boolean isSearched) {
        this.isSearched = isSearched;
    }

    /**
     * Only ChildActivity and BottomNavigationBarActivity hosts get their title set; other hosts
     * keep theirs.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null && getActivity() instanceof ChildActivity) {
            ((ChildActivity) getActivity()).setTitle("Notification", Color.BLACK);
        } else if (getActivity() != null && getActivity() instanceof BottomNavigationBarActivity) {
            ((BottomNavigationBarActivity) getActivity()).setTitle("Notification", Color.BLACK);
        }
 App.getApp().trackScreenView("NEWS_LIST_SCREEN");
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.news_viewpager_layout, container, false);
        pageNumber = 1;
        searchBtn =(ImageView) v.findViewById(R.id.news_search_btn);
        Rel1= (RelativeLayout) v.findViewById(R.id.RelativeLayout1);
        homeBtn =(ImageView) v.findViewById(R.id.news_home_btn);
        search_layout = (RelativeLayout) v.findViewById(R.id.searchlayout);
        clearSearchFeild = (ImageView) v.findViewById(R.id.imageButtonSearch);
        SearchNews = (EditText) v.findViewById(R.id.editTextSearch);
        loginlayout =(LinearLayout) v.findViewById(R.id.loginlayout);
        animShow = AnimationUtils
                .loadAnimation(getActivity(), R.anim.showanim);
        animHide = AnimationUtils
                .loadAnimation(getActivity(), R.anim.hideanim);

        // The watcher only toggles the search button's visibility; it does no filtering.
        SearchNews.addTextChangedListener(passwordWatcher);
        // The search field stays hidden until the search button is tapped.
        search_layout.setVisibility(View.GONE);
        homeBtn.setOnClickListener(this);
        clearSearchFeild.setOnClickListener(this);
        searchBtn.setOnClickListener(this);

        pageNumber_tv = (TextView) v.findViewById(R.id.news_pageNo_tv);
        pageNumber_tv.setVisibility(View.GONE);


        // The empty default means no user, and it keeps USER_ID non-null for the length checks.
        SharedPreferences mPref = NewsViewPagerActivity.this.getActivity().getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), 0);
        this.USER_ID = mPref.getString(getResources().getString(R.string.Pref_stuID_Key), "");
        this.editor = mPref.edit();


        news_listView = (ListView) v.findViewById(R.id.news_list);

        // Search results reach this fragment only through FragmentUtils, stored just before the
        // container is started.
        if (isSearched) {
            newsList = FragmentUtils.getNewsList();
            initializePaging();
        } else {
            callNewsService();
        }

        SearchNews.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the search action is handled. Other actions return false, so the system's
                // default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String main_news;

                    String title_news;
                    // The query is trimmed, so a blank query becomes "" and matches every item
                    // with non-null text. Example: "exam" matches the title "Board Exam Dates"
                    // case-insensitively.
                    String news = SearchNews.getText().toString().trim();
                    ArrayList<News> searchNews = new ArrayList<>();
                    for (int j = 0; j < newsList.size(); j++) {
                        main_news = newsList.get(j).getDetails();
                        title_news = newsList.get(j).getTitle();

                        System.err.println("Main News="+main_news);
                        System.out.println("search="+news);

                        if (StringUtils.containsIgnoreCase(main_news, news) || StringUtils.containsIgnoreCase(title_news, news)) {
                            searchNews.add(newsList.get(j));
                        }
                    }



                    // With no matches, only a toast is shown and the current list stays on screen.
                    if (searchNews.size() > 0) {

                        // Signed-out users go to LoginContainer and the host activity is finished.
                        // Signed-in users keep the host and get a container on the news fragment.
                        if (USER_ID.length() == 0) {

                            FragmentUtils.storeNewsList(searchNews);
                            Intent intent = new Intent(getActivity(), LoginContainer.class);
                            intent.putExtra("isSearched", true);
                            intent.putExtra("frag_id", NEWS_FRAGMENT);
                            startActivity(intent);
                            getActivity().finish();
                        } else {

                            // Nothing may have focus, in which case there is no window token to
                            // hide the keyboard from.
                            View view = getActivity().getCurrentFocus();

                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }


                            FragmentUtils.storeNewsList(searchNews);
                            Intent intent = new Intent(getActivity(), EduwizardsContainerV1.class);
                            intent.putExtra("isSearched", true);
                            intent.putExtra("Activity_name", "NewsView");
                            intent.putExtra("frag_id", NEWS_FRAGMENT);
                            startActivity(intent);

                        }

                    } else {
                        Toast.makeText(getActivity(), "No match found.", Toast.LENGTH_SHORT).show();
                    }

                    handled = true;
                }
                return handled;

            }
        });


        return v;
    }

    /**
     * Binds the whole of newsList to a single ListView; the seven-per-page count is not applied
     * here.
     */
    private void initializePaging() {
        NewsListViewAdapter newsListViewAdapter = new NewsListViewAdapter(newsList, getActivity());
        news_listView.setAdapter(newsListViewAdapter);

        news_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // No FLAG extra is sent, so NewsDetailsActivity reads these three list keys.
                Intent i = new Intent(getActivity(), NewsDetailsActivity.class);
                i.putExtra("title_key", newsList.get(position).getTitle());
                i.putExtra("news_detail", newsList.get(position).getDetails());
                i.putExtra("news_time", newsList.get(position).getTime());
                getActivity().startActivity(i);
            }
        });

        news_listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Stops parent views from taking over the gesture. Returning false still lets the
                // ListView scroll and receive item clicks.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    private final TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            // The search button shows only while the field is empty.
            if (SearchNews.getText().toString().length() == 0) {
                searchBtn.setVisibility(View.VISIBLE);
            } else {
                searchBtn.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        // Hides the list and shows the search field; no code in this class shows the list again
        // afterwards.
        if (v == searchBtn) {
            news_listView.setVisibility(View.INVISIBLE);

            search_layout.setVisibility(View.VISIBLE);
        }

        if (v == clearSearchFeild) {
            // Clearing the text fires the watcher, which makes the search button visible again.
            SearchNews.setText("");
        }
        if (v == homeBtn) {
                if (USER_ID.length() == 0) {
                    Intent i = new Intent(getActivity(), LoginContainer.class);
                    i.putExtra("frag_id", LOGIN_FRAGMENT);
                    startActivity(i);
                } else {
                    Intent intent = new Intent(getActivity(), BottomNavigationBarActivity.class);
                    startActivity(intent);
                }
        }

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.v("onPageScrolled", "" + position);

    }

    @Override
    public void onPageSelected(int pageNo) {
        Log.v("onPageSelected", "" + pageNo);


    }

    /**
     * The service invokes this by the name "responseMethod" given in callNewsService, so both must
     * change together. newsList is filled afresh from each reply, and a reply that comes after
     * the screen has been left is dropped. A missing key
     * throws JSONException: any items before it stay, but the rest are skipped and
     * initializePaging is not called.
     */
    public void responseMethod(RequestData requestDataObj) {
        if (getActivity() == null) {
            return;
        }

        try {
            JSONArray newsArray = new JSONArray(requestDataObj.responseData.toString());
            // Clearing first keeps a repeated reply from duplicating items.
            newsList.clear();

            for (int i = 0; i < newsArray.length(); i++) {

                JSONObject finalResult = newsArray.getJSONObject(i);

                String news_id = finalResult.getString("news_id");
                String news_title = finalResult.getString("news_title");
                String news_details = finalResult.getString("news_desc");
                String news_date = finalResult.getString("date");
                String news_time = finalResult.getString("time");
                newsList.add(new News(news_id, news_title, news_details, news_date, news_time));

            }


            // Ceiling division by 7: 15 items give 15 % 7 = 1, so 15 / 7 + 1 = 3 pages; 14 give 2;
            // 0 give 0.
            float numberOfPages = newsList.size() % 7;
            if (numberOfPages == 0) {

                totalPages = (newsList.size() / 7);
            } else {

                totalPages = (newsList.size() / 7 + 1);
            }

            // An empty reply shows a dialog. OK only closes it for signed-out users, while
            // signed-in users are sent to BottomNavigationBarActivity. initializePaging still
            // binds the empty list.
            if (totalPages == 0) {
                pageNumber_tv.setText("0/" + totalPages);
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setMessage("No News yet!");

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (USER_ID.equals("")) {
                            dialog.cancel();
                        } else {
                            Intent i = new Intent(getActivity(),
                                    BottomNavigationBarActivity.class);
                            startActivity(i);
                            dialog.cancel();

                        }
                    }
                });

                alertDialog.show();
            } else if (totalPages > 0) {
                pageNumber_tv.setText("1/" + totalPages);
            }

            initializePaging();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Failed requests are only printed; newsList and the screen keep whatever they showed before.
     */
    public void onErrorServiceCallback(RequestData requestDataObj) {
        System.out.println("error");
    }


    /**
     * The method name passed here must match responseMethod, since the service calls it by that
     * string on this fragment.
     */
    public void callNewsService() {
        GetNewsDetailMethods getNewDetailMethod = new GetNewsDetailMethods();
        getNewDetailMethod.init(getActivity(),
                NewsViewPagerActivity.this, "responseMethod");
    }


    /**
     * These static methods act on the footer from the most recent onCreateView. showfooter makes
     * the view visible before animating it in.
     */
    public static void hidefooter() {
        loginlayout.startAnimation(animHide);
        loginlayout.setVisibility(View.GONE);
    }

    public static void showfooter() {
        loginlayout.setVisibility(View.VISIBLE);
        loginlayout.startAnimation(animShow);
    }

}
