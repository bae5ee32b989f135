/*
 * Looks up the background, avatar and name views of one recipient row and assigns them to
 * MovieUserAdapter.Vh; unbind clears them again.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class MovieUserAdapter$Vh_ViewBinding implements Unbinder {
  private MovieUserAdapter.Vh target;

  @UiThread
  public MovieUserAdapter$Vh_ViewBinding(MovieUserAdapter.Vh target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", FrameLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieUserAdapter.Vh target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBg = null;
    target.mAvatar = null;
    target.mTvName = null;
  }
}
