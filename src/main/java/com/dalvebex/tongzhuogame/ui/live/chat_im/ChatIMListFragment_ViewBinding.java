/*
 * Connects ChatIMListFragment to its layout: it assigns the refresh layout and list from the
 * inflated view and routes back-button clicks to onBackClick through a debouncing listener. unbind
 * clears those fields and the listener so the views can be released; calling it a second time
 * throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class ChatIMListFragment_ViewBinding implements Unbinder {

  private ChatIMListFragment target;

  private View backView;

  @UiThread
  public ChatIMListFragment_ViewBinding(final ChatIMListFragment target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
    target.mOpponentGrid = Utils.findRequiredViewAsType(source, R.id.mOpponentGrid, "field 'mOpponentGrid'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatIMListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.mOpponentGrid = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
