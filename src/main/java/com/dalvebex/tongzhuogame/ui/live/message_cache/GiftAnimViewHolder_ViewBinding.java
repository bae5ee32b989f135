/*
 * Connects a gift-animation view holder to its item view. The constructor finds the gift container
 * by id and stores it. unbind nulls the field and forgets the holder, and a second call throws.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GiftAnimViewHolder_ViewBinding implements Unbinder {
  private GiftAnimViewHolder target;

  @UiThread
  public GiftAnimViewHolder_ViewBinding(GiftAnimViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or the view is not a LinearLayout.
    target.mGiftAniContainer = Utils.findRequiredViewAsType(source, R.id.mGiftAniContainer, "field 'mGiftAniContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target locally and nulling the member first makes a repeated unbind throw.
    GiftAnimViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftAniContainer = null;
  }
}
