package com.sytario.android.eduwizardsncert;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.IntentService;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.activity.NcertSplashScreenActivity;
import com.sytario.android.eduwizardsncert.services.GetStudentRegisteredMethods;
import com.sytario.android.eduwizardsncert.utils.JsonUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import stubserver.Backend;

/** Test helpers that act as the phone: start the screen an activity asked for, wait, read, picture. */
public class Screens {
    /**
     * Makes the app installed as on a device: its package signed, and free space on its data
     * volume.
     */
    public static void installedAsOnADevice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("308201a2")};
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
    }

    /** Runs the services the app asked the system to start, as the system would, until none is left. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> service = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(service))
                Robolectric.buildIntentService((Class<? extends IntentService>) service, intent).create().handleIntent();
            else
                Robolectric.buildService((Class<? extends Service>) service, intent).create().startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Puts the phone back on the network. */
    public static void online() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Takes the phone off the network. */
    public static void offline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /** Starts the app from its launcher and lets the splash delay pass: the screen that then shows. */
    public static Activity launch() throws Exception {
        Activity launcher = Robolectric.buildActivity(NcertSplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(launcher.isFinishing());
        return next(launcher);
    }

    public static class Registration {
        boolean done;
        public String userId;

        public void onDataResponseFromService(RequestData reply) {
            userId = new JsonUtils(reply.responseData.toString()).getJsonObject().get("user_id").getAsString();
            done = true;
        }
    }

    /** Starts the stand-in backend where service_url points. */
    public static Backend backend() throws IOException {
        Backend backend = new Backend(URI.create(RuntimeEnvironment.getApplication().getString(R.string.service_url)).getPort());
        backend.start();
        return backend;
    }

    /** A student registered with the running backend and stored as logged in, mobile verified: the user id. */
    public static String loggedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String id = register("asha@example.com", "secret1");
        app.getSharedPreferences(app.getString(R.string.MY_PREFRENCE), 0).edit().putString(app.getString(R.string.Pref_stuID_Key), id)
                .putString(app.getString(R.string.Pref_is_mob_verify), "1").putString(app.getString(R.string.Pref_phno), "9876543210").commit();
        return id;
    }

    /** Registers an account with the running backend (unverified mobile 9876543210): its user id. */
    public static String register(String email, String password) throws Exception {
        Activity anyScreen = Robolectric.buildActivity(Activity.class).setup().get();
        Registration registration = new Registration();
        new GetStudentRegisteredMethods().init(anyScreen, registration, "Asha", "9876543210", null, "", "2", "", email, password, "0", "EWSJEE", "201", "", "", null);
        waitFor(() -> registration.done);
        return registration.userId;
    }

    /** Creates, starts and shows the activity that from last asked for. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until done holds (a reply from the backend comes on another thread). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The message of the alert showing (not a loader), or null. */
    public static String alert() {
        Dialog alert = ShadowDialog.getLatestDialog();
        return !(alert instanceof AlertDialog) || !alert.isShowing() || alert instanceof ProgressDialog ? null : shadowOf((AlertDialog) alert).getMessage().toString();
    }

    /** The texts (and hints of empty fields) a person sees on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0)
                texts.add(shown.toString().trim());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Draws the screen as it is shown into a PNG file. */
    public static void picture(Activity activity, String file) throws Exception {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
