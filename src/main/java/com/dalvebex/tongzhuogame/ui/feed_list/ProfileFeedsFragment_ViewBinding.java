/*
 * Binds the four views declared on ProfileFeedsFragment from the inflated root, after the
 * superclass binding has filled its own fields. unbind nulls these four fields and then delegates
 * upward. A second unbind call throws because target is already null.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class ProfileFeedsFragment_ViewBinding extends CircleOfFriendsFragment_ViewBinding {
  private ProfileFeedsFragment target;

  @UiThread
  public ProfileFeedsFragment_ViewBinding(ProfileFeedsFragment target, View source) {
    // The superclass binds the parent fragment's views first, so both levels are filled before
    // this constructor returns.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws while the binding
    // is being built.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mChallengeBtn = Utils.findRequiredViewAsType(source, R.id.mChallengeBtn, "field 'mChallengeBtn'", ImageView.class);
    target.mNoFriendStateTv = Utils.findRequiredViewAsType(source, R.id.mNoFriendStateTv, "field 'mNoFriendStateTv'", ImageView.class);
    target.mNoFriendGreetTv = Utils.findRequiredViewAsType(source, R.id.mNoFriendGreetTv, "field 'mNoFriendGreetTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileFeedsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind hit the check above and throw.
    this.target = null;

    target.mTitleBar = null;
    target.mChallengeBtn = null;
    target.mNoFriendStateTv = null;
    target.mNoFriendGreetTv = null;

    // Own fields are cleared before the superclass clears the inherited ones.
    super.unbind();
  }
}
