/*
 * Binds the views of an AIConversationMessagesFragment to its fields and wires the send button to
 * sendText(). The constructor looks up each required view by id and stores it on the target.
 * unbind() nulls every field and detaches the send button's listener, and it may run only once.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.text.emoji.widget.EmojiEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.giftanim.GiftAnimationView;

public class AIConversationMessagesFragment_ViewBinding implements Unbinder {
  private AIConversationMessagesFragment target;

  /**
   * The send button is kept here so unbind() can remove the click listener it registered.
   */
  private View opSendView;

  /**
   * Each required lookup throws an IllegalStateException that names the field when the id is
   * missing from the layout or the view has another type, so a layout change fails here and not
   * later.
   */
  @UiThread
  public AIConversationMessagesFragment_ViewBinding(final AIConversationMessagesFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'mRvMessages'", RecyclerView.class);
    target.mOpInput = Utils.findRequiredViewAsType(source, R.id.opInput, "field 'mOpInput'", EmojiEditText.class);
    // The send button is found first and then cast, because the same view serves both the mOpSend
    // field and the sendText click, as the description string says.
    view = Utils.findRequiredView(source, R.id.opSend, "field 'mOpSend' and method 'sendText'");
    target.mOpSend = Utils.castView(view, R.id.opSend, "field 'mOpSend'", Button.class);
    opSendView = view;
    // A DebouncingOnClickListener drops rapid repeat taps, so a double tap sends the text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendText();
      }
    });
    target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
    target.mOpVoice = Utils.findRequiredViewAsType(source, R.id.opVoice, "field 'mOpVoice'", ImageView.class);
    target.mOpEmotion = Utils.findRequiredViewAsType(source, R.id.opEmoticon, "field 'mOpEmotion'", ImageView.class);
    target.mOpAiReply = Utils.findRequiredViewAsType(source, R.id.opAiReply, "field 'mOpAiReply'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", RelativeLayout.class);
    target.mGiftAnimLayer2 = Utils.findRequiredViewAsType(source, R.id.mGiftAnimLayer2, "field 'mGiftAnimLayer2'", GiftAnimationView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.mBottomContainer, "field 'mBottomContainer'", FrameLayout.class);
    target.mGretingsStub = Utils.findRequiredViewAsType(source, R.id.mGretingsStub, "field 'mGretingsStub'", ViewStub.class);
    target.mSpecialGiftView = Utils.findRequiredViewAsType(source, R.id.mSpecialGiftView, "field 'mSpecialGiftView'", LottieAnimationView.class);
  }

  /**
   * Clears the target reference before nulling its fields, so a second unbind() throws "Bindings
   * already cleared." and does nothing else.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIConversationMessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessages = null;
    target.mOpInput = null;
    target.mOpSend = null;
    target.mFvRibbon = null;
    target.mOpVoice = null;
    target.mOpEmotion = null;
    target.mOpAiReply = null;
    target.mContainer = null;
    target.mBottomMenu = null;
    target.mGiftAnimLayer2 = null;
    target.mBottomContainer = null;
    target.mGretingsStub = null;
    target.mSpecialGiftView = null;

    // Removing the listener stops the button from holding the lambda that refers to the fragment.
    opSendView.setOnClickListener(null);
    opSendView = null;
  }
}
