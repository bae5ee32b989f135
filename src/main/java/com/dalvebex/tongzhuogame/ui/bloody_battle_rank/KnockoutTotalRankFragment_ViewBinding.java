/*
 * Butter Knife binding for the total rank fragment. The constructor finds eight views by id, each
 * required and cast to its declared type, and fails at bind time, naming the field, when a layout
 * lacks one. unbind sets those eight fields and its own target reference back to null, and a
 * second unbind throws. The fragment's bindViews reads mName, mPhotoView, mVipIV, mBonusTip and
 * mBottomMenu right away, so all of them have to be bound by the time it runs.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class KnockoutTotalRankFragment_ViewBinding implements Unbinder {

  private KnockoutTotalRankFragment target;

  @UiThread
  public KnockoutTotalRankFragment_ViewBinding(KnockoutTotalRankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in the message, when the id is
    // missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mRankTV = Utils.findRequiredViewAsType(source, R.id.mRankTV, "field 'mRankTV'", TextView.class);
    target.mBonusTV = Utils.findRequiredViewAsType(source, R.id.mBonusTV, "field 'mBonusTV'", TextView.class);
    target.mVipIV = Utils.findRequiredViewAsType(source, R.id.mVipIV, "field 'mVipIV'", ImageView.class);
    target.mBonusTip = Utils.findRequiredViewAsType(source, R.id.mBonusTip, "field 'mBonusTip'", TextView.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.mBottomMenu, "field 'mBottomMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnockoutTotalRankFragment target = this.target;
    // The target is cleared right after this check, so a repeated unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPhotoView = null;
    target.mName = null;
    target.mRankTV = null;
    target.mBonusTV = null;
    target.mVipIV = null;
    target.mBonusTip = null;
    target.mBottomMenu = null;
  }
}
