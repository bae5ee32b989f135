/*
 * Stores the send screen's coin label, input field and send button in the fragment's fields, and
 * sends clicks on the coin label, send button and back view to the fragment's handlers. Each
 * listener is a ButterKnife debouncing listener, which ignores further clicks until it re-enables
 * itself on a later main-thread pass. The clicked views are kept in fields so unbind can detach
 * their listeners. unbind works only once, because it clears target first and a second call
 * throws.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SendDanmuFragment_ViewBinding<T extends SendDanmuFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners set here.
   */
  private View coinsView;

  private View sendView;

  private View backView;

  @UiThread
  public SendDanmuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, and the message names both so a
    // missing id explains which one failed.
    view = Utils.findRequiredView(source, R.id.mTvCoins, "field 'mTvCoins' and method 'onCoinsClick'");
    target.mTvCoins = Utils.castView(view, R.id.mTvCoins, "field 'mTvCoins'", TextView.class);
    coinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCoinsClick();
      }
    });
    target.mEtDanmu = Utils.findRequiredViewAsType(source, R.id.mEtDanmu, "field 'mEtDanmu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtSend, "field 'mBtSend' and method 'onSendClick'");
    target.mBtSend = Utils.castView(view, R.id.mBtSend, "field 'mBtSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    // The back view has no field in the fragment, only a click handler, so backView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoins = null;
    target.mEtDanmu = null;
    target.mBtSend = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot call
    // handlers on a fragment whose view fields are now null.
    coinsView.setOnClickListener(null);
    coinsView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
