/*
 * Binds PostPublishFragment's view fields and click handlers from a root view, using ButterKnife
 * Utils lookups that throw if a required id is missing or has the wrong type. Six views get
 * DebouncingOnClickListener wrappers that call the fragment's handlers, and each of those views is
 * kept in a private field so unbind can detach its listener. unbind works once: it nulls target
 * first, so a second call throws IllegalStateException, then clears every bound field and
 * listener.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class PostPublishFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PostPublishFragment target;

  /**
   * The views from here down are held only so unbind can remove their click listeners.
   */
  private View viewDone;

  private View viewCancel;

  private View viewVote;

  private View viewAddBtn;

  private View viewVoteCancel;

  private View viewIvPic;

  @UiThread
  public PostPublishFragment_ViewBinding(final PostPublishFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every click-bound lookup.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.mEditTitle, "field 'mEditTitle'", EditText.class);
    target.mBottomBar = Utils.findRequiredView(source, R.id.mBottomBar, "field 'mBottomBar'");
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.mDelete, "field 'mDelete'", ImageView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.mTvDelete, "field 'mTvDelete'", TextView.class);
    // mDone is both a field and a click target, so a single lookup is cast into the field and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onPublish'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", TextView.class);
    viewDone = view;
    // The debouncing wrapper suppresses repeat clicks until it re-enables; onPublish applies
    // ClickThrottle as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublish();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onCancelClick'");
    target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.mVoteContent = Utils.findRequiredView(source, R.id.mVoteContent, "field 'mVoteContent'");
    target.mVoteContainer = Utils.findRequiredViewAsType(source, R.id.mVoteContainer, "field 'mVoteContainer'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mSwitchReward = Utils.findRequiredViewAsType(source, R.id.mSwitchReward, "field 'mSwitchReward'", SwitchButton.class);
    target.mReward = Utils.findRequiredView(source, R.id.mReward, "field 'mReward'");
    // mVote, mAddBtn, btnCancel and mIvPic are bound only for clicks; no fragment field receives
    // them.
    view = Utils.findRequiredView(source, R.id.mVote, "method 'onVoteClick'");
    viewVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mAddBtn, "method 'onAddBtnClick'");
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onVoteCancelClick'");
    viewVoteCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoteCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvPic, "method 'onIvPicClick'");
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPublishFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after unbind; the fragment must
    // not touch them after this point.
    target.mRecyclerView = null;
    target.mEditText = null;
    target.mEditTitle = null;
    target.mBottomBar = null;
    target.mDelete = null;
    target.mTvDelete = null;
    target.mDone = null;
    target.mCancel = null;
    target.mVoteContent = null;
    target.mVoteContainer = null;
    target.mTitle = null;
    target.mScrollView = null;
    target.mSwitchReward = null;
    target.mReward = null;

    // Each stored view loses its listener, so no click can reach the fragment after unbind.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewVote.setOnClickListener(null);
    viewVote = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewVoteCancel.setOnClickListener(null);
    viewVoteCancel = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
  }
}
