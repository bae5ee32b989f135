/*
 * Binds CPGameRankFragment's title view and back button on top of the base binding, and undoes
 * both in unbind. The back click goes through a debouncing listener, so taps arriving in quick
 * succession do not all reach onBackClick.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_rank.NewBaseRankFragment_ViewBinding;

public class CPGameRankFragment_ViewBinding extends NewBaseRankFragment_ViewBinding {
  private CPGameRankFragment target;

  private View viewBack;

  @UiThread
  public CPGameRankFragment_ViewBinding(final CPGameRankFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the view is missing from the layout, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CPGameRankFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
