/*
 * Binds MatchPepleFragment's views and click handlers through ButterKnife. The constructor fills
 * nine view fields by id, wires cancel, back and tips clicks through DebouncingOnClickListener,
 * and loads the guide string array. The three private View fields keep the clicked views so that
 * unbind can remove their listeners after the fragment's fields are nulled; back and tips have no
 * field on the fragment, so only these references reach them. unbind runs once per binding and
 * throws on a second call.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.like.MatchPeriscopeLayout;

public class MatchPepleFragment_ViewBinding implements Unbinder {
  private MatchPepleFragment target;

  /**
   * Each field is named after a numeric id and holds one clicked view, only for unbind to detach.
   */
  private View view2131362150;

  private View view2131362205;

  private View view2131363279;

  @UiThread
  public MatchPepleFragment_ViewBinding(final MatchPepleFragment target, View source) {
    this.target = target;

    View view;
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", AvatarContainerLayer.class);
    // mBtCancel is both a field and a click target, so it is found once with a combined
    // description and then cast.
    view = Utils.findRequiredView(source, R.id.mBtCancel, "field 'mBtCancel' and method 'onCancel'");
    target.mBtCancel = Utils.castView(view, R.id.mBtCancel, "field 'mBtCancel'", Button.class);
    view2131362205 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.mContentView = Utils.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    target.mGuideSwitcher = Utils.findRequiredViewAsType(source, R.id.mGuideSwitcher, "field 'mGuideSwitcher'", TextSwitcher.class);
    target.mMatchScanner = Utils.findRequiredView(source, R.id.mMatchScanner, "field 'mMatchScanner'");
    target.mMatchPeriscopeLayout = Utils.findRequiredViewAsType(source, R.id.mLikeView, "field 'mMatchPeriscopeLayout'", MatchPeriscopeLayout.class);
    target.mHeart = Utils.findRequiredView(source, R.id.mHeart, "field 'mHeart'");
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", SimpleDraweeView.class);
    // The back and tips views are bound only for their click methods, so they are kept in local
    // references and never cast.
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTipsTv, "method 'onTipsClick'");
    view2131363279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick();
      }
    });
    // The guide strings are read from the source view's resources at bind time, which is how
    // nextGuideText gets its array; an empty array would make its random pick throw.
    target.mMatchGuide = source.getContext().getResources().getStringArray(R.array.match_guide);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPepleFragment target = this.target;
    // The first unbind clears target, so a second call throws here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulsatorLayout = null;
    target.mAvatarContainer = null;
    target.mBtCancel = null;
    target.mContentView = null;
    target.mGuideSwitcher = null;
    target.mMatchScanner = null;
    target.mMatchPeriscopeLayout = null;
    target.mHeart = null;
    target.mBackground = null;

    // The listeners are removed through the stored views, and those references are then cleared so
    // unbind leaves no view behind.
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
    view2131363279.setOnClickListener(null);
    view2131363279 = null;
  }
}
