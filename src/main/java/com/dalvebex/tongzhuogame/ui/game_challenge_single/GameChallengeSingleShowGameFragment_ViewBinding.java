/*
 * Binds the views of a GameChallengeSingleShowGameFragment to its fields and wires its cancel
 * button. The constructor looks up four required views in the given root, throwing if one is
 * missing or of the wrong type, and attaches a debouncing click listener to mCancel that calls
 * onCancelClick. unbind reverses all of this and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameChallengeSingleShowGameFragment_ViewBinding implements Unbinder {
  private GameChallengeSingleShowGameFragment target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View cancelView;

  @UiThread
  public GameChallengeSingleShowGameFragment_ViewBinding(
      final GameChallengeSingleShowGameFragment target, View source) {
    this.target = target;

    View view;
    target.mGamesRv = Utils.findRequiredViewAsType(source, R.id.mGamesRv, "field 'mGamesRv'", RecyclerView.class);
    target.mAims = Utils.findRequiredViewAsType(source, R.id.mAims, "field 'mAims'", LinearLayout.class);
    target.mAimsTv = Utils.findRequiredViewAsType(source, R.id.mAimsTv, "field 'mAimsTv'", TextView.class);
    target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameChallengeSingleShowGameFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGamesRv = null;
    target.mAims = null;
    target.mAimsTv = null;
    target.mTitle = null;

    // Removing the listener stops late clicks from calling into a fragment whose views have been
    // cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
