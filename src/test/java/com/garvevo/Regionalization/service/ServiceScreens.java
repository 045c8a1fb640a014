package com.garvevo.Regionalization.service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.garvevo.MyApplication;
import com.garvevo.Regionalization.Screens;

import java.util.ArrayList;
import java.util.List;

/** Test steps of the service screens: the host's location fix, list rows, the latest toast. */
public final class ServiceScreens {

    private ServiceScreens() {
    }

    /**
     * Starts a screen that asks for the location when none is known yet, and answers as the host's
     * location provider with a fix in 渝中区 (the host has no GPS of its own).
     */
    public static <T extends Activity & AMapLocationListener> T startLocated(Class<T> screen) {
        MyApplication.m_location = null;
        T activity = Screens.start(screen);
        locate(activity);
        return activity;
    }

    /** Answers a screen's location request as the host's provider (a fix in 渝中区). */
    public static void locate(AMapLocationListener screen) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(29.5561);
        fix.setLongitude(106.5632);
        fix.setDistrict("渝中区");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        screen.onLocationChanged(fix);
        Screens.settle();
    }

    /** Taps the list row at position as the list shows it (the row's own click listener). */
    public static void tapRow(AdapterView<?> list, int position) {
        assertTrue(row(list, position).performClick());
        Screens.settle();
    }

    /** Chooses the list row at position (the list's item click listener). */
    public static void chooseRow(AdapterView<?> list, int position) {
        assertTrue(list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position)));
        Screens.settle();
    }

    /** Taps the item at position of a RecyclerView (its own click listener). */
    public static void tapItem(RecyclerView list, int position) {
        assertTrue(item(list, position).performClick());
        Screens.settle();
    }

    /** The texts the RecyclerView item at position shows. */
    public static List<String> itemTexts(RecyclerView list, int position) {
        List<String> texts = new ArrayList<>();
        collect(item(list, position), texts);
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static View item(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertTrue("no item " + position, position < adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Picks the entry at position in the wheel picker shown last (UserPickerDialog) and confirms it. */
    public static void pick(int position) {
        android.widget.PopupWindow picker = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picker", picker != null && picker.isShowing());
        ((com.garvevo.views.citypickerult.WheelView) picker.getContentView().findViewById(com.garvevo.R.id.id_user)).setCurrentItem(position);
        assertTrue(picker.getContentView().findViewById(com.garvevo.R.id.tv_confirm).performClick());
        Screens.settle();
    }

    /** The message of the dialog shown last (waits up to ten seconds for one to show). */
    public static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (long end = System.currentTimeMillis() + 10000; (dialog == null || !dialog.isShowing()) && System.currentTimeMillis() < end; ) {
            Screens.settle();
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        }
        assertTrue("no dialog; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), dialog != null && dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the positive button of the dialog shown last. */
    public static void confirmDialog() {
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        Screens.settle();
    }

    /** The texts the list row at position shows. */
    public static List<String> rowTexts(AdapterView<?> list, int position) {
        List<String> texts = new ArrayList<>();
        collect(row(list, position), texts);
        return texts;
    }

    private static View row(AdapterView<?> list, int position) {
        assertTrue("no row " + position, position < list.getAdapter().getCount());
        return list.getAdapter().getView(position, null, list);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
