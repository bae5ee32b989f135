/*
 * Shows a dialog card for one user id with name, avatar, age, region and a follow button. initView
 * picks the path: for the signed-in user it binds the local profile and hides the button. For
 * anyone else it loads the profile and checks friendship and following together. Every request is
 * tracked by addSubscription, and profile, region and follow results that arrive after detach are
 * dropped. A successful follow refreshes the user's cached profile and starts a friendship message
 * when the refreshed data allows it.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePlayGameActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import rx.Observable;

public class UserCardFragment extends BaseDialogFragment {

    @BindView(R.id.user_name)
    TextView mUserName;

    @BindView(R.id.mAgeTV)
    TextView mAgeTV;

    @BindView(R.id.mCityTV)
    TextView mCityTV;

    @BindView(R.id.icon)
    SimpleDraweeView mIcon;

    @BindView(R.id.mAddFriend)
    Button mAdd;

    @Inject
    UserRepo userRepo;

    @Inject
    FriendRepo friendRepo;

    @Inject
    FollowRepo followRepo;

    @Inject
    RegionRepository locationRepo;

    @Inject
    ImConversationApi imConversationApi;


    /**
     * Set by bindUserInfo; followUser reads its username, so following relies on the profile
     * having loaded first.
     */
    private UserInfoModel userInfo;

    /**
     * Read from the arguments in initView; followUser and its callbacks use this value.
     */
    long uid;

    /**
     * The uid travels in the arguments bundle, so it survives the fragment being recreated.
     */
    public static UserCardFragment newInstance(long uid) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        UserCardFragment fragment = new UserCardFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View root) {
        uid = getArguments().getLong("uid");

        if (AppLike.isMyself(uid)) {
            mAdd.setVisibility(View.GONE);
            bindUserInfo(AppLike.selfInfo());
        } else {
            loadUserInfo(uid);
            refreshFollowState(uid);
        }
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.user_card_width);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_card;
    }

    protected void onSetupDone() {

    }

    /**
     * Injection happens only inside a BasePlayGameActivity; in any other host this method injects
     * nothing.
     */
    @Override
    protected void injectDependencies() {
        if (getActivity() instanceof BasePlayGameActivity) {
            getComponent(PlayGameComponent.class).injectUserCardFragment(this);
        }
    }

    private void loadUserInfo(long uid) {
        // otherUserInfo is called with true; the result is bound only while attached, and network
        // errors go to the shared handler.
        addSubscription(userRepo.otherUserInfo(uid, true).compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> !isDetached())
                .subscribe(this::bindUserInfo, RxUtils.NetErrorProcessor));
    }

    private void bindUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;

        mUserName.setText(userInfo.username());
        mIcon.setImageURI(Uri.parse(userInfo.avatar_url()));
        bindAgeInfo(userInfo);
        // The region name is looked up from country, province and city. Errors are ignored, and
        // the city label is then left as it is.
        addSubscription(locationRepo.getRegionName(userInfo.country(), userInfo.province(), userInfo.city())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(v -> !isDetached())
                .subscribe(s -> bindCity(s, userInfo), RxUtils.IgnoreErrorProcessor));
    }


    private void bindCity(String region, UserInfoModel user) {
        // An empty region hides the label instead of showing an icon with no text.
        if (TextUtils.isEmpty(region)) {
            mCityTV.setVisibility(View.GONE);
            return;
        }

        int bg, textColor;
        // Gender 1 picks the male colour and icon; every other value, unknown ones included, gets
        // the female pair.
        textColor = (user.gender() == 1)
                ? R.color.profile_age_male : R.color.profile_age_female;
        bg = (user.gender() == 1)
                ? R.drawable.icon_location_male : R.drawable.icon_location_female;

        mCityTV.setTextColor(getResources().getColor(textColor));

        mCityTV.setCompoundDrawablesWithIntrinsicBounds(bg, 0, 0, 0);
        mCityTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));

        mCityTV.setText(region);
        mCityTV.setVisibility(View.VISIBLE);
    }

    private void bindAgeInfo(UserInfoModel user) {
        int bg, color;

        color = (user.gender() == 1)
                ? R.color.profile_age_male : R.color.profile_age_female;
        bg = (user.gender() == 1)
                ? R.drawable.icon_male_blue : R.drawable.icon_female_red;

        mAgeTV.setTextColor(getResources().getColor(color));

        mAgeTV.setCompoundDrawablesWithIntrinsicBounds(bg, 0, 0, 0);
        mAgeTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(1));

        // The value from DateUtils.daysSince is shown as is when it is 0 or more. A negative
        // result leaves the text empty while the label stays visible.
        int days = DateUtils.daysSince(user.birthday());
        if (days > -1 ) {
            mAgeTV.setText(String.valueOf(days));
        } else {
            mAgeTV.setText("");
        }

        mAgeTV.setVisibility(View.VISIBLE);
    }

    private void refreshFollowState(long uid) {
        // Waits for both checks; being a friend or already following shows the disabled followed
        // state. An error in either check is ignored, and the button is not updated.
        addSubscription(Observable.zip(friendRepo.checkFriendship(uid), followRepo.checkFollowing(uid), Pair::create)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(checkResult -> {
                    updateFollowButton(checkResult.first || checkResult.second);
                }, RxUtils.IgnoreErrorProcessor));
    }


    private void updateFollowButton(boolean isFollowedOrFriend) {
        if (isFollowedOrFriend) {
            // 关注了此人
            setFollowButton(R.string.add_friend_followed, false, R.drawable.shape_followed);
        } else {
            // 没关注
            setFollowButton(R.string.add_friend_following, true, R.drawable.shape_following);
            // A click does not call followUser directly; it goes through
            // AccountRestrictions.runIfNotRestricted with the current profile.
            addClickListener(mAdd, view -> {
                AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> followUser());
            });
        }
    }

    private void setFollowButton(int addFriendFollowed, boolean clickable, int bg) {
        mAdd.setText(getString(addFriendFollowed));
        // A disabled button takes no clicks, so the listener set for the unfollowed state has no
        // effect once the followed state is shown.
        mAdd.setEnabled(clickable);
        mAdd.setBackgroundResource(bg);
        mAdd.setVisibility(View.VISIBLE);
    }


    private void followUser() {

        // The source tag "game" goes with both the follow request and the greeting. A failed
        // result puts the button back in the follow state with a fresh click listener.
        addSubscription(followRepo.addFollowing(uid, "game")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> !isDetached())
                .subscribe(r -> {
                    updateFollowButton(r.isSuccess());
                    if (r.isSuccess()) {
                        getActivity();
                        // The greeting uses userInfo, which is set only after bindUserInfo has
                        // run.
                        imConversationApi.sendFollowGreeting(String.valueOf(uid), userInfo.username(), "game");
                        refreshCachedUser(uid);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void refreshCachedUser(long uid) {
        // The refreshed profile passes only when it is a Friend or its is_follower flag is set;
        // then a friendship-start message goes out for this uid, and errors are ignored.
        addSubscription(userRepo.refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(t -> (t instanceof Friend || t.is_follower()))
                .subscribe(b -> {
                    imConversationApi.sendFriendshipStart(String.valueOf(uid));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClicked() {
        // dismissAllowingStateLoss closes the card even after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

}
