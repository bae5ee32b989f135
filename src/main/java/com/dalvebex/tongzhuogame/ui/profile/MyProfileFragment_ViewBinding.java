/*
 * Butter Knife binding for MyProfileFragment, layered on ProfileFragment_ViewBinding. super binds
 * the inherited fields first, then this class binds the three views only the own profile has.
 * unbind clears those before letting the parent clear its own fields.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class MyProfileFragment_ViewBinding extends ProfileFragment_ViewBinding {
  private MyProfileFragment target;

  @UiThread
  public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGuide = Utils.findRequiredViewAsType(source, R.id.mGuide, "field 'mGuide'", ViewStub.class);
    target.mDressUpTv = Utils.findRequiredViewAsType(source, R.id.mDressUpTv, "field 'mDressUpTv'", TextView.class);
    target.mImpression = Utils.findRequiredViewAsType(source, R.id.mImpression, "field 'mImpression'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuide = null;
    target.mDressUpTv = null;
    target.mImpression = null;

    // Called last so the parent clears the inherited fields; its own target reference is separate
    // from this one.
    super.unbind();
  }
}
