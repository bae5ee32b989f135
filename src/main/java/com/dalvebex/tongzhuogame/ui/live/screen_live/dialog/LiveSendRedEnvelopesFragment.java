/*
 * Lets a user send a red envelope of coins into a room. The dialog shows three preset amounts from
 * the red-envelope config, which comes from RedEnvelopesConfigHolder or is fetched on open, the
 * user's coin balance, and two check options. A toggle switches to a custom mode where the coin
 * amount and the envelope count are typed in. onSend checks the input against the config, the
 * input limits and any loaded balance, posts it, and dismisses on success or turns server error
 * codes into toasts. An EventBus subscription, registered in initView and removed in
 * releaseResources, reloads the balance after a top-up.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.config.RedEnvelopesConfigHolder;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveSendRedEnvelopesFragment extends BaseDialogFragment {

    /**
     * Upper bound for the typed envelope count. onSend also requires the count to be at least 3
     * and no larger than the coin amount.
     */
    private static final int MAX_RED_ENVELOPE_COUNT = 50;

    @Inject
    RedEnvelopesApi redEnvelopesApi;

    @Inject
    EventBus eventBus;

    @Inject
    SelfInfoApi selfInfoApi;

    @BindView(R.id.mTop1Points)
    TextView mTop1Points;

    @BindView(R.id.mTop2Points)
    TextView mTop2Points;

    @BindView(R.id.mTop3Points)
    TextView mTop3Points;

    @BindView(R.id.mTips)
    View mTips;


    @BindView(R.id.mTop1)
    View mTop1;

    @BindView(R.id.mTop2)
    View mTop2;

    @BindView(R.id.mTop3)
    View mTop3;

    @BindView(R.id.mMyGuardTv)
    View mMyGuardIv;

    @BindView(R.id.mTvAmount)
    TextView mTvAmount;

    @BindView(R.id.mAddFollowing)
    CheckBox mCheckBox;

    @BindView(R.id.mPrivate)
    CheckBox mPrivate;

    @BindView(R.id.mInputMode)
    TextView mInputModeTv;

    @BindView(R.id.mInputContainer)
    View mInputContainer;

    @BindView(R.id.mInputBeans)
    EditText mInputBeans;

    @BindView(R.id.mInputCount)
    EditText mInputCount;

    @BindView(R.id.mWinPointTV)
    View mWinPointTV;

    long roomId;

    boolean isVoiceChat;

    /**
     * Index into room_coins for the chosen preset. It defaults to 0, the first preset, and
     * onTop1Click through onTop3Click change it.
     */
    private int selectedTopIndex;

    /**
     * False means preset mode and true means custom mode; only onCountClicked flips it.
     */
    private boolean isCountMode;

    /**
     * -1 means the balance has not loaded yet, and onSend skips its balance check while the value
     * is still negative.
     */
    private int coinBalance = -1;

    public static LiveSendRedEnvelopesFragment newInstance(long roomId, boolean isVoiceChat) {
        LiveSendRedEnvelopesFragment fragment = new LiveSendRedEnvelopesFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("room_id", roomId);
        bundle.putBoolean("isVoiceChat", isVoiceChat);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also called from onTopUpSuc. The isAdded filter drops a result that arrives after the
     * fragment has detached, so mTvAmount is not touched then.
     */
    private void loadCoinBalance() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(balance -> isAdded())
                .subscribe(balance -> {
                    coinBalance = balance.amount();
                    mTvAmount.setText(String.valueOf(balance.amount()));
                }, RxUtils.NetErrorProcessor)
        );

        // This runs right away and does not wait for the balance request. The tips and the top-up
        // entry stay visible only for a liver outside voice chat.
        if (!AppLike.isLiver() || isVoiceChat) {
            mTips.setVisibility(View.INVISIBLE);
            mMyGuardIv.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the config in the shared holder, so later dialogs can skip this request because
     * hasConfig is true.
     */
    private void loadRedEnvelopeConfig() {
        addSubscription(redEnvelopesApi.getRedEnvelopesConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(redEnvelopesConfig -> {
                    RedEnvelopesConfigHolder.setConfig(redEnvelopesConfig);
                    showTopPoints();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * room_coins must hold at least three entries, or get throws IndexOutOfBoundsException. Labels
     * 1 to 3 match indices 0 to 2, the same indices selectedTopIndex uses.
     */
    private void showTopPoints() {
        mTop1Points.setText(String.valueOf(RedEnvelopesConfigHolder.getConfig().room_coins().get(0)));
        mTop2Points.setText(String.valueOf(RedEnvelopesConfigHolder.getConfig().room_coins().get(1)));
        mTop3Points.setText(String.valueOf(RedEnvelopesConfigHolder.getConfig().room_coins().get(2)));
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_send_redenvelopes_fragment;
    }

    @Override
    protected void initView(View view) {
        // With a cached config the presets show at once; otherwise they stay empty until the fetch
        // completes.
        if (RedEnvelopesConfigHolder.hasConfig()) {
            showTopPoints();
        } else {
            loadRedEnvelopeConfig();
        }
        loadCoinBalance();

        AppLike.getTrackManager().trackEvent("send_packet_expose", StatisticJsonBuilder.typeReferJson("room", AppLike.isLiver()));

        // This registration pairs with the unregister in releaseResources; onTopUpSuc receives
        // events only between the two calls.
        eventBus.register(this);
    }

    @Override
    protected void releaseResources() {
        eventBus.unregister(this);
    }

    @Override
    protected void injectDependencies() {
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);

        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    /**
     * Each preset handler records its index and restyles all three circles, so exactly one looks
     * selected.
     */
    @OnClick(R.id.mTop1)
    public void onTop1Click() {
        selectedTopIndex = 0;
        setSelectedStyle(mTop1, mTop1Points);
        setUnselectedStyle(mTop2, mTop2Points);
        setUnselectedStyle(mTop3, mTop3Points);
    }

    @OnClick(R.id.mTop2)
    public void onTop2Click() {
        selectedTopIndex = 1;
        setUnselectedStyle(mTop1, mTop1Points);
        setSelectedStyle(mTop2, mTop2Points);
        setUnselectedStyle(mTop3, mTop3Points);
    }

    @OnClick(R.id.mTop3)
    public void onTop3Click() {
        selectedTopIndex = 2;
        setUnselectedStyle(mTop1, mTop1Points);
        setUnselectedStyle(mTop2, mTop2Points);
        setSelectedStyle(mTop3, mTop3Points);
    }

    /**
     * The unselected style is a dotted white circle with light yellow text. The selected style is
     * a yellow circle with darker orange text.
     */
    private void setUnselectedStyle(View container, TextView textView) {
        container.setBackgroundResource(R.drawable.white_dotted_circle);
        textView.setTextColor(Color.parseColor("#FFE675"));
    }

    private void setSelectedStyle(View container, TextView textView) {
        container.setBackgroundResource(R.drawable.yellow_circle);
        textView.setTextColor(Color.parseColor("#DB7100"));
    }

    @OnClick(R.id.mDone)
    public void onSend() {
        // Both the preset amounts and the custom-mode prefill come from the config, so sending is
        // blocked with a loading warning until it exists.
        if (!RedEnvelopesConfigHolder.hasConfig()) {
            ToastUtils.showWarningToast(R.string.text_download_load);
            return;
        }

        // The preset amount is the default and is overwritten in custom mode. count stays null in
        // preset mode and is sent as null.
        int beans = RedEnvelopesConfigHolder.getConfig().room_coins().get(selectedTopIndex);
        Integer count = null;
        // In custom mode the amount and the number of envelopes come from the inputs
        if (isCountMode) {
            if (mInputBeans.getText() == null || TextUtils.isEmpty(mInputBeans.getText())) {
                ToastUtils.showWarningToast(R.string.input_beans_tips);
                return;
            }
            beans = Integer.parseInt(mInputBeans.getText().toString());
            // For example, a typed amount of 1000 is rejected here, while 999 passes.
            if (beans > 999) {
                ToastUtils.showWarningToast(R.string.input_beans_max_tips);
                return;
            }
            if (mInputCount.getText() == null || TextUtils.isEmpty(mInputCount.getText())) {
                ToastUtils.showWarningToast(R.string.input_count_tips);
                return;
            }
            count = Integer.parseInt(mInputCount.getText().toString());
            // The typed count must lie in 3..50 and not exceed the amount. For example, 20 coins
            // with count 30 fails the last check, while 100 coins with count 10 passes them all.
            if (count < 3) {
                ToastUtils.showWarningToast(R.string.input_count_zero_tips);
                return;
            }
            if (count > MAX_RED_ENVELOPE_COUNT) {
                ToastUtils.showWarningToast(R.string.input_count_max_tips);
                return;
            }
            if (count > beans) {
                ToastUtils.showWarningToast(R.string.input_count_smaller_tips);
                return;
            }
        }

        // Only feeds the tracking event below; it is 0 in preset mode.
        int redenvelopesCount = count == null ? 0 : count.intValue();
        // The check runs only once a balance has loaded. For example, a balance of 80 blocks a
        // send of 100 coins, while a balance of -1 lets it through.
        if (coinBalance >= 0 && coinBalance < beans) {
            ToastUtils.showWarningToast(R.string.im_tips_bean_not_enough);
            return;
        }

        // beans is reassigned above, so this copy is needed because the success lambda can only
        // capture effectively final locals.
        int finalBeans = beans;
        // Each checkbox is sent as 1 when checked and 0 when not. The dialog stays open on failure
        // so the user can retry.
        addSubscription(redEnvelopesApi.postLiveRedEnvelopes(beans, roomId, mCheckBox.isChecked() ? 1 : 0, mPrivate.isChecked() ? 1 : 0, count)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(ids -> {
                    AppLike.getTrackManager().trackEvent("packet_send", StatisticJsonBuilder.packetRewardJson(ids.id(), AppLike.isLiver(), finalBeans,
                            "room", roomId, mCheckBox.isChecked() ? 1 : 0, mPrivate.isChecked() ? 1 : 0, redenvelopesCount));
                    dismiss();
                }, throwable -> {
                    // Three known server codes get their own toasts, and any other code gets
                    // error_default. The throwable is then still handed to IgnoreErrorProcessor.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 22802) {
                        ToastUtils.showErrorToast(R.string.red_envelop_exit);

                    } else if (code == 22808) {
                        ToastUtils.showErrorToast("请先关闭私密房间");

                    } else if (code == 22812) {
                        ToastUtils.showErrorToast("好友房不可发红包");

                    } else {
                        ToastUtils.showErrorToast(R.string.error_default);
                    }
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    @OnClick(R.id.mIvClose)
    public void onClose() {
        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state.
        this.dismissAllowingStateLoss();
    }

    @Subscribe
    public void onTopUpSuc(TopUpUtils topUpUtils) {
        loadCoinBalance();
    }

    /**
     * Optional and null by default. onDismiss calls it after super.onDismiss, whatever closed the
     * dialog, including a successful send.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener l) {
        this.dismissListener = l;
    }

    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by newInstance; getArguments is null if the fragment was not
        // built through it.
        Bundle bundle = getArguments();
        roomId = bundle.getLong("room_id");
        isVoiceChat = bundle.getBoolean("isVoiceChat");
    }

    @OnClick(R.id.mMyGuardTv)
    public void onMyGuardClick() {
        startActivity(TopUpActivity.newIntent(getContext()));
        // Opens the top-up screen. When the user comes back, the balance is refreshed through the
        // onTopUpSuc event rather than here.
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(7));
    }

    @OnClick(R.id.mInputMode)
    public void onCountClicked() {
        // Leaving custom mode hides the inputs but keeps their text; preset mode simply ignores
        // it.
        if (isCountMode) {
            mInputContainer.setVisibility(View.GONE);
            mWinPointTV.setVisibility(View.VISIBLE);
            mInputModeTv.setText(R.string.select_redenvelop_count);

        } else {
            // Entering custom mode without a config does nothing, and the return comes before the
            // flip, so the mode stays unchanged.
            if (RedEnvelopesConfigHolder.getConfig() == null) {
                return;
            }
            mWinPointTV.setVisibility(View.GONE);
            mInputContainer.setVisibility(View.VISIBLE);
            mInputModeTv.setText(R.string.select_redenvelop_count_random);
            // Prefills the amount with the selected preset, for example the second preset's value
            // when selectedTopIndex is 1.
            mInputBeans.setText(String.valueOf(RedEnvelopesConfigHolder.getConfig().room_coins().get(selectedTopIndex)));
            mInputBeans.clearFocus();
        }
        isCountMode = !isCountMode;
    }
}
