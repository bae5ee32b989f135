/*
 * Connects ViewMultiImageWithDeleteFragment to its layout with ButterKnife. The constructor looks
 * up the pager and counter views, writes them into the fragment, and wires the delete and back
 * buttons to onDeleteClick and onBackClick. It keeps the button views so unbind can detach their
 * listeners. unbind clears the fragment's fields and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.HackyViewPager;

public class ViewMultiImageWithDeleteFragment_ViewBinding implements Unbinder {
  private ViewMultiImageWithDeleteFragment target;

  private View deleteView;

  private View backView;

  @UiThread
  public ViewMultiImageWithDeleteFragment_ViewBinding(final ViewMultiImageWithDeleteFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvImagesProgress = Utils.findRequiredViewAsType(source, R.id.mTvImagesProgress, "field 'mTvImagesProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDelete, "method 'onDeleteClick'");
    deleteView = view;
    // Debounced, so rapid repeat taps on delete or back are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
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
    ViewMultiImageWithDeleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvImagesProgress = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
