/*
 * Binds the seven view fields of a GiftPageRecyclerAdapter.GiftVh to views found by id in a source
 * view, and clears them again in unbind. The constructor does all the lookups at once and keeps
 * the holder as target so unbind can reach it.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GiftPageRecyclerAdapter$GiftVh_ViewBinding implements Unbinder {
  private GiftPageRecyclerAdapter.GiftVh target;

  @UiThread
  public GiftPageRecyclerAdapter$GiftVh_ViewBinding(GiftPageRecyclerAdapter.GiftVh target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or its view has another type; the quoted
    // field name goes into that error message.
    target.mTvCharm = Utils.findRequiredViewAsType(source, R.id.mTvCharm, "field 'mTvCharm'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvRemainCount = Utils.findRequiredViewAsType(source, R.id.mTvRemainCount, "field 'mTvRemainCount'", TextView.class);
    target.mGift = Utils.findRequiredViewAsType(source, R.id.mGift, "field 'mGift'", SimpleDraweeView.class);
    target.mGiftName = Utils.findRequiredViewAsType(source, R.id.mGiftName, "field 'mGiftName'", TextView.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.mIvPrice, "field 'mIvPrice'", ImageView.class);
    target.mGiftPrice = Utils.findRequiredViewAsType(source, R.id.mGiftPrice, "field 'mGiftPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPageRecyclerAdapter.GiftVh target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCharm = null;
    target.mTvTime = null;
    target.mTvRemainCount = null;
    target.mGift = null;
    target.mGiftName = null;
    target.mIvPrice = null;
    target.mGiftPrice = null;
  }
}
