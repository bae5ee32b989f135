/*
 * Looks up MatchFirstFragment's views by id inside a root view with ButterKnife helpers, stores
 * them in the fragment's fields and wires three clickable views to its onMicClick, onBackClick and
 * onTipsClick handlers. The constructor does all the binding at once and runs on the UI thread
 * once the fragment's layout exists; unbind undoes it. The binding keeps its own references to the
 * three clickable views so it can detach their listeners later, although only mGameMicParent is
 * also stored as a fragment field.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class MatchFirstFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released, and unbind uses that to reject a second call.
   */
  private MatchFirstFragment target;

  private View viewGameMicParent;

  private View viewBackIv;

  private View viewTipsTv;

  @UiThread
  public MatchFirstFragment_ViewBinding(final MatchFirstFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGameMicParent, "field 'mGameMicParent' and method 'onMicClick'");
    target.mGameMicParent = view;
    viewGameMicParent = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous debounced click, so a burst of taps calls onMicClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicClick();
      }
    });
    target.mFilterParent = Utils.findRequiredView(source, R.id.mFilterParent, "field 'mFilterParent'");
    target.mIvMic = Utils.findRequiredViewAsType(source, R.id.mIvMic, "field 'mIvMic'", SimpleDraweeView.class);
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mIvAvatarShadow = Utils.findRequiredViewAsType(source, R.id.mIvAvatarShadow, "field 'mIvAvatarShadow'", ImageView.class);
    target.mMatchDot1 = Utils.findRequiredViewAsType(source, R.id.mMatch_dot1, "field 'mMatchDot1'", ImageView.class);
    target.mMatchDot2 = Utils.findRequiredViewAsType(source, R.id.mMatch_dot2, "field 'mMatchDot2'", ImageView.class);
    target.mMatchDot3 = Utils.findRequiredViewAsType(source, R.id.mMatch_dot3, "field 'mMatchDot3'", ImageView.class);
    target.mBtStart = Utils.findRequiredView(source, R.id.mBtStart, "field 'mBtStart'");
    target.mTvMatchCost = Utils.findRequiredViewAsType(source, R.id.mTvMatchCost, "field 'mTvMatchCost'", TextView.class);
    target.mBtMatchBuy = Utils.findRequiredViewAsType(source, R.id.mBtMatchBuy, "field 'mBtMatchBuy'", Button.class);
    target.mTvMatchRemain = Utils.findRequiredViewAsType(source, R.id.mTvMatchRemain, "field 'mTvMatchRemain'", TextView.class);
    target.mTvFilterCost = Utils.findRequiredViewAsType(source, R.id.mTvFilterCost, "field 'mTvFilterCost'", TextView.class);
    target.mBtFilterBuy = Utils.findRequiredViewAsType(source, R.id.mBtFilterBuy, "field 'mBtFilterBuy'", Button.class);
    target.mTvFilterRemain = Utils.findRequiredViewAsType(source, R.id.mTvFilterRemain, "field 'mTvFilterRemain'", TextView.class);
    target.mTvToBeVip = Utils.findRequiredViewAsType(source, R.id.mTvToBeVip, "field 'mTvToBeVip'", AutoLinkStyleTextView.class);
    // The back and tips views are only click targets and are not stored on the fragment, so unbind
    // can reach them only through viewBackIv and viewTipsTv.
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTipsTv, "method 'onTipsClick'");
    viewTipsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFirstFragment target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameMicParent = null;
    target.mFilterParent = null;
    target.mIvMic = null;
    target.mPendantView = null;
    target.mIvAvatarShadow = null;
    target.mMatchDot1 = null;
    target.mMatchDot2 = null;
    target.mMatchDot3 = null;
    target.mBtStart = null;
    target.mTvMatchCost = null;
    target.mBtMatchBuy = null;
    target.mTvMatchRemain = null;
    target.mTvFilterCost = null;
    target.mBtFilterBuy = null;
    target.mTvFilterRemain = null;
    target.mTvToBeVip = null;

    // Each anonymous listener captures the fragment, so leaving it attached would keep the
    // fragment reachable from these views after unbind.
    viewGameMicParent.setOnClickListener(null);
    viewGameMicParent = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTipsTv.setOnClickListener(null);
    viewTipsTv = null;
  }
}
