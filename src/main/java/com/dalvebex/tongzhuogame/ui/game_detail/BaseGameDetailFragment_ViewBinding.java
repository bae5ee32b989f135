/*
 * ButterKnife binding for BaseGameDetailFragment. The constructor assigns three required views to
 * the fragment's fields and attaches debounced click listeners to the two rank views if the layout
 * contains them. unbind nulls those fields and detaches the listeners; it may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

public class BaseGameDetailFragment_ViewBinding implements Unbinder {
  private BaseGameDetailFragment target;

  private View rankLayoutView;

  private View doubleRankView;

  @UiThread
  public BaseGameDetailFragment_ViewBinding(final BaseGameDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", AvatarContainerLayer.class);
    target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", TextView.class);
    // Plain findViewById is used because this view is optional. The view is kept so that unbind
    // can detach its listener.
    view = source.findViewById(R.id.mRankLayout);
    if (view != null) {
      rankLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRankClick();
        }
      });
    }
    view = source.findViewById(R.id.double_rank);
    if (view != null) {
      doubleRankView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDoubleRankClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGameDetailFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulsatorLayout = null;
    target.mAvatarContainer = null;
    target.mVipTips = null;

    // Only views found during binding got a listener, so the null checks skip the absent ones.
    if (rankLayoutView != null) {
      rankLayoutView.setOnClickListener(null);
      rankLayoutView = null;
    }
    if (doubleRankView != null) {
      doubleRankView.setOnClickListener(null);
      doubleRankView = null;
    }
  }
}
