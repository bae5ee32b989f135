/*
 * Shows a first-purchase coin package offer as a fixed-size dialog and runs its purchase. The
 * package arrives in the fragment arguments and is read in onCreate. Tapping the price opens a
 * channel picker, onChannelSelected creates an order on the server, and the returned PayOrder is
 * handed to PaymentLauncher. The payment outcome comes back through onActivityResult; on success
 * it marks the order paid with a second server call, and once that succeeds the dialog toasts,
 * saves the channel, posts an event and closes. payOrder is the state shared across these steps:
 * it is set when payment starts, then read and cleared when the result arrives.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.party.LivePartyThemeAcitivty;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.ui.video.MoviePlayActivity;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.wxapi.PaymentLauncher;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * Implements the picker's callback so that the chosen channel arrives in onChannelSelected.
 */
public class FirstCoinDialog extends BaseDialogFragment implements SelectChannelDialogFragment.ChannelSelectListener {

    @BindView(R.id.mDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.mPriceTV)
    TextView mPriceTV;
    @BindView(R.id.mCancel)
    View mCancel;
    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;

    /**
     * Filled by injectDependencies when the host activity matches one of its listed types. If none
     * matches, these fields are left unset, and a null selfInfoApi makes initViews close the
     * dialog.
     */
    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;
    @Inject
    SelfInfoApi selfInfoApi;

    /**
     * Request code matched in onActivityResult; a result with any other code is ignored, apart
     * from clearing payOrder.
     */
    private static final int payRequestCode = 1010;

    /**
     * Package on offer, read from the arguments in onCreate; it is null when the arguments lack
     * it.
     */
    private FirstCoinInfo coinInfo;

    /**
     * Channel picked in onChannelSelected; it is written to preferences only after a purchase
     * succeeds.
     */
    private int payChannel;
    /**
     * Order of the payment in flight, set by startWxPay and cleared at the end of every
     * onActivityResult call, so a result can only confirm the most recently started order.
     */
    private PayOrder payOrder;

