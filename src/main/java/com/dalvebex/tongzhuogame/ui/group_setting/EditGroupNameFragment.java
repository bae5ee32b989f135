/*
 * Lets the user edit a group's name. It reads a GroupInfo from its arguments and fills the input
 * with the current name. The toolbar confirm button is enabled only while the trimmed text is
 * non-empty and differs from that name. Confirm sends the text to the presenter as a name update
 * for family groups and as a notice update otherwise. The presenter answers through the
 * GroupRenameView callbacks, which stop progress and show toasts. For family groups the screen
 * also requests rename-card info, and a card the user picks goes back to the presenter through
 * onCardChosen.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.RenameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.RenameCardDialog;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenamePresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupRenameView;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class EditGroupNameFragment extends BaseFragment<GroupRenameView, GroupRenamePresenter>
        implements GroupRenameView, RenameCardDialog.CardSelectListener {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mEtGroupName)
    ClearableEditText mEtGroupName;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mRenamecardContainer)
    View mRenamecardContainer;
    @BindView(R.id.mRenameCardCount)
    TextView mRenameCardCountTv;

    /**
     * Set in onAttach only when the activity implements GroupSettingNavigator, and cleared in
     * onDetach.
     */
    GroupSettingNavigator host;

    GroupInfo groupInfo;

    /**
     * Filled by showRenameResult; onRenameCardAddClick reads its card list, so that callback must
     * arrive before the add button is used.
     */
    private RenameInfo renameInfo;
    /**
     * Holds the latest card count reported by showRenameResult or showError.
     */
    private int renameCards;
    /**
     * Stores the second argument of onCardChosen so that showError can include it in its toast.
     */
    private String newName;
    @Inject
    Resources resources;

    @Inject
    EventBus eventBus;

    /**
     * Stores groupInfo under the mGroupInfo key for onCreate to read back; a fragment built any
     * other way has no arguments there.
     */
    public static EditGroupNameFragment newInstance(GroupInfo groupInfo) {
        EditGroupNameFragment fragment = new EditGroupNameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mGroupInfo", groupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_group_name;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        SoftKeyboardUtils.showKeyboard(mEtGroupName);

        mTitleBar.setLeftButtonClickListener(view1 -> {
            SoftKeyboardUtils.hideSoftInput(mEtGroupName);
            host.popBackStack();
        });
        mTitleBar.setRightButtonClickListener(view12 -> {
            SoftKeyboardUtils.hideSoftInput(mEtGroupName);
            // Progress is shown before the request, and each GroupRenameView callback ends it with
            // stopProgress.
            showProgress();
            // Family groups are renamed; other groups send the same text as a notice update.
            if (groupInfo.isFamily()) {
                presenter.updateGroupName(groupInfo, mEtGroupName.getText().toString());
            } else {
                presenter.updateGroupNotice(groupInfo, mEtGroupName.getText().toString());
            }
        });
        mEtGroupName.setText(groupInfo.name());
        mEtGroupName.setSelection(mEtGroupName.getText().length());
        // Caps typed input at 10 characters for family groups and 25 otherwise; the filter is
        // installed after setText, so the prefilled name does not pass through it.
        int length = groupInfo.isFamily() ? 10 : 25;
        mEtGroupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        // Updates the button on every change; for example, with current name "abc", the input "
        // abc " trims to the same name, so confirm stays disabled.
        addSubscription(
                mEtGroupName.textChanges()
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(charSequence -> {
                                    mTitleBar.setRightButtonEnable(
                                            !TextUtils.isEmpty(charSequence.toString().trim()) &&
                                                    !TextUtils.equals(charSequence.toString().trim(), groupInfo.name()));
                                },
                                RxUtils.IgnoreErrorProcessor)
        );
        // Requests focus after 400 ms; the null check covers the views having been unbound before
        // the delayed action runs.
        mEtGroupName.postDelayed(() -> {
            if (mEtGroupName != null)
                mEtGroupName.requestInputFocus();
        }, 400);

        // Only family groups call submitRename on open; showRenameResult is the callback that
        // reveals the card UI.
        if (groupInfo.isFamily()){
            presenter.submitRename();
        }
    }

    @Override
    protected void initView() {
        // Injects resources and eventBus and takes the presenter from the same component rather
        // than through injection.
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectEditGroupNameFragment(this);
        presenter = component.getSettingAction();
    }

    @OnClick(R.id.mRenameCardAdd)
    public void onRenameCardAddClick() {
        RenameCardDialog dialog = new RenameCardDialog();
        // Passes this as the listener, so a chosen card arrives in onCardChosen.
        dialog.setCards(renameInfo.card_list(), this);
        dialog.show(getChildFragmentManager(), "RenameCardDialog");
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCardChosen(String cardId, String uid) {
        showProgress();
        newName = uid;
        presenter.checkNickname(cardId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement GroupSettingNavigator leaves host null.
        if (activity instanceof GroupSettingNavigator) {
            host = (GroupSettingNavigator) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = (GroupInfo) getArguments().getSerializable("mGroupInfo");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void showMuteState(boolean isSuccess, GroupInfo groupInfo) {
        stopProgress(isSuccess);
        if (isSuccess) {
            ToastUtils.showInfoToast(R.string.im_group_name_had_been_modify);
        }
        if (isSuccess && host != null) {
            eventBus.post(GroupMessage.createTextEvent(groupInfo.im_group_id(), groupInfo.name()));
            host.popBackStack();
        }
    }

    @Override
    public void showError(int cardRemain) {
        // Ends progress, stores the remaining card count and updates the count label.
        stopProgress(true);
        renameCards = cardRemain;
        mRenameCardCountTv.setText(resources.getString(R.string.edit_nickname_rename_card_count, cardRemain));
        ToastUtils.showSuccessToast(resources.getString(R.string.rename_card_buy_success, newName));
    }

    @Override
    public void showRenameSuccess() {
        stopProgress(false);
        ToastUtils.showWarningToast("\u9700\u6d88\u801750\u5f20\u6539\u540d\u5361\uff0c\u8bf7\u5148\u6dfb\u52a0\u6539\u540d\u5361");
    }

    @Override
    public void showLoading() {
        stopProgress(false);
        ToastUtils.showWarningToast(R.string.danmu_content_hint);
    }

    @Override
    public void hideLoading() {
        stopProgress(false);
    }

    /**
     * Reveals the tip, the card container and the count, and stores renameInfo so the add-card
     * button can list its cards.
     */
    @Override
    public void showRenameResult(RenameInfo renameInfo) {
        mTipsTv.setText(R.string.edit_group_name_card_tip);
        mTipsTv.setVisibility(View.VISIBLE);
        mRenamecardContainer.setVisibility(View.VISIBLE);
        mRenameCardCountTv.setText(resources.getString(R.string.edit_nickname_rename_card_count, renameInfo.rename_cards()));
        renameCards = renameInfo.rename_cards();
        this.renameInfo = renameInfo;
    }
}
