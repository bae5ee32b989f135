/*
 * Binds a ChatViewHolder to its layout with Butter Knife. The constructor looks up each view
 * inside source, stores it in the holder's fields and attaches debounced click listeners that call
 * the holder's input, input-layout, hide and send handlers. The clicked views are also kept here
 * so that unbind can detach their listeners. unbind must run once, after construction: it clears
 * what the constructor set, and a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed.mention.MentionEditText;
import com.dalvebex.tongzhuogame.utils.widget.LiveRecyclerView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class ChatViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChatViewHolder target;

  private View inputTvView;

  private View inputLayoutView;

  private View hideView;

  private View sendView;

  @UiThread
  public ChatViewHolder_ViewBinding(final ChatViewHolder target, View source) {
    this.target = target;

    View view;
    target.mChatRv = Utils.findRequiredViewAsType(source, R.id.mChatRv, "field 'mChatRv'", LiveRecyclerView.class);
    target.mOpsContainer = Utils.findRequiredView(source, R.id.mOpsContainer, "field 'mOpsContainer'");
    target.mOpSendTextContainer = Utils.findRequiredView(source, R.id.mOpSendTextContainer, "field 'mOpSendTextContainer'");
    // In a required lookup, the description string goes into the exception thrown when the layout
    // lacks mInputTv, so a missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.mInputTv, "field 'mInputTv' and method 'onInputClick'");
    target.mInputTv = Utils.castView(view, R.id.mInputTv, "field 'mInputTv'", TextView.class);
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClick();
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.mInputEt, "field 'mInputEt'", MentionEditText.class);
    target.mViewerAvatar = Utils.findRequiredViewAsType(source, R.id.mViewerAvatar, "field 'mViewerAvatar'", SimpleDraweeView.class);
    // mInputLayout is optional. findViewById may return null, and the field is assigned even then,
    // so holder code must null-check it; the listener is attached only when the view exists.
    view = source.findViewById(R.id.mInputLayout);
    target.mInputLayout = view;
    if (view != null) {
      inputLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onInputLayoutClick();
        }
      });
    }
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", LinearLayout.class);
    target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.mBannerPager, "field 'mBannerPager'", ViewPager.class);
    // This optional lookup leaves mGuideTv null when the layout has no such view instead of
    // throwing.
    target.mGuideTv = Utils.findOptionalViewAsType(source, R.id.mGuideTv, "field 'mGuideTv'", RecyclerView.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.dialog_gift_indicator_container, "field 'indicatorLayout'", IndicatorLayout.class);
    // mHideView is not stored on the holder; only its click listener is set, and only if the
    // layout contains it.
    view = source.findViewById(R.id.mHideView);
    if (view != null) {
      hideView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHideViewClick();
        }
      });
    }
    // mSendBt is looked up only for its click handler, and no holder field receives it, but the
    // lookup is still required.
    view = Utils.findRequiredView(source, R.id.mSendBt, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.mChatRv = null;
    target.mOpsContainer = null;
    target.mOpSendTextContainer = null;
    target.mInputTv = null;
    target.mInputEt = null;
    target.mViewerAvatar = null;
    target.mInputLayout = null;
    target.mBanner = null;
    target.mBannerPager = null;
    target.mGuideTv = null;
    target.indicatorLayout = null;

    // inputTvView and sendView came from required lookups and cannot be null here, while the two
    // optional views need guards.
    inputTvView.setOnClickListener(null);
    inputTvView = null;
    if (inputLayoutView != null) {
      inputLayoutView.setOnClickListener(null);
      inputLayoutView = null;
    }
    if (hideView != null) {
      hideView.setOnClickListener(null);
      hideView = null;
    }
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
