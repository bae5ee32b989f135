/*
 * Connects LivePublisherHeadMoreDialog to its layout. The constructor fills eight view fields by
 * id, failing if a view is missing or of the wrong type. It also hooks six clickable views to
 * their handler methods through debouncing click listeners, keeping each clickable view in its own
 * field. unbind clears the dialog's view fields, removes all six listeners and drops the
 * references. It can run only once, because a second call finds the target already null and
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LivePublisherHeadMoreDialog_ViewBinding implements Unbinder {
  private LivePublisherHeadMoreDialog target;

  private View noticeView;

  private View recommendView;

  private View animView;

  private View inviteView;

  private View exitView;

  private View guardView;

  @UiThread
  public LivePublisherHeadMoreDialog_ViewBinding(final LivePublisherHeadMoreDialog target,
      View source) {
    this.target = target;

    View view;
    target.mNoticeIv = Utils.findRequiredViewAsType(source, R.id.mNoticeIv, "field 'mNoticeIv'", ImageView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.mNoticeTv, "field 'mNoticeTv'", TextView.class);
    target.mRecommendBadge = Utils.findRequiredView(source, R.id.mRecommendBadge, "field 'mRecommendBadge'");
    // This view serves both as the mRecommendLl field and as the click target for
    // onRecommendClick, so the same object is stored in both places.
    view = Utils.findRequiredView(source, R.id.mRecommendLl, "field 'mRecommendLl' and method 'onRecommendClick'");
    target.mRecommendLl = view;
    recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick();
      }
    });
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.mRecommendTv, "field 'mRecommendTv'", TextView.class);
    target.mGiftIcon = Utils.findRequiredViewAsType(source, R.id.mGiftIcon, "field 'mGiftIcon'", ImageView.class);
    target.mGiftSwitcher = Utils.findRequiredViewAsType(source, R.id.mGiftSwitcher, "field 'mGiftSwitcher'", TextView.class);
    // The animation view is likewise both a field and the click target for onAnimViewClick.
    view = Utils.findRequiredView(source, R.id.mOpCallAnimView, "field 'mOpCallAnimView' and method 'onAnimViewClick'");
    target.mOpCallAnimView = view;
    animView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnimViewClick();
      }
    });
    // The notice, invite, exit and guard rows are only click targets. The dialog keeps no field
    // for them, so only this class holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.mNoticeLl, "method 'onNoticeClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoticeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mInviteLl, "method 'onInviteClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mExitLl, "method 'onExitClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyGuardLl, "method 'onMyGuardLlClick'");
    guardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyGuardLlClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePublisherHeadMoreDialog target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeIv = null;
    target.mNoticeTv = null;
    target.mRecommendBadge = null;
    target.mRecommendLl = null;
    target.mRecommendTv = null;
    target.mGiftIcon = null;
    target.mGiftSwitcher = null;
    target.mOpCallAnimView = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the dialog through the anonymous listeners.
    recommendView.setOnClickListener(null);
    recommendView = null;
    animView.setOnClickListener(null);
    animView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    guardView.setOnClickListener(null);
    guardView = null;
  }
}
