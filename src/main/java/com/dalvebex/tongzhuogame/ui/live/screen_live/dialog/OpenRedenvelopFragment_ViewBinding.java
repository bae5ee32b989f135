/*
 * Connects OpenRedenvelopFragment's view fields and click methods to the inflated layout,
 * following ButterKnife's Unbinder form for @BindView and @OnClick. The constructor looks up each
 * view by id, fails if one is missing or of the wrong type, and wires five views to the fragment's
 * click methods through DebouncingOnClickListener. Those five views are also stored in fields so
 * unbind can remove their listeners. unbind may run only once, and afterwards every bound field on
 * the fragment is null.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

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
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class OpenRedenvelopFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; once it is null, the bindings count as released.
   */
  private OpenRedenvelopFragment target;

  /**
   * Each view field here keeps a clickable view so unbind can remove its listener later.
   */
  private View view2131362944;

  private View view2131362361;

  private View view2131362252;

  private View view2131362264;

  private View view2131362362;

  @UiThread
  public OpenRedenvelopFragment_ViewBinding(final OpenRedenvelopFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, so the layout must contain every id used here.
    view = Utils.findRequiredView(source, R.id.mIvLuckyMoneyAboveHalf, "field 'mIvLuckyMoneyAboveHalf'");
    target.mIvLuckyMoneyAboveHalf = view;
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.mPendantView, "field 'mPendantView' and method 'onUserClick'");
    // castView checks the type and throws on a mismatch; the same view also receives onUserClick.
    target.mPendantView = Utils.castView(view, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    view2131362944 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClick();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mTvGotContent = Utils.findRequiredViewAsType(source, R.id.mTvGotContent, "field 'mTvGotContent'", TextView.class);
    target.mBeanIv = Utils.findRequiredView(source, R.id.mBeanIv, "field 'mBeanIv'");
    target.mTvGotAmount = Utils.findRequiredViewAsType(source, R.id.mTvGotAmount, "field 'mTvGotAmount'", TextView.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.mBottomLayout, "field 'mBottomLayout'");
    target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.mFollowTv, "field 'mFollowTv'", TextView.class);
    target.mSendFail = Utils.findRequiredView(source, R.id.mSendFail, "field 'mSendFail'");
    target.mFailContent = Utils.findRequiredViewAsType(source, R.id.mFailContent, "field 'mFailContent'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mLiveTitleTv = Utils.findRequiredViewAsType(source, R.id.mLiveTitleTv, "field 'mLiveTitleTv'", TextView.class);
    target.mIvUnpack = Utils.findRequiredViewAsType(source, R.id.mIvUnpack, "field 'mIvUnpack'", ImageView.class);
    // mDetailFail is both a field and a click target, while mDetail below is only a click target;
    // both call onDetailClick.
    view = Utils.findRequiredView(source, R.id.mDetailFail, "field 'mDetailFail' and method 'onDetailClick'");
    target.mDetailFail = view;
    view2131362362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetail, "method 'onDetailClick'");
    view2131362361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
    // The withdrawal button is not kept as a fragment field, only here for unbinding.
    view = Utils.findRequiredView(source, R.id.mBtWithdrawal, "method 'onWithDrawal'");
    view2131362252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithDrawal();
      }
    });
    // The cancel view only closes the dialog through onCancelClick.
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenRedenvelopFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment does not hold views beyond the life of its layout.
    target.mIvLuckyMoneyAboveHalf = null;
    target.mAvatar = null;
    target.mPendantView = null;
    target.mUserName = null;
    target.mTvAmount = null;
    target.mTvGotContent = null;
    target.mBeanIv = null;
    target.mTvGotAmount = null;
    target.mBottomLayout = null;
    target.mFollowTv = null;
    target.mSendFail = null;
    target.mFailContent = null;
    target.mTimeTv = null;
    target.mLiveTitleTv = null;
    target.mIvUnpack = null;
    target.mDetailFail = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    view2131362944.setOnClickListener(null);
    view2131362944 = null;
    view2131362362.setOnClickListener(null);
    view2131362362 = null;
    view2131362361.setOnClickListener(null);
    view2131362361 = null;
    view2131362252.setOnClickListener(null);
    view2131362252 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
  }
}
