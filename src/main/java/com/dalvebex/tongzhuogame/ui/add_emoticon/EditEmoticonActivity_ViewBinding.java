/*
 * Binds EditEmoticonActivity's five views and routes clicks on Done, GoAhead and Delete to onDone,
 * onGoAhead and onDelete through DebouncingOnClickListener. mBack gets only its field here; its
 * click listener is set in onCreate. unbind clears the fields and removes each listener set here.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditEmoticonActivity_ViewBinding implements Unbinder {
  private EditEmoticonActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners attached to them.
   */
  private View doneView;

  private View goAheadView;

  private View deleteView;

  @UiThread
  public EditEmoticonActivity_ViewBinding(EditEmoticonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEmoticonActivity_ViewBinding(final EditEmoticonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView checks the view is a TextView
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onDone'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mGoAhead, "field 'mGoAhead' and method 'onGoAhead'");
    target.mGoAhead = Utils.castView(view, R.id.mGoAhead, "field 'mGoAhead'", TextView.class);
    goAheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoAhead();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDelete, "field 'mDelete' and method 'onDelete'");
    target.mDelete = Utils.castView(view, R.id.mDelete, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmoticonActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDone = null;
    target.mBack = null;
    target.mGoAhead = null;
    target.mDelete = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it after unbind.
    doneView.setOnClickListener(null);
    doneView = null;
    goAheadView.setOnClickListener(null);
    goAheadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
