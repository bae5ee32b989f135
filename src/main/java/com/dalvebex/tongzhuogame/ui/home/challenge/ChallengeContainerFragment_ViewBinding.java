/*
 * Wires the challenge container fragment's views to the fragment. The constructor looks up each
 * required view in the source view, casts it to the field's type and stores it on the fragment. It
 * also attaches debounced click listeners that call onAvatarClick and onRightBtClick. The binding
 * keeps its own references to those two clickable views so that unbind can detach their listeners
 * later. unbind may run only once, and afterwards every bound field on the fragment is null.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ChallengeContainerFragment_ViewBinding implements Unbinder {
  private ChallengeContainerFragment target;

  /**
   * Kept only so unbind can clear the avatar's click listener; the fragment's mAvatar field is
   * nulled separately.
   */
  private View avatarView;

  private View rightBtView;

  @UiThread
  public ChallengeContainerFragment_ViewBinding(final ChallengeContainerFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text naming the
    // field and method appears in that error.
    view = Utils.findRequiredView(source, R.id.mAvatar, "field 'mAvatar' and method 'onAvatarClick'");
    target.mAvatar = Utils.castView(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    avatarView = view;
    // The debounced listener drops rapid repeat taps, so one quick double tap calls onAvatarClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
    target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
    target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", RelativeLayout.class);
    target.mCompleteInfoGuide = Utils.findRequiredViewAsType(source, R.id.mCompleteInfoGuide, "field 'mCompleteInfoGuide'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.mRightBt, "field 'mRightBt' and method 'onRightBtClick'");
    // mRightBt is declared as a plain View, so it is stored without a cast.
    target.mRightBt = view;
    rightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightBtClick();
      }
    });
    target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.mRightLayout, "field 'mRightLayout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeContainerFragment target = this.target;
    // A second call fails here instead of running on a null target, so the owner must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mSysHint = null;
    target.mBadge = null;
    target.mTitleBar = null;
    target.mCompleteInfoGuide = null;
    target.mRightBt = null;
    target.mRightLayout = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    rightBtView.setOnClickListener(null);
    rightBtView = null;
  }
}
