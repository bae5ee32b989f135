/*
 * Binds the views of a SendCallDialog layout to the dialog's fields and routes four click targets
 * to its handlers. The constructor looks up each view by id under source and casts it to the
 * declared type. For the recharge area, send button, rule button and close icon it also keeps the
 * View in a private field, so unbind can detach its listener later. unbind clears the dialog's
 * view fields and those listeners, and may run only once per binding.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendCallDialog_ViewBinding implements Unbinder {
    private SendCallDialog target;

    /**
     * Kept only so unbind can remove their click listeners; mCloseIv has no field on the dialog,
     * so this is its only reference.
     */
    private View mBeanLlView;
    private View mSendCallBtnView;
    private View mRuleBtnView;
    private View mCloseIvView;

    @UiThread
    public SendCallDialog_ViewBinding(final SendCallDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // class, so the layout must keep these ids and types.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", RelativeLayout.class);
        View view;
        // Clickable views are fetched untyped first, because the same View becomes the typed
        // field, the saved reference and the listener holder.
        view = Utils.findRequiredView(source, R.id.mBeanLl, "field 'mBeanLl' and method 'onRechargeClick'");
        target.mBeanLl = Utils.castView(view, R.id.mBeanLl, "field 'mBeanLl'", LinearLayout.class);
        mBeanLlView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRechargeClick();
            }
        });
        target.mBeanCostTv = Utils.findRequiredViewAsType(source, R.id.mBeanCostTv, "field 'mBeanCostTv'", TextView.class);
        target.mBeanCountTv = Utils.findRequiredViewAsType(source, R.id.mBeanCountTv, "field 'mBeanCountTv'", TextView.class);
        target.mNotEnoughTv = Utils.findRequiredViewAsType(source, R.id.mNotEnoughTv, "field 'mNotEnoughTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mSendCallBtn, "field 'mSendCallBtn' and method 'onSendCallClick'");
        target.mSendCallBtn = Utils.castView(view, R.id.mSendCallBtn, "field 'mSendCallBtn'", Button.class);
        mSendCallBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendCallClick();
            }
        });
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.mBgImage, "field 'mBgImage'", SimpleDraweeView.class);
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.mHeadImage, "field 'mHeadImage'", CircleImageView.class);
        target.mToName = Utils.findRequiredViewAsType(source, R.id.mToName, "field 'mToName'", TextView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mRuleBtn, "field 'mRuleBtn' and method 'onRuleClick'");
        target.mRuleBtn = Utils.castView(view, R.id.mRuleBtn, "field 'mRuleBtn'", Button.class);
        mRuleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRuleClick();
            }
        });
        // The close icon is bound only to its handler, with no field on the dialog.
        view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
        mCloseIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCallDialog target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBeanLl = null;
        target.mBeanCostTv = null;
        target.mBeanCountTv = null;
        target.mNotEnoughTv = null;
        target.mSendCallBtn = null;
        target.mBgImage = null;
        target.mHeadImage = null;
        target.mToName = null;
        target.mTips = null;
        target.mRuleBtn = null;

        // Removing the listeners stops these views holding the anonymous listeners, each of which
        // captures the dialog.
        mBeanLlView.setOnClickListener(null);
        mBeanLlView = null;
        mSendCallBtnView.setOnClickListener(null);
        mSendCallBtnView = null;
        mRuleBtnView.setOnClickListener(null);
        mRuleBtnView = null;
        mCloseIvView.setOnClickListener(null);
        mCloseIvView = null;
    }
}
