/*
 * Binds OnLineMembersDialog's views with Butter Knife. The constructor looks up the text and
 * recycler views, plus the mBg view whose click is debounced and forwarded to onBgClick. unbind
 * clears those fields and the listener. After unbind the binding holds no target, so a second call
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class OnLineMembersDialog_ViewBinding implements Unbinder {
    private OnLineMembersDialog target;

    private View bgView;

    @UiThread
    public OnLineMembersDialog_ViewBinding(final OnLineMembersDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type.
        target.mOnlineTv = Utils.findRequiredViewAsType(source, R.id.mOnlineTv, "field 'mOnlineTv'", TextView.class);
        target.mOnlineRv = Utils.findRequiredViewAsType(source, R.id.mOnlineRv, "field 'mOnlineRv'", RecyclerView.class);
        // bgView is kept only so unbind can remove its click listener later.
        bgView = Utils.findRequiredView(source, R.id.mBg, "method 'onBgClick'");
        bgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBgClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineMembersDialog target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOnlineTv = null;
        target.mOnlineRv = null;

        // Removing the listener drops the anonymous class's hold on the dialog.
        bgView.setOnClickListener(null);
        bgView = null;
    }
}
