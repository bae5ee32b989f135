/*
 * Binds LiveSingleGameDetailFragment's fields to views in its layout by id, routes clicks on the
 * start button to onStartGameClick, and undoes both in unbind. Every lookup is required, so a
 * missing id or a view of the wrong type throws during construction, before the fragment can use
 * any field.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LiveSingleGameDetailFragment_ViewBinding implements Unbinder {
  private LiveSingleGameDetailFragment target;

  /**
   * The start button is kept here so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View clickView;

  @UiThread
  public LiveSingleGameDetailFragment_ViewBinding(LiveSingleGameDetailFragment target, View source) {
    this.target = target;

    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mBestTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mBestTv'", TextView.class);
    target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    // One view fills the mBtStartMatch field and also carries the click handler.
    View view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStartMatch' and method 'onStartGameClick'");
    target.mBtStartMatch = view;
    clickView = view;
    // Butter Knife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap does not run onStartGameClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartGameClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgressBar'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSingleGameDetailFragment target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleIcon = null;
    target.mTitleTv = null;
    target.mBestTv = null;
    target.mUserTalantContainer = null;
    target.mWinCountView = null;
    target.mRantTV = null;
    target.mDivider = null;
    target.mBtStartMatch = null;
    target.mProgressBar = null;

    // The listener is removed so the released button can no longer call into the fragment.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
