/*
 * Connects a CommentPhotoAdapter.VH to one inflated item: the constructor looks up three views by
 * ID and stores them in the holder's fields, and unbind sets those fields back to null, once per
 * binding.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class CommentPhotoAdapter$VH_ViewBinding implements Unbinder {
  private CommentPhotoAdapter.VH target;

  @UiThread
  public CommentPhotoAdapter$VH_ViewBinding(CommentPhotoAdapter.VH target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes findRequiredViewAsType throw, so the holder
    // never gets a null field here.
    target.mPhotoImage = Utils.findRequiredViewAsType(source, R.id.mPhotoImage, "field 'mPhotoImage'", SimpleDraweeView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.mIvIcon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentPhotoAdapter.VH target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImage = null;
    target.mIvDelete = null;
    target.mIvIcon = null;
  }
}
