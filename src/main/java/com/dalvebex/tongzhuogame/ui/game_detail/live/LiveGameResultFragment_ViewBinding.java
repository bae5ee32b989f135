/*
 * Connects the live game result fragment's view fields to views found by id in its inflated
 * layout, and sets them back to null on unbind. The constructor runs the superclass binding first
 * and then looks up each required view, so a missing id or a view of the wrong type throws while
 * binding. unbind reverses this, clears the inherited fields last, and may be called only once per
 * binding.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.GameDanDetailView;
import com.dalvebex.tongzhuogame.utils.widget.GameDanRotateBg;

public class LiveGameResultFragment_ViewBinding extends LiveBaseGameResultFragment_ViewBinding {
  private LiveGameResultFragment target;

  @UiThread
  public LiveGameResultFragment_ViewBinding(LiveGameResultFragment target, View source) {
    // The parent binding runs first so the inherited fields are set before this class adds its
    // own.
    super(target, source);

    this.target = target;

    target.mGradeLl = Utils.findRequiredViewAsType(source, R.id.mGradeContainer, "field 'mGradeLl'", LinearLayout.class);
    target.mResultIv = Utils.findRequiredViewAsType(source, R.id.mResultIv, "field 'mResultIv'", ImageView.class);
    target.mCrownIv = Utils.findRequiredViewAsType(source, R.id.mCrownIv, "field 'mCrownIv'", ImageView.class);
    // The field holds the ViewStub itself, not any view it inflates later, so code that uses the
    // ribbon has to inflate the stub before use.
    target.mRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mRibbon'", ViewStub.class);
    target.mGameDanView = Utils.findRequiredViewAsType(source, R.id.mGameDanView, "field 'mGameDanView'", GameDanDetailView.class);
    target.mStupidView = Utils.findRequiredView(source, R.id.mStupidView, "field 'mStupidView'");
    target.mGameDanBg = Utils.findRequiredViewAsType(source, R.id.mGameDanBg, "field 'mGameDanBg'", GameDanRotateBg.class);
    target.mExpTv = Utils.findRequiredViewAsType(source, R.id.mExpTv, "field 'mExpTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mExperienceOverTv = Utils.findRequiredViewAsType(source, R.id.mExperienceOverTv, "field 'mExperienceOverTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveGameResultFragment target = this.target;
    // The target is nulled right after this check, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeLl = null;
    target.mResultIv = null;
    target.mCrownIv = null;
    target.mRibbon = null;
    target.mGameDanView = null;
    target.mStupidView = null;
    target.mGameDanBg = null;
    target.mExpTv = null;
    target.mTipsTv = null;
    target.mExperienceOverTv = null;

    // Superclass cleanup runs after this class's fields are cleared, the reverse of the
    // constructor order.
    super.unbind();
  }
}
