/*
 * Binds the views of one GreetConversationAdapter.Vh row. The constructor looks up eleven views in
 * the row by id and stores them in the holder's fields, and unbind sets those fields back to null.
 * Unbind may run only once, because it clears and checks the stored target.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;

public class GreetConversationAdapter$Vh_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which holder to clear; it is null after unbind.
     */
    private GreetConversationAdapter.Vh target;

    @UiThread
    public GreetConversationAdapter$Vh_ViewBinding(GreetConversationAdapter.Vh target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type; the
        // quoted field name only feeds that error message.
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.mUnreadCount, "field 'mUnreadCount'", TextView.class);
        target.mIvUnreadCount = Utils.findRequiredViewAsType(source, R.id.mIvUnreadCount, "field 'mIvUnreadCount'", ImageView.class);
        target.mOnLine = Utils.findRequiredViewAsType(source, R.id.mOnLine, "field 'mOnLine'", ImageView.class);
        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.mDistanceTv, "field 'mDistanceTv'", TextView.class);
        target.mLastMessage = Utils.findRequiredViewAsType(source, R.id.mLastMessage, "field 'mLastMessage'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
        // This field reads the id vip, not mVip, so a change to that layout id must be mirrored
        // here.
        target.mVip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GreetConversationAdapter.Vh target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row's views be collected even if the holder
        // outlives them.
        target.mName = null;
        target.mAvatar = null;
        target.mAgeTV = null;
        target.mUnreadCount = null;
        target.mIvUnreadCount = null;
        target.mOnLine = null;
        target.mDistanceTv = null;
        target.mLastMessage = null;
        target.mTime = null;
        target.mVip = null;
        target.mShimmerFrameLayout = null;
    }
}
