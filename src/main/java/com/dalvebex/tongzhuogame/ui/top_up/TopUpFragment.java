/*
 * Shows the top-up web page in an X5WebView and bridges it to native payment. Page script calls
 * rechargeCoins through the interface named "TZ"; the product id goes into pendingProductId and a
 * child SelectChannelDialogFragment is shown, whose choice comes back through onChannelSelected
 * and starts presenter.createOrder. The presenter answers through the TopUpView callbacks:
 * showPayOrder launches PaymentLauncher and stores payOrder, onActivityResult handles REQUEST_PAY
 * outcomes and then clears payOrder, and hideLoading saves the channel, posts a TopUpUtils event
 * and notifies the page.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.top_up.component.TopUpComponent;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpPresenter;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpView;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressBar;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.wxapi.PaymentLauncher;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TopUpFragment extends BaseFragment<TopUpView, TopUpPresenter> implements TopUpView, SelectChannelDialogFragment.ChannelSelectListener {
    /**
     * Request code checked in onActivityResult; results carrying any other code, or any result
     * other than RESULT_OK, are not inspected.
     */
    private static final int REQUEST_PAY = 1010;

    @BindView(R.id.webViewContainer)
    FrameLayout webViewContainer;
    @BindView(R.id.mProgressBar)
    CircleProgressBar mProgressBar;
    @BindView(R.id.mMaskView)
    View mMaskView;
    @BindView(R.id.mRootView)
    View mRootView;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    Gson gson;
    @Inject
    NetUtils netUtils;

    /**
     * Created in bindViews by initWebView instead of being bound from the layout; releaseHolders
     * destroys and nulls it, after which evaluateJs does nothing.
     */
    X5WebView webView;


    /**
     * Order from showPayOrder; onActivityResult uses it to refresh the balance and report, then
     * clears it whatever the result, so a later result with no new order finds null and skips
     * those steps.
     */
    private PayOrder payOrder;
    @Inject
    DeepLinkRouter router;
    /**
     * Last id parsed in rechargeCoins; reportPaymentFinished sends it as the "item" value.
     */
    private String productId;
    /**
     * Channel picked in the dialog; hideLoading saves it as "PAY_CHANNEL" so the next dialog opens
     * with that channel checked.
     */
    private int selectedChannel;

    /**
     * Product waiting for a channel choice; it is set only when the dialog is actually shown, and
     * onChannelSelected ignores choices while it is null or empty.
     */
    private String pendingProductId;
    /**
     * Holds whatever int showMessage last received; showPayOrder sends it with the "recharge"
     * tracking event.
     */
    private int payChannel;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_act;
    }


    @Override
    protected void initView() {
        // The component comes from the hosting activity; bindViews calls presenter methods, so the
        // presenter has to be taken from the component before that.
        TopUpComponent component = getComponent(TopUpComponent.class);
        component.inject(this);
        presenter = component.presenter();
    }


    private void initWebView() {
        // Built on the application context rather than the activity and added to the container at
        // full width and height.
        webView = new X5WebView(getContext().getApplicationContext());
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, params);
        // When the X5 extension is available, its scroll bars stay visible without fading;
        // otherwise the plain view's vertical scroll bar is turned off.
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        } else {
            webView.setVerticalScrollBarEnabled(false);
        }
        webView.onResume();
        // Load action 1 logs the milliseconds since this point as the start, and 2 logs them as
        // the finish and fades the mask out over 200 ms to reveal the page; a finish 850 ms after
        // startTime logs "web finish:850".
        long startTime = System.currentTimeMillis();
        webView.setLoadAction(integer -> {
            if (integer == 1) {
                Timber.d("web start:" + (System.currentTimeMillis() - startTime));
            }
            if (integer == 2) {
                Timber.d("web finish:" + (System.currentTimeMillis() - startTime));
                ViewAnimations.fadeOutView(mMaskView, 200);
            }
        });
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initWebView();
        mRootView.setFitsSystemWindows(false);
        // The page URL carries uid, token, the app version code and package "dalvebex" as query
        // parameters.
        String url = new UrlBuilder.Builder(WebUrls.chargeUrl()).addParam("uid", String.valueOf(AppLike.selfUid())).
                addParam("token", String.valueOf(AppLike.token())).
                addParam("appVersion", String.valueOf(AppVersionUtils.getVersionCode(AppLike.getContext()))).
                addParam("package", "dalvebex").build().toUrl();
        Timber.d(url);
        // After loading, this fragment is exposed to page script under the name "TZ", which gives
        // the page every @JavascriptInterface method below.
        webView.loadUrl(url);
        webView.addJavascriptInterface(this, "TZ");
        // Orders are queried each time the view is bound, but products load only when
        // HomeConfig.canAutoPlay() is true.
        presenter.queryOrders(AppLike.selfUid());
        if (HomeConfig.canAutoPlay()) {
            presenter.loadProducts();
        }
    }

    @JavascriptInterface
    public void rechargeCoins(String productJson) {
        // While HomeConfig.isTipsShown() is true, charging is refused with a toast and a
        // "teenager_mode_intercept" event. optString returns "" rather than null for a missing
        // key, so {"productId":"p1"} opens the dialog for p1, {} still opens it with "" (later
        // ignored by onChannelSelected), and malformed JSON leaves productId null and shows
        // nothing.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenage_mode_forbbiden_charge);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("recharge"));
            return;
        }
        if (TextUtils.isEmpty(productJson)) {
            return;
        }
        productId = null;
        try {
            JSONObject jsonObject = new JSONObject(productJson);
            productId = jsonObject.optString("productId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (productId != null) {
            showChannelDialog(productId);
        }
    }

    @JavascriptInterface
    public void openAppToBackPage(String page) {
        // Bridge calls arrive off the UI thread, so the back press is posted to the web view,
        // which runs it on the UI thread; the page argument is never read.
        webView.post(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    @JavascriptInterface
    public void openAppToPage(String page) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // Only "to_page" is used: the home link navigates up, any other link goes to
        // DeepLinkRouter, and a missing or null "to_page" or invalid JSON does nothing.
        try {
            JSONObject jsonObject = new JSONObject(page);
            if (!jsonObject.isNull("to_page")) {
                String targetLink = (String) jsonObject.get("to_page");
                if (TextUtils.equals(targetLink, "dalvebex://home")) {
                    NavigationUtils.navigateUp(getActivity());
                } else {
                    router.handleLink(getActivity(), (String) jsonObject.get("to_page"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void evaluateJs(String js) {
        if (webView != null) {
            // evaluateJavascript exists from KITKAT on; older versions run the "javascript:" URL
            // through loadUrl instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js, null);
            } else {
                webView.loadUrl(js);
            }
        }
    }


    @Override
    public void onChannelSelected(int channel) {
        // A choice with no pending product is dropped; otherwise the channel is kept for
        // hideLoading, progress is shown and an order is requested for that product and channel.
        if (!TextUtils.isEmpty(pendingProductId)) {
            selectedChannel = channel;
            showProgress();
            presenter.createOrder(pendingProductId, channel);
        }
    }

    @Override
    public void showMessage(int messsage) {
        payChannel = messsage;
    }

    @Override
    public void showErrorTip(@StringRes int messageRes) {
        stopProgress(false);
        ToastUtils.showWarningToast(messageRes);
    }

    @Override
    public void showLoading() {
        // Clears progress, then shows a tips dialog whose confirm button opens AuthDialogFragment
        // with "topUp" and whose cancel button finishes the hosting activity, closing the top-up
        // screen.
        stopProgress(false);
        new TipsFragment.Builder(getContext())
                .setMessage("\u7cfb\u7edf\u68c0\u6d4b\u5230\u60a8\u672a\u7ed1\u5b9a\u8eab\u4efd\u8bc1\uff0c\u8bf7\u5148\u7ed1\u5b9a\u8eab\u4efd\u8bc1\u540e\u53ef\u7ee7\u7eed\u5145\u503c")
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmText("\u53bb\u7ed1\u5b9a")
                .setRightListener(v -> AuthDialogFragment.newInstance("topUp").show(getChildFragmentManager(), "AuthDialogFragment"))
                .setLeftListener(v -> {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }).show(getChildFragmentManager());
    }

    @Override
    public void hideLoading() {
        // Ends progress with true, reloads orders, saves selectedChannel under the "PAY_CHANNEL"
        // key that SelectChannelDialogFragment reads, posts a TopUpUtils event for subscribers,
        // and calls the page's rechargeCoinsSuccess function.
        stopProgress(true);
        presenter.queryOrders(AppLike.selfUid());
        PreferenceHelper.putInt("PAY_CHANNEL", selectedChannel);
        eventBus.post(new TopUpUtils());
        evaluateJs("javascript:rechargeCoinsSuccess()");

    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        // The order is kept for onActivityResult; its charge goes to PaymentLauncher both as Gson
        // JSON and as the object, and the "recharge" event carries the order id together with
        // payChannel.
        this.payOrder = payOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(payOrder.charge()), this.payOrder.charge());
        AppLike.getTrackManager().trackEvent("recharge", StatisticJsonBuilder.idOptionalReferJson(this.payOrder.id(), payChannel));
    }

    private void showChannelDialog(String productId) {
        // Offline, no pending product is stored and only a network notice is shown.
        if (netUtils.isNetworkOn()) {//检查网络连接
            pendingProductId = productId;
            SelectChannelDialogFragment.newInstance().show(getChildFragmentManager(), "SelectChannelDialogFragment");
        } else {
            new TipsFragment.Builder(getContext()).setMessageRes(R.string.network_is_not_on).setConfirmTextRes(R.string.text_i_know).show(getChildFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onFragmentResult: + " + requestCode + "--- resultCode:" + resultCode);
        // For REQUEST_PAY, "success" with a known order shows progress, asks for a balance refresh
        // and reports to analytics while payOrder is still set. Any other outcome picks a toast
        // from error_msg: each of the two not-installed values gets its own message, and anything
        // else, null included, counts as cancelled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY:
                    String pay_result = data.getExtras().getString("pay_result");
                    String error_msg = data.getExtras().getString("error_msg");
                    if (TextUtils.equals("success", pay_result) && payOrder != null) {
                        showProgress();
                        presenter.refreshBalance(payOrder.id());
                        reportPaymentFinished();

                    } else {
                        if (TextUtils.equals(error_msg, "wx_app_not_installed")) {
                            ToastUtils.showWarningToast(R.string.login_wx_not_installed);
                        } else if (TextUtils.equals(error_msg, "qq_app_not_installed")) {
                            ToastUtils.showWarningToast(R.string.login_qq_not_installed);
                        } else {
                            ToastUtils.showInfoToast(R.string.pay_canceled);
                        }
                        if (null != payOrder) {
                            AppLike.getTrackManager().trackEvent("recharge_result", StatisticJsonBuilder.idOptionalReferJson(payOrder.id(), error_msg));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Cleared after every result, OK or not, so a later result does not act on this order
        // again.
        payOrder = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // The interface is removed and the view detached before destroy; both fields are nulled
        // even when the web view was never created.
        if (webView != null && webViewContainer != null) {
            webView.removeJavascriptInterface("TZ");
            webView.removeAllViews();
            webViewContainer.removeView(webView);
            webView.destroy();
        }
        webView = null;
        webViewContainer = null;
    }

    private void reportPaymentFinished() {
        // Reads payOrder and productId, so it has to run before onActivityResult clears payOrder;
        // it sends userid, orderid, item and amount as the "__finish_payment" event.
        if (payOrder != null) {
            Map map = new HashMap<>();
            map.put("userid", AppLike.selfUid());
            map.put("orderid", payOrder.id());
            map.put("item", productId);
            map.put("amount", payOrder.charge().getAmount());
            MobclickAgent.onEvent(getContext(), "__finish_payment", map);
        }
    }
}
