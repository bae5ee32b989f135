package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mmin18.widget.FlexLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragment_ViewBinding;

/**
 * The superclass binding binds the views the fragment inherits (and the send click); this one
 * binds the views only this screen's layout has. Every lookup is required: a layout missing any id
 * throws during construction, with the field name in the message.
 */
public class IMConversationMessagesFragment_ViewBinding extends AIConversationMessagesFragment_ViewBinding {
  private IMConversationMessagesFragment target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View groupRankView;

  @UiThread
  public IMConversationMessagesFragment_ViewBinding(final IMConversationMessagesFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCallGuide = Utils.findRequiredViewAsType(source, R.id.mCallGuide, "field 'mCallGuide'", FlexLayout.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.mLlMenu, "field 'mLlMenu'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.mGroupRank, "field 'mGroupRank' and method 'onGroupRankClick'");
    target.mGroupRank = view;
    groupRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupRankClick();
      }
    });
    target.mBackpackGiftGuide = Utils.findRequiredViewAsType(source, R.id.mBackpackGiftGuide, "field 'mBackpackGiftGuide'", ViewStub.class);
    target.mNewFriendTV = Utils.findRequiredViewAsType(source, R.id.mNewFriendTV, "field 'mNewFriendTV'", ViewStub.class);
  }

  @Override
  public void unbind() {
    IMConversationMessagesFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCallGuide = null;
    target.mLlMenu = null;
    target.mGroupRank = null;
    target.mBackpackGiftGuide = null;
    target.mNewFriendTV = null;

    groupRankView.setOnClickListener(null);
    groupRankView = null;

    super.unbind();
  }
}
