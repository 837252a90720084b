/*
 * Shows an invite screen whose buttons share a link to the app's Play Store page through Facebook,
 * Twitter, Google+ and WhatsApp, or open an e-mail contacts screen. onCreate builds the store link
 * from the package name, prepares the Facebook share dialog and callback manager, and asks
 * GetOfferInviteStatusMethod for the referral offer status, which onDataResponseFromService saves
 * in shared preferences. onCreateView calls findViews to attach the click handlers.
 * appInstalledOrNot lets the Twitter button choose between the app and the web page.
 */
package com.sytario.android.eduwizardsncert.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.CallbackManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.App;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.EmailContactsActivity;
import com.sytario.android.eduwizardsncert.services.GetOfferInviteStatusMethod;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

public class InviteProjectFragment extends Fragment {

    ImageView googleplus, whatsBtn, emailBtn, contactsBtn, facebookBtn;
    CallbackManager callbackManager;
    ShareDialog shareDialog;
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // The share dialog is built on this fragment, which it uses to start the Facebook share
        // screen.
        shareDialog = new ShareDialog(this);
        if (getActivity() != null) {
            ((BottomNavigationBarActivity) getActivity()).setTitle("Invite", Color.BLACK);
        }
        String appPackageName = getActivity().getPackageName();
        url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        // screen view for google analytics
        App.getApp().trackScreenView("INVITE_SCREEN");
        // The offer status reply is handled by onDataResponseFromService below.
        new GetOfferInviteStatusMethod().init(getActivity(), this);
    }

    /** Whether the referral offer runs ("1"): the e-mail invitation then says "Refer and Earn". */
    public void onDataResponseFromService(RequestData requestData) {
        // The reply must be a JSON object with a status field; its text is stored unchanged under
        // Pref_show_Key, and commit writes it synchronously.
        JsonObject offer = new JsonUtils(requestData.responseData.toString()).getJsonObject();
        getActivity().getSharedPreferences(getString(R.string.MY_PREFRENCE), Context.MODE_PRIVATE).edit()
                .putString(getString(R.string.Pref_show_Key), offer.get("status").getAsString()).commit();
    }

    /**
     * Exposes the manager created in onCreate to callers outside this fragment.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * Creates the fragment with no arguments, since nothing here reads any.
     */
    public static InviteProjectFragment newInstance() {
        final InviteProjectFragment fragment = new InviteProjectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // Marks this fragment as taking part in the host's options-menu callbacks.
        setHasOptionsMenu(true);
        final View view = inflater.inflate(R.layout.invite_screen_layout, container, false);
        findViews(view);
        return view;
    }

    private void findViews(final View mView) {
        //call Face Book Sdk
        mView.findViewById(R.id.iv_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When canShow is false, the tap does nothing. This share uses its own fixed store
                // link with an English locale parameter instead of url.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.sytario.android.eduwizardsncert&hl=en"))
                            .setQuote("Sharing Application")
                            .build();

                    shareDialog.show(linkContent);
                }
            }
        });
//share via the Twitter app, or the tweet web page if it is not installed
        mView.findViewById(R.id.iv_tw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tweetUrl;
                // The app path sends only the bare store link, with no message text around it.
                if (appInstalledOrNot("com.twitter.android")) {
                    Intent waIntent = new Intent(Intent.ACTION_SEND);
                    waIntent.setType("text/plain");
                    String text = url;
                    waIntent.setPackage("com.twitter.android");
                    if (waIntent != null) {
                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(waIntent);
                    }
                } else {
                    tweetUrl = "https://twitter.com/intent/tweet?text=" + url;
                    Uri uri = Uri.parse(tweetUrl);
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    i.setData(uri);
                    startActivity(i);
                }
            }
        });
//Call Google Plus Sdk
        mView.findViewById(R.id.iv_gp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new PlusShare.Builder(getActivity()
                        .getApplicationContext()).setType("text/plain")
                        .setText("Education for our children is most important.\n" +
                                "I tried this great free app for helping our children with NCERT Solutions. Strongly recommended for all parents and students. You can Download at " + url)

                        .setContentUrl(Uri.parse(url))
                        .getIntent();
                // Starts the Google+ share for a result with request code 0, carrying the same
                // message as the WhatsApp share and url as the content link.
                startActivityForResult(shareIntent, 0);
            }
        });
//share via WhatsApp
        mView.findViewById(R.id.iv_wa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent waIntent = new Intent(Intent.ACTION_SEND);
                waIntent.setType("text/plain");
                String text = "Education for our children is most important.\n" +
                        "I tried this great free app for helping our children with NCERT Solutions. Strongly recommended for all parents and students. You can Download at " + url;
                // setPackage limits the send to WhatsApp, yet the "Share with" chooser is still
                // shown around it.
                waIntent.setPackage("com.whatsapp");
                if (waIntent != null) {
                    waIntent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(waIntent, "Share with"));
                }
            }
        });
        //open the email contacts screen
        mView.findViewById(R.id.iv_mail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EmailContactsActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }

    // check the application is installed or not
    private boolean appInstalledOrNot(String uri) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // turns into false; an installed package such as com.twitter.android gives true.
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
