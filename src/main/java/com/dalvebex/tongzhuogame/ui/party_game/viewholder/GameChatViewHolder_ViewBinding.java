/*
 * Binds GameChatViewHolder's views from a source view and wires its debounced click handlers, then
 * undoes both in unbind. A missing required view throws. mInputLayout is looked up optionally and
 * gets a listener only when it is present. unbind nulls the holder's fields and detaches the
 * listeners, and it may run only once.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.LiveRecyclerView;

public class GameChatViewHolder_ViewBinding implements Unbinder {
  private GameChatViewHolder target;

  private View inputTvView;

  private View inputLayoutView;

  private View sendView;

  @UiThread
  public GameChatViewHolder_ViewBinding(final GameChatViewHolder target, View source) {
    this.target = target;

    View view;
    target.mChatRv = Utils.findRequiredViewAsType(source, R.id.mChatRv, "field 'mChatRv'", LiveRecyclerView.class);
    target.mOpsContainer = Utils.findRequiredView(source, R.id.mOpsContainer, "field 'mOpsContainer'");
    target.mOpSendTextContainer = Utils.findRequiredView(source, R.id.mOpSendTextContainer, "field 'mOpSendTextContainer'");
    view = Utils.findRequiredView(source, R.id.mInputTv, "field 'mInputTv' and method 'onInputClick'");
    target.mInputTv = Utils.castView(view, R.id.mInputTv, "field 'mInputTv'", TextView.class);
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick();
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
    target.mViewerAvatar = Utils.findRequiredViewAsType(source, R.id.mViewerAvatar, "field 'mViewerAvatar'", SimpleDraweeView.class);
    // Uses a plain findViewById, so a layout without mInputLayout leaves the field null instead of
    // failing.
    view = source.findViewById(R.id.mInputLayout);
    target.mInputLayout = view;
    if (view != null) {
      inputLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInputLayoutClick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.mSendBt, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameChatViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatRv = null;
    target.mOpsContainer = null;
    target.mOpSendTextContainer = null;
    target.mInputTv = null;
    target.mInputEt = null;
    target.mViewerAvatar = null;
    target.mInputLayout = null;

    // Detaching the listeners means the views no longer reference the holder.
    inputTvView.setOnClickListener(null);
    inputTvView = null;
    // Checked because inputLayoutView was set only when the optional view existed.
    if (inputLayoutView != null) {
      inputLayoutView.setOnClickListener(null);
      inputLayoutView = null;
    }
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
