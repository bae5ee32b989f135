/*
 * ButterKnife binding for PartyGameFragment. It finds the required child views, casts them to
 * their field types and attaches click handlers that forward to the fragment's methods. unbind
 * clears every bound field and detaches each listener, so the views no longer hold the fragment.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class PartyGameFragment_ViewBinding implements Unbinder {
  private PartyGameFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View voiceView;

  private View playView;

  private View toolsView;

  private View shareView;

  private View giftView;

  /**
   * Each lookup is required, so a missing view or a wrong type fails at once with a message naming
   * the field or method.
   */
  @UiThread
  public PartyGameFragment_ViewBinding(final PartyGameFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mVoiceIv, "field 'mVoiceIv' and method 'onSelfVoiceClick'");
    target.mVoiceIv = Utils.castView(view, R.id.mVoiceIv, "field 'mVoiceIv'", ImageView.class);
    voiceView = view;
    // Debouncing ignores further clicks on any debounced view until the main thread has posted its
    // reset, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfVoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPlayIv, "field 'mPlayIv' and method 'onPlayClick'");
    target.mPlayIv = Utils.castView(view, R.id.mPlayIv, "field 'mPlayIv'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mToolsIv, "field 'mToolsIv' and method 'onToolsClick'");
    target.mToolsIv = Utils.castView(view, R.id.mToolsIv, "field 'mToolsIv'", ImageView.class);
    toolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareIv, "field 'mShareIv' and method 'onShareIvClick'");
    target.mShareIv = Utils.castView(view, R.id.mShareIv, "field 'mShareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareIvClick();
      }
    });
    target.mMultipleGiftView = Utils.findRequiredViewAsType(source, R.id.mMultipleGiftView, "field 'mMultipleGiftView'", SimpleDraweeView.class);
    target.mSpecialGiftView = Utils.findRequiredViewAsType(source, R.id.mSpecialGiftView, "field 'mSpecialGiftView'", LottieAnimationView.class);
    target.mResultImage = Utils.findRequiredViewAsType(source, R.id.mResultImage, "field 'mResultImage'", SimpleDraweeView.class);
    target.mResultCount = Utils.findRequiredViewAsType(source, R.id.mResultCount, "field 'mResultCount'", TextView.class);
    target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", FrameLayout.class);
    target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mMaskView, "field 'mMaskView'", ImageView.class);
    // Bound as plain View because these fields take no cast.
    target.mPlayBage = Utils.findRequiredView(source, R.id.mPlayBage, "field 'mPlayBage'");
    target.mTips = Utils.findRequiredView(source, R.id.mTips, "field 'mTips'");
    // mGiftIv is bound only for its click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.mGiftIv, "method 'onGiftClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftClick();
      }
    });
  }

  /**
   * Fields are nulled first, then listeners are detached; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartyGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoiceIv = null;
    target.mPlayIv = null;
    target.mToolsIv = null;
    target.mShareIv = null;
    target.mMultipleGiftView = null;
    target.mSpecialGiftView = null;
    target.mResultImage = null;
    target.mResultCount = null;
    target.mGameViewContainer = null;
    target.mMaskView = null;
    target.mPlayBage = null;
    target.mTips = null;

    voiceView.setOnClickListener(null);
    voiceView = null;
    playView.setOnClickListener(null);
    playView = null;
    toolsView.setOnClickListener(null);
    toolsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
