/*
 * Connects the fragment's annotated fields and its two click handlers to views in an inflated
 * layout, and undoes this on unbind. The constructor finds each required id under source, assigns
 * it to the target field with a type check, and installs debouncing click listeners that call
 * onRuleClick and onBackClick. unbind nulls the same fields, removes both listeners, then clears
 * the target, so a second unbind throws.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class SingleGameRankFragment_ViewBinding<T extends SingleGameRankFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the share listener.
   */
  private View shareView;

  /**
   * The back view has no field on the target; this reference exists only so unbind can remove its
   * listener.
   */
  private View backView;

  @UiThread
  public SingleGameRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.mRoot, "field 'mRoot'", RelativeLayout.class);
    // mShareIV is both a field and a click source, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.mShareIV, "field 'mShareIV' and method 'onRuleClick'");
    target.mShareIV = Utils.castView(view, R.id.mShareIV, "field 'mShareIV'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which limits double triggers of
    // the share flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRuleClick();
      }
    });
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mSubTitle'", TextView.class);
    target.mSingleRankView = Utils.findRequiredViewAsType(source, R.id.mSingleRankView, "field 'mSingleRankView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.mScreenShot2 = Utils.findRequiredViewAsType(source, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.mQrCode, "field 'mQrCode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRoot = null;
    target.mShareIV = null;
    target.mSubTitle = null;
    target.mSingleRankView = null;
    target.mRefreshView = null;
    target.emptyView = null;
    target.mScreenShot2 = null;
    target.mQrCode = null;

    // Listeners are removed so the views no longer call into the fragment through target.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
