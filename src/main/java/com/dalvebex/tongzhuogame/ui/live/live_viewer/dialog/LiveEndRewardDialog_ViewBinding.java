/*
 * Connects LiveEndRewardDialog to its inflated layout. The constructor assigns the two display
 * fields and wires the confirm button to onSureClick, and unbind undoes exactly these steps;
 * unbind may be called only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveEndRewardDialog_ViewBinding implements Unbinder {
  private LiveEndRewardDialog target;

  private View viewSureBtn;

  @UiThread
  public LiveEndRewardDialog_ViewBinding(final LiveEndRewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type, so the layout and the field types must stay in sync.
    target.mWinPointTV = Utils.findRequiredViewAsType(source, R.id.mWinPointTV, "field 'mWinPointTV'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSureClick'");
    viewSureBtn = view;
    // The listener is debounced, so a rapid double tap does not call onSureClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndRewardDialog target = this.target;
    // Clearing target first makes a second unbind call throw rather than silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWinPointTV = null;
    target.mContainer = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
