/*
 * Looks up the six views SendVoiceDialog uses by id and casts them to their expected types. No
 * click listener is attached here, because touches reach the dialog through handleTouch. unbind
 * nulls all six fields and refuses a second call.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class SendVoiceDialog_ViewBinding implements Unbinder {
  private SendVoiceDialog target;

  @UiThread
  public SendVoiceDialog_ViewBinding(SendVoiceDialog target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a wrong view type fails here rather than later
    // in the dialog.
    target.mBlRecording = Utils.findRequiredViewAsType(source, R.id.mBlRecording, "field 'mBlRecording'", BubbleLayout.class);
    target.mViewInputAnim = Utils.findRequiredViewAsType(source, R.id.mViewInputAnim, "field 'mViewInputAnim'", SimpleDraweeView.class);
    target.mBlCancel = Utils.findRequiredViewAsType(source, R.id.mBlCancel, "field 'mBlCancel'", BubbleLayout.class);
    target.mFlRecordVoice = Utils.findRequiredViewAsType(source, R.id.mFlRecordVoice, "field 'mFlRecordVoice'", FrameLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendVoiceDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, stopRecording's null check on mFlRecordVoice keeps a late stop from
    // touching the released view.
    target.mBlRecording = null;
    target.mViewInputAnim = null;
    target.mBlCancel = null;
    target.mFlRecordVoice = null;
    target.mTvHint = null;
    target.mProgress = null;
  }
}
