/*
 * Covers what the launcher shows first and logging in through the form, against a local backend
 * started in setUp. Unlike the other tests, no student is stored up front, so launch() shows the
 * landing unless a test writes an id first. logIn() registers the account, taps from the landing
 * into the log-in form, submits it, then waits for either a started screen or a dialog that is not
 * a loader. The right password must open the home tabs and store the id. A wrong one must alert
 * and store nothing.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.LoginContainer;
import com.sytario.android.eduwizardsncert.activity.SplashScreenActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHelper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.Backend;

/** The start from the launcher, and logging in from the landing screen, as a person does it. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLogInTest {
    private Backend backend;
    /**
     * The MY_PREFRENCE store, where the app keeps the logged-in student's id.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Screens.installedAsOnADevice();
        App app = (App) RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.MY_PREFRENCE), 0);
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String storedUser() {
        // Returns "" when no id has been stored.
        return prefs.getString(RuntimeEnvironment.getApplication().getString(R.string.Pref_stuID_Key), "");
    }

    @Test
    public void startWithoutAStoredUserShowsTheLanding() throws Exception {
        Activity landing = Screens.launch();
        assertTrue(landing instanceof SplashScreenActivity);
        assertTrue(Screens.texts(landing).containsAll(List.of("Log in", "Sign up")));
        DatabaseHelper tables = new DatabaseHelper(landing);
        // The query throws unless the login table exists, so reaching close shows the landing
        // created it.
        tables.getReadableDatabase().query(tables.getTableLogin(), null, null, null, null, null, null).close();
    }

    @Test
    public void startWithAStoredUserOpensTheHomeTabs() throws Exception {
        // A stored id is enough for launch to skip the landing. No account is registered for it.
        prefs.edit().putString(RuntimeEnvironment.getApplication().getString(R.string.Pref_stuID_Key), "1001").commit();
        Activity home = Screens.launch();
        assertTrue(home instanceof BottomNavigationBarActivity);
        assertTrue(Screens.texts(home).containsAll(List.of("CLASS VI", "Home", "More")));
    }

    /** Registers an account with the backend, then logs in from the landing screen. */
    private Activity logIn(String password) throws Exception {
        // The account's password, secret1, is the one the right-password test types.
        Screens.register("asha@example.com", "secret1");
        Activity landing = Screens.launch();
        landing.findViewById(R.id.splash_login_button).performClick();
        Activity container = Screens.next(landing);
        assertTrue(container instanceof LoginContainer);
        ((EditText) container.findViewById(R.id.username_editText)).setText("asha@example.com");
        ((EditText) container.findViewById(R.id.password_editText)).setText(password);
        container.findViewById(R.id.login_button).performClick();
        // Waits for either outcome: a started screen on success or an alert on failure. A
        // ProgressDialog is excluded because a loader shows while the request runs.
        Screens.waitFor(() -> shadowOf(container).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return container;
    }

    @Test
    public void logInWithTheRightPasswordOpensTheHomeTabsAndStoresTheUser() throws Exception {
        Activity container = logIn("secret1");
        Activity home = Screens.next(container);
        assertTrue(home instanceof BottomNavigationBarActivity);
        assertTrue(container.isFinishing());
        // The id stored by a real log-in is the same one the stored-user test writes by hand.
        assertEquals("1001", storedUser());
        for (ShadowLog.LogItem line : ShadowLog.getLogs())
            assertFalse(line.msg, line.msg.contains("Asha") || line.msg.contains("9876543210"));
    }

    @Test
    public void logInWithAWrongPasswordAlertsAndStoresNothing() throws Exception {
        Activity container = logIn("wrong12");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The email or password you entered is incorrect.", shadowOf(alert).getMessage().toString());
        // A failed log-in must start no screen and leave the stored id empty.
        assertNull(shadowOf(container).getNextStartedActivity());
        assertEquals("", storedUser());
    }
}
