/*
 * Binds the description text view and gift image of a reward message holder to views in its item
 * layout, and clears both fields again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class RewardDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private RewardDelegate.VH target;

  @UiThread
  public RewardDelegate$VH_ViewBinding(RewardDelegate.VH target, View source) {
    // The superclass binding runs first, so this class only sets the two fields that
    // RewardDelegate.VH declares itself.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must hold both ids with these widget types.
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.mTvDescription, "field 'mTvDescription'", TextView.class);
    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.mGiftImage, "field 'mGiftImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    RewardDelegate.VH target = this.target;
    // Target is set to null on the first call, so a second unbind throws; own fields are cleared
    // before the superclass unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescription = null;
    target.mGiftImage = null;

    super.unbind();
  }
}
