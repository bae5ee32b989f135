/*
 * Binds the emoji view holder's mEmojiText field to the EmojiTextView with id mEmojiText found in
 * the source view, and nulls it again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.text.emoji.widget.EmojiTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class EmojiPageRecyclerAdapter$EmojiVh_ViewBinding implements Unbinder {
  private EmojiPageRecyclerAdapter.EmojiVh target;

  @UiThread
  public EmojiPageRecyclerAdapter$EmojiVh_ViewBinding(EmojiPageRecyclerAdapter.EmojiVh target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if the id is absent from the source or the view
    // is not an EmojiTextView.
    target.mEmojiText = Utils.findRequiredViewAsType(source, R.id.mEmojiText, "field 'mEmojiText'", EmojiTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiPageRecyclerAdapter.EmojiVh target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmojiText = null;
  }
}
