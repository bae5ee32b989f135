/*
 * Generated view binding for the CpChangeRingDelegate holder. The constructor lets the base
 * binding run first, then looks up the required content TextView in source. unbind clears that
 * field and then calls the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CpChangeRingDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private CpChangeRingDelegate.VH target;

  @UiThread
  public CpChangeRingDelegate$VH_ViewBinding(CpChangeRingDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CpChangeRingDelegate.VH target = this.target;
    // A second unbind call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
