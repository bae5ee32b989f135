/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes taps on six
 * buttons to the fragment's click handlers. The constructor does all lookups and listener wiring
 * in one pass. unbind reverses it by clearing the fields and detaching the listeners, and can run
 * only once.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.TzShareImageView;

public class SharePicOutsideFragment_ViewBinding implements Unbinder {
  private SharePicOutsideFragment target;

  /**
   * References to the clicked views are kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View feedView;

  private View cancelView;

  private View qqView;

  private View qqZoneView;

  private View wechatView;

  private View momentsView;

  @UiThread
  public SharePicOutsideFragment_ViewBinding(final SharePicOutsideFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the described field if the id is absent or has
    // the wrong type, so layout and fields must stay in step.
    target.mRootRoot = Utils.findRequiredViewAsType(source, R.id.mRootRoot, "field 'mRootRoot'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RelativeLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", LinearLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", TzShareImageView.class);
    target.mCameraUp = Utils.findRequiredViewAsType(source, R.id.mCameraUp, "field 'mCameraUp'", ImageView.class);
    target.mCameraBottom = Utils.findRequiredViewAsType(source, R.id.mCameraBottom, "field 'mCameraBottom'", LinearLayout.class);
    // mBtFeed is both a bound field and a click target, so it is stored in the fragment and in
    // feedView.
    view = Utils.findRequiredView(source, R.id.mBtFeed, "field 'mBtFeed' and method 'onFeedClick'");
    target.mBtFeed = view;
    feedView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap does not start the feed screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mBackIv = Utils.findRequiredView(source, R.id.mBackIv, "field 'mBackIv'");
    // mCancel has no field in the fragment; only its click handler is wired, and the view is held
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtQQ, "method 'onQQClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtQQZone, "method 'onQQZoneClick'");
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQQZoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtWechat, "method 'onWechatClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWechatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtMoments, "method 'onMomentsClick'");
    momentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMomentsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePicOutsideFragment target = this.target;
    // A second unbind fails instead of silently touching views that were already released.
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
    target.mBackIv = null;

    // Each listener holds the fragment, so detaching it stops the views from keeping the fragment
    // reachable.
    feedView.setOnClickListener(null);
    feedView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    momentsView.setOnClickListener(null);
    momentsView = null;
  }
}
