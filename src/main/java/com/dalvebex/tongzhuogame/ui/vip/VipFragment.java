/*
 * Shows the user's VIP status and sells 1-, 3- or 6-month VIP terms. A month button calls
 * selectChannel, which records the months and shows the channel dialog. onChannelSelected then
 * asks the presenter for an order. The presenter's replies come back through the VipView methods:
 * startPayment launches Ping++ with the order's charge, and the payment screen's result returns to
 * onActivityResult. A successful result is checked with the presenter by order id, and
 * onPaySuccess reloads the VIP info and shows a tip. months, payOrder and wasVip carry state
 * between these steps.
 */
package com.dalvebex.tongzhuogame.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.pingplusplus.android.Pingpp;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.ui.vip.di.VipComponent;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipPresenter;
import com.dalvebex.tongzhuogame.ui.vip.mvp.VipView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

public class VipFragment extends BaseFragment<VipView, VipPresenter>
        implements SelectChannelDialogFragment.ChannelSelectListener, VipView {

    /**
     * onActivityResult only handles a payment result under this code, so it has to equal the code
     * the payment screen reports back with.
     */
    private static final int PAY_REQUEST_CODE = 1010;
    @BindView(R.id.mIvBack)
    View back;

    @BindView(R.id.mAvatarView)
    SimpleDraweeView mAvatarView;

    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;

    @BindView(R.id.vip_bg)
    ImageView mVipBg;

    private PayOrder payOrder;

    @Inject
    Gson gson;
    @Inject
    org.greenrobot.eventbus.EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    NetUtils netUtils;

    /**
     * Chooses between the first-purchase and renewal success messages. It is set once a payment
     * succeeds, so a second purchase on the same screen shows the renewal text.
     */
    private boolean wasVip = false;
    private VipInfo vipInfo;

    @Override
    protected void initView() {
        // Relies on the host activity providing a VipComponent, as VipActivity does. The presenter
        // is taken from that same component.
        VipComponent component = getComponent(VipComponent.class);
        component.inject(this);
        presenter = component.presenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        vipInfo = AppLike.getVipInfo();
        mAvatarView.setImageURI(AppLike.selfAvatar());
        // Fixed from the cached info at view-binding time, before the presenter has loaded
        // anything.
        wasVip = vipInfo != null;
        refreshVipInfo();
    }

    private void refreshVipInfo() {
        // With no VIP info, the layout's default background and name text are kept.
        if (vipInfo != null) {
            // Gender 1 selects the male artwork, and any other value selects the female one.
            int vipSrc = AppLike.selfInfo().gender() == 1 ? R.drawable.ic_male_vip : R.drawable.ic_female_vip;
            mVipBg.setImageResource(vipSrc);
            mUserNameTV.setText(resources.getString(R.string.dalvebex_vip_date, vipInfo.expire_at()));
        }
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.one)
    public void onOneClick() {
        selectChannel(1);
    }

    @OnClick(R.id.three)
    public void onThreeClick() {
        selectChannel(3);
    }

    @OnClick(R.id.six)
    public void onSixClick() {
        selectChannel(6);
    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    @NonNull
    protected org.greenrobot.eventbus.EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
        refreshVipInfo();
    }

    @Override
    public void startPayment(PayOrder payOrder) {
        this.payOrder = payOrder;
        stopProgress(true);
        Pingpp.DEBUG = AppConfigModule.IS_DEBUG;
        // Only the charge part of the order is serialized for Ping++. The whole order is kept so
        // that its id can be checked once the payment screen returns.
        Pingpp.createPayment(this, gson.toJson(payOrder.charge()));
    }

    @Override
    public void showError(int messageId) {
        stopProgress(false);
        ToastUtils.showWarning(messageId);
    }

    @Override
    public void onPaySuccess() {
        stopProgress(true);
        // Requests fresh VIP info, which reaches the view through showVipInfo.
        presenter.loadVipInfo();
        new TipsFragment.Builder(getContext())
                .setTitleRes(R.string.dalvebex_vip_pay_success_title)
                .setMessageRes(wasVip ? R.string.dalvebex_vip_pay_success_2 : R.string.dalvebex_vip_pay_success)
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
        // Set after the tip is built, so this tip still used the previous value.
        wasVip = true;
    }

    /**
     * Zero until a month button succeeds, and onChannelSelected ignores any selection while it is
     * zero.
     */
    private int months;

    private void selectChannel(int months) {
        // Offline clicks only show a tip and leave the previously chosen months unchanged.
        if (netUtils.isNetworkOn()) {
            this.months = months;
            SelectChannelDialogFragment fragment = SelectChannelDialogFragment.newInstance();
            FragmentManager childFragmentManager = getChildFragmentManager();
            fragment.show(childFragmentManager, "SelectChannelDialogFragment");
            if (VdsAgent.isRightClass("com/dalvebex/tongzhuogame/ui/top_up/SelectChannelDialogFragment", "show",
                    "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                    "android/support/v4/app/DialogFragment")) {
                VdsAgent.showDialogFragment((DialogFragment) fragment, childFragmentManager,
                        "SelectChannelDialogFragment");
            }
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK skips the switch but still clears payOrder below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PAY_REQUEST_CODE:
                    //支付页面返回处理
                    String result = data.getExtras().getString("pay_result");
                    String errorMsg = data.getExtras().getString("error_msg");
                    // Only "success" with a stored order goes to the server check by order id.
                    // Anything else shows a toast: "wx_app_not_installed" gets the WeChat warning,
                    // and every other case, including "success" with no stored order, is reported
                    // as canceled.
                    if (TextUtils.equals("success", result) && payOrder != null) {
                        showProgress();
                        presenter.checkPayResult(payOrder.id());
                    } else {
                        getActivity().runOnUiThread(() -> {
                            if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                                ToastUtils.showWarning(R.string.login_wx_not_installed);
                            } else {
                                ToastUtils.show(R.string.pay_canceled);
                            }
                        });
                    }
                    break;
            }
        }
        // Cleared after every result, so a later result cannot recheck an old order.
        payOrder = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChannelSelected(int channel) {
        // months is not reset after an order, so picking a channel again reuses the last chosen
        // term.
        if (months != 0) {
            showProgress();
            presenter.createOrder(months, channel);
        }
    }
}
