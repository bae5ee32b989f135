/*
 * Binds the emoticon holder's mEmoticon field to the SimpleDraweeView with id mEmoticon in the
 * source view, and nulls it on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class EmoticonPageRecyclerAdapter$EmoticonVh_ViewBinding implements Unbinder {
  private EmoticonPageRecyclerAdapter.EmoticonVh target;

  @UiThread
  public EmoticonPageRecyclerAdapter$EmoticonVh_ViewBinding(EmoticonPageRecyclerAdapter.EmoticonVh target,
      View source) {
    this.target = target;

    // Throws if the source view lacks that id or holds a view of another type.
    target.mEmoticon = Utils.findRequiredViewAsType(source, R.id.mEmoticon, "field 'mEmoticon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoticonPageRecyclerAdapter.EmoticonVh target = this.target;
    // Guards against a second unbind: target is null after the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmoticon = null;
  }
}
