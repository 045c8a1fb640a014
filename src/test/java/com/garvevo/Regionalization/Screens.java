package com.garvevo.Regionalization;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.login.LoginActivity;
import com.garvevo.server.StandInServer;
import com.garvevo.utils.UserUtil;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Test steps through the Regionalization screens: start a screen, let its server calls finish,
 * sign in through the login screen, read what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen the given one started last (it must be of the given class). */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started from " + from.getClass().getSimpleName(), intent != null);
        assertTrue("started " + intent.getComponent().getClassName(),
                intent.getComponent().getClassName().equals(screen.getName()));
        return start(screen, intent);
    }

    /**
     * Runs the main looper until the worker threads (server calls) are done and nothing is left for
     * a tenth of a second (a reply can reach the main looper a little after its thread has gone).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        long quietSince = System.currentTimeMillis();
        int quiet = 0;
        while (System.currentTimeMillis() < end && (quiet < 3 || System.currentTimeMillis() - quietSince < 100)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (busy() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
                quietSince = System.currentTimeMillis();
            } else {
                quiet++;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread == Thread.currentThread() || !thread.isAlive() || thread.getName().startsWith("stand-in-server")) {
                continue;
            }
            if (thread.getName().startsWith("RxNewThreadScheduler")) {
                return true;
            }
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith("com.garvevo.")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        settle();
    }

    /** Taps the screen as laid out at the centre of the view, which must be drawn there with a size. */
    public static void tapDrawn(View view) {
        assertTrue("not drawn", view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        assertTrue("outside the window", x < root.getWidth() && y < root.getHeight());
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Taps the page a banner (com.youth.banner.Banner) shows. */
    public static void tapBanner(Activity activity, int id) {
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(id)).getChildAt(0);
        assertTrue(pager.getChildAt(pager.getCurrentItem()).performClick());
        settle();
    }

    /** Signs in through the login screen (LoginActivity) and returns that screen. */
    public static LoginActivity login(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.userlogin_et_mobile, account);
        type(login, R.id.userlogin_et_password, password);
        click(login, R.id.userlogin_bu_loginbutton);
        assertTrue("not signed in as " + account, UserUtil.check(login));
        return login;
    }

    /** The code in the last text the stand-in server kept for this telephone. */
    public static String smsCode(StandInServer server, String telephone) {
        String content = null;
        for (JSONObject sms : server.store().find("sms", "TELEPHONE", telephone)) {
            content = sms.optString("CONTENT");
        }
        assertTrue("no text to " + telephone, content != null);
        return content.replaceAll("^.*?(\\d{6})\\D*$", "$1");
    }

    /** The texts of the shown TextViews (buttons and fields included) of a screen. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews in a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
