/*
 * Binds MatchGameFragment's pulsator, avatar container, cancel button, content view and guide
 * switcher from a root view with ButterKnife helpers, loads the match_guide string array from that
 * view's resources, and routes cancel-button clicks to onCancel. unbind clears the view fields and
 * the cancel listener, and it throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

public class MatchGameFragment_ViewBinding implements Unbinder {
  private MatchGameFragment target;

  private View viewBtCancel;

  @UiThread
  public MatchGameFragment_ViewBinding(final MatchGameFragment target, View source) {
    this.target = target;

    View view;
    target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.pulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", AvatarContainerLayer.class);
    view = Utils.findRequiredView(source, R.id.mBtCancel, "field 'mBtCancel' and method 'onCancel'");
    // castView checks that the view already found is a Button, so one lookup serves both the field
    // and the click listener.
    target.mBtCancel = Utils.castView(view, R.id.mBtCancel, "field 'mBtCancel'", Button.class);
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    target.mContentView = Utils.findRequiredView(source, R.id.mContentView, "field 'mContentView'");
    target.mGuideSwitcher = Utils.findRequiredViewAsType(source, R.id.mGuideSwitcher, "field 'mGuideSwitcher'", TextSwitcher.class);
    Context context = source.getContext();
    // The guide array comes from resources rather than a view lookup, and unbind does not clear
    // it, so nextGuideText still has it after unbinding.
    target.mMatchGuide = context.getResources().getStringArray(R.array.match_guide);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulsatorLayout = null;
    target.mAvatarContainer = null;
    target.mBtCancel = null;
    target.mContentView = null;
    target.mGuideSwitcher = null;

    // Detaching the listener drops the reference from the button back to the fragment.
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
