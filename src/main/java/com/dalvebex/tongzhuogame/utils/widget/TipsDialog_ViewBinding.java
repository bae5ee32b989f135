/*
 * Assigns the bubble container and the tip text view of a TipsDialog from the view passed in,
 * which is the content view that onViewCreated binds, and nulls both on unbind.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.dalvebex.tongzhuogame.R;

public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong type fails at bind time.
    target.mBubbleLayout = Utils.findRequiredViewAsType(source, R.id.mBubbleLayout, "field 'mBubbleLayout'", BubbleLayout.class);
    target.mTvTipContent = Utils.findRequiredViewAsType(source, R.id.mTvTipContent, "field 'mTvTipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialog target = this.target;
    // Unbinding is one-shot: after the first call target is null, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBubbleLayout = null;
    target.mTvTipContent = null;
  }
}
