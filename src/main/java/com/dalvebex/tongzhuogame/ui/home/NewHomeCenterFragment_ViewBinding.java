/*
 * Connects NewHomeCenterFragment to its inflated layout. The constructor finds each view by
 * resource id, stores it in the fragment's fields, and attaches click listeners that forward to
 * the fragment's handler methods. Views that carry a click handler are also kept in this object's
 * own fields, because unbind needs them later to detach those listeners. The constructor runs once
 * on the UI thread after the layout exists. unbind may run only once; a second call throws.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

public class NewHomeCenterFragment_ViewBinding implements Unbinder {
  private NewHomeCenterFragment target;

  /**
   * Holds the view behind mTipsTv only so that unbind can clear its click listener. Each of the
   * other private View fields below does the same job for its own clicked view.
   */
  private View tipsView;

  private View avatarView;

  private View centerIconView;

  private View bubbleView;

  private View leftButtonView;

  private View rightButtonView;

  private View editInfoView;

  private View gameImageView;

  private View sendDanmuView;

  private View inputView;

  private View aimsView;

  private View rankView;

  private View aiListView;

  private View myFriendView;

  private View storeView;

  /**
   * Each findRequired call throws if source lacks the id, and each cast throws if the view has
   * another class. The quoted string names the field or method in that error, so a layout change
   * fails here at bind time rather than as a null later.
   */
  @UiThread
  public NewHomeCenterFragment_ViewBinding(final NewHomeCenterFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a click handler. The raw View is kept for unbind, and a cast
    // copy, where there is one, goes into the fragment field.
    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", RelativeLayout.class);
    target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
    target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
    // mTipsTv is both a field and a click target. It is found once as a plain View, then cast for
    // the field, and the same object is saved in tipsView.
    view = Utils.findRequiredView(source, R.id.mTipsTv, "field 'mTipsTv' and method 'onTipsMatchClick'");
    target.mTipsTv = Utils.castView(view, R.id.mTipsTv, "field 'mTipsTv'", ImageView.class);
    tipsView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable has run, so a fast double tap calls onTipsMatchClick once. Its enabled flag is
    // shared by all such listeners, so a tap on another bound view in that same moment is dropped
    // too. The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsMatchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'onAvatarClick'");
    target.mAvatar = Utils.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.mStreetTools = Utils.findRequiredView(source, R.id.mStreetTools, "field 'mStreetTools'");
    view = Utils.findRequiredView(source, R.id.mCenterIcon, "field 'mCenterIcon' and method 'onCenterClick'");
    target.mCenterIcon = Utils.castView(view, R.id.mCenterIcon, "field 'mCenterIcon'", SimpleDraweeView.class);
    centerIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenterClick();
      }
    });
    target.mViewActivity = Utils.findRequiredViewAsType(source, R.id.mViewActivity, "field 'mViewActivity'", LinearLayout.class);
    // Here and in several lines below, the field name and the id differ (pulsator,
    // play_game_content, mPlayingLeft, mRightBt). Search by id, not by field name, when editing
    // the layout.
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mEnterAnimContainer = Utils.findRequiredViewAsType(source, R.id.mEnterAnimContainer, "field 'mEnterAnimContainer'", SimpleDraweeView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.play_game_content, "field 'mRootView'", ViewGroup.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mBubbleLayout, "field 'mBubbleLayout' and method 'onBubbleClick'");
    target.mBubbleLayout = Utils.castView(view, R.id.mBubbleLayout, "field 'mBubbleLayout'", FrameLayout.class);
    bubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBubbleClick();
      }
    });
    target.mGameContainer = Utils.findRequiredViewAsType(source, R.id.mGameContainer, "field 'mGameContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mLeftButton, "field 'mLeftButton' and method 'onLeftClick'");
    // mLeftButton is declared as a plain View, so there is no cast step and the found view goes
    // straight into the field. mRightButton below is handled the same way.
    target.mLeftButton = view;
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    target.mAIView = Utils.findRequiredViewAsType(source, R.id.mPlayingLeft, "field 'mAIView'", FrameLayout.class);
    target.mLeftLayout = Utils.findRequiredView(source, R.id.mLeftLayout, "field 'mLeftLayout'");
    view = Utils.findRequiredView(source, R.id.mRightButton, "field 'mRightButton' and method 'onRightClick'");
    target.mRightButton = view;
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    target.mBanbanCardContainer = Utils.findRequiredView(source, R.id.mBanbanCardContainer, "field 'mBanbanCardContainer'");
    target.mCardTagTv = Utils.findRequiredViewAsType(source, R.id.mCardTagTv, "field 'mCardTagTv'", TextView.class);
    target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.mUnreadCount, "field 'mUnreadCount'", TextView.class);
    target.mTop1 = Utils.findRequiredView(source, R.id.mTop1, "field 'mTop1'");
    target.mTop2 = Utils.findRequiredView(source, R.id.mTop2, "field 'mTop2'");
    target.mTop3 = Utils.findRequiredView(source, R.id.mTop3, "field 'mTop3'");
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", FrameLayout.class);
    target.mDanmuLayout = Utils.findRequiredViewAsType(source, R.id.mDanmuLayout, "field 'mDanmuLayout'", FrameLayout.class);
    // mMuyu is filled from the view with id mRightBt, not from an id named after the field.
    target.mMuyu = Utils.findRequiredViewAsType(source, R.id.mRightBt, "field 'mMuyu'", SimpleDraweeView.class);
    target.mProgressBg = Utils.findRequiredViewAsType(source, R.id.mProgressBg, "field 'mProgressBg'", LinearLayout.class);
    target.mProgressLeft = Utils.findRequiredView(source, R.id.mProgressLeft, "field 'mProgressLeft'");
    target.mProgressRight = Utils.findRequiredView(source, R.id.mProgressRight, "field 'mProgressRight'");
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.mTvUnread, "field 'mTvUnread'", TextView.class);
    // A click on the edit-info image calls popTextEdit, not a handler named after the view.
    view = Utils.findRequiredView(source, R.id.mEditInfoTV, "field 'mEditInfoTV' and method 'popTextEdit'");
    target.mEditInfoTV = Utils.castView(view, R.id.mEditInfoTV, "field 'mEditInfoTV'", ImageView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popTextEdit();
      }
    });
    target.mBottomContainer = Utils.findRequiredView(source, R.id.mBottomContainer, "field 'mBottomContainer'");
    target.mRightLayout = Utils.findRequiredView(source, R.id.mRightLayout, "field 'mRightLayout'");
    // From here on, each view is bound only for its click handler. The description string names
    // just the method, and the fragment gets no field, so the view is reachable only through the
    // private field kept for unbind.
    view = Utils.findRequiredView(source, R.id.mGameImage, "method 'onGameClick'");
    gameImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvSendDanMu, "method 'onMatchClick'");
    sendDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMatchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvInput, "method 'showDanmuDialog'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDanmuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAims, "method 'showAiDanmuDialog'");
    aimsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAiDanmuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRankIv, "method 'onRankClick'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankClick();
      }
    });
    // The view with id mLine1 triggers onAiListClick, and mMyFriend triggers onMyAiClick. The ids
    // do not match the handler names, so check the layout before renaming either one.
    view = Utils.findRequiredView(source, R.id.mLine1, "method 'onAiListClick'");
    aiListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAiListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyFriend, "method 'onMyAiClick'");
    myFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyAiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mStoreLl, "method 'onStoreClick'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field so the fragment does not keep its views alive after they go away.
    // After this, fragment code that reads these fields sees null.
    target.mTitleBar = null;
    target.mSysHint = null;
    target.mBadge = null;
    target.mTipsTv = null;
    target.mAvatar = null;
    target.mStreetTools = null;
    target.mCenterIcon = null;
    target.mViewActivity = null;
    target.mPulsatorLayout = null;
    target.mEnterAnimContainer = null;
    target.mRootView = null;
    target.mBackground = null;
    target.mBubbleLayout = null;
    target.mGameContainer = null;
    target.mLeftButton = null;
    target.mAIView = null;
    target.mLeftLayout = null;
    target.mRightButton = null;
    target.mBanbanCardContainer = null;
    target.mCardTagTv = null;
    target.mUnreadCount = null;
    target.mTop1 = null;
    target.mTop2 = null;
    target.mTop3 = null;
    target.mDanMuView = null;
    target.mDanmuLayout = null;
    target.mMuyu = null;
    target.mProgressBg = null;
    target.mProgressLeft = null;
    target.mProgressRight = null;
    target.mCountTv = null;
    target.mTvUnread = null;
    target.mEditInfoTV = null;
    target.mBottomContainer = null;
    target.mRightLayout = null;

    // Removing each listener drops the anonymous class that captured target, so the view tree no
    // longer references the fragment. These fields are never null between the constructor and
    // unbind, because findRequiredView throws instead of returning null.
    tipsView.setOnClickListener(null);
    tipsView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    centerIconView.setOnClickListener(null);
    centerIconView = null;
    bubbleView.setOnClickListener(null);
    bubbleView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    gameImageView.setOnClickListener(null);
    gameImageView = null;
    sendDanmuView.setOnClickListener(null);
    sendDanmuView = null;
    inputView.setOnClickListener(null);
    inputView = null;
    aimsView.setOnClickListener(null);
    aimsView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    aiListView.setOnClickListener(null);
    aiListView = null;
    myFriendView.setOnClickListener(null);
    myFriendView = null;
    storeView.setOnClickListener(null);
    storeView = null;
  }
}
