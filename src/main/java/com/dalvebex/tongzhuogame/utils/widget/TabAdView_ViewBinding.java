/*
 * Assigns the icon and name views of a TabAdView through required id lookups and nulls them again
 * on unbind.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class TabAdView_ViewBinding implements Unbinder {
  private TabAdView target;

  @UiThread
  public TabAdView_ViewBinding(TabAdView target) {
    // The view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public TabAdView_ViewBinding(TabAdView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time rather than leaving a null
    // field.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", SimpleDraweeView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabAdView target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mNameTv = null;
  }
}
