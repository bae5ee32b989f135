/*
 * Lets the user enter a withdrawal amount and then either continue to confirmation or bind a
 * WeChat account first. The allowed maximum arrives as a fragment argument; bindViews reads it,
 * shows it in the hint, and watches text changes to keep inputAmount and the button's enabled
 * state current. A button tap checks the maximum, then routes through the host activity, which
 * must be a WithdrawalNavigator. WeChat binding goes through the presenter, whose callbacks end
 * the progress state and, on success, move on to confirmation.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.math.MoneyUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.text.DecimalInputFilter;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.shareutil.ShareManager;
import com.dalvebex.tongzhuogame.ui.withdrawal.injection.WithdrawalComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountPresenter;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.InputAmountView;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class InputAmountFragment extends BaseFragment<InputAmountView, InputAmountPresenter> implements InputAmountView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mBtNextStep)
    Button mBtNextStep;
    @BindView(R.id.mEtMoney)
    ClearableEditText mEtMoney;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * Host activity; non-null only between onAttach and onDetach.
     */
    private WithdrawalNavigator controller;
    /**
     * Last parsed amount that passed isValidAmount; an invalid edit disables the button but leaves
     * this value unchanged.
     */
    private int inputAmount = 0;
    private int effectiveAmount;
    private static final String EFFECTIVE_AMOUNT_KEY = "EFFECTIVE_AMOUNT";

    public static InputAmountFragment newInstance(int amount) {
        InputAmountFragment fragment = new InputAmountFragment();
        Bundle extras = new Bundle();
        extras.putInt(EFFECTIVE_AMOUNT_KEY, amount);
        fragment.setArguments(extras);
        return fragment;
    }

    private void bindWechat() {
        presenter.bindWeixin(getActivity());
    }

    /**
     * Example with effectiveAmount 50: the hint shows 5.0, and a parsed input of 501 or more
     * exceeds 500, so the tip dialog shows and the flow stops. The keyboard is hidden only when
     * the amount passes.
     */
    private boolean validateAmount() {
        if (inputAmount > effectiveAmount * 10) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.user_home_bonus_money_exceed_tip)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
            return false;
        } else {
            mEtMoney.hideKeyboard();
            return true;
        }

    }

    private void confirmWithdrawal() {
        controller.goWithdrawalConfirm(inputAmount);
    }

    @Override
    public void showShareAppNotInstalled() {
        ToastUtils.showInfoToast(R.string.share_app_not_install);
        stopProgress(false);
    }

    /**
     * Binding succeeded, so the flow goes straight to confirmation with the amount already
     * checked.
     */
    @Override
    public void onWeixinBound() {
        stopProgress(true);
        controller.goWithdrawalConfirm(inputAmount);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_amount;
    }

    @Override
    protected void initView() {
        WithdrawalComponent component = getComponent(WithdrawalComponent.class);
        component.injectInputAmountFragment(this);
        // The presenter comes from the host's WithdrawalComponent, taken after this fragment's own
        // fields are injected.
        presenter = component.getPresenterSix();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        StatusBarUtils.setStatusBar(getActivity(), getStatusBarColor(), 60);
        // Requires the argument set by newInstance; without it getInt returns 0, and any positive
        // amount then exceeds the limit.
        effectiveAmount = getArguments().getInt(EFFECTIVE_AMOUNT_KEY);
        mTitleBar.setLeftButtonClickListener(v -> {
            mEtMoney.hideKeyboard();
            controller.popBackStack();
        });

        // The button label records which path a click takes: an empty WeChat pay account means
        // bind first, otherwise go to confirmation. onNextStepClick compares against this label
        // later.
        if (TextUtils.isEmpty(AppLike.selfInfo().wxpay_account())) {
            mBtNextStep.setText(R.string.bind_wx_withdrawal);
        } else {
            mBtNextStep.setText(R.string.next_step);
        }

        // Divides by 10 as a float, so an effectiveAmount of 50 shows as 5.0.
        mEtMoney.setHint(resources.getString(R.string.withdraw_available_hint, effectiveAmount / 10f));
        mEtMoney.setFilters(new InputFilter[]{new DecimalInputFilter(7, 1, 1, 1)});

        // Each text change resets the text color and revalidates; stream errors go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscription(mEtMoney.textChanges().subscribe(sequence -> {
            mEtMoney.setTextColor(Color.parseColor("#63637C"));
            if (isValidAmount(sequence.toString())) {
                // Parsed with the same MoneyUtils.parseCents call that isValidAmount used, so the
                // stored value matches what was validated.
                inputAmount = MoneyUtils.parseCents(sequence.toString());
                mBtNextStep.setEnabled(true);
            } else {
                mBtNextStep.setEnabled(false);
            }
        }, RxUtils.IgnoreErrorProcessor));

        mEtMoney.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEtMoney.showKeyboard();
    }

    /**
     * True only for text that parses to a value above zero; text that makes parseCents throw
     * IllegalArgumentException yields false. The parameter shadows the field of the same name.
     */
    boolean isValidAmount(String inputAmount) {
        try {
            return MoneyUtils.parseCents(inputAmount) > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private boolean isMinimumAmount(int inputAmount) {
        return inputAmount >= 30;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Shows the message as a warning toast and ends the progress state with false, as the other
     * failure callbacks here also do.
     */
    @Override
    public void showErrorMessage(@StringRes int messageRes) {
        ToastUtils.showWarningToast(messageRes);
        stopProgress(false);
    }

    @Override
    public void onRequestFailed() {
        stopProgress(false);
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        ShareManager.release();
    }

    /**
     * Throws RuntimeException when the host activity does not implement WithdrawalNavigator,
     * because every navigation step here goes through controller.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WithdrawalNavigator) {
            controller = (WithdrawalNavigator) activity;
        } else
            throw new RuntimeException(activity.getClass().getSimpleName()
                    + " must implements WithdrawalController");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    /**
     * Acts only when validateAmount passes; which action follows depends on the label set in
     * bindViews.
     */
    @OnClick(R.id.mBtNextStep)
    public void onNextStepClick() {
        if (validateAmount()) {
            if (TextUtils.equals(mBtNextStep.getText(), getString(R.string.next_step))) {
                confirmWithdrawal();
            } else {
                bindWechat();
            }
        }
    }
}
