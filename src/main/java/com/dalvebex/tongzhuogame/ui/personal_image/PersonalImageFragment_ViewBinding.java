/*
 * Connects PersonalImageFragment to its layout. The constructor looks up the title bar, list, root
 * and image container and stores them in the fragment's fields. It wires the back and save views
 * to onBackClick and onSaveClick through debouncing click listeners. unbind reverses this by
 * nulling those fields and removing the listeners, and it can run only once.
 */
package com.dalvebex.tongzhuogame.ui.personal_image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PersonalImageFragment_ViewBinding<T extends PersonalImageFragment> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View backView;

  private View saveView;

  @UiThread
  public PersonalImageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description names the field
    // or method in the error message.
    target.mTitleBar = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mRvPersonalImage = Utils.findRequiredViewAsType(source, R.id.mRvPersonalImage, "field 'mRvPersonalImage'", RecyclerView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.mRoot, "field 'mRoot'");
    target.mPersonalImageContainer = Utils.findRequiredViewAsType(source, R.id.mPersonalImageContainer, "field 'mPersonalImageContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvSave, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvPersonalImage = null;
    target.mRoot = null;
    target.mPersonalImageContainer = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Nulling target last is what makes the check above fire on any later call.
    this.target = null;
  }
}
