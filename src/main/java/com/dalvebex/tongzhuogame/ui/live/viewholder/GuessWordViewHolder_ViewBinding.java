/*
 * Binds the holder's annotated fields by looking up each id in source and casting to the expected
 * type. It attaches debouncing click listeners that forward to onGuessWordClick and
 * onGuessWordRuleClick. unbind nulls the fields and detaches both listeners, and can run once.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GuessWordViewHolder_ViewBinding implements Unbinder {
  private GuessWordViewHolder target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View guessWordView;

  private View guessWordRuleView;

  @UiThread
  public GuessWordViewHolder_ViewBinding(final GuessWordViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.mLlGuessWord, "field 'mLlGuessWord' and method 'onGuessWordClick'");
    target.mLlGuessWord = view;
    guessWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuessWordClick();
      }
    });
    target.mIvGuessWord = Utils.findRequiredViewAsType(source, R.id.mIvGuessWord, "field 'mIvGuessWord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mIvGuessWordRule, "field 'mIvGuessWordRule' and method 'onGuessWordRuleClick'");
    // castView checks the found view against ImageView and reports that field if the type differs.
    target.mIvGuessWordRule = Utils.castView(view, R.id.mIvGuessWordRule, "field 'mIvGuessWordRule'", ImageView.class);
    guessWordRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuessWordRuleClick();
      }
    });
    target.mVsGuessWordStart = Utils.findRequiredViewAsType(source, R.id.mVsGuessWordStart, "field 'mVsGuessWordStart'", ViewStub.class);
    target.mVsGuessWordGoing = Utils.findRequiredViewAsType(source, R.id.mVsGuessWordGoing, "field 'mVsGuessWordGoing'", ViewStub.class);
    target.mGuessToast = Utils.findRequiredViewAsType(source, R.id.mGuessToast, "field 'mGuessToast'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessWordViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGuessWord = null;
    target.mIvGuessWord = null;
    target.mIvGuessWordRule = null;
    target.mVsGuessWordStart = null;
    target.mVsGuessWordGoing = null;
    target.mGuessToast = null;

    guessWordView.setOnClickListener(null);
    guessWordView = null;
    guessWordRuleView.setOnClickListener(null);
    guessWordRuleView = null;
  }
}
