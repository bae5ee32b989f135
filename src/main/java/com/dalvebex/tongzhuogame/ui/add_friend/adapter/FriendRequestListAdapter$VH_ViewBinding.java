/*
 * Binds the six view fields of a FriendRequestListAdapter.VH to views found by id under the row's
 * root view, and later clears them. Every lookup is optional, so a row layout that lacks one of
 * these ids leaves that field null instead of failing. The constructor fills the fields and unbind
 * nulls the same fields. unbind can succeed only once per binding instance.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class FriendRequestListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FriendRequestListAdapter.VH target;

  @UiThread
  public FriendRequestListAdapter$VH_ViewBinding(FriendRequestListAdapter.VH target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findOptionalViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
    target.mNameTV = Utils.findOptionalViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mChannel = Utils.findOptionalViewAsType(source, R.id.mChannel, "field 'mChannel'", TextView.class);
    target.mAcceptBtn = Utils.findOptionalViewAsType(source, R.id.mAcceptBtn, "field 'mAcceptBtn'", TextView.class);
    // The layout id is vip while the field is mVip, so renaming either one means updating this
    // lookup.
    target.mVip = Utils.findOptionalViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
    target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestListAdapter.VH target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mNameTV = null;
    target.mChannel = null;
    target.mAcceptBtn = null;
    target.mVip = null;
    target.mAgeTV = null;
  }
}
