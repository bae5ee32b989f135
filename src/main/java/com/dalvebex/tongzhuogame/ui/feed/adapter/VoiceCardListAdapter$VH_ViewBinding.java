/*
 * Binds the background image and the two TextViews of a VoiceCardListAdapter.VH from its item view
 * and clears them again on unbind. Each lookup checks both the id and the type, and fails with the
 * field name when the view is missing. unbind nulls the three fields and drops the target, so the
 * holder keeps no view references after it.
 */
package com.dalvebex.tongzhuogame.ui.feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VoiceCardListAdapter$VH_ViewBinding implements Unbinder {
  private VoiceCardListAdapter.VH target;

  @UiThread
  public VoiceCardListAdapter$VH_ViewBinding(VoiceCardListAdapter.VH target, View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCardListAdapter.VH target = this.target;
    // A second unbind throws IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mContentTv = null;
    target.mAuthorTv = null;
  }
}
