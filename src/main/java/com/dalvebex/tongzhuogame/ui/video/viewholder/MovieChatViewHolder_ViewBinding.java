/*
 * Connects MovieChatViewHolder to its layout. The constructor looks up each required view by id
 * and stores it in the holder's fields. It routes clicks on mInputTv and mSendBt to onInputClick
 * and onSendClick through debouncing listeners. unbind reverses this, nulling the holder fields
 * and detaching both listeners; the null checks in MovieChatViewHolder depend on those cleared
 * fields.
 */
package com.dalvebex.tongzhuogame.ui.video.viewholder;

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

public class MovieChatViewHolder_ViewBinding implements Unbinder {
  private MovieChatViewHolder target;

  /**
   * Kept only so unbind can detach the click listener later; sendButton is held for the same
   * reason.
   */
  private View inputTvView;

  private View sendButton;

  /**
   * Every lookup is required, so a missing id fails here with the quoted field or method name in
   * the message.
   */
  @UiThread
  public MovieChatViewHolder_ViewBinding(final MovieChatViewHolder target, View source) {
    this.target = target;

    View view;
    target.mChatRv = Utils.findRequiredViewAsType(source, R.id.mChatRv, "field 'mChatRv'", LiveRecyclerView.class);
    target.mOpsContainer = Utils.findRequiredView(source, R.id.mOpsContainer, "field 'mOpsContainer'");
    target.mOpSendTextContainer = Utils.findRequiredView(source, R.id.mOpSendTextContainer, "field 'mOpSendTextContainer'");
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.mInputTv, "field 'mInputTv' and method 'onInputClick'");
    target.mInputTv = Utils.castView(view, R.id.mInputTv, "field 'mInputTv'", TextView.class);
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInputClick();
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", EditText.class);
    target.mViewerAvatar = Utils.findRequiredViewAsType(source, R.id.mViewerAvatar, "field 'mViewerAvatar'", SimpleDraweeView.class);
    // mSendBt has no field in the holder; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.mSendBt, "method 'onSendClick'");
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieChatViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatRv = null;
    target.mOpsContainer = null;
    target.mOpSendTextContainer = null;
    target.mInputTv = null;
    target.mInputEt = null;
    target.mViewerAvatar = null;

    inputTvView.setOnClickListener(null);
    inputTvView = null;

    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
