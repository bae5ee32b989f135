/*
 * Binds the twelve views of a frame list row to the fields of a FrameListAdapter.VH and later
 * clears them. The constructor looks up each view by id in the row's root view. unbind sets every
 * field back to null and can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;

public class FrameListAdapter$VH_ViewBinding implements Unbinder {
    private FrameListAdapter.VH target;

    @UiThread
    public FrameListAdapter$VH_ViewBinding(FrameListAdapter.VH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout mismatch shows up as soon as a row is built.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", SimpleDraweeView.class);
        // mRightLayout is bound as a SimpleDraweeView because the adapter sets an auto-playing
        // image controller on it.
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.mRightLayout, "field 'mRightLayout'", SimpleDraweeView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mVipTips = Utils.findRequiredViewAsType(source, R.id.mVipTips, "field 'mVipTips'", ImageView.class);
        target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
        // mBackground is bound as a plain View because the adapter only sets its background color.
        target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
        target.mTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTzBeanCount'", TextView.class);
        target.mCheckedIv = Utils.findRequiredViewAsType(source, R.id.mCheckedIv, "field 'mCheckedIv'", ImageView.class);
        // The layout id and the field name differ here: the view with id mShimmer fills
        // mShimmerFrameLayout.
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrameListAdapter.VH target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above catches any repeated call.
        this.target = null;

        target.mBanner = null;
        target.mRightLayout = null;
        target.mAvatar = null;
        target.mNameTv = null;
        target.mVipTips = null;
        target.mGenderIv = null;
        target.mBackground = null;
        target.mName = null;
        target.mContent = null;
        target.mTzBeanCount = null;
        target.mCheckedIv = null;
        target.mShimmerFrameLayout = null;
    }
}
