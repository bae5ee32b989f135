/*
 * Binding for VoiceFeedDelegate.VH. After the base binding runs, the constructor looks up the card
 * background, play button, play icon, content text and author text and assigns them to the holder.
 * unbind() nulls all five and then calls the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VoiceFeedDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private VoiceFeedDelegate.VH target;

  @UiThread
  public VoiceFeedDelegate$VH_ViewBinding(VoiceFeedDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
    target.mBtPlay = Utils.findRequiredViewAsType(source, R.id.mBtPlay, "field 'mBtPlay'", LinearLayout.class);
    target.mPlayVoice = Utils.findRequiredViewAsType(source, R.id.mPlayVoice, "field 'mPlayVoice'", ImageView.class);
    // The layout id mVoiceContentTv is stored in the holder field mContentTv. The id and the field
    // name differ, so a layout change must keep this id.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mVoiceContentTv, "field 'mContentTv'", TextView.class);
    target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceFeedDelegate.VH target = this.target;
    // This guard makes a second unbind() on the same binding throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mBtPlay = null;
    target.mPlayVoice = null;
    target.mContentTv = null;
    target.mAuthorTv = null;

    super.unbind();
  }
}
