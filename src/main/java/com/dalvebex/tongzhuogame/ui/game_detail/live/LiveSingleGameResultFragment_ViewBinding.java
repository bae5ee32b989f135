/*
 * Binds the views of LiveSingleGameResultFragment and its start-game click, and undoes both. The
 * constructor looks up each required view in the given root, casts it and writes it into the
 * fragment's fields, then wires R.id.mRightTv to onStartGameClick. unbind clears the same fields
 * and the listener, and marks the binding as spent.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;

public class LiveSingleGameResultFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private LiveSingleGameResultFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View startGameButton;

  @UiThread
  public LiveSingleGameResultFragment_ViewBinding(final LiveSingleGameResultFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain every one of these ids.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mResultTV = Utils.findRequiredViewAsType(source, R.id.mResultTV, "field 'mResultTV'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
    target.mBestTv = Utils.findRequiredViewAsType(source, R.id.mBestTv, "field 'mBestTv'", TextView.class);
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mNoneRankView = Utils.findRequiredView(source, R.id.mNoneRankView, "field 'mNoneRankView'");
    target.mRankTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRankTV'", TextView.class);
    target.mNewrecord = Utils.findRequiredView(source, R.id.mNewIv, "field 'mNewrecord'");
    target.mRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mRibbon'", ViewStub.class);
    target.mGameDanView = Utils.findRequiredViewAsType(source, R.id.mGameDanView, "field 'mGameDanView'", GameDanDetailView.class);
    target.mStupidView = Utils.findRequiredView(source, R.id.mStupidView, "field 'mStupidView'");
    target.mGameDanBg = Utils.findRequiredViewAsType(source, R.id.mGameDanBg, "field 'mGameDanBg'", GameDanRotateBg.class);
    target.mExpTv = Utils.findRequiredViewAsType(source, R.id.mExpTv, "field 'mExpTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mRecommendFl = Utils.findRequiredViewAsType(source, R.id.mRecommendFl, "field 'mRecommendFl'", FrameLayout.class);
    target.mRecommendThumb = Utils.findRequiredViewAsType(source, R.id.mRecommendThumb, "field 'mRecommendThumb'", SimpleDraweeView.class);
    target.mExperienceOverTv = Utils.findRequiredViewAsType(source, R.id.mExperienceOverTv, "field 'mExperienceOverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRightTv, "method 'onStartGameClick'");
    startGameButton = view;
    // Butter Knife's debouncing listener ignores taps until its posted reset runs, so taps landing
    // before that reset call onStartGameClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartGameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSingleGameResultFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the fragment; any use of them after unbind
    // sees null.
    target.mAvatar = null;
    target.mResultTV = null;
    target.mLevelTv = null;
    target.mBestTv = null;
    target.mWinCountView = null;
    target.mNoneRankView = null;
    target.mRankTV = null;
    target.mNewrecord = null;
    target.mRibbon = null;
    target.mGameDanView = null;
    target.mStupidView = null;
    target.mGameDanBg = null;
    target.mExpTv = null;
    target.mTipsTv = null;
    target.mRecommendFl = null;
    target.mRecommendThumb = null;
    target.mExperienceOverTv = null;

    // The listener is removed from the kept view so it no longer calls into the fragment.
    startGameButton.setOnClickListener(null);
    startGameButton = null;
  }
}
