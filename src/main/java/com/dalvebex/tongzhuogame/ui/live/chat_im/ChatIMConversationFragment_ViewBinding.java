/*
 * Wires ChatIMConversationFragment's view fields and click handlers to its inflated layout, and
 * clears them again. The constructor looks up each required view by id, assigns it to the
 * fragment, and attaches debounced click listeners that call tEXt and onCancelClick. The two
 * clickable views are kept in fields so unbind can detach their listeners. unbind may run once per
 * binding.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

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

public class ChatIMConversationFragment_ViewBinding implements Unbinder {
  private ChatIMConversationFragment target;

  private View sendView;

  private View cancelView;

  @UiThread
  public ChatIMConversationFragment_ViewBinding(final ChatIMConversationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has a different type; the quoted field
    // name appears in that error message.
    target.mRvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'mRvMessages'", RecyclerView.class);
    target.mOpInput = Utils.findRequiredViewAsType(source, R.id.opInput, "field 'mOpInput'", EmojiEditText.class);
    // opSend is both a field and a click target, so it is found once, cast into the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.opSend, "field 'mOpSend' and method 'tEXt'");
    target.mOpSend = Utils.castView(view, R.id.opSend, "field 'mOpSend'", Button.class);
    sendView = view;
    // The debouncing listener drops repeated clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tEXt();
      }
    });
    target.mOpImage = Utils.findRequiredViewAsType(source, R.id.opImage, "field 'mOpImage'", ImageView.class);
    target.mOpEmotion = Utils.findRequiredViewAsType(source, R.id.opEmoticon, "field 'mOpEmotion'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", RelativeLayout.class);
    target.mGiftAnimLayer2 = Utils.findRequiredViewAsType(source, R.id.mGiftAnimLayer2, "field 'mGiftAnimLayer2'", GiftAnimationView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.mBottomContainer, "field 'mBottomContainer'", FrameLayout.class);
    target.mGretingsStub = Utils.findRequiredViewAsType(source, R.id.mGretingsStub, "field 'mGretingsStub'", ViewStub.class);
    target.mSpecialGiftView = Utils.findRequiredViewAsType(source, R.id.mSpecialGiftView, "field 'mSpecialGiftView'", LottieAnimationView.class);
    // mCancel has no field on the fragment; it is looked up only to attach the cancel click
    // handler.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatIMConversationFragment target = this.target;
    // target is cleared before the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessages = null;
    target.mOpInput = null;
    target.mOpSend = null;
    target.mOpImage = null;
    target.mOpEmotion = null;
    target.mContainer = null;
    target.mBottomMenu = null;
    target.mGiftAnimLayer2 = null;
    target.mBottomContainer = null;
    target.mGretingsStub = null;
    target.mSpecialGiftView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    sendView.setOnClickListener(null);
    sendView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
