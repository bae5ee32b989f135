/*
 * Connects DanmuTipsDialog to its view. The constructor fills mIcon, failing if the view is
 * missing or not a SimpleDraweeView, and sends debounced clicks on the confirm button to
 * onSureClick; unbind clears both, only once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class DanmuTipsDialog_ViewBinding implements Unbinder {
  private DanmuTipsDialog target;

  private View viewSureBtn;

  @UiThread
  public DanmuTipsDialog_ViewBinding(DanmuTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSureClick'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so that the null check and the clearing use the same
    // reference; a second unbind throws.
    DanmuTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;

    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
  }
}
