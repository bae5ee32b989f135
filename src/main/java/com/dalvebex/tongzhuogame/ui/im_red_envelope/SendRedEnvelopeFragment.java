/*
 * Runs the send-red-envelope form for one group. It fills three preset amount buttons from a
 * red-envelope config and shows the user's coin balance. The user can switch between picking a
 * preset amount and typing a custom amount and count. selectedAmount, customCountMode and coins
 * are shared between the handlers, and onSendRedEnvelopeClick validates them before handing the
 * envelope to the presenter. The host activity finishes once the send succeeds, and returning from
 * the top-up screen reloads the balance.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopesConfig;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.config.RedEnvelopesConfigHolder;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.d0.RedEnvelopeComponent;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendPresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendView;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.TzRadioButton;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action0;

/**
 * 发红包
 */
public class SendRedEnvelopeFragment extends BaseFragment<RedEnvelopeSendView, RedEnvelopeSendPresenter>
        implements RedEnvelopeSendView, RadioGroup.OnCheckedChangeListener {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mBeanCountTv)
    TextView mBeanCountTv;
    @BindView(R.id.mAmountFirst)
    TzRadioButton mAmountFirst;
    @BindView(R.id.mAmountSecond)
    TzRadioButton mAmountSecond;
    @BindView(R.id.mAmountThird)
    TzRadioButton mAmountThird;
    @BindView(R.id.mAmountRg)
    RadioGroup mAmountRg;
    @BindView(R.id.mInputMode)
    TextView mInputModeTv;
    @BindView(R.id.mInputBeans)
    EditText mInputBeans;
    @BindView(R.id.mInputCount)
    EditText mInputCount;
    @BindView(R.id.mDescEt)
    EditText mDescEt;
    @BindView(R.id.mFollowCb)
    CheckBox mFollowCb;
    @BindView(R.id.mInputContainer)
    View mInputContainer;

    /**
     * These group ids are read from the arguments in onCreate and passed through to the presenter
     * on send.
     */
    String imGroupId;
    long groupId;
    /**
     * customCountMode is true while the typed amount and count fields replace the preset buttons.
     * selectedAmount is the last preset picked, 0 until a config or a click sets it, and coins is
     * the latest loaded balance.
     */
    private boolean customCountMode;
    private int selectedAmount;
    private int coins;

    public static SendRedEnvelopeFragment newInstance(String imGroupId, long groupId) {
        SendRedEnvelopeFragment fragment = new SendRedEnvelopeFragment();
        Bundle args = new Bundle();
        args.putString("mImGroupId", imGroupId);
        args.putLong("mGroupId", groupId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSendFailed() {
        ToastUtils.showWarningToast(R.string.danmu_content_hint);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        setupTitleBar();
        mTitleBar.setLeftButtonClickListener(view -> getActivity().finish());
        mAmountRg.setOnCheckedChangeListener(this);
        // A cached config fills the buttons at once, and otherwise the config is fetched through
        // the presenter.
        if (RedEnvelopesConfigHolder.hasConfig()) {
            showConfig(RedEnvelopesConfigHolder.getConfig());
        } else {
            presenter.loadConfig();
        }
        presenter.loadUserCoin();
        AppLike.getTrackManager().trackEvent("send_packet_expose", StatisticJsonBuilder.typeReferJson("group", null));
    }

    @Override
    public void onSendSuccess() {
        getActivity().finish();
    }

    @Override
    public void showUserCoin(UserCoin userCoin) {
        // Stored for the balance check in onSendRedEnvelopeClick.
        coins = userCoin.amount();
        mBeanCountTv.setText(String.valueOf(coins));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        RedEnvelopeComponent component = getComponent(RedEnvelopeComponent.class);
        component.injectSendRedEnvelopeFragment(this);
        // The presenter comes from the component supplied by the host activity, after this
        // fragment's fields are injected.
        presenter = component.getReceivedPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_red_envelope;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the one openTopUp uses, so coming back from top-up refreshes the
        // balance whatever the result code.
        if (requestCode == 0) {
            presenter.loadUserCoin();
        }
    }

    /**
     * Runs the action only for buttons with text, which keeps Integer.parseInt away from empty
     * labels before a config is applied.
     */
    public void runIfTextNotEmpty(TzRadioButton button, Action0 action) {
        if (!TextUtils.isEmpty(button.getText().toString())) {
            action.call();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mAmountFirst:
                runIfTextNotEmpty(mAmountFirst, () -> selectedAmount = Integer.parseInt(mAmountFirst.getText().toString()));
                break;
            case R.id.mAmountSecond:
                runIfTextNotEmpty(mAmountSecond, () -> selectedAmount = Integer.parseInt(mAmountSecond.getText().toString()));
                break;
            case R.id.mAmountThird:
                runIfTextNotEmpty(mAmountThird, () -> selectedAmount = Integer.parseInt(mAmountThird.getText().toString()));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.mInputMode)
    public void onCountClicked() {
        // Toggles between preset and custom modes. Entering custom mode prefills the amount field
        // with selectedAmount, for example 50 after the 50 button was picked.
        if (customCountMode) {
            mInputContainer.setVisibility(View.GONE);
            mAmountRg.setVisibility(View.VISIBLE);
            mInputModeTv.setText(R.string.select_redenvelop_count);
        } else {
            mAmountRg.setVisibility(View.GONE);
            mInputContainer.setVisibility(View.VISIBLE);
            mInputModeTv.setText(R.string.select_redenvelop_count_random);
            mInputBeans.setText(String.valueOf(selectedAmount));
        }
        customCountMode = !customCountMode;
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        Bundle arguments = getArguments();
        imGroupId = arguments.getString("mImGroupId");
        groupId = arguments.getLong("mGroupId");
    }

    @OnClick(R.id.mMyBeansTv)
    public void onMyBeansClick() {
        openTopUp();
    }

    private void openTopUp() {
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(7));
    }

    @OnClick(R.id.mSendRedEnvelopeTv)
    public void onSendRedEnvelopeClick() {
        // Taps that ClickThrottle reports as too fast are dropped before any checks.
        if (ClickThrottle.isFastClick()) return;
        // In preset mode the price is selectedAmount and count stays null, and in custom mode both
        // come from the text fields.
        int redEnvelopePrice = selectedAmount;
        Integer count = null;
        if (customCountMode) {
            if (mInputBeans.getText() == null || TextUtils.isEmpty(mInputBeans.getText())) {
                ToastUtils.showWarningToast(R.string.input_beans_tips);
                return;
            }
            redEnvelopePrice = Integer.parseInt(mInputBeans.getText().toString());

            if (mInputCount.getText() == null || TextUtils.isEmpty(mInputCount.getText())) {
                ToastUtils.showWarningToast(R.string.input_count_tips);
                return;
            }
            count = Integer.parseInt(mInputCount.getText().toString());

            // A custom count must be at least 3 and no larger than the amount. Amount 100 with
            // count 5 passes, while count 2 or count 150 is rejected.
            if (count < 3) {
                ToastUtils.showWarningToast(R.string.input_count_zero_tips);
                return;
            }

            if (count > redEnvelopePrice) {
                ToastUtils.showWarningToast(R.string.input_count_smaller_tips);
                return;
            }
        }
        // With coins 30 and price 50 the top-up dialog appears. A price of 0 or less with enough
        // balance returns at the next check without sending.
        if (coins < redEnvelopePrice) { // 余额不足
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.im_tips_bean_not_enough)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.im_tips_goto_top_up)
                    .setRightListener(view -> openTopUp())
                    .show(getChildFragmentManager());
            return;
        }
        if (redEnvelopePrice <= 0) {
            return;
        }
        // The follow checkbox is sent as 1 or 0. A description that is blank after trimming is
        // replaced by the default text, and other text is sent untrimmed.
        presenter.sendRedEnvelope(redEnvelopePrice, groupId, mFollowCb.isChecked() ? 1 : 0,
                imGroupId,
                TextUtils.isEmpty(mDescEt.getText().toString().trim()) ? getString(R.string.red_envelope_desc) : mDescEt.getText().toString(),
                count);
    }

    public void setupTitleBar() {
        StatusBarUtils.applyToolbarPadding(getActivity(), mTitleBar);
    }

    @Override
    public void showConfig(RedEnvelopesConfig config) {
        List<Integer> value = config.group_coins();
        // With fewer than three configured values, the buttons and selectedAmount stay as they
        // were.
        if (value.size() < 3) return;
        mAmountFirst.setText(String.valueOf(value.get(0).intValue()));
        mAmountSecond.setText(String.valueOf(value.get(1).intValue()));
        mAmountThird.setText(String.valueOf(value.get(2).intValue()));
        // The first preset is the default pick, so config values 10, 50, 100 make the price 10
        // until another button is chosen.
        selectedAmount = value.get(0);
    }
}
