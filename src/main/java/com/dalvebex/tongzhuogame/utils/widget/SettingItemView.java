/*
 * Renders one settings row, with an icon and title fixed by XML attributes plus a label and an
 * arrow that callers change at runtime. The constructor reads the attributes first, then initView
 * inflates the row into this view, binds the four children and applies the icon and title. The
 * label and arrow methods act directly on the bound children.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;

public class SettingItemView extends LinearLayout {

    @BindView(R.id.mIvIcon)
    ImageView mIvIcon;

    @BindView(R.id.mTvName)
    TextView mTvName;

    @BindView(R.id.mTvLable)
    TextView mTvLable;

    @BindView(R.id.mIvArrow)
    ImageView mIvArrow;

    private int iconResId;

    private String title;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // siv_icon falls back to -1 and siv_title to null when absent; the TypedArray is recycled
        // right after the reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        iconResId = ta.getResourceId(R.styleable.SettingItemView_siv_icon, -1);
        title = ta.getString(R.styleable.SettingItemView_siv_title);
        ta.recycle();

        // Must follow the attribute reads, since initView applies iconResId and title.
        initView();
    }

    private void initView() {
        // The inflated row is attached directly to this LinearLayout, and the binding below
        // searches for the children from this view as root.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_item, this, true);
        ButterKnife.bind(this, this);

        mIvIcon.setImageResource(iconResId);
        mTvName.setText(title);
    }

    public String getLableText() {
        // Returns the label's current text as a String, which is empty if it was never set.
        return mTvLable.getText().toString();
    }

    public void setArrowVisibility(int visibility) {
        mIvArrow.setVisibility(visibility);
    }

    public void setLableText(CharSequence text) {
        mTvLable.setText(text);
    }

    public void setLableTextColor(int color) {
        mTvLable.setTextColor(color);
    }

    public void setLableVisibility(int visibility) {
        mTvLable.setVisibility(visibility);
    }
}
