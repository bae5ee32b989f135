/*
 * Loads the two star bitmaps of a StarIndicator from the resources of a given context and stores
 * them into its fields.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.dalvebex.tongzhuogame.R;

public class StarIndicator_ViewBinding implements Unbinder {
  @UiThread
  public StarIndicator_ViewBinding(StarIndicator target) {
    this(target, target.getContext());
  }

  @Deprecated
  @UiThread
  public StarIndicator_ViewBinding(StarIndicator target, View source) {
    // Only the source view's context is used; the view itself is not searched.
    this(target, source.getContext());
  }

  @UiThread
  public StarIndicator_ViewBinding(StarIndicator target, Context context) {
    Resources res = context.getResources();
    target.star_1 = BitmapFactory.decodeResource(res, R.drawable.ic_star_1);
    target.star_2 = BitmapFactory.decodeResource(res, R.drawable.ic_star_2);
  }

  /**
   * Nothing to clear here: the decoded bitmaps stay referenced by the target after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
