package com.garvevo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.garvevo.R;

/**
 * One loading dialog for the whole app: show() opens it over the given screen (closing one still
 * open), cancel() closes it.
 */
public class LoadingUtils {

    private static Dialog mDialog;

    public static void show(Context context) {
        cancel();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        mDialog = dialog;
    }

    public static void cancel() {
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its screen has already gone
            }
        }
    }
}
