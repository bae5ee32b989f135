/*
 * Butter Knife binding for the discussion detail fragment. It finds the required views in the
 * inflated layout, assigns them to the fragment's fields, and wires the share, choose-photos, send
 * and more buttons to fragment methods through debouncing click listeners. unbind nulls the fields
 * and detaches those four listeners.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class DiscussionDetailFragment_ViewBinding implements Unbinder {
  private DiscussionDetailFragment target;

  /**
   * Kept so unbind can remove the listeners afterwards. The more button has no fragment field, so
   * this reference is the only handle on it.
   */
  private View shareView;
  private View choosePhotosView;
  private View sendView;
  private View moreView;

  @UiThread
  public DiscussionDetailFragment_ViewBinding(final DiscussionDetailFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    View view;
    // The description names both the field and the handler method, and it appears in the exception
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.mIvShare, "field 'mIvShare' and method 'onShare'");
    // castView checks the found view against ImageView and reports a type mismatch using the same
    // field name.
    target.mIvShare = Utils.castView(view, R.id.mIvShare, "field 'mIvShare'", ImageView.class);
    shareView = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so onShare is not
    // fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    target.mCommentsRv = Utils.findRequiredViewAsType(source, R.id.mCommentsRv, "field 'mCommentsRv'", RecyclerView.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.mRvPhotos, "field 'mRvPhotos'", RecyclerView.class);
    target.mTvVoteCotent = Utils.findRequiredViewAsType(source, R.id.mTvVoteCotent, "field 'mTvVoteCotent'", TextView.class);
    target.mCommentAvatar = Utils.findRequiredViewAsType(source, R.id.mCommentAvatar, "field 'mCommentAvatar'", SimpleDraweeView.class);
    target.mCommentEt = Utils.findRequiredViewAsType(source, R.id.mCommentEt, "field 'mCommentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mIvChoosePhotos, "field 'mIvChoosePhotos' and method 'onChoosePhotosClick'");
    target.mIvChoosePhotos = Utils.castView(view, R.id.mIvChoosePhotos, "field 'mIvChoosePhotos'", ImageView.class);
    choosePhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePhotosClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mSendTv, "field 'mSendTv' and method 'onSendTvClick'");
    target.mSendTv = Utils.castView(view, R.id.mSendTv, "field 'mSendTv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTvClick();
      }
    });
    // Bound only for its click handler. No fragment field receives this view, so it is not nulled
    // below.
    view = Utils.findRequiredView(source, R.id.mIvMore, "method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionDetailFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvShare = null;
    target.mCommentsRv = null;
    target.mRvPhotos = null;
    target.mTvVoteCotent = null;
    target.mCommentAvatar = null;
    target.mCommentEt = null;
    target.mIvChoosePhotos = null;
    target.mSendTv = null;

    // Each listener is removed so the views no longer hold the anonymous classes that reference
    // the fragment.
    shareView.setOnClickListener(null);
    shareView = null;
    choosePhotosView.setOnClickListener(null);
    choosePhotosView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
