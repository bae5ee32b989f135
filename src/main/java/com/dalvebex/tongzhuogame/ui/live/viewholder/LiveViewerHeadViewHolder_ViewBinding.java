/*
 * Fills the nine view fields of a LiveViewerHeadViewHolder from a root view and clears them in
 * unbind(). Each lookup is required, so a missing id or a view of another class makes the
 * constructor throw. unbind() nulls each field and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.RandomAvatarListView;

public class LiveViewerHeadViewHolder_ViewBinding implements Unbinder {
  private LiveViewerHeadViewHolder target;

  @UiThread
  public LiveViewerHeadViewHolder_ViewBinding(LiveViewerHeadViewHolder target, View source) {
    this.target = target;

    target.mLiveHeader = Utils.findRequiredViewAsType(source, R.id.mLiveHeader, "field 'mLiveHeader'", RelativeLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.mAttentionTv, "field 'mAttentionTv'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.mMoreTv, "field 'mMoreTv'", TextView.class);
    target.mGuardIv = Utils.findRequiredViewAsType(source, R.id.mGuardIv, "field 'mGuardIv'", ImageView.class);
    // Looked up without a class check, so any view type with this id is accepted.
    target.mAvatarsRight = Utils.findRequiredView(source, R.id.mAvatarsRight, "field 'mAvatarsRight'");
    // The layout id is R.id.mShimmer, not the field name; the description string names the field.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mAvatarRandomAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatarRandomAvatar, "field 'mAvatarRandomAvatar'", RandomAvatarListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewerHeadViewHolder target = this.target;
    // unbind() clears the holder reference before the fields, so a second call sees null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveHeader = null;
    target.mAvatar = null;
    target.mNameTv = null;
    target.mAttentionTv = null;
    target.mMoreTv = null;
    target.mGuardIv = null;
    target.mAvatarsRight = null;
    target.mShimmerFrameLayout = null;
    target.mAvatarRandomAvatar = null;
  }
}
