/*
 * Wires the notice holder's content TextView from the inflated item view after the base binding
 * runs, and on unbind nulls that field before delegating to the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class NoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
    private NoticeDelegate.VH target;

    @UiThread
    public NoticeDelegate$VH_ViewBinding(NoticeDelegate.VH target, View source) {
        super(target, source);
        this.target = target;

        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeDelegate.VH target = this.target;
        // The target reference is cleared on the first call, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        super.unbind();
    }
}
