/*
 * Connects the layout's views to PartyDanmuDialog's fields and sends the tips and avatar taps to
 * its click methods, then clears all of it in unbind. The constructor looks up each view as
 * required, passing a description that names the field or method for the lookup error, and keeps
 * the two clickable views so unbind can remove their listeners. unbind works once; a second call
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

public class PartyDanmuDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private PartyDanmuDialog target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View tipsView;
    private View avatarView;

    @UiThread
    public PartyDanmuDialog_ViewBinding(PartyDanmuDialog target, View view) {
        this.target = target;

        target.mEtDanmu = Utils.findRequiredViewAsType(view, R.id.mEtDanmu, "field 'mEtDanmu'", EditText.class);
        target.mSend = Utils.findRequiredViewAsType(view, R.id.mSend, "field 'mSend'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabIndicator = Utils.findRequiredViewAsType(view, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
        target.mTzBean = Utils.findRequiredViewAsType(view, R.id.mTzBean, "field 'mTzBean'", LinearLayout.class);
        target.mCountTv = Utils.findRequiredViewAsType(view, R.id.mCountTv, "field 'mCountTv'", TextView.class);
        target.mTvTzBeanCount = Utils.findRequiredViewAsType(view, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
        target.mTzGold = Utils.findRequiredViewAsType(view, R.id.mTzGold, "field 'mTzGold'", LinearLayout.class);
        target.mTvTzGoldCount = Utils.findRequiredViewAsType(view, R.id.mTzGoldCount, "field 'mTvTzGoldCount'", TextView.class);
        // mTips is both a bound field and a click target, so its lookup description names both.
        View tips = Utils.findRequiredView(view, R.id.mTips, "field 'mTips' and method 'onTipsClick'");
        target.mTips = tips;
        tipsView = tips;
        // DebouncingOnClickListener drops rapid repeat clicks before onTipsClick runs.
        tips.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTipsClick();
            }
        });
        target.mAims = Utils.findRequiredViewAsType(view, R.id.mAims, "field 'mAims'", ImageView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(view, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
        target.opAiReply = Utils.findRequiredView(view, R.id.opAiReply, "field 'opAiReply'");
        target.mContainer = Utils.findRequiredView(view, R.id.mContainer, "field 'mContainer'");
        target.mTop1 = Utils.findRequiredViewAsType(view, R.id.mTop1, "field 'mTop1'", TextView.class);
        target.mTop2 = Utils.findRequiredViewAsType(view, R.id.mTop2, "field 'mTop2'", TextView.class);
        target.mTop3 = Utils.findRequiredViewAsType(view, R.id.mTop3, "field 'mTop3'", TextView.class);
        target.mResult = Utils.findRequiredView(view, R.id.mResult, "field 'mResult'");
        // The avatar has no field; it is looked up only to attach the onSdClick handler.
        View sdvAvatar = Utils.findRequiredView(view, R.id.mSdvAvatar, "method 'onSdClick'");
        avatarView = sdvAvatar;
        sdvAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSdClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PartyDanmuDialog target = this.target;
        // The target is read and cleared before any field is reset, so a later call fails at this
        // check.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDanmu = null;
        target.mSend = null;
        target.mViewPager = null;
        target.mTabIndicator = null;
        target.mTzBean = null;
        target.mCountTv = null;
        target.mTvTzBeanCount = null;
        target.mTzGold = null;
        target.mTvTzGoldCount = null;
        target.mTips = null;
        target.mAims = null;
        target.mEmptyView = null;
        target.opAiReply = null;
        target.mContainer = null;
        target.mTop1 = null;
        target.mTop2 = null;
        target.mTop3 = null;
        target.mResult = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the dialog.
        tipsView.setOnClickListener(null);
        tipsView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
    }
}
