/*
 * Robolectric tests for the news screens, push handling and the rate-us reminder. News opens from
 * the home menu, is searched through the keyboard's search action and opens an item; recreating
 * the screen, or detaching and attaching its fragment, must keep a single list with the same row
 * count. Pushes arrive as FcmListenerService messages and as broadcasts to GCMNewsReciver, and
 * each is checked through the notification it posts and the intent that notification would start.
 * A rate push schedules an alarm whose firings show the prompt as many times as the push's
 * frequency allows.
 */
package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;
import com.sytario.android.eduwizardsncert.Reciever.GCMNewsReciver;
import com.sytario.android.eduwizardsncert.activity.ChildActivity;
import com.sytario.android.eduwizardsncert.activity.NewsDetailsActivity;
import com.sytario.android.eduwizardsncert.activity.ServiceDialog;
import com.sytario.android.eduwizardsncert.fcm.FcmListenerService;

import java.net.URI;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Backend;

/** The news list, search and item; the two kinds of push; the rate-us reminder. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndPushTest {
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

    /**
     * Takes the activity that the given one started and waits until its news list has at least one
     * row.
     */
    private static Activity newsList(Activity from) throws Exception {
        Activity news = Screens.next(from);
        Screens.waitFor(() -> news.findViewById(R.id.news_list) != null && ((ListView) news.findViewById(R.id.news_list)).getCount() > 0);
        return news;
    }

    /** The notification showing with that title, or null. */
    private static Notification posted(String title) {
        // Scans every posted notification; String.valueOf turns a missing title into "null", so
        // the comparison does not throw.
        for (Notification shown : shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (title.equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE))))
                return shown;
        return null;
    }

    @Test
    public void theNewsListSearchesAndOpensAnItem() throws Exception {
        Activity home = Screens.launch();
        shadowOf(home).clickMenuItem(R.id.notification);
        Activity news = newsList(home);
        assertTrue(news instanceof ChildActivity);
        // The list shows each item's title together with its full time stamp.
        assertTrue(Screens.texts(news).containsAll(List.of("New chapter tests for Class X Science", "Board exam date sheet published", "2026-12-08 05:15 PM")));

        news.findViewById(R.id.news_search_btn).performClick();
        EditText search = news.findViewById(R.id.editTextSearch);
        search.setText("physics olympiad");
        // A search with no match stays on this screen and shows a toast, while a match opens a new
        // screen holding only the matching items.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("No match found.", ShadowToast.getTextOfLatestToast());
        search.setText("date sheet");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = newsList(news);
        assertTrue(Screens.texts(found).contains("Board exam date sheet published"));
        assertFalse(Screens.texts(found).contains("New chapter tests for Class X Science"));

        ListView list = found.findViewById(R.id.news_list);
        // After the search, the first row is the date-sheet item.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity item = Screens.next(found);
        assertTrue(item instanceof NewsDetailsActivity);
        // The item screen shows only the time part, "05:15 PM".
        assertTrue(Screens.texts(item).containsAll(List.of("Board exam date sheet published", "05:15 PM")));
    }

    private static int newsShown(Activity news) throws InterruptedException {
        Screens.waitFor(() -> news.findViewById(R.id.news_list) != null && ((ListView) news.findViewById(R.id.news_list)).getCount() > 0);
        return ((ListView) news.findViewById(R.id.news_list)).getCount();
    }

    @Test
    public void theNewsScreenTurnedOrShownAgainKeepsOneList() throws Exception {
        ActivityController<ChildActivity> news = Robolectric.buildActivity(ChildActivity.class, new Intent(app, ChildActivity.class).putExtra("FRAGMENT", "NEWS")).setup();
        int items = newsShown(news.get());
        // After recreate the activity must hold exactly one fragment, not a restored one plus a
        // new one.
        news.recreate();
        assertEquals(1, news.get().getSupportFragmentManager().getFragments().size());
        Fragment list = news.get().getSupportFragmentManager().getFragments().get(0);
        news.get().getSupportFragmentManager().beginTransaction().detach(list).commitNow();
        news.get().getSupportFragmentManager().beginTransaction().attach(list).commitNow();
        // Detaching and attaching must show the same number of rows as before, not a doubled list.
        assertEquals(items, newsShown(news.get()));
    }

    @Test
    public void eachKindOfPushPostsANotificationThatOpensItsScreen() throws Exception {
        // A "text" push posts its notification at once, so it is checked with no wait.
        Robolectric.buildService(FcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage(Map.of("type", "text", "title", "New tests", "desc", "Class X Science tests are ready.")));
        Notification fcm = posted("New tests");
        assertEquals("Class X Science tests are ready.", fcm.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // getSavedIntents returns every intent in the pending intent, and the last one is the
        // screen that opens on top.
        Intent[] opened = shadowOf(fcm.contentIntent).getSavedIntents();
        assertEquals("NEWS", opened[opened.length - 1].getStringExtra("FRAGMENT"));
        assertEquals(ChildActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());

        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(Map.of("type", "image",
                "title", "Exam tips", "desc", "A picture of the day.", "image", "http://127.0.0.1:" + URI.create(app.getString(R.string.service_url)).getPort() + "/images/tips.png")));
        // An "image" push is waited for, because its picture comes from the local image address
        // before the notification is posted.
        Screens.waitFor(() -> posted("Exam tips") != null);
        assertTrue(posted("Exam tips").extras.containsKey(Notification.EXTRA_PICTURE));
        // a message of no kind posts nothing
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(Map.of("title", "No kind")));
        assertNull(posted("No kind"));

        // The message's HTML is shown as plain text, so "Check your <b>score</b>." appears as
        // "Check your score.".
        app.sendBroadcast(new Intent(app, GCMNewsReciver.class).putExtra("function", "news").putExtra("type", "text")
                .putExtra("title", "Results declared").putExtra("message", "Check your <b>score</b>.").putExtra("time", "11:00 AM"));
        // Delivers the broadcast on the main looper, then runs any services the receiver started,
        // and those post the notification.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.runStartedServices();
        Notification news = posted("Results declared");
        // Builds the detail screen directly from the notification's saved intent.
        Intent item = shadowOf(news.contentIntent).getSavedIntent();
        Activity detail = Robolectric.buildActivity(NewsDetailsActivity.class, item).setup().get();
        assertTrue(Screens.texts(detail).containsAll(List.of("Results declared", "Check your score.", "11:00 AM")));
    }

    @Test
    public void theRateUsPromptShowsAsOftenAsThePushSays() throws Exception {
        // The push sets a frequency of "2" and an interval of "1000", and the loop below fires the
        // scheduled alarm three times.
        app.sendBroadcast(new Intent(app, GCMNewsReciver.class).putExtra("function", "rate").putExtra("frequency", "2").putExtra("interval", "1000"));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.runStartedServices();
        // The alarm's operation is fired by hand on each pass instead of waiting for its scheduled
        // time.
        PendingIntent alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
        for (int fired = 1; fired <= 3; fired++) {
            alarm.send();
            shadowOf(Looper.getMainLooper()).idle();
            Screens.runStartedServices();
            Intent prompt = shadowOf(app).getNextStartedActivity();
            // The first two firings each start ServiceDialog, and the third, past the frequency of
            // 2, starts nothing.
            if (fired <= 2) {
                assertEquals(ServiceDialog.class.getName(), prompt.getComponent().getClassName());
                Activity screen = Robolectric.buildActivity(ServiceDialog.class, prompt).setup().get();
                AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals("Rate us", shadowOf(rate).getTitle().toString());
                // Presses positive on the first prompt and negative on the second, and in both
                // cases the screen finishes.
                rate.getButton(fired == 1 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Choosing rate on the first prompt opens the app's store page, built from its
                // package name.
                if (fired == 1)
                    assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
                assertTrue(screen.isFinishing());
            } else {
                assertNull(prompt);
            }
        }
    }
}
