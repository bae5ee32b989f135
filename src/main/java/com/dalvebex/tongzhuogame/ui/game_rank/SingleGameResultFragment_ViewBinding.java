package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

/**
 * Binds the game result views and the cancel and once-more handlers onto target. unbind may run
 * only once; afterwards this instance holds no references.
 */
public class SingleGameResultFragment_ViewBinding<T extends SingleGameResultFragment> implements Unbinder {
  protected T target;

  private View cancelView;

  private View onceMoreView;

  @UiThread
  public SingleGameResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.next_level, "field 'nextLevel'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    // findRequiredView throws if source lacks the id, so the layout must contain both cancel and
    // once_more.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    cancelView = view;
    // The debouncing listener stops a quick double tap from calling the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.once_more, "method 'onceMore'");
    onceMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onceMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings as already cleared, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.level = null;
    target.nextLevel = null;
    target.result = null;

    // Listeners are cleared before the fields are dropped, because the anonymous listeners capture
    // target.
    cancelView.setOnClickListener(null);
    cancelView = null;
    onceMoreView.setOnClickListener(null);
    onceMoreView = null;

    this.target = null;
  }
}
