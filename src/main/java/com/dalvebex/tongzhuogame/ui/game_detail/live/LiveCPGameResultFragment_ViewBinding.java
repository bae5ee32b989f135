/*
 * Connects the grade frame, result text and level text fields of LiveCPGameResultFragment to their
 * views, after the base binding connects the inherited ones. unbind clears these three fields,
 * then runs the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveCPGameResultFragment_ViewBinding extends LiveBaseGameResultFragment_ViewBinding {
  private LiveCPGameResultFragment target;

  @UiThread
  public LiveCPGameResultFragment_ViewBinding(LiveCPGameResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type.
    target.mGradeFl = Utils.findRequiredViewAsType(source, R.id.mGradeFl, "field 'mGradeFl'", FrameLayout.class);
    target.mResultTV = Utils.findRequiredViewAsType(source, R.id.mResultTV, "field 'mResultTV'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCPGameResultFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeFl = null;
    target.mResultTV = null;
    target.mLevel = null;

    super.unbind();
  }
}
