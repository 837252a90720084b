/*
 * Robolectric tests that download a chapter's test by tapping its row in a subject's chapter list,
 * then check what was kept: the package record, the test row, its questions and instructions, and
 * an image file under the app's files directory. Once offline, the same subject tile must list the
 * download, show it only once after its fragment is detached and attached again, and open
 * OfflineQuestionActivity with the test's id and status. A download from a bad address must toast
 * a failure, and an offline tile with nothing downloaded must show an alert.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import com.sytario.android.eduwizardsncert.activity.EduwizardsContainerV1;
import com.sytario.android.eduwizardsncert.activity.OfflineQuestionActivity;
import com.sytario.android.eduwizardsncert.activity.adapters.DatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.PackageDbHelper;
import com.sytario.android.eduwizardsncert.activity.adapters.TempDatabaseHandler;
import com.sytario.android.eduwizardsncert.activity.adapters.TestDBHelper;
import com.sytario.android.eduwizardsncert.services.DownloadJsonZipAsync;
import com.sytario.android.eduwizardsncert.services.DownloadTestZipAsync;

import java.io.File;
import java.net.URI;
import java.util.Collections;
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

/** A chapter's test downloaded online from its row, then found and opened offline from the same tile. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private Backend backend;
    private App app;

    @Before
    public void setUp() throws Exception {
        Screens.installedAsOnADevice();
        app = (App) RuntimeEnvironment.getApplication();
        backend = Screens.backend();
        Screens.loggedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Online: taps the chapter's row in the subject's chapter list and waits for its test to be kept. */
    static String download(int classPosition, int tile, String chapter, String code) throws Exception {
        // Returns the package id that PackageDbHelper stores for the chapter and class code;
        // classPosition picks the class and tile picks the subject.
        Activity chapters = SubjectsTest.open(SubjectsTest.subjectsOfClass(classPosition), tile);
        ListView list = chapters.findViewById(android.R.id.list);
        // Drops the screen texts that are not chapter titles (those containing "Exercises" or
        // starting with "Chapter test" or "Class"), so the chapter's index among the rest serves
        // as its row position.
        int row = Screens.texts(chapters).stream().filter(t -> !t.contains("Exercises") && !t.startsWith("Chapter test") && !t.startsWith("Class")).toList().indexOf(chapter);
        list.performItemClick(list.getChildAt(row), row, 0);
        PackageDbHelper packages = new PackageDbHelper(RuntimeEnvironment.getApplication());
        // The package id is empty until the download has been recorded, so this waits until it has
        // been kept.
        Screens.waitFor(() -> !packages.getPackageIdvalue(chapter, code).isEmpty());
        String testId = packages.getPackageIdvalue(chapter, code);
        // The downloaded list must hold exactly this one test, so a duplicate record fails here.
        assertEquals(List.of(testId), packages.getDownloadePackagesList());
        // A pause on a condition that never holds, before checking that the row now reads "Test
        // downloaded".
        Screens.waitFor(() -> false);
        assertTrue(Screens.texts(chapters).contains("Test downloaded"));
        return testId;
    }

    /** Offline: the subject tile's list of downloads. */
    static Activity offlineList(int classPosition, int tile) throws Exception {
        // Goes offline before the subject screen opens, so the tile leads to the list of
        // downloads.
        Screens.offline();
        Activity subjects = SubjectsTest.subjectsOfClass(classPosition);
        subjects.findViewById(tile).performClick();
        return Screens.next(subjects);
    }

    @Test
    public void aChapterTestDownloadedOnlineIsFoundAndOpenedOffline() throws Exception {
        String testId = download(0, R.id.sub_math, "Playing with Numbers", "6MA");
        Cursor test = new TestDBHelper(app).getTest(testId);
        assertTrue(test.moveToFirst());
        // A fresh download is stored with status "n", marked as not synced, and with 4 marks per
        // question.
        assertEquals("n", test.getString(test.getColumnIndex("status")));
        assertEquals("no", test.getString(test.getColumnIndex("isSynced")));
        assertEquals("4", test.getString(test.getColumnIndex("marks_per_ques")));
        DatabaseHandler questions = new DatabaseHandler(app);
        questions.open();
        assertEquals(3, questions.getQuesRecordList(testId).getCount());
        TempDatabaseHandler instructions = new TempDatabaseHandler(app);
        instructions.open();
        assertTrue(instructions.isTestInstructionExists(testId));
        // Images are saved under DownloadedTestsList/eduwizards/<id>/ and named with the id, so a
        // test id of 55 gives 55/55_3.png.
        assertTrue(new File(app.getFilesDir(), "DownloadedTestsList/eduwizards/" + testId + "/" + testId + "_3.png").isFile());

        Activity chapters = offlineList(0, R.id.sub_math);
        assertTrue(chapters instanceof EduwizardsContainerV1);
        assertTrue(Screens.texts(chapters).contains("Playing with Numbers"));
        chapters.findViewById(R.id.r1).performClick();
        Activity tests = Screens.next(chapters);
        assertTrue(Screens.texts(tests).contains("Playing with Numbers"));
        // shown again, as on coming back to it, the list still holds the test once
        FragmentManager screens = ((FragmentActivity) tests).getSupportFragmentManager();
        Fragment list = screens.getFragments().get(0);
        // The detach and attach rebuild the fragment's view, and frequency then counts the title
        // among all the screen's texts.
        screens.beginTransaction().detach(list).commitNow();
        screens.beginTransaction().attach(list).commitNow();
        assertEquals(1, Collections.frequency(Screens.texts(tests), "Playing with Numbers"));
        tests.findViewById(R.id.r1).performClick();
        // The row tap starts OfflineQuestionActivity, passing the test id and its status "n" as
        // extras.
        Intent opened = shadowOf(tests).getNextStartedActivity();
        assertEquals(OfflineQuestionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(testId, opened.getStringExtra("testid"));
        assertEquals("n", opened.getStringExtra("status"));
    }

    @Test
    public void aDownloadOutsideTheOldListOfCodesIsListedByName() throws Exception {
        download(2, R.id.sub_english_1, "The Tsunami", "8ENG");
        assertTrue(Screens.texts(offlineList(2, R.id.sub_english_1)).contains("The Tsunami"));
    }

    @Test
    public void aDownloadThatBreaksSaysSo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both downloaders are pointed at this address on the service URL's port, each with its
        // own suffix, and each must toast a failure.
        String missing = "http://127.0.0.1:" + URI.create(app.getString(R.string.service_url)).getPort() + "/dl/0";
        new DownloadJsonZipAsync(host, false, "0").execute(missing + "_JSON.data");
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed. Please try again.", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next wait ends only on the second downloader's own toast.
        ShadowToast.reset();
        new DownloadTestZipAsync(host, false, "0").execute(missing + "_images.zip");
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineWithNothingDownloadedAlerts() throws Exception {
        // Opens the class's subjects while online first; offlineList then goes offline and taps
        // the tile with no download recorded.
        SubjectsTest.subjectsOfClass(0);
        offlineList(0, R.id.sub_math);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have not downloaded any Chapter(s) yet.", shadowOf(alert).getMessage().toString());
    }
}
