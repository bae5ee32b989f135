/*
 * Wires BindIdCardFragment's views after inflation. It fills the two EditText fields and routes
 * clicks on the back and done views to onCancel and onDone. The clicked views are kept in fields
 * so that unbind() can detach their listeners and drop every reference.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BindIdCardFragment_ViewBinding implements Unbinder {

  private BindIdCardFragment target;

  /**
   * Held only so that unbind() can clear this view's listener; the field below does the same for
   * the done view.
   */
  private View view2131362701;

  private View view2131362392;

  @UiThread
  public BindIdCardFragment_ViewBinding(final BindIdCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field or method, when
    // the id is missing from the layout.
    target.mName = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mName'", EditText.class);
    target.mInputTv = Utils.findRequiredViewAsType(source, R.id.mInputTv, "field 'mInputTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onCancel'");
    view2131362701 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onCancel or onDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "method 'onDone'");
    view2131362392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindIdCardFragment target = this.target;
    // A second unbind() throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mInputTv = null;

    view2131362701.setOnClickListener(null);
    view2131362701 = null;
    view2131362392.setOnClickListener(null);
    view2131362392 = null;
  }
}
