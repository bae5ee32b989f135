/*
 * Binds the mRvTools RecyclerView of a VoiceEffectDialog from the given root view when the object
 * is built. unbind nulls that field again and drops the target reference. Because of this, unbind
 * may run once only.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class VoiceEffectDialog_ViewBinding implements Unbinder {

  private VoiceEffectDialog target;

  @UiThread
  public VoiceEffectDialog_ViewBinding(VoiceEffectDialog target, View source) {
    this.target = target;

    target.mRvTools = Utils.findRequiredViewAsType(source, R.id.mRvTools, "field 'mRvTools'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceEffectDialog target = this.target;
    // A second unbind finds target already null and throws, which makes a double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTools = null;
  }
}
