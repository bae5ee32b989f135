/*
 * Shows a bottom-sheet date picker and reports the chosen date to its parent fragment. The initial
 * year, month and day travel in the fragment arguments and are read in onCreate. initContentView
 * styles the wheels, clamps the year into the last hundred years and seeds selectedDate. Each
 * wheel change then re-checks the date in onDateSelected and keeps it from moving past today.
 * Confirm passes selectedDate to the listener, while cancel only dismisses.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.bottomdialog.BaseBottomDialog;

import java.util.Date;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

public class ChooseTimeDialog extends BaseBottomDialog implements WheelDatePicker.OnDateSelectedListener {

    /**
     * With a current year Y, the year wheel spans Y - 100 through Y.
     */
    private static final int YEAR_RANGE = 100;
    private static final float DIM_AMOUNT2 = 0.4f;

    @BindView(R.id.mDatePicker)
    WheelDatePicker mDatePicker;

    private OnTimeChosenListener listener;
    private ZonedDateTime selectedDate;

    int year;
    int month;
    int day;

    /**
     * The initial date goes into the arguments rather than into fields, so it survives the
     * fragment being recreated; the dialog is shown at once and nothing is returned.
     */
    public static void newInstance(FragmentManager fm, Fragment target, int year, int month, int day) {
        ChooseTimeDialog dialog = new ChooseTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        dialog.setArguments(bundle);
        dialog.showDialog(fm);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The dialog has to be shown as a child of a fragment that implements
        // OnTimeChosenListener, because this cast throws for any other parent.
        listener = (OnTimeChosenListener) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, an empty bundle makes year, month and day each read as 0.
        if (bundle == null) {
            bundle = new Bundle();
        }
        year = bundle.getInt("year");
        month = bundle.getInt("month");
        day = bundle.getInt("day");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public float getDimAmount() {
        return DIM_AMOUNT2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_time;
    }

    @Override
    public void initContentView(View view) {
        ButterKnife.bind(this, view);
        // All wheels wrap around except the year, so scrolling past the ends of the bounded year
        // range stops instead of jumping to the other end.
        mDatePicker.setCyclic(true);
        mDatePicker.getWheelYearPicker().setCyclic(false);

        int c2A2D37 = Color.parseColor("#232329");
        mDatePicker.setSelectedItemTextColor(c2A2D37);
        mDatePicker.setItemTextSize((int) DisplayUtils.spToPx(24));
        mDatePicker.setItemTextColor(Color.parseColor("#999999"));
        mDatePicker.setCurved(true);
        mDatePicker.setAtmospheric(true);

        mDatePicker.getTextViewYear().setTextColor(c2A2D37);
        mDatePicker.getTextViewMonth().setTextColor(c2A2D37);
        mDatePicker.getTextViewDay().setTextColor(c2A2D37);

        final ZonedDateTime currentDate = ZonedDateTime.now();
        mDatePicker.setYearStart(currentDate.getYear() - YEAR_RANGE);
        mDatePicker.setYearEnd(currentDate.getYear());

        // Only the year is clamped into the wheel's range. For example, with current year Y, an
        // initial year of Y - 150 becomes Y - 100. Month and day are passed to the picker
        // unchanged.
        if (year < currentDate.getYear() - YEAR_RANGE) {
            year = currentDate.getYear() - YEAR_RANGE;
        }

        if (year > currentDate.getYear()) {
            year = currentDate.getYear();
        }

        mDatePicker.setSelectedYear(year);
        mDatePicker.setSelectedMonth(month);
        mDatePicker.setSelectedDay(day);

        mDatePicker.setOnDateSelectedListener(this);
        // Seeding the date at local midnight means confirming without touching the wheels still
        // returns the initial date.
        selectedDate = ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.systemDefault());
    }

    @OnClick(R.id.mCancel)
    void cancelChooseTime() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mConfirm)
    public void confirmChooseTime() {
        listener.onTimeChosen(selectedDate);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDateSelected(WheelDatePicker picker, Date date) {
        ZonedDateTime currentDate = ZonedDateTime.now();

        // The date is rebuilt from the picker's current fields rather than from the Date argument,
        // at midnight in the device's zone.
        ZonedDateTime birthday = ZonedDateTime.of(picker.getCurrentYear(), picker.getCurrentMonth(),
                picker.getCurrentDay(), 0, 0, 0, 0, ZoneId.systemDefault());

        // A date in the future is reset to today
        if (currentDate.isBefore(birthday)) {
            // Only month and day are moved back, because setYearEnd already stops the year wheel
            // at the current year. The stored value is the current instant, including the time of
            // day, not midnight.
            mDatePicker.setSelectedMonth(currentDate.getMonthValue());
            mDatePicker.setSelectedDay(currentDate.getDayOfMonth());
            selectedDate = currentDate;
        } else {
            selectedDate = birthday;
        }
    }

    /**
     * Implemented by the parent fragment. It receives the confirmed date, which is either a local
     * midnight or, after a future pick was reset, the current instant.
     */
    public interface OnTimeChosenListener {
        void onTimeChosen(ZonedDateTime serverClock);
    }
}
