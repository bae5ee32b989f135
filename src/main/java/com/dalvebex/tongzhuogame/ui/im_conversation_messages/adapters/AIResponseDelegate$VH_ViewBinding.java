/*
 * Binds the AI response holder's views. The constructor first lets the base binding fill the
 * shared holder fields, then finds the content text, the voice icon and the voice container by id
 * and assigns them to the holder. unbind clears these three fields before handing on to the base
 * unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AIResponseDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private AIResponseDelegate.VH target;

  @UiThread
  public AIResponseDelegate$VH_ViewBinding(AIResponseDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mVoicePlay = Utils.findRequiredViewAsType(source, R.id.mVoicePlay, "field 'mVoicePlay'", ImageView.class);
    target.mVoiceLl = Utils.findRequiredView(source, R.id.mVoiceLl, "field 'mVoiceLl'");
  }

  @Override
  public void unbind() {
    AIResponseDelegate.VH target = this.target;
    // A second unbind fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mVoicePlay = null;
    target.mVoiceLl = null;

    super.unbind();
  }
}
