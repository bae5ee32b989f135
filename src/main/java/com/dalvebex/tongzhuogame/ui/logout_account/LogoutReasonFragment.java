package com.dalvebex.tongzhuogame.ui.logout_account;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.logout_account.di.LogoutAccountComponent;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountPresenter;
import com.dalvebex.tongzhuogame.ui.logout_account.mvp.LogoutAccountView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.felix.supertoolbar.toolbar.FelixToolbar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Last step of account deletion: the user picks a reason and confirms once more.
 */
public class LogoutReasonFragment extends BaseFragment<LogoutAccountView, LogoutAccountPresenter>
        implements LogoutAccountView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mReasons)
    RadioGroup mReasons;

    @Override
    protected void initView() {
        LogoutAccountComponent component = getComponent(LogoutAccountComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logout_reason;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @OnClick(R.id.mSubmit)
    public void onSubmitClick() {
        int checked = mReasons.getCheckedRadioButtonId();
        if (checked == -1) {
            ToastUtils.showInfo(R.string.logout_account_choose_reason);
            return;
        }
        String reason = String.valueOf(mReasons.findViewById(checked).getTag());
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.logout_account_confirm)
                .setConfirmTextRes(R.string.text_ok)
                .setLeftTextRes(R.string.text_cancel)
                .setRightListener(v -> presenter.logoutAccount(reason))
                .show(getChildFragmentManager());
    }

    @Override
    public void showLogoutProgress(boolean show) {
        if (show) {
            showProgress();
            return;
        }
        // Progress ends on success and on failure; only a deleted account leaves the session.
        stopProgress(!AppLike.isLogin());
        if (!AppLike.isLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction("com.dalvebex.EXIT");
            startActivity(intent);
            getActivity().finish();
        }
    }
}
