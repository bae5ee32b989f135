/*
 * Looks up the name text, game icon and tag text of one carousel row by id and stores them in the
 * holder's fields when constructed; unbind() clears those fields and the stored target, so a
 * second unbind() call throws.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ScreenLiveStartFragment$VH_ViewBinding implements Unbinder {
  private ScreenLiveStartFragment.VH target;

  @UiThread
  public ScreenLiveStartFragment$VH_ViewBinding(ScreenLiveStartFragment.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested type, and the message names the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", SimpleDraweeView.class);
    target.mIvFrequently = Utils.findRequiredViewAsType(source, R.id.mIvFrequently, "field 'mIvFrequently'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenLiveStartFragment.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mGameIcon = null;
    target.mIvFrequently = null;
  }
}
