/*
 * Connects a party-song status dialog to its inflated layout. The constructor looks up each view
 * by resource id from the source view and writes it into a field of the dialog. For five of the
 * views it also installs click listeners that call the dialog's handler methods. unbind reverses
 * this: it nulls the dialog's view fields, then detaches and drops the five clickable views, and a
 * second call throws. The dialog must not use its view fields after unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.like.PeriscopeLayout;

public class PartySongStatusDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; clearing it is how a repeated unbind is
   * detected.
   */
  private PartySongStatusDialog target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later; each
   * listener holds the dialog through the captured target.
   */
  private View cancelView;
  private View startView;
  private View closeView;
  private View likeView;
  private View unlikeView;

  @UiThread
  public PartySongStatusDialog_ViewBinding(final PartySongStatusDialog target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the quoted field description if the id is absent
    // from the layout or the view has another type, so a layout change without a matching field
    // change fails here.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.mCountDownTv, "field 'mCountDownTv'", TextView.class);
    // The cancel view is fetched once as a plain View, then cast for the field, and the same
    // instance is kept for the listener, so field and listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onCancelClick'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable step has run on
    // the main thread, so a quick double tap reaches onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mTips = Utils.findRequiredView(source, R.id.mTips, "field 'mTips'");
    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart' and method 'onSnatchClick'");
    // Start is stored uncast as a plain View, unlike cancel, so the dialog field only needs View
    // behaviour.
    target.mBtStart = view;
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSnatchClick();
      }
    });
    target.mAvatarContainer = Utils.findRequiredView(source, R.id.mAvatarContainer, "field 'mAvatarContainer'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mResultTV = Utils.findRequiredViewAsType(source, R.id.mResultTV, "field 'mResultTV'", TextView.class);
    target.mFailContent = Utils.findRequiredViewAsType(source, R.id.mFailContent, "field 'mFailContent'", TextView.class);
    target.mScoreTV = Utils.findRequiredViewAsType(source, R.id.mScoreTV, "field 'mScoreTV'", TextView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.mCommentEt, "field 'mCommentEt'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    target.mFlRecordVoice = Utils.findRequiredView(source, R.id.mFlRecordVoice, "field 'mFlRecordVoice'");
    target.mRecordVoiceIv = Utils.findRequiredView(source, R.id.mRecordVoiceIv, "field 'mRecordVoiceIv'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    target.mAims = Utils.findRequiredViewAsType(source, R.id.mAims, "field 'mAims'", SimpleDraweeView.class);
    // The id and the field name differ here: R.id.mMute fills mMuteTv.
    target.mMuteTv = Utils.findRequiredViewAsType(source, R.id.mMute, "field 'mMuteTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.mPraiseCount, "field 'mPraiseCount'", PeriscopeLayout.class);
    target.mCountDownFl = Utils.findRequiredViewAsType(source, R.id.mCountDownFl, "field 'mCountDownFl'", PeriscopeLayout.class);
    target.mPraiseContainer = Utils.findRequiredViewAsType(source, R.id.mPraiseContainer, "field 'mPraiseContainer'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", TextView.class);
    target.mOperateLayout = Utils.findRequiredView(source, R.id.mOperateLayout, "field 'mOperateLayout'");
    // Bound as a ViewStub under R.id.mFvRibbon; inflating it later swaps the stub out of the tree,
    // while this field still points at the stub.
    target.mRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mRibbon'", ViewStub.class);
    // Close, like and unlike have no dialog field; they are looked up only to attach click
    // handlers.
    view = Utils.findRequiredView(source, R.id.mBtClose, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLikeBtn, "method 'onLikeClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mUnLike, "method 'onUnLikeClick'");
    unlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUnLikeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the member be nulled before the fields are cleared,
    // while the dialog is still reachable through the local.
    PartySongStatusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mTitle = null;
    target.mCountTv = null;
    target.mTipsTv = null;
    target.mCountDownTv = null;
    target.mCancel = null;
    target.mTvSubTitle = null;
    target.mTips = null;
    target.mWaitingView = null;
    target.mBtStart = null;
    target.mAvatarContainer = null;
    target.mAvatar = null;
    target.mResultTV = null;
    target.mFailContent = null;
    target.mScoreTV = null;
    target.mCommentEt = null;
    target.mTvHint = null;
    target.mFlRecordVoice = null;
    target.mRecordVoiceIv = null;
    target.mProgress = null;
    target.mAims = null;
    target.mMuteTv = null;
    target.mRightTv = null;
    target.mPraiseCount = null;
    target.mCountDownFl = null;
    target.mPraiseContainer = null;
    target.mDelete = null;
    target.mOperateLayout = null;
    target.mRibbon = null;

    // Each listener is removed before its view reference is dropped, so a view that outlives the
    // dialog no longer calls into it.
    cancelView.setOnClickListener(null);
    cancelView = null;
    startView.setOnClickListener(null);
    startView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    unlikeView.setOnClickListener(null);
    unlikeView = null;
  }
}
