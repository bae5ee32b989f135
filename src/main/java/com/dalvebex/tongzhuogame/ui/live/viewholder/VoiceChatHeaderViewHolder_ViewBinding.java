/*
 * Butter Knife binding for the header holder. The constructor looks up each of the eight header
 * views in source by ID and stores it in the matching field of target, and unbind clears them.
 * Construction must happen before the holder touches any of those fields.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VoiceChatHeaderViewHolder_ViewBinding implements Unbinder {
  private VoiceChatHeaderViewHolder target;

  @UiThread
  public VoiceChatHeaderViewHolder_ViewBinding(VoiceChatHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the ID is missing or
    // the view has another type. mAddFollowing and mMoreBadge are only checked for presence.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.mTopThreeLl = Utils.findRequiredViewAsType(source, R.id.mTopThreeLl, "field 'mTopThreeLl'", LinearLayout.class);
    target.mSelfName = Utils.findRequiredViewAsType(source, R.id.mSelfName, "field 'mSelfName'", TextView.class);
    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mAddFollowing = Utils.findRequiredView(source, R.id.mAddFollowing, "field 'mAddFollowing'");
    target.mOnlineCountTv = Utils.findRequiredViewAsType(source, R.id.mOnlineCountTv, "field 'mOnlineCountTv'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.mMoreTv, "field 'mMoreTv'", TextView.class);
    target.mMoreBadge = Utils.findRequiredView(source, R.id.mMoreBadge, "field 'mMoreBadge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceChatHeaderViewHolder target = this.target;
    // A second unbind call throws, since target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so any later update or click handler that uses
    // them throws NullPointerException.
    target.mScrollView = null;
    target.mTopThreeLl = null;
    target.mSelfName = null;
    target.mSelfAvatar = null;
    target.mAddFollowing = null;
    target.mOnlineCountTv = null;
    target.mMoreTv = null;
    target.mMoreBadge = null;
  }
}
