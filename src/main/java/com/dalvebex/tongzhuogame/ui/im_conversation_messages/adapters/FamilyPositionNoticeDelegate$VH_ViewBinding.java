/*
 * Binds and releases the single notice text view of a FamilyPositionNoticeDelegate.VH on top of
 * the base holder bindings. Unbinding twice throws IllegalStateException, because the first call
 * clears the target.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class FamilyPositionNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private FamilyPositionNoticeDelegate.VH target;

  @UiThread
  public FamilyPositionNoticeDelegate$VH_ViewBinding(FamilyPositionNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no TextView with id mTvContent.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyPositionNoticeDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
