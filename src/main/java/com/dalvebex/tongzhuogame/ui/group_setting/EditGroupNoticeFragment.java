/*
 * Shows a group's notice or description text and lets permitted users edit and publish it. The
 * action argument picks the mode: TYPE_NOTICE means notice, and any other value means description.
 * onCreate reads groupInfo, action and userId from the arguments. bindViews then fills the
 * EditText, caps its length, and settles edit rights: at once for non-family groups, or later in
 * showFamilyRoles for family groups. The title-right button first switches from its edit label
 * into editing, and a second press publishes through the presenter. On success, showNoticeChanged
 * or showMuteChanged posts a GroupMessage event on eventBus and pops the host's back stack.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupMemberView;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class EditGroupNoticeFragment extends BaseFragment<GroupMemberView, GroupMemberPresenter> implements GroupMemberView {

    /**
     * Only this value selects notice mode, because isNoticeMode compares against it alone;
     * TYPE_DESCRIBE or any other value gives description mode, with a 200-character limit instead
     * of 500.
     */
    public static final int TYPE_NOTICE = 0;
    public static final int TYPE_DESCRIBE = 1;
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvTitleRight)
    TextView mTvTitleRight;
    @BindView(R.id.mRlOwner)
    RelativeLayout mRlOwner;
    @BindView(R.id.mGroupOwnerHead)
    SimpleDraweeView mGroupOwnerHead;
    @BindView(R.id.mTvGroupOwnerName)
    TextView mTvGroupOwnerName;
    @BindView(R.id.mTvUpdateTime)
    TextView mTvUpdateTime;
    @BindView(R.id.mEtGroupInfo)
    EditText mEtGroupInfo;

    /**
     * Filled by injectEditGroupNoticeFragment in initView, together with eventBus.
     */
    @Inject
    Resources resources;
    /**
     * Read from the arguments in onCreate and never null-checked afterwards, so the fragment must
     * be created with one of the factories that store "mGroupInfo".
     */
    GroupInfo groupInfo;
    /**
     * Stays 0 when the fragment comes from newInstance, because Bundle.getLong returns 0 for a
     * missing key; setPendingVisibleHint then falls back to the group owner's uid.
     */
    long userId;
    int action;


    @Inject
    EventBus eventBus;

    /**
     * Set only when the attaching activity implements GroupSettingNavigator, otherwise null; the
     * publish callbacks then skip posting the event and popping the back stack.
     */
    GroupSettingNavigator host;

    /**
     * Stores no "uid", so userId reads as 0 in onCreate.
     */
    public static EditGroupNoticeFragment newInstance(GroupInfo groupInfo, int action) {
        EditGroupNoticeFragment editGroupNoticeFragment = new EditGroupNoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable("mGroupInfo", groupInfo);
        args.putInt("mAction", action);
        editGroupNoticeFragment.setArguments(args);
        return editGroupNoticeFragment;
    }

    /**
     * Same as newInstance but also stores the uid that setPendingVisibleHint passes to
     * presenter.kickMember instead of the owner's uid.
     */
    public static EditGroupNoticeFragment newInstanceForUser(GroupInfo groupInfo, int action, long userId) {
        EditGroupNoticeFragment editGroupNoticeFragment = new EditGroupNoticeFragment();
        Bundle args = new Bundle();
        args.putSerializable("mGroupInfo", groupInfo);
        args.putInt("mAction", action);
        args.putLong("uid", userId);
        editGroupNoticeFragment.setArguments(args);
        return editGroupNoticeFragment;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showLoading() {
        stopProgress(false);
        ToastUtils.showWarningToast(R.string.danmu_content_hint);

    }

    @Override
    protected void initView() {
        // Injection must run before presenter or eventBus are used, since both come from this
        // component.
        GroupSettingComponent groupSettingComponent = getComponent(GroupSettingComponent.class);
        groupSettingComponent.injectEditGroupNoticeFragment(this);
        presenter = groupSettingComponent.getSettingView();
    }


    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        // Loads the avatar as a square WebP URL sized for 40dp; the update line is filled only
        // when groupInfo carries updated_at, and otherwise keeps its layout text.
        mRlOwner.setVisibility(View.VISIBLE);
        mGroupOwnerHead.setImageURI(ImageUtils.getSquareWebpUrl(userInfoModel.avatar_url(), DisplayUtils.dpToPx(40)));
        mTvGroupOwnerName.setText(userInfoModel.username());
        if (groupInfo.updated_at() != null)
            mTvUpdateTime.setText(getString(R.string.im_group_bulletin_edit_time, DateUtils.formatDateTimeSplit(groupInfo.updated_at())));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GroupSettingNavigator) {
            host = (GroupSettingNavigator) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments exist; a fragment created without the factories would fail here with a
        // NullPointerException.
        Bundle bundle = getArguments();
        groupInfo = (GroupInfo) bundle.getSerializable("mGroupInfo");
        action = bundle.getInt("mAction");
        userId = bundle.getLong("uid");
    }

    private String getDescribeText() {
        return groupInfo.describe() == null ? "" : groupInfo.describe();
    }

    private String getNoticeText() {
        return groupInfo.notice() == null ? "" : groupInfo.notice();
    }

    private boolean isNoticeMode() {
        return action == TYPE_NOTICE;
    }

    @Override
    public void showFamilyRoles(List<FamilyRoleUser> familyRoleUsers) {
        // A null or empty list counts as not vice leader; the flag turns true only if an entry is
        // the current user and reports isViceLeader.
        boolean isViceLeader = false;
        if (familyRoleUsers != null && familyRoleUsers.size() > 0) {
            for (FamilyRoleUser familyRoleUser : familyRoleUsers) {
                if (AppLike.isMyself(familyRoleUser.user().uid()) && familyRoleUser.isViceLeader()) {
                    isViceLeader = true;
                }
            }
        }
        setPendingVisibleHint(isViceLeader);

    }

    // Members without admin rights get a read-only view; admins looking at an existing notice
    // start read-only with an edit button.
    private void setPendingVisibleHint(boolean isViceLeader) {
        // Shadows the field: for example, with this.userId 0 and owner_uid 42,
        // presenter.kickMember receives 42.
        long userId = this.userId == 0 ? groupInfo.owner_uid() : this.userId;
        // The owner or a vice leader keeps the field editable, unless notice mode finds an
        // existing notice. In that case the text starts read-only, the button's background is
        // cleared and its label becomes the edit text, which the click handler reads as "start
        // editing". A description, or an empty notice, leaves everything editable.
        if (AppLike.isMyself(groupInfo.owner_uid()) || isViceLeader) {
            if (isNoticeMode() && !TextUtils.isEmpty(groupInfo.notice())) {
                presenter.kickMember(userId);
                mTvTitleRight.setBackgroundResource(0);
                mTvTitleRight.setText(R.string.text_edit);
                mEtGroupInfo.setFocusable(false);
                mEtGroupInfo.setFocusableInTouchMode(false);
            }
        } else {
            // Anyone else gets no publish button and a read-only field.
            presenter.kickMember(userId);
            mTvTitleRight.setVisibility(View.GONE);
            mEtGroupInfo.setFocusable(false);
            mEtGroupInfo.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void showNoticeChanged(boolean success, GroupInfo groupInfo) {
        // The toast shows only on success, while the tracking event is logged either way, using
        // the field's group_id rather than the parameter's.
        stopProgress(success);
        if (success) {
            ToastUtils.showInfoToast(R.string.im_group_bulletin_success);
        }
        if (success && host != null) {
            // The event carries the groupInfo passed to this callback, not the field, so it
            // reflects what the presenter returned after saving.
            eventBus.post(GroupMessage.createPayloadEvent(groupInfo.im_group_id(), groupInfo.notice(), groupInfo.updated_at()));
            host.popBackStack();
        }
        AppLike.getTrackManager().trackEvent("group_notice_publish",
                StatisticJsonBuilder.idJson(this.groupInfo.group_id()));
    }

    @Override
    public void showMuteChanged(boolean success, GroupInfo groupInfo) {
        stopProgress(success);
        if (success) {
            ToastUtils.showInfoToast(R.string.im_group_desc_success);
        }
        if (success && host != null) {
            // Description counterpart of showNoticeChanged: it posts a link event with the new
            // describe text.
            eventBus.post(GroupMessage.createLinkEvent(groupInfo.im_group_id(), groupInfo.describe()));
            host.popBackStack();
        }
        AppLike.getTrackManager().trackEvent("group_introduce_publish",
                StatisticJsonBuilder.idJson(this.groupInfo.group_id()));
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTvTitle.setText(isNoticeMode() ? R.string.im_group_bulletin_lable : R.string.im_group_desc_lable);

        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        mIvBack.setOnClickListener(view -> {
            SoftKeyboardUtils.hideSoftInput(mEtGroupInfo);
            host.popBackStack();
        });
        // A non-family group has no roles to load, so rights are decided now with isViceLeader
        // false, which leaves only the owner able to edit. A family group shows the edit label
        // early for an existing notice and defers the decision to showFamilyRoles.
        if (!groupInfo.isFamily()) {
            setPendingVisibleHint(false);
        } else {
            if (isNoticeMode() && !TextUtils.isEmpty(groupInfo.notice())) {
                mTvTitleRight.setText(R.string.text_edit);
            }
            presenter.loadFamilyRoles(groupInfo.group_id());
        }

        // The button's current text is its mode. While it reads the edit label, a click clears it,
        // applies the publish background, disables it until the text changes and opens the
        // keyboard on a now-focusable field. Any other text means publish: the untrimmed text goes
        // to saveGroupInfo in notice mode or to updateGroupInfo in description mode.
        mTvTitleRight.setOnClickListener(view -> {
            if (TextUtils.equals(mTvTitleRight.getText(), getString(R.string.text_edit))) {
                mTvTitleRight.setText(null);
                mTvTitleRight.setBackgroundResource(R.drawable.ic_edit_group_notice_selector);
                mTvTitleRight.setEnabled(false);
                mEtGroupInfo.setFocusableInTouchMode(true);
                mEtGroupInfo.setFocusable(true);
                mEtGroupInfo.requestFocus();
                SoftKeyboardUtils.showKeyboard(mEtGroupInfo);
            } else {
                SoftKeyboardUtils.hideSoftInput(mEtGroupInfo);
                showProgress();
                if (isNoticeMode()) {
                    presenter.saveGroupInfo(groupInfo, mEtGroupInfo.getText().toString());
                } else {
                    presenter.updateGroupInfo(groupInfo, mEtGroupInfo.getText().toString());
                }
            }
        });

        // Only the owner sees the hint; others see the text alone, or an empty field.
        if (AppLike.isMyself(groupInfo.owner_uid())) {
            mEtGroupInfo.setHint(isNoticeMode() ? R.string.im_group_bulletin_hint : R.string.im_group_desc_hint);
        }
        mEtGroupInfo.setText(isNoticeMode() ? getNoticeText() : getDescribeText());
        // Places the cursor after the loaded text.
        mEtGroupInfo.setSelection(mEtGroupInfo.getText().length());
        // The filter is installed after setText, so stored text longer than the limit is loaded
        // whole; only later edits are capped.
        mEtGroupInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(isNoticeMode() ? 500 : 200)});

        // While editing, the publish button is enabled only when the text differs from the saved one.
        addSubscription(RxTextView.textChanges(mEtGroupInfo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    // Does nothing while the edit label is showing. Otherwise it enables
                    // publishing only when the trimmed input differs from the stored text: with a
                    // stored "hi", typing "hi " trims to "hi" and keeps the button disabled.
                    // Errors from the stream are ignored through RxUtils.IgnoreErrorProcessor.
                    if (!TextUtils.equals(mTvTitleRight.getText(), getString(R.string.text_edit))) {
                        mTvTitleRight.setEnabled(!TextUtils.equals(charSequence.toString().trim(), isNoticeMode() ? getNoticeText() : getDescribeText()));
                    }
                }, RxUtils.IgnoreErrorProcessor));

        // The owner opening a description, or an empty notice, goes straight to typing. The
        // keyboard opens after 400 ms, and the null check covers views already cleared by unbind.
        if (AppLike.isMyself(groupInfo.owner_uid()) && (!isNoticeMode() || TextUtils.isEmpty(groupInfo.notice()))) {
            mEtGroupInfo.postDelayed(() -> {
                if (mEtGroupInfo != null) {
                    SoftKeyboardUtils.showKeyboard(mEtGroupInfo);
                }
            }, 400);
        }
        // Logs a page view whose event name depends on the mode.
        AppLike.getTrackManager().trackEvent(isNoticeMode() ? "group_notice_view" : "group_setting_introduce_page_view",
                StatisticJsonBuilder.idJson(this.groupInfo.group_id()));
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound in EditGroupNoticeFragment_ViewBinding.
        return R.layout.fragment_edit_group_notice;
    }
}
