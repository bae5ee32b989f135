/*
 * Binds webViewContainer and mMaskView of a WebPkDialog from the given root view, and unbind sets
 * both to null. The dialog's own releaseResources also clears webViewContainer, so that field may
 * already be null by the time unbind runs.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class WebPkDialog_ViewBinding implements Unbinder {

  private WebPkDialog target;

  @UiThread
  public WebPkDialog_ViewBinding(WebPkDialog target, View source) {
    this.target = target;

    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    // Bound as a plain View because the dialog only fades it out.
    target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPkDialog target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.mMaskView = null;
  }
}
