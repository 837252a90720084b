/*
 * Lets the user pick contacts that have email addresses and send all of them one invitation mail.
 * onCreate sets up the views and asks for the contacts permission. Only a grant starts
 * LoadContactsAsyncTask, which reads every contact's addresses off the main thread, sorts them by
 * name and shows them in the list. Selection is kept in two places that must agree: the selected
 * flag on each MyContact_Email and the selectedIds address list, which the row checkboxes, the
 * select and unselect buttons and the menu action update together. The send button makes
 * selectedIds the recipients of a mail intent whose subject and body onCreate chose from a stored
 * preference.
 */
package com.sytario.android.eduwizardsncert.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EmailContactsActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int RequestPermissionCode = 1;
    private static final int LOGIN_FRAGMENT = 8;
    private static boolean isNotAdded = true;
    SharedPreferences.Editor editor;
    Button Unselectall;
    ImageView backBtn;
    ListView lv;
    Context context;
    /**
     * Created in onPreExecute of the loading task and dismissed in its onPostExecute.
     */
    ProgressDialog dialog;

    ArrayList<String> namesList = new ArrayList<>();
    ArrayList<String> numbersList = new ArrayList<>();
    ArrayList<String> uriList = new ArrayList<>();

    /**
     * Filled by getNameEmailDetails on the background thread and then sorted. Every adapter wraps
     * this same list, so position i in the list view is index i here.
     */
    ArrayList<MyContact_Email> contactsList = new ArrayList<MyContact_Email>();
    MyCustomAdapter adapter;
    /**
     * Addresses that become the mail recipients, in the order they were chosen. Every selection
     * path changes this list and the contacts' selected flags together.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    RelativeLayout sendBtn;
    String inviteMsg;
    String Promocode;
    Button selectAllBtn;
    ImageView homeBtn;
    SparseBooleanArray mChecked = new SparseBooleanArray();
    ArrayList<Boolean> IsSelected = new ArrayList<Boolean>();
    private String url;
    private String subjectMsg;
    private String SHOW_OFFER_KEY;
    private String USER_ID;
    private static int count = 0;
    private CheckBox checkBox_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_friends_activity);
        // Asking before the views are found works because the answer only arrives after onCreate
        // returns, through onRequestPermissionsResult, and that callback alone starts the contact
        // load.
        EnableRuntimePermission();
        lv = (ListView) findViewById(R.id.facebook_listview);
        context = this;
        backBtn = (ImageView) findViewById(R.id.facebook_friends_back_btn);
        backBtn.setOnClickListener(this);
        selectAllBtn = (Button) findViewById(R.id.selectall);
        selectAllBtn.setOnClickListener(this);
        Unselectall = (Button) findViewById(R.id.Unselectall);
        Unselectall.setOnClickListener(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_chevron_left_black_24dp);
        }
        sendBtn = (RelativeLayout) findViewById(R.id.invite_send_btn);
        sendBtn.setOnClickListener(this);
        sendBtn.setVisibility(View.VISIBLE);
        Promocode = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).
                getString(getResources().getString(R.string.Pref_ref_code), "");
        SHOW_OFFER_KEY = getSharedPreferences(getResources().getString(R.string.MY_PREFRENCE), MODE_PRIVATE).
                getString(getResources().getString(R.string.Pref_show_Key), "");
        String appPackageName = getPackageName();
        // At send time this link is appended after inviteMsg, so both message texts end where the
        // link begins.
        url = "https://play.google.com/store/apps/details?id=" + appPackageName;
        // A stored value of "1", compared without regard to case, picks the referral text, which
        // carries the user's referral code; any other value picks the general text.
        if (SHOW_OFFER_KEY.equalsIgnoreCase("1")) {
            subjectMsg = "Refer and Earn";
            inviteMsg = "Win cash and exciting prizes by referring the NCERT Solutions app to your friends. Download the App from https://www.studyapp.example/india/ncert-solutions and Sign up with my referral code [" + Promocode + "] . Win and help others win too. ";
        } else {
            subjectMsg = "NCERT Solutions";
            inviteMsg = "Education for our children is most important.\nI tried this great free app for helping our children with NCERT Solutions. Strongly recommended for all parents and students. You can Download at ";
        }
        setTitle("Share with your friends", Color.BLACK);
        AppUtils.setActionBarColor(EmailContactsActivity.this, R.color.white);
    }

    /**
     * Sets the title as plain text, then rereads it and wraps the whole text in a color span so it
     * shows in titleColor; for "Share with your friends" the span runs from 0 to 23.
     */
    public void setTitle(String title, int titleColor) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            final Spannable mySpannable = new SpannableString(supportActionBar.getTitle());
            mySpannable.setSpan(new ForegroundColorSpan(titleColor), 0, mySpannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            supportActionBar.setTitle(mySpannable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Tapping an item that has a custom action view would not reach onOptionsItemSelected, so
        // each such view forwards its clicks there by hand.
        getMenuInflater().inflate(R.menu.custom_action_bar_email, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final View actionView = MenuItemCompat.getActionView(item);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onOptionsItemSelected(item);
                    }
                });
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the background thread from doInBackground. For each contact it makes a second query
     * for that contact's email rows. Each row with a non-null address becomes one unselected
     * entry, so a contact with two addresses shows twice and a contact with none is left out.
     * Entries are appended without clearing the list.
     */
    public void getNameEmailDetails() {
        ContentResolver cr = getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
                null, null, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String id = cur.getString(cur
                        .getColumnIndex(ContactsContract.Contacts._ID));
                Cursor cur1 = cr.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        new String[]{id}, null);
                // The display name is read from the email row itself, since data rows expose the
                // contact's DISPLAY_NAME column.
                while (cur1.moveToNext()) {
                    //to get the contact names
                    String name = cur1.getString(cur1
                            .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    Log.e("Name :", name);
                    String email = cur1.getString(cur1
                            .getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    Log.e("Email", email);
                    if (email != null) {
                        contactsList.add(new MyContact_Email(name, email, false));
                    }
                }
                // Each per-contact cursor is closed as soon as its rows are read, so at most two
                // cursors are open at once.
                cur1.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            finish();
        }
        if (v == selectAllBtn) {
            selectAllBtn.setVisibility(View.GONE);
            Unselectall.setVisibility(View.VISIBLE);
            // The adapter wraps contactsList, so the list view's count equals contactsList.size().
            // selectedIds follows the flags here, for the rows that are never drawn too.
            int count = lv.getCount();
            selectedIds.clear();
            for (int i = 0; i < count; i++) {
                contactsList.get(i).setSelected(true);
                selectedIds.add(contactsList.get(i).getContactEmail());
            }
            // Setting a new adapter redraws every visible row from the updated flags.
            adapter = new MyCustomAdapter(getApplicationContext(), R.layout.email_contacts_row_item, contactsList, IsSelected);
            lv.setAdapter(adapter);
        }
        // Clears both the flags and selectedIds, so the two stay in agreement before the rows are
        // redrawn.
        if (v == Unselectall) {
            selectAllBtn.setVisibility(View.VISIBLE);
            Unselectall.setVisibility(View.GONE);
            int count = lv.getCount();
            selectedIds.clear();
            for (int i = 0; i < count; i++) {
                contactsList.get(i).setSelected(false);
            }
            adapter = new MyCustomAdapter(getApplicationContext(), R.layout.email_contacts_row_item, contactsList, IsSelected);
            lv.setAdapter(adapter);
        }
        if (v == sendBtn) {
            // Copies the chosen addresses into the array form that EXTRA_EMAIL takes. With nothing
            // selected the array is empty and the chooser still opens.
            String[] ids = new String[selectedIds.size()];
            for (int i = 0; i < selectedIds.size(); i++) {
                ids[i] = selectedIds.get(i);
            }
            Intent i = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle email.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, ids);
            i.putExtra(Intent.EXTRA_SUBJECT, subjectMsg);
            i.putExtra(Intent.EXTRA_TEXT, inviteMsg + url);
            try {
                startActivity(Intent.createChooser(i, "Send mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(EmailContactsActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the check action reports the click as handled.
        boolean result = true;
        switch (item.getItemId()) {
            // There is no break here, so after onBackPressed the call falls through to default and
            // returns the superclass result.
            case android.R.id.home:
                onBackPressed();
            default:
                result = super.onOptionsItemSelected(item);
                break;
            case R.id.action_check:
                // The item's checked state records which way the last tap went, and the flip after
                // the branch makes taps alternate. For example, the first tap selects every
                // contact and checks the item; the second clears them all and unchecks it.
                if (!item.isChecked()) {
                    int count = lv.getCount();
                    selectedIds.clear();
                    for (int i = 0; i < count; i++) {
                        contactsList.get(i).setSelected(true);
                        selectedIds.add(contactsList.get(i).getContactEmail());
                    }
                    adapter = new MyCustomAdapter(getApplicationContext(), R.layout.email_contacts_row_item, contactsList, IsSelected);
                    lv.setAdapter(adapter);
                } else {
                    int count = lv.getCount();
                    selectedIds.clear();
                    for (int i = 0; i < count; i++) {
                        contactsList.get(i).setSelected(false);
                    }
                    adapter = new MyCustomAdapter(getApplicationContext(), R.layout.email_contacts_row_item, contactsList, IsSelected);
                    lv.setAdapter(adapter);
                }
                item.setChecked(!item.isChecked());
                break;
        }
        return result;
    }

    public void EnableRuntimePermission() {
        // The request is made again after a refusal too. The answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(EmailContactsActivity.this, new String[]{ Manifest.permission.READ_CONTACTS}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int RC, String per[], int[] PResult) {
        switch (RC) {
            case RequestPermissionCode:
                // An empty result array means the request was interrupted. Only a grant starts the
                // load, so a refusal leaves the list with no adapter.
                if (PResult.length > 0 && PResult[0] == PackageManager.PERMISSION_GRANTED) {
                    LoadContactsAsyncTask asyncTask = new LoadContactsAsyncTask();
                    asyncTask.execute();
                }
                break;
        }
    }

    /**
     * Binds each contact to a row with a name, an address and a checkbox, and keeps selectedIds in
     * line with each contact's flag as rows are drawn and tapped.
     */
    public class MyCustomAdapter extends ArrayAdapter<MyContact_Email> {
        private ArrayList<MyContact_Email> contactList = new ArrayList<MyContact_Email>();
        ArrayList<Boolean> IsSelected;
        Context context;


        public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<MyContact_Email> contactList, ArrayList<Boolean> IsSelected) {
            super(context, textViewResourceId, contactList);
            this.contactList = contactList;
            this.IsSelected = new ArrayList<Boolean>();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            Log.v("ConvertView", String.valueOf(position));
            ViewHolder holder = null;
            // A row is inflated and given a holder only when no recycled view is passed in. Its
            // checkbox listener is attached once here and finds its contact through the tag that
            // is set on every bind.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.email_contacts_row_item, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.email_contact_name_textview);
                holder.emailText = (TextView) convertView.findViewById(R.id.email_contact_number_txt);
                holder.radioButton = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                holder.radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox rb = (CheckBox) v;
                        MyContact_Email contact = (MyContact_Email) rb.getTag();
                        if (contact.isSelected()) {
                            // Keeps selectedIds in step with the contact flag by removing the
                            // first occurrence of the address, if it is there.
                            selectedIds.remove(contact.getContactEmail());
                            rb.setChecked(false);
                        } else {
                            selectedIds.add(contact.getContactEmail());
                            rb.setChecked(true);
                        }
                        // The flag is written after the list changes, so both record the same
                        // choice; later binds read this flag.
                        contact.setSelected(rb.isChecked());
                    }
                });

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MyContact_Email contact = contactList.get(position);
            holder.nameText.setText(contact.getContactName());
            holder.emailText.setText(contact.getContactEmail());
            holder.radioButton.setChecked(contact.isSelected());
            // The click listener reads its contact from this tag, so the tag must be reset on
            // every bind, or a recycled row would toggle the contact it showed before.
            holder.radioButton.setTag(contact);
            // Each bind brings selectedIds in line with this contact's flag: a selected contact's
            // address is added if absent, and for an unselected one the first occurrence is
            // removed.
            if (contact.isSelected()) {
                // rows are rebound on every scroll, so add each address only once
                if (!selectedIds.contains(contactList.get(position).getContactEmail())) {
                    selectedIds.add(contactList.get(position).getContactEmail());
                }
                holder.radioButton.setChecked(true);
            } else {
                selectedIds.remove(contactList.get(position).getContactEmail());
                holder.radioButton.setChecked(false);
            }
            return convertView;
        }

        protected boolean isAllValuesChecked() {

            for (int i = 0; i < count; i++) {
                if (!mChecked.get(i)) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Keeps the row's child views in the row's tag so that a rebind skips findViewById.
         */
        private class ViewHolder {
            TextView nameText;
            TextView emailText;
            CheckBox radioButton;
        }
    }

    /**
     * Shows a progress dialog, loads the contacts off the main thread, then sorts them and hands
     * them to a new adapter back on the main thread.
     */
    public class LoadContactsAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(context, 3);
            dialog.setIndeterminate(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.loader));
            dialog.setMessage("Please Wait...");
            // The user cannot dismiss the dialog; only onPostExecute closes it.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            getNameEmailDetails();

            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // The sort uses String.compareTo, which is case-sensitive: "Zoe" sorts before "adam"
            // because 'Z' (90) is below 'a' (97).
            Collections.sort(contactsList, new Comparator<MyContact_Email>() {
                @Override
                public int compare(MyContact_Email o1, MyContact_Email o2) {
                    return o1.getContactName().compareTo(o2.getContactName());
                }
            });
            // The adapter wraps the sorted contactsList itself, so the click handlers that index
            // contactsList match the rows on screen.
            adapter = new MyCustomAdapter(getApplicationContext(), R.layout.email_contacts_row_item, contactsList, IsSelected);
            lv.setAdapter(adapter);

        }
    }

}
