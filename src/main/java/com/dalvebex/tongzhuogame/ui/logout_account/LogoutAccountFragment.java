package com.dalvebex.tongzhuogame.ui.logout_account;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.logout_account.di.LogoutAccountComponent;
import com.felix.supertoolbar.toolbar.FelixToolbar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * First step of account deletion: the notice, which the user agrees to before going on.
 */
public class LogoutAccountFragment extends BaseTZFragment {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    SelfInfoApi selfInfoApi;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mAgree)
    CheckBox mAgree;

    @Override
    protected void initView() {
        getComponent(LogoutAccountComponent.class).inject(this);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logout_account;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @OnClick(R.id.mNext)
    public void onNextClick() {
        if (!mAgree.isChecked()) {
            ToastUtils.showInfo(R.string.logout_account_agree_first);
            return;
        }
        ((LogoutAccountActivity) getActivity()).showReasons();
    }
}
