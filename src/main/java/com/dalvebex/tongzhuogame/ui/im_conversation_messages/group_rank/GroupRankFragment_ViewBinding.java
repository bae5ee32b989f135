package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

/**
 * Connects GroupRankFragment's annotated fields and click methods to views in its inflated layout.
 * The constructor looks up each required view and stores it on the fragment. The share button and
 * the back button get listeners that call onShareClick and onBackClick, through ButterKnife's
 * debouncing listener. unbind reverses every assignment. Both clicked views are kept in fields so
 * their listeners can be cleared later.
 */
public class GroupRankFragment_ViewBinding implements Unbinder {
  private GroupRankFragment target;

  /**
   * Holds the share button so unbind can remove its click listener.
   */
  private View view2131363175;

  /**
   * Holds the back button so unbind can remove its click listener; the back button has no matching
   * field on the fragment.
   */
  private View view2131362148;

  @UiThread
  public GroupRankFragment_ViewBinding(final GroupRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. A layout without any of these
    // views fails here, not later at a null dereference.
    view = Utils.findRequiredView(source, R.id.mShareIV, "field 'mShareIV' and method 'onShareClick'");
    target.mShareIV = Utils.castView(view, R.id.mShareIV, "field 'mShareIV'", ImageView.class);
    view2131363175 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which would otherwise start
    // overlapping captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.mScreenShot1 = Utils.findRequiredView(source, R.id.mScreenShot1, "field 'mScreenShot1'");
    target.mScreenShot2 = Utils.findRequiredViewAsType(source, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
    target.mRoot = Utils.findRequiredView(source, R.id.mRoot, "field 'mRoot'");
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.mQrCode, "field 'mQrCode'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlashTV = Utils.findRequiredView(source, R.id.mFlashTV, "field 'mFlashTV'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    view2131362148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareIV = null;
    target.mScreenShot1 = null;
    target.mScreenShot2 = null;
    target.mRoot = null;
    target.mQrCode = null;
    target.mRecyclerView = null;
    target.mFlashTV = null;
    target.mTvTitle = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it after unbinding.
    view2131363175.setOnClickListener(null);
    view2131363175 = null;
    view2131362148.setOnClickListener(null);
    view2131362148 = null;
  }
}
