/*
 * Connects the undercover holder to its layout. It looks up the container, the game icon, the
 * rules icon and both ViewStubs by id, and routes clicks on the two icons to onUndercoverClick and
 * onUndercoverRuleClick. unbind() reverses this by clearing the fields and the listeners.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameUndercoverViewHolder_ViewBinding implements Unbinder {
  private GameUndercoverViewHolder target;

  /**
   * These click-bound views are kept so unbind() can remove their listeners.
   */
  private View undercoverView;
  private View undercoverRuleView;

  @UiThread
  public GameUndercoverViewHolder_ViewBinding(final GameUndercoverViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in its
    // message.
    target.mLlUndercover = Utils.findRequiredView(source, R.id.mLlUndercover, "field 'mLlUndercover'");
    // The same view fills the field and receives the click handler.
    view = Utils.findRequiredView(source, R.id.mIvUndercover, "field 'mIvUndercover' and method 'onUndercoverClick'");
    target.mIvUndercover = Utils.castView(view, R.id.mIvUndercover, "field 'mIvUndercover'", ImageView.class);
    undercoverView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndercoverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvUndercoverRule, "field 'mIvUndercoverRule' and method 'onUndercoverRuleClick'");
    target.mIvUndercoverRule = Utils.castView(view, R.id.mIvUndercoverRule, "field 'mIvUndercoverRule'", ImageView.class);
    undercoverRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndercoverRuleClick();
      }
    });
    target.mVsUndercoverStart = Utils.findRequiredViewAsType(source, R.id.mVsUndercoverStart, "field 'mVsUndercoverStart'", ViewStub.class);
    target.mVsUndercoverGoing = Utils.findRequiredViewAsType(source, R.id.mVsUndercoverGoing, "field 'mVsUndercoverGoing'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameUndercoverViewHolder target = this.target;
    // Calling unbind() twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlUndercover = null;
    target.mIvUndercover = null;
    target.mIvUndercoverRule = null;
    target.mVsUndercoverStart = null;
    target.mVsUndercoverGoing = null;

    // Clearing the listeners stops the views from calling into the holder after unbinding.
    undercoverView.setOnClickListener(null);
    undercoverView = null;
    undercoverRuleView.setOnClickListener(null);
    undercoverRuleView = null;
  }
}
