/*
 * Binds the ViewStub field of a LiveRewardViewHolder to R.id.mRewardStub under the given root.
 * Binding fails with an exception if that id is missing or is not a ViewStub. unbind() clears the
 * field and throws if it is called twice.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class LiveRewardViewHolder_ViewBinding implements Unbinder {
  private LiveRewardViewHolder target;

  @UiThread
  public LiveRewardViewHolder_ViewBinding(LiveRewardViewHolder target, View source) {
    this.target = target;

    target.mRewardStub = Utils.findRequiredViewAsType(source, R.id.mRewardStub, "field 'mRewardStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardStub = null;
  }
}
