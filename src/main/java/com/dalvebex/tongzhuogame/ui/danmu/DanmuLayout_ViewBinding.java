/*
 * ButterKnife binding for DanmuLayout. The constructor requires R.id.mDanmaView to exist in source
 * as a DanmakuView and stores it in mNormalDanmaView. unbind clears that field.
 */
package com.dalvebex.tongzhuogame.ui.danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuLayout_ViewBinding implements Unbinder {
  private DanmuLayout target;

  @UiThread
  public DanmuLayout_ViewBinding(DanmuLayout target) {
    this(target, target);
  }

  @UiThread
  public DanmuLayout_ViewBinding(DanmuLayout target, View source) {
    this.target = target;

    target.mNormalDanmaView =Utils.findRequiredViewAsType(source, R.id.mDanmaView, "field 'mNormalDanmaView'", DanmakuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DanmuLayout target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalDanmaView = null;
  }
}
