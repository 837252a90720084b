/*
 * Robolectric tests that start from the app's launch screen and drive the sign-up, log-in,
 * forgot-password and OTP screens with clicks and typed text. They check the activity each step
 * starts, the alerts and toasts shown, the values stored in the app's shared preferences and the
 * mail collected in the stub backend's outbox. Each test starts from Screens' installed-app state
 * with a fresh backend that tearDown stops, so a test that swaps the backend must put the new one
 * back in the field.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.activity.ForgotPasswordActivity;
import com.sytario.android.eduwizardsncert.activity.LoginContainer;
import com.sytario.android.eduwizardsncert.activity.dialogue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** Sign up, Facebook log in, forgot password and the OTP check, each from the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private Backend backend;
    private SharedPreferences prefs;
    private App app;

    @Before
    public void setUp() throws Exception {
        Screens.installedAsOnADevice();
        app = (App) RuntimeEnvironment.getApplication();
        // Opens the same preferences file the app writes, so tests can both seed values and read
        // what the screens stored.
        prefs = app.getSharedPreferences(app.getString(R.string.MY_PREFRENCE), 0);
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns an empty string for a key that was never stored, which is how tests check that
     * nothing was saved.
     */
    private String pref(int key) {
        return prefs.getString(app.getString(key), "");
    }

    /**
     * Launches the landing screen, taps the given button and returns the activity that tap
     * started.
     */
    private static Activity openFromLanding(int button) throws Exception {
        Activity landing = Screens.launch();
        landing.findViewById(button).performClick();
        return Screens.next(landing);
    }

    /** Fills the sign-up form as a person does; leaving the e-mail field has the address checked. */
    private static void fillSignUp(Activity form, String email) throws InterruptedException {
        ((EditText) form.findViewById(R.id.myprofile_name_box)).setText("Meena Rao");
        ((EditText) form.findViewById(R.id.myprofile_mobile_box)).setText("9123456780");
        ((Spinner) form.findViewById(R.id.myprofile_state_spinner)).setSelection(1);
        // The condition is never true, so the call works as a pause between choosing the state and
        // choosing the city.
        Screens.waitFor(() -> false);
        ((Spinner) form.findViewById(R.id.myprofile_city_spinner)).setSelection(1);
        EditText emailBox = form.findViewById(R.id.myprofile_username_box);
        emailBox.requestFocus();
        emailBox.setText(email);
        form.findViewById(R.id.myprofile_password_box).requestFocus();
        // Blocks until the caution image is shown, which happens in every sign-up here whatever
        // the check decides, so the passwords are typed only after it appears.
        Screens.waitFor(() -> form.findViewById(R.id.ImageCaution).isShown());
        ((EditText) form.findViewById(R.id.myprofile_password_box)).setText("secret1");
        ((EditText) form.findViewById(R.id.myprofile_confirm_password_box)).setText("secret1");
    }

    @Test
    public void signUpAlertsOnAnEmptyFieldThenRegistersAndLogsIn() throws Exception {
        Activity form = openFromLanding(R.id.splash_signup_button);
        assertTrue(form instanceof LoginContainer);
        form.findViewById(R.id.myprofile_save_btn).performClick();
        // Pressing Save on an untouched form must bring up the alert that asks for the name.
        assertEquals("Please enter your Name.", Screens.alert());

        // a "+" in the address reaches the e-mail check as it was typed
        fillSignUp(form, "meena+tests@example.com");
        form.findViewById(R.id.myprofile_save_btn).performClick();
        Screens.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(Screens.next(form) instanceof BottomNavigationBarActivity);
        // A successful registration stores the student id and the class 9 Hindi book count in
        // preferences.
        assertEquals("1001", pref(R.string.Pref_stuID_Key));
        assertEquals("4", pref(R.string.Pref_class_9_hindi_book_count));
    }

    @Test
    public void signUpGoesOnWhenTheEmailCheckCannotBeReached() throws Exception {
        Activity form = openFromLanding(R.id.splash_signup_button);
        // Stopping the backend before the e-mail box is left makes the address check fail to
        // connect, and that failure must give an alert rather than block sign-up.
        backend.stop();
        fillSignUp(form, "meena@example.com");
        assertEquals("Your email could not be verified now. Tap Save again to continue.", Screens.alert());
        ShadowDialog.getLatestDialog().dismiss();
        // A new backend goes back into the field so the second Save can register and tearDown
        // stops this instance.
        backend = Screens.backend();
        form.findViewById(R.id.myprofile_save_btn).performClick();
        Screens.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(Screens.next(form) instanceof BottomNavigationBarActivity);
    }

    @Test
    public void signUpOpenedWithAStoredStudentShowsTheirStateAndCity() throws Exception {
        Screens.loggedIn();
        Screens.launch();
        // Opens the sign-up form directly with frag_id 1, after loggedIn has stored a student,
        // instead of reaching it from the landing screen.
        Activity form = Robolectric.buildActivity(LoginContainer.class, new Intent(app, LoginContainer.class).putExtra("frag_id", 1)).setup().get();
        // Waits until the city spinner shows the stored city, and the state spinner is checked
        // after that.
        Screens.waitFor(() -> "New Delhi".equals(String.valueOf(((Spinner) form.findViewById(R.id.myprofile_city_spinner)).getSelectedItem())));
        assertEquals("Delhi", ((Spinner) form.findViewById(R.id.myprofile_state_spinner)).getSelectedItem());
        assertEquals("New Delhi", ((Spinner) form.findViewById(R.id.myprofile_city_spinner)).getSelectedItem());
    }

    @Test
    public void signUpRefusesAnUndeliverableOrTakenEmail() throws Exception {
        // Registers the address first so the second attempt below finds it already taken.
        Screens.register("meena@example.com", "other12");
        Activity form = openFromLanding(R.id.splash_signup_button);
        fillSignUp(form, "meena@example.c0m");
        form.findViewById(R.id.myprofile_save_btn).performClick();
        // This alert is checked with no wait after the click, unlike the taken address below,
        // which needs a wait before its alert appears.
        assertEquals("Please enter a valid Email Address.", Screens.alert());

        ShadowDialog.getLatestDialog().dismiss();
        fillSignUp(form, "meena@example.com");
        form.findViewById(R.id.myprofile_save_btn).performClick();
        Screens.waitFor(() -> Screens.alert() != null);
        assertEquals("This Email Address is already registered.", Screens.alert());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("", pref(R.string.Pref_stuID_Key));
    }

    @Test
    public void facebookLogInSignsInTheDevicesAccountAndNoAccountStays() throws Exception {
        Activity logIn = openFromLanding(R.id.splash_login_button);
        logIn.findViewById(R.id.fbbtn).performClick();
        // A pause while the device has no account, after which the log-in screen must still be
        // open and must have started nothing.
        Screens.waitFor(() -> false);
        assertNull(shadowOf(logIn).getNextStartedActivity());
        assertFalse(logIn.isFinishing());

        // Adds an account of the type the Facebook log-in picks up, with a display name stored as
        // user data.
        Account account = new Account("ravi@example.com", "com.facebook.auth.login");
        shadowOf(AccountManager.get(app)).addAccount(account);
        AccountManager.get(app).setUserData(account, "name", "Ravi Kumar");
        logIn.findViewById(R.id.fbbtn).performClick();
        Screens.waitFor(() -> shadowOf(logIn).peekNextStartedActivity() != null);
        Activity home = Screens.next(logIn);
        assertTrue(home instanceof BottomNavigationBarActivity);
        assertEquals("LoginFromFB", pref(R.string.Pref_login_type));
        // Only the first word of the account's display name is stored, so a two-word name keeps
        // just its first word.
        assertEquals("Ravi", pref(R.string.Pref_usrname_Key));
        // no state or city came with the account: the profile shows their prompts
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        // Runs the main looper so the switch to the profile tab happens before the test waits for
        // the name box to fill.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.waitFor(() -> ((EditText) home.findViewById(R.id.myprofile_name_box)).length() > 0);
        assertTrue(Screens.texts(home).containsAll(List.of("Ravi", "ravi@example.com", "State", "City")));
    }

    @Test
    public void forgotPasswordMailsOnlyARegisteredAddress() throws Exception {
        Screens.register("kiran@example.com", "secret1");
        Activity logIn = openFromLanding(R.id.splash_login_button);
        logIn.findViewById(R.id.forgot_button).performClick();
        Activity forgot = Screens.next(logIn);
        assertTrue(forgot instanceof ForgotPasswordActivity);
        EditText email = forgot.findViewById(R.id.forgot_pwd_email_editText);

        email.setText("nobody@example.com");
        forgot.findViewById(R.id.forgot_pwd_submit_button).performClick();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please enter your registered Email Address", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.outbox.isEmpty());

        email.setText("kiran@example.com");
        forgot.findViewById(R.id.forgot_pwd_submit_button).performClick();
        Screens.waitFor(forgot::isFinishing);
        // The mail goes to the registered address and carries the password that address was
        // registered with.
        assertEquals("kiran@example.com", backend.outbox.get(0).get("to").getAsString());
        assertTrue(backend.outbox.get(0).get("text").getAsString().contains("secret1"));
    }

    @Test
    public void anUnverifiedUserGetsTheOtpScreenUntilTheSentCodeIsEntered() throws Exception {
        String id = Screens.register("asha@example.com", "secret1");
        // Marks the stored student as not mobile-verified and gives them a phone number, so a tap
        // on a class leads to the OTP screen.
        prefs.edit().putString(app.getString(R.string.Pref_stuID_Key), id).putString(app.getString(R.string.Pref_is_mob_verify), "0")
                .putString(app.getString(R.string.Pref_phno), "9876543210").commit();
        Activity home = Screens.launch();
        RecyclerView classes = home.findViewById(R.id.subject_recycler_view);
        classes.getChildAt(0).performClick();
        Activity otp = Screens.next(home);
        assertTrue(otp instanceof dialogue);
        assertTrue(Screens.texts(otp).containsAll(java.util.List.of("Send OTP", "Close")));

        otp.findViewById(R.id.btn_yes).performClick();
        Screens.waitFor(() -> !backend.outbox.isEmpty());
        // Waits first for the mail holding the code and then for btn_no to show, before any code
        // is typed.
        Screens.waitFor(() -> otp.findViewById(R.id.btn_no).isShown());
        // Strips every non-digit from the mail text, so a text such as "Your OTP is 482913" gives
        // "482913".
        String code = backend.outbox.get(0).get("text").getAsString().replaceAll("\\D", "");
        EditText field = otp.findViewById(R.id.txt_dia);
        // Picks a wrong code that is sure to differ from the one sent: 222222 when the sent code
        // is 111111, and 111111 otherwise.
        field.setText(code.equals("111111") ? "222222" : "111111");
        otp.findViewById(R.id.btn_yes).performClick();
        Screens.waitFor(() -> Screens.alert() != null);
        assertEquals("Please enter valid OTP number", Screens.alert());

        field.setText(code);
        otp.findViewById(R.id.btn_yes).performClick();
        Screens.waitFor(otp::isFinishing);
        // Once the right code has been entered, the same class tap opens ChildActivity instead of
        // the OTP screen.
        classes.getChildAt(0).performClick();
        assertTrue(Screens.next(home) instanceof ChildActivity);
    }
}
