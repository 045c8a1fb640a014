package com.garvevo.ui.my;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.ui.UiScreens;
import com.garvevo.ui.alfs.ApplicationConfig;
import com.garvevo.ui.userlogin.UserLoginActivity;

import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** Steps of the my-pages tests beside UiScreens: sign in, list rows, dialogs. */
public final class MyPages {

    private MyPages() {
    }

    /** Signs user 1 (13800138001 / 123456) in through the login screen. */
    public static void signIn() {
        signIn("123456");
    }

    /** Signs user 1 in through the login screen with the password. */
    public static void signIn(String password) {
        ApplicationConfig.loginUser = null;
        UserLoginActivity login = UiScreens.start(UserLoginActivity.class);
        UiScreens.type(login, R.id.userlogin_et_account, "13800138001");
        UiScreens.type(login, R.id.userlogin_et_password, password);
        UiScreens.click(login, R.id.userlogin_bu_loginbutton);
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ApplicationConfig.loginUser != null;
            }
        });
    }

    /** Row position of the list as the adapter draws it (its buttons carry the adapter's listeners). */
    public static View row(android.app.Activity screen, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of view textId in row position of the list. */
    public static String rowText(android.app.Activity screen, int listId, int position, int textId) {
        return ((TextView) row(screen, listId, position).findViewById(textId)).getText().toString();
    }

    /** Taps row position of the list. */
    public static void tapRow(android.app.Activity screen, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
        list.performItemClick(null, position, position);
        UiScreens.idle();
    }

    /** Waits until the list shows the number of rows. */
    public static void waitForRows(final android.app.Activity screen, final int listId, final int rows) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    /** Waits until the screen has started the given one (without building it). */
    public static void waitForStarted(final android.app.Activity from, Class<?> screen) {
        UiScreens.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        org.junit.Assert.assertEquals(screen.getName(),
                org.robolectric.Shadows.shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses the button of the dialog shown last. */
    public static void pressDialog(int which) {
        UiScreens.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
        UiScreens.idle();
    }

    /** Presses OK on the wheel picker shown last (a popup: city, user or list picker). */
    public static void pickInPopup() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_confirm).performClick();
        UiScreens.idle();
    }

    public static boolean shown(android.app.Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
