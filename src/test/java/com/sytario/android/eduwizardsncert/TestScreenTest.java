/*
 * Robolectric tests of OfflineQuestionActivity for a maths chapter test that setUp downloads
 * before every test, keeping its id. openTest walks the offline downloads list to that test and
 * builds the activity from the intent the list would start, returning the controller so a test can
 * pause and stop it. status() reads the stored record for testId as "status time_left isSynced",
 * so tests can check what submitting or leaving saved. The tests reopen a test through openTest
 * and expect the screen to show what was saved: the score of a finished test, or the time left and
 * chosen answer of a paused one.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sytario.android.eduwizardsncert.activity.BottomNavigationBarActivity;
import com.sytario.android.eduwizardsncert.activity.OfflineQuestionActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;

/** A downloaded test taken offline: answers, the clock, leaving and resuming, the result, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    private Backend backend;
    private App app;
    /**
     * The id returned by DownloadsTest.download. It is the key for TestDBHelper.getTest and is
     * compared with the Test_id the backend received.
     */
    private String testId;

    @Before
    public void setUp() throws Exception {
        Screens.installedAsOnADevice();
        app = (App) RuntimeEnvironment.getApplication();
        backend = Screens.backend();
        Screens.loggedIn();
        testId = DownloadsTest.download(0, R.id.sub_math, "Playing with Numbers", "6MA");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Offline, from the subject's downloads to the test; the screen as the list starts it. */
    private ActivityController<OfflineQuestionActivity> openTest() throws Exception {
        Activity chapters = DownloadsTest.offlineList(0, R.id.sub_math);
        chapters.findViewById(R.id.r1).performClick();
        Activity tests = Screens.next(chapters);
        tests.findViewById(R.id.r1).performClick();
        // Robolectric does not launch started activities, so the intent the tests screen asked to
        // start is taken from its shadow. Building from that intent keeps the extras the app put
        // in it. setup() runs create, start, postCreate, resume and visible.
        Intent intent = shadowOf(tests).getNextStartedActivity();
        return Robolectric.buildActivity(OfflineQuestionActivity.class, intent).setup();
    }

    /**
     * RadioGroup.check takes a view id, so option must be the id of a RadioButton inside
     * test_options. The tests pass 1 and 3, and findViewById(3) later finds such a button.
     */
    private static void choose(Activity test, int option) {
        ((RadioGroup) test.findViewById(R.id.test_options)).check(option);
    }

    /**
     * getTest returns a cursor that sits before its first row, so moveToFirst is needed before
     * reading, and only that first row is read. After a paused test this gives, for example, "p
     * 570 no".
     */
    private String status() {
        Cursor record = new TestDBHelper(app).getTest(testId);
        record.moveToFirst();
        return record.getString(record.getColumnIndex("status")) + " " + record.getString(record.getColumnIndex("time_left"))
                + " " + record.getString(record.getColumnIndex("isSynced"));
    }

    @Test
    public void aTestTakenToItsEndIsScoredWithNegativeMarkingAndSent() throws Exception {
        Activity test = openTest().get();
        Screens.online();
        test.findViewById(R.id.test_start).performClick();
        assertTrue(Screens.texts(test).containsAll(List.of("Time left 10:00", "1. Which of these numbers is a prime number?", "29", "Mark for review")));
        // Question 1 gets option 3, question 2 gets option 1, and question 3 is skipped. The
        // expected 3 of 12 from one right, one wrong and one skipped means 4 marks per question
        // over three questions: 4 for the right answer minus 1 for the wrong one leaves 3.
        choose(test, 3);
        test.findViewById(R.id.test_next).performClick();
        choose(test, 1);
        test.findViewById(R.id.test_next).performClick();
        test.findViewById(R.id.test_submit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to submit the test?", shadowOf(confirm).getMessage().toString());
        // The submit button first shows this confirmation, and the score is expected only after
        // its positive button is clicked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> Screens.texts(test).contains("Your score: 3 of 12\nRight: 1\nWrong: 1\nSkipped: 1"));
        assertTrue(Screens.texts(test).contains("Your score: 3 of 12\nRight: 1\nWrong: 1\nSkipped: 1"));
        // The check waits until isSynced reads yes. Only then are the completed status "c" and the
        // result recorded by the backend asserted, so these assertions don't race the upload.
        Screens.waitFor(() -> status().endsWith("yes"));
        assertTrue(status().startsWith("c "));
        assertEquals(testId, backend.results.get(0).get("Test_id").getAsString());
        // By the time the result is synced, the backend has recorded exactly one start of the
        // test.
        assertEquals(1, backend.started.size());

        Activity again = openTest().get();
        // A completed test reopened through the downloads shows its stored score straight away,
        // without start being pressed.
        assertTrue(Screens.texts(again).contains("Your score: 3 of 12\nRight: 1\nWrong: 1\nSkipped: 1"));
    }

    @Test
    public void aTestLeftHalfWayResumesWithItsTimeAndAnswers() throws Exception {
        ActivityController<OfflineQuestionActivity> first = openTest();
        first.get().findViewById(R.id.test_start).performClick();
        choose(first.get(), 3);
        // idleFor moves the main looper's clock 30 seconds forward and runs the countdown's posted
        // ticks, taking 600 seconds (10:00) down to 570.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        first.pause().stop();
        // After pause and stop, the record must already hold paused status p, 570 seconds left,
        // and not yet synced.
        assertEquals("p 570 no", status());

        OfflineQuestionActivity again = openTest().get();
        // The reopened screen reads its time from the saved record: 570 seconds is shown as 9:30.
        assertTrue(Screens.texts(again).containsAll(List.of("Time left 9:30", "Continue the test")));
        again.findViewById(R.id.test_start).performClick();
        // Button 3 was the answer chosen before leaving, so continuing the test must restore it as
        // checked.
        assertTrue(((RadioButton) again.findViewById(3)).isChecked());
    }

    @Test
    public void aBookmarkedQuestionIsListedWithItsChapterAndDeleted() throws Exception {
        Activity test = openTest().get();
        test.findViewById(R.id.test_start).performClick();
        test.findViewById(R.id.test_bookmark).performClick();

        Activity home = Robolectric.buildActivity(BottomNavigationBarActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bookmarks);
        // The bookmarks tab must list the question bookmarked on the test screen together with its
        // chapter name.
        Screens.waitFor(() -> Screens.texts(home).contains("Which of these numbers is a prime number?"));
        assertTrue(Screens.texts(home).contains("Chapter Name : Playing with Numbers"));
        home.findViewById(R.id.del_layout).performClick();
        // The condition is never true, so this call only lets time pass for the delete before the
        // check below.
        Screens.waitFor(() -> false);
        assertTrue(!Screens.texts(home).contains("Which of these numbers is a prime number?"));

        // A second, new home screen opened after the only bookmark was deleted must report the
        // empty case through an alert.
        Activity empty = Robolectric.buildActivity(BottomNavigationBarActivity.class).setup().get();
        ((BottomNavigationView) empty.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_bookmarks);
        Screens.waitFor(() -> Screens.alert() != null);
        assertEquals("No Bookmarks yet!", Screens.alert());
    }
}
