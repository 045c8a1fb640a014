package com.garvevo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.WelcomeActivity;
import com.garvevo.ui.openlogo.OpenLogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): starts the stand-in server and, under Robolectric as the host,
 * each tree's first screen and the screen it goes on to, printing the texts each one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void regionalizationTree() {
        show(WelcomeActivity.class);
    }

    @Test
    public void uiTree() {
        show(OpenLogoActivity.class);
    }

    private static void show(Class<? extends Activity> first) {
        TestServer.start();
        Activity screen = Screens.start(first);
        Screens.settle();
        print(screen);
        // The launch screens go on after their countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Screens.settle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(first.getSimpleName() + " started no screen", next);
        try {
            Activity shown = Screens.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            Screens.settle();
            print(shown);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + ": " + Screens.texts(screen));
    }
}
