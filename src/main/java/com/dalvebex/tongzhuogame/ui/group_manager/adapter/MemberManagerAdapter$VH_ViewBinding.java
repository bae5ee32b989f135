/*
 * Binds the four views of a member row to a MemberManagerAdapter.VH, and clears them again later.
 * The constructor looks up each view by id inside the source view and stores it in the matching
 * holder field. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class MemberManagerAdapter$VH_ViewBinding implements Unbinder {
  private MemberManagerAdapter.VH target;

  @UiThread
  public MemberManagerAdapter$VH_ViewBinding(MemberManagerAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the inflated layout, so the row
    // layout must contain all four ids, mLevelTv included.
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.mSelected, "field 'mSelected'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mSdvAvatar = Utils.findRequiredViewAsType(source, R.id.mSdvAvatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManagerAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelected = null;
    target.mTvName = null;
    target.mSdvAvatar = null;
    target.mLevelTv = null;
  }
}
