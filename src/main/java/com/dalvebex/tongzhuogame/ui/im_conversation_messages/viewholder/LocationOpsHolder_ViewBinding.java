/*
 * Binds the single distance label by id into the holder's mDistance field and clears it on unbind.
 * A missing or wrongly typed view fails when the binding is constructed, and a second unbind
 * throws because target is already null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LocationOpsHolder_ViewBinding implements Unbinder {
  private LocationOpsHolder target;

  @UiThread
  public LocationOpsHolder_ViewBinding(LocationOpsHolder target, View source) {
    this.target = target;

    target.mDistance = Utils.findRequiredViewAsType(source, R.id.mDistance, "field 'mDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationOpsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDistance = null;
  }
}
