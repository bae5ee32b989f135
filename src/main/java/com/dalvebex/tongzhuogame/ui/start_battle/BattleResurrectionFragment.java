/*
 * Shows a small dimmed dialog whose container scales in with an overshoot, switches the heart
 * image when that animation ends, and closes itself after two seconds. setResurrectionCount must
 * be called before the views are bound, because bindViews reads the count only once.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class BattleResurrectionFragment extends BaseDialogFragment {

  @BindView(R.id.mContainer)
  View mContainer;
  @BindView(R.id.mHeart)
  ImageView mHeart;
  @BindView(R.id.vip_tips)
  View mTips;

  /**
   * Defaults to 0. Only values above 1 make mTips visible, and nothing here hides it, so with 0 or
   * 1 it keeps the layout's own visibility.
   */
  private int resurrectionCount;

  @Override
  protected void bindViews(View view) {

    // Scales both axes from 0 to full size over 600 ms, pivoting on the container's centre (0.5 of
    // its own width and height).
    ScaleAnimation scaleAnimation = new ScaleAnimation(
        0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setDuration(600);
    scaleAnimation.setInterpolator(new OvershootInterpolator());
    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The image changes only after the scale finishes, so the swap is seen at full size.
        mHeart.setImageResource(R.drawable.battle_resurrection);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    mContainer.startAnimation(scaleAnimation);
    if (resurrectionCount > 1) {
      mTips.setVisibility(View.VISIBLE);
    }
    // The delayed task can run after the dialog is gone. The context and detach check keeps it
    // from dismissing an unattached fragment, and dismissAllowingStateLoss avoids failing if state
    // was already saved.
    mContainer.postDelayed(() -> {
      if (getContext() != null && !isDetached()) {
        dismissAllowingStateLoss();
      }
    }, 2000);
  }

  /**
   * Returns this so it can be chained after construction.
   */
  public BattleResurrectionFragment setResurrectionCount(int resurrectionCount) {
    this.resurrectionCount = resurrectionCount;
    return this;
  }

  @Override
  protected int getDialogWidth() {
    return DisplayUtils.dpToPx(221);
  }

  @Override
  protected int getDialogHeight() {
    return DisplayUtils.dpToPx(250);
  }

  @Override
  protected float getDimAmount() {
    return 0.5f;
  }

  @Override
  protected void setupInjection() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_resurection;
  }

  @Override
  protected void unsubscribeClicks() {

  }

  @Override
  protected boolean cancelable() {
    return true;
  }

  @Override
  protected boolean isFullScreen() {
    return false;
  }
}
