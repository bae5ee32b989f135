/*
 * ButterKnife binding for the preview list's view holder. The constructor looks up the four views
 * by id in the item view and stores them in the holder's fields, and unbind() clears those fields
 * again.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class MoviePreviewAdapter$VH_ViewBinding implements Unbinder {
  private MoviePreviewAdapter.VH target;

  @UiThread
  public MoviePreviewAdapter$VH_ViewBinding(MoviePreviewAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the field
    // description string is used in that error message.
    target.mSdAvatar = Utils.findRequiredViewAsType(source, R.id.mSdAvatar, "field 'mSdAvatar'", SimpleDraweeView.class);
    target.mTvLiveTitle = Utils.findRequiredViewAsType(source, R.id.mTvLiveTitle, "field 'mTvLiveTitle'", TextView.class);
    target.mShareInvite = Utils.findRequiredViewAsType(source, R.id.mShareInvite, "field 'mShareInvite'", TextView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.mDurationTv, "field 'mDurationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePreviewAdapter.VH target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdAvatar = null;
    target.mTvLiveTitle = null;
    target.mShareInvite = null;
    target.mDurationTv = null;
  }
}
