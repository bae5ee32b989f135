/*
 * Wires the views of a game result screen into a BaseGameResultFragment's fields and routes five
 * clicks to its handler methods, then undoes all of it on unbind. The constructor looks up each
 * view by id under source and assigns it to the fragment. Views that carry a click handler are
 * also kept in private fields, so unbind can later detach their listeners. The constructor must
 * run once the layout is inflated, and unbind must follow once; after that, the fragment's view
 * fields are null.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

/**
 * The target field is set only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class BaseGameResultFragment_ViewBinding implements Unbinder {

  private BaseGameResultFragment target;

  /**
   * Each of these five views is kept only so unbind can remove the click listener the constructor
   * set on it.
   */
  private View viewAgainGame;

  private View viewOpAvatar;

  private View viewChangeOp;

  private View viewShare;

  private View viewDoubleRank;

  /**
   * A required lookup throws IllegalStateException if the id is absent or the view has another
   * type, so the layout must contain every required id. The three optional lookups (mOpAvatarBig,
   * mPendantView1, mPendantView) leave the field null instead.
   */
  @UiThread
  public BaseGameResultFragment_ViewBinding(final BaseGameResultFragment target, View source) {
    this.target = target;

    View view;
    target.mAvatarBig = Utils.findRequiredViewAsType(source, R.id.mAvatarBig, "field 'mAvatarBig'", SimpleDraweeView.class);
    target.mOpAvatarBig = Utils.findOptionalViewAsType(source, R.id.mOpAvatarBig, "field 'mOpAvatarBig'", SimpleDraweeView.class);
    target.mPendantView1 = Utils.findOptionalViewAsType(source, R.id.mPendantView1, "field 'mPendantView1'", PendantView.class);
    target.mPendantView = Utils.findOptionalViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    // mOpAvatar is both a field and a click target, so it is found as a plain View, then cast,
    // stored for unbind and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.mOpAvatar, "field 'mOpAvatar' and method 'onAvatarClick'");
    target.mOpAvatar = Utils.castView(view, R.id.mOpAvatar, "field 'mOpAvatar'", PendantView.class);
    viewOpAvatar = view;
    // DebouncingOnClickListener drops repeated clicks that land in quick succession on the main
    // thread, so one tap reaches onAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGender'", ImageView.class);
    target.mConstellationTv = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTv'", TextView.class);
    // mGotoRank and mAdTv are stored as plain View, with no type check.
    target.mGotoRank = Utils.findRequiredView(source, R.id.mGotoRank, "field 'mGotoRank'");
    target.mAddFriend = Utils.findRequiredViewAsType(source, R.id.mAddFriend, "field 'mAddFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAgainGame, "field 'mAgainGame' and method 'onAgainGameClicked'");
    target.mAgainGame = Utils.castView(view, R.id.mAgainGame, "field 'mAgainGame'", TextView.class);
    viewAgainGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainGameClicked();
      }
    });
    // The view with id mRightTv is bound to the field mChangeOpTv, so here the id and field names
    // differ.
    view = Utils.findRequiredView(source, R.id.mRightTv, "field 'mChangeOpTv' and method 'onChangeUser'");
    target.mChangeOpTv = Utils.castView(view, R.id.mRightTv, "field 'mChangeOpTv'", TextView.class);
    viewChangeOp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeUser();
      }
    });
    target.mRecommendFl = Utils.findRequiredViewAsType(source, R.id.mRecommendFl, "field 'mRecommendFl'", FrameLayout.class);
    target.mAdTv = Utils.findRequiredView(source, R.id.mAdTv, "field 'mAdTv'");
    target.mRecommendThumb = Utils.findRequiredViewAsType(source, R.id.mRecommendThumb, "field 'mRecommendThumb'", SimpleDraweeView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.mRecommendTv, "field 'mRecommendTv'", TextView.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", TextView.class);
    // mBtShare and double_rank have no matching field; they are looked up only to attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.mBtShare, "method 'onShareClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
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
    // Copying target into a local and nulling the field before clearing makes a second unbind
    // throw instead of running again.
    BaseGameResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view hierarchy be garbage collected
    // while the fragment object lives on.
    target.mAvatarBig = null;
    target.mOpAvatarBig = null;
    target.mPendantView1 = null;
    target.mPendantView = null;
    target.mOpAvatar = null;
    target.mNameTV = null;
    target.mShimmerFrameLayout = null;
    target.mAgeTV = null;
    target.mGender = null;
    target.mConstellationTv = null;
    target.mGotoRank = null;
    target.mAddFriend = null;
    target.mAgainGame = null;
    target.mChangeOpTv = null;
    target.mRecommendFl = null;
    target.mAdTv = null;
    target.mRecommendThumb = null;
    target.mRecommendTv = null;
    target.mVipTips = null;

    // Removing the listeners means the kept views no longer hold the anonymous listeners, which
    // reference the fragment.
    viewOpAvatar.setOnClickListener(null);
    viewOpAvatar = null;
    viewAgainGame.setOnClickListener(null);
    viewAgainGame = null;
    viewChangeOp.setOnClickListener(null);
    viewChangeOp = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDoubleRank.setOnClickListener(null);
    viewDoubleRank = null;
  }
}
