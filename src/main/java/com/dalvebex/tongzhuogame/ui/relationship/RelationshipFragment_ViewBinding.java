/*
 * Finds the six views RelationshipFragment marks with @BindView and assigns them to its fields;
 * unbind clears the fields and the held target. A missing id, or a view of the wrong type, fails
 * when binding.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class RelationshipFragment_ViewBinding implements Unbinder {
    private RelationshipFragment target;

    @UiThread
    public RelationshipFragment_ViewBinding(RelationshipFragment target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
        // Fetched without a type check, since the field is declared as a plain View.
        target.mRightBt = Utils.findRequiredView(source, R.id.mRightBt, "field 'mRightBt'");
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", ViewPager.class);
        target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.mTvUnread, "field 'mTvUnread'", TextView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelationshipFragment target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTabIndicator = null;
        target.mRightBt = null;
        target.mContent = null;
        target.mTvUnread = null;
        target.mTitleBar = null;
    }
}
