/*
 * Binds the three @BindView fields of the fragment. The constructor looks up mBack, mSave and
 * mRecyclerView by id in the inflated root and checks each view's type, and unbind clears all
 * three. The target reference also serves as the bound flag.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditMarriageFragment_ViewBinding implements Unbinder {
  private EditMarriageFragment target;

  @UiThread
  public EditMarriageFragment_ViewBinding(EditMarriageFragment target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMarriageFragment target = this.target;
    // Because target is nulled after this check, a second unbind throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSave = null;
    target.mRecyclerView = null;
  }
}
