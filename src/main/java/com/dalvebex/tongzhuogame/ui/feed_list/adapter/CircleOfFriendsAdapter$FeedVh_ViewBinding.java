/*
 * Looks up every view that the feed row holder uses inside the row's root view and writes each one
 * straight into the holder's package-visible fields, so the holder is ready to use as soon as this
 * constructor returns. Every lookup is required. If an id is missing, or a view is not of the
 * class passed, construction stops with an error built from the quoted field description. unbind
 * undoes the work by nulling the same fields, and it can succeed only once per binding object.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.AiAvatarListView;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CollapsibleTextView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.NineGridLayout;

public class CircleOfFriendsAdapter$FeedVh_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It stays set until unbind, where null marks this binding as cleared.
     */
    private CircleOfFriendsAdapter.FeedVh target;

    /**
     * Runs on the main thread, as the annotation declares. Each lookup searches the subtree under
     * source, so source must contain every id listed below.
     */
    @UiThread
    public CircleOfFriendsAdapter$FeedVh_ViewBinding(CircleOfFriendsAdapter.FeedVh target, View source) {
        this.target = target;

        // Header background pieces. Top and image are drawee views that take URIs, while the
        // bottom strip is looked up as a plain View with no class check, because the adapter only
        // sets its background color.
        target.mBgTop = Utils.findRequiredViewAsType(source, R.id.mBgTop, "field 'mBgTop'", SimpleDraweeView.class);
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.mBgImage, "field 'mBgImage'", SimpleDraweeView.class);
        target.mBgBottom = Utils.findRequiredView(source, R.id.mBgBottom, "field 'mBgBottom'");
        // Header labels and the follow button, which the adapter shows or hides per feed type and
        // per author.
        target.mTvRecommendLable = Utils.findRequiredViewAsType(source, R.id.mTvRecommendLable, "field 'mTvRecommendLable'", TextView.class);
        target.mFollowTv = Utils.findRequiredViewAsType(source, R.id.mFollowTv, "field 'mFollowTv'", TextView.class);
        // Avatar column: pendant frame, avatar image, live badge and achievement badge, all loaded
        // through drawee controllers or URIs.
        target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mLiveLable = Utils.findRequiredViewAsType(source, R.id.mLiveLable, "field 'mLiveLable'", SimpleDraweeView.class);
        target.mAchievementTv = Utils.findRequiredViewAsType(source, R.id.mAchievementTv, "field 'mAchievementTv'", SimpleDraweeView.class);
        // Name line: name text, admin and ad labels, VIP icon and gender icon.
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mAdminAccountLable = Utils.findRequiredViewAsType(source, R.id.mAdminAccountLable, "field 'mAdminAccountLable'", TextView.class);
        target.mAdLable = Utils.findRequiredViewAsType(source, R.id.mAdLable, "field 'mAdLable'", TextView.class);
        target.mVipIv = Utils.findRequiredViewAsType(source, R.id.mVipIv, "field 'mVipIv'", SimpleDraweeView.class);
        target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
        // Time and location row. The divider is a plain View, and the adapter only changes its
        // color and visibility.
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.mTimeLl, "field 'mTimeLl'", LinearLayout.class);
        target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.mLlLocation, "field 'mLlLocation'", LinearLayout.class);
        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.mDistanceTv, "field 'mDistanceTv'", TextView.class);
        target.mDividerView = Utils.findRequiredView(source, R.id.mDividerView, "field 'mDividerView'");
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
        target.mMoreIv = Utils.findRequiredViewAsType(source, R.id.mMoreIv, "field 'mMoreIv'", ImageView.class);
        target.mSuperFeedLable = Utils.findRequiredViewAsType(source, R.id.mSuperFeedLable, "field 'mSuperFeedLable'", ImageView.class);
        // Voice card group: container, background image, play button and the play icon whose
        // drawable level the holder animates.
        target.mVoiceView = Utils.findRequiredViewAsType(source, R.id.mVoiceView, "field 'mVoiceView'", FrameLayout.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", SimpleDraweeView.class);
        target.mBtPlay = Utils.findRequiredViewAsType(source, R.id.mBtPlay, "field 'mBtPlay'", LinearLayout.class);
        target.mPlayVoice = Utils.findRequiredViewAsType(source, R.id.mPlayVoice, "field 'mPlayVoice'", ImageView.class);
        // The field name differs from the id: mContentTv is filled from mVoiceContentTv. It
        // therefore holds the voice card text, not the post body, which is mContentView below.
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mVoiceContentTv, "field 'mContentTv'", TextView.class);
        target.mAuthorTv = Utils.findRequiredViewAsType(source, R.id.mAuthorTv, "field 'mAuthorTv'", TextView.class);
        // Post body: collapsible text, picture grid and flexbox tag row.
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", CollapsibleTextView.class);
        target.mNineGridView = Utils.findRequiredViewAsType(source, R.id.mNineGridView, "field 'mNineGridView'", NineGridLayout.class);
        target.mFlTags = Utils.findRequiredViewAsType(source, R.id.mFlTags, "field 'mFlTags'", FlexboxLayout.class);
        // Promotion block. Its root is an untyped View because only its visibility and click
        // listener are used, while its image and two texts are typed.
        target.mAdView = Utils.findRequiredView(source, R.id.mAdView, "field 'mAdView'");
        target.mAdImage = Utils.findRequiredViewAsType(source, R.id.mAdImage, "field 'mAdImage'", SimpleDraweeView.class);
        target.mAdNameTv = Utils.findRequiredViewAsType(source, R.id.mAdNameTv, "field 'mAdNameTv'", TextView.class);
        target.mAdDescTv = Utils.findRequiredViewAsType(source, R.id.mAdDescTv, "field 'mAdDescTv'", TextView.class);
        // Footer with star, comment and gift icons and their count texts.
        target.mStarAndCommentLl = Utils.findRequiredViewAsType(source, R.id.mStarAndCommentLl, "field 'mStarAndCommentLl'", LinearLayout.class);
        target.mStarIv = Utils.findRequiredViewAsType(source, R.id.mStarIv, "field 'mStarIv'", ImageView.class);
        target.mCommentIv = Utils.findRequiredViewAsType(source, R.id.mCommentIv, "field 'mCommentIv'", ImageView.class);
        target.mStarCountTv = Utils.findRequiredViewAsType(source, R.id.mStarCountTv, "field 'mStarCountTv'", TextView.class);
        target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.mCommentCountTv, "field 'mCommentCountTv'", TextView.class);
        target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.mGiftIv, "field 'mGiftIv'", ImageView.class);
        target.mGiftCountTv = Utils.findRequiredViewAsType(source, R.id.mGiftCountTv, "field 'mGiftCountTv'", TextView.class);
        // The location row root is an untyped View whose visibility alone is toggled; the text
        // inside is typed.
        target.mLocationRv = Utils.findRequiredView(source, R.id.mLocationRv, "field 'mLocationRv'");
        target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
        // Super feed border view and its top icon, followed by the super voice bubble with its
        // play icon and duration text.
        target.mViewBorder = Utils.findRequiredView(source, R.id.mViewBorder, "field 'mViewBorder'");
        target.mIvTop = Utils.findRequiredViewAsType(source, R.id.mIvTop, "field 'mIvTop'", SimpleDraweeView.class);
        target.mSuperFeedVoice = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoice, "field 'mSuperFeedVoice'", RelativeLayout.class);
        target.mSuperFeedVoicePlay = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoicePlay, "field 'mSuperFeedVoicePlay'", ImageView.class);
        target.mSuperFeedVoiceDuration = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoiceDuration, "field 'mSuperFeedVoiceDuration'", TextView.class);
        // Second avatar group for couple rows: pendant and avatar.
        target.mPendantAvatar2 = Utils.findRequiredViewAsType(source, R.id.mPendantAvatar2, "field 'mPendantAvatar2'", PendantView.class);
        target.mIvAvatar2 = Utils.findRequiredViewAsType(source, R.id.mIvAvatar2, "field 'mIvAvatar2'", SimpleDraweeView.class);
        // The field name differs from the id: mShimmerFrameLayout comes from R.id.mShimmer, while
        // the next shimmer, mShimmerLeft, keeps matching names.
        target.mShimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.mShimmer, "field 'mShimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mCollaborationImage = Utils.findRequiredViewAsType(source, R.id.mCollaborationImage, "field 'mCollaborationImage'", ImageView.class);
        target.mCpHomeIcon = Utils.findRequiredViewAsType(source, R.id.mCpHomeIcon, "field 'mCpHomeIcon'", SimpleDraweeView.class);
        target.mTop2 = Utils.findRequiredViewAsType(source, R.id.mTop2, "field 'mTop2'", SimpleDraweeView.class);
        target.mTop3 = Utils.findRequiredViewAsType(source, R.id.mTop3, "field 'mTop3'", SimpleDraweeView.class);
        // The body container and the family badge root are untyped Views. The family name and icon
        // inside the badge are typed.
        target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
        target.mFamilyLl = Utils.findRequiredView(source, R.id.mFamilyLl, "field 'mFamilyLl'");
        target.mFamilyName = Utils.findRequiredViewAsType(source, R.id.mFamilyName, "field 'mFamilyName'", TextView.class);
        target.mFamilyIcon = Utils.findRequiredViewAsType(source, R.id.mFamilyIcon, "field 'mFamilyIcon'", SimpleDraweeView.class);
        target.mShimmerLeft = Utils.findRequiredViewAsType(source, R.id.mShimmerLeft, "field 'mShimmerLeft'", ShimmerFrameLayout.class);
        // mAiContainer reads the mAvatarContainer id and must be an AiAvatarListView, or the
        // lookup fails.
        target.mAiContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAiContainer'", AiAvatarListView.class);
    }

    /**
     * Releases the holder's view references. A second call finds target null and throws
     * IllegalStateException instead of doing nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        CircleOfFriendsAdapter.FeedVh target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the guard above fire on any later call.
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so the holder stops
        // referring to views of a row that may be recycled or dropped.
        target.mBgTop = null;
        target.mBgImage = null;
        target.mBgBottom = null;
        target.mTvRecommendLable = null;
        target.mFollowTv = null;
        target.mPendantView = null;
        target.mAvatar = null;
        target.mLiveLable = null;
        target.mAchievementTv = null;
        target.mNameTv = null;
        target.mAdminAccountLable = null;
        target.mAdLable = null;
        target.mVipIv = null;
        target.mGenderIv = null;
        target.mTimeLl = null;
        target.mLlLocation = null;
        target.mDistanceTv = null;
        target.mDividerView = null;
        target.mTimeTv = null;
        target.mMoreIv = null;
        target.mSuperFeedLable = null;
        target.mVoiceView = null;
        target.mBg = null;
        target.mBtPlay = null;
        target.mPlayVoice = null;
        target.mContentTv = null;
        target.mAuthorTv = null;
        target.mContentView = null;
        target.mNineGridView = null;
        target.mFlTags = null;
        target.mAdView = null;
        target.mAdImage = null;
        target.mAdNameTv = null;
        target.mAdDescTv = null;
        target.mStarAndCommentLl = null;
        target.mStarIv = null;
        target.mCommentIv = null;
        target.mStarCountTv = null;
        target.mCommentCountTv = null;
        target.mGiftIv = null;
        target.mGiftCountTv = null;
        target.mLocationRv = null;
        target.mLocationTv = null;
        target.mViewBorder = null;
        target.mIvTop = null;
        target.mSuperFeedVoice = null;
        target.mSuperFeedVoicePlay = null;
        target.mSuperFeedVoiceDuration = null;
        target.mPendantAvatar2 = null;
        target.mIvAvatar2 = null;
        target.mShimmerFrameLayout = null;
        target.mCollaborationImage = null;
        target.mCpHomeIcon = null;
        target.mTop2 = null;
        target.mTop3 = null;
        target.mContainer = null;
        target.mFamilyLl = null;
        target.mFamilyName = null;
        target.mFamilyIcon = null;
        target.mShimmerLeft = null;
        target.mAiContainer = null;
    }
}
