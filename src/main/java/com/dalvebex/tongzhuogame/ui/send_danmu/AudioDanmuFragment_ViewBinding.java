/*
 * Connects AudioDanmuFragment's view fields to views found by id in the inflated layout. It also
 * routes clicks on play, clear and save to onPlayClick, onClearClick and onSaveClick. The three
 * clickable views are kept so unbind can detach their listeners, and unbind also nulls every bound
 * field on the fragment.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.VoiceRippleView;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;

public class AudioDanmuFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private AudioDanmuFragment target;

  private View playView;

  private View clearView;

  private View saveView;

  /**
   * Each required lookup fails if its id is absent or the view has another type, so the layout
   * must contain all ten ids.
   */
  @UiThread
  public AudioDanmuFragment_ViewBinding(final AudioDanmuFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mVoiceRipple = Utils.findRequiredViewAsType(source, R.id.mVoiceRipple, "field 'mVoiceRipple'", VoiceRippleView.class);
    target.mAdAvatar = Utils.findRequiredViewAsType(source, R.id.mAdAvatar, "field 'mAdAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mIbPlay, "field 'mIbPlay' and method 'onPlayClick'");
    target.mIbPlay = Utils.castView(view, R.id.mIbPlay, "field 'mIbPlay'", Button.class);
    playView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap produces one playback toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    // No click listener is attached to mIbRecord here; its touch handling is set in the fragment's
    // bindViews.
    target.mIbRecord = Utils.findRequiredViewAsType(source, R.id.mIbRecord, "field 'mIbRecord'", ImageButton.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIbClear, "field 'mIbClear' and method 'onClearClick'");
    target.mIbClear = Utils.castView(view, R.id.mIbClear, "field 'mIbClear'", ImageButton.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIbSave, "field 'mIbSave' and method 'onSaveClick'");
    target.mIbSave = Utils.castView(view, R.id.mIbSave, "field 'mIbSave'", ImageButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // Kept as a plain View because the fragment only changes its visibility.
    target.mUndoRecord = Utils.findRequiredView(source, R.id.mUndoRecord, "field 'mUndoRecord'");
    target.mCircleCountdown = Utils.findRequiredViewAsType(source, R.id.mCircleCountdown, "field 'mCircleCountdown'", CircleProgressView.class);
  }

  /**
   * Clears target first so a repeated call hits the check above. Fields and listeners are then
   * released so the fragment no longer holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioDanmuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mVoiceRipple = null;
    target.mAdAvatar = null;
    target.mIbPlay = null;
    target.mIbRecord = null;
    target.mTvHint = null;
    target.mIbClear = null;
    target.mIbSave = null;
    target.mUndoRecord = null;
    target.mCircleCountdown = null;

    playView.setOnClickListener(null);
    playView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
