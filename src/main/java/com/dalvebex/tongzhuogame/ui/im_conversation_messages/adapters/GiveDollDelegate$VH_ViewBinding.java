/*
 * Binds the card container, doll image and doll name of a give-doll message holder, and nulls them
 * on unbind before delegating to the base holder binding.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GiveDollDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private GiveDollDelegate.VH target;

  @UiThread
  public GiveDollDelegate$VH_ViewBinding(GiveDollDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist in the layout with the declared type, or ButterKnife
    // throws.
    target.mGiveDollCard = Utils.findRequiredViewAsType(source, R.id.mGiveDollCard, "field 'mGiveDollCard'", LinearLayout.class);
    target.mDollImage = Utils.findRequiredViewAsType(source, R.id.mDollImage, "field 'mDollImage'", SimpleDraweeView.class);
    target.mDollName = Utils.findRequiredViewAsType(source, R.id.mDollName, "field 'mDollName'", TextView.class);
  }

  @Override
  public void unbind() {
    GiveDollDelegate.VH target = this.target;
    // A second unbind throws. Because target is nulled before the fields, this check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiveDollCard = null;
    target.mDollImage = null;
    target.mDollName = null;

    super.unbind();
  }
}
