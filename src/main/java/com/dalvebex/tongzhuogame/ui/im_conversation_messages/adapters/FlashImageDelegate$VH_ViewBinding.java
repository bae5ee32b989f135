/*
 * Binds the five flash-image fields of FlashImageDelegate.VH to their child views using
 * ButterKnife's Utils lookups, after the base binding runs. unbind clears them and throws if
 * called a second time.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class FlashImageDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private FlashImageDelegate.VH target;

  @UiThread
  public FlashImageDelegate$VH_ViewBinding(FlashImageDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from source
    // or the view has another type.
    target.mFlashImageCard = Utils.findRequiredViewAsType(source, R.id.mFlashImageCard, "field 'mFlashImageCard'", FrameLayout.class);
    target.mFlashImageContent = Utils.findRequiredViewAsType(source, R.id.mFlashImageContent, "field 'mFlashImageContent'", SimpleDraweeView.class);
    target.mFlashImageFloat = Utils.findRequiredViewAsType(source, R.id.mFlashImageFloat, "field 'mFlashImageFloat'", LinearLayout.class);
    target.mFlashImageIcon = Utils.findRequiredViewAsType(source, R.id.mFlashImageIcon, "field 'mFlashImageIcon'", TextView.class);
    target.mFlashImageTipTv = Utils.findRequiredViewAsType(source, R.id.mFlashImageTipTv, "field 'mFlashImageTipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashImageDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mFlashImageCard = null;
    target.mFlashImageContent = null;
    target.mFlashImageFloat = null;
    target.mFlashImageIcon = null;
    target.mFlashImageTipTv = null;

    // Base fields are released after this class's own.
    super.unbind();
  }
}
