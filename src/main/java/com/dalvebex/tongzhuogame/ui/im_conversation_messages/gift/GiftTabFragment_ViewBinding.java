/*
 * ButterKnife view binding for GiftTabFragment. The constructor looks up the pager, indicator and
 * empty-view stub by id and assigns them to the fragment's fields. unbind nulls those fields once
 * and clears the target.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class GiftTabFragment_ViewBinding implements Unbinder {
    private GiftTabFragment target;

    @UiThread
    public GiftTabFragment_ViewBinding(GiftTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the view is
        // missing or has another type.
        target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.mRvGiftPage, "field 'mGiftContainer'", ViewPager.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.dialog_gift_indicator_container, "field 'mIndicatorLayout'", IndicatorLayout.class);
        target.mVSEmpty = Utils.findRequiredViewAsType(source, R.id.mVSEmpty, "field 'mVSEmpty'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftTabFragment target = this.target;
        // A second unbind finds the target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGiftContainer = null;
        target.mIndicatorLayout = null;
        target.mVSEmpty = null;
    }
}
