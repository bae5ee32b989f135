/*
 * Connects `IMNoticeHolder` to its layout by resolving the frame, switcher and close button from
 * the source view. Then it nulls them on `unbind`.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.imnotice.IMNoticeSwitcher;

public class IMNoticeHolder_ViewBinding implements Unbinder {
  private IMNoticeHolder holder;

  @UiThread
  public IMNoticeHolder_ViewBinding(IMNoticeHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has a different type, so layout
    // mismatches fail at construction.
    holder.mNoticeFl = Utils.findRequiredViewAsType(source, R.id.mNoticeFl, "field 'mNoticeFl'", FrameLayout.class);
    holder.mNoticeView = Utils.findRequiredViewAsType(source, R.id.mNoticeView, "field 'mNoticeView'", IMNoticeSwitcher.class);
    holder.mNoticeClose = Utils.findRequiredViewAsType(source, R.id.mNoticeClose, "field 'mNoticeClose'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IMNoticeHolder holder = this.holder;
    // `unbind` may run only once; a second call throws because the holder reference is already
    // cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mNoticeFl = null;
    holder.mNoticeView = null;
    holder.mNoticeClose = null;
  }
}
