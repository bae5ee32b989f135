/*
 * Connects a MovieListAdapter.VH holder to the views of its row: the constructor looks up each
 * required view by id inside source and stores it in the holder's field, and unbind sets those
 * fields back to null. A binding can be cleared only once.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.MarqueeTextView;

public class MovieListAdapter$VH_ViewBinding implements Unbinder {
  private MovieListAdapter.VH target;

  @UiThread
  public MovieListAdapter$VH_ViewBinding(MovieListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id; the quoted field name appears in that
    // error message.
    target.mSdAvatar = Utils.findRequiredViewAsType(source, R.id.mSdAvatar, "field 'mSdAvatar'", SimpleDraweeView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.mTvLiveTitle, "field 'mTvLiveTitle'", MarqueeTextView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.mTvViewerCount, "field 'mTvViewerCount'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListAdapter.VH target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdAvatar = null;
    target.mTvLiveTitle = null;
    target.mTvViewerCount = null;
    target.mName = null;
    target.mAvatarContainer = null;
  }
}
