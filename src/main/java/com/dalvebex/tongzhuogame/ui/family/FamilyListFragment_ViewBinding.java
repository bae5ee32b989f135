/*
 * Binds FamilyListFragment's fields to views in the inflated layout and routes the create button's
 * clicks to onCreateFamilyClick. The click goes through a debouncing listener, which guards
 * against repeated quick taps. unbind reverses the binding: it clears the fragment's fields and
 * detaches the click listener.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class FamilyListFragment_ViewBinding implements Unbinder {
  private FamilyListFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View btCreateView;

  @UiThread
  public FamilyListFragment_ViewBinding(final FamilyListFragment target, View source) {
    this.target = target;

    View view;
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    // A required lookup fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mBtCreate, "field 'mBtCreate' and method 'onCreateFamilyClick'");
    target.mBtCreate = view;
    btCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateFamilyClick();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mBtCreate = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the lambda's reference to the fragment.
    btCreateView.setOnClickListener(null);
    btCreateView = null;
  }
}
