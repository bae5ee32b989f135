/*
 * Shows a full-screen dialog that animates a picture onto the screen and lets the user send it to
 * a feed post or to one of four outside share targets. initViews decodes the picture from the path
 * in the ShareInnerInfo that onCreate reads from the arguments, so the fragment must be created
 * with newInstance. Each share button goes through shareToPlatform, which picks the image to send
 * and hands it to ShareHelper. Most outcomes end by finishing the host activity through
 * finishIfNeeded.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.widget.TzShareImageView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SharePicOutsideFragment extends BaseDialogFragment {

    @BindView(R.id.mRootRoot)
    RelativeLayout mRootRoot;
    @BindView(R.id.mTabLayout)
    RelativeLayout mTabLayout;
    @BindView(R.id.mRoot)
    LinearLayout mRoot;
    @BindView(R.id.mImage)
    TzShareImageView mImage;
    @BindView(R.id.mCameraUp)
    ImageView mCameraUp;
    @BindView(R.id.mCameraBottom)
    LinearLayout mCameraBottom;
    @BindView(R.id.mBtFeed)
    View mBtFeed;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.mBackIv)
    View mBackIv;

    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi shareTracker;
    @Inject
    EventBus eventBus;

    /**
     * Decoded once in initViews and reused as the share image when no other image is available.
     */
    private Bitmap innerBitmap;
    /**
     * Cached after the first share attempt, so later taps skip decoding the file again.
     */
    private Bitmap shareBitmap;
    ShareInnerInfo shareInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_share_rank;
    }

    @Override
    protected void initViews(View view) {
        int deviceHeight = DisplayUtils.getDeviceHeight(getContext());
        // the scroll view only hosts the picture and must not scroll
        mScrollView.setOnTouchListener((v, event) -> true);
        // If the file is missing or cannot be decoded, the activity is closed and initViews
        // returns before any animation uses the null bitmap.
        innerBitmap = BitmapFactory.decodeFile(shareInfo.innerPath());
        if (innerBitmap == null) {
            getActivity().finish();
            ToastUtils.showErrorToast(R.string.share_fail);
            return;
        }
        try {
            // The views play on one timeline. The tab bar drops 55dp and the two camera parts
            // slide in, all within 300ms. The image then slides for 1000ms, ending at 1300ms.
            // mRoot starts at 1000ms and ends at 1500ms.
            TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, -DisplayUtils.dpToPx(55), 0);
            mHiddenAction.setDuration(300);
            mTabLayout.setAnimation(mHiddenAction);
            // mRoot is hidden until its delayed slide starts, so it is not seen at its final place
            // during the first second.
            mRoot.setVisibility(View.INVISIBLE);
            ObjectAnimator mRootAnim = ObjectAnimator.ofFloat(mRoot, View.TRANSLATION_Y, deviceHeight, 0);
            mRootAnim.setDuration(500).setStartDelay(1000);
            mRootAnim.start();
            mRootAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    // releaseViews may have cleared the field if the dialog closed before the
                    // delayed animation fired, so the view is checked first.
                    if (mRoot != null) {
                        mRoot.setVisibility(View.VISIBLE);
                    }
                }
            });
            ObjectAnimator mCameraUpAnim = ObjectAnimator.ofFloat(mCameraUp, View.TRANSLATION_Y, -DisplayUtils.dpToPx(200), 0);
            mCameraUpAnim.setDuration(300);
            mCameraUpAnim.start();
            ObjectAnimator mCameraBottomAnim = ObjectAnimator.ofFloat(mCameraBottom, View.TRANSLATION_Y, deviceHeight, 0);
            mCameraBottomAnim.setDuration(300);
            mCameraBottomAnim.start();
            // The backdrop colour is set only after the bottom part has fully arrived.
            mCameraBottomAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (mRootRoot != null) {
                        mRootRoot.setBackgroundColor(Color.parseColor("#CD181A1D"));
                    }
                }
            });
            // The start offset is the bitmap's own pixel height, so the image enters from just
            // above its final place whatever its size.
            ObjectAnimator mImageAnim = ObjectAnimator.ofFloat(mImage, View.TRANSLATION_Y, -innerBitmap.getHeight(), 0);
            mImageAnim.setDuration(1000).setStartDelay(300);
            mImageAnim.start();
            mImageAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                    if (mImage != null) {
                        mImage.setVisibility(View.VISIBLE);
                    }
                }
            });

            mImage.setImageBitmap(innerBitmap);

        } catch (Exception e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
        }

        // Runs even after the catch, so the back icon is hidden in both cases.
        mBackIv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void injectComponent() {
        // Fills the @Inject fields, which are not set before this runs.
        getComponent(ShareInnerComponent.class).inject(this);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Uses the same key that newInstance writes. Without those arguments, args is null here.
        shareInfo = args.getParcelable("mInfo");
    }

    @Override
    protected boolean isCancelableOutside() {
        // Touching outside the dialog does nothing, so the user leaves only through the buttons or
        // back.
        return false;
    }

    @Override
    protected void releaseViews() {
        // Clearing these fields makes the pending animation listeners skip their view updates
        // after the views are gone.
        mImage = null;
        mTabLayout = null;
        mRoot = null;
    }

    protected void onBackPressed() {
        getActivity().finish();
    }

    @OnClick(R.id.mCancel)
    public void onCancel() {
        finishIfNeeded(false, true);
    }

    /**
     * Only isSharedAction decides whether the activity closes. The activity is finished only when
     * it exists and is not already finishing, so repeated calls are harmless.
     */
    private void finishIfNeeded(boolean success, boolean isSharedAction) {
        if (isSharedAction) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @OnClick(R.id.mBtFeed)
    public void onFeedClick() {
        // With isSharedAction false this call closes nothing. The activity is finished explicitly
        // after the feed screen is started.
        finishIfNeeded(true, false);
        startActivity(FeedPublishActivity.newIntent(getContext(), shareInfo));
        getActivity().finish();
    }

    @OnClick(R.id.mBtQQ)
    public void onQQClick() {
        // Each share button passes its own fixed code, which is checked for an installed app and
        // then forwarded to ShareHelper.
        shareToPlatform(1);
    }

    @OnClick(R.id.mBtQQZone)
    public void onQQZoneClick() {
        shareToPlatform(2);
    }

    @OnClick(R.id.mBtWechat)
    public void onWechatClick() {
        shareToPlatform(3);
    }

    @OnClick(R.id.mBtMoments)
    public void onMomentsClick() {
        shareToPlatform(4);
    }

    public static SharePicOutsideFragment newInstance(ShareInnerInfo info) {
        SharePicOutsideFragment fragment = new SharePicOutsideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mInfo", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Records the tap, then chooses the image: the file at qrPath if that path is set and decodes,
     * otherwise innerBitmap. For example, an empty qrPath means the picture shown on screen is
     * sent.
     */
    private void shareToPlatform(int PLATFORM) {
        AppLike.getTrackManager().trackEvent("party_screen_share");
        if (shareBitmap == null && !TextUtils.isEmpty(shareInfo.qrPath())) {
            shareBitmap = BitmapFactory.decodeFile(shareInfo.qrPath());
        }
        if (shareBitmap == null) {
            shareBitmap = innerBitmap;
        }
        // When the target app is missing, only a toast is shown and the dialog stays open so
        // another target can be chosen.
        if (!ActivityUtils.isShareAppInstalled(PLATFORM, getContext())) {
            ToastUtils.showInfoToast(R.string.share_app_not_install);
            finishIfNeeded(false, false);
            return;
        }
        ShareHelper.share(getContext(),
                PLATFORM,
                shareBitmap,
                new ShareListener() {

                    @Override
                    public void onError(Exception e) {
                        timber.log.Timber.e("分享失败" + e.toString());
                        ToastUtils.showInfoToast(R.string.share_fail);
                        // Error, cancel, success and warning all close the host activity once the
                        // share flow returns.
                        finishIfNeeded(false, true);
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showInfoToast(R.string.share_cancel);
                        finishIfNeeded(false, true);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.showSuccessToast(R.string.share_success);
                        finishIfNeeded(true, true);
                    }

                    @Override
                    public void onWarning(int waringCode) {
                        // The warning code is shown as a toast only in debug builds but is always
                        // logged.
                        if (AppConfigModule.IS_DEBUG) {
                            ToastUtils.showInfoToast("shareWaring:" + waringCode);
                        }
                        timber.log.Timber.d("shareWarning:" + waringCode);
                        finishIfNeeded(false, true);
                    }
                });
    }

}
