/*
 * Connects a BottomShareFragment to its layout: it fills the friend container field and attaches
 * click listeners to five buttons, each calling the matching handler on the fragment. Each
 * clickable view is kept in a field so that unbind can detach its listener, which drops the
 * listener's reference to the fragment. unbind can run only once; a second call throws.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BottomShareFragment_ViewBinding implements Unbinder {
  private BottomShareFragment target;

  private View friendView;

  private View momentsView;

  private View qqView;

  private View qqZoneView;

  private View wechatView;

  @UiThread
  public BottomShareFragment_ViewBinding(final BottomShareFragment target, View source) {
    this.target = target;

    View view;
    // The container is bound as a plain View; the fragment only changes its visibility.
    target.mFriendContainer = Utils.findRequiredView(source, R.id.mFriendContainer, "field 'mFriendContainer'");
    view = Utils.findRequiredView(source, R.id.mFriend, "method 'onFriendClick'");
    friendView = view;
    // DebouncingOnClickListener filters out clicks that follow one another too quickly, so a fast
    // double tap does not send the share code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFriendClick();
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
    BottomShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendContainer = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the unbound fragment.
    friendView.setOnClickListener(null);
    friendView = null;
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
