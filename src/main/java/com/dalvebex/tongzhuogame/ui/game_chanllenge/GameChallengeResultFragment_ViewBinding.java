/*
 * Connects the result fragment's view fields to views found by id under the given root, and sends
 * taps on back and cancel to the fragment's handlers. unbind reverses this and may be called only
 * once.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameChallengeResultFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and its null value marks the bindings as already released.
   */
  private GameChallengeResultFragment target;

  /**
   * The back and cancel views are kept here so that unbind can still remove their listeners after
   * the fragment's fields are set to null.
   */
  private View backView;

  private View cancelView;

  @UiThread
  public GameChallengeResultFragment_ViewBinding(final GameChallengeResultFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain every bound id.
    target.mWaitTime = Utils.findRequiredViewAsType(source, R.id.mWaitTime, "field 'mWaitTime'", TextView.class);
    target.battle_win_count = Utils.findRequiredViewAsType(source, R.id.battle_win_count, "field 'battle_win_count'", TextView.class);
    target.winCountView = Utils.findRequiredView(source, R.id.winCount, "field 'winCountView'");
    target.failedStub = Utils.findRequiredViewAsType(source, R.id.layout_failed, "field 'failedStub'", ViewStub.class);
    target.mWinKnockOut = Utils.findRequiredViewAsType(source, R.id.mWinKnockOut, "field 'mWinKnockOut'", ViewStub.class);
    target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
    target.mBack = view;
    backView = view;
    // DebouncingOnClickListener drops taps that follow one another too quickly, so the handler
    // does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onCancelClicked'");
    target.mCancel = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameChallengeResultFragment target = this.target;
    // A second call fails here instead of dereferencing the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitTime = null;
    target.battle_win_count = null;
    target.winCountView = null;
    target.failedStub = null;
    target.mWinKnockOut = null;
    target.mFvRibbon = null;
    target.mBack = null;
    target.mCancel = null;

    // Listeners are removed so the views no longer reference the fragment.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
