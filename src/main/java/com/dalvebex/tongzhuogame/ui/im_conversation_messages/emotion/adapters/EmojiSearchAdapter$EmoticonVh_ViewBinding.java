/*
 * Binds the search result holder's mGifView field to the SimpleDraweeView with id mEmoticon, and
 * nulls it on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class EmojiSearchAdapter$EmoticonVh_ViewBinding implements Unbinder {
  private EmojiSearchAdapter.EmoticonVh target;

  @UiThread
  public EmojiSearchAdapter$EmoticonVh_ViewBinding(EmojiSearchAdapter.EmoticonVh target,
      View source) {
    this.target = target;

    // The field is named mGifView but the layout id is mEmoticon. The string argument only labels
    // the field in ButterKnife's error message.
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.mEmoticon, "field 'mGifView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiSearchAdapter.EmoticonVh target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGifView = null;
  }
}
