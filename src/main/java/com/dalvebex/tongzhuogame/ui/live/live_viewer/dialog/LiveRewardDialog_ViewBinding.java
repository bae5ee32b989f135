/*
 * Binds LiveRewardDialog to its layout. The constructor assigns twelve view fields and wires four
 * clickable views to pickUpReward, doneClick, onVoiceClick and onCancelClick. unbind clears every
 * field and listener the constructor set. The lookups run in a fixed order and fail on the first
 * missing or mistyped id, so every id used here must stay in the layout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveRewardDialog_ViewBinding implements Unbinder {
  private LiveRewardDialog target;

  private View viewSureBtn;

  private View viewDone;

  private View viewVoiceLayout;

  private View viewCancel;

  @UiThread
  public LiveRewardDialog_ViewBinding(final LiveRewardDialog target, View source) {
    this.target = target;

    View view;
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.mHeaderLl, "field 'mHeaderLl'", LinearLayout.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.mDurationTv, "field 'mDurationTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.mDetail, "field 'mDetail'", SimpleDraweeView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", ImageView.class);
    // mSureBtn is both a field and a click target, so the view is found once, cast to TextView for
    // the field, and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.mSureBtn, "field 'mSureBtn' and method 'pickUpReward'");
    target.mSureBtn = Utils.castView(view, R.id.mSureBtn, "field 'mSureBtn'", TextView.class);
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickUpReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'doneClick'");
    // mDone and mVoiceLayout are declared as plain View, so they are assigned without a cast.
    target.mDone = view;
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mVoiceLayout, "field 'mVoiceLayout' and method 'onVoiceClick'");
    target.mVoiceLayout = view;
    viewVoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceClick();
      }
    });
    // mOperation1 and mOperation2 are bound only as fields and get no click handlers here.
    target.mOperation1 = Utils.findRequiredView(source, R.id.mOperation1, "field 'mOperation1'");
    target.mOperation2 = Utils.findRequiredView(source, R.id.mOperation2, "field 'mOperation2'");
    // mCancel has a click handler but no matching field in the dialog, so only the listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRewardDialog target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than touch fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLl = null;
    target.mDurationTv = null;
    target.mName = null;
    target.mTvSubTitle = null;
    target.mIcon = null;
    target.mDetail = null;
    target.mTips = null;
    target.mSureBtn = null;
    target.mDone = null;
    target.mVoiceLayout = null;
    target.mOperation1 = null;
    target.mOperation2 = null;

    // The listeners are detached so the views no longer reference the dialog through the anonymous
    // listener classes.
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewVoiceLayout.setOnClickListener(null);
    viewVoiceLayout = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
