/*
 * Connects AIAddFriendDialog's view fields and click handlers to views found in the inflated
 * layout. unbind() later detaches them. The constructor fills the six fields and attaches
 * debounced listeners to two containers. The container views are kept so unbind can remove those
 * listeners.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class AIAddFriendDialog_ViewBinding implements Unbinder {
  private AIAddFriendDialog target;

  private View containerView;
  private View avatarContainerView;

  @UiThread
  public AIAddFriendDialog_ViewBinding(AIAddFriendDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all six ids.
    target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.mLevelIv, "field 'mLevelIv'", SimpleDraweeView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", ImageView.class);
    // The confirm field is bound to the mRightButton id.
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.mRightButton, "field 'mSureBtn'", TextView.class);
    view =
      Utils.findRequiredView(source, R.id.mContainer, "method 'touchOutSide'");
    containerView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so touchOutSide runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touchOutSide();
      }
    });
    view =
      Utils.findRequiredView(source, R.id.mAvatarContainer, "method 'onAvatarClick'");
    avatarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAvatarClick();
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIAddFriendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's view fields so the fragment does not hold the views after unbinding.
    target.mUserNameTV = null;
    target.mAvatar = null;
    target.mLevelIv = null;
    target.mContent = null;
    target.mVipIv = null;
    target.mSureBtn = null;

    // Removes the listeners so the views no longer reference the target.
    containerView.setOnClickListener(null);
    containerView = null;
    avatarContainerView.setOnClickListener(null);
    avatarContainerView = null;
  }
}
