/*
 * When ButterKnife.bind runs in the holder's constructor, this fills a FeedGiftAdapter.VH with its
 * icon, name and count views found by id; unbind clears them again.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class FeedGiftAdapter$VH_ViewBinding implements Unbinder {
  private FeedGiftAdapter.VH target;

  @UiThread
  public FeedGiftAdapter$VH_ViewBinding(FeedGiftAdapter.VH target, View source) {
    this.target = target;

    // All three lookups are required: a missing id or a wrong view type throws rather than leaving
    // a null field.
    target.mGift = Utils.findRequiredViewAsType(source, R.id.mGift, "field 'mGift'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.mTvCount, "field 'mTvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedGiftAdapter.VH target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGift = null;
    target.mTvName = null;
    target.mTvCount = null;
  }
}
