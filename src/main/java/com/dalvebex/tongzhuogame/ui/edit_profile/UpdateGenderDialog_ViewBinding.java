/*
 * Wires UpdateGenderDialog to its layout. The constructor finds the two check marks, the two
 * circles, the tip text and the Save button and fills the dialog's fields. It then sends clicks on
 * Save, female, male and close to the matching handlers. unbind sets those fields to null,
 * detaches the four click listeners and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class UpdateGenderDialog_ViewBinding implements Unbinder {
  private UpdateGenderDialog target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them. Save is both a
   * field and a click target; the other three are click targets only.
   */
  private View viewSave;

  private View viewFemale;

  private View viewMale;

  private View viewCloseIv;

  @UiThread
  public UpdateGenderDialog_ViewBinding(final UpdateGenderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in the error message.
    target.mMaleCheck = Utils.findRequiredView(source, R.id.mMaleCheck, "field 'mMaleCheck'");
    target.mMaleCicle = Utils.findRequiredView(source, R.id.mMaleCicle, "field 'mMaleCicle'");
    target.mFemaleCicle = Utils.findRequiredView(source, R.id.mFemaleCicle, "field 'mFemaleCicle'");
    target.mFemaleCheck = Utils.findRequiredView(source, R.id.mFemaleCheck, "field 'mFemaleCheck'");
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    viewSave = view = Utils.findRequiredView(source, R.id.mSave, "field 'mSave' and method 'onSaveClick'");
    target.mSave = Utils.castView(view, R.id.mSave, "field 'mSave'", TextView.class);
    // Debounced, so repeated taps made before the first is handled call onSaveClick once, and the
    // dialog's listener is not told twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    viewFemale = view = Utils.findRequiredView(source, R.id.mFemale, "method 'onFemaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFemaleClick();
      }
    });
    viewMale = view = Utils.findRequiredView(source, R.id.mMale, "method 'onMaleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaleClick();
      }
    });
    viewCloseIv = view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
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
    UpdateGenderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaleCheck = null;
    target.mMaleCicle = null;
    target.mFemaleCicle = null;
    target.mFemaleCheck = null;
    target.mTips = null;
    target.mSave = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewMale.setOnClickListener(null);
    viewMale = null;
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
