/*
 * Connects the start fragment's view fields to views found by id under the given root, and routes
 * taps on back, start and rank to onBackClicked, onMatchClick and onRankClick. unbind sets those
 * fields to null, removes the three listeners and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class GameChallengeStartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A later call sees null and throws.
   */
  private GameChallengeStartFragment target;

  /**
   * These three views are kept apart from the fragment fields so that unbind can still remove
   * their listeners after the fields are cleared.
   */
  private View backView;

  private View startView;

  private View rankView;

  @UiThread
  public GameChallengeStartFragment_ViewBinding(final GameChallengeStartFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type, so
    // fragment_game_challenge_start must contain every id bound here.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mBestTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mBestTv'", TextView.class);
    target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
    target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
    target.mBack = view;
    backView = view;
    // Debounced listeners ignore quick repeated taps, so for example a double tap on start calls
    // presenter.reset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart' and method 'onMatchClick'");
    target.mBtStart = view;
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mChallengeRank, "field 'mChallengeRank' and method 'onRankClick'");
    target.mChallengeRank = view;
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameChallengeStartFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleDraweeView = null;
    target.mPendantView = null;
    target.mBestTv = null;
    target.mUserTalantContainer = null;
    target.mRankView = null;
    target.mWinCountView = null;
    target.mRantTV = null;
    target.mDivider = null;
    target.mBack = null;
    target.mBtStart = null;
    target.mChallengeRank = null;

    // Removing the listeners drops the views' references to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
