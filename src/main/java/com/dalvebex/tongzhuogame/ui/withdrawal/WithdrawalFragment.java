/*
 * Shows the user's point balance and enables the withdrawal button only when the balance is high
 * enough. bindViews wires the title bar buttons and the withdrawal button to the navigator, then
 * asks the presenter for points; showIncome stores the count and updates the texts and the button
 * state. A WithdrawalSuccessEvent on the event bus triggers a fresh load. The hosting activity
 * must implement WithdrawalNavigator.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.withdrawal.injection.WithdrawalComponent;
import com.dalvebex.tongzhuogame.ui.withdrawal.event.WithdrawalSuccessEvent;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsContract;
import com.dalvebex.tongzhuogame.ui.withdrawal.contract.PointsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class WithdrawalFragment extends BaseFragment<PointsView, PointsContract> implements PointsView {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mTvIncome)
    TextView mTvIncome;
    @BindView(R.id.mTvIntegral)
    TextView mTvIntegral;
    @BindView(R.id.mTvHint)
    TextView mTvHint;
    @BindView(R.id.mBtWithdrawal)
    Button mBtWithdrawal;

    private WithdrawalNavigator controller;
    /**
     * Last count shown by showIncome, 0 until then; it is passed to goInputAmount when the
     * withdrawal button is clicked.
     */
    private int income;

    @Override
    public void showIncome(int count) {
        this.income = count;
        mTvIncome.setText(String.valueOf(count));
        // The second text shows the count divided by 10, e.g. 120 shows 12.0.
        mTvIntegral.setText(getString(R.string.bonus_comment_amount_formatter, count / 10f));
        // At 50 or more, the button is clickable and the hint is hidden. Below that, e.g. 49, the
        // button is unclickable, drawn as selected, and the hint is shown.
        if (count >= 50) {
            mBtWithdrawal.setClickable(true);
            mBtWithdrawal.setSelected(false);
            mTvHint.setVisibility(View.GONE);
        } else {
            mBtWithdrawal.setClickable(false);
            mBtWithdrawal.setSelected(true);
            mTvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mTitleBar.setRightButtonClickListener(v -> controller.goPaymentDetails());
        // The right title button is set to wrap its text; the cast assumes its layout params are
        // FrameLayout params.
        TextView rightButton = (TextView) mTitleBar.findViewById(R.id.mRightButton);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rightButton.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        rightButton.setLayoutParams(lp);
        addClickListener(mBtWithdrawal, v -> {
            controller.goInputAmount(income);
        });
        // First load of the balance; later loads come from onRefreshPoints.
        presenter.loadPoints(AppLike.selfUid());
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawal;
    }

    @Override
    protected void initView() {
        // The component fills the injected fields and then supplies the presenter this fragment
        // uses.
        WithdrawalComponent component = getComponent(WithdrawalComponent.class);
        component.injectWithdrawalFragment(this);
        presenter = component.getPresenterTwo();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that is not a navigator fails at once, because both title and
        // withdrawal clicks go through it.
        if (!(activity instanceof WithdrawalNavigator)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements WithdrawalController");
        }
        controller = (WithdrawalNavigator) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    /**
     * Called by the event bus when a withdrawal succeeds; it reloads the balance for the current
     * user.
     */
    @Subscribe
    public void onRefreshPoints(WithdrawalSuccessEvent event) {
        presenter.loadPoints(AppLike.selfUid());
    }
}
