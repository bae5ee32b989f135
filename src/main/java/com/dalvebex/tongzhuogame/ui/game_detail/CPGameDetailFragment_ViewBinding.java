/*
 * Binds CPGameDetailFragment's own views and its invite and share click handlers, on top of the
 * BaseGameDetailFragment binding. The constructor lets the superclass bind first, then looks up
 * fifteen views by id and attaches two debounced listeners. unbind clears this class's part before
 * calling super.unbind. Every lookup here is required, so the layout must contain all these ids
 * with matching view types.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class CPGameDetailFragment_ViewBinding extends BaseGameDetailFragment_ViewBinding {

  /**
   * This target is kept apart from the superclass's, so each class's unbind checks and clears only
   * its own.
   */
  private CPGameDetailFragment target;

  private View viewInvite;

  private View viewShare;

  @UiThread
  public CPGameDetailFragment_ViewBinding(CPGameDetailFragment target, View source) {
    // The super call runs first, so the inherited fields are bound before this class's fields.
    super(target, source);
    this.target = target;

    View view;
    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mPendantAvatar = Utils.findRequiredViewAsType(source, R.id.mPendantAvatar, "field 'mPendantAvatar'", PendantView.class);
    target.mPendantAvatar2 = Utils.findRequiredViewAsType(source, R.id.mPendantAvatar2, "field 'mPendantAvatar2'", PendantView.class);
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mIvAvatar2 = Utils.findRequiredViewAsType(source, R.id.mIvAvatar2, "field 'mIvAvatar2'", SimpleDraweeView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.mTvLevel, "field 'mTvLevel'", TextView.class);
    target.mBtRandomMatch = Utils.findRequiredView(source, R.id.mBtRandomMatch, "field 'mBtRandomMatch'");
    // The field and id names differ for mUserTalant, rank and titleIcon; the layout must define
    // the ids, not the field names.
    target.mUserTalantContainer = Utils.findRequiredView(source, R.id.mUserTalant, "field 'mUserTalantContainer'");
    target.mRankView = Utils.findRequiredView(source, R.id.mRankView, "field 'mRankView'");
    target.mWinCountView = Utils.findRequiredViewAsType(source, R.id.mWinCount, "field 'mWinCountView'", TextView.class);
    target.mRantTV = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRantTV'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    // mBtInvite and mBtShare have no field here; they are kept in viewInvite and viewShare only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.mBtInvite, "method 'onInviteClick'");
    viewInvite = view;
    // The debounced listener passes a tap to onInviteClick and drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtShare, "method 'onShareClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    CPGameDetailFragment target = this.target;
    // A second unbind throws here, before the superclass is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelfAvatar = null;
    target.mPendantView = null;
    target.mPendantAvatar = null;
    target.mPendantAvatar2 = null;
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

    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    // super.unbind comes last, after this class's fields and listeners are cleared; it then checks
    // its own target field.
    super.unbind();
  }
}
