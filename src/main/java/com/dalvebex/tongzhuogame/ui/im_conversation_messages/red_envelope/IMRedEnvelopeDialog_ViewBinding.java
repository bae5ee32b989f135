/*
 * Binds the dialog layout's views to its fields and routes taps on the unpack, close and detail
 * views to onOpenClick, onCloseClick and onDetailClick. The constructor looks up each view by id
 * as a required view, and unbind later clears the fields and listeners. A binding serves one
 * target and can be unbound only once.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class IMRedEnvelopeDialog_ViewBinding implements Unbinder {
  private IMRedEnvelopeDialog target;

  private View unpackView;

  private View closeView;

  private View detailView;

  @UiThread
  public IMRedEnvelopeDialog_ViewBinding(IMRedEnvelopeDialog target, View source) {
    this.target = target;

    View view;
    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.mUsernameTv, "field 'mUsernameTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
    // One lookup feeds both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.mUnpackIv, "field 'mUnpackIv' and method 'onOpenClick'");
    target.mUnpackIv = Utils.castView(view, R.id.mUnpackIv, "field 'mUnpackIv'", ImageView.class);
    unpackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not start two
    // snatches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenClick();
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    // The close and detail views have no field on the dialog; they are kept here only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetailLl, "method 'onDetailClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IMRedEnvelopeDialog target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendantView = null;
    target.mAvatar = null;
    target.mUsernameTv = null;
    target.mDescTv = null;
    target.mUnpackIv = null;
    target.mTipsTv = null;

    // Removing the listeners stops the views from holding on to the dialog after unbind.
    unpackView.setOnClickListener(null);
    unpackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
