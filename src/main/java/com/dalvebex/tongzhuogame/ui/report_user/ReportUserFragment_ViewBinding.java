/*
 * Binds ReportUserFragment's views and click handlers with ButterKnife. The constructor looks up
 * each view by id in the inflated layout, assigns it to the fragment's field, and attaches
 * debouncing listeners that call onSubmitClick or onCheckBoxClick. The six reason rows are bound
 * twice: once as click targets kept here, and once as the fragment's mReason list, alongside the
 * six check boxes in mReasonCheckBox. unbind reverses all of this, nulling the fragment's fields
 * and detaching each listener, and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class ReportUserFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ReportUserFragment target;

  /**
   * References to the clicked views are kept only so unbind can detach their listeners.
   */
  private View submitView;

  private View reason1View;

  private View reason2View;

  private View reason3View;

  private View reason4View;

  private View reason5View;

  private View reason6View;

  /**
   * Must run on the UI thread. Any required id missing from source throws, and the message quotes
   * the field or method name.
   */
  @UiThread
  public ReportUserFragment_ViewBinding(final ReportUserFragment target, View source) {
    this.target = target;

    View view;
    target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.mEtOtherReason, "field 'mEtOtherReason'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.mOtherReasonLayout = Utils.findRequiredView(source, R.id.mOtherReasonLayout, "field 'mOtherReasonLayout'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The submit button serves both as a field and as a click handler, so it is found once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.mBtSubmit, "field 'mBtSubmit' and method 'onSubmitClick'");
    target.mBtSubmit = Utils.castView(view, R.id.mBtSubmit, "field 'mBtSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, which guards against a double submit from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.mScrollContent, "field 'mScrollContent'", LinearLayout.class);
    target.mImageTip = Utils.findRequiredViewAsType(source, R.id.mImageTip, "field 'mImageTip'", TextView.class);
    target.mLlBlackList = Utils.findRequiredViewAsType(source, R.id.mLlBlackList, "field 'mLlBlackList'", LinearLayout.class);
    target.mSwitchBlackList = Utils.findRequiredViewAsType(source, R.id.mSwitchBlackList, "field 'mSwitchBlackList'", SwitchButton.class);
    // Each reason row passes itself as p0, so onCheckBoxClick can tell the rows apart by id.
    view = Utils.findRequiredView(source, R.id.reason1, "method 'onCheckBoxClick'");
    reason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason2, "method 'onCheckBoxClick'");
    reason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason3, "method 'onCheckBoxClick'");
    reason3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason4, "method 'onCheckBoxClick'");
    reason4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason5, "method 'onCheckBoxClick'");
    reason5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason6, "method 'onCheckBoxClick'");
    reason6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick(p0);
      }
    });
    // The order of this list sets the index used by onCheckBoxClick and getCheckedReasonId, and it
    // must match reasonCheckBoxIds and mReason.
    target.mReasonCheckBox = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.mReportReason_1, "field 'mReasonCheckBox'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mReportReason_2, "field 'mReasonCheckBox'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mReportReason_3, "field 'mReasonCheckBox'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mReportReason_4, "field 'mReasonCheckBox'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mReportReason_5, "field 'mReasonCheckBox'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.mReportReason_6, "field 'mReasonCheckBox'", CheckBox.class));
    // These are the same row views as reason1View to reason6View, collected in matching order.
    target.mReason = Utils.listOf(
        Utils.findRequiredView(source, R.id.reason1, "field 'mReason'"), 
        Utils.findRequiredView(source, R.id.reason2, "field 'mReason'"), 
        Utils.findRequiredView(source, R.id.reason3, "field 'mReason'"), 
        Utils.findRequiredView(source, R.id.reason4, "field 'mReason'"), 
        Utils.findRequiredView(source, R.id.reason5, "field 'mReason'"), 
        Utils.findRequiredView(source, R.id.reason6, "field 'mReason'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportUserFragment target = this.target;
    // A second unbind fails fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment must not touch these fields, since any access throws
    // NullPointerException.
    target.mEtOtherReason = null;
    target.mScrollView = null;
    target.mOtherReasonLayout = null;
    target.mRecyclerView = null;
    target.mBtSubmit = null;
    target.mTitleBar = null;
    target.mScrollContent = null;
    target.mImageTip = null;
    target.mLlBlackList = null;
    target.mSwitchBlackList = null;
    target.mReasonCheckBox = null;
    target.mReason = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    reason1View.setOnClickListener(null);
    reason1View = null;
    reason2View.setOnClickListener(null);
    reason2View = null;
    reason3View.setOnClickListener(null);
    reason3View = null;
    reason4View.setOnClickListener(null);
    reason4View = null;
    reason5View.setOnClickListener(null);
    reason5View = null;
    reason6View.setOnClickListener(null);
    reason6View = null;
  }
}
