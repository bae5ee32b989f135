/*
 * Wires a BindPhoneAndIdCardFragment's views to its fields and click handlers when built from the
 * fragment's root view, and undoes that wiring in unbind. Three TextViews are stored on the
 * fragment and also given debounced click listeners, while the back view gets only a listener.
 * Each clickable view is also kept in a private field, so unbind can remove its listener after the
 * fragment's own references are cleared.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BindPhoneAndIdCardFragment_ViewBinding implements Unbinder {
  private BindPhoneAndIdCardFragment target;

  /**
   * Holds the same view as target.mViewBindPhone so its listener can still be detached in unbind,
   * after the fragment field has been nulled.
   */
  private View mViewBindPhoneView;

  private View mAuthorTvView;

  private View mSureBtnView;

  private View mBackView;

  @UiThread
  public BindPhoneAndIdCardFragment_ViewBinding(final BindPhoneAndIdCardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.mViewBindPhone, "field 'mViewBindPhone' and method 'onBindPhoneClick'");
    target.mViewBindPhone = Utils.castView(view, R.id.mViewBindPhone, "field 'mViewBindPhone'", TextView.class);
    mViewBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindPhoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAuthorTv, "field 'mAuthorTv' and method 'onAuthorClick'");
    target.mAuthorTv = Utils.castView(view, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
    mAuthorTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureBtn, "field 'mSureBtn' and method 'onSureBtn'");
    target.mSureBtn = Utils.castView(view, R.id.mSureBtn, "field 'mSureBtn'", TextView.class);
    mSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureBtn();
      }
    });
    // The back view is looked up only to receive a click listener, so the fragment has no field
    // for it and unbind has no fragment reference to clear for it.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneAndIdCardFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBindPhone = null;
    target.mAuthorTv = null;
    target.mSureBtn = null;

    mViewBindPhoneView.setOnClickListener(null);
    mViewBindPhoneView = null;
    mAuthorTvView.setOnClickListener(null);
    mAuthorTvView = null;
    mSureBtnView.setOnClickListener(null);
    mSureBtnView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
