/*
 * Sets the layer's mDanmu field to the view with id mDanmu found under source, failing if that
 * view is missing or is not a DanMuView. unbind clears the field.
 */
package com.dalvebex.tongzhuogame.utils.widget.danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.dalvebex.tongzhuogame.R;

public class TZDanmuLayer_ViewBinding<T extends TZDanmuLayer> implements Unbinder {
  protected T target;

  @UiThread
  public TZDanmuLayer_ViewBinding(T target, View source) {
    this.target = target;

    target.mDanmu = Utils.findRequiredViewAsType(source, R.id.mDanmu, "field 'mDanmu'", DanMuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDanmu = null;

    this.target = null;
  }
}
