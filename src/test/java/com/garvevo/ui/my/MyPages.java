package com.garvevo.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.common.method.CommonMethod;
import com.garvevo.webservice.RegAction;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Steps of the my-pages tests: sign in, start screens, type, click, wait for the worker threads. */
public final class MyPages {

    private MyPages() {
    }

    /** Signs user 1 (13800138001 / 123456) in as the login screen does: loginUser from its userInfo. */
    public static void signIn() throws Exception {
        HashMap<String, Object> param = new HashMap<>();
        param.put("service", "userService");
        param.put("method", "loginUser");
        param.put("logonAcct", "13800138001");
        param.put("logonPwd", "123456");
        param.put("userTypeId", "1");
        param.put("ry", "Y");
        JSONObject answer = new JSONObject(RegAction.callMethod(param));
        ApplicationConfig.loginUser = CommonMethod.toHashMap(answer.getJSONObject("userInfo"));
        ApplicationConfig.ryinfo = CommonMethod.toHashMap(answer.getJSONObject("ry"));
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen the given one started last: checks its class and builds it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the given screen has started another, then builds that one. */
    public static <T extends Activity> T waitForNext(final Activity from, Class<T> screen) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return next(from, screen);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Taps row position of the list. */
    public static void tapRow(Activity screen, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        list.performItemClick(null, position, position);
        idle();
    }

    /** The text of view textId in row position of the list, as the adapter draws it. */
    public static String rowText(Activity screen, int listId, int position, int textId) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** Row position of the list as the adapter draws it (its buttons carry the adapter's listeners). */
    public static View row(Activity screen, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** Presses the button of the dialog shown last. */
    public static void pressDialog(int which) {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the screen");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the list has the number of rows. */
    public static void waitForRows(final Activity screen, final int listId, final int rows) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }
}
