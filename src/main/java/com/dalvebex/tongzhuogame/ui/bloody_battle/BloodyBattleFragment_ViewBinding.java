/*
 * Connects BloodyBattleFragment to its layout. Six fields are looked up by id and cast, and eight
 * views get click listeners that call the fragment's handlers. The revival card and rule labels
 * are both a field and a click target, and the back button is only a click target. The five chat
 * buttons all call onChatMenuClick with the clicked view, so its id picks the message. Each
 * clickable view is also kept in its own field so unbind can detach its listener, and unbind may
 * run only once.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BloodyBattleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private BloodyBattleFragment target;

  private View revivalCardView;

  private View ruleView;

  private View backView;

  private View declareWarView;

  private View puckishView;

  private View ridiculeView;

  private View unconvincedView;

  private View cheerView;

  @UiThread
  public BloodyBattleFragment_ViewBinding(final BloodyBattleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type; the
    // description names both the field and the handler for that error.
    view = Utils.findRequiredView(source, R.id.mTvRevivalCard, "field 'mTvRevivalCard' and method 'onRevivalCardClick'");
    target.mTvRevivalCard = Utils.castView(view, R.id.mTvRevivalCard, "field 'mTvRevivalCard'", TextView.class);
    revivalCardView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevivalCardClick();
      }
    });
    target.mTvOnline = Utils.findRequiredViewAsType(source, R.id.mTvOnline, "field 'mTvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvRule, "field 'mTvRule' and method 'onRuleClick'");
    target.mTvRule = Utils.castView(view, R.id.mTvRule, "field 'mTvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick();
      }
    });
    target.mRvChatRoom = Utils.findRequiredViewAsType(source, R.id.mRvChatRoom, "field 'mRvChatRoom'", RecyclerView.class);
    // The chat room container is bound as a plain View, so no cast is needed.
    target.mRlChatRoom = Utils.findRequiredView(source, R.id.mRlChatRoom, "field 'mRlChatRoom'");
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", FrameLayout.class);
    // The back button has no fragment field; only the view is kept here, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.mIbBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtDeclareWar, "method 'onChatMenuClick'");
    declareWarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can tell the five buttons apart.
        target.onChatMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtPuckish, "method 'onChatMenuClick'");
    puckishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtRidicule, "method 'onChatMenuClick'");
    ridiculeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtUnconvinced, "method 'onChatMenuClick'");
    unconvincedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtCheer, "method 'onChatMenuClick'");
    cheerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatMenuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodyBattleFragment target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRevivalCard = null;
    target.mTvOnline = null;
    target.mTvRule = null;
    target.mRvChatRoom = null;
    target.mRlChatRoom = null;
    target.mRootView = null;

    // Each listener captures the fragment, so detaching it stops the old views from reaching the
    // fragment through their handlers.
    revivalCardView.setOnClickListener(null);
    revivalCardView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
    declareWarView.setOnClickListener(null);
    declareWarView = null;
    puckishView.setOnClickListener(null);
    puckishView = null;
    ridiculeView.setOnClickListener(null);
    ridiculeView = null;
    unconvincedView.setOnClickListener(null);
    unconvincedView = null;
    cheerView.setOnClickListener(null);
    cheerView = null;
  }
}
