/*
 * Shows a form in which the user writes an application text to join the group passed in through
 * the fragment arguments. onCreate reads the GroupInfo and its id. bindViews switches to family
 * wording for family groups and enables the right title button only while the input holds
 * non-blank text. That button's click shows progress, sends the id and text to the presenter,
 * hides the keyboard and logs a tracking event. The presenter answers through the view callbacks,
 * which stop the progress and either show a toast or close the activity.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_introduction.component.GroupIntroductionComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditGroupApplicationFragment
        extends BaseFragment<EditGroupApplicationView, EditGroupApplicationPresenterApi>
        implements EditGroupApplicationView {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mTvTitleRight)
    TextView mTvTitleRight;
    @BindView(R.id.mEtGroupInfo)
    EditText mEtGroupInfo;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Set in onCreate from the "group_info" argument; groupId below is its group_id, cached for
     * the presenter call and tracking.
     */
    GroupInfo groupInfo;

    long groupId;

    /**
     * Assigned in onAttach only when the activity implements this interface, and null otherwise.
     */
    com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView host;


    /**
     * The Serializable goes under "group_info", the same key onCreate reads back, so both must
     * change together.
     */
    public static EditGroupApplicationFragment newInstance(GroupInfo groupInfo) {
        EditGroupApplicationFragment editFragment = new EditGroupApplicationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group_info", groupInfo);
        editFragment.setArguments(bundle);
        return editFragment;
    }

    /**
     * Runs only for family groups and overwrites the title, tip and hint that the layout supplies.
     */
    private void applyFamilyTexts() {
        mTvTitle.setText(R.string.join_family_apply);
        mTips.setText("加入家族个人介绍，便于家族长了解你");
        mEtGroupInfo.setHint("向家族长介绍你自己");
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        host.popBackStack();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // groupInfo is already set here because onCreate runs before the fragment's view is
        // created.
        if (groupInfo.isFamily()) {
            applyFamilyTexts();
        }
        mEtGroupInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming keeps whitespace-only input from enabling the button; for example "   "
                // trims to "", so the button is disabled.
                mTvTitleRight.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
            }
        });
        addClickListener(mTvTitleRight, view1 -> {
            showProgress();
            // The text is sent as typed, without the trim used for enabling the button.
            presenter.updateName(groupId, mEtGroupInfo.getText().toString());
            SoftKeyboardUtils.hideSoftInput(mEtGroupInfo);
            // The event is logged when the request is sent, whatever its outcome.
            AppLike.getTrackManager().trackEvent("group_join_apply", StatisticJsonBuilder.idJson(groupId));
        });
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_group_application;
    }

    @Override
    protected void initView() {
        // Injection fills eventBus and resources; the presenter is then taken from the same
        // component.
        GroupIntroductionComponent groupIntroductionComponent = getComponent(GroupIntroductionComponent.class);
        groupIntroductionComponent.injectEditGroupApplicationFragment(this);
        presenter = groupIntroductionComponent.getSecondaryGroupPresenterView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView) {
            this.host = (com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionView) activity;
        }
    }

    @Override
    public void onNameUpdated() {
        // Progress is stopped with a failure flag and only a warning toast follows; the screen
        // stays open.
        stopProgress(false);
        ToastUtils.showWarningToast(R.string.danmu_content_hint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = (GroupInfo) getArguments().getSerializable("group_info");
        groupId = groupInfo.group_id();
    }

    @Override
    public void showMuteState(boolean success) {
        // On success a toast is shown and the whole activity finishes; on failure only the
        // progress indicator is stopped.
        stopProgress(success);
        if (success) {
            ToastUtils.showSuccessToast(R.string.group_apply_succes);
            getActivity().finish();
        }
    }

    @Override
    public void showError() {
        // Every error reported here shows the same fixed warning text, whatever the cause.
        stopProgress(false);
        ToastUtils.showWarningToast("每人只可加入一个家族");
    }
}
