/*
 * Connects RedEnvelopeDetailFragment's view fields to the views in its inflated layout and clears
 * them again on unbind. The constructor looks up each id in the source view and assigns it with
 * the expected type. unbind nulls the same fields so the fragment holds no views after teardown.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class RedEnvelopeDetailFragment_ViewBinding implements Unbinder {
  private RedEnvelopeDetailFragment target;

  @UiThread
  public RedEnvelopeDetailFragment_ViewBinding(RedEnvelopeDetailFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name is
    // passed for the error message when it does not.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mSenderPendant = Utils.findRequiredViewAsType(source, R.id.mSenderPendant, "field 'mSenderPendant'", PendantView.class);
    target.mSenderAvatar = Utils.findRequiredViewAsType(source, R.id.mSenderAvatar, "field 'mSenderAvatar'", SimpleDraweeView.class);
    target.mSenderName = Utils.findRequiredViewAsType(source, R.id.mSenderName, "field 'mSenderName'", TextView.class);
    target.mRedEnvelopeDescTv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopeDescTv, "field 'mRedEnvelopeDescTv'", TextView.class);
    target.mResultVs = Utils.findRequiredViewAsType(source, R.id.mResultVs, "field 'mResultVs'", ViewStub.class);
    target.mReceivedCountTv = Utils.findRequiredViewAsType(source, R.id.mReceivedCountTv, "field 'mReceivedCountTv'", TextView.class);
    target.mAllBeanCountTv = Utils.findRequiredViewAsType(source, R.id.mAllBeanCountTv, "field 'mAllBeanCountTv'", TextView.class);
    target.mReceivedRv = Utils.findRequiredViewAsType(source, R.id.mReceivedRv, "field 'mReceivedRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeDetailFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    // Nulls the same nine fields the constructor set.
    target.mTitleBar = null;
    target.mSenderPendant = null;
    target.mSenderAvatar = null;
    target.mSenderName = null;
    target.mRedEnvelopeDescTv = null;
    target.mResultVs = null;
    target.mReceivedCountTv = null;
    target.mAllBeanCountTv = null;
    target.mReceivedRv = null;
  }
}
