/*
 * Binds MyInfoFragment's view fields and click handlers to the views under a given root, using
 * ButterKnife. The constructor looks up each id in source and assigns the typed view to the
 * fragment. For each clickable id it installs a DebouncingOnClickListener that calls the
 * fragment's handler, and it keeps its own reference to that view. unbind may be called once
 * afterwards: it nulls the fragment's view fields, detaches every listener it installed and drops
 * the stored views, so the fragment stops holding the layout.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.SettingItemView;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it was
   * already called.
   */
  private MyInfoFragment target;

  /**
   * Each View field like this one holds a clickable view only so unbind can remove its listener.
   * For ids such as mFeedbackLayout or stupid, the fragment has no field at all, so this is the
   * only reference kept.
   */
  private View myCpView;

  private View storeLlView;

  private View achievementView;

  private View feedbackLayoutView;

  private View gotoProfileView;

  private View teenagerModeView;

  private View inviteView;

  private View settingLayoutView;

  private View incomeView;

  private View bindPhoneView;

  private View vipHintView;

  private View friendLayoutView;

  private View followingLayoutView;

  private View followerLayoutView;

  private View stupidView;

  /**
   * Must run on the UI thread with a source that contains every id looked up here. A missing id
   * throws IllegalStateException whose message carries the quoted description string, and a view
   * of the wrong class makes the cast throw.
   */
  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    // target is stored before any lookup. If a lookup throws partway, the fragment fields assigned
    // before the failure stay set, and no binding object is returned to unbind them.
    this.target = target;

    // Reused for each clickable id: found once, cast into the fragment's field where there is one,
    // saved in the matching field for unbind, then given a listener.
    View view;
    // Ids bound with findRequiredView rather than findRequiredViewAsType, such as this one,
    // mViewVisitor, mToVipParent and the two progress views, are kept as plain View with no type
    // check.
    target.mTitleBar = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.mBackIV, "field 'mBackIV'", ImageView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.mBottomSheetLayout, "field 'mBottomSheetLayout'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.mAvatarView, "field 'mAvatarView'", PendantView.class);
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    target.mVip3IV = Utils.findRequiredViewAsType(source, R.id.mVip3IV, "field 'mVip3IV'", ImageView.class);
    // The field mShimmerFrameLayout is bound to the id mShimmer, so searching the layout for the
    // field name will not find it.
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    // Bound as SimpleDraweeView, not TextView. If the layout element here became a TextView, the
    // cast would throw when the fragment is bound.
    target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
    target.mTvPrettyId = Utils.findRequiredViewAsType(source, R.id.mTvPrettyId, "field 'mTvPrettyId'", TextView.class);
    target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
    target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.mFriendNum, "field 'mFriendNum'", TextView.class);
    target.mFollowingNum = Utils.findRequiredViewAsType(source, R.id.mFollowingNum, "field 'mFollowingNum'", TextView.class);
    target.mFollowerNum = Utils.findRequiredViewAsType(source, R.id.mFollowerNum, "field 'mFollowerNum'", TextView.class);
    // The description names both the field and the handler, so a missing mMyCp reports both in the
    // error. The untyped view is found first so the same object can receive the listener after the
    // cast.
    view = Utils.findRequiredView(source, R.id.mMyCp, "field 'mMyCp' and method 'onMyCpClick'");
    target.mMyCp = Utils.castView(view, R.id.mMyCp, "field 'mMyCp'", LinearLayout.class);
    myCpView = view;
    // The listener filters rapid repeat clicks before calling doClick. The clicked View argument
    // is ignored because every handler here takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyCpClick();
      }
    });
    target.mViewVisitor = Utils.findRequiredView(source, R.id.mViewVisitor, "field 'mViewVisitor'");
    target.mVisitorNum = Utils.findRequiredViewAsType(source, R.id.mVisitorNum, "field 'mVisitorNum'", TextView.class);
    target.mVisitorNumAdd = Utils.findRequiredViewAsType(source, R.id.mVisitorNumAdd, "field 'mVisitorNumAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mStoreLl, "field 'mStoreLl' and method 'onStoreLlClick'");
    target.mStoreLl = Utils.castView(view, R.id.mStoreLl, "field 'mStoreLl'", LinearLayout.class);
    storeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoreLlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAchievement, "field 'mAchievement' and method 'onAchievementsClick'");
    target.mAchievement = Utils.castView(view, R.id.mAchievement, "field 'mAchievement'", LinearLayout.class);
    achievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAchievementsClick();
      }
    });
    target.mAchievementsLableTv = Utils.findRequiredViewAsType(source, R.id.mAchievementsLableTv, "field 'mAchievementsLableTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTeenagerMode, "field 'mTeenagerMode' and method 'onTeenagerModeClick'");
    // The view is cast to SettingItemView, so the layout must use that widget for this id. The
    // same applies to mViewBindPhone.
    target.mTeenagerMode = Utils.castView(view, R.id.mTeenagerMode, "field 'mTeenagerMode'", SettingItemView.class);
    teenagerModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeenagerModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mViewIncome, "field 'mViewIncome' and method 'onEarningsClick'");
    target.mViewIncome = Utils.castView(view, R.id.mViewIncome, "field 'mViewIncome'", LinearLayout.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEarningsClick();
      }
    });
    target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mViewBindPhone, "field 'mViewBindPhone' and method 'onBindPhoneClick'");
    target.mViewBindPhone = Utils.castView(view, R.id.mViewBindPhone, "field 'mViewBindPhone'", SettingItemView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvVipHint, "field 'mTvVipHint' and method 'onVipClick'");
    // Despite the Tv prefix, the view is cast to ImageView, so a TextView at this id would fail
    // the cast.
    target.mTvVipHint = Utils.castView(view, R.id.mTvVipHint, "field 'mTvVipHint'", ImageView.class);
    vipHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipClick();
      }
    });
    target.mLastVip = Utils.findRequiredViewAsType(source, R.id.mLastVip, "field 'mLastVip'", TextView.class);
    target.mVipScore = Utils.findRequiredViewAsType(source, R.id.mVipScore, "field 'mVipScore'", TextView.class);
    target.mNextVip = Utils.findRequiredViewAsType(source, R.id.mNextVip, "field 'mNextVip'", TextView.class);
    target.mLevelPerTV = Utils.findRequiredViewAsType(source, R.id.mLevelPerTV, "field 'mLevelPerTV'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", TextView.class);
    target.mViewVip = Utils.findRequiredViewAsType(source, R.id.mViewVip, "field 'mViewVip'", TextView.class);
    target.mToVipBtn = Utils.findRequiredViewAsType(source, R.id.mToVipBtn, "field 'mToVipBtn'", TextView.class);
    target.mToVipParent = Utils.findRequiredView(source, R.id.mToVipParent, "field 'mToVipParent'");
    target.mProgressLeft = Utils.findRequiredView(source, R.id.mProgressLeft, "field 'mProgressLeft'");
    target.mProgressRight = Utils.findRequiredView(source, R.id.mProgressRight, "field 'mProgressRight'");
    // From here on, each id only gets a click handler. The description names a method but no
    // field, and the fragment receives nothing for these views.
    view = Utils.findRequiredView(source, R.id.mFeedbackLayout, "method 'onFeedbackClick'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mViewInvite, "method 'onInviteClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSettingLayout, "method 'onSettingLayoutClick'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGotoProfile, "method 'onEditInfoClick'");
    gotoProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFriendLayout, "method 'onClickFriendLayout'");
    friendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFriendLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFollowingLayout, "method 'onClickFollowingLayout'");
    followingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollowingLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.mFollowerLayout, "method 'onClickFollowerLayout'");
    followerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFollowerLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.stupid, "method 'onStupidClick'");
    stupidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStupidClick();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this one, or the fragment's fields and the
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // A second call throws rather than passing silently. target is cleared before the field
    // resets, so any later call also fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets only the view fields the constructor assigned; the fragment's injected fields and
    // other state are left alone.
    target.mTitleBar = null;
    target.mBackIV = null;
    target.mBottomSheetLayout = null;
    target.mRootView = null;
    target.mAvatarView = null;
    target.mUserNameTV = null;
    target.mVip3IV = null;
    target.mShimmerFrameLayout = null;
    target.mAchievementTv = null;
    target.mTvPrettyId = null;
    target.mNumberTV = null;
    target.mFriendNum = null;
    target.mFollowingNum = null;
    target.mFollowerNum = null;
    target.mMyCp = null;
    target.mViewVisitor = null;
    target.mVisitorNum = null;
    target.mVisitorNumAdd = null;
    target.mStoreLl = null;
    target.mAchievement = null;
    target.mAchievementsLableTv = null;
    target.mTeenagerMode = null;
    target.mViewIncome = null;
    target.mSysHint = null;
    target.mViewBindPhone = null;
    target.mTvVipHint = null;
    target.mLastVip = null;
    target.mVipScore = null;
    target.mNextVip = null;
    target.mLevelPerTV = null;
    target.mLevelTv = null;
    target.mVipTips = null;
    target.mViewVip = null;
    target.mToVipBtn = null;
    target.mToVipParent = null;
    target.mProgressLeft = null;
    target.mProgressRight = null;

    // Each listener is detached before its reference is dropped, so a click arriving after unbind
    // no longer reaches the fragment's handlers. The constructor sets all fifteen stored views
    // before returning, so none is null on a first unbind.
    myCpView.setOnClickListener(null);
    myCpView = null;
    storeLlView.setOnClickListener(null);
    storeLlView = null;
    achievementView.setOnClickListener(null);
    achievementView = null;
    teenagerModeView.setOnClickListener(null);
    teenagerModeView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    vipHintView.setOnClickListener(null);
    vipHintView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    gotoProfileView.setOnClickListener(null);
    gotoProfileView = null;
    friendLayoutView.setOnClickListener(null);
    friendLayoutView = null;
    followingLayoutView.setOnClickListener(null);
    followingLayoutView = null;
    followerLayoutView.setOnClickListener(null);
    followerLayoutView = null;
    stupidView.setOnClickListener(null);
    stupidView = null;
  }
}
