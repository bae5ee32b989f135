/*
 * Connects each annotated view field of LiveCPGameDetailFragment to its view in the inflated
 * layout, and clears those fields again on unbind. The constructor runs the base binding first and
 * then looks up each field by id, failing if a view is missing or of the wrong type. unbind clears
 * this class's fields before calling the base unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveCPGameDetailFragment_ViewBinding extends LiveBaseGameDetailFragment_ViewBinding {
  private LiveCPGameDetailFragment target;

  @UiThread
  public LiveCPGameDetailFragment_ViewBinding(LiveCPGameDetailFragment target, View source) {
    // The base binding must run first so the inherited fields are set before this fragment's own.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given type; the quoted name appears in that error.
    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mIvAvatar2 = Utils.findRequiredViewAsType(source, R.id.mIvAvatar2, "field 'mIvAvatar2'", SimpleDraweeView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.mTvLevel, "field 'mTvLevel'", TextView.class);
    target.mBtRandomMatch = Utils.findRequiredView(source, R.id.mBtRandomMatch, "field 'mBtRandomMatch'");
    target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
    target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    LiveCPGameDetailFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is destroyed.
    target.mSelfAvatar = null;
    target.header = null;
    target.mTitleIcon = null;
    target.mIvAvatar = null;
    target.mIvAvatar2 = null;
    target.mTvLevel = null;
    target.mBtRandomMatch = null;
    target.mUserTalantContainer = null;
    target.mRankView = null;
    target.mWinCountView = null;
    target.mRantTV = null;
    target.mDivider = null;

    super.unbind();
  }
}
