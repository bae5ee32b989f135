package com.dalvebex.tongzhuogame.ui.family;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyContract;
import com.dalvebex.tongzhuogame.ui.family.contract.CreateFamilyView;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a family from a name, an icon picked from the gallery and an introduction, then opens
 * the new family's conversation.
 */
public class FamilyCreateFragment extends BaseFragment<CreateFamilyView, CreateFamilyContract> implements CreateFamilyView {

    private static final int REQUEST_CODE_IMAGE = 333;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    private SimpleDraweeView mFamilyIcon;
    private EditText mEtName;
    private EditText mEtIntro;
    private TextView mBtCreate;
    private String iconPath;

    @Override
    protected void initView() {
        FamilyComponent component = getComponent(FamilyComponent.class);
        component.injectFamilyCreateFragment(this);
        presenter = component.createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_create;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        FelixToolbar titleBar = view.findViewById(R.id.mTitleBar);
        titleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mFamilyIcon = view.findViewById(R.id.mFamilyIcon);
        mEtName = view.findViewById(R.id.mEtName);
        mEtIntro = view.findViewById(R.id.mEtIntro);
        mBtCreate = view.findViewById(R.id.mBtCreate);
        mBtCreate.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCreateButton();
            }
        });
        addClickListener(mFamilyIcon, v -> Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .imageEngine(new MatisseGlideEngine())
                .forResult(REQUEST_CODE_IMAGE));
        addClickListener(mBtCreate, v -> {
            showProgress();
            presenter.createFamily(getContext(), mEtName.getText().toString().trim(), iconPath,
                    mEtIntro.getText().toString().trim());
        });
    }

    /**
     * A family needs a name and an icon before it can be created.
     */
    private void updateCreateButton() {
        mBtCreate.setEnabled(!TextUtils.isEmpty(mEtName.getText().toString().trim()) && iconPath != null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK
                && Matisse.obtainPathResult(data).size() > 0) {
            iconPath = Matisse.obtainPathResult(data).get(0);
            mFamilyIcon.setImageURI(Uri.fromFile(new File(iconPath)));
            updateCreateButton();
        }
    }

    @Override
    public void onImageVerifyFailed() {
        // The presenter reports this from its io thread.
        mBtCreate.post(() -> {
            stopProgress(false);
            ToastUtils.showWarningToast(R.string.danmu_image_verify_error);
        });
    }

    @Override
    public void onCreateFamilySuccess(GroupInfo groupInfo) {
        stopProgress(true);
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(), groupInfo.im_group_id(),
                groupInfo.name(), groupInfo.icon_url(), true));
        getActivity().finish();
    }

    @Override
    public void onCreateFamilyFailed() {
        stopProgress(false);
    }

    @Override
    public void onContentSensitive() {
        stopProgress(false);
        ToastUtils.showWarningToast(R.string.edit_profile_content_sensitive_hint);
    }

    @Override
    public void onFamilyCountMax() {
        stopProgress(false);
        ToastUtils.showWarningToast(R.string.chat_family_create_limit);
    }
}
