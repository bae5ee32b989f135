/*
 * Wires the five views of one AI-list row into an AIListAdapter.VH and later detaches them. The
 * constructor looks each id up under the row's root view and assigns it to the holder's
 * package-private fields; unbind clears those fields.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class AIListAdapter$VH_ViewBinding implements Unbinder {
  private AIListAdapter.VH target;

  @UiThread
  public AIListAdapter$VH_ViewBinding(AIListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the message names the field.
    target.mSdAvatar = Utils.findRequiredViewAsType(source, R.id.mSdAvatar, "field 'mSdAvatar'", SimpleDraweeView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.mTvRecommended, "field 'mLevel'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.mPriceTV, "field 'mPriceTV'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIListAdapter.VH target = this.target;
    // A binding can be cleared only once; a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdAvatar = null;
    target.mLevel = null;
    target.mName = null;
    target.mPriceTV = null;
    target.mDescTv = null;
  }
}
