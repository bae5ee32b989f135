/*
 * Connects a PlayerViewHolder to its layout. The constructor looks up each required view inside
 * the source view and stores it on the holder's fields. It also attaches a debounced click handler
 * to the sync view that calls the holder's onSyncClick, and loads a string array from the view's
 * resources. unbind reverses this: it clears the holder's view fields, detaches the click listener
 * and drops both references. A binding can be unbound only once; a second call throws
 * IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.video.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvebex.tongzhuogame.R;

public class PlayerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private PlayerViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View syncView;

  @UiThread
  public PlayerViewHolder_ViewBinding(final PlayerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FrameLayout.class);
    target.mExoPlayerView = Utils.findRequiredViewAsType(source, R.id.mExoPlayerView, "field 'mExoPlayerView'", PlayerView.class);
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.mViewLoading, "field 'mViewLoading'", SimpleDraweeView.class);
    target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
    target.mFlTools = Utils.findRequiredViewAsType(source, R.id.mFlTools, "field 'mFlTools'", FrameLayout.class);
    target.mFrameClick = Utils.findRequiredView(source, R.id.mFrameClick, "field 'mFrameClick'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    syncView = Utils.findRequiredView(source, R.id.mTvSync, "method 'onSyncClick'");
    // The debouncing listener ignores clicks that come too soon after one it has just handled, so
    // rapid taps do not call onSyncClick repeatedly.
    syncView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSyncClick();
      }
    });

    // This is a resource array, not a view, so unbind leaves it on the holder.
    target.movie_loading_tips = source.getContext().getResources().getStringArray(R.array.movie_loading_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the holder's views are nulled.
    PlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mExoPlayerView = null;
    target.mViewLoading = null;
    target.mLoadingTxt = null;
    target.mFlTools = null;
    target.mFrameClick = null;
    target.mTvTime = null;
    target.mProgress = null;

    syncView.setOnClickListener(null);
    syncView = null;
  }
}
