/*
 * Binds FeedVoiceRecordFragment's view fields to views found by id and wires the play and retry
 * buttons to onVoiceClick and onRetryClick through debouncing click listeners. The constructor
 * fills every field, and unbind reverses it by nulling each field and removing both listeners, so
 * the fragment keeps no views after release. Each lookup is required, so a layout missing any of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;

public class FeedVoiceRecordFragment_ViewBinding implements Unbinder {
  private FeedVoiceRecordFragment target;

  /**
   * Keeps the retry button, which has no field in the fragment, so unbind can remove its listener.
   */
  private View view2131362236;

  /**
   * Keeps the play button separately from target.mBtPlay, because unbind nulls that field before
   * it removes the listener.
   */
  private View view2131362228;

  @UiThread
  public FeedVoiceRecordFragment_ViewBinding(final FeedVoiceRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mCircleCountdown = Utils.findRequiredViewAsType(source, R.id.mCircleCountdown, "field 'mCircleCountdown'", CircleProgressView.class);
    target.mIvRecordVoice = Utils.findRequiredViewAsType(source, R.id.mIvRecordVoice, "field 'mIvRecordVoice'", ImageView.class);
    target.mTvRecordHint = Utils.findRequiredViewAsType(source, R.id.mTvRecordHint, "field 'mTvRecordHint'", TextView.class);
    target.mPlayVoice = Utils.findRequiredViewAsType(source, R.id.mPlayVoice, "field 'mPlayVoice'", ImageView.class);
    // The play button serves both as a field and as the click source for onVoiceClick.
    view = Utils.findRequiredView(source, R.id.mBtPlay, "field 'mBtPlay' and method 'onVoiceClick'");
    target.mBtPlay = view;
    view2131362228 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClick();
      }
    });
    target.mPlayingCard = Utils.findRequiredView(source, R.id.mPlayingCard, "field 'mPlayingCard'");
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
    target.mFailContent = Utils.findRequiredViewAsType(source, R.id.mFailContent, "field 'mFailContent'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", ImageView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    view = Utils.findRequiredView(source, R.id.mBtRetry, "method 'onRetryClick'");
    view2131362236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedVoiceRecordFragment target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleCountdown = null;
    target.mIvRecordVoice = null;
    target.mTvRecordHint = null;
    target.mPlayVoice = null;
    target.mBtPlay = null;
    target.mPlayingCard = null;
    target.mContentTv = null;
    target.mAuthorTv = null;
    target.mFailContent = null;
    target.mIcon = null;
    target.mStatus = null;
    target.mTips = null;
    target.mBg = null;
    target.mTitleBar = null;

    // Listeners are removed through the kept view references, since the fragment's fields are
    // already null at this point.
    view2131362228.setOnClickListener(null);
    view2131362228 = null;
    view2131362236.setOnClickListener(null);
    view2131362236 = null;
  }
}
