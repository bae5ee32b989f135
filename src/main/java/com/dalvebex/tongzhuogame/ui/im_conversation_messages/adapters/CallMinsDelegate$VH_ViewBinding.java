/*
 * Binds the call-minutes view holder. After the parent binding runs, the constructor looks up both
 * required text views, mTvContent and mTvCallNotice, in the source view, and unbind nulls them
 * before delegating to the parent.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CallMinsDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
    private CallMinsDelegate.VH target;

    @UiThread
    public CallMinsDelegate$VH_ViewBinding(CallMinsDelegate.VH target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails when an id is absent, so the inflated layout must contain
        // both views.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
        target.mTvCallNotice = Utils.findRequiredViewAsType(source, R.id.mTvCallNotice, "field 'mTvCallNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        CallMinsDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mTvCallNotice = null;

        super.unbind();
    }
}
