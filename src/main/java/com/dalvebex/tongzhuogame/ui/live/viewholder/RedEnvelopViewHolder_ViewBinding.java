/*
 * Binds the red envelope view stub of RedEnvelopViewHolder by id and clears it on unbind. The
 * lookup fails, naming the field, if the id is missing from the source view.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RedEnvelopViewHolder_ViewBinding implements Unbinder {
  private RedEnvelopViewHolder target;

  @UiThread
  public RedEnvelopViewHolder_ViewBinding(RedEnvelopViewHolder target, View source) {
    this.target = target;

    target.mRedEnvelopesStub = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopesStub, "field 'mRedEnvelopesStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopViewHolder target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedEnvelopesStub = null;
  }
}
