/*
 * Robolectric tests of the app's service request classes, which talk to a Backend listening on the
 * port named in the service_url string. After init sends a request, its reply comes back as a
 * RequestData on one of Handler's methods: the one named in the init call,
 * onDataResponseFromService for registration, or onErrorServiceCallback when no server answers.
 * Handler records each reply's method and data in arrival order. next(count) pumps the main looper
 * until count replies have come in, then parses the last one. Counts grow over the whole test, so
 * each call of next names the running total it expects.
 */
package com.sytario.android.eduwizardsncert.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralsavik.cmlibrary.ContentManager;
import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;
import com.sytario.android.eduwizardsncert.utils.StudentInfo;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Backend;

/** The service requests, through WebServiceUtility to the stand-in backend and back to a handler. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLayerTest {
    private Activity activity;
    private Backend backend;
    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * Handler.
     */
    private final Handler handler = new Handler();

    /** A request's target: records each reply under the method it came to. */
    public static class Handler {
        /**
         * Index-aligned with replies: entry i names the method that received replies.get(i).
         */
        final List<String> methods = new ArrayList<>();
        final List<RequestData> replies = new ArrayList<>();

        public void onDataResponseFromService(RequestData r) { methods.add("onDataResponseFromService"); replies.add(r); }
        public void onReply(RequestData r) { methods.add("onReply"); replies.add(r); }
        public void onErrorServiceCallback(RequestData r) { methods.add("onErrorServiceCallback"); replies.add(r); }

        /**
         * Polls up to 500 times, sleeping 10 ms and draining the main looper each round, so a
         * reply posted to the main thread is seen within about 5 seconds. count is the total
         * number of replies expected so far; the assertion fails on fewer or more. For example,
         * after register's one reply, the login calls next(2) and parses replies.get(1).
         */
        JsonObject next(int count) throws InterruptedException {
            for (int i = 0; i < 500 && replies.size() < count; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(count, replies.size());
            return new JsonUtils(replies.get(count - 1).responseData.toString()).getJsonObject();
        }
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The backend takes its port from the app's own service_url, so requests built from that
        // URL reach it unchanged.
        backend = new Backend(URI.create(activity.getString(R.string.service_url)).getPort());
        backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject register(String email, String password) throws InterruptedException {
        new GetStudentRegisteredMethods().init(activity, handler, "Asha", "9876543210", null, "", "2", "", email, password, "0", "EWSJEE", "201", "", "", Utils.getLocalIpAddress());
        // One more than the replies already received, so this waits for exactly the new reply
        // whatever came before it.
        return handler.next(handler.replies.size() + 1);
    }

    @Test
    public void logInWithTheRightPasswordOnlyAuthenticates() throws Exception {
        JsonObject registered = register("asha@example.com", "secret1");
        assertEquals("1", registered.get("result").getAsString());
        assertEquals("onDataResponseFromService", handler.methods.get(0));

        StudentInfo.setSTUDENT_USER_NAME("asha@example.com");
        StudentInfo.setSTUDENT_PASSWORD("secret1");
        // This init is given no e-mail or password, so they are set in StudentInfo beforehand. The
        // stu_id in the reply must equal the user_id that registration returned.
        new StudentLoginAuthenticationMethods().init(activity, handler, "onReply");
        JsonObject ok = handler.next(2);
        assertEquals("onReply", handler.methods.get(1));
        assertEquals(1, ok.get("flag").getAsInt());
        assertEquals("User Authenticated", ok.get("Message").getAsString());
        assertEquals(registered.get("user_id").getAsInt(), ok.get("stu_id").getAsInt());
        assertEquals("Asha", ok.get("stu_name").getAsString());

        StudentInfo.setSTUDENT_PASSWORD("wrong1");
        new StudentLoginAuthenticationMethods().init(activity, handler, "onReply");
        // Changing only the password turns flag from 1 to 2. The reply still reaches onReply and
        // still carries a Message.
        JsonObject bad = handler.next(3);
        assertEquals(2, bad.get("flag").getAsInt());
        assertTrue(bad.has("Message"));
    }

    @Test
    public void noServerReachesTheErrorCallbackWithAnAlert() throws Exception {
        // With the backend stopped before the request, the connection fails. The only reply must
        // then come to onErrorServiceCallback, with an alert titled Network Error showing.
        backend.stop();
        new ForgetPasswordMethods().init(activity, handler, "kiran@example.com");
        // Same polling as Handler.next, but without a count assertion or parsing, since the error
        // reply's body is not read.
        for (int i = 0; i < 500 && handler.replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("onErrorServiceCallback"), handler.methods);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Network Error", shadowOf(alert).getTitle().toString());
    }

    @Test
    public void aPlatformAlertClosedByOkOrBackLetsTheNextOneShow() {
        // alertShown is a static field that outlives a single test, so it is reset to keep state
        // left by an earlier test from affecting this one.
        ContentManager.alertShown = false;
        RequestData request = new RequestData(activity);
        // With isIphoneAlert false, the alert is expected as a platform AlertDialog, which the
        // casts below depend on.
        request.isIphoneAlert = false;
        request.showAlert(activity, "Network Error", "Unable to fetch data from server");
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the OK click posted. The next showAlert must then open a different
        // dialog, which assertNotSame checks.
        shadowOf(Looper.getMainLooper()).idle();
        request.showAlert(activity, "Network Error", "Unable to fetch data from server");
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        // cancel() is what the back key does to a cancelable dialog. After idling, a third
        // showAlert must again produce a new dialog.
        second.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        request.showAlert(activity, "Network Error", "Unable to fetch data from server");
        assertNotSame(second, ShadowDialog.getLatestDialog());
    }
}
