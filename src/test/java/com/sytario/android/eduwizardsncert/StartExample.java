package com.sytario.android.eduwizardsncert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sytario.android.eduwizardsncert.activity.NcertSplashScreenActivity;

import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Backend;

/**
 * The start (the host's part): with the stand-in backend up, launches the launcher screen under
 * Robolectric, lets the splash delay pass, prints the screen that shows with its visible texts and
 * writes its picture to target/start.png. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        Backend backend = new Backend(URI.create(RuntimeEnvironment.getApplication().getString(R.string.service_url)).getPort());
        backend.start();
        try {
            Screens.installedAsOnADevice();
            Activity launcher = Robolectric.buildActivity(NcertSplashScreenActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Activity screen = Screens.next(launcher);
            System.out.println("SCREEN " + screen.getClass().getSimpleName());
            System.out.println("TEXTS  " + Screens.texts(screen));
            Screens.picture(screen, "target/start.png");
            System.out.println("PICTURE target/start.png");
        } finally {
            backend.stop();
        }
    }
}
