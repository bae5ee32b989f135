/*
 * Connects GameForegroundFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the given root view and assigns it to the matching field; unbind
 * nulls every field and forgets the fragment.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameForegroundFragment_ViewBinding implements Unbinder {
  private GameForegroundFragment fragment;

  @UiThread
  public GameForegroundFragment_ViewBinding(GameForegroundFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mBtQuit = Utils.findRequiredViewAsType(source, R.id.mBtQuit, "field 'mBtQuit'", ImageView.class);
    fragment.mGameMicParent = Utils.findRequiredViewAsType(source, R.id.mGameMicParent, "field 'mGameMicParent'", LinearLayout.class);
    fragment.mIvMic = Utils.findRequiredViewAsType(source, R.id.mIvMic, "field 'mIvMic'", ImageView.class);
    fragment.mTvMic = Utils.findRequiredViewAsType(source, R.id.mTvMic, "field 'mTvMic'", TextView.class);
    fragment.mCoverView = Utils.findRequiredView(source, R.id.mCoverView, "field 'mCoverView'");
    fragment.mGiftAniContainer = Utils.findRequiredViewAsType(source, R.id.mGiftAniContainer, "field 'mGiftAniContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameForegroundFragment fragment = this.fragment;
    // A second unbind throws, since the fragment reference is cleared on the first.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mBtQuit = null;
    fragment.mGameMicParent = null;
    fragment.mIvMic = null;
    fragment.mTvMic = null;
    fragment.mCoverView = null;
    fragment.mGiftAniContainer = null;
  }
}
