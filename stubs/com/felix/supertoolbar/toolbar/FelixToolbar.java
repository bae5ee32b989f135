// Stand-in for FelixToolbar (com.felix.supertoolbar, not served): a title bar with a back button on
// the left, a title in the middle and an action button on the right (its word from app:rightText),
// built in code.
package com.felix.supertoolbar.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.felix.supertoolbar.R;

public class FelixToolbar extends FrameLayout {

    private final ImageView leftButton;
    private final TextView title;
    private final TextView rightButton;

    public FelixToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftButton = new ImageView(context);
        leftButton.setImageResource(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(leftButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextSize(17);
        title.setSingleLine();
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rightButton = new TextView(context);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setMinWidth(size);
        rightButton.setId(R.id.mRightButton);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FelixToolbar);
        rightButton.setText(a.getText(R.styleable.FelixToolbar_rightText));
        a.recycle();
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setToolBarTitle(CharSequence text) {
        title.setText(text);
    }

    public void setToolBarTitle(int resId) {
        title.setText(resId);
    }

    public void setLeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    public void setRightButtonVisible(int visibility) {
        rightButton.setVisibility(visibility);
    }

    public void setRightButtonEnable(boolean enable) {
        rightButton.setEnabled(enable);
    }
}
