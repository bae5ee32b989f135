/*
 * Looks up the eight views of a danmu style item inside the source view by id and assigns them to
 * the DanmuVH fields. unbind clears those fields again. Each lookup goes through
 * findRequiredViewAsType, which fails at once if an id is missing from the layout or the view has
 * the wrong type.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class DanmuStylePageRecyclerAdapter$DanmuVH_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind; null marks the bindings as already cleared.
   */
  private DanmuStylePageRecyclerAdapter.DanmuVH target;

  @UiThread
  public DanmuStylePageRecyclerAdapter$DanmuVH_ViewBinding(DanmuStylePageRecyclerAdapter.DanmuVH target,
      View source) {
    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mSelectImageIv = Utils.findRequiredViewAsType(source, R.id.mSelectImageIv, "field 'mSelectImageIv'", CheckBox.class);
    target.mBeanCountTv = Utils.findRequiredViewAsType(source, R.id.mBeanCountTv, "field 'mBeanCountTv'", TextView.class);
    target.mBeanIv = Utils.findRequiredViewAsType(source, R.id.mBeanIv, "field 'mBeanIv'", ImageView.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", ImageView.class);
    target.mTvQuan = Utils.findRequiredViewAsType(source, R.id.mTvQuan, "field 'mTvQuan'", ImageView.class);
    target.mBanTips = Utils.findRequiredViewAsType(source, R.id.mBanTips, "field 'mBanTips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanmuStylePageRecyclerAdapter.DanmuVH target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees the cleared state.
    this.target = null;

    target.mBg = null;
    target.mTitle = null;
    target.mSelectImageIv = null;
    target.mBeanCountTv = null;
    target.mBeanIv = null;
    target.mVipTips = null;
    target.mTvQuan = null;
    target.mBanTips = null;
  }
}
