package com.dalvebex.tongzhuogame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The splash job: the launcher shows the privacy terms; once they are accepted, SplashActivity
 * sends a user who is not signed in to the login screen. The activities are named as the manifest
 * names them, so this compiles before the screens do.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashRouteTest {

    @Test
    public void acceptingThePrivacyTermsLeadsToLoginWhenNoOneIsSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.dalvebex.tongzhuogame.ui.splash.NoInjectSplashActivity", launcher.getComponent().getClassName());
        launch(launcher);

        Start.find(app, "mCheckedIv").performClick();
        Start.find(app, "mSureBtn").performClick();
        Intent splash = nextStarted(app);
        assertEquals("com.dalvebex.tongzhuogame.ui.splash.SplashActivity", splash.getComponent().getClassName());

        launch(splash);
        assertEquals("com.dalvebex.tongzhuogame.ui.login.LoginActivity", nextStarted(app).getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static void launch(Intent intent) throws Exception {
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets background work deliver) until an activity is started. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started");
    }
}
