/*
 * Binds LiveGameDetailFragment's nine views from a source view after the parent binding has bound
 * the base class fields, and clears all nine on unbind before calling the parent's unbind. Each
 * lookup throws if its view is missing or has the wrong type, so the layout has to contain every
 * id listed here.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveGameDetailFragment_ViewBinding extends LiveBaseGameDetailFragment_ViewBinding {
  private LiveGameDetailFragment target;

  @UiThread
  public LiveGameDetailFragment_ViewBinding(LiveGameDetailFragment target, View source) {
    // The parent binding runs first and binds the base class's views.
    super(target, source);

    this.target = target;

    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
    // These three are looked up without a type check because the fields are plain Views.
    target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
    target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mWinUnit = Utils.findRequiredViewAsType(source, R.id.mWinUnit, "field 'mWinUnit'", TextView.class);
    target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    target.mBtStart = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart'");
  }

  @Override
  public void unbind() {
    LiveGameDetailFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelfAvatar = null;
    target.mTitleIcon = null;
    target.mUserTalantContainer = null;
    target.mRankView = null;
    target.mWinCountView = null;
    target.mWinUnit = null;
    target.mRantTV = null;
    target.mDivider = null;
    target.mBtStart = null;

    // Called last, so the parent clears its own fields after these are nulled.
    super.unbind();
  }
}
