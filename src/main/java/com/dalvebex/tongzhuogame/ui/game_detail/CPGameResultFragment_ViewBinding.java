/*
 * Binds CPGameResultFragment's grade panel, result text and level text on top of the base result
 * binding, and clears them again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CPGameResultFragment_ViewBinding extends BaseGameResultFragment_ViewBinding {

  private CPGameResultFragment target;

  @UiThread
  public CPGameResultFragment_ViewBinding(CPGameResultFragment target, View source) {
    // The base binding runs first, so the base's required views must also exist in this layout.
    super(target, source);
    this.target = target;

    target.mGradeFl = Utils.findRequiredViewAsType(source, R.id.mGradeFl, "field 'mGradeFl'", FrameLayout.class);
    target.mResultTV = Utils.findRequiredViewAsType(source, R.id.mResultTV, "field 'mResultTV'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    CPGameResultFragment target = this.target;
    // This class's own target field makes a second unbind throw before super.unbind runs; the
    // three fields here are cleared before the base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeFl = null;
    target.mResultTV = null;
    target.mLevel = null;

    super.unbind();
  }
}
