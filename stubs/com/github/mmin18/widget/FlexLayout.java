// Stand-in for mmin18's FlexLayout (com.github.mmin18.widget, not served): the real one places its
// children by layout expressions; this one lays them out as a RelativeLayout does.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FlexLayout extends RelativeLayout {

    public FlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
