/*
 * Shows a two-column grid of seven class tiles; a tap either opens the subject list for that class
 * in ChildActivity or sends the user to an OTP dialog screen. onCreate reads the user ID and a
 * verified flag from the arguments. onClickListenerGrid checks that flag and, when it is "0", also
 * checks the DatabaseHandler table of student IDs to pick the path. A match against the stored IDs
 * is kept in the userFound field, which holds its value between taps.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.HomeGridAdapter;
import com.sytario.android.eduwizardsncert.activity.adapters.HomeGridModel;
import com.sytario.android.eduwizardsncert.activity.dialogue;
import com.sytario.android.eduwizardsncert.common.Constant;
import com.sytario.android.eduwizardsncert.decorators.BottomMarginItemDecorator;
import com.sytario.android.eduwizardsncert.utils.AppUtils;

import java.util.ArrayList;

public class HomeScreenFragment extends Fragment implements HomeGridAdapter.onClickListenerGridItem, Constant {
    Bundle bundle = new Bundle();
    String IsMobileVerified, userID;
    private boolean userFound;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getActivity() != null) {
            ((BottomNavigationBarActivity) getActivity()).setTitle("Home", Color.BLACK);
        }
        if (getArguments() != null) {
            // USERID is forwarded to the subject screen and compared with stored IDs; VERIFIED
            // decides whether that comparison is needed at all.
            userID = getArguments().getString("USERID");
            IsMobileVerified = getArguments().getString("VERIFIED");
        }
        // screen view for google analytics
        App.getApp().trackScreenView("HOME_SCREEN");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_screen_layout, container, false);
        // Initialise RecyclerView
        RecyclerView homeGridRecyclerView = (RecyclerView) view.findViewById(R.id.subject_recycler_view);
        GridLayoutManager subjectGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        homeGridRecyclerView.setLayoutManager(subjectGridLayoutManager);
        // The decorator gets the same span count, 2, as the layout manager, plus a 15 dp margin
        // converted to pixels.
        homeGridRecyclerView.addItemDecoration(new BottomMarginItemDecorator(2, AppUtils.getAnyValueInDp(getContext(), 15), false));

        //Model data
        ArrayList<HomeGridModel> homeGridModels = new ArrayList<>();
        // Tile order matters: the tapped position, 0 for CLASS VI up to 6 for CLASS XII, is what
        // selects the SUBJECT_LAYER_TYPE, while in this class the label is read only for
        // analytics.
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS VI", "#81C784"));
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS VII", "#FFD54F"));
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS VIII", "#B4BBEA"));
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS IX", "#4FC3F7"));
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS X", "#AED581"));
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS XI", "#80DEEA"));
        homeGridModels.add(new HomeGridModel(R.drawable.class_icon, "CLASS XII", "#81C784"));
        HomeGridAdapter homeGridAdapter = new HomeGridAdapter(this, homeGridModels);
        homeGridRecyclerView.setAdapter(homeGridAdapter);

        return view;
    }

    @Override
    public void onClickListenerGrid(int position, HomeGridModel homeGridModel) {
        SUBJECT_LAYER_TYPE subject_layer_type = SUBJECT_LAYER_TYPE.searchByType(position);

        // Google analystic tracking
        String googleAnalyticsData = "{ Clicked Class: " + homeGridModel.getImage_text() + " }";
        App.getApp().trackEvent("CLASS_LIST_CATEGORY", "CLASS_LIST_CLICK_ACTION", googleAnalyticsData);
        // Any value other than "0" opens the subject list at once. For "0", a true result from the
        // table check leads straight to the OTP screen; otherwise the stored IDs are searched, and
        // only a match for userID opens the list.
        if (IsMobileVerified.equalsIgnoreCase("0")) {
            DatabaseHandler db = new DatabaseHandler(getActivity());
            Boolean size = connectWithDB(db);
            if (!size) {
                CheckOccurenceVerifiedUser(db);
                if (!userFound) {
                    openOtpDailog();
                } else {
                    openActivityDirect(subject_layer_type.getType());
                }

            } else {
                openOtpDailog();
            }
        } else {
            openActivityDirect(subject_layer_type.getType());
        }
    }

    /**
     * The class type string travels as class_name, together with fixed FRAGMENT and Activity_name
     * extras and the user ID.
     */
    private void openActivityDirect(String className) {
        Intent intent = new Intent(getActivity(), ChildActivity.class);
        intent.putExtra("FRAGMENT", "SELECT_SUBJECT");
        intent.putExtra("Activity_name", "MyDownloads");
        intent.putExtra("class_name", className);
        intent.putExtra("USERID", userID);
        startActivity(intent);
    }

    private void openOtpDailog() {
        Intent intent = new Intent(getActivity(), dialogue.class);
        intent.putExtra("type", "Facebook");
        startActivity(intent);
        // overridePendingTransition only takes effect when called right after startActivity, which
        // is why it comes here.
        if(getActivity() != null)
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Opens a new handler, runs the student-ID table check, and closes the handler again before
     * returning that check's result.
     */
    private Boolean connectWithDB(DatabaseHandler db) {
        db = new DatabaseHandler(getActivity());
        db.open();
        Boolean empty = db.checkstudentIdOTPDetailTableSize();
        db.close();
        return empty;
    }

    /**
     * Sets userFound to true as soon as one stored entry is userID. An empty list leaves the flag
     * at its value from any earlier click.
     */
    private void CheckOccurenceVerifiedUser(DatabaseHandler db) {
        ArrayList<String> stuOtpDetail = db.getstudentIdOTPDetail();
        for (int duplicateOccur = 0; duplicateOccur < stuOtpDetail.size(); duplicateOccur++) {
            if (stuOtpDetail.get(duplicateOccur).equals(userID)) {
                userFound = true;
                break;
            } else {
                userFound = false;
            }
        }
    }
}