    /**
     * Stores the package under the "coinInfo" argument key, which onCreate reads back; fragment
     * arguments are kept when the fragment is recreated.
     */
    public static FirstCoinDialog newInstance(FirstCoinInfo coin) {
        FirstCoinDialog fragment = new FirstCoinDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("coinInfo", coin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_coin;
    }

    @Override
    protected void initViews(View rootView) {
        // Without the package or the API there is nothing to show or buy, so the dialog closes
        // instead of binding views. dismissAllowingStateLoss does not throw if the state has
        // already been saved.
        if (coinInfo == null || selfInfoApi == null) {
            dismissAllowingStateLoss();
            return;
        }
        mSimpleDraweeView.setImageURI(coinInfo.product().rewards().icon_url());
        mPriceTV.setText(coinInfo.product().price());

        // Purchase starts here: the price label opens the channel picker rather than paying
        // directly.
        mPriceTV.setOnClickListener(v -> showSelectChannelDialog());
        mCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        // The subtitle opens the general top-up screen, and this dialog stays open behind it.
        mTvSubTitle.setOnClickListener(v -> startActivity(TopUpActivity.newIntent(getContext())));
    }

    @Override
    protected void initData() {

    }

    /**
     * The size is fixed at 293 dp by 343 dp (see getDialogHeight) and converted to pixels for the
     * current screen density.
     */
    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(293);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is examined; any other result code still clears payOrder below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case payRequestCode:
                    // The result Intent carries the outcome in the "pay_result" extra and the
                    // failure reason in "error_msg".
                    String pay_result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg");
                    // Success also needs a pending order to confirm; if payOrder is null, the else
                    // branch runs and shows a toast chosen by errorMsg.
                    if (TextUtils.equals("success", pay_result) && payOrder != null) {
                        // Confirmation runs asynchronously and takes the id by value, so clearing
                        // payOrder below does not affect it. trackPaymentFinish must run here,
                        // before that clearing, because it reads payOrder.
                        updatePayOrderStatus(payOrder.id());
                        trackPaymentFinish();
                    } else {
                        // Two known error strings get app-not-installed warnings; any other
                        // message, including null, is reported as a cancel.
                        if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                            ToastUtils.showWarningToast(R.string.login_wx_not_installed);
                        } else if (TextUtils.equals(errorMsg, "qq_app_not_installed")) {
                            ToastUtils.showWarningToast(R.string.login_qq_not_installed);
                        } else {
                            ToastUtils.showInfoToast(R.string.pay_canceled);
                        }
                        if (payOrder != null) {
                            // Failures are recorded under the same "recharge_result" event as
                            // successes, with the error message as the second value.
                            AppLike.getTrackManager().trackEvent("recharge_result",
                                    StatisticJsonBuilder.idOptionalReferJson(payOrder.id(), errorMsg));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Cleared whatever the request or result code, so a later result cannot reuse an old
        // order.
        payOrder = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(343);
    }

    @Override
    protected void injectDependencies() {

        // Picks the dependency component by host activity type. The three live-screen activities
        // share one component, and the first matching branch wins.
        FragmentActivity shellActivity = getActivity();
        if (shellActivity instanceof LiveViewerActivity || shellActivity instanceof ScreenLiveActivity || shellActivity instanceof LivePartyThemeAcitivty) {
            getComponent(LiveViewerComponent.class).inject(this);
        } else if (shellActivity instanceof EditProfileActivity) {
            getComponent(EditProfileComponent.class).injectFirstCoinDialog(this);
        } else if (shellActivity instanceof FeedPublishActivity) {
            getComponent(FeedActivityComponent.class).injectFirstCoinDialog(this);
        } else if (shellActivity instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else if (shellActivity instanceof IMConversationMessagesActivity) {
            getComponent(ConversationComponent.class).inject(this);
        } else if (shellActivity instanceof MoviePlayActivity) {
            getComponent(MovieComponent.class).injectFirstCoinDialog(this);
        } else if (shellActivity instanceof GroupSettingActivity) {
            getComponent(GroupSettingComponent.class).injectFirstCoinDialog(this);
        } else if (shellActivity instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        } else if (shellActivity instanceof FeedListActivity) {
            getComponent(FeedListComponent.class).injectFirstCoinDialog(this);
        } else if (shellActivity instanceof ProfileActivity) {
            getComponent(ProfileComponent.class).injectFirstCoinDialog(this);
        }
    }

    private void updatePayOrderStatus(long orderId) {
        // Sends PatchPayOrder.create(1) to update the order on the server, with the network work
        // on the io scheduler and the result delivered on the main thread. The isAdded filter
        // drops results that arrive after the fragment is detached, and with them the success
        // handling and its tracking event.
        addSubscription(selfInfoApi.updatePayOrder(AppLike.selfUid(), orderId, PatchPayOrder.create(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(httpResult -> isAdded())
                .subscribe(httpResult -> {
                    onPaySucceeded();
                    AppLike.getTrackManager().trackEvent("recharge_result",
                            StatisticJsonBuilder.idOptionalReferJson(orderId, 0));
                }, throwable -> {
                    // Error code 21001 gets the order_not_paid message; every other failure gets
                    // the generic top-up failure message.
                    int aimErrorCode = RetrofitUtils.getErrorCode(throwable);
                    if (21001 == aimErrorCode) {
                        showToast(R.string.order_not_paid);
                    } else {
                        showToast(R.string.top_up_fail);
                    }
                    AppLike.getTrackManager().trackEvent("recharge_result",
                            StatisticJsonBuilder.idOptionalReferJson(orderId, throwable.getMessage()));
                }));
    }

    private void showToast(@StringRes int msg) {
        ToastUtils.showWarningToast(msg);
    }

    private void startWxPay(PayOrder payOrder) {
        // Remembered so onActivityResult can confirm and track this order once the payment result
        // returns.
        this.payOrder = payOrder;
        // The charge is passed to PaymentLauncher both as Gson-produced JSON and as the object
        // itself.
        String chargeJson = gson.toJson(payOrder.charge());
        PaymentLauncher.startPayment(this, chargeJson, payOrder.charge());
    }


    private void onPaySucceeded() {
        ToastUtils.showSuccessToast("首充礼包购买成功");
        // Saving the channel here, rather than when it was picked, means only a channel that
        // completed a purchase is kept under "PAY_CHANNEL".
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
        // Posts a TopUpUtils instance on the injected EventBus so that subscribers can react to
        // the purchase.
        eventBus.post(new TopUpUtils());
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Reads the package stored by newInstance; if it is missing, coinInfo stays null and
            // initViews closes the dialog.
            coinInfo = args.getParcelable("coinInfo");
        }
    }

    private void trackPaymentFinish() {
        // Guarded because payOrder is null when no payment is pending.
        if (payOrder != null) {
            // Analytics event "__finish_payment" sent through MobclickAgent with user, order,
            // product and charge amount. It reads coinInfo's product, which exists because the
            // dialog closes when coinInfo is null.
            Map map = new HashMap<>();
            map.put("userid", AppLike.selfUid());
            map.put("orderid", payOrder.id());
            map.put("item", coinInfo.product().product_id());
            map.put("amount", payOrder.charge().getAmount());
            MobclickAgent.onEvent(getContext(), "__finish_payment", map);
        }
    }

    private void showBindIdentityTips() {
        // Prompt with a cancel button and a confirm button; confirming opens AuthDialogFragment
        // with "topUp". Both fragments are hosted in this dialog's child fragment manager.
        new TipsFragment.Builder(getContext())
                .setMessage("系统检测到您未绑定身份证，请先绑定身份证后可继续充值")
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmText("去绑定")
                .setRightListener(view -> AuthDialogFragment.newInstance("topUp")
                        .show(getChildFragmentManager(), "AuthDialogFragment"))
                .show(getChildFragmentManager());
    }

    private void createCoinOrder(int channelCode) {
        // Requests an order for the offered product on the chosen channel code, with "dalvebex"
        // passed as the last argument; results are dropped once the fragment is detached.
        addSubscription(selfInfoApi.createCoinOrder(AppLike.selfUid(), coinInfo.product().product_id(),
                channelCode, "dalvebex")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(resp -> isAdded())
                .subscribe(resp -> {
                    // A created order goes straight to payment.
                    startWxPay(resp);
                }, throwable -> {
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    // Error code 20707 leads to the identity-binding prompt; any other failure
                    // shows the order-creation failure toast.
                    if (errorCode == 20707) {
                        showBindIdentityTips();
                    } else {
                        showToast(R.string.group_invite_create_pay_order_fail);
                    }
                }));
    }

    @Override
    public void onChannelSelected(int which) {
        // Stored before the order request so that onPaySucceeded can save it later; which is also
        // passed unchanged as the channel code.
        payChannel = which;
        createCoinOrder(which);
    }

    private void showSelectChannelDialog() {
        // Shown in the child fragment manager, which ties the picker to this dialog's lifecycle.
        SelectChannelDialogFragment dialogFragment = SelectChannelDialogFragment.newInstance();
        dialogFragment.show(getChildFragmentManager(), "SelectChannelDialogFragment");
    }
}
