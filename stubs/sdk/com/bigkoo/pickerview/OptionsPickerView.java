// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView), which no registry
// serves. Only the members the app calls: a dialog lists the options (the first one chosen at
// start, as on the wheel), and 确定 reports the chosen one to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder mBuilder;
    private List<T> mItems = new ArrayList<T>();
    private int mChosen;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        mItems = optionsItems == null ? new ArrayList<T>() : optionsItems;
        mChosen = 0;
    }

    /**
     * A list dialog here, instead of the library's wheel picker.
     */
    public void show() {
        CharSequence[] texts = new CharSequence[mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = mItems.get(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        if (mChosen >= texts.length) {
            mChosen = 0;
        }
        new AlertDialog.Builder(mBuilder.mContext)
                .setTitle(mBuilder.mTitleText)
                .setSingleChoiceItems(texts, mChosen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mChosen = which;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mBuilder.mListener != null && mChosen < mItems.size()) {
                            // Only one list is shown, so options2 and options3 always come as 0
                            // and the view as null; the library reports each linked wheel's
                            // position.
                            mBuilder.mListener.onOptionsSelect(mChosen, 0, 0, null);
                        }
                    }
                })
                .show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitleText;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String text) {
            mTitleText = text;
            return this;
        }

        /** Colours are the dialog's own in the stand-in. */
        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
