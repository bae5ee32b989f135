package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class DayRankFragmentFragment_ViewBinding<T extends DayRankFragmentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DayRankFragmentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMyLayout = Utils.findRequiredView(source, R.id.mMyLayout, "field 'mMyLayout'");
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mName'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", SimpleDraweeView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.mTvIntegral, "field 'mTvIntegral'", TextView.class);
    target.mTvRank = Utils.findRequiredViewAsType(source, R.id.mTvRank, "field 'mTvRank'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFamilyName = Utils.findRequiredViewAsType(source, R.id.mFamilyName, "field 'mFamilyName'", TextView.class);
    target.mFamilyIcon = Utils.findRequiredViewAsType(source, R.id.mFamilyIcon, "field 'mFamilyIcon'", SimpleDraweeView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
    target.mConstellationTV = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTV'", TextView.class);
    target.mCityTV = Utils.findRequiredViewAsType(source, R.id.mCityTV, "field 'mCityTV'", TextView.class);
    target.mLevelTV = Utils.findRequiredViewAsType(source, R.id.mLevelTV, "field 'mLevelTV'", TextView.class);
    target.mFamilyLl = Utils.findRequiredView(source, R.id.mFamilyLl, "field 'mFamilyLl'");
    target.mLine2 = Utils.findRequiredView(source, R.id.mLine2, "field 'mLine2'");
    target.mDivider3 = Utils.findRequiredView(source, R.id.mDivider3, "field 'mDivider3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMyLayout = null;
    target.mPendantView = null;
    target.mName = null;
    target.mVipIv = null;
    target.mTvIntegral = null;
    target.mTvRank = null;
    target.mRecyclerView = null;
    target.mFamilyName = null;
    target.mFamilyIcon = null;
    target.mShimmerFrameLayout = null;
    target.mAgeTV = null;
    target.mGenderIv = null;
    target.mConstellationTV = null;
    target.mCityTV = null;
    target.mLevelTV = null;
    target.mFamilyLl = null;
    target.mLine2 = null;
    target.mDivider3 = null;

    this.target = null;
  }
}
