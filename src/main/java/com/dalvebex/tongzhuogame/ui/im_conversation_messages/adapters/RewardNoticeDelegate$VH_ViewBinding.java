/*
 * Binds the single content text view of a reward notice holder from its item layout and nulls it
 * on unbind, with the base binding done first when binding and last when unbinding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RewardNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private RewardNoticeDelegate.VH target;

  @UiThread
  public RewardNoticeDelegate$VH_ViewBinding(RewardNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no TextView with id mTvContent.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardNoticeDelegate.VH target = this.target;
    // Target is cleared on the first call, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    super.unbind();
  }
}
