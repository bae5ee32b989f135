/*
 * Binds the call-limit view holder. The constructor lets the parent binding run first, then looks
 * up the required mTvContent text view, and unbind clears that field before the parent clears its
 * own.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CallLimitDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
    private CallLimitDelegate.VH target;

    @UiThread
    public CallLimitDelegate$VH_ViewBinding(CallLimitDelegate.VH target, View source) {
        super(target, source);
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CallLimitDelegate.VH target = this.target;
        // A second unbind finds target already null and throws, so a binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        super.unbind();
    }
}
