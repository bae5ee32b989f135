/*
 * Butter Knife view binding for AIProfileFragment. The constructor looks up each view by id inside
 * the inflated source view and assigns it to the matching fragment field. unbind sets every field
 * back to null so the fragment holds no views after its layout is gone. findRequiredView throws if
 * an id is absent from the layout, so the layout must contain every id listed here.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AIProfileFragment_ViewBinding implements Unbinder {
  private AIProfileFragment target;

  @UiThread
  public AIProfileFragment_ViewBinding(AIProfileFragment target, View source) {
    this.target = target;

    target.mBgImage = Utils.findRequiredViewAsType(source, R.id.mBgImage, "field 'mBgImage'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FrameLayout.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.mBackIV, "field 'mBackIV'", ImageView.class);
    target.mEditIV = Utils.findRequiredViewAsType(source, R.id.mEditIV, "field 'mEditIV'", ImageView.class);
    target.mRvFeeds = Utils.findRequiredViewAsType(source, R.id.mRvFeeds, "field 'mRvFeeds'", RecyclerView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mQinmiRelation = Utils.findRequiredView(source, R.id.mQinmiRelation, "field 'mQinmiRelation'");
    target.mChallengeBtn = Utils.findRequiredViewAsType(source, R.id.mChallengeBtn, "field 'mChallengeBtn'", ImageView.class);
    target.mNoFriendStateTv = Utils.findRequiredViewAsType(source, R.id.mNoFriendStateTv, "field 'mNoFriendStateTv'", ImageView.class);
    target.mNoFriendGreetTv = Utils.findRequiredViewAsType(source, R.id.mNoFriendGreetTv, "field 'mNoFriendGreetTv'", ImageView.class);
    // The field name and the view id differ: mFriendImpression is filled from R.id.mFriendLayout.
    target.mFriendImpression = Utils.findRequiredView(source, R.id.mFriendLayout, "field 'mFriendImpression'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AIProfileFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImage = null;
    target.mTitleBar = null;
    target.mBackIV = null;
    target.mEditIV = null;
    target.mRvFeeds = null;
    target.mQinmiRelation = null;
    target.mChallengeBtn = null;
    target.mNoFriendStateTv = null;
    target.mNoFriendGreetTv = null;
    target.mFriendImpression = null;
  }
}
