/*
 * Binds the four view fields of EditSignatureFragment from the inflated layout by id and clears
 * them again on unbind. The constructor finds each view and assigns it straight into the
 * fragment's package-visible fields, and unbind nulls those same fields.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditSignatureFragment_ViewBinding implements Unbinder {
  private EditSignatureFragment target;

  @UiThread
  public EditSignatureFragment_ViewBinding(EditSignatureFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given type;
    // the string names the field in that error.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageButton.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.mEtContent, "field 'mEtContent'", EditText.class);
    target.mTvNumberCount = Utils.findRequiredViewAsType(source, R.id.mTvNumberCount, "field 'mTvNumberCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSignatureFragment target = this.target;
    // A second unbind fails here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSave = null;
    target.mEtContent = null;
    target.mTvNumberCount = null;
  }
}
