/*
 * Connects VoiceUserInfoCarFragment's fields to views in its inflated layout and routes close-icon
 * clicks to onClose. Most lookups are required and throw when a view is absent or has the wrong
 * type. Some use optional lookups or plain findViewById instead, and leave their field null when
 * the layout lacks that id. unbind nulls each field the constructor set, detaches the close
 * listener and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;

public class VoiceUserInfoCarFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks the binding as released.
     */
    private VoiceUserInfoCarFragment target;

    /**
     * Held only so unbind can remove its click listener.
     */
    private View closeView;

    @UiThread
    public VoiceUserInfoCarFragment_ViewBinding(final VoiceUserInfoCarFragment target, View source) {
        // Lookups run in order, so a throwing required lookup leaves the fields before it assigned
        // and those after it untouched.
        this.target = target;

        View view;
        target.mInformTV = Utils.findRequiredViewAsType(source, R.id.mInformTV, "field 'mInformTV'", TextView.class);
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
        // The field name and the id differ: the view comes from R.id.mShimmer.
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mTvPrettyId = Utils.findRequiredViewAsType(source, R.id.mTvPrettyId, "field 'mTvPrettyId'", TextView.class);
        target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
        target.mFollowerNum = Utils.findRequiredViewAsType(source, R.id.mFollowerNum, "field 'mFollowerNum'", TextView.class);
        target.mFollowingNum = Utils.findRequiredViewAsType(source, R.id.mFollowingNum, "field 'mFollowingNum'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        // Optional lookup: mDivider1 is null when the layout has no such id, so code using it must
        // check for null; the same holds for mLevelTv, mDivider3, mDistanceTv and mDivider2 below.
        target.mDivider1 = Utils.findOptionalViewAsType(source, R.id.mDivider1, "field 'mDivider1'", TextView.class);
        target.mConstellationTV = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTV'", TextView.class);
        target.mLevelTv = Utils.findOptionalViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
        target.mDivider3 = Utils.findOptionalViewAsType(source, R.id.mDivider3, "field 'mDivider3'", TextView.class);
        target.mDistanceTv = Utils.findOptionalViewAsType(source, R.id.mDistanceTv, "field 'mDistanceTv'", TextView.class);
        target.mDivider2 = Utils.findOptionalViewAsType(source, R.id.mDivider2, "field 'mDivider2'", TextView.class);
        target.mFollowUnit = Utils.findRequiredViewAsType(source, R.id.mFollowUnit, "field 'mFollowUnit'", TextView.class);
        target.mFansUnit = Utils.findRequiredViewAsType(source, R.id.mFansUnit, "field 'mFansUnit'", TextView.class);
        // findRequiredView returns a plain View, so this field and the other untyped bindings
        // below are declared no narrower than View.
        target.mAddFollowingLayout = Utils.findRequiredView(source, R.id.mAddFollowingLayout, "field 'mAddFollowingLayout'");
        target.mAddFollowing = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mAddFollowing'", TextView.class);
        target.mAchievementsView = Utils.findRequiredViewAsType(source, R.id.mAchievementsView, "field 'mAchievementsView'", FlexboxLayout.class);
        target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
        // The avatar is a SimpleDraweeView, so its images are set through Fresco drawee calls.
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.mAvatarView, "field 'mAvatarView'", SimpleDraweeView.class);
        target.mBottomLayout = Utils.findRequiredView(source, R.id.mBottomLayout, "field 'mBottomLayout'");
        target.mAtLayout = Utils.findRequiredView(source, R.id.mAtLayout, "field 'mAtLayout'");
        target.mIvMessage = Utils.findRequiredView(source, R.id.mIvMessage, "field 'mIvMessage'");
        target.mSendGiftLayout = Utils.findRequiredView(source, R.id.mSendGiftLayout, "field 'mSendGiftLayout'");
        // mPendantView is optional, unlike mPendantView1 further down, which must exist.
        target.mPendantView = Utils.findOptionalViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
        target.mOperateLayout = Utils.findRequiredView(source, R.id.mOperateLayout, "field 'mOperateLayout'");
        target.mOperation1 = Utils.findRequiredView(source, R.id.mOperation1, "field 'mOperation1'");
        target.mOperation2 = Utils.findRequiredView(source, R.id.mOperation2, "field 'mOperation2'");
        target.mOperation3 = Utils.findRequiredView(source, R.id.mOperation3, "field 'mOperation3'");
        // Plain findViewById gives null when the id is absent and, unlike the Utils calls,
        // attaches no field description to any error.
        target.mOperation4 = source.findViewById(R.id.mOperation4);
        // mOperationText4 is optional as well, while the first three operation texts are required.
        target.mOperationText4 = Utils.findOptionalViewAsType(source, R.id.mOperationText4, "field 'mOperationText4'", TextView.class);
        target.mOperationText1 = Utils.findRequiredViewAsType(source, R.id.mOperationText1, "field 'mOperationText1'", TextView.class);
        target.mOperationText2 = Utils.findRequiredViewAsType(source, R.id.mOperationText2, "field 'mOperationText2'", TextView.class);
        target.mOperationText3 = Utils.findRequiredViewAsType(source, R.id.mOperationText3, "field 'mOperationText3'", TextView.class);
        // Bound from R.id.mTips; optional, so it may be null.
        target.mTipsView = Utils.findOptionalViewAsType(source, R.id.mTips, "field 'mTipsView'", TextView.class);
        target.mCpAvatar = Utils.findRequiredView(source, R.id.mCpAvatar, "field 'mCpAvatar'");
        // From here down every lookup is required, so the layout must contain each of these ids.
        target.mPendantView1 = Utils.findRequiredViewAsType(source, R.id.mPendantView1, "field 'mPendantView1'", PendantView.class);
        target.mAvatar1 = Utils.findRequiredViewAsType(source, R.id.mAvatar1, "field 'mAvatar1'", SimpleDraweeView.class);
        target.mPendantAvatar2 = Utils.findRequiredViewAsType(source, R.id.mPendantAvatar2, "field 'mPendantAvatar2'", PendantView.class);
        target.mIvAvatar2 = Utils.findRequiredViewAsType(source, R.id.mIvAvatar2, "field 'mIvAvatar2'", SimpleDraweeView.class);
        target.mCollaborationImage = Utils.findRequiredViewAsType(source, R.id.mCollaborationImage, "field 'mCollaborationImage'", SimpleDraweeView.class);
        target.mMyCp = Utils.findRequiredViewAsType(source, R.id.mMyCp, "field 'mMyCp'", TextView.class);
        target.mCpHomeIcon = Utils.findRequiredViewAsType(source, R.id.mCpHomeIcon, "field 'mCpHomeIcon'", SimpleDraweeView.class);
        target.mCpLevel = Utils.findRequiredViewAsType(source, R.id.mCpLevel, "field 'mCpLevel'", ImageView.class);
        target.mCpInfo = Utils.findRequiredView(source, R.id.mCpInfo, "field 'mCpInfo'");
        target.mHeaderLl = Utils.findRequiredView(source, R.id.mHeaderLl, "field 'mHeaderLl'");
        // The id is spelled R.id.mRelationCotainer1 while the field is mRelationContainer1;
        // renaming either side must keep this line in step.
        target.mRelationContainer1 = Utils.findRequiredViewAsType(source, R.id.mRelationCotainer1, "field 'mRelationContainer1'", LinearLayout.class);
        target.mFamilyIcon = Utils.findRequiredViewAsType(source, R.id.mFamilyIcon, "field 'mFamilyIcon'", SimpleDraweeView.class);
        target.mFamilyName = Utils.findRequiredViewAsType(source, R.id.mFamilyName, "field 'mFamilyName'", TextView.class);
        target.mFamilyLl = Utils.findRequiredView(source, R.id.mFamilyLl, "field 'mFamilyLl'");
        // The close icon is required and only wired to onClose; no field holds it except
        // closeView.
        view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onClose'");
        closeView = view;
        // Debouncing drops repeat taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceUserInfoCarFragment target = this.target;
        // A null target means the binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view tree be collected while the fragment instance
        // lives on; the order mirrors the constructor.
        target.mInformTV = null;
        target.mNameTV = null;
        target.mShimmerFrameLayout = null;
        target.mTvPrettyId = null;
        target.mNumberTV = null;
        target.mFollowerNum = null;
        target.mFollowingNum = null;
        target.mAgeTV = null;
        target.mDivider1 = null;
        target.mConstellationTV = null;
        target.mLevelTv = null;
        target.mDivider3 = null;
        target.mDistanceTv = null;
        target.mDivider2 = null;
        target.mFollowUnit = null;
        target.mFansUnit = null;
        target.mAddFollowingLayout = null;
        target.mAddFollowing = null;
        target.mAchievementsView = null;
        target.mTagsView = null;
        target.mAvatarView = null;
        target.mBottomLayout = null;
        target.mAtLayout = null;
        target.mIvMessage = null;
        target.mSendGiftLayout = null;
        target.mPendantView = null;
        target.mOperateLayout = null;
        target.mOperation1 = null;
        target.mOperation2 = null;
        target.mOperation3 = null;
        // Cleared here too, although it was looked up without Utils.
        target.mOperation4 = null;
        target.mOperationText4 = null;
        target.mOperationText1 = null;
        target.mOperationText2 = null;
        target.mOperationText3 = null;
        target.mTipsView = null;
        target.mCpAvatar = null;
        target.mPendantView1 = null;
        target.mAvatar1 = null;
        target.mPendantAvatar2 = null;
        target.mIvAvatar2 = null;
        target.mCollaborationImage = null;
        target.mMyCp = null;
        target.mCpHomeIcon = null;
        target.mCpLevel = null;
        target.mCpInfo = null;
        target.mHeaderLl = null;
        target.mRelationContainer1 = null;
        target.mFamilyIcon = null;
        target.mFamilyName = null;
        target.mFamilyLl = null;

        // closeView is non-null here because its lookup was required.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
