/*
 * Shows the confirmation screen for one withdrawal amount, which arrives through the fragment
 * arguments. On binding, the fragment reads the amount and asks the presenter for tax info;
 * showTaxInfo then fills in the amount and tax details. The confirm button starts the withdrawal
 * through the presenter, and the results come back through the show* methods, which stop the
 * progress indicator and open dialogs. The hosting activity must implement WithdrawalNavigator,
 * which is used to return to the withdrawal screen after success.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.common.VersionInfo;
import com.dalvebex.model.legacy_user.money.WithdrawRecord;
import com.dalvebex.model.user_info.TaxInfo;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.UpgradeDialogActivity;
import com.dalvebex.tongzhuogame.ui.withdrawal.injection.WithdrawalComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.WithdrawalConfirmView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.WithdrawTipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class WithdrawalConfirmFragment extends BaseFragment<WithdrawalConfirmView, WithdrawalConfirmContract>
        implements WithdrawalConfirmView {

    /**
     * Argument key under which newInstance stores the amount and bindViews reads it back.
     */
    private static final String ARG_AVAILABLE_AMOUNT = "AVAILABLE_AMOUNT";

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mTvAmount)
    TextView mTvAmount;
    @BindView(R.id.mContainer)
    View mContainer;
    @BindView(R.id.mReceivedCountTv)
    TextView mReceivedCountTv;
    @BindView(R.id.mTaxTips)
    TextView mTaxTips;

    private WithdrawalNavigator controller;
    /**
     * Raw amount from the arguments. The presenter receives amount / 10, and the fallback display
     * shows amount / 100.
     */
    private int amount;

    /**
     * The amount goes into the arguments Bundle, which survives fragment recreation, rather than
     * into a field.
     */
    public static WithdrawalConfirmFragment newInstance(int amount) {
        WithdrawalConfirmFragment fragment = new WithdrawalConfirmFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_AVAILABLE_AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMinAmountError(int minAmount) {
        stopProgress(false);
        // The minimum is divided by 10 before it is formatted into the message, e.g. 500 shows as
        // 50.
        new TipsFragment.Builder(getContext())
                .setMessage(getResources().getString(R.string.with_draw_min_amount, minAmount / 10))
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // getInt returns 0 when the key is absent, so a fragment not created through newInstance
        // works with an amount of 0.
        amount = getArguments().getInt(ARG_AVAILABLE_AMOUNT);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        // Tax info is requested with the amount divided by 10, e.g. 500 becomes 50; the answer
        // arrives in showTaxInfo.
        presenter.getTaxInfo(amount / 10);

        StatusBarUtils.setColor(getActivity(), getStatusBarColor(), 60);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawal_confirm;
    }

    @Override
    protected void initView() {
        // The component comes from the host through getComponent; it fills the injected fields and
        // then supplies the presenter.
        WithdrawalComponent component = getComponent(WithdrawalComponent.class);
        component.injectWithdrawalConfirmFragment(this);
        presenter = component.getPresenterEight();
    }

    @Override
    public void showUpgradeOrVipTips(int errorCode) {
        // Any code other than 20711 is treated as the limit case, and left holds the text for the
        // confirm button in either branch.
        String content;
        int left;
        // 20711: withdrawal needs a newer client version
        if (errorCode == 20711) {
            left = R.string.upgrade_immidiatly;
            content = "为了提供更优质的服务，提现功能全面升级，请升级至最新版本使用提现功能";
        } else {
            content = "你的提现额度已达到本月上限\n提升VIP等级可获得更高提现额度，详情请查看VIP权益描述";
            left = R.string.vip_page_view;
        }
        TipsFragment.Builder builder = new TipsFragment.Builder(getContext());
        builder.setMessage(content);

        // The confirm button repeats the same code check. 20711 asks the presenter for the latest
        // version; every other code opens the VIP page in a web activity.
        builder.setRightListener(v -> {
            if (errorCode == 20711) {
                presenter.fetchLatestVersion();
            } else {
                startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
            }
        })
                .setConfirmTextRes(left)
                .setLeftTextRes(R.string.text_close)
                .show(getChildFragmentManager());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment needs the navigator, so attaching to any other activity fails at once with
        // a RuntimeException.
        if (!(activity instanceof WithdrawalNavigator)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements WithdrawalController");
        }
        controller = (WithdrawalNavigator) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        controller = null;
    }

    @OnClick(R.id.mBtNow)
    public void onNowClick() {
        // With a non-empty payout account, the withdrawal starts for the current user with amount
        // / 10 and the progress indicator shows. Without an account, the activity closes instead.
        if (!TextUtils.isEmpty(AppLike.selfInfo().wxpay_account())) {
            presenter.checkPointsAndWithdraw(AppLike.selfUid(), amount / 10, 1);
            showProgress();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void showError(@StringRes int resId) {
        stopProgress(false);
        // error_429 appears as a brief warning toast; every other resource is shown in a dialog.
        if (resId == R.string.error_429) {
            ToastUtils.showWarningToast(R.string.error_429);
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(resId)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        }
    }

    @Override
    public void showMessage(String message) {
        // Shows the server text in a dialog and leaves the progress indicator as it is.
        new TipsFragment.Builder(getContext())
                .setMessage(message).setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
    }

    @Override
    public void showErrorMessage(UserCoin userCoin) {
        stopProgress(false);
        // The dialog text is the first error message carried by the returned coin data.
        new TipsFragment.Builder(getContext())
                .setMessage(userCoin.first_error_message())
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
    }

    @Override
    public void showWithdrawSuccess(WithdrawRecord record) {
        // Progress stops with true here, while the failure paths pass false.
        stopProgress(true);
        // Closing the success dialog takes the user back to the withdrawal screen through the
        // navigator.
        new WithdrawTipsFragment.Builder(getContext())
                .setTitle("提现申请成功")
                .setContent(record.getMessage())
                .setTips(record.getBottom_message())
                .setRightText(R.string.text_i_know)
                .setDismissListener(() -> controller.goWithdrawal())
                .show(getChildFragmentManager());
    }

    @Override
    public void showTaxInfo(TaxInfo info) {
        // Without tax data, only the amount is shown, as amount / 100 through
        // money_text_formatter, e.g. 500 shows 5.0. With tax data, the hidden container appears.
        if (info == null || info.tax_price() == null) {
            mTvAmount.setText(getString(R.string.money_text_formatter, amount / 100f));
        } else {
            mContainer.setVisibility(View.VISIBLE);
            // Shows amount / 10 as text, e.g. 500 becomes "50"; the main amount text then shows
            // the server's receive_price with a currency suffix.
            mReceivedCountTv.setText(amount / 10 + "");
            mTaxTips.setText(info.tax_txt());
            mTvAmount.setText(info.receive_price() + "元");
        }
    }

    @Override
    public void showUpgradeDialog(VersionInfo info) {
        // The version info travels as the "info" extra. The hold animation for both enter and exit
        // keeps this screen in place behind the dialog activity.
        Intent intent = new Intent(getContext(), UpgradeDialogActivity.class);
        intent.putExtra("info", info);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.base_hold, R.anim.base_hold);
    }
}
