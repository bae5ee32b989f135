// Stand-in for WheelPicker's WheelDatePicker (cn.aigestudio.wheelpicker:WheelPicker, not
// served): year, month and day wheels (NumberPickers) with their labels, built in code; the day
// wheel follows the month's length, and each change is reported as a Date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelYearPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final TextView yearText;
    private final TextView monthText;
    private final TextView dayText;
    private OnDateSelectedListener listener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        yearPicker = new WheelYearPicker(context);
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 100);
        yearPicker.setValue(now.get(Calendar.YEAR));
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);
        dayPicker = new NumberPicker(context);
        dayPicker.setMinValue(1);
        yearText = label(context, "\u5E74");
        monthText = label(context, "\u6708");
        dayText = label(context, "\u65E5");
        addView(yearPicker);
        addView(yearText);
        addView(monthPicker);
        addView(monthText);
        addView(dayPicker);
        addView(dayText);
        updateDays();
        dayPicker.setValue(now.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            if (picker != dayPicker) {
                updateDays();
            }
            if (listener != null) {
                listener.onDateSelected(this, getCurrentDate());
            }
        };
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public WheelYearPicker getWheelYearPicker() {
        return yearPicker;
    }

    public TextView getTextViewYear() {
        return yearText;
    }

    public TextView getTextViewMonth() {
        return monthText;
    }

    public TextView getTextViewDay() {
        return dayText;
    }

    public void setCyclic(boolean isCyclic) {
        yearPicker.setCyclic(isCyclic);
        monthPicker.setWrapSelectorWheel(isCyclic);
        dayPicker.setWrapSelectorWheel(isCyclic);
    }

    public void setSelectedItemTextColor(int color) {
        yearPicker.setTextColor(color);
        monthPicker.setTextColor(color);
        dayPicker.setTextColor(color);
    }

    /** The wheels draw all rows in one colour: only the label colour follows this. */
    public void setItemTextColor(int color) {
        yearText.setTextColor(color);
        monthText.setTextColor(color);
        dayText.setTextColor(color);
    }

    /** Text size in px. */
    public void setItemTextSize(int size) {
        yearPicker.setTextSize(size);
        monthPicker.setTextSize(size);
        dayPicker.setTextSize(size);
        yearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        monthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /** Flat NumberPickers have no 3D curve. */
    public void setCurved(boolean isCurved) {
    }

    /** NumberPicker already fades the rows off the selection. */
    public void setAtmospheric(boolean hasAtmospheric) {
    }

    public void setYearStart(int start) {
        yearPicker.setMinValue(start);
        updateDays();
    }

    public void setYearEnd(int end) {
        yearPicker.setMaxValue(end);
        updateDays();
    }

    public void setSelectedYear(int year) {
        yearPicker.setValue(year);
        updateDays();
    }

    public void setSelectedMonth(int month) {
        monthPicker.setValue(month);
        updateDays();
    }

    public void setSelectedDay(int day) {
        dayPicker.setValue(day);
    }

    public int getCurrentYear() {
        return yearPicker.getValue();
    }

    public int getCurrentMonth() {
        return monthPicker.getValue();
    }

    public int getCurrentDay() {
        return dayPicker.getValue();
    }

    public Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getCurrentYear(), getCurrentMonth() - 1, getCurrentDay());
        return c.getTime();
    }
}
