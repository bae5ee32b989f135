/*
 * Binds the icon, tips badge and name views of a ToolAdapter.VH from its row view. Each view is
 * required, so a missing id makes construction throw and names the field. unbind releases the
 * holder and nulls all three fields, and a second call throws IllegalStateException.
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

public class ToolAdapter$VH_ViewBinding implements Unbinder {
  private ToolAdapter.VH target;

  @UiThread
  public ToolAdapter$VH_ViewBinding(ToolAdapter.VH target, View source) {
    this.target = target;

    // VoiceEffectAdapter's binding looks up these same ids, since both adapters inflate the same
    // row layout.
    target.mIvToolIcon = Utils.findRequiredViewAsType(source, R.id.mIvToolIcon, "field 'mIvToolIcon'", ImageView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", ImageView.class);
    target.mTvToolName = Utils.findRequiredViewAsType(source, R.id.mTvToolName, "field 'mTvToolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolIcon = null;
    target.mTips = null;
    target.mTvToolName = null;
  }
}
