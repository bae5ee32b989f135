/*
 * Wires the red-envelope holder's card container and its status and description TextViews from the
 * inflated item view after the base binding runs. On unbind it first clears the target reference,
 * so a second call throws, then nulls all three fields and delegates to the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RedEnvelopeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
    private RedEnvelopeDelegate.VH target;

    @UiThread
    public RedEnvelopeDelegate$VH_ViewBinding(RedEnvelopeDelegate.VH target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails fast with an exception naming the field if the layout lacks that id or
        // the view has another type.
        target.mRedEnvelopeCard = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeCard, "field 'mRedEnvelopeCard'", FrameLayout.class);
        target.mRedEnvelopeStatusTv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeStatusTv, "field 'mRedEnvelopeStatusTv'", TextView.class);
        target.mRedEnvelopeDescTv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeDescTv, "field 'mRedEnvelopeDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeDelegate.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRedEnvelopeCard = null;
        target.mRedEnvelopeStatusTv = null;
        target.mRedEnvelopeDescTv = null;

        super.unbind();
    }
}
