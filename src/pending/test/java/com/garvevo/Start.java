package com.garvevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.Regionalization.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command (README): starts the stand-in server and each tree's first screen under
 * Robolectric, and prints the texts each screen shows. Run it with
 * {@code mvn -o -q -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Regionalization tree: WelcomeActivity, then the MainActivity it opens after its countdown. */
    @Test
    public void regionalization() {
        TestServer.start();
        WelcomeActivity welcome = Screens.start(WelcomeActivity.class);
        print(welcome);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        print(Screens.start(MainActivity.class, next));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        for (String text : Screens.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
