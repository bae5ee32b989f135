/*
 * Binds DoudizhuCountDownDialog's ten annotated view fields to views in the inflated layout and
 * clears them on unbind. Because every lookup uses findRequiredViewAsType, a missing id or a
 * mismatched view type fails at bind time with the field name in the message, rather than later as
 * a null dereference or a ClassCastException.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class DoudizhuCountDownDialog_ViewBinding implements Unbinder {
  private DoudizhuCountDownDialog target;

  @UiThread
  public DoudizhuCountDownDialog_ViewBinding(DoudizhuCountDownDialog target, View source) {
    this.target = target;

    // Lookups are relative to source, so ids must exist in the dialog_doudizhu_count_down layout
    // that the dialog inflates.
    target.mGameImage = Utils.findRequiredViewAsType(source, R.id.mGameImage, "field 'mGameImage'", SimpleDraweeView.class);
    target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);
    target.mCountDownFl = Utils.findRequiredViewAsType(source, R.id.mCountDownFl, "field 'mCountDownFl'", FrameLayout.class);
    target.mCountDownImage = Utils.findRequiredViewAsType(source, R.id.mCountDownImage, "field 'mCountDownImage'", ImageView.class);
    target.mFirstHead = Utils.findRequiredViewAsType(source, R.id.mFirstHead, "field 'mFirstHead'", SimpleDraweeView.class);
    target.mTvFirstName = Utils.findRequiredViewAsType(source, R.id.mTvFirstName, "field 'mTvFirstName'", TextView.class);
    target.mSecondHead = Utils.findRequiredViewAsType(source, R.id.mSecondHead, "field 'mSecondHead'", SimpleDraweeView.class);
    target.mTvSecondName = Utils.findRequiredViewAsType(source, R.id.mTvSecondName, "field 'mTvSecondName'", TextView.class);
    target.mThirdHead = Utils.findRequiredViewAsType(source, R.id.mThirdHead, "field 'mThirdHead'", SimpleDraweeView.class);
    target.mTvThirdName = Utils.findRequiredViewAsType(source, R.id.mTvThirdName, "field 'mTvThirdName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoudizhuCountDownDialog target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again. Once the fields are null, the dialog's animator callbacks rely on their own
    // null checks of mCountDownImage, and the tick handler relies on the destroyed flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameImage = null;
    target.mGameName = null;
    target.mCountDownFl = null;
    target.mCountDownImage = null;
    target.mFirstHead = null;
    target.mTvFirstName = null;
    target.mSecondHead = null;
    target.mTvSecondName = null;
    target.mThirdHead = null;
    target.mTvThirdName = null;
  }
}
