/*
 * Shows a centered card for the user whose id arrives in the "uid" argument: avatar, name, number
 * and a follow button. initView reads the id, starts loadUserInfo and tracks the show event. Once
 * the profile arrives, checkFollowState marks the button as followed if that is already so. A
 * successful follow updates the button the same way, sends a follow greeting, and then
 * refreshFriendState may send a friendship start. The profile and cancel actions finish the
 * hosting activity, which takes the dialog down with it.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.user_invite.di.UserInviteComponent;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

public class UserInviteTipsDialog extends BaseDialogFragment {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;

    @BindView(R.id.mNumberTV)
    TextView mNumberTV;

    @BindView(R.id.mFollowTv)
    TextView mFollowTv;

    @Inject
    UserRepo userRepo;

    @Inject
    FollowRepo followRepo;

    private long userId;

    /**
     * Null until loadUserInfo succeeds; onFollowClick skips the greeting while it is null.
     */
    private UserInfoModel userInfo;

    @Inject
    ImConversationApi imHelper;

    /**
     * Only a true result changes the button; false or an error leaves it enabled for following.
     */
    private void checkFollowState() {
        addSubscription(followRepo
                .checkFollowing(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(aBoolean -> isAdded())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        mFollowTv.setText(R.string.add_friend_followed);
                        mFollowTv.setEnabled(false);
                        mFollowTv.setTextColor(Color.parseColor("#FF66E8"));
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void refreshFriendState() {
        // There is no isAdded filter here because the result touches no view, only the IM API. It
        // passes only when the fresh profile is a Friend or has is_follower set.
        addSubscription(userRepo.refreshUserInfo(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(userInfoModel -> {
                    imHelper.sendFriendshipStart(String.valueOf(userId));
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadUserInfo() {
        // Drops the result once the dialog is no longer added, so the bound views are not touched
        // after removal.
        addSubscription(userRepo.refreshUserInfo(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfo -> isAdded())
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    mAvatar.setImageURI(ImageUtils.getCircle200Url(userInfo.avatar_url()));
                    mUserNameTV.setText(userInfo.username());
                    mNumberTV.setText(getString(R.string.my_info_number, userInfo.id()));
                    // Chained here so the follow check starts only after the profile has loaded.
                    checkFollowState();
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The uid travels in the arguments bundle, which survives fragment recreation, and is read
     * back in initView.
     */
    public static UserInviteTipsDialog newInstance(long uid) {
        UserInviteTipsDialog activeDialog = new UserInviteTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        activeDialog.setArguments(bundle);
        return activeDialog;
    }

    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected void initView(View view) {
        // Relies on newInstance: without arguments, getArguments() returns null and this line
        // throws.
        userId = getArguments().getLong("uid");
        loadUserInfo();
        AppLike.getTrackManager().trackEvent("h5_share_show_user_card", StatisticJsonBuilder.uidJson(userId));
    }

    @Override
    protected int getAnimStyle() {
        return R.style.DialogFromCenterEndBottomAnim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_invite_tips;
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(282);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected void onRetry() {

    }

    @Override
    protected void injectDependencies() {
        getComponent(UserInviteComponent.class).inject(this);

    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    /**
     * Has no view id, so the binding attaches it to the dialog's root view. Taps that no other
     * control claims open the profile, just like the confirm button.
     */
    @OnClick
    public void onAvatarClick() {
        startActivity(ProfileActivity.newInstance(getContext(), userId,
                "h5_share", "h5_share"));
        AppLike.getTrackManager().trackEvent("h5_share_click_profile", StatisticJsonBuilder.uidJson(userId));
        getActivity().finish();
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        getActivity().finish();
    }

    /**
     * The click is tracked at once, whatever the request's outcome. A response that is not a
     * success leaves the button unchanged, and network errors go to NetErrorProcessor.
     */
    @OnClick(R.id.mFollowTv)
    public void onFollowClick() {
        addSubscription(followRepo.addFollowing(userId, "h5_share")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(res -> isAdded())
                .subscribe(res -> {
                    if (res.isSuccess()) {
                        mFollowTv.setText(R.string.add_friend_followed);
                        mFollowTv.setEnabled(false);
                        mFollowTv.setTextColor(Color.parseColor("#FF66E8"));
                        if (userInfo != null) {
                            // The greeting addresses userInfo.uid(), while the follow request used
                            // userId.
                            imHelper.sendFollowGreeting(String.valueOf(userInfo.uid()), userInfo.username(), "h5_share");
                        }
                        refreshFriendState();
                    }
                }, RxUtils.NetErrorProcessor));
        AppLike.getTrackManager().trackEvent("h5_share_click_follow", StatisticJsonBuilder.uidJson(userId));
    }

    @OnClick(R.id.mSureBtn)
    public void onSureClick() {
        startActivity(ProfileActivity.newInstance(getContext(), userId,
                "h5_share", "h5_share"));
        AppLike.getTrackManager().trackEvent("h5_share_click_profile", StatisticJsonBuilder.uidJson(userId));
        getActivity().finish();
    }
}
