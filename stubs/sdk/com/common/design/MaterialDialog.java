// Stand-in for the MaterialDialog library (com.android.design:MaterialDialog), which no registry
// serves. Only the members the app calls; an android.app.AlertDialog does the work.
package com.common.design;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The Builder gathers the title, message, two buttons and cancel flags, then show() builds an
 * android.app.AlertDialog, shows it and wraps it in the returned MaterialDialog; the listeners are
 * bound to the buttons only once the dialog is shown, and a button whose listener is null just
 * dismisses the dialog.
 */
public class MaterialDialog {

    /** Called when a button is pressed; returning false closes the dialog. */
    public interface OnClickListener {
        boolean onClick(DialogInterface dialog, int which);
    }

    private final AlertDialog mDialog;

    private MaterialDialog(AlertDialog dialog) {
        mDialog = dialog;
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveText;
        private OnClickListener mPositiveListener;
        private CharSequence mNegativeText;
        private OnClickListener mNegativeListener;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public MaterialDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                    .setTitle(mTitle)
                    .setMessage(mMessage)
                    .setCancelable(mCancelable);
            // The buttons get their own click handlers once shown, so a listener that returns
            // true keeps the dialog open.
            if (mPositiveText != null) {
                builder.setPositiveButton(mPositiveText, null);
            }
            if (mNegativeText != null) {
                builder.setNegativeButton(mNegativeText, null);
            }
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    bind(dialog, DialogInterface.BUTTON_POSITIVE, mPositiveListener);
                    bind(dialog, DialogInterface.BUTTON_NEGATIVE, mNegativeListener);
                }
            });
            dialog.show();
            return new MaterialDialog(dialog);
        }

        private static void bind(final AlertDialog dialog, final int which, final OnClickListener listener) {
            View button = dialog.getButton(which);
            if (button == null) {
                return;
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null || !listener.onClick(dialog, which)) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
