/*
 * showDataInit builds a horizontal strip of fixed-width day cells. It cuts the duty dates down to
 * yyyy-MM-dd, lists the days from today through the same day next month, and gives each cell a
 * label, colour and click handler by whether its date is a duty day. mSelected is shared by the
 * click handlers, showSelected, the one-time scroll in onLayout and getTheDayOfSelected. The
 * selection and scroll have no effect until showDataInit has run.
 */
package com.garvevo.views.weekcalender;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 排班日历：一行日期，从今天到一个月后的同一天（与号源查询的日期范围相同）。有排班（号源）的日期
 * 标“有号”。初始选中第一个有号的日期，没有则选中今天，排好版后滚到选中的日期；点击一天即选中它并回调
 * OnItemClickLitener，position 为该天在行中的序号。
 */
public class MyCalendar extends HorizontalScrollView {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar counts Sunday as 1.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int COLOR_SELECTED = Color.parseColor("#0089e2");
    private static final int COLOR_DUTY = Color.parseColor("#333333");
    private static final int COLOR_NODUTY = Color.parseColor("#9a9a9a");

    private LinearLayout mDayLayout;
    /**
     * The dates in row order. A cell's position indexes both this list and mDayViews.
     */
    private List<String> mDays = new ArrayList<String>();
    private Set<String> mDutyDays = new HashSet<String>();
    private List<TextView> mDayViews = new ArrayList<TextView>();
    private int mSelected = 0;
    /**
     * Set once the cells are built and cleared by the first layout with a width, so the scroll
     * runs once per showDataInit, after the cells have their positions.
     */
    private boolean mScrollToSelected = false;
    private OnItemClickLitener mOnItemClickLitener;

    public MyCalendar(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        mDayLayout = new LinearLayout(context);
        mDayLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mDayLayout);
    }

    /**
     * 排班日期列表，每项的 DUTY_DATE 为 yyyy-MM-dd（GetDutyDateResult.DutyDateListBean 的列表）。
     */
    public void showDataInit(Context context, List<?> dutyDateList) {
        JSONArray array;
        try {
            // The beans go through Gson to JSON text, so both overloads read DUTY_DATE the same
            // way. If that text cannot be parsed, the array is empty and no day is marked.
            array = new JSONArray(new Gson().toJson(dutyDateList));
        } catch (JSONException e) {
            array = new JSONArray();
        }
        showDataInit(context, array);
    }

    /**
     * 排班日期数组，每项的 DUTY_DATE 为 yyyy-MM-dd。
     */
    public void showDataInit(Context context, JSONArray dutyDateList) {
        mDutyDays.clear();
        if (dutyDateList != null) {
            for (int i = 0; i < dutyDateList.length(); i++) {
                JSONObject item = dutyDateList.optJSONObject(i);
                // Entries that are not objects, or whose DUTY_DATE is missing or null, are
                // skipped.
                if (item != null && !item.isNull("DUTY_DATE")) {
                    String date = item.optString("DUTY_DATE");
                    // A longer value is cut to its first ten characters, the length of yyyy-MM-dd,
                    // so a date with a time part still matches the strings in mDays.
                    mDutyDays.add(date.length() > 10 ? date.substring(0, 10) : date);
                }
            }
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Both calendars carry the current time of day, and end is read just after day, so the
        // loop includes the end date. Starting from the 10th of a 30-day month, it yields 31 days.
        end.add(Calendar.MONTH, 1);
        mDays.clear();
        List<Integer> weeks = new ArrayList<Integer>();
        while (!day.after(end)) {
            mDays.add(format.format(day.getTime()));
            // Stores 0 for Sunday through 6 for Saturday, which is the index into WEEKS.
            weeks.add(day.get(Calendar.DAY_OF_WEEK) - 1);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }

        // If no listed day is a duty day, the selection stays at position 0, which is today.
        mSelected = 0;
        for (int i = 0; i < mDays.size(); i++) {
            if (mDutyDays.contains(mDays.get(i))) {
                mSelected = i;
                break;
            }
        }

        // The 60 dp cell width and 8 dp padding are converted to px with the screen density; at
        // density 2 a cell is 120 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        mDayLayout.removeAllViews();
        mDayViews.clear();
        for (int i = 0; i < mDays.size(); i++) {
            // Each click handler captures its own copy, so it selects its own cell.
            final int position = i;
            String date = mDays.get(i);
            TextView dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextSize(13);
            int padding = (int) (8 * density);
            dayView.setPadding(padding, padding, padding, padding);
            // substring(5) drops the year and leaves MM-dd.
            dayView.setText(WEEKS[weeks.get(i)] + "\n" + date.substring(5) + "\n"
                    + (mDutyDays.contains(date) ? "有号" : "无号"));
            dayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cells are recoloured before the listener runs, so getTheDayOfSelected
                    // already returns the tapped date inside the callback.
                    mSelected = position;
                    showSelected();
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(v, position);
                    }
                }
            });
            mDayLayout.addView(dayView, new LinearLayout.LayoutParams((int) (60 * density),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            mDayViews.add(dayView);
        }
        // This must come after every cell is added, because showSelected walks mDayViews.
        showSelected();
        mScrollToSelected = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Waiting for a non-zero width means the selected cell's getLeft is already laid out.
        // scrollTo then brings that cell to the left edge, as far as the scroll range allows.
        if (mScrollToSelected && getWidth() > 0) {
            mScrollToSelected = false;
            scrollTo(mDayViews.get(mSelected).getLeft(), 0);
        }
    }

    private void showSelected() {
        for (int i = 0; i < mDayViews.size(); i++) {
            TextView dayView = mDayViews.get(i);
            if (i == mSelected) {
                dayView.setBackgroundColor(COLOR_SELECTED);
                dayView.setTextColor(Color.WHITE);
            } else {
                dayView.setBackgroundColor(Color.TRANSPARENT);
                dayView.setTextColor(mDutyDays.contains(mDays.get(i)) ? COLOR_DUTY : COLOR_NODUTY);
            }
        }
    }

    /**
     * 选中的日期，yyyy-MM-dd
     */
    public String getTheDayOfSelected() {
        // Before showDataInit there are no days, so today's date is formatted instead.
        if (mDays.isEmpty()) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
        }
        return mDays.get(mSelected);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * 日期点击回调
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
