package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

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
import com.github.mmin18.widget.FlexLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.giftanim.GiftAnimationView;

/**
 * Every lookup is required: a layout missing any id throws during construction, with the field
 * name in the message.
 */
public class IMConversationMessagesFragment_ViewBinding implements Unbinder {
  private IMConversationMessagesFragment target;

  /**
   * Kept only so unbind can detach the click listeners it set.
   */
  private View sendView;

  private View groupRankView;

  @UiThread
  public IMConversationMessagesFragment_ViewBinding(final IMConversationMessagesFragment target,
      View source) {
    this.target = target;

    target.mRvMessages = Utils.findRequiredViewAsType(source, R.id.rvMessages, "field 'mRvMessages'", RecyclerView.class);
    target.mOpInput = Utils.findRequiredViewAsType(source, R.id.opInput, "field 'mOpInput'", EmojiEditText.class);
    View view;
    // Looked up as a plain View first so the error message can name both the field and the click
    // method; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.opSend, "field 'mOpSend' and method 'sendText'");
    target.mOpSend = Utils.castView(view, R.id.opSend, "field 'mOpSend'", Button.class);
    sendView = view;
    // The anonymous listener captures target, so the view holds the fragment until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendText();
      }
    });
    // ViewStub fields hold the stubs, not the inflated layouts; each must be inflated before its
    // content can be used.
    target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
    target.mOpEmotion = Utils.findRequiredViewAsType(source, R.id.opEmoticon, "field 'mOpEmotion'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'mBottomMenu'", RelativeLayout.class);
    target.mGiftAnimLayer2 = Utils.findRequiredViewAsType(source, R.id.mGiftAnimLayer2, "field 'mGiftAnimLayer2'", GiftAnimationView.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.mBottomContainer, "field 'mBottomContainer'", FrameLayout.class);
    target.mCallGuide = Utils.findRequiredViewAsType(source, R.id.mCallGuide, "field 'mCallGuide'", FlexLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.mLlMenu, "field 'mLlMenu'", ViewStub.class);
    target.mGretingsStub = Utils.findRequiredViewAsType(source, R.id.mGretingsStub, "field 'mGretingsStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.mGroupRank, "field 'mGroupRank' and method 'onGroupRankClick'");
    target.mGroupRank = view;
    groupRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupRankClick();
      }
    });
    target.mSpecialGiftView = Utils.findRequiredViewAsType(source, R.id.mSpecialGiftView, "field 'mSpecialGiftView'", LottieAnimationView.class);
    target.mBackpackGiftGuide = Utils.findRequiredViewAsType(source, R.id.mBackpackGiftGuide, "field 'mBackpackGiftGuide'", ViewStub.class);
    target.mNewFriendTV = Utils.findRequiredViewAsType(source, R.id.mNewFriendTV, "field 'mNewFriendTV'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMConversationMessagesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessages = null;
    target.mOpInput = null;
    target.mOpSend = null;
    target.mFvRibbon = null;
    target.mOpEmotion = null;
    target.mContainer = null;
    target.mBottomMenu = null;
    target.mGiftAnimLayer2 = null;
    target.mBottomContainer = null;
    target.mCallGuide = null;
    target.mLlMenu = null;
    target.mGretingsStub = null;
    target.mGroupRank = null;
    target.mSpecialGiftView = null;
    target.mBackpackGiftGuide = null;
    target.mNewFriendTV = null;

    // Detaching the listeners drops the views' references to the fragment held through the
    // captured target.
    sendView.setOnClickListener(null);
    sendView = null;
    groupRankView.setOnClickListener(null);
    groupRankView = null;
  }
}
