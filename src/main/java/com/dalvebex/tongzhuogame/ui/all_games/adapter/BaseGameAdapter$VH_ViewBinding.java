/*
 * Copies the views of one game item layout into the fields of a BaseGameAdapter.VH, and later
 * clears them. The constructor finds each view by its id inside source. unbind sets the same six
 * fields to null and can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.all_games.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.tongzhuogame.R;

public class BaseGameAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the holder while it is bound; unbind sets it to null, which is how a second unbind call
   * is caught.
   */
  private BaseGameAdapter.VH target;

  @UiThread
  public BaseGameAdapter$VH_ViewBinding(BaseGameAdapter.VH target, View source) {
    this.target = target;

    // A required lookup throws when source lacks the id or the view has another type, so every
    // item layout needs these four views.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", SimpleDraweeView.class);
    target.mRevealView = Utils.findRequiredViewAsType(source, R.id.mRevealView, "field 'mRevealView'", RevealProgressView.class);
    target.mIvFrequently = Utils.findRequiredViewAsType(source, R.id.mIvFrequently, "field 'mIvFrequently'", TextView.class);
    // An optional lookup leaves the field null when the layout lacks the id, which is why VH marks
    // these two fields @Nullable.
    target.mTipsTv = Utils.findOptionalViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.mTvType = Utils.findOptionalViewAsType(source, R.id.mTvType, "field 'mTvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseGameAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mGameIcon = null;
    target.mRevealView = null;
    target.mIvFrequently = null;
    target.mTipsTv = null;
    target.mTvType = null;
  }
}
