/*
 * Binds the view stub field of LuckyBagViewHolder by id and clears it on unbind. The required-view
 * lookup fails, naming the field, if the id is missing from the source view.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LuckyBagViewHolder_ViewBinding implements Unbinder {
  private LuckyBagViewHolder target;

  @UiThread
  public LuckyBagViewHolder_ViewBinding(LuckyBagViewHolder target, View source) {
    this.target = target;

    target.mLuckyBag = Utils.findRequiredViewAsType(source, R.id.mLuckyBag, "field 'mLuckyBag'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyBagViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLuckyBag = null;
  }
}
