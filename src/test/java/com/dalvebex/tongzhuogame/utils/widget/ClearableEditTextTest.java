package com.dalvebex.tongzhuogame.utils.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearableEditTextTest {

    @Test
    public void aTapOnTheClearIconEmptiesItAndATapOnTheTextDoesNot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearableEditText edit = new ClearableEditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        edit.setText("13800000001");
        edit.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 400, 100);

        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 50, 0));
        assertEquals("13800000001", edit.getText().toString());
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 395, 50, 0));
        assertEquals("", edit.getText().toString());
    }
}
