/*
 * Binds the fragment's annotated view fields to views found by id under the given root view, and
 * routes clicks on the cancel button through a debouncing listener to onCancelClick.
 * findRequiredView and findRequiredViewAsType fail when a view is missing or has the wrong type.
 * unbind nulls every bound field and removes the click listener; a second call throws
 * IllegalStateException because target is already null.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class GameChallengeFragment_ViewBinding implements Unbinder {
  private GameChallengeFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View cancelView;

  @UiThread
  public GameChallengeFragment_ViewBinding(final GameChallengeFragment target, View source) {
    this.target = target;

    View view;
    target.mGamesRv = Utils.findRequiredViewAsType(source, R.id.mGamesRv, "field 'mGamesRv'", RecyclerView.class);
    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mPkContent = Utils.findRequiredView(source, R.id.mPkContent, "field 'mPkContent'");
    target.mRandomGameView = Utils.findRequiredView(source, R.id.mRandomGameView, "field 'mRandomGameView'");
    target.mSelfPendantView = Utils.findRequiredViewAsType(source, R.id.mSelfPendantView, "field 'mSelfPendantView'", PendantView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = view;
    // The debouncing listener filters rapid repeated clicks before calling the fragment.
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
    GameChallengeFragment target = this.target;
    // target doubles as the bound flag; nulling it below makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGamesRv = null;
    target.mSelfAvatar = null;
    target.mAvatar = null;
    target.mPkContent = null;
    target.mRandomGameView = null;
    target.mSelfPendantView = null;
    target.mPendantView = null;
    target.mTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
