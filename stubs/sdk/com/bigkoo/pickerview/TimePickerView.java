// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry
// serves. Only the members the app calls: a date dialog starting at the given date, limited to the
// given range, reports the chosen date to the listener.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(java.util.Date date, View v);
    }

    private final Builder mBuilder;

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        final Calendar date = Calendar.getInstance();
        if (mBuilder.mDate != null) {
            date.setTimeInMillis(mBuilder.mDate.getTimeInMillis());
        }
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(year, month, dayOfMonth);
                        if (mBuilder.mListener != null) {
                            // The view argument is always null in this stub; the library passes
                            // the view the picker was shown for.
                            mBuilder.mListener.onTimeSelect(chosen.getTime(), null);
                        }
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.mStartDate != null) {
            dialog.getDatePicker().setMinDate(mBuilder.mStartDate.getTimeInMillis());
        }
        if (mBuilder.mEndDate != null) {
            dialog.getDatePicker().setMaxDate(mBuilder.mEndDate.getTimeInMillis());
        }
        if (mBuilder.mTitleText != null) {
            dialog.setTitle(mBuilder.mTitleText);
        }
        dialog.show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private Calendar mDate;
        private Calendar mStartDate;
        private Calendar mEndDate;
        private String mTitleText;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStartDate = startDate;
            mEndDate = endDate;
            return this;
        }

        public Builder setTitleText(String text) {
            mTitleText = text;
            return this;
        }

        /** The stand-in picks a date (year, month, day), which is what the app asks for. */
        public Builder setType(boolean[] type) {
            return this;
        }

        // Looks are the date dialog's own in the stand-in.

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        /**
         * Ignored: this stub always opens a dialog, while the library adds its picker to the given
         * decor view.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setTitleBgColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
