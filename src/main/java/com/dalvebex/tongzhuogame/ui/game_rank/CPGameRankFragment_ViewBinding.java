/*
 * Connects CPGameRankFragment's fields and click handlers to its inflated layout. The constructor
 * looks up each required view in source, casts it to the field's type and assigns it to the
 * target. It keeps the share and back views so their listeners can be removed later. unbind nulls
 * every bound field and listener and the target, and a second call throws.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class CPGameRankFragment_ViewBinding<T extends CPGameRankFragment> implements Unbinder {
  protected T target;

  private View shareView;

  private View backView;

  @UiThread
  public CPGameRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field in its message.
    view = Utils.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = Utils.castView(view, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvTitle2, "field 'mTvTitle2'");
    target.mTvTitle2 = Utils.castView(view, R.id.mTvTitle2, "field 'mTvTitle2'", TextView.class);
    target.mTitleBar = Utils.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    // mShareIV is bound both as a field and as the target of onShareClick.
    view = Utils.findRequiredView(source, R.id.mShareIV, "field 'mShareIV' and method 'onShareClick'");
    target.mShareIV = Utils.castView(view, R.id.mShareIV, "field 'mShareIV'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts at most one
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = Utils.castView(view, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mTabLayout2, "field 'mTabLayout2'");
    target.mTabLayout2 = Utils.castView(view, R.id.mTabLayout2, "field 'mTabLayout2'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = Utils.castView(view, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mScreenShot1, "field 'mScreenShot1'");
    target.mScreenShot1 = Utils.castView(view, R.id.mScreenShot1, "field 'mScreenShot1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mScreenShot2, "field 'mScreenShot2'");
    target.mScreenShot2 = Utils.castView(view, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTabLayoutIV, "field 'mTabLayoutIV'");
    target.mTabLayoutIV = Utils.castView(view, R.id.mTabLayoutIV, "field 'mTabLayoutIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mQrCode, "field 'mQrCode'");
    target.mQrCode = Utils.castView(view, R.id.mQrCode, "field 'mQrCode'", SimpleDraweeView.class);
    // mBack has no field in the fragment, so only its click is bound and the view is kept in
    // backView for unbind.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvTitle2 = null;
    target.mTitleBar = null;
    target.mShareIV = null;
    target.mTabLayout = null;
    target.mTabLayout2 = null;
    target.mViewPager = null;
    target.mScreenShot1 = null;
    target.mScreenShot2 = null;
    target.mTabLayoutIV = null;
    target.mQrCode = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
