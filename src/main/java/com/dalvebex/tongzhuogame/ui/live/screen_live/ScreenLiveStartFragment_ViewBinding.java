/*
 * Looks up the start fragment's widgets in its inflated layout, stores them in the fragment's
 * fields, and routes clicks on three views to its voice room, red envelope and share handlers.
 * Every lookup is required, so a layout missing any of these ids fails in the constructor.
 * unbind() can succeed only once; it nulls the fields and removes the listeners.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;

public class ScreenLiveStartFragment_ViewBinding implements Unbinder {
  private ScreenLiveStartFragment target;

  /**
   * These keep the three click-only views so unbind can detach their listeners; the fragment has
   * no field for them.
   */
  private View viewVoiceRoom;

  private View viewRedEnvelopes;

  private View viewShare;

  @UiThread
  public ScreenLiveStartFragment_ViewBinding(final ScreenLiveStartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtStartGame = Utils.findRequiredViewAsType(source, R.id.mBtStartGame, "field 'mBtStartGame'", TextView.class);
    // mImageView comes from id imageView and mRefreshLoadView from id mRefreshView, so field names
    // and ids differ.
    target.mImageView = Utils.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
    target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
    target.mAllGame = Utils.findRequiredView(source, R.id.mAllGame, "field 'mAllGame'");
    // mRedEnvelopView is bound from id mRedEnvelopesStub as a plain View, while the click handler
    // is attached to the separate id mRedEnvelopes.
    target.mRedEnvelopView = Utils.findRequiredView(source, R.id.mRedEnvelopesStub, "field 'mRedEnvelopView'");
    target.mRedenvelopTime = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mRedenvelopTime'", TextView.class);
    target.mRedevnelopContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mRedevnelopContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mVoiceRoom, "method 'onVoiceRoomClick'");
    viewVoiceRoom = view;
    // The debouncing listener ignores quick repeated taps, so one burst of taps calls
    // onVoiceRoomClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceRoomClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mRedEnvelopes, "method 'onRedEnvelopesClick'");
    viewRedEnvelopes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedEnvelopesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing fields makes a repeated unbind throw instead of clearing the
    // fragment twice.
    ScreenLiveStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBtStartGame = null;
    target.mImageView = null;
    target.mRefreshLoadView = null;
    target.mLoadingTxt = null;
    target.mLoadingView = null;
    target.mAllGame = null;
    target.mRedEnvelopView = null;
    target.mRedenvelopTime = null;
    target.mRedevnelopContent = null;

    // All three click views came from required lookups, so they are non-null here and need no
    // check before their listeners are removed.
    viewVoiceRoom.setOnClickListener(null);
    viewVoiceRoom = null;
    viewRedEnvelopes.setOnClickListener(null);
    viewRedEnvelopes = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
