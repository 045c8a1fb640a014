package com.garvevo.Regionalization.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.MainActivity;
import com.garvevo.Regionalization.Screens;
import com.garvevo.TestServer;
import com.garvevo.views.citypickerult.WheelView;
import com.garvevo.server.StandInServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Test steps of the mine pages on top of {@link Screens}: the stand-in's rows, the last toast, the
 * shown dialog, and handing a finished screen's result back to the screen that started it.
 */
final class MineSteps {

    private MineSteps() {
    }

    private static StandInServer server;

    /** Starts the stand-in with fresh data; call first in each test. */
    static StandInServer server() {
        return server;
    }

    static void startServer() {
        server = TestServer.start();
    }

    /** The stand-in's first row of the table whose column holds the value, or null. */
    static JSONObject row(String table, String column, Object value) {
        return server.store().first(table, column, value);
    }

    static List<JSONObject> rows(String table, String column, Object value) {
        return server.store().find(table, column, value);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog shown last, which must still be showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Clicks a view of the dialog shown last and lets the screens settle. */
    static void clickInDialog(int id) {
        View view = dialog().findViewById(id);
        assertTrue(view.performClick());
        Screens.settle();
    }

    /** The texts of each row of a list, as its adapter makes the rows. */
    static List<String> listTexts(Activity screen, int listId) {
        return listTexts(screen.getWindow().getDecorView(), listId);
    }

    static List<String> listTexts(View root, int listId) {
        AbsListView list = (AbsListView) root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), texts);
        }
        return texts;
    }

    /** Clicks the row of a list that shows the text (its own click listener, else the list's). */
    static void clickRow(Activity screen, int listId, String text) {
        clickRow(screen.getWindow().getDecorView(), listId, text);
    }

    static void clickRow(View root, int listId, String text) {
        AbsListView list = (AbsListView) root.findViewById(listId);
        View row = row(list, text);
        if (!row.performClick()) {
            list.performItemClick(row, rowIndex(list, text), 0);
        }
        Screens.settle();
    }

    static void clickInRow(Activity screen, int listId, String text, int viewId) {
        clickInRow(screen.getWindow().getDecorView(), listId, text, viewId);
    }

    /** Clicks a view (a button) in the row of a list that shows the text. */
    static void clickInRow(View root, int listId, String text, int viewId) {
        View button = row((AbsListView) root.findViewById(listId), text).findViewById(viewId);
        assertTrue("the button is not shown", button.getVisibility() == View.VISIBLE);
        assertTrue(button.performClick());
        Screens.settle();
    }

    private static View row(AbsListView list, String text) {
        return list.getAdapter().getView(rowIndex(list, text), null, list);
    }

    private static int rowIndex(AbsListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getAdapter().getView(i, null, list), texts);
            if (texts.contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The signed-in user's main screen with the mine tab shown. */
    static MainActivity mineTab() {
        MainActivity main = Screens.start(MainActivity.class);
        Screens.click(main, R.id.main_tv_minetab);
        return main;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Turns the wheel of the picker shown last (UserPickerDialog) to the row and confirms it. */
    static void pickInWheel(int index) {
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picker is showing", picker != null && picker.isShowing());
        ((WheelView) picker.getContentView().findViewById(R.id.id_user)).setCurrentItem(index);
        assertTrue(picker.getContentView().findViewById(R.id.tv_confirm).performClick());
        Screens.settle();
    }

    /** Types the text into the input dialog shown last and confirms it. */
    static void enter(String text) {
        ((EditText) dialog().findViewById(R.id.message)).setText(text);
        clickInDialog(R.id.positiveButton);
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void back(Activity from, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent data = shadowOf(finished).getResultIntent();
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), data);
        Screens.settle();
    }
}
