// Stand-in for WheelPicker's WheelYearPicker (cn.aigestudio.wheelpicker:WheelPicker, not served):
// the year wheel, a NumberPicker over a range of years.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.widget.NumberPicker;

public class WheelYearPicker extends NumberPicker {

    public WheelYearPicker(Context context) {
        super(context);
    }

    public void setCyclic(boolean isCyclic) {
        setWrapSelectorWheel(isCyclic);
    }
}
