/*
 * Binds RenameCardDialog to its layout. The constructor finds the list and the balance text and
 * sends clicks on Done and on the balance view to onDoneClick and onBeanClick. unbind undoes all
 * of it and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RenameCardDialog_ViewBinding implements Unbinder {
  private RenameCardDialog target;

  private View viewDone;

  private View viewTzBean;

  @UiThread
  public RenameCardDialog_ViewBinding(final RenameCardDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTzBeanCount'", TextView.class);
    // Done and the balance view are bound only for clicks; their views are kept here only so
    // unbind can detach the listeners.
    viewDone = view = Utils.findRequiredView(source, R.id.mDone, "method 'onDoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    viewTzBean = view = Utils.findRequiredView(source, R.id.mTzBean, "method 'onBeanClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBeanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameCardDialog target = this.target;
    // Throws if unbind runs twice, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTzBeanCount = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
    viewTzBean.setOnClickListener(null);
    viewTzBean = null;
  }
}
