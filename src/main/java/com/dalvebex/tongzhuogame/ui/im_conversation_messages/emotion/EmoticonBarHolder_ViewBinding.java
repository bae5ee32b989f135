/*
 * On construction, finds the required LinearLayout for EmoticonBarHolder's bar field in the given
 * view; unbind clears that field and throws if it runs twice.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EmoticonBarHolder_ViewBinding implements Unbinder {
  private EmoticonBarHolder target;

  @UiThread
  public EmoticonBarHolder_ViewBinding(EmoticonBarHolder target, View source) {
    this.target = target;

    target.mEmotionBarLayout = Utils.findRequiredViewAsType(source, R.id.mEmotionBarLayout, "field 'mEmotionBarLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoticonBarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmotionBarLayout = null;
  }
}
