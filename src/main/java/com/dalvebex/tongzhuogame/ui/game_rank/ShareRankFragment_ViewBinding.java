/*
 * Binds ShareRankFragment's views and click handlers to the inflated layout and releases them
 * again. The constructor looks up each required view by id, stores it in the fragment's field, and
 * attaches a DebouncingOnClickListener that forwards taps to the matching handler method. It keeps
 * its own reference to each clickable view. unbind clears the fragment's fields, detaches those
 * listeners and drops its references.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ShareRankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ShareRankFragment target;

  /**
   * These references let unbind remove the listeners after the fragment's own fields are already
   * null. mCancel has no field on the fragment, only viewCancel here.
   */
  private View viewBtFeed;

  private View viewCancel;

  private View viewBtQQ;

  private View viewBtQQZone;

  private View viewBtWechat;

  private View viewBtMoments;

  @UiThread
  public ShareRankFragment_ViewBinding(final ShareRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.mRootRoot = Utils.findRequiredViewAsType(source, R.id.mRootRoot, "field 'mRootRoot'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
    target.mCameraUp = Utils.findRequiredViewAsType(source, R.id.mCameraUp, "field 'mCameraUp'", ImageView.class);
    target.mCameraBottom = Utils.findRequiredViewAsType(source, R.id.mCameraBottom, "field 'mCameraBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtFeed, "field 'mBtFeed' and method 'onFeedClick'");
    target.mBtFeed = view;
    viewBtFeed = view;
    // DebouncingOnClickListener drops taps that arrive while one is still pending, so a quick
    // double tap runs onFeedClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBackIv = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv'");
    // mCancel is looked up only to attach the onCancel handler; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtQQ, "method 'onQQClick'");
    viewBtQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtQQZone, "method 'onQQZoneClick'");
    viewBtQQZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQZoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtWechat, "method 'onWechatClick'");
    viewBtWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtMoments, "method 'onMomentsClick'");
    viewBtMoments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMomentsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRankFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootRoot = null;
    target.mTabLayout = null;
    target.mRoot = null;
    target.mImage = null;
    target.mCameraUp = null;
    target.mCameraBottom = null;
    target.mBtFeed = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mBackIv = null;

    // Removing each listener breaks the link from the views back to the fragment once unbind has
    // run.
    viewBtFeed.setOnClickListener(null);
    viewBtFeed = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBtQQ.setOnClickListener(null);
    viewBtQQ = null;
    viewBtQQZone.setOnClickListener(null);
    viewBtQQZone = null;
    viewBtWechat.setOnClickListener(null);
    viewBtWechat = null;
    viewBtMoments.setOnClickListener(null);
    viewBtMoments = null;
  }
}
