package com.garvevo.Regionalization.doctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.garvevo.Regionalization.Screens;

import org.robolectric.shadows.ShadowDialog;

/** Choosing in the picker dialogs the doctor screens open (option lists and dates). */
final class Pickers {

    private Pickers() {
    }

    /** Picks the option at index in the latest option list and confirms it. */
    static void option(int index) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** Confirms the date the latest date dialog shows (today). */
    static void date() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }
}
