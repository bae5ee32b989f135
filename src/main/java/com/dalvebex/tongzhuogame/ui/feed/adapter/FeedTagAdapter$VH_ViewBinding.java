/*
 * Binds the three TextViews of a FeedTagAdapter.VH from its item view and clears them again on
 * unbind. The constructor looks up each view by id and type and fails if one is missing or has the
 * wrong type, naming the field in the message. unbind nulls the three fields and drops the target.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class FeedTagAdapter$VH_ViewBinding implements Unbinder {
  private FeedTagAdapter.VH target;

  @UiThread
  public FeedTagAdapter$VH_ViewBinding(FeedTagAdapter.VH target, View source) {
    this.target = target;

    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.mTvTag, "field 'mTvTag'", TextView.class);
    target.mTvFeedCount = Utils.findRequiredViewAsType(source, R.id.mTvFeedCount, "field 'mTvFeedCount'", TextView.class);
    target.mTvCreate = Utils.findRequiredViewAsType(source, R.id.mTvCreate, "field 'mTvCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedTagAdapter.VH target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTag = null;
    target.mTvFeedCount = null;
    target.mTvCreate = null;
  }
}
