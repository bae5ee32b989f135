/*
 * Butter Knife binding for LiveViewerFragment: it first lets BasicViewerFragment_ViewBinding bind
 * the inherited views, then looks up this fragment's own required views and assigns them to its
 * fields. Eight views get debouncing click listeners, and several share a handler: mGiftIv and
 * mGiftIvCopy both call onGiftIvCopyClick, while mStarIv, mStarIvCopy and mContainer all call
 * onStarClick. Each clickable view is held in its own field so unbind can detach its listener.
 * unbind clears this class's fields and listeners before calling the parent's unbind, the reverse
 * of the order used to build it.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.like.PeriscopeLayout;
import com.dalvebex.tongzhuogame.utils.widget.live.BatterMenuView;

public class LiveViewerFragment_ViewBinding extends BasicViewerFragment_ViewBinding {
  /**
   * A typed reference to the fragment kept apart from the parent's; unbind nulls it to detect a
   * second call.
   */
  private LiveViewerFragment target;

  private View applyForVoiceView;
  private View gotoGameView;
  private View giftView;
  private View giftCopyView;
  private View starView;
  private View starCopyView;
  private View containerStarView;
  private View inviteView;

  @UiThread
  public LiveViewerFragment_ViewBinding(final LiveViewerFragment target, View source) {
    // The parent binds first, so its required views must also be present in source or construction
    // fails before any lookup below.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from source, so the layout must contain
    // every view bound here.
    target.mViewersContainer = Utils.findRequiredViewAsType(source, R.id.mViewersContainer, "field 'mViewersContainer'", LinearLayout.class);
    target.mOpsContainerCopy = Utils.findRequiredView(source, R.id.mOpsContainerCopy, "field 'mOpsContainerCopy'");
    target.mAudioIv = Utils.findRequiredViewAsType(source, R.id.mAudioIv, "field 'mAudioIv'", ImageView.class);
    target.mLikeView = Utils.findRequiredViewAsType(source, R.id.mLikeView, "field 'mLikeView'", PeriscopeLayout.class);
    target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
    target.mFlowerView = Utils.findRequiredViewAsType(source, R.id.mFlowerView, "field 'mFlowerView'", BatterMenuView.class);
    target.mPickMeView = Utils.findRequiredViewAsType(source, R.id.mPickMeView, "field 'mPickMeView'", BatterMenuView.class);
    target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
    target.mLiveViewerChat = Utils.findRequiredView(source, R.id.mLiveViewerChat, "field 'mLiveViewerChat'");
    target.mLiveHeader = Utils.findRequiredView(source, R.id.mLiveHeader, "field 'mLiveHeader'");
    target.mChangeLiveGuideVs = Utils.findRequiredViewAsType(source, R.id.mChangeLiveGuideVs, "field 'mChangeLiveGuideVs'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.mApplyForVoiceIv, "field 'mApplyForVoiceIv' and method 'onApplyForVoiceClick'");
    // castView checks the view already found against ImageView, so one View object serves as both
    // the typed field and the listener holder.
    target.mApplyForVoiceIv = Utils.castView(view, R.id.mApplyForVoiceIv, "field 'mApplyForVoiceIv'", ImageView.class);
    applyForVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyForVoiceClick();
      }
    });
    target.mViewerCount = Utils.findRequiredViewAsType(source, R.id.mViewerCount, "field 'mViewerCount'", TextView.class);
    target.mViewerLl = Utils.findRequiredViewAsType(source, R.id.mViewerLl, "field 'mViewerLl'", LinearLayout.class);
    target.mVoiceBg = Utils.findRequiredViewAsType(source, R.id.mVoiceBg, "field 'mVoiceBg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGotoGameFl, "field 'mGotoGameFl' and method 'onGotoGameClick'");
    target.mGotoGameFl = Utils.castView(view, R.id.mGotoGameFl, "field 'mGotoGameFl'", FrameLayout.class);
    gotoGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoGameClick();
      }
    });
    target.mGameThumb = Utils.findRequiredViewAsType(source, R.id.mGameThumb, "field 'mGameThumb'", SimpleDraweeView.class);
    target.mBackpackGiftGuide = Utils.findRequiredViewAsType(source, R.id.mBackpackGiftGuide, "field 'mBackpackGiftGuide'", ViewStub.class);
    // These views have no field on the fragment; they are found only to carry click listeners,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.mGiftIv, "method 'onGiftIvCopyClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftIvCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGiftIvCopy, "method 'onGiftIvCopyClick'");
    giftCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftIvCopyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mStarIv, "method 'onStarClick'");
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mStarIvCopy, "method 'onStarClick'");
    starCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick();
      }
    });
    // In this layout mContainer is a third star target: its clicks reach onStarClick, as both star
    // icons do.
    view = Utils.findRequiredView(source, R.id.mContainer, "method 'onStarClick'");
    containerStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mInviteIv, "method 'onInviteClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    this.target = null;

    target.mViewersContainer = null;
    target.mOpsContainerCopy = null;
    target.mAudioIv = null;
    target.mLikeView = null;
    target.mRefreshLoadView = null;
    target.mFlowerView = null;
    target.mPickMeView = null;
    target.mLoadingTxt = null;
    target.mLoadingView = null;
    target.mLiveViewerChat = null;
    target.mLiveHeader = null;
    target.mChangeLiveGuideVs = null;
    target.mApplyForVoiceIv = null;
    target.mViewerCount = null;
    target.mViewerLl = null;
    target.mVoiceBg = null;
    target.mGotoGameFl = null;
    target.mGameThumb = null;
    target.mBackpackGiftGuide = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // the fragment as target.
    applyForVoiceView.setOnClickListener(null);
    applyForVoiceView = null;
    gotoGameView.setOnClickListener(null);
    gotoGameView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    giftCopyView.setOnClickListener(null);
    giftCopyView = null;
    starView.setOnClickListener(null);
    starView = null;
    starCopyView.setOnClickListener(null);
    starCopyView = null;
    containerStarView.setOnClickListener(null);
    containerStarView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;

    // The parent's unbind runs last, after this class has released its own views and listeners.
    super.unbind();
  }
}
