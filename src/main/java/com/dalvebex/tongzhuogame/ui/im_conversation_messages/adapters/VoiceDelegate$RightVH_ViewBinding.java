/*
 * Binding for VoiceDelegate.RightVH. It extends the VH binding, so the voice bubble, play
 * indicator, unread dot and duration are bound first by the super constructor. It then adds the
 * send-progress indicator and the send-failure icon. unbind() clears these two fields before the
 * parent clears its own.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VoiceDelegate$RightVH_ViewBinding extends VoiceDelegate$VH_ViewBinding {
  private VoiceDelegate.RightVH target;

  @UiThread
  public VoiceDelegate$RightVH_ViewBinding(VoiceDelegate.RightVH target, View source) {
    super(target, source);

    this.target = target;

    target.mSendIndicator = Utils.findRequiredViewAsType(source, R.id.mSendIndicator, "field 'mSendIndicator'", AVLoadingIndicatorView.class);
    target.mSendFail = Utils.findRequiredViewAsType(source, R.id.mSendFail, "field 'mSendFail'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoiceDelegate.RightVH target = this.target;
    // Calling unbind() twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendIndicator = null;
    target.mSendFail = null;

    super.unbind();
  }
}
