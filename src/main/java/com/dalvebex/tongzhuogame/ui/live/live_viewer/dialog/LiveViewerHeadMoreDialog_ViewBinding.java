/*
 * Wires LiveViewerHeadMoreDialog to its inflated layout. The constructor looks up each view id
 * under source, stores it in the dialog's matching field, and gives nine clickable views a
 * debounced listener that calls the dialog's handler. It also keeps its own reference to each of
 * those nine views, so unbind can still remove their listeners after the dialog's fields are
 * cleared. unbind must be called at most once: it nulls the dialog's seventeen view fields and
 * detaches every click listener it set.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveViewerHeadMoreDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a repeated unbind is detected.
   */
  private LiveViewerHeadMoreDialog target;

  /**
   * These copies of the clickable views exist because unbind nulls the dialog's own fields before
   * it detaches listeners. The invite and exit views have no dialog field at all, so these are
   * their only references.
   */
  private View viewContributionLl;

  private View viewRecommendLl;

  private View viewMiniLl;

  private View viewBtClose;

  private View viewMute;

  private View viewOpCallAnimView;

  private View viewCocos;

  private View viewInviteLl;

  private View viewExitLl;

  @UiThread
  public LiveViewerHeadMoreDialog_ViewBinding(final LiveViewerHeadMoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string names the
    // field and method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.mContributionLl, "field 'mContributionLl' and method 'onContributionClick'");
    // castView throws if the found view is not a LinearLayout, which catches a layout whose type
    // no longer matches the field.
    target.mContributionLl = Utils.castView(view, R.id.mContributionLl, "field 'mContributionLl'", LinearLayout.class);
    viewContributionLl = view;
    // DebouncingOnClickListener shares one enabled flag across its instances. After a click it
    // ignores further clicks on any debounced view until the main thread re-enables it, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContributionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRecommendLl, "field 'mRecommendLl' and method 'onRecommendClick'");
    target.mRecommendLl = Utils.castView(view, R.id.mRecommendLl, "field 'mRecommendLl'", LinearLayout.class);
    viewRecommendLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMiniLl, "field 'mMiniLl' and method 'onMiniClick'");
    target.mMiniLl = Utils.castView(view, R.id.mMiniLl, "field 'mMiniLl'", LinearLayout.class);
    viewMiniLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMiniClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtClose, "field 'mBtClose' and method 'onCloseClick'");
    target.mBtClose = Utils.castView(view, R.id.mBtClose, "field 'mBtClose'", LinearLayout.class);
    viewBtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // Assigned without a cast because the field's declared type is plain View.
    target.mRecommendBadge = Utils.findRequiredView(source, R.id.mRecommendBadge, "field 'mRecommendBadge'");
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.mTvExit, "field 'mTvExit'", TextView.class);
    target.mExitIv = Utils.findRequiredViewAsType(source, R.id.mExitIv, "field 'mExitIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mMute, "field 'mMute' and method 'onMuteClick'");
    // The field is a plain View, so the found view is stored directly and also kept for unbind.
    target.mMute = view;
    viewMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteClick();
      }
    });
    target.mMuteIcon = Utils.findRequiredViewAsType(source, R.id.mMuteIcon, "field 'mMuteIcon'", ImageView.class);
    target.mSwitchMute = Utils.findRequiredViewAsType(source, R.id.mSwitchMute, "field 'mSwitchMute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOpCallAnimView, "field 'mOpCallAnimView' and method 'onLiveAnimClick'");
    target.mOpCallAnimView = view;
    viewOpCallAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveAnimClick();
      }
    });
    target.mGiftIcon = Utils.findRequiredViewAsType(source, R.id.mGiftIcon, "field 'mGiftIcon'", ImageView.class);
    target.mGiftSwitcher = Utils.findRequiredViewAsType(source, R.id.mGiftSwitcher, "field 'mGiftSwitcher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCocos, "field 'mCocos' and method 'onLivePartyClick'");
    target.mCocos = view;
    viewCocos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLivePartyClick();
      }
    });
    target.mCocosIcon = Utils.findRequiredViewAsType(source, R.id.mCocosIcon, "field 'mCocosIcon'", ImageView.class);
    target.mCocosSwitcher = Utils.findRequiredViewAsType(source, R.id.mCocosSwitcher, "field 'mCocosSwitcher'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.mRecommendTv, "field 'mRecommendTv'", TextView.class);
    // The invite and exit views have only click handlers and no dialog field, so they are bound
    // just for the listener.
    view = Utils.findRequiredView(source, R.id.mInviteLl, "method 'onInviteClick'");
    viewInviteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mExitLl, "method 'onExitClick'");
    viewExitLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewerHeadMoreDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference on the dialog so the fragment stops holding the destroyed view
    // tree.
    target.mContributionLl = null;
    target.mRecommendLl = null;
    target.mMiniLl = null;
    target.mBtClose = null;
    target.mRecommendBadge = null;
    target.mTvExit = null;
    target.mExitIv = null;
    target.mMute = null;
    target.mMuteIcon = null;
    target.mSwitchMute = null;
    target.mOpCallAnimView = null;
    target.mGiftIcon = null;
    target.mGiftSwitcher = null;
    target.mCocos = null;
    target.mCocosIcon = null;
    target.mCocosSwitcher = null;
    target.mRecommendTv = null;

    // Each anonymous listener captures target, so removing it keeps the views from referencing the
    // dialog after unbind.
    viewContributionLl.setOnClickListener(null);
    viewContributionLl = null;
    viewRecommendLl.setOnClickListener(null);
    viewRecommendLl = null;
    viewMiniLl.setOnClickListener(null);
    viewMiniLl = null;
    viewBtClose.setOnClickListener(null);
    viewBtClose = null;
    viewMute.setOnClickListener(null);
    viewMute = null;
    viewOpCallAnimView.setOnClickListener(null);
    viewOpCallAnimView = null;
    viewCocos.setOnClickListener(null);
    viewCocos = null;
    viewInviteLl.setOnClickListener(null);
    viewInviteLl = null;
    viewExitLl.setOnClickListener(null);
    viewExitLl = null;
  }
}
