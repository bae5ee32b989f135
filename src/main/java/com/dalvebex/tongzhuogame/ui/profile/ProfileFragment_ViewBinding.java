/*
 * Binds a ProfileFragment's views from its inflated root for ButterKnife. The constructor looks up
 * five required views by id, assigns them to the fragment's fields and sends edit-icon clicks to
 * onEditTVClick. unbind later nulls those fields and detaches the listener, and it may run only
 * once.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Held apart from target.mEditIV so unbind can still remove the click listener after the
   * fragment's field has been nulled.
   */
  private View viewEditIV;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.mBgImage, "field 'mBgImage'", SimpleDraweeView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FrameLayout.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.mBackIV, "field 'mBackIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mEditIV, "field 'mEditIV' and method 'onEditTVClick'");
    target.mEditIV = Utils.castView(view, R.id.mEditIV, "field 'mEditIV'", ImageView.class);
    viewEditIV = view;
    // The debouncing listener handles one tap out of a quick burst, so a double tap does not call
    // onEditTVClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditTVClick();
      }
    });
    target.mRvFeeds = Utils.findRequiredViewAsType(source, R.id.mRvFeeds, "field 'mRvFeeds'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImage = null;
    target.mTitleBar = null;
    target.mBackIV = null;
    target.mEditIV = null;
    target.mRvFeeds = null;

    viewEditIV.setOnClickListener(null);
    viewEditIV = null;
  }
}
