/*
 * Connects the four notice views of a LatestNoticeDelegate.VH to an inflated item view and
 * disconnects them again. The constructor lets the base binding fill the inherited fields first.
 * unbind clears these four fields before the base binding clears its own.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LatestNoticeDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private LatestNoticeDelegate.VH target;

  @UiThread
  public LatestNoticeDelegate$VH_ViewBinding(LatestNoticeDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mSuperFeedVoice = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoice, "field 'mSuperFeedVoice'", LinearLayout.class);
    target.mSuperFeedVoiceTime = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoiceTime, "field 'mSuperFeedVoiceTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestNoticeDelegate.VH target = this.target;
    // unbind can run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mImage = null;
    target.mSuperFeedVoice = null;
    target.mSuperFeedVoiceTime = null;

    // The base class unbinds last, so the inherited fields are cleared only after this class has
    // released its own fields.
    super.unbind();
  }
}
