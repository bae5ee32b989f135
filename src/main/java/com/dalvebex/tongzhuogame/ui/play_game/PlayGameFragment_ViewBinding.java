/*
 * Links PlayGameFragment's view fields to views in its layout by id, and sends quit-button clicks
 * to onQuitClick through a debouncing listener. unbind reverses all of it and can run only once
 * per binding.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PlayGameFragment_ViewBinding implements Unbinder {
  private PlayGameFragment target;

  /**
   * Kept apart from target.mQuit so unbind can still remove the click listener after the target's
   * fields are cleared.
   */
  private View viewQuit;

  @UiThread
  public PlayGameFragment_ViewBinding(final PlayGameFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field so the error points at it.
    target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.mTvProgress, "field 'mTvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtQuit, "field 'mQuit' and method 'onQuitClick'");
    target.mQuit = view;
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitClick();
      }
    });
    target.mGameViewContainer = Utils.findRequiredViewAsType(source, R.id.mGameViewContainer, "field 'mGameViewContainer'", FrameLayout.class);
    target.mPlayGameContent = Utils.findRequiredViewAsType(source, R.id.play_game_content, "field 'mPlayGameContent'", FrameLayout.class);
    target.mGameAdContainer = Utils.findRequiredViewAsType(source, R.id.mGameAdContainer, "field 'mGameAdContainer'", ViewGroup.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.mQrCode, "field 'mQrCode'", ImageView.class);
    target.mScreenShot2 = Utils.findRequiredViewAsType(source, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
    // The only optional view: when the layout has no mGiftAniContainer the field becomes null
    // instead of binding failing, so the fragment must check it.
    target.mGiftAniContainer = Utils.findOptionalViewAsType(source, R.id.mGiftAniContainer, "field 'mGiftAniContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGameFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaskView = null;
    target.mTvProgress = null;
    target.mQuit = null;
    target.mGameViewContainer = null;
    target.mPlayGameContent = null;
    target.mGameAdContainer = null;
    target.mQrCode = null;
    target.mScreenShot2 = null;
    target.mGiftAniContainer = null;

    viewQuit.setOnClickListener(null);
    viewQuit = null;
  }
}
