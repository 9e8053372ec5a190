/*
 * Three WheelViews share one dialog. The year and month wheels hold fixed ranges, while updateDays
 * resizes the day wheel's adapter whenever the year or month index changes, and WheelView then
 * clamps the day index. Indexes map to values by offset, year = MIN_YEAR + index and month or day
 * = index + 1, both when setting a date and when building the saved string.
 */
package com.evvinor.cool.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.evvinor.cool.R;
import com.evvinor.cool.ui.wheelview.OnWheelChangedListener;
import com.evvinor.cool.ui.wheelview.WheelAdapter;
import com.evvinor.cool.ui.wheelview.WheelView;

import java.util.Calendar;

/**
 * Date picker dialog with year, month and day wheels; 确定 hands the chosen date to the listener
 * as "yyyy-MM-dd". It opens at today unless setCurrentYearMonthDay gives another date.
 */
public class DateTimeSelectorDialogBuilder {

    public interface OnSaveListener {
        void onSaveSelectedDate(String selectedDate);
    }

    private static final int MIN_YEAR = 1950;

    private final Context mContext;
    private final WheelView mYearView;
    private final WheelView mMonthView;
    private final WheelView mDayView;
    /**
     * Kept as a field because updateDays changes its mMax in place and sets it again to re-clamp
     * the day.
     */
    private final NumberAdapter mDayAdapter = new NumberAdapter(1, 31, "日");
    private OnSaveListener mOnSaveListener;

    private DateTimeSelectorDialogBuilder(Context context) {
        mContext = context;
        Calendar today = Calendar.getInstance();
        mYearView = new WheelView(context);
        // Years run from MIN_YEAR to the current year, so a later year clamps to the last item.
        mYearView.setAdapter(new NumberAdapter(MIN_YEAR, today.get(Calendar.YEAR), "年"));
        mMonthView = new WheelView(context);
        mMonthView.setAdapter(new NumberAdapter(1, 12, "月"));
        mDayView = new WheelView(context);
        mDayView.setAdapter(mDayAdapter);
        mYearView.setId(R.id.wv_date_of_year);
        mMonthView.setId(R.id.wv_date_of_month);
        mDayView.setId(R.id.wv_date_of_day);
        // Also attached to the year wheel, since the length of February depends on the year.
        OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        mYearView.addChangingListener(monthChanged);
        mMonthView.addChangingListener(monthChanged);
        // The listeners are already attached here, so the day range is correct from the first date
        // set.
        setCurrentYearMonthDay(String.valueOf(today.get(Calendar.YEAR)), String.valueOf(today.get(Calendar.MONTH) + 1),
                String.valueOf(today.get(Calendar.DAY_OF_MONTH)));
    }

    /**
     * A new builder (with its own dialog) for the year / month / day picker.
     */
    public static DateTimeSelectorDialogBuilder getInstance_2(Context context) {
        return new DateTimeSelectorDialogBuilder(context);
    }

    public void setOnSaveListener(OnSaveListener listener) {
        mOnSaveListener = listener;
    }

    /**
     * Turns the wheels to this date, e.g. "2015", "03", "09".
     */
    public void setCurrentYearMonthDay(String year, String month, String day) {
        // For example, month "03" gives index 2. Non-numeric text throws NumberFormatException,
        // and out-of-range values clamp to the first or last item.
        mYearView.setCurrentItem(Integer.parseInt(year.trim()) - MIN_YEAR);
        mMonthView.setCurrentItem(Integer.parseInt(month.trim()) - 1);
        // Called directly, because the listeners fire only when an index changes. The day is set
        // afterwards so it is clamped to the new month: a day of "31" in February ends as 28 or
        // 29.
        updateDays();
        mDayView.setCurrentItem(Integer.parseInt(day.trim()) - 1);
    }

    public void show() {
        LinearLayout wheels = new LinearLayout(mContext);
        // Width 0 with weight 1 gives the three wheels equal widths.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(mYearView, params);
        wheels.addView(mMonthView, params);
        wheels.addView(mDayView, params);
        new AlertDialog.Builder(mContext).setTitle("选择日期").setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOnSaveListener != null) {
                            // Indexes 2 and 8 on the month and day wheels give "-03-09" after the
                            // four-digit year.
                            mOnSaveListener.onSaveSelectedDate(String.format("%04d-%02d-%02d",
                                    MIN_YEAR + mYearView.getCurrentItem(), mMonthView.getCurrentItem() + 1,
                                    mDayView.getCurrentItem() + 1));
                        }
                    }
                }).show();
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Calendar months are zero-based, so the month index is used as is. The cleared calendar
        // on day 1 lets getActualMaximum give 28 or 29 for February, depending on the year.
        month.set(MIN_YEAR + mYearView.getCurrentItem(), mMonthView.getCurrentItem(), 1);
        mDayAdapter.mMax = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Setting the adapter again re-clamps the current day; for example, the 31st becomes the
        // 30th when April is chosen.
        mDayView.setAdapter(mDayAdapter);
    }

    /** The numbers from min to max, shown with a unit. */
    private static class NumberAdapter implements WheelAdapter {
        private final int mMin;
        private int mMax;
        private final String mUnit;

        NumberAdapter(int min, int max, String unit) {
            mMin = min;
            mMax = max;
            mUnit = unit;
        }

        @Override
        public int getItemsCount() {
            // A range of 1 to 12 gives 12 items.
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            return (mMin + index) + mUnit;
        }

        @Override
        public String getCurrentId(int index) {
            // The bare number without the unit: index 0 on the month adapter gives "1".
            return String.valueOf(mMin + index);
        }

        @Override
        public int getMaximumLength() {
            // Digits of mMax plus the unit length; 31 with "日" gives 3.
            return String.valueOf(mMax).length() + mUnit.length();
        }
    }
}
