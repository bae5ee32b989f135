/*
 * Hosts a web page in a WebView that is created when the views are bound and exposed to the page's
 * JavaScript under two names, so the page can call the @JavascriptInterface methods to pay,
 * navigate, share, track events, show toasts and play videos. Paying runs as a loop. chargeGame or
 * rechargeCoins stores a pending value and opens the channel picker, and onChannelSelected asks
 * the presenter for an order. The presenter calls back showOrderCreated, showOrderPaid or
 * showOrderFailed, which launch PaymentLauncher, and onActivityResult then picks the follow-up
 * presenter call from whichever pending field is set. Native lifecycle and event-bus events go
 * back to the page through callJs as TzGame.* calls. Downloads started by the page pass through
 * handleDownload and a storage-permission request to DownloadIntentService, and progress comes
 * back in onDownloadProgress.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.TbsVideo;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.device.DeviceIdUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.YzhInfo;
import com.dalvebex.model.user_info.UserRelationApplyInfo;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.user_info.types.money.WxMonthOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadFileConfig;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.PayView;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.login.flags.LoginSuccessEvent;
import com.dalvebex.tongzhuogame.ui.play_game.ad.GameAdPresenter;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressBar;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.YzhDialog;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.JsonShareOption;
import com.dalvebex.tongzhuogame.wxapi.PaymentLauncher;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import timber.log.Timber;

public class DynamicGameFragment extends BaseFragment<PayView, DynamicActContract> implements PayView, SelectChannelDialogFragment.ChannelSelectListener {

    /**
     * Bundle key for the page URL; both factories write it and bindViews reads it.
     */
    private static final String ARG_OPEN_URL = "OPEN_URL";
    /**
     * onActivityResult handles only results that carry this request code together with RESULT_OK.
     */
    private final static int REQUEST_CODE_PAY = 1010;
    /**
     * handleDownload checks whether this package is installed, and launchGameApp starts it.
     */
    private static final String GAME_PACKAGE_NAME = "com.dalvebex.hzters";
    /**
     * handleDownload compares the MIME type derived from the URL extension against this value.
     */
    private static final String MIME_TYPE_APK = "application/vnd.android.package-archive";

    /**
     * Covers the page while it loads and fades out over 200 ms once the load callback reports code
     * 2.
     */
    @BindView(R.id.mMaskView)
    View mMaskView;
    @BindView(R.id.webViewContainer)
    FrameLayout webViewContainer;
    /**
     * Shows download progress; its tag holds the latest DownloadEvent, which a click opens in a
     * detail dialog.
     */
    @BindView(R.id.mProgressBar)
    CircleProgressBar mProgressBar;
    @BindView(R.id.mProgress)
    AVLoadingIndicatorView mProgress;

    /**
     * Not bound by ButterKnife: initWebView creates it in code and releaseHolders destroys it and
     * sets it to null, after which callJs does nothing.
     */
    X5WebView webView;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Inject
    DeepLinkRouter deepLinkRouter;

    @Inject
    NetUtils networkUtils;

    @Inject
    Gson gson;

    /**
     * The last order the presenter returned; onActivityResult needs its id and then clears it
     * whatever the outcome.
     */
    private PayOrder payOrder;
    /**
     * The last channel picked or sent by the page; it is saved under "PAY_CHANNEL" after a
     * successful purchase.
     */
    private int payChannel;
    /**
     * Built in bindViews and rebuilt on login; onLazyLoad loads it and the download config records
     * it.
     */
    private String pageUrl;
    /**
     * Set by the page; while true, the back key is handed to the page instead of the WebView
     * history.
     */
    private boolean backInterceptEnabled;
    /**
     * The raw JSON from chargeGame; when set it takes priority over pendingProductId in
     * onChannelSelected and in onActivityResult.
     */
    private String pendingGameCharge;
    /**
     * The productId parsed in rechargeCoins; it is used only when pendingGameCharge is unset.
     */
    private String pendingProductId;
    /**
     * Created in bindViews and registered as a holder so the base class releases it along with the
     * view.
     */
    private GameAdPresenter jsBridge;

    /**
     * Hands the URL to an outside app through ACTION_VIEW with the browsable category.
     */
    private void openInBrowser(String downloadUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(downloadUrl));
        startActivity(intent);
    }

    /**
     * Leaves "direct" unset, so getBoolean returns false and bindViews appends the user parameters
     * to the URL.
     */
    public static DynamicGameFragment newInstance(String openUrl) {
        DynamicGameFragment fragment = new DynamicGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_OPEN_URL, openUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by showYzhInfo once the user is verified; "to_page" is either a jump back up or a link
     * for the deep-link router, a missing key does nothing, and malformed JSON is printed and
     * ignored.
     */
    private void handleNavigation(String data) {
        JSONObject jsonObject = null;
        String toPage;
        try {
            jsonObject = new JSONObject(data);
            if (!jsonObject.isNull("to_page")) {
                toPage = (String) jsonObject.get("to_page");
                if (TextUtils.equals(toPage, "dalvebex://home")) {
                    //返回当前页面跳转到首页
                    NavigationUtils.navigateUp(getActivity());
                } else {
                    deepLinkRouter.handleLink(getActivity(), (String) jsonObject.get("to_page"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With direct true, bindViews loads openUrl exactly as given, without appending user
     * parameters.
     */
    public static DynamicGameFragment newInstanceDirect(String openUrl, boolean direct) {
        DynamicGameFragment fragment = new DynamicGameFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_OPEN_URL, openUrl);
        bundle.putBoolean("direct", direct);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Asks for write and read storage permission on the main thread; only after a grant does it
     * call loadPayments and start the download service, and a denial shows a dialog that leads to
     * the settings screen.
     */
    private void downloadFile(String url, String fileName, String mimeType) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        addSubscription(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        presenter.loadPayments();
                        // For fileName "a.apk" the target is the downloads directory, the platform
                        // separator, then "a.apk".
                        String destination = StoragePaths.downloadsDir() + File.separator + fileName;
                        // The current pageUrl goes into the config along with the URL, destination
                        // and MIME type.
                        DownloadIntentService.start(getContext(), DownloadFileConfig.create(url, destination, mimeType, pageUrl));
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Builds the WebView in code, fills the container with it, and hooks the page-load callback to
     * timing logs and to the mask fade.
     */
    private void initWebView() {
        webView = new X5WebView(getActivity());
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, layoutParams);
        // When the extension object is available, its scroll-bar fading is turned off; otherwise
        // the plain vertical scroll bar is disabled.
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);

        } else {
            webView.setVerticalScrollBarEnabled(false);
        }

        webView.onResume();
        // The timestamp is taken once, so both logged values are milliseconds since the WebView
        // was set up, not since each load.
        long t = System.currentTimeMillis();
        // Code 1 only logs the start time; code 2 logs the finish time and also reveals the page
        // by fading the mask.
        webView.setLoadAction(integer -> {
            if (integer == 1) {
                Timber.d("web start:" + (System.currentTimeMillis() - t));
            }
            if (integer == 2) {
                Timber.d("web finish:" + (System.currentTimeMillis() - t));
                ViewAnimations.fadeOutView(mMaskView, 200);
            }
        });
    }

    /**
     * Called only after handleDownload finds the package installed; NEW_TASK is added, and any
     * failure to start is printed and swallowed.
     */
    private void launchGameApp() {
        PackageManager packageManager = getContext().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(GAME_PACKAGE_NAME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login gate for page actions: a guest is sent to login with false, a user who must complete a
     * profile with true, and only otherwise does the action run; it is not kept for later, since
     * onLoginSuccessEvent reloads the page instead.
     */
    private void safeAction(Action0 action) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else {
            if (action != null) {
                action.call();
            }
        }
    }

    /**
     * Stops the progress indicator, saves the channel, posts TopUpUtils (which onTopUpSuc here
     * also receives to refresh coins), then tells the page the purchase succeeded.
     */
    @Override
    public void showCoinPurchased() {
        stopProgress(true);
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
        eventBus.post(new TopUpUtils());
        callJs("javascript:rechargeCoinsSuccess()");
    }

    /**
     * On KitKat and later the script runs through evaluateJavascript with no result callback;
     * older versions load it as a javascript: URL.
     */
    public void callJs(String js) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(js, null);
            } else {
                webView.loadUrl(js);
            }
        }
    }

    /**
     * Keeps the order for onActivityResult, launches the payment with the charge as both JSON and
     * object, then tracks vip_purchase with the order id.
     */
    @Override
    public void showOrderPaid(PayOrder payOrder) {
        this.payOrder = payOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(payOrder.charge()), payOrder.charge());
        AppLike.getTrackManager().trackEvent("vip_purchase", StatisticJsonBuilder.idJson(payOrder.id()));
    }

    /**
     * Stores the raw JSON as the pending game charge and opens the channel picker; without a
     * network connection only a tip is shown and nothing is stored.
     */
    @JavascriptInterface
    public void chargeGame(String data) {
        if (TextUtils.isEmpty(data)) return;
        if (networkUtils.isNetworkOn() && !TextUtils.isEmpty(data)) {
            pendingGameCharge = data;
            SelectChannelDialogFragment.newInstance().show(getChildFragmentManager(), "SelectChannelDialogFragment");
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know).show(getChildFragmentManager());
        }
    }

    /**
     * optInt returns 0 for a missing key and malformed JSON leaves both at 0, so the order is
     * placed only when both are non-zero; for {"month":3,"channel":2} it calls purchaseItem(3, 2)
     * and remembers channel 2.
     */
    @JavascriptInterface
    public void chargeVip(String data) {
        if (TextUtils.isEmpty(data)) return;
        int channel = 0;
        int month = 0;
        try {
            JSONObject jsonObject = new JSONObject(data);
            month = jsonObject.optInt("month");
            channel = jsonObject.optInt("channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (month != 0 && channel != 0) {
            presenter.purchaseItem(month, channel);
            payChannel = channel;
        }
    }

    /**
     * Passes false to stopProgress, unlike the success paths, and shows the status value as a
     * warning toast.
     */
    @Override
    public void showPayStatus(int status) {
        stopProgress(false);
        ToastUtils.showWarningToast(status);
    }

    /**
     * Gives the base class the injected bus to use for event delivery.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Like showOrderCreated, it still launches the payment from the returned order's charge, but
     * it tracks nothing.
     */
    @Override
    public void showOrderFailed(PayOrder payOrder) {
        this.payOrder = payOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(payOrder.charge()), payOrder.charge());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_game;
    }

    @Override
    protected void initView() {
        DynamicActComponent component = getComponent(DynamicActComponent.class);
        component.injectDynamicGameFragment(this);
        presenter = component.getDynamicActContract();
    }

    /**
     * The argument is ignored; the result is an empty string when no UUID is available.
     */
    @JavascriptInterface
    public String getDeviceId(String data) {
        UUID uuid = DeviceIdUtils.getUuid();
        return uuid != null ? uuid.toString() : "";
    }

    /**
     * The argument is ignored and the presenter's order number is returned to the page.
     */
    @JavascriptInterface
    public String getVipStatus(String data) {
        return presenter.getOrderNo();
    }

    /**
     * Progress stops only at a zero balance; the balance is written straight into the call, so 120
     * gives "javascript:TzGame.chargeGameResult(120)".
     */
    @Override
    public void showCoinBalance(int balance) {
        if (balance == 0) {
            stopProgress(true);
        }
        callJs(String.format("javascript:TzGame.chargeGameResult(%s)", balance));
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
    }


    /**
     * Plays only when the TBS player is usable, the data is non-empty and "video_url" is present;
     * JSON errors are printed.
     */
    @JavascriptInterface
    public void hydzz_playVideo(String data) {
        if (TbsVideo.canUseTbsPlayer(getContext())
                && !TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (!jsonObject.isNull("video_url")) {
                    String url = jsonObject.getString("video_url");
                    TbsVideo.openVideo(getContext(), url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The page is loaded here rather than in bindViews, so it waits for the base class's lazy-load
     * trigger.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (webView != null) {
            webView.loadUrl(pageUrl);
        }
    }


    /**
     * Lets the page decide whether onBackPressed routes the back key to TzGame.onBackPressed.
     */
    @JavascriptInterface
    public void interceptBackPressed(boolean enabled) {
        backInterceptEnabled = enabled;
    }

    /**
     * Converts a dp value for the page; for example dipToPx(16) returns the pixel count for 16 dp
     * on this screen.
     */
    @JavascriptInterface
    public int dipToPx(int dip) {
        return DisplayUtils.dpToPx(dip);
    }


    /**
     * Removes the "TZ" interface and child views, detaches and destroys the WebView, then clears
     * both references so later callJs calls do nothing.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        if (webView != null && webViewContainer != null) {
            webView.removeJavascriptInterface("TZ");
            webView.removeAllViews();
            webViewContainer.removeView(webView);
            webView.destroy();
        }
        webView = null;
        webViewContainer = null;
    }

    /**
     * On success with a stored order, shows progress and picks the follow-up from the pending
     * state: game charge calls deleteOrder, product calls cancelOrder, and otherwise (a VIP order)
     * payOrder. Any other outcome shows a toast chosen by error_msg, and vip_result is tracked
     * only when no game charge is pending.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("pay_result");
            String errorMsg = bundle.getString("error_msg");
            if (TextUtils.equals("success", result) && payOrder != null) {
                showProgress();
                if (!TextUtils.isEmpty(pendingGameCharge)) {
                    presenter.deleteOrder(payOrder.id());
                } else if (!TextUtils.isEmpty(pendingProductId)) {
                    presenter.cancelOrder(payOrder.id());
                } else {
                    presenter.payOrder(payOrder.id());
                }
            } else {
                if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                    ToastUtils.showWarningToast(R.string.login_wx_not_installed);
                } else if (TextUtils.equals(errorMsg, "qq_app_not_installed")) {
                    ToastUtils.showWarningToast(R.string.login_qq_not_installed);
                } else {
                    ToastUtils.showNormalToast(R.string.pay_canceled);
                }
                if (payOrder != null && TextUtils.isEmpty(pendingGameCharge)) {
                    AppLike.getTrackManager().trackEvent("vip_result", StatisticJsonBuilder.idOptionalReferJson(payOrder.id(), 1));
                }
            }
        }
        // Runs for every result, so each order is handled at most once.
        payOrder = null;
    }

    /**
     * Returns true when the key was used up, either handed to the page while interception is on or
     * used to go back in the WebView history; false lets the host handle it.
     */
    public boolean onBackPressed() {
        if (backInterceptEnabled) {
            callJs("javascript:TzGame.onBackPressed()");
            return true;
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilds the URL from the game-activity base rather than the original argument, with fresh
     * login parameters and no "pkg", then reloads the page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        pageUrl = new UrlBuilder.Builder(WebUrls.gameActivityUrl())
                .addParam("uid", String.valueOf(AppLike.selfUid()))
                .addParam("token", String.valueOf(AppLike.token()))
                .addParam("username", AppLike.selfName(), true)
                .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                .addParam("gender", String.valueOf(AppLike.selfInfo().gender()))
                .addParam("is_vip", String.valueOf(AppLike.isVip() ? 1 : 0))
                .addParam("appVersion", String.valueOf(AppVersionUtils.getVersionCode(AppLike.getContext())))
                .build().toUrl();
        webView.loadUrl(pageUrl);
    }


    /**
     * Pauses the WebView first, then tells the page through TzGame.onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        callJs("javascript:TzGame.onPause()");
    }

    /**
     * The tag stays null until the first download event, so clicks before then do nothing.
     */
    @OnClick(R.id.mProgressBar)
    public void onProgressBarClick() {
        if (mProgressBar.getTag() != null) {
            DownloadDetailFragment downloadDetailFragment = DownloadDetailFragment.newInstance((DownloadEvent) mProgressBar.getTag());
            downloadDetailFragment.show(getChildFragmentManager(), "DownloadDetailFragment");
        }
    }

    /**
     * Resumes the WebView, then notifies the page through TzGame.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        callJs("javascript:TzGame.onResume()");
    }

    /**
     * No thread mode is given, so EventBus uses its default and calls this on the posting thread;
     * it only asks the page to refresh coins.
     */
    @Subscribe
    public void onTopUpSuc(TopUpUtils obj) {
        callJs("javascript:TzGame.refreshCoins()");
    }

    /**
     * JsonShareOption reads the share options from the page's JSON, and its callback passes the
     * shared flag back into TzGame.shareDone.
     */
    @JavascriptInterface
    public void openAppShareToSNS(String data) {
        JsonShareOption shareOptions = new JsonShareOption(getContext(), data);
        shareOptions.setCallback(shared -> callJs(String.format("javascript:TzGame.shareDone(%s)", shared)));
        new BottomShareFragment.Builder(getFragmentManager())
                .setListener(shareOptions)
                .show();
    }

    /**
     * The back press is posted through the WebView's handler, so it runs on the UI thread; nothing
     * happens if the fragment is already detached.
     */
    @JavascriptInterface
    public void openAppToBackPage(String data) {
        webView.post(() -> {
            FragmentActivity activity = DynamicGameFragment.this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    @JavascriptInterface
    public void openAppToPage(String data) {
        if (TextUtils.isEmpty(data)) return;
        safeAction(() -> {
            JSONObject jsonObject = null;
            String toPage;
            try {
                jsonObject = new JSONObject(data);
                if (!jsonObject.isNull("to_page")) {
                    toPage = (String) jsonObject.get("to_page");
                    if (TextUtils.equals(toPage, "dalvebex://home")) {
                        //返回当前页面跳转到首页
                        NavigationUtils.navigateUp(getActivity());
                    } else {
                        if (jsonObject.optBoolean("send_params")) {
                            deepLinkRouter.handleLink(getActivity(), (String) jsonObject.get("to_page"));
                        } else {
                            getContext().startActivity(DynamicActFullScreenActivity.newIntent(getContext(), (String) jsonObject.get("to_page")));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The data is ignored; a reward ad is requested with a string resource as its id and no
     * callback.
     */
    @JavascriptInterface
    public void playAd(String data) {
        jsBridge.showRewardAd(getContext().getResources().getString(R.string.toutiao_ad_web), null);
    }

    /**
     * The success message depends on whether VIP info already exists; VIP state is then refreshed,
     * the page told, and the channel saved.
     */
    @Override
    public void showWxMonthPaid() {
        stopProgress(true);
        new TipsFragment.Builder(getContext())
                .setTitleRes(R.string.dalvebex_vip_pay_success_title)
                .setMessageRes(AppLike.getVipInfo() != null ? R.string.dalvebex_vip_pay_success_2 : R.string.dalvebex_vip_pay_success)
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
        refreshVip("");
        callJs("javascript:chargeVipSuccess()");
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
    }

    /**
     * Checks run in a fixed order: the login gate, then the block shown when
     * HomeConfig.isTipsShown (tracked as a teenager-mode intercept), then empty input, then
     * network. For {"productId":"p1"} it stores "p1" and opens the channel picker; a missing key
     * gives "" from optString and stops there.
     */
    @JavascriptInterface
    public void rechargeCoins(String json) {
        safeAction(() -> {
            if (HomeConfig.isTipsShown()) {
                ToastUtils.showWarningToast(R.string.teenage_mode_forbbiden_charge);
                AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("recharge"));
                return;
            }
            if (TextUtils.isEmpty(json)) return;

            if (networkUtils.isNetworkOn() && !TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    pendingProductId = jsonObject.optString("productId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(pendingProductId)) return;
                SelectChannelDialogFragment.newInstance().show(getChildFragmentManager(), "SelectChannelDialogFragment");
            } else {
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.network_is_not_on)
                        .setConfirmTextRes(R.string.text_i_know).show(getChildFragmentManager());
            }
        });
    }

    /**
     * The argument is ignored; this only asks the presenter to restore purchases.
     */
    @JavascriptInterface
    public void refreshUserInfo(String data) {
        presenter.restorePurchase();
    }

    /**
     * Refreshes VIP state app-wide first, then restores purchases through refreshUserInfo.
     */
    @JavascriptInterface
    public void refreshVip(String data) {
        AppLike.refreshVip();
        refreshUserInfo(data);
    }

    /**
     * Maps pager visibility to the page's onResume and onPause; before the WebView exists the page
     * is not notified.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (webView != null) {
            if (isVisibleToUser) {
                callJs("javascript:TzGame.onResume()");
            } else {
                callJs("javascript:TzGame.onPause()");
            }
        }
    }

    /**
     * Forwards a page event to the tracker; a missing or empty eventKey stops it, while a missing
     * eventDetail is sent as "".
     */
    @JavascriptInterface
    public void statistic(String json) {
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventKey = jsonObject.optString("eventKey");
            String eventDetail = jsonObject.optString("eventDetail");
            if (TextUtils.isEmpty(eventKey)) return;
            AppLike.getTrackManager().trackEvent(eventKey, eventDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A parse error leaves the tip null, so nothing shows; a missing "type" becomes "" and falls
     * to the last branch, which is a warning too. For {"tips":"ok","type":"success"} a success
     * toast is posted through the WebView's handler.
     */
    @JavascriptInterface
    public void toastTips(String json) {
        String warn = null;
        String type = "warning";
        try {
            JSONObject jsonObject = new JSONObject(json);
            warn = jsonObject.optString("tips");
            type = jsonObject.optString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(warn)) {
            if ("warning".equals(type)) {
                String finalWarn = warn;
                webView.post(() -> ToastUtils.showWarningToast(finalWarn));
            } else if ("success".equals(type)) {
                String finalWarn = warn;
                webView.post(() -> ToastUtils.showSuccessToast(finalWarn));
            } else if ("error".equals(type)) {
                String finalWarn1 = warn;
                webView.post(() -> ToastUtils.showErrorToast(finalWarn1));
            } else {
                String finalWarn2 = warn;
                webView.post(() -> ToastUtils.showWarningToast(finalWarn2));
            }
        }
    }


    /**
     * A pending game charge wins over a pending product, so when both are set, recharge is called;
     * with neither set only the channel is remembered.
     */
    @Override
    public void onChannelSelected(int channel) {
        DynamicGameFragment.this.payChannel = channel;
        if (pendingGameCharge != null) {
            showProgress();
            presenter.recharge(pendingGameCharge, channel);
        } else if (pendingProductId != null) {
            showProgress();
            presenter.createCoinOrder(pendingProductId, channel);
        }
    }

    /**
     * super.bindViews must run first because initWebView adds the WebView to the bound container.
     * The URL is built and both JavaScript names registered before onLazyLoad loads the page.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initWebView();
        mProgress.setIndicatorColor(Color.parseColor("#9A4CFF"));
        boolean direct = getArguments().getBoolean("direct");
        pageUrl = getArguments().getString(ARG_OPEN_URL);
        // For a non-direct page, the user's id, token, name, avatar, gender, VIP flag, app version
        // code and "pkg" are appended as query parameters.
        if (!direct) {
            pageUrl = new UrlBuilder.Builder(pageUrl)
                    .addParam("uid", String.valueOf(AppLike.selfUid()))
                    .addParam("token", String.valueOf(AppLike.token()))
                    .addParam("username", AppLike.selfName(), true)
                    .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                    .addParam("gender", String.valueOf(AppLike.selfInfo().gender()))
                    .addParam("is_vip", String.valueOf(AppLike.isVip() ? 1 : 0))
                    .addParam("appVersion", String.valueOf(AppVersionUtils.getVersionCode(AppLike.getContext())))
                    .addParam("pkg", "dalvebex")
                    .build().toUrl();
        }
        webView.addJavascriptInterface(this, "TZ");
        webView.addJavascriptInterface(this, "TzAndroid");
        // The MIME type is derived from the URL's extension, not from the listener's mimetype
        // argument; a URL ending in "apk" gives the APK type, while an unknown extension gives
        // null.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension);
            handleDownload(url, contentDisposition, mimeType);
        });
        // Gets the activity, this fragment, the root view and the WebView so it can show reward
        // ads.
        jsBridge = new GameAdPresenter(getActivity(), this, view, webView, null);
        addHolder(jsBridge);
    }


    /**
     * Keeps the order for onActivityResult, then launches the payment with its charge.
     */
    @Override
    public void showOrderCreated(PayOrder payOrder) {
        this.payOrder = payOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(payOrder.charge()), payOrder.charge());
    }

    @Override
    public void showVipExpired(int errorCode) {

    }

    @Override
    public void showRelationResult(UserRelationApplyInfo info, String realName, String idNo, String isUseCache) {

    }

    /**
     * Tells the user an ID must be bound before recharging; the confirm button opens the auth
     * dialog with "topUp".
     */
    @Override
    public void showRelationApplied() {
        stopProgress(false);
        new TipsFragment.Builder(getContext())
                .setMessage("系统检测到您未绑定身份证，请先绑定身份证后可继续充值")
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmText("去绑定")
                .setRightListener((v) -> {
                    AuthDialogFragment.newInstance("topUp").show(getChildFragmentManager(), "AuthDialogFragment");
                }).show(getChildFragmentManager());
    }


    /**
     * The file name is guessed from the URL, Content-Disposition and MIME type; only APKs whose
     * name starts with "hydzz" check for the installed app and launch it instead, and everything
     * else is downloaded.
     */
    private void handleDownload(String url, String contentDisposition, String mimetype) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        if (fileName.startsWith("hydzz") && TextUtils.equals(mimetype, MIME_TYPE_APK)) {
            if (ProcessUtils.isAppInstalled(getContext(), GAME_PACKAGE_NAME)) {
                launchGameApp();
            } else {
                downloadFile(url, fileName, mimetype);
            }
        } else {
            downloadFile(url, fileName, mimetype);
        }
    }

    /**
     * A verified user goes straight to handleNavigation with the same data; otherwise YzhDialog
     * gets both the info and the data.
     */
    @Override
    public void showYzhInfo(YzhInfo yzhInfo, String data) {
        if (yzhInfo.yzh_verified()) {
            handleNavigation(data);
        } else {
            YzhDialog yzhDialog = YzhDialog.newInstance(yzhInfo, data);
            yzhDialog.show(getChildFragmentManager(), "YzhDialog");
        }
    }

    /**
     * The tag is always replaced, so a click shows the newest event. Status 0 shows the bar and
     * sets progress, 1 and 2 hide it, and other values leave it unchanged.
     */
    @Override
    public void onDownloadProgress(DownloadEvent downloadEvent) {
        mProgressBar.setTag(downloadEvent);
        switch (downloadEvent.getStatus()) {
            case 0:
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(downloadEvent.getProgress());
                break;
            case 1:
                mProgressBar.setVisibility(View.GONE);
                break;
            case 2:
                mProgressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showWxMonthOrder(WxMonthOrder wxMonthOrder) {

    }

    @Override
    public void showOrderCancelled(PayOrder payOrder) {

    }
}
