/*
 * Links the fragment's annotated fields to views in its inflated layout and attaches the back,
 * start and rank click listeners to the fragment's handler methods. unbind undoes all of it. Each
 * required lookup throws if the id is missing, and the typed lookups also throw if the view has
 * the wrong class, so a layout change fails at bind time. The three clickable views are also kept
 * here so unbind can remove their listeners after clearing the fragment's fields.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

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

public class GameChallengeSingleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to reject a second unbind.
   */
  private GameChallengeSingleFragment target;

  /**
   * Kept separately from target.mBack because unbind nulls the fragment's field before it removes
   * the listener.
   */
  private View mBackView;

  private View mBtStartView;

  private View mChallengeRankView;

  @UiThread
  public GameChallengeSingleFragment_ViewBinding(final GameChallengeSingleFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
    target.mBack = view;
    mBackView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debouncing listener,
    // until it re-enables them on the next main-thread post. This stops a double tap from calling
    // finish or retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
    target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    target.mBestTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mBestTv'", TextView.class);
    // The local view variable is reused for each clickable view, which is why the separate fields
    // keep the references.
    view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart' and method 'onStartClick'");
    target.mBtStart = view;
    mBtStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mChallengeRank, "field 'mChallengeRank' and method 'onRankClick'");
    target.mChallengeRank = view;
    mChallengeRankView = view;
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
    GameChallengeSingleFragment target = this.target;
    // Guards against a second call, which would otherwise dereference the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSimpleDraweeView = null;
    target.mPendantView = null;
    target.mUserTalantContainer = null;
    target.mWinCountView = null;
    target.mRankView = null;
    target.mRantTV = null;
    target.mDivider = null;
    target.mBestTv = null;
    target.mBtStart = null;
    target.mChallengeRank = null;

    // Listeners are removed through this class's own fields, since the fragment's fields were
    // cleared above. This also drops the references to the fragment held by the anonymous
    // listeners.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBtStartView.setOnClickListener(null);
    mBtStartView = null;
    mChallengeRankView.setOnClickListener(null);
    mChallengeRankView = null;
  }
}
