/*
 * Fills and clears the one TextView of a FamilyTransferNoticeDelegate.VH, with the base holder
 * bindings wrapped around it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class FamilyTransferNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private FamilyTransferNoticeDelegate.VH target;

  @UiThread
  public FamilyTransferNoticeDelegate$VH_ViewBinding(FamilyTransferNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if the layout has no mTvContent TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyTransferNoticeDelegate.VH target = this.target;
    // A repeated unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
