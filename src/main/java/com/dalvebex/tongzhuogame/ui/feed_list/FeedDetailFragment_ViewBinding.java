/*
 * Fills FeedDetailFragment's fields with views found by id under the given root and wires five
 * tappable views to its handler methods through DebouncingOnClickListener, which ignores rapid
 * repeat clicks. Each tappable view is also kept in a private field so unbind can detach its
 * listener. unbind sets the fragment's fields to null, removes the listeners and throws if it is
 * called a second time.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FeedDetailFragment_ViewBinding implements Unbinder {
  private FeedDetailFragment target;

  private View sendTvView;
  private View voiceInputView;
  private View sendGiftView;
  private View adImageView;
  private View deleteView;

  @UiThread
  public FeedDetailFragment_ViewBinding(final FeedDetailFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mCommentsRv = Utils.findRequiredViewAsType(source, R.id.mCommentsRv, "field 'mCommentsRv'", RecyclerView.class);
    // mBottomMenu is taken as a plain View, so no type check is made.
    target.mBottomMenu = Utils.findRequiredView(source, R.id.mBottomMenu, "field 'mBottomMenu'");
    target.mCommentAvatar = Utils.findRequiredViewAsType(source, R.id.mCommentAvatar, "field 'mCommentAvatar'", SimpleDraweeView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.mCommentEt, "field 'mCommentEt'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type. The same
    // view both fills mSendTv and triggers onSendTvClick.
    view = Utils.findRequiredView(source, R.id.mSendTv, "field 'mSendTv' and method 'onSendTvClick'");
    target.mSendTv = Utils.castView(view, R.id.mSendTv, "field 'mSendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendTvClick();
      }
    });
    // The voice-input icon fills mVoiceInputIv and calls onVoiceIvClick when tapped.
    view = Utils.findRequiredView(source, R.id.mVoiceInputIv, "field 'mVoiceInputIv' and method 'onVoiceIvClick'");
    target.mVoiceInputIv = Utils.castView(view, R.id.mVoiceInputIv, "field 'mVoiceInputIv'", ImageView.class);
    voiceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoiceIvClick();
      }
    });
    // The gift icon fills mSendGiftIv and calls onSendGiftClick when tapped.
    view = Utils.findRequiredView(source, R.id.mSendGiftIv, "field 'mSendGiftIv' and method 'onSendGiftClick'");
    target.mSendGiftIv = Utils.castView(view, R.id.mSendGiftIv, "field 'mSendGiftIv'", ImageView.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendGiftClick();
      }
    });
    // The ad image fills mAdImage and calls onAdImageClick when tapped.
    view = Utils.findRequiredView(source, R.id.mAdImage, "field 'mAdImage' and method 'onAdImageClick'");
    target.mAdImage = Utils.castView(view, R.id.mAdImage, "field 'mAdImage'", ImageView.class);
    adImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdImageClick();
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", SimpleDraweeView.class);
    target.mImageLable = Utils.findRequiredViewAsType(source, R.id.mImageLable, "field 'mImageLable'", FrameLayout.class);
    // mDelete has no field in the fragment; only its click handler onDeletPic is bound, so
    // deleteView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.mDelete, "method 'onDeletPic'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeletPic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.mTitleBar = null;
    target.mCommentsRv = null;
    target.mBottomMenu = null;
    target.mCommentAvatar = null;
    target.mCommentEt = null;
    target.mSendTv = null;
    target.mVoiceInputIv = null;
    target.mSendGiftIv = null;
    target.mAdImage = null;
    target.mImage = null;
    target.mImageLable = null;

    // Each anonymous listener captured the fragment, so detaching them removes the views' hold on
    // it.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    voiceInputView.setOnClickListener(null);
    voiceInputView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    adImageView.setOnClickListener(null);
    adImageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
