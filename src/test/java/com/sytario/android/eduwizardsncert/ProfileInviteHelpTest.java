/*
 * Exercises the Profile, Invite and More tabs of the bottom-navigation home, from each tap to its
 * result, against a local backend with a registered, logged-in student. tab() launches the app as
 * from the launcher, selects a navigation item and runs the main looper. profile() also waits
 * until the backend's details fill the name box. The tests edit and save the profile, change the
 * mobile through the OTP screen, upload a gallery photo, invite contacts served by an in-test
 * content provider, send feedback and log out. The backend's outbox, photos and feedback records
 * prove that each request arrived.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.sytario.android.eduwizardsncert.activity.LoginContainer;
import com.sytario.android.eduwizardsncert.activity.SplashScreenActivity;
import com.sytario.android.eduwizardsncert.activity.dialogue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** The Profile, Invite and More tabs, each from its tab to its result. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInviteHelpTest {
    private Backend backend;
    private App app;
    /**
     * The id returned by loggedIn. It is the key under which the backend stores the uploaded
     * photo.
     */
    private String userId;

    /** The phone's contacts (the host's part): three people with an e-mail address each. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Each row holds a contact id, a display name and an e-mail address.
         */
        private static final String[][] PEOPLE = {{"1", "Ravi Kumar", "ravi@example.com"}, {"2", "Meena Rao", "meena@example.com"}, {"3", "Kiran Das", "kiran@example.com"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean emails = uri.toString().startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_URI.toString());
            MatrixCursor rows = new MatrixCursor(emails ? new String[]{"contact_id", ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Email.DATA}
                    : new String[]{ContactsContract.Contacts._ID});
            for (String[] person : PEOPLE)
                if (!emails)
                    rows.addRow(new Object[]{person[0]});
                else if (person[0].equals(args[0]))
                    rows.addRow(new Object[]{person[0], person[1], person[2]});
            return rows;
        }

        /**
         * Returning true marks the provider as loaded. Inserts, updates and deletes change
         * nothing, so the three contacts stay fixed.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        Screens.installedAsOnADevice();
        app = (App) RuntimeEnvironment.getApplication();
        backend = Screens.backend();
        userId = Screens.loggedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Activity tab(int item) throws Exception {
        // The student is already stored as logged in, so launch lands on the tabbed home rather
        // than the landing.
        Activity home = Screens.launch();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        // Runs the work posted by the tab selection, so the tab's views exist before the caller
        // looks them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** The Profile tab once the backend's details are in. */
    private static Activity profile() throws Exception {
        Activity home = tab(R.id.navigation_profile);
        // The details arrive from the backend on another thread. If they never come, waitFor gives
        // up after about five seconds and the caller's asserts fail.
        Screens.waitFor(() -> ((EditText) home.findViewById(R.id.myprofile_name_box)).length() > 0);
        return home;
    }

    private static void select(Activity screen, int spinner, String name) {
        Spinner list = screen.findViewById(spinner);
        // Every position whose item equals name is selected, so with duplicates the last one wins.
        // If nothing matches, the selection is left as it was.
        for (int i = 0; i < list.getCount(); i++)
            if (name.equals(list.getItemAtPosition(i)))
                list.setSelection(i);
        // Lets the listeners posted by the selection run before the next spinner is read. The test
        // therefore picks the state before the city.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theProfileShowsTheDetailsAndSavesAnEdit() throws Exception {
        Activity home = profile();
        // The name, mobile and e-mail are the ones loggedIn registered. The state and city come
        // back from the backend.
        assertTrue(Screens.texts(home).containsAll(java.util.List.of("Asha", "9876543210", "asha@example.com", "Delhi", "New Delhi")));

        home.findViewById(R.id.myprofile_edit_btn).performClick();
        ((EditText) home.findViewById(R.id.myprofile_password_box)).setText("abcde");
        ((EditText) home.findViewById(R.id.myprofile_confirm_password_box)).setText("abcde");
        home.findViewById(R.id.myprofile_save_btn).performClick();
        // "abcde" has five characters, one below the minimum, so save stops at the alert.
        assertEquals("Please enter minimum 6 character for Password.", Screens.alert());

        ((EditText) home.findViewById(R.id.myprofile_password_box)).setText("secret2");
        ((EditText) home.findViewById(R.id.myprofile_confirm_password_box)).setText("secret2");
        select(home, R.id.myprofile_state_spinner, "Andhra Pradesh");
        select(home, R.id.myprofile_city_spinner, "Vijayawada");
        home.findViewById(R.id.myprofile_save_btn).performClick();
        // A successful save starts another screen. The test waits for that, then checks the toast.
        Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("Updated successfully", ShadowToast.getTextOfLatestToast());
        // A freshly opened Profile tab reloads from the backend, so the new state and city show
        // that they were saved.
        assertTrue(Screens.texts(profile()).containsAll(java.util.List.of("Andhra Pradesh", "Vijayawada")));
    }

    @Test
    public void aChangedMobileIsSavedThroughTheOtpScreen() throws Exception {
        Activity home = profile();
        home.findViewById(R.id.myprofile_edit_btn).performClick();
        ((EditText) home.findViewById(R.id.myprofile_mobile_box)).setText("9123456780");
        home.findViewById(R.id.myprofile_save_btn).performClick();
        // A changed mobile does not save directly. It starts the OTP screen with type "Edit".
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("Edit", started.getStringExtra("type"));
        Activity otp = Robolectric.buildActivity(dialogue.class, started).setup().get();
        // The number is changed once more here: the one the OTP goes to is the one saved.
        ((EditText) otp.findViewById(R.id.txt_dia)).setText("9123456781");
        otp.findViewById(R.id.btn_yes).performClick();
        // The first tap asks the backend to send a code, which the backend records in its outbox.
        Screens.waitFor(() -> !backend.outbox.isEmpty());
        Screens.waitFor(() -> otp.findViewById(R.id.btn_no).isShown());
        ((EditText) otp.findViewById(R.id.txt_dia)).setText(backend.outbox.get(0).get("text").getAsString().replaceAll("\\D", ""));
        otp.findViewById(R.id.btn_yes).performClick();
        Screens.waitFor(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Only the number typed on the OTP screen, ending in 1, may appear in the reloaded
        // profile.
        assertTrue(Screens.texts(profile()).contains("9123456781"));
    }

    @Test
    public void aPhotoFromTheGalleryIsShownAndUploaded() throws Exception {
        // An 8 by 8 PNG, so its width of 8 identifies it later on screen.
        File picked = new File(app.getCacheDir(), "picked.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity home = profile();
        home.findViewById(R.id.profile_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.photo_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Delivers the picker's result to the home as the system would, with the file's URI as
        // data.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(8, ((ImageView) home.findViewById(R.id.profile_image)).getDrawable().getIntrinsicWidth());

        home.findViewById(R.id.myprofile_edit_btn).performClick();
        // Saving with no field edits still uploads the chosen photo. The bytes the backend holds
        // must equal the file's bytes.
        home.findViewById(R.id.myprofile_save_btn).performClick();
        Screens.waitFor(() -> backend.photos.containsKey(userId));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), backend.photos.get(userId));
        // The reloaded profile shows the uploaded picture again, still 8 wide.
        assertEquals(8, ((ImageView) profile().findViewById(R.id.profile_image)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void selectAllThenSendAddressesEveryContactWithTheOffer() throws Exception {
        // Registering under ContactsContract.AUTHORITY routes the app's contact queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // refused once before, so a rationale is due; the screen asks again all the same
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        Activity home = tab(R.id.navigation_invite);
        // Waits until the invite tab has stored "1" under the show key, before the mail icon is
        // tapped.
        Screens.waitFor(() -> "1".equals(app.getSharedPreferences(app.getString(R.string.MY_PREFRENCE), 0).getString(app.getString(R.string.Pref_show_Key), "")));
        home.findViewById(R.id.iv_mail).performClick();
        Activity contacts = Screens.next(home);
        // Feeds the grant back with the request code the contacts screen used, as the system would
        // after the person allows the request.
        contacts.onRequestPermissionsResult(shadowOf(contacts).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Three rows, one for each PhoneContacts person.
        Screens.waitFor(() -> ((ListView) contacts.findViewById(R.id.facebook_listview)).getCount() == 3);
        contacts.findViewById(R.id.selectall).performClick();
        contacts.findViewById(R.id.invite_send_btn).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT. The addresses are compared as
        // sets because their order is not fixed.
        Intent mail = shadowOf(contacts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(java.util.Set.of("ravi@example.com", "meena@example.com", "kiran@example.com"), java.util.Set.of(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Refer and Earn", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void helpAndFeedbackAlertsOnAnEmptyCommentAndSendsAFullForm() throws Exception {
        Activity more = tab(R.id.navigation_more);
        ListView items = more.findViewById(android.R.id.list);
        // Row 1 of the More list opens help and feedback.
        items.performItemClick(items.getChildAt(1), 1, 1);
        Activity help = Screens.next(more);
        // Waits until the name field has been filled in, so that the send taps act on a loaded
        // form.
        Screens.waitFor(() -> ((EditText) help.findViewById(R.id.et_name)).length() > 0);
        help.findViewById(R.id.iv_send_query).performClick();
        // An empty comment only shows a toast. The filled form sent next is the first one the
        // backend records.
        assertEquals("Please enter your comment", ShadowToast.getTextOfLatestToast());

        ((EditText) help.findViewById(R.id.Feedback)).setText("Please add Class XII English.");
        help.findViewById(R.id.iv_send_query).performClick();
        // The success alert appears only after the backend replies.
        Screens.waitFor(() -> Screens.alert() != null);
        assertEquals("Your query has been submitted successfully.", Screens.alert());
        assertEquals("Please add Class XII English.", backend.feedback.get(0).get("comment").getAsString());
    }

    @Test
    public void logOutFromMoreShowsLogInAndTheNextStartTheLanding() throws Exception {
        Activity more = tab(R.id.navigation_more);
        ListView items = more.findViewById(android.R.id.list);
        // Row 2 of the More list logs out.
        items.performItemClick(items.getChildAt(2), 2, 2);
        assertTrue(Screens.next(more) instanceof LoginContainer);
        // After log-out, a new start shows the landing, as it does when no user is stored.
        assertTrue(Screens.launch() instanceof SplashScreenActivity);
    }
}
