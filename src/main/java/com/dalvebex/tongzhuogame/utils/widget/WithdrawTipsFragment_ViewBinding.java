/*
 * Connects the fragment's view fields to the views in its inflated layout and routes clicks on the
 * two buttons and the close view to the fragment's handler methods. The constructor looks up each
 * required view by ID, and unbind undoes every assignment and listener; unbind may run only once
 * per binding.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class WithdrawTipsFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the fragment's fields, and null after unbind.
     */
    private WithdrawTipsFragment target;

    /**
     * The clickable views are kept so that unbind can remove their click listeners.
     */
    private View leftButtonView;
    private View rightButtonView;
    private View cancelView;

    @UiThread
    public WithdrawTipsFragment_ViewBinding(final WithdrawTipsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
        // quoted field name appears in the message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mContentTV = Utils.findRequiredViewAsType(source, R.id.mContentTV, "field 'mContentTV'", TextView.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton' and method 'onLeftButtonClick'");
        target.mLeftButton = Utils.castView(view, R.id.mLeftButton, "field 'mLeftButton'", TextView.class);
        leftButtonView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // first, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftButtonClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onRightButton'");
        target.mRightButton = Utils.castView(view, R.id.mRightButton, "field 'mRightButton'", TextView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightButton(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onCancelClick'");
        target.mCancel = view;
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawTipsFragment target = this.target;
        // A second call finds target null and throws, so double unbinding fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTitleTv = null;
        target.mContentTV = null;
        target.mTipsTv = null;
        target.mLeftButton = null;
        target.mRightButton = null;
        target.mCancel = null;

        // Removes the listeners so the views no longer call into the fragment after unbinding.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
