/*
 * Connects a SingleGameResultFragment to its inflated layout. The constructor looks up every view
 * by id, stores it in the fragment's fields, and attaches click listeners that call onRankClick on
 * three different views. Those three views are also kept in this object, so that unbind can detach
 * their listeners after nulling every fragment field. The binding holds the fragment until unbind,
 * which can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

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
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class SingleGameResultFragment_ViewBinding implements Unbinder {
  private SingleGameResultFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the rank and double-rank fields
   * below serve the same purpose.
   */
  private View viewNoneRank;

  private View viewRank;

  private View viewDoubleRank;

  @UiThread
  public SingleGameResultFragment_ViewBinding(final SingleGameResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts; a view of the wrong class fails with
    // IllegalStateException rather than a later ClassCastException.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", PendantView.class);
    target.mResultTV = Utils.findRequiredViewAsType(source, R.id.mResultTV, "field 'mResultTV'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
    target.mBestTv = Utils.findRequiredViewAsType(source, R.id.mBestTv, "field 'mBestTv'", TextView.class);
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    // This view is both stored in a fragment field and given a click handler, so the same
    // reference goes to the fragment and to viewNoneRank.
    view = Utils.findRequiredView(source, R.id.mNoneRankView, "field 'mNoneRankView' and method 'onRankClick'");
    target.mNoneRankView = view;
    viewNoneRank = view;
    // The debouncing listener drops clicks that arrive before the previous click is released on
    // the next main-thread frame, so a fast double tap calls onRankClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rank, "field 'mRankTV' and method 'onRankClick'");
    // The view is looked up untyped for the listener, then cast separately for the TextView field;
    // both refer to the same object.
    target.mRankTV = Utils.castView(view, R.id.rank, "field 'mRankTV'", TextView.class);
    viewRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankClick();
      }
    });
    target.mNewRecord = Utils.findRequiredView(source, R.id.mNewIv, "field 'mNewRecord'");
    target.mRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mRibbon'", ViewStub.class);
    target.mRecommendFl = Utils.findRequiredViewAsType(source, R.id.mRecommendFl, "field 'mRecommendFl'", FrameLayout.class);
    target.mAdTv = Utils.findRequiredView(source, R.id.mAdTv, "field 'mAdTv'");
    target.mRecommendThumb = Utils.findRequiredViewAsType(source, R.id.mRecommendThumb, "field 'mRecommendThumb'", SimpleDraweeView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.mRecommendTv, "field 'mRecommendTv'", TextView.class);
    target.mBtStart = Utils.findRequiredView(source, R.id.mRightTv, "field 'mBtStart'");
    target.mGameDanView = Utils.findRequiredViewAsType(source, R.id.mGameDanView, "field 'mGameDanView'", GameDanDetailView.class);
    target.mStupidView = Utils.findRequiredView(source, R.id.mStupidView, "field 'mStupidView'");
    target.mGameDanBg = Utils.findRequiredViewAsType(source, R.id.mGameDanBg, "field 'mGameDanBg'", GameDanRotateBg.class);
    target.mExpTv = Utils.findRequiredViewAsType(source, R.id.mExpTv, "field 'mExpTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mExperienceOverTv = Utils.findRequiredViewAsType(source, R.id.mExperienceOverTv, "field 'mExperienceOverTv'", TextView.class);
    target.mVideoBt = Utils.findRequiredView(source, R.id.mVideoBt, "field 'mVideoBt'");
    target.mAdDescTv = Utils.findRequiredViewAsType(source, R.id.mAdDescTv, "field 'mAdDescTv'", TextView.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", TextView.class);
    target.mGiftAnimLayer2 = Utils.findRequiredViewAsType(source, R.id.mGiftAnimLayer2, "field 'mGiftAnimLayer2'", SimpleDraweeView.class);
    // This view gets only a click listener and no fragment field, so viewDoubleRank is the only
    // reference kept here.
    view = Utils.findRequiredView(source, R.id.double_rank, "method 'onRankClick'");
    viewDoubleRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a second unbind throws IllegalStateException
    // instead of nulling the fields again.
    SingleGameResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views from this layout after unbinding.
    target.mAvatar = null;
    target.mResultTV = null;
    target.mLevelTv = null;
    target.mBestTv = null;
    target.mWinCountView = null;
    target.mNoneRankView = null;
    target.mRankTV = null;
    target.mNewRecord = null;
    target.mRibbon = null;
    target.mRecommendFl = null;
    target.mAdTv = null;
    target.mRecommendThumb = null;
    target.mRecommendTv = null;
    target.mBtStart = null;
    target.mGameDanView = null;
    target.mStupidView = null;
    target.mGameDanBg = null;
    target.mExpTv = null;
    target.mTipsTv = null;
    target.mExperienceOverTv = null;
    target.mVideoBt = null;
    target.mAdDescTv = null;
    target.mVipTips = null;
    target.mGiftAnimLayer2 = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which holds
    // the fragment through the captured target.
    viewNoneRank.setOnClickListener(null);
    viewNoneRank = null;
    viewRank.setOnClickListener(null);
    viewRank = null;
    viewDoubleRank.setOnClickListener(null);
    viewDoubleRank = null;
  }
}
