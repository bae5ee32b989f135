/*
 * Binds a GameDetailActivity's view fields and its back-button click handler to views found under
 * a given root, and releases them on unbind. The constructor looks up each view by id, failing if
 * one is missing or has the wrong type. It keeps the back view so its listener can be removed
 * later. A second unbind call throws.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  private View backView;

  @UiThread
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", VerticalViewPager.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.mEmptyView, "field 'mEmptyView'", EmptyView.class);
    target.mGameMusic = Utils.findRequiredViewAsType(source, R.id.mGameMusic, "field 'mGameMusic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
    target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps and forwards one click to onBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    target.mGameAdContainer = Utils.findRequiredViewAsType(source, R.id.mGameAdContainer, "field 'mGameAdContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mEmptyView = null;
    target.mGameMusic = null;
    target.mBack = null;
    target.mGameAdContainer = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
