/*
 * Binding for VoiceDelegate.VH. After the base binding runs, it fills the four view fields that
 * the voice delegate reads. These are the bubble, the playing indicator, the unread dot and the
 * duration text. unbind() nulls them and then calls the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class VoiceDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private VoiceDelegate.VH target;

  @UiThread
  public VoiceDelegate$VH_ViewBinding(VoiceDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    // mVoice and mUnReadIndicator are bound as plain Views because the delegate only changes their
    // size, visibility and click listeners.
    target.mVoice = Utils.findRequiredView(source, R.id.mVoice, "field 'mVoice'");
    target.mPlayingIndicatorView = Utils.findRequiredViewAsType(source, R.id.mPlayingIndicator, "field 'mPlayingIndicatorView'", ImageView.class);
    target.mUnReadIndicator = Utils.findRequiredView(source, R.id.mUnReadIndicator, "field 'mUnReadIndicator'");
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.mTvDuration, "field 'mTvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceDelegate.VH target = this.target;
    // This guard makes a repeated unbind() throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoice = null;
    target.mPlayingIndicatorView = null;
    target.mUnReadIndicator = null;
    target.mTvDuration = null;

    super.unbind();
  }
}
