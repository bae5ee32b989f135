/*
 * Binds the views and click handlers of LiveBaseGameResultFragment by resource id using Butter
 * Knife. The constructor assigns each field from the inflated root; mOpAvatarBig is the only
 * optional view, so it is null when the layout lacks it, while a missing required view makes
 * Butter Knife throw. The again and change-user views get debounced click listeners that call the
 * fragment's handlers. unbind clears every field and listener and can run only once.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class LiveBaseGameResultFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses a null value to detect a second call.
   */
  private LiveBaseGameResultFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment's own field for this view is nulled
   * first.
   */
  private View againGameView;

  private View changeUserView;

  @UiThread
  public LiveBaseGameResultFragment_ViewBinding(final LiveBaseGameResultFragment target, View source) {
    this.target = target;

    View view;
    target.mAvatarBig = Utils.findRequiredViewAsType(source, R.id.mAvatarBig, "field 'mAvatarBig'", SimpleDraweeView.class);
    target.mOpAvatarBig = Utils.findOptionalViewAsType(source, R.id.mOpAvatarBig, "field 'mOpAvatarBig'", SimpleDraweeView.class);
    target.mOpAvatar = Utils.findRequiredViewAsType(source, R.id.mOpAvatar, "field 'mOpAvatar'", PendantView.class);
    target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGender'", ImageView.class);
    target.mConstellationTv = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTv'", TextView.class);
    target.mAddFriend = Utils.findRequiredViewAsType(source, R.id.mAddFriend, "field 'mAddFriend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAgainGame, "field 'mAgainGame' and method 'onAgainGameClicked'");
    target.mAgainGame = Utils.castView(view, R.id.mAgainGame, "field 'mAgainGame'", TextView.class);
    againGameView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous click's
    // debounce resets, so a rapid double tap reaches onAgainGameClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgainGameClicked();
      }
    });
    // The field and the handler share one view here, so a single lookup serves both and the cast
    // reports the field name if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mRightTv, "field 'mChangeOpTv' and method 'onChangeUser'");
    target.mChangeOpTv = Utils.castView(view, R.id.mRightTv, "field 'mChangeOpTv'", TextView.class);
    changeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeUser();
      }
    });
    target.mRecommendFl = Utils.findRequiredViewAsType(source, R.id.mRecommendFl, "field 'mRecommendFl'", FrameLayout.class);
    target.mRecommendThumb = Utils.findRequiredViewAsType(source, R.id.mRecommendThumb, "field 'mRecommendThumb'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBaseGameResultFragment target = this.target;
    // A second unbind throws instead of silently nulling fields that belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarBig = null;
    target.mOpAvatarBig = null;
    target.mOpAvatar = null;
    target.mShimmerFrameLayout = null;
    target.mNameTV = null;
    target.mAgeTV = null;
    target.mGender = null;
    target.mConstellationTv = null;
    target.mAddFriend = null;
    target.mAgainGame = null;
    target.mChangeOpTv = null;
    target.mRecommendFl = null;
    target.mRecommendThumb = null;

    // Removing the listeners stops a late click from calling into a fragment whose views are
    // already null.
    againGameView.setOnClickListener(null);
    againGameView = null;
    changeUserView.setOnClickListener(null);
    changeUserView = null;
  }
}
