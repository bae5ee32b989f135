/*
 * Connects the introduction fragment's twelve annotated view fields to views found by id in its
 * inflated layout and clears them again on unbind. No click handlers are bound here. Each lookup
 * goes through ButterKnife's Utils, which throws if a required view is missing or has a different
 * type, so a layout lacking any of these ids fails when the binding is created.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FamilyIntroductionFragment_ViewBinding implements Unbinder {
  private FamilyIntroductionFragment target;

  @UiThread
  public FamilyIntroductionFragment_ViewBinding(FamilyIntroductionFragment target, View source) {
    this.target = target;

    // Toolbar lookup; the fragment uses it for the title and for the back action that finishes the
    // activity.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeeMoreTv = Utils.findRequiredViewAsType(source, R.id.mSeeMoreTv, "field 'mSeeMoreTv'", TextView.class);
    target.mPepleCount = Utils.findRequiredViewAsType(source, R.id.mPepleCount, "field 'mPepleCount'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    // Looked up as a plain View because the fragment only changes its visibility.
    target.mGroupDescLayout = Utils.findRequiredView(source, R.id.mGroupDescLayout, "field 'mGroupDescLayout'");
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.mTvDesc, "field 'mTvDesc'", TextView.class);
    target.mEnter = Utils.findRequiredViewAsType(source, R.id.mEnter, "field 'mEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyIntroductionFragment target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding these views after its view is destroyed.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSeeMoreTv = null;
    target.mPepleCount = null;
    target.mCountTv = null;
    target.mName = null;
    target.mNumberTV = null;
    target.mTips = null;
    target.mAvatar = null;
    target.mGroupDescLayout = null;
    target.mTvDesc = null;
    target.mEnter = null;
  }
}
