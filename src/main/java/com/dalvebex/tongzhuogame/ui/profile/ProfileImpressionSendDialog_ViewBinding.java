/*
 * Binds ProfileImpressionSendDialog's views from its inflated root for ButterKnife. The
 * constructor finds each required view by id and assigns it to the dialog's fields, casting those
 * typed as EditText, ImageView, TextView or ShimmerFrameLayout. It also sends avatar clicks to
 * onSdClick. A missing id makes the constructor throw, so the layout must contain every view
 * listed here. unbind nulls the same fields, detaches the avatar listener and throws if called a
 * second time.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;

public class ProfileImpressionSendDialog_ViewBinding implements Unbinder {
  private ProfileImpressionSendDialog target;

  /**
   * The avatar has a click method but no field in the dialog. This is the only reference unbind
   * can use to detach its listener.
   */
  private View viewSdvAvatar;

  @UiThread
  public ProfileImpressionSendDialog_ViewBinding(final ProfileImpressionSendDialog target, View source) {
    this.target = target;

    View view;
    target.mEtDanmu = Utils.findRequiredViewAsType(source, R.id.mEtDanmu, "field 'mEtDanmu'", EditText.class);
    // mSend and the other View-typed fields use findRequiredView without a cast, since any view
    // type fits them.
    target.mSend = Utils.findRequiredView(source, R.id.mSendBtn, "field 'mSend'");
    target.mRed = Utils.findRequiredViewAsType(source, R.id.mRed, "field 'mRed'", ImageView.class);
    target.mGreen = Utils.findRequiredViewAsType(source, R.id.mGreen, "field 'mGreen'", ImageView.class);
    target.mBlack = Utils.findRequiredViewAsType(source, R.id.mBlack, "field 'mBlack'", ImageView.class);
    target.mBlue = Utils.findRequiredViewAsType(source, R.id.mBlue, "field 'mBlue'", ImageView.class);
    target.mYellow = Utils.findRequiredViewAsType(source, R.id.mYellow, "field 'mYellow'", ImageView.class);
    target.mPuple = Utils.findRequiredViewAsType(source, R.id.mPuple, "field 'mPuple'", ImageView.class);
    // Field names and ids differ here: mGradient1 to mGradient3 take the mHeToBlack, mBlueToYellow
    // and mBlueToBlue views.
    target.mGradient1 = Utils.findRequiredViewAsType(source, R.id.mHeToBlack, "field 'mGradient1'", ImageView.class);
    target.mGradient2 = Utils.findRequiredViewAsType(source, R.id.mBlueToYellow, "field 'mGradient2'", ImageView.class);
    target.mGradient3 = Utils.findRequiredViewAsType(source, R.id.mBlueToBlue, "field 'mGradient3'", ImageView.class);
    target.mHeToBlackClick = Utils.findRequiredView(source, R.id.mHeToBlackClick, "field 'mHeToBlackClick'");
    target.mBlueToYellowClick = Utils.findRequiredView(source, R.id.mBlueToYellowClick, "field 'mBlueToYellowClick'");
    target.mBlueToBlueClick = Utils.findRequiredView(source, R.id.mBlueToBlueClick, "field 'mBlueToBlueClick'");
    target.mEnterEffectLl = Utils.findRequiredView(source, R.id.mEnterEffectLl, "field 'mEnterEffectLl'");
    target.mShimmer = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmer'", ShimmerFrameLayout.class);
    target.mBeanCostTv = Utils.findRequiredViewAsType(source, R.id.mBeanCostTv, "field 'mBeanCostTv'", TextView.class);
    target.mXuanguang = Utils.findRequiredViewAsType(source, R.id.mXuanguang, "field 'mXuanguang'", TextView.class);
    target.mSolidPrice = Utils.findRequiredViewAsType(source, R.id.mSolidPrice, "field 'mSolidPrice'", TextView.class);
    target.mGradentPrice = Utils.findRequiredViewAsType(source, R.id.mGradentPrice, "field 'mGradentPrice'", TextView.class);
    target.mEffectPrice = Utils.findRequiredViewAsType(source, R.id.mEffectPrice, "field 'mEffectPrice'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mGlare = Utils.findRequiredView(source, R.id.mGlare, "field 'mGlare'");
    // The message names the bound method, so a missing view reports which click handler needed it.
    view = Utils.findRequiredView(source, R.id.mSdvAvatar, "method 'onSdClick'");
    viewSdvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSdClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileImpressionSendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDanmu = null;
    target.mSend = null;
    target.mRed = null;
    target.mGreen = null;
    target.mBlack = null;
    target.mBlue = null;
    target.mYellow = null;
    target.mPuple = null;
    target.mGradient1 = null;
    target.mGradient2 = null;
    target.mGradient3 = null;
    target.mHeToBlackClick = null;
    target.mBlueToYellowClick = null;
    target.mBlueToBlueClick = null;
    target.mEnterEffectLl = null;
    target.mShimmer = null;
    target.mBeanCostTv = null;
    target.mXuanguang = null;
    target.mSolidPrice = null;
    target.mGradentPrice = null;
    target.mEffectPrice = null;
    target.mTips = null;
    target.mGlare = null;

    // Clearing the listener drops the anonymous listener's hold on the dialog.
    viewSdvAvatar.setOnClickListener(null);
    viewSdvAvatar = null;
  }
}
