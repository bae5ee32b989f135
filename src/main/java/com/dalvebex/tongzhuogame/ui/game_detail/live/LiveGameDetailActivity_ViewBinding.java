/*
 * Butter Knife binding that fills the activity's view fields from a root view and sends
 * back-button clicks to onBackClicked through a debouncing listener. unbind clears every bound
 * field and the listener, and a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;

public class LiveGameDetailActivity_ViewBinding implements Unbinder {
  private LiveGameDetailActivity target;

  private View backView;

  @UiThread
  public LiveGameDetailActivity_ViewBinding(LiveGameDetailActivity target) {
    // The window's decor view is used as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveGameDetailActivity_ViewBinding(final LiveGameDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or has the wrong type, makes binding throw with the quoted
    // field name in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", VerticalViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mGameMusic = Utils.findRequiredViewAsType(source, R.id.mGameMusic, "field 'mGameMusic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    // The back view is kept so unbind can remove its click listener.
    backView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap calls onBackClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.mHostView = Utils.findRequiredViewAsType(source, R.id.mHostView, "field 'mHostView'", FrameLayout.class);
    target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
    target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGameDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mEmptyView = null;
    target.mGameMusic = null;
    target.mBack = null;
    target.mHostView = null;
    target.mRefreshLoadView = null;
    target.mLoadingTxt = null;
    target.mLoadingView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
