/*
 * Shows settings for another user: a block switch, follow and follower removal actions, a report
 * entry and a link to the remark editor. Arguments supply uid, name, the follow flags and an
 * initial block flag. bindViews sets which follow actions show from those flags, asks the
 * presenter for the user's settings and wires each control to presenter calls. Presenter callbacks
 * update hasBlock and the switch, and the switch handler reads hasBlock to choose between blocking
 * and unblocking. Navigation goes through the host's ProfileSettingController, which onAttach
 * requires.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.types.UserSetting;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingPresenterContract;
import com.dalvebex.tongzhuogame.ui.profile_setting.contract.ProfileSettingView;
import com.dalvebex.tongzhuogame.ui.profile_setting.q0.ProfileSettingComponent;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProfileSettingFragment extends BaseFragment<ProfileSettingView, ProfileSettingPresenterContract> implements ProfileSettingView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mCancelFollowing)
    TextView mCancelFollowing;
    @BindView(R.id.mInformLayout)
    LinearLayout mInformLayout;
    @BindView(R.id.mRemoveFollower)
    TextView mRemoveFollower;
    @BindView(R.id.mSwitchStarFriend)
    SwitchButton mSwitchStarFriend;
    long uid;
    String name;
    String channel;
    /**
     * hasBlock decides whether the switch sends unblock or block; isFollowing and isFollower
     * choose which removal actions and messages appear.
     */
    boolean hasBlock, isFollowing, isFollower;
    /**
     * Set in onAttach and cleared in releaseHolders; the title bar and remark handlers use it
     * without a null check.
     */
    private ProfileSettingController controller;

    /**
     * The argument keys ("mUid", "mHasBlack" and so on) must match the ones onCreate reads.
     */
    public static ProfileSettingFragment newInstance(long uid, String name, boolean isFollower, boolean isFollowing, boolean hasBlack) {
        ProfileSettingFragment fragment = new ProfileSettingFragment();
        Bundle args = new Bundle();
        args.putLong("mUid", uid);
        args.putString("mName", name);
        args.putBoolean("isFollower", isFollower);
        args.putBoolean("isFollowing", isFollowing);
        args.putBoolean("mHasBlack", hasBlack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_setting;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        ProfileSettingComponent component = getComponent(ProfileSettingComponent.class);
        component.injectProfileSettingFragment(this);
        presenter = component.getPresenter();
    }

    /**
     * Takes the confirmed block state and re-enables the switch that the click handler disabled.
     * When the user is now blocked, both follow actions are hidden, matching the deleteFollowing
     * and deleteFollower requests sent with the block. Unblocking does not show them again.
     */
    @Override
    public void showBlocked(boolean blocked) {
        hasBlock = blocked;
        mSwitchStarFriend.setChecked(hasBlock);
        mSwitchStarFriend.setEnabled(true);
        if (blocked) {
            mRemoveFollower.setVisibility(View.GONE);
            mCancelFollowing.setVisibility(View.GONE);
        }
    }

    /**
     * When enabled, makes the cancel-following action visible and clickable again; when not, the
     * action keeps whatever state it had.
     */
    @Override
    public void setPrivacyEnabled(boolean enabled) {
        stopProgress(enabled);
        if (enabled) {
            mCancelFollowing.setClickable(true);
            mCancelFollowing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaches the listeners first, then drops the view and controller references so they are not
     * held after the views go away.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mInformLayout.setOnClickListener(null);
        mSwitchStarFriend.setOnClickListener(null);
        mCancelFollowing = null;
        mInformLayout = null;
        mSwitchStarFriend = null;
        controller = null;
        mRemoveFollower = null;
    }

    /**
     * Fails fast if the host cannot handle navigation.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfileSettingController) {
            controller = (ProfileSettingController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement ProfileSettingController.");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Bundle args = getArguments();
        uid = args.getLong("mUid");
        name = args.getString("mName");
        isFollower = args.getBoolean("isFollower");
        isFollowing = args.getBoolean("isFollowing");
        // hasBlock starts from the argument and is overwritten by showUserSetting or
        // showBlocked.
        hasBlock = args.getBoolean("mHasBlack");
    }

    @Override
    protected void bindViews(@NonNull View view) {
        super.bindViews(view);

        // Visibility comes from the argument flags before any request is made.
        setupFollowViews();
        // The answer arrives in showUserSetting and replaces the block flag taken from the
        // arguments.
        presenter.loadUserSetting(uid);
        mTitleBar.setLeftButtonClickListener(v -> controller.popBack());
        addClickListener(mSwitchStarFriend, v -> {
            // Stays disabled until showBlocked or onBlockFailed turns it back on, so
            // repeated taps do not queue more requests.
            mSwitchStarFriend.setEnabled(false);
            // Example: with hasBlock false, one tap sends three requests, blocking the user and
            // removing the follow relation in both directions.
            if (hasBlock) {
                presenter.unblockUser(uid);
            } else {
                presenter.blockUser(uid);
                presenter.deleteFollowing(uid);
                presenter.deleteFollower(uid);
            }
        });

        // Opens the report screen for the same uid.
        addClickListener(mInformLayout, v -> {
            startActivity(ReportUserActivity.getInstanse(getContext(), uid));
        });
        // Asks for confirmation with the user's name in the message. Confirming sends
        // deleteFollowing, hides the action at once without waiting for the result, and records an
        // "unfollow" event.
        addClickListener(mCancelFollowing, v -> {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.profile_setting_cancel_following_tag, name))
                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838
                            , R.color.color_fa3c50)
                    .setConfirmTextRes(R.string.text_sure).setLeftTextRes(R.string.text_cancel)
                    .setRightListener(view1 -> {
                        presenter.deleteFollowing(uid);
                        mCancelFollowing.setVisibility(View.GONE);
                        AppLike.getTrackManager().trackEvent("unfollow",
                                StatisticJsonBuilder.optionalUidReferJson(uid, "profile"));
                    })
                    .show(getChildFragmentManager());
        });
        addClickListener(mRemoveFollower, v -> {
            TipsFragment.Builder builder = new TipsFragment.Builder(getContext());
            // For a mutual follow the dialog uses a generic message, and confirming removes both
            // directions; otherwise it names the user and removes only the follower.
            if (isFollower && isFollowing) {
                builder.setMessage(getString(R.string.profile_setting_remove_all_content));
            } else {
                builder.setMessage(getString(R.string.profile_setting_remove_follower_tag, name))
                        .setHighlight(R.string.follow_remove_divider, R.color.color_212838
                                , R.color.color_fa3c50);
            }
            builder.setConfirmTextRes(R.string.text_sure).setLeftTextRes(R.string.text_cancel)
                    .setRightListener(view2 -> {
                        presenter.deleteFollower(uid);
                        if (isFollowing && isFollower) {
                            presenter.deleteFollowing(uid);
                            AppLike.getTrackManager().trackEvent("delete_friend_and_fans",
                                    StatisticJsonBuilder.uidJson(uid));
                        } else {
                            AppLike.getTrackManager().trackEvent("remove_follower",
                                    StatisticJsonBuilder.optionalUidReferJson(uid, "profile"));
                        }
                        // Hidden right away, whether or not the request later succeeds.
                        mRemoveFollower.setVisibility(View.GONE);
                    })
                    .show(getChildFragmentManager());
        });
    }

    /**
     * Called when a block request fails; it re-enables the switch so the user can try again.
     */
    @Override
    public void onBlockFailed() {
        mSwitchStarFriend.setEnabled(true);
    }

    /**
     * Sets the block state from the loaded settings. Unlike showBlocked, it neither re-enables the
     * switch nor hides the follow actions.
     */
    @Override
    public void showUserSetting(UserSetting setting) {
        hasBlock = setting.has_block();
        mSwitchStarFriend.setChecked(hasBlock);
    }

    /**
     * Bound through the view binding's debounced listener rather than addClickListener.
     */
    @OnClick(R.id.mRemarkLayout)
    public void setRemarkClick() {
        controller.setUserRemark();
    }

    /**
     * Example: isFollowing true and isFollower false shows only cancel-following. When both are
     * true, only the remove action shows, relabelled to remove both directions, and
     * cancel-following keeps its layout visibility.
     */
    private void setupFollowViews() {
        if (isFollower && isFollowing) {
            mRemoveFollower.setVisibility(View.VISIBLE);
            mRemoveFollower.setText(R.string.add_friend_remove_all);

        } else {
            mCancelFollowing.setVisibility(isFollowing ? View.VISIBLE : View.GONE);
            mRemoveFollower.setVisibility(isFollower ? View.VISIBLE : View.GONE);
        }
    }
}
