/*
 * Looks up the two views of an EditEmoticonAdapter.VH by id and writes them into its fields, then
 * nulls those fields again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EditEmoticonAdapter$VH_ViewBinding implements Unbinder {
  private EditEmoticonAdapter.VH target;

  @UiThread
  public EditEmoticonAdapter$VH_ViewBinding(EditEmoticonAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item layout or the view has the
    // wrong class; the quoted string names the field in that error.
    target.mDraweeView = Utils.findRequiredViewAsType(source, R.id.mDraweeView, "field 'mDraweeView'", ImageView.class);
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.mSelected, "field 'mSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEmoticonAdapter.VH target = this.target;
    // Unbinding twice throws, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDraweeView = null;
    target.mSelected = null;
  }
}
