/*
 * Wires the fragment's layout views into its fields and loads a tips string array from resources.
 * It also attaches a debounced click listener to the progress bar that calls onProgressBarClick.
 * unbind reverses this by clearing the view fields and the listener. It may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressBar;

public class DynamicActFragment_ViewBinding implements Unbinder {
  private DynamicActFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View progressBarView;

  @UiThread
  public DynamicActFragment_ViewBinding(final DynamicActFragment target, View source) {
    this.target = target;

    View view;
    // A findRequired call throws when the id is absent from source, so the layout must contain
    // every view bound here.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar' and method 'onProgressBarClick'");
    target.mProgressBar = Utils.castView(view, R.id.mProgressBar, "field 'mProgressBar'", CircleProgressBar.class);
    progressBarView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressBarClick();
      }
    });
    target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
    target.mViewLoading = Utils.findRequiredViewAsType(source, R.id.mViewLoading, "field 'mViewLoading'", SimpleDraweeView.class);
    target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
    target.mAVLoadingIndicatorView = Utils.findRequiredView(source, R.id.mAVLoadingIndicatorView, "field 'mAVLoadingIndicatorView'");
    Context context = source.getContext();
    // This is a resource array, not a view, so unbind leaves mTipsArray set.
    target.mTipsArray = context.getResources().getStringArray(R.array.dress_progress_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicActFragment target = this.target;
    // Nulling target makes a second unbind throw instead of touching a cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.mProgressBar = null;
    target.mMaskView = null;
    target.mRootView = null;
    target.mViewLoading = null;
    target.mLoadingTxt = null;
    target.mAVLoadingIndicatorView = null;

    // The view reference is still needed at this point because the target's own field was already
    // cleared above.
    progressBarView.setOnClickListener(null);
    progressBarView = null;
  }
}
