/*
 * Binds the edit-description dialog's title, text field, image frame, image, delete icon, publish
 * button and close icon to the target's fields, and routes clicks on the image frame, delete icon
 * and close icon to the target's handlers. The constructor must run against an inflated view that
 * holds every one of these ids. Each lookup throws if a view is missing, and each cast throws if a
 * view has the wrong type. unbind undoes all of it and can run only once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class EditDescriptionDialog_ViewBinding implements Unbinder {
  private EditDescriptionDialog target;

  /**
   * Kept so that unbind can detach this view's click listener; the same holds for the two view
   * fields below.
   */
  private View viewFlImage;

  private View viewIvDelete;

  private View viewIvClose;

  @UiThread
  public EditDescriptionDialog_ViewBinding(EditDescriptionDialog target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs both a field and a click listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.mEtDesc, "field 'mEtDesc'", EditText.class);
    // The description text only feeds the exception message thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.mFlImage, "field 'mFlImage' and method 'onAddImageClick'");
    target.mFlImage = Utils.castView(view, R.id.mFlImage, "field 'mFlImage'", FrameLayout.class);
    viewFlImage = view;
    // The debouncing listener collapses rapid repeated taps, so the add-image handler is not
    // re-entered by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddImageClick();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mIvDelete, "field 'mIvDelete' and method 'onDeleteClick'");
    target.mIvDelete = Utils.castView(view, R.id.mIvDelete, "field 'mIvDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.mBtPublish, "field 'mBtPublish'", Button.class);
    // The close icon has no field on the target, only a click handler, so only the view reference
    // is stored here.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDescriptionDialog target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtDesc = null;
    target.mFlImage = null;
    target.mImage = null;
    target.mIvDelete = null;
    target.mBtPublish = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    viewFlImage.setOnClickListener(null);
    viewFlImage = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
