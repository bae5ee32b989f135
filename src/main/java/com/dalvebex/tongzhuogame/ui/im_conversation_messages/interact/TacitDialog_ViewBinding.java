/*
 * Butter Knife binding for TacitDialog. The constructor looks up each bound view in the given root
 * and assigns the dialog's fields. It also attaches debouncing click listeners that forward to the
 * dialog's @OnClick methods. Views that carry a listener are kept in fields of their own so that
 * unbind can detach them. unbind clears every reference and may run only once; a second call
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TacitDialog_ViewBinding implements Unbinder {
  private TacitDialog tacitDialog;

  private View topOneView;
  private View topTwoView;
  private View resultClickView;
  private View closeView;
  private View startView;

  @UiThread
  public TacitDialog_ViewBinding(TacitDialog tacitDialog, View source) {
    this.tacitDialog = tacitDialog;

    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field or method that needed it.
    tacitDialog.mFirstHead = Utils.findRequiredView(source, R.id.mFirstHead, "field 'mFirstHead'");
    tacitDialog.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    tacitDialog.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'",
        TextView.class);
    tacitDialog.mContents = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContents'",
        TextView.class);
    // mTop1 is both a field and a click target, so one lookup is cast for the field, kept for
    // unbind and given a listener. mTop2 and mOperation1 follow the same pattern.
    View view = Utils.findRequiredView(source, R.id.mTop1, "field 'mTop1' and method 'onTop1Click'");
    tacitDialog.mTop1 = Utils.castView(view, R.id.mTop1, "field 'mTop1'", TextView.class);
    topOneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not answer two questions at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        tacitDialog.onTop1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTop2, "field 'mTop2' and method 'onTop2Click'");
    tacitDialog.mTop2 = Utils.castView(view, R.id.mTop2, "field 'mTop2'", TextView.class);
    topTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        tacitDialog.onTop2Click();
      }
    });
    tacitDialog.mResultView = Utils.findRequiredView(source, R.id.mResult, "field 'mResultView'");
    tacitDialog.mOperationText3 = Utils.findRequiredViewAsType(source, R.id.mOperationText3, "field 'mOperationText3'", TextView.class);
    tacitDialog.mOperationText4 = Utils.findRequiredView(source, R.id.mOperationText4, "field 'mOperationText4'");
    view = Utils.findRequiredView(source, R.id.mOperation1, "field 'mOperation1' and method 'onResultClick'");
    tacitDialog.mOperation1 = Utils.castView(view, R.id.mOperation1, "field 'mOperation1'", TextView.class);
    resultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        tacitDialog.onResultClick();
      }
    });
    // The close and start views are only click targets, so no dialog field is set for them.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        tacitDialog.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtCreate, "method 'onStartClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        tacitDialog.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and the field nulled first, so any later call throws
    // IllegalStateException.
    TacitDialog tacitDialog = this.tacitDialog;
    if (tacitDialog == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.tacitDialog = null;

    // Nulling the view fields drops the dialog's references into the destroyed layout.
    tacitDialog.mFirstHead = null;
    tacitDialog.mContainer = null;
    tacitDialog.mTitle = null;
    tacitDialog.mContents = null;
    tacitDialog.mTop1 = null;
    tacitDialog.mTop2 = null;
    tacitDialog.mResultView = null;
    tacitDialog.mOperationText3 = null;
    tacitDialog.mOperationText4 = null;
    tacitDialog.mOperation1 = null;

    // Removing the listeners stops the views from reaching the dialog through their click
    // callbacks.
    topOneView.setOnClickListener(null);
    topOneView = null;
    topTwoView.setOnClickListener(null);
    topTwoView = null;
    resultClickView.setOnClickListener(null);
    resultClickView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
