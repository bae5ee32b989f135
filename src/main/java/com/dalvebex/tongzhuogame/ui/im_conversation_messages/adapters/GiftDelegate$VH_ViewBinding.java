/*
 * Binds the two views of a gift message holder from its item view and clears them on unbind. The
 * base holder binding runs first on bind and last on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GiftDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private GiftDelegate.VH target;

  @UiThread
  public GiftDelegate$VH_ViewBinding(GiftDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws here if the id is missing or the view has another type, so the gift
    // layout must contain both views.
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.mTvDescription, "field 'mTvDescription'", TextView.class);
    target.mGiftImage = Utils.findRequiredViewAsType(source, R.id.mGiftImage, "field 'mGiftImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    GiftDelegate.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDescription = null;
    target.mGiftImage = null;

    super.unbind();
  }
}
