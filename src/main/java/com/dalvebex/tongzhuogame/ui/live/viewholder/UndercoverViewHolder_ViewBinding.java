/*
 * Binds five views into UndercoverViewHolder, failing with an exception if any id is missing from
 * the source view. The icon and rule views also get debounced click listeners that call
 * onUndercoverClick and onUndercoverRuleClick. unbind clears the fields, removes both listeners
 * and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class UndercoverViewHolder_ViewBinding implements Unbinder {
  private UndercoverViewHolder target;

  /**
   * Both click targets are kept here so that unbind can detach their listeners.
   */
  private View undercoverClickView;

  private View ruleClickView;

  @UiThread
  public UndercoverViewHolder_ViewBinding(final UndercoverViewHolder target, View source) {
    this.target = target;

    target.mLlUndercover = Utils.findRequiredView(source, R.id.mLlUndercover, "field 'mLlUndercover'");
    View view;
    view = Utils.findRequiredView(source, R.id.mIvUndercover, "field 'mIvUndercover' and method 'onUndercoverClick'");
    target.mIvUndercover = Utils.castView(view, R.id.mIvUndercover, "field 'mIvUndercover'", ImageView.class);
    undercoverClickView = view;
    // DebouncingOnClickListener drops a click that comes straight after another one, so a double
    // tap toggles the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUndercoverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvUndercoverRule, "field 'mIvUndercoverRule' and method 'onUndercoverRuleClick'");
    target.mIvUndercoverRule = Utils.castView(view, R.id.mIvUndercoverRule, "field 'mIvUndercoverRule'", ImageView.class);
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUndercoverRuleClick();
      }
    });
    target.mVsUndercoverStart = Utils.findRequiredViewAsType(source, R.id.mVsUndercoverStart, "field 'mVsUndercoverStart'", ViewStub.class);
    target.mVsUndercoverGoing = Utils.findRequiredViewAsType(source, R.id.mVsUndercoverGoing, "field 'mVsUndercoverGoing'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndercoverViewHolder target = this.target;
    // target is cleared just below, so a repeat call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUndercover = null;
    target.mIvUndercover = null;
    target.mIvUndercoverRule = null;
    target.mVsUndercoverStart = null;
    target.mVsUndercoverGoing = null;

    // Removing the listeners stops later clicks from reaching a holder whose fields are now null.
    undercoverClickView.setOnClickListener(null);
    undercoverClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
  }
}
