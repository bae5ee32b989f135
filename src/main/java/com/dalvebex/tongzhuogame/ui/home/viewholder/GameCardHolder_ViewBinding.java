/*
 * Butter Knife binding for GameCardHolder. The constructor looks up each required view in the
 * inflated layout and assigns it to the holder's field. For the seven clickable cards, it also
 * installs a debouncing listener that forwards to the holder's click method. unbind reverses this
 * once, nulling the holder's fields and detaching each listener through the views kept in this
 * class's fields.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.GameCardView;
import com.dalvebex.tongzhuogame.utils.widget.RandomAvatarListView;

public class GameCardHolder_ViewBinding implements Unbinder {
  private GameCardHolder target;

  /**
   * Each of these fields keeps one clicked view, so unbind can still detach its listener after the
   * holder's own field has been nulled.
   */
  private View view2131362258;

  private View view2131362257;

  private View view2131362529;

  private View view2131362530;

  private View view2131362531;

  private View view2131362256;

  private View view2131362809;

  @UiThread
  public GameCardHolder_ViewBinding(final GameCardHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDollName = Utils.findRequiredViewAsType(source, R.id.mTvDollName, "field 'mTvDollName'", TextView.class);
    target.mDollRandomAvatar = Utils.findRequiredViewAsType(source, R.id.mDollRandomAvatar, "field 'mDollRandomAvatar'", RandomAvatarListView.class);
    // The view is fetched untyped first so that one reference serves the cast holder field, the
    // kept field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.mCVSingleInfinity, "field 'mCVSingleInfinity' and method 'onLyInfinitySingleClick'");
    target.mCVSingleInfinity = Utils.castView(view, R.id.mCVSingleInfinity, "field 'mCVSingleInfinity'", GameCardView.class);
    view2131362258 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLyInfinitySingleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCVDoubleInfinity, "field 'mCVDoubleInfinity' and method 'onLyInfinityDoubleClick'");
    target.mCVDoubleInfinity = Utils.castView(view, R.id.mCVDoubleInfinity, "field 'mCVDoubleInfinity'", GameCardView.class);
    view2131362257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLyInfinityDoubleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGameAd0, "field 'mGameAd0' and method 'onCVHydzzClick'");
    target.mGameAd0 = Utils.castView(view, R.id.mGameAd0, "field 'mGameAd0'", GameCardView.class);
    view2131362529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onCVHydzzClick can tell from its id which of the three
        // promotion cards fired.
        target.onCVHydzzClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGameAd1, "field 'mGameAd1' and method 'onCVHydzzClick'");
    target.mGameAd1 = Utils.castView(view, R.id.mGameAd1, "field 'mGameAd1'", GameCardView.class);
    view2131362530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCVHydzzClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGameAd2, "field 'mGameAd2' and method 'onCVHydzzClick'");
    target.mGameAd2 = Utils.castView(view, R.id.mGameAd2, "field 'mGameAd2'", GameCardView.class);
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCVHydzzClick(p0);
      }
    });
    // The container has no click handler, so it is bound untyped and not kept for unbind.
    target.mGameAdContainer = Utils.findRequiredView(source, R.id.mGameAdContainer, "field 'mGameAdContainer'");
    view = Utils.findRequiredView(source, R.id.mCVActivity, "field 'mCVActivity' and method 'onCVActivityClick'");
    target.mCVActivity = Utils.castView(view, R.id.mCVActivity, "field 'mCVActivity'", GameCardView.class);
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCVActivityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLyClawDoll, "field 'mLyClawDoll' and method 'onLyClawDollClick'");
    // mLyClawDoll is declared as a plain View, so no cast is needed.
    target.mLyClawDoll = view;
    view2131362809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLyClawDollClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCardHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released from this point
    // on.
    this.target = null;

    target.mTvDollName = null;
    target.mDollRandomAvatar = null;
    target.mCVSingleInfinity = null;
    target.mCVDoubleInfinity = null;
    target.mGameAd0 = null;
    target.mGameAd1 = null;
    target.mGameAd2 = null;
    target.mGameAdContainer = null;
    target.mCVActivity = null;
    target.mLyClawDoll = null;

    // Removing each listener drops that anonymous listener's reference to the holder.
    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
    view2131362529.setOnClickListener(null);
    view2131362529 = null;
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
    view2131362531.setOnClickListener(null);
    view2131362531 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131362809.setOnClickListener(null);
    view2131362809 = null;
  }
}
