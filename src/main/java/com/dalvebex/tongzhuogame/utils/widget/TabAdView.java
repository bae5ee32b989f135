/*
 * Shows a tab entrance for a TabAdInfo, with a name on a rounded, colored background and an icon
 * loaded from a URL. The constructor inflates the layout into this view and binds both children.
 * After that, bindInfo can be called any number of times to replace the shown data.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.TabAdInfo;
import com.dalvebex.tongzhuogame.R;

public class TabAdView extends RelativeLayout{

    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;

    @BindView(R.id.mNameTv)
    TextView mNameTv;

    public TabAdView(Context context) {
        this(context, null);
    }

    public TabAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as root, the inflated layout is attached as a child of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.ui_tab_ad_entrance, this);
        ButterKnife.bind(this, this);
    }

    public void bindInfo(TabAdInfo info) {
        mNameTv.setText(info.name());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(15));
        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so a bad tab_background_color fails here
        // before the icon is set.
        gradientDrawable.setColor(Color.parseColor(info.tab_background_color()));
        mNameTv.setBackground(gradientDrawable);
        mIcon.setImageURI(info.tab_icon_url());
    }
}
