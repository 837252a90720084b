/*
 * Drives the old "Select a Class" home and the SD-card activation menu under Robolectric, against
 * a local backend. Before each test the package is marked signed with free space, the backend is
 * started on the port in service_url, and a student is registered and stored as logged in;
 * tearDown stops the backend. The first test goes from the home through a class to its subject
 * list, then through the menu's rate, help and log-out rows. The second checks that the SD card
 * stays locked with no key file and with a wrong typed key.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.activity.EduWizardActivity;
import com.sytario.android.eduwizardsncert.activity.EduwizardsContainerV1;
import com.sytario.android.eduwizardsncert.activity.LoginContainer;
import com.sytario.android.eduwizardsncert.activity.helpandfeedbackActivity;
import com.sytario.android.eduwizardsncert.utils.FragmentUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

/** The old "Select a Class" home with its menu, and the SD-card licence behind the log-in menu. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeAndSdCardTest {
    private Backend backend;
    private App app;

    @Before
    public void setUp() throws Exception {
        // Runs first, so that every screen built later sees the signed package and the registered
        // free space.
        Screens.installedAsOnADevice();
        app = (App) RuntimeEnvironment.getApplication();
        backend = Screens.backend();
        // Needs the backend already running, because loggedIn registers the student through it
        // before storing the id.
        Screens.loggedIn();
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp, so that each test gets a fresh one.
        backend.stop();
    }

    @Test
    public void theOldHomeOpensAClassAndItsMenuRowsDoTheirJobs() throws Exception {
        // Turned once: the screen is made again, and the app goes on running.
        Activity home = Robolectric.buildActivity(EduWizardActivity.class).setup().recreate().get();
        assertTrue(Screens.texts(home).containsAll(List.of("Select a Class", "Class VI", "Class XII")));
        // The GCM preference is filled in the background after the home starts. waitFor polls up
        // to 500 times, 10 ms apart (about five seconds), and does not fail by itself, so the
        // assert below is what catches a missing value.
        Screens.waitFor(() -> !app.getSharedPreferences("gcm_response_value", 0).getString("GCM_RESPONSE_VALUE", "").isEmpty());
        assertEquals("1", app.getSharedPreferences("gcm_response_value", 0).getString("GCM_RESPONSE_VALUE", ""));

        home.findViewById(R.id.home_six_ncert).performClick();
        // The home starts EduwizardsContainerV1, which in turn starts ChildActivity, so next is
        // called once for each screen in the chain.
        Activity container = Screens.next(home);
        assertTrue(container instanceof EduwizardsContainerV1);
        Activity subjects = Screens.next(container);
        assertTrue(subjects instanceof ChildActivity);
        // texts skips views that are not VISIBLE, so this waits until the subject buttons are
        // actually shown before reading them.
        Screens.waitFor(() -> subjects.findViewById(R.id.sub_hindi).isShown());
        assertTrue(Screens.texts(subjects).containsAll(List.of("Select a Subject", "Science", "Social Studies")));

        // The menu rows are added to the home's own view tree, so texts(home) sees them once the
        // menu is open.
        home.findViewById(R.id.container_menu_btn).performClick();
        assertTrue(Screens.texts(home).containsAll(List.of("My Profile", "Rate us", "Help", "Log out")));
        home.findViewById(R.id.menu_rate_us).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate us", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        home.findViewById(R.id.menu_help).performClick();
        // getNextStartedActivity consumes the intent, and the help screen is then built from that
        // same intent.
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(helpandfeedbackActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(Screens.texts(Robolectric.buildActivity(helpandfeedbackActivity.class, help).setup().get()).contains("Send"));

        home.findViewById(R.id.menu_logoutBtn).performClick();
        Activity logIn = Screens.next(home);
        assertTrue(logIn instanceof LoginContainer);
        // The default "x" separates the cases: a removed key would read "x", so "" proves log-out
        // wrote an empty id.
        assertEquals("", app.getSharedPreferences(app.getString(R.string.MY_PREFRENCE), 0).getString(app.getString(R.string.Pref_stuID_Key), "x"));
    }

    @Test
    public void theSdCardStaysLockedWithoutAKeyOrWithAWrongOne() throws Exception {
        Activity logIn = Robolectric.buildActivity(LoginContainer.class, new Intent(app, LoginContainer.class).putExtra("frag_id", 8)).setup().get();
        // No CD.key file exists yet under the SD-card path, so this click only shows the "not
        // purchased" alert.
        logIn.findViewById(R.id.menu_sdCard).performClick();
        assertEquals("You haven't purchased any SD Card package yet.", Screens.alert());

        File card = new File(FragmentUtils.getSdcardPath(app));
        // mkdirs is needed because the folder may not exist. The key is written Base64-encoded
        // with NO_WRAP, so the file holds a single line with no line breaks.
        card.mkdirs();
        Files.write(new File(card, "CD.key").toPath(), Base64.encode("KEY-2718-2818".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        logIn.findViewById(R.id.menu_sdCard).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Activate your SD card", shadowOf(ask).getTitle().toString());
        // The view set on this dialog is the EditText where the person types the key.
        EditText key = (EditText) shadowOf(ask).getView();
        // The typed key differs from the one in CD.key, so activation must be refused.
        key.setText("KEY-0000-0000");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "Your Key is Invalid. Please retry.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Your Key is Invalid. Please retry.", ShadowToast.getTextOfLatestToast());
        // The refusal must start no screen, and the card state must stay false.
        assertNull(shadowOf(logIn).getNextStartedActivity());
        assertFalse(FragmentUtils.getSdCardState());
    }
}
