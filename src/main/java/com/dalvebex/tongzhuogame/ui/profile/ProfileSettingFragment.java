/*
 * Settings screen for another user's profile, with a block switch, a report entry and a
 * delete-friend entry that only friends see. newInstance puts the name, uid and friend flag into
 * the arguments, and initView reads them back before asking the presenter for the user's settings.
 * The presenter answers through the ProfileView callbacks, which keep the blocked field and the
 * switch in step. The host activity must implement ProfileController, which onAttach checks, and
 * is used for going back. Removing a friend posts a FriendRemovedEvent on the injected bus.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserSetting;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.event.FriendRemovedEvent;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileView;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivityAutoBundle;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class ProfileSettingFragment extends BaseFragment<ProfileView, ProfilePresenter>
        implements ProfileView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    CommonApi commonApi;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mDeleteLayout)
    LinearLayout mDeleteLayout;
    @BindView(R.id.mInformLayout)
    LinearLayout mInformLayout;
    @BindView(R.id.mSwitchStarFriend)
    SwitchButton mSwitchStarFriend;

    ProfileController controller;

    long uid;

    String name;

    /**
     * blocked starts false and holds the last state the presenter reported; it is set only by
     * onSettingLoaded and onBlockChanged.
     */
    boolean isFriend, blocked;

    @Override
    protected void injectDependencies() {
        ProfileComponent profileComponent = getComponent(ProfileComponent.class);
        profileComponent.inject(this);
        // The presenter has to be assigned here because initView calls it straight away.
        presenter = profileComponent.profilePresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ProfileController) {
            controller = (ProfileController) activity;
        } else {
            // Fails as soon as the fragment attaches, not later on the first back click when
            // controller would be null.
            throw new IllegalStateException("Parent activity must implement ProfileController.");
        }
    }

    public static ProfileSettingFragment newInstance(String username, long uid, boolean isFriend) {
        Bundle args = new Bundle();
        args.putBoolean("isFriend", isFriend);
        args.putLong("uid", uid);
        args.putString("name", username);
        ProfileSettingFragment profileSettingFragment = new ProfileSettingFragment();
        profileSettingFragment.setArguments(args);
        return profileSettingFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        StatusBarUtils.fitTitleBar(getActivity(), mTitleBar);

        // Arguments exist only if the fragment was made through newInstance; otherwise
        // getArguments() is null and these reads throw.
        isFriend = getArguments().getBoolean("isFriend");
        uid = getArguments().getLong("uid");
        name = getArguments().getString("name");
        if (isFriend) {
            mDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            mDeleteLayout.setVisibility(View.GONE);
        }
        // The request goes out before the listeners are set, and the switch stays unchecked until
        // onSettingLoaded arrives.
        presenter.loadUserSetting(uid);
        mTitleBar.setLeftButtonClickListener(this::onBackClick);
        mSwitchStarFriend.setOnClickListener(this::onStarFriendClick);
        mInformLayout.setOnClickListener(
                this::onInformClick);
        mDeleteLayout.setOnClickListener(this::onDeleteClick);
    }

    void onBackClick(View view) {
        controller.popBackStack();
    }

    void onStarFriendClick(View view) {
        // Re-enabled once the block state change has been answered
        mSwitchStarFriend.setEnabled(false);
        // Chooses by the stored blocked flag rather than the switch's own checked state, which the
        // click may already have flipped; onBlockChanged then sets the switch from the answer.
        if (blocked) {
            presenter.unblockUser(uid);
        } else {
            presenter.blockUser(uid);
        }
    }

    void onInformClick(View view) {
        startActivity(ReportUserActivityAutoBundle.createIntentBuilder(uid).build(getContext()));
    }

    void onDeleteClick(View view) {

        new MaterialDialog.Builder(getContext())
                .content(String.format(resources.getString(R.string
                        .profile_setting_delete_tag), name))
                .positiveText(R.string.text_delete).negativeText(R.string.text_cancel)
                .onPositive(this::onDeleteConfirmed)
                .show();
    }

    void onDeleteConfirmed(MaterialDialog materialDialog, DialogAction action) {
        // The dialog closes without waiting for the request; the result comes back through
        // onFriendRemoved or onRemoveFriendFailed.
        presenter.removeFriend(uid);
        materialDialog.dismiss();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Listeners are detached before the references are dropped, so a late click cannot reach
        // handlers that use the cleared fields.
        mDeleteLayout.setOnClickListener(null);
        mInformLayout.setOnClickListener(null);
        mSwitchStarFriend.setOnClickListener(null);
        mDeleteLayout = null;
        mInformLayout = null;
        mSwitchStarFriend = null;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_setting;
    }

    @Override
    public void onSettingLoaded(UserSetting setting) {
        blocked = setting.has_block();
        mSwitchStarFriend.setChecked(blocked);
    }

    @Override
    public void onBlockChanged(boolean checked) {
        blocked = checked;
        mSwitchStarFriend.setChecked(blocked);
        mSwitchStarFriend.setEnabled(true);
    }

    @Override
    public void enableStarButton() {
        // Turns the switch back on but keeps blocked and the checked state as they were.
        mSwitchStarFriend.setEnabled(true);
    }

    @Override
    public void onFriendRemoved(NonFriend user) {
        eventBus.post(new FriendRemovedEvent());
        // Hides the delete entry so it cannot be used again, while isFriend keeps its first value.
        mDeleteLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRemoveFriendFailed() {
        ToastUtils.show(resources.getString(R.string.remove_friend_fail_tip));

    }
}
