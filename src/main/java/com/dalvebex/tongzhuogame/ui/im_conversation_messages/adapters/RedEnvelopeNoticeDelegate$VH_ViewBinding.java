/*
 * Wires the content TextView of the red-envelope snatch notice holder from the inflated view after
 * the base binding. Unbind clears the target first, so a repeated unbind throws, then nulls the
 * field and calls the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RedEnvelopeNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
    private RedEnvelopeNoticeDelegate.VH target;

    @UiThread
    public RedEnvelopeNoticeDelegate$VH_ViewBinding(RedEnvelopeNoticeDelegate.VH target, View source) {
        super(target, source);
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeNoticeDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        super.unbind();
    }
}
