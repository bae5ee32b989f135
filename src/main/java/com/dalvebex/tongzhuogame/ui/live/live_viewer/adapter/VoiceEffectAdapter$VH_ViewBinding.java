/*
 * Attaches the icon, selection marker, tips badge and name views of a VoiceEffectAdapter.VH from
 * its row view. All four views are required, so a missing id throws with the field named. unbind
 * drops the holder and nulls the four fields, and calling it twice throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class VoiceEffectAdapter$VH_ViewBinding implements Unbinder {
  private VoiceEffectAdapter.VH target;

  @UiThread
  public VoiceEffectAdapter$VH_ViewBinding(VoiceEffectAdapter.VH target, View source) {
    this.target = target;

    target.mIvToolIcon = Utils.findRequiredViewAsType(source, R.id.mIvToolIcon, "field 'mIvToolIcon'", ImageView.class);
    // The selection marker is the one view here that ToolAdapter's binding of the same row layout
    // does not look up.
    target.mSelectImageIv = Utils.findRequiredViewAsType(source, R.id.mSelectImageIv, "field 'mSelectImageIv'", ImageView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", ImageView.class);
    target.mTvToolName = Utils.findRequiredViewAsType(source, R.id.mTvToolName, "field 'mTvToolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceEffectAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolIcon = null;
    target.mSelectImageIv = null;
    target.mTips = null;
    target.mTvToolName = null;
  }
}
