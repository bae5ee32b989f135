/*
 * Hosts one web page in a runtime-built X5WebView and connects it to native features: payments,
 * sharing, IM messages, downloads, ads and navigation. bindViews reads the URL argument, appends
 * user parameters unless the "direct" flag is set, and loads the page. It then exposes this
 * fragment to page script under two bridge names, but only when the page is on the app's own site.
 * Payment requests from the page set chargeType and productId, open a channel dialog, and go
 * through the presenter. The presenter's show* callbacks store pendingOrder and launch the payment
 * screen. onActivityResult then uses chargeType to choose the follow-up presenter call. Results go
 * back to the page through runJs, which calls TzGame.* or global script functions.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.TbsVideo;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.NavigationUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.device.UuidUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.YzhInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRelationApplyInfo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.model.user_info.types.money.WxMonthOrder;
import com.dalvebex.model.user_info.types.pingxx.Credential;
import com.dalvebex.model.user_info.types.pingxx.PingXXCharge;
import com.dalvebex.model.user_info.types.pingxx.Wx;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.event.DownloadFileConfig;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.DynamicActContract;
import com.dalvebex.tongzhuogame.ui.dynamic.pay.PayView;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.home.FeedInfoHolder;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.play_game.ad.GameAdPresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.ui.withdrawal.event.WithdrawalSuccessEvent;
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

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Implements PayView so the presenter can report results through the show* methods, and
 * ChannelSelectListener so the channel dialog opened by the charge methods answers through
 * onChannelSelected.
 */
public class DynamicActFragment extends BaseFragment<PayView, DynamicActContract> implements PayView, SelectChannelDialogFragment.ChannelSelectListener {

    /**
     * Argument key for the page URL; all three factories write it and bindViews reads it back into
     * url.
     */
    private static final String OPEN_URL_KEY = "OPEN_URL";
    /**
     * onActivityResult acts only on a result that has this request code and RESULT_OK.
     */
    private static final int REQUEST_PAY = 1010;
    /**
     * handleDownload compares the MIME type guessed from the download URL against this value.
     */
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    /**
     * Package that handleDownload checks for, and that launchInstalledApp starts, when an APK
     * download's file name starts with "hydzz".
     */
    private static final String HZTERS_PACKAGE = "com.dalvebex.hzters";

    /**
     * Set by chargeGame; after a successful payment onActivityResult calls presenter.deleteOrder
     * with the order id.
     */
    private static final int CHARGE_TYPE_GAME = 0;

    /**
     * Set by chargeVip, which calls the presenter directly without the channel dialog; on success
     * onActivityResult calls presenter.payOrder.
     */
    private static final int CHARGE_TYPE_VIP = 1;

    /**
     * Set by chargeVipMonth; on success onActivityResult calls showWxMonthPaid, because
     * pendingOrder then holds a WxMonthOrder rather than a PayOrder.
     */
    private static final int CHARGE_TYPE_VIP_MONTH = 2;

    /**
     * Set by chargeReward; on success onActivityResult calls presenter.confirmOrder.
     */
    private static final int CHARGE_TYPE_REWARD = 3;

    /**
     * Set by rechargeCoins; on success onActivityResult calls presenter.cancelOrder with the order
     * id.
     */
    private static final int CHARGE_TYPE_COINS = 4;

    /**
     * Filled in showLoadingAnimation by Arrays.asList. That list is backed by mTipsArray, so
     * shuffling it also reorders the bound array.
     */
    List<String> loadingTips;

    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @BindArray(R.array.dress_progress_tips)
    String[] mTipsArray;

    @BindView(R.id.webViewContainer)
    FrameLayout webViewContainer;
    @BindView(R.id.mMaskView)
    View mMaskView;
    @BindView(R.id.mViewLoading)
    SimpleDraweeView mViewLoading;
    @BindView(R.id.mAVLoadingIndicatorView)
    View mAVLoadingIndicatorView;
    @BindView(R.id.mProgressBar)
    CircleProgressBar mProgressBar;
    @BindView(R.id.mRootView)
    View mRootView;
    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;

    @Inject
    DeepLinkRouter pageRouter;
    @Inject
    NetUtils netUtils;
    @Inject
    Gson gson;
    @Inject
    ImConversationApi imConversationApi;
    @Inject
    FriendRepo friendRepo;

    /**
     * Created in initView and set to null in releaseHolders. runJs checks for null; most other
     * users call it directly.
     */
    X5WebView webView;

    /**
     * Holds the raw argument until bindViews replaces it with the decorated URL. The is*Url checks
     * are case-sensitive substring tests on whichever form it holds at the time.
     */
    private String url;
    /**
     * Blocks a second chargeVip or chargeVipMonth while one is running. It is cleared on their
     * early exits, in showRelationApplied and at the end of every onActivityResult.
     */
    private boolean chargeInProgress;
    /**
     * Kept so a second back press while the quit dialog is shown dismisses it instead of opening
     * another.
     */
    private TipsFragment quitTipsFragment;
    private boolean backPressTips;
    private int chargeType;
    private String productId;
    /**
     * Holds either a PayOrder or a WxMonthOrder, set by the show* callbacks right before the
     * payment screen starts. onActivityResult reads it to choose the follow-up and then always
     * clears it.
     */
    private Object pendingOrder;
    /**
     * Built at the end of bindViews with the web view; playAd and forcePlayAd use it.
     */
    private GameAdPresenter adHelper;
    /**
     * Reward activity id read by chargeReward; optLong gives 0 when the key is missing.
     */
    private long activityId;
    /**
     * Last payment channel. It is saved under the PAY_CHANNEL preference after coin, game, reward
     * and monthly payments.
     */
    private int payChannel;
    /**
     * Created once by showLoadingAnimation to rotate tips every two seconds. Meet pages stop it
     * when the page reports loading finished.
     */
    private Subscription tipsSubscription;
    private boolean interceptBackPressed;
    /**
     * Read from arguments in onCreate. It is 0 when the factory did not set it, and bindViews
     * appends it to the URL only when nonzero; itemId below follows the same rule.
     */
    private long otherUid;
    private long itemId;

    /**
     * Exact string equality against the site URL for the current user. Its only caller,
     * adjustMaskLayout, runs before bindViews decorates url, so the comparison sees the raw
     * argument.
     */
    private boolean isSelfUrl() {
        return WebUrls.siteUrlForUid(AppLike.selfUid()).equals(url);
    }

    /** A page of the app's own site: the backend of the base-URL setting serves the pages (WebUrls.site). */
    static boolean isAppPage(String url) {
        // Compares only the scheme and the encoded authority, which includes any user info and
        // port, and ignores path and query. A page on the same host but another port does not
        // count.
        Uri site = Uri.parse(WebUrls.site(""));
        // A null URL is parsed as an empty string. That has no scheme, so it matches only if the
        // site URL also has none.
        Uri page = Uri.parse(url == null ? "" : url);
        return TextUtils.equals(page.getScheme(), site.getScheme())
                && TextUtils.equals(page.getEncodedAuthority(), site.getEncodedAuthority());
    }

    /**
     * Meet pages skip this listener and rely on the page calling loadedFinish to hide the mask.
     */
    private void setupWebLoadListener() {
        if (isMeetUrl()) {
            return;
        }

        long startTime = System.currentTimeMillis();
        // The load callback reports state 1 and state 2. Both are logged with the time elapsed
        // since this listener was installed.
        webView.setLoadAction(state -> {
            if (state == 1) {
                Timber.d("web start:" + (System.currentTimeMillis() - startTime));

            }
            if (state == 2) {
                Timber.d("web finish:" + (System.currentTimeMillis() - startTime));
                // The mask stays over the page for 1200 ms after state 2 before it is hidden.
                mMaskView.postDelayed(() -> {
                    if (isMeetUrl()) {
                        if (tipsSubscription != null && !tipsSubscription.isUnsubscribed()) {
                            removeSubscription(tipsSubscription);
                        }
                    }
                    if (null != mMaskView)
                        mMaskView.setVisibility(View.GONE);
                }, 1200);
            }
        });

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK starts the other app in its own task. A failure from startActivity is
     * printed and otherwise ignored.
     */
    private void launchInstalledApp() {
        Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(HZTERS_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Sets no "direct" flag, so getBoolean in bindViews returns false and the URL gets the user
     * parameters. other_uid and item_id read back as 0 and are not appended.
     */
    public static DynamicActFragment newInstance(String filePath) {
        DynamicActFragment fragment = new DynamicActFragment();
        Bundle args = new Bundle();
        args.putString(OPEN_URL_KEY, filePath);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects JSON with a to_page field. The home deep link navigates up out of this screen, and
     * any other value goes to the router. Input that is not JSON is printed and does nothing.
     */
    private void handleToPage(String content) {
        try {
            JSONObject object = new JSONObject(content);
            if (!object.isNull("to_page")) {
                if (TextUtils.equals((String) object.get("to_page"), "dalvebex://home")) {
                    NavigationUtils.navigateUp(getActivity());
                } else {
                    pageRouter.handleLink(getActivity(), (String) object.get("to_page"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With direct true, bindViews loads the URL exactly as given, with no user parameters.
     */
    public static DynamicActFragment newInstanceDirect(String filePath, boolean direct) {
        DynamicActFragment fragment = new DynamicActFragment();
        Bundle args = new Bundle();
        args.putString(OPEN_URL_KEY, filePath);
        args.putBoolean("direct", direct);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * RxPermissions emits a single boolean that is true only when both storage permissions are
     * granted. A denial shows a dialog pointing to settings.
     */
    private void downloadWithPermission(String url, String fileName, String mimetype) {
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        presenter.loadPayments();
                        // The file goes to the download directory under the guessed name. The
                        // current page URL is also passed to the download service along with it.
                        String savePath = StoragePaths.getDownloadDir() + File.separator + fileName;
                        DownloadIntentService.start(getContext(), DownloadFileConfig.create(url, savePath, mimetype, this.url));
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * A background color of 0 is fully transparent, so the page shows the layout behind it. The
     * web view fills the container.
     */
    private void initWebView() {
        webView = new X5WebView(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setBackgroundColor(0);
        webViewContainer.addView(webView, layoutParams);
        com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension x5WebViewExtension = webView
                .getX5WebViewExtension();
        // When the X5 extension is available, scrollbar fading is turned off there; otherwise the
        // vertical scrollbar is hidden on the view itself.
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        } else {
            webView.setVerticalScrollBarEnabled(false);
        }
        webView.onResume();
    }

    /**
     * The branches are tested in order, so a URL containing both ShakeIt and Meet takes the
     * ShakeIt branch.
     */
    private void adjustMaskLayout() {
        if (isShakeItUrl()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMaskView.getLayoutParams();
            // Moves the mask's top edge to 537dp above the bottom of the screen. For example, with
            // a 2000px screen at density 3, 537dp is 1611px, giving a 389px top margin.
            layoutParams.setMargins(0, DisplayUtils.getScreenHeight() - DisplayUtils.dpToPx(537), 0, 0);
            mMaskView.setBackgroundResource(R.drawable.shake_itme_bg);
        } else if (isSelfUrl()) {
            mMaskView.setBackgroundColor(Color.TRANSPARENT);
        } else if (isMeetUrl()) {
            showLoadingAnimation();
            mMaskView.bringToFront();
        } else if (isGameUrl()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMaskView.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtils.getScreenHeight() - DisplayUtils.dpToPx(537), 0, 0);
        }
    }

    private void showLoadingAnimation() {
        mAVLoadingIndicatorView.setVisibility(View.GONE);
        mViewLoading.setVisibility(View.VISIBLE);
        // A Fresco "res" URI with the drawable id as its path loads the animated drawable;
        // setAutoPlayAnimations starts it as soon as it is ready.
        final Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.dress_loading))
                .build();

        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
        mViewLoading.setController(controller);
        loadingTips = Arrays.asList(mTipsArray);
        Collections.shuffle(loadingTips);
        // The null check starts the rotation only once per fragment. The first shuffled tip is
        // shown at once.
        if (tipsSubscription == null) {
            mLoadingTxt.setText(loadingTips.get(0));
            tipsSubscription = Observable.interval(2, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(tick -> mLoadingTxt.setText(loadingTips.get((int) ((tick + 1) % loadingTips.size()))));
            addSubscription(tipsSubscription);
        }
    }

    private boolean isMeetUrl() {
        return url.contains("Meet");
    }

    private boolean isGameUrl() {
        return url.contains("BoomCat") || url.contains("AnimalBattle") || url.contains("CrazyCountdown") || url.contains("translucent");
    }

    /**
     * Any multi/Meet URL also contains Meet, so isMeetUrl is true for it as well.
     */
    private boolean isMultiMeetUrl() {
        return url.contains("multi/Meet");
    }

    private boolean isShakeItUrl() {
        return url.contains("ShakeIt");
    }

    /**
     * After a coin purchase it stores the channel, posts TopUpUtils on the bus, tells the page
     * with rechargeCoinsSuccess and asks the presenter for a fresh balance. onTopUpSuc subscribes
     * to that same event type.
     */
    @Override
    public void showCoinPurchased() {
        stopProgress(true);
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
        eventBus.post(new TopUpUtils());
        runJs("javascript:rechargeCoinsSuccess()");
        presenter.refreshBalance();
    }

    @Override
    public void showVipExpired(int vipExpired) {
        // Only a value of 0 stops the progress with true. The value itself is passed on to the
        // page's chargeRewardResult.
        stopProgress(vipExpired == 0);
        String jsStr = String.format("javascript:TzGame.chargeRewardResult(%s)", vipExpired);
        runJs(jsStr);
    }

    /**
     * evaluateJavascript is used from API 19 on; older versions run the same "javascript:" string
     * through loadUrl. Nothing happens once releaseHolders has cleared webView.
     */
    public void runJs(String jsStr) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(jsStr, null);
            } else {
                webView.loadUrl(jsStr);
            }
        }
    }

    @Override
    public void showRelationApplied() {
        // Clears chargeInProgress so the page can try again after the user completes identity
        // binding through AuthDialogFragment.
        stopProgress(false);
        chargeInProgress = false;
        new TipsFragment.Builder(getContext())
                .setMessage("系统检测到您未绑定身份证，请先绑定身份证后可继续充值")
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmText("去绑定")
                .setRightListener(v -> {
                    AuthDialogFragment authDialog = AuthDialogFragment.newInstance("topUp");
                    authDialog.show(getChildFragmentManager(), "AuthDialogFragment");

                })
                .show(getChildFragmentManager());
    }

    @JavascriptInterface
    public void backPressTips(boolean cancel) {
        //如果h5声明了后退时提示，则在用户点击后退按钮时弹出对话框提示
        backPressTips = cancel;
    }

    /**
     * Both name and uid must be present. The message text is the string resource with the name
     * filled in, sent to uid, and parse or send errors are dropped.
     */
    @JavascriptInterface
    public void changeRing(String str) {
        if (TextUtils.isEmpty(str)) return;
        try {
            JSONObject object = new JSONObject(str);
            if (object.isNull("name") || object.isNull("uid")) {
                return;
            }
            addSubscription(imConversationApi.sendCpChangeRingMessage(object.optString("uid"),
                    getContext().getString(R.string.cp_change_ring_tips, object.optString("name")))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void chargeGame(String product) {
        if (TextUtils.isEmpty(product)) {//参数为空
            return;
        }
        if (!netUtils.isNetworkOn() || TextUtils.isEmpty(product)) {// 或者没有网络
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
            return;
        }
        // The whole argument string is kept as the product id, unlike rechargeCoins, which parses
        // a JSON field.
        productId = product;
        chargeType = CHARGE_TYPE_GAME;
        SelectChannelDialogFragment.newInstance()
                .show(getChildFragmentManager(), "SelectChannelDialogFragment");
    }

    @JavascriptInterface
    public void chargeReward(String data) {
        if (TextUtils.isEmpty(data)) {//参数为空
            return;
        }
        if (!netUtils.isNetworkOn()) {// 或者没有网络
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
            return;
        }
        try {
            // chargeType is set before parsing, so a malformed argument leaves it as REWARD but
            // opens no dialog.
            chargeType = CHARGE_TYPE_REWARD;
            JSONObject object = new JSONObject(data);
            // Missing keys give 0 for activity_id and an empty product_id. These values go to
            // createVipOrder once a channel is picked.
            activityId = object.optLong("activity_id");
            productId = object.optString("product_id");


            SelectChannelDialogFragment.newInstance()
                    .show(getChildFragmentManager(), "SelectChannelDialogFragment");
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void chargeVip(String clickJsonStr) {
        if (TextUtils.isEmpty(clickJsonStr) || chargeInProgress) {
            return;
        }

        chargeInProgress = true;

        chargeType = CHARGE_TYPE_VIP;

        int price = 0;
        int channel = 0;

        try {
            // The price comes from the "month" key. For example, {"month":3,"channel":1} leads to
            // purchaseItem(3, 1), while a missing or zero value for either key aborts and releases
            // the guard.
            JSONObject clickJsonObj = new JSONObject(clickJsonStr);
            price = clickJsonObj.optInt("month");//注意这里key名称
            channel = clickJsonObj.optInt("channel");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (price == 0 || channel == 0) {
            chargeInProgress = false;
            return;
        }
        presenter.purchaseItem(price, channel);
        payChannel = channel;
    }

    @JavascriptInterface
    public void chargeVipMonth(String type) {
        if (chargeInProgress) {
            return;
        }

        chargeType = CHARGE_TYPE_VIP_MONTH;
        chargeInProgress = true;

        int channel = 0;
        try {
            JSONObject object = new JSONObject(type);
            channel = object.optInt("channel");//注意这里key名称
        } catch (JSONException e) {
            e.printStackTrace();
        }

        payChannel = channel;

        // Only channel 1 is accepted for monthly VIP. Any other channel, including a missing key
        // read as 0, shows a warning toast and releases the guard.
        if (payChannel != 1) {
            ToastUtils.showWarningToast(R.string.month_vip_wechat_tips);
            chargeInProgress = false;
            return;
        }

        // The presenter answers through showWxMonthOrder, which starts the payment from the
        // returned order.
        presenter.createWxMonthOrder();
    }

    @Override
    public void showPayStatus(int status) {
        stopProgress(false);
        // status is passed to the toast as a string resource id.
        ToastUtils.showWarningToast(status);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * 按 type 向指定用户发送分享消息
     */
    @JavascriptInterface
    public void dealCPLetter(String json) {
        // Requires uid. The share payload has empty title and URL fields, the user's own avatar
        // and the page's icon_url and item_id, and the page's type is passed through unchanged.
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject object = new JSONObject(json);
            if (object.isNull("uid")) {
                return;
            }
            addSubscription(imConversationApi.sendTypedShareMessage(String.valueOf(object.optString("uid")),
                    ShareInnerInfo.createWeb("", object.optString("icon_url"),
                            AppLike.selfAvatar(), "", object.optString("item_id")), object.optString("type"))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public boolean debugMode() {
        return AppConfigModule.IS_DEBUG;
    }

    @JavascriptInterface
    public int dipToPx(int dp) {
        return DisplayUtils.dpToPx(dp);
    }

    @Override
    public void showOrderFailed(PayOrder failedOrder) {
        // Stores the order and starts the payment screen with its charge serialized by Gson. The
        // result comes back through onActivityResult.
        pendingOrder = failedOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(failedOrder.charge()), failedOrder.charge());
    }

    @JavascriptInterface
    public void forcePlayAd(String advLabel) {
        Timber.d("forcePlayAd");
        // The advLabel argument is ignored; the ad label always comes from a string resource.
        // playAd uses the same label but calls showRewardAd.
        adHelper.startRewardFlow(getContext().getResources().getString(R.string.toutiao_ad_web), null);
    }

    @Override
    protected void initView() {
        // Injects the @Inject fields from the component and takes the presenter from it; bindViews
        // and the bridge methods depend on these.
        DynamicActComponent component = getComponent(DynamicActComponent.class);
        component.injectDynamicActFragment(this);
        presenter = component.getDynamicActContract();
    }

    @JavascriptInterface
    public String getDeviceId(String emptyParams) {
        UUID uuid = UuidUtils.getUuid();
        // Returns an empty string rather than null when no UUID is available.
        return uuid != null ? uuid.toString() : "";
    }

    @JavascriptInterface
    public String getFriendList(String type) {
        // toBlocking().first() holds the calling bridge thread until the repository emits its
        // first list.
        List<Friend> friendsList = friendRepo.getFriends(false).toBlocking().first();
        JSONArray jsonArray = new JSONArray();
        for (Friend item : friendsList) {
            // Each friend is added as a Gson-serialized string, so the page receives an array of
            // JSON strings, not nested objects.
            jsonArray.put(gson.toJson(item));
        }

        Timber.d(jsonArray.toString());
        return jsonArray.toString();
    }

    @JavascriptInterface
    public String getVipStatus(String emptyParams) {
        return presenter.getOrderNo();
    }

    @Override
    public void showCoinBalance(int balance) {
        // A balance of 0 stops the progress with true. The balance is always forwarded to the
        // page's chargeGameResult.
        if (balance == 0) {
            stopProgress(true);
        }
        String jsStr = String.format("javascript:TzGame.chargeGameResult(%s)", balance);
        runJs(jsStr);
    }

    @JavascriptInterface
    public void hydzz_playVideo(String videoUrl) {
        //播放视频
        if (TbsVideo.canUseTbsPlayer(getContext())) {//可以使用TBS视频播放
            // Runs only when the TBS player is usable and the argument is non-empty JSON with a
            // video_url field.
            if (!TextUtils.isEmpty(videoUrl)) {//参数不为空
                try {
                    JSONObject obj = new JSONObject(videoUrl);
                    if (!obj.isNull("video_url")) {
                        TbsVideo.openVideo(getContext(), obj.getString("video_url"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @JavascriptInterface
    public void interceptBackPressed(boolean yesOrNo) {
        interceptBackPressed = yesOrNo;
    }

    /**
     * Removes both bridge names before destroying the view. It then nulls the fields, after which
     * runJs does nothing.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        if (webView != null && webViewContainer != null) {
            // 移除加在webView上的两个 JsBridge
            webView.removeJavascriptInterface("TZ");
            webView.removeJavascriptInterface("TzNative");

            webView.removeAllViews();
            webViewContainer.removeView(webView);
            webView.destroy();
        }
        webView = null;
        webViewContainer = null;
    }

    /**
     * Fades the mask out over 200 ms after a 500 ms delay, and on Meet pages stops the tip
     * rotation. The no-argument overload below does the same.
     */
    @JavascriptInterface
    public void loadedFinish(String uselessParam) {
        Timber.d("loadedFinish");
        webView.postDelayed(() -> ViewAnimations.fadeOutView(mMaskView, 200), 500);
        if (isMeetUrl()) {
            if (tipsSubscription != null && !tipsSubscription.isUnsubscribed()) {
                removeSubscription(tipsSubscription);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code below runs only for a RESULT_OK payment result. Lines after this block still
        // clear pendingOrder and chargeInProgress for every result that arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PAY) {
            String result = data.getExtras().getString("pay_result");
            String errorMsg = data.getExtras().getString("error_msg");
            // The follow-up depends on a successful result and a stored order. Every case except
            // VIP_MONTH casts pendingOrder to PayOrder.
            if (TextUtils.equals("success", result) && pendingOrder != null) {
                switch (chargeType) {
                    case CHARGE_TYPE_GAME:
                        long coinOrder = ((PayOrder) pendingOrder).id();
                        showProgress();
                        presenter.deleteOrder(coinOrder);
                        break;
                    case CHARGE_TYPE_VIP:
                        long vipOrderId = ((PayOrder) pendingOrder).id();
                        showProgress();
                        presenter.payOrder(vipOrderId);
                        break;
                    case CHARGE_TYPE_VIP_MONTH:
                        showWxMonthPaid();
                        break;
                    case CHARGE_TYPE_REWARD:
                        long activityOrder = ((PayOrder) pendingOrder).id();
                        showProgress();
                        presenter.confirmOrder(activityOrder);
                        break;
                    case CHARGE_TYPE_COINS:
                        long coinsOrder = ((PayOrder) pendingOrder).id();
                        showProgress();
                        presenter.cancelOrder(coinsOrder);
                        break;
                }
            } else {
                if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                    ToastUtils.showWarningToast(R.string.login_wx_not_installed);
                } else if (TextUtils.equals(errorMsg, "qq_app_not_installed")) {
                    ToastUtils.showWarningToast(R.string.login_qq_not_installed);
                } else {
                    // For a failed or cancelled monthly order, the presenter checks the order's
                    // status instead of showing the cancel toast.
                    if (pendingOrder != null && pendingOrder instanceof WxMonthOrder) {
                        presenter.checkOrderStatus(((WxMonthOrder) pendingOrder).id());
                    } else {
                        ToastUtils.showInfoToast(R.string.pay_canceled);
                    }
                }
                // orderId stays 0 when no order is held. vip_result is tracked only when an order
                // exists and no product id is held.
                long orderId = 0;
                if (pendingOrder instanceof PayOrder) {
                    orderId = ((PayOrder) pendingOrder).id();
                } else if (pendingOrder instanceof WxMonthOrder) {
                    orderId = ((WxMonthOrder) pendingOrder).id();
                }
                if (pendingOrder != null && TextUtils.isEmpty(productId)) {
                    AppLike.getTrackManager().trackEvent("vip_result", StatisticJsonBuilder.idOptionalReferJson(orderId, 1));
                }
            }
        }
        pendingOrder = null;
        chargeInProgress = false;
    }

    /**
     * Returns true when the back press is handled here, checking in order: the page intercepting
     * it, web history, then the quit dialog. It returns false otherwise.
     */
    public boolean onBackPressed() {
        if (interceptBackPressed) {
            runJs("javascript:TzGame.onBackPressed()");
            return true;
        }

        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (backPressTips) {
            // With backPressTips on, the first press shows the quit dialog and the next press
            // dismisses it. Only its confirm button finishes the activity.
            if (quitTipsFragment != null && quitTipsFragment.isAdded()) {
                quitTipsFragment.dismissAllowingStateLoss();
                quitTipsFragment = null;
            } else {
                quitTipsFragment = new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.quit_hint)
                        .setConfirmTextRes(R.string.text_sure)
                        .setLeftTextRes(R.string.text_cancel)
                        .setRightListener(v -> getActivity().finish())
                        .build();
                quitTipsFragment.show(getChildFragmentManager(), "TipsFragment");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        // Factories that omit these keys leave them at 0, which bindViews treats as absent.
        otherUid = data.getLong("other_uid");
        itemId = data.getLong("item_id");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentTabEvent(FeedInfoHolder holder) {
        if (holder.getFeedInfo() != null) {
            // Formatting true with %s produces the script call TzGame.shareDone(true).
            String jsStr = String.format("javascript:TzGame.shareDone(%s)", true);
            runJs(jsStr);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @OnClick(R.id.mProgressBar)
    public void onProgressBarClick() {
        // The tag holds the last DownloadEvent set in onDownloadProgress. It is null before the
        // first event, so an early click does nothing.
        if (mProgressBar.getTag() != null) {
            DownloadDetailFragment.newInstance((DownloadEvent) mProgressBar.getTag())
                    .show(getChildFragmentManager(), "DownloadDetailFragment");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Resumes the view first, then tells the page it has focus.
        runJs("javascript:TzGame.onfocus()");
    }

    @Subscribe
    public void onTopUpSuc(TopUpUtils event) {
        // Asks the page to reload its coin count when a top-up event arrives, including the one
        // showCoinPurchased posts.
        runJs("javascript:TzGame.refreshCoins()");
    }

    @Subscribe
    public void onWithDrawalSuc(WithdrawalSuccessEvent event) {
        runJs("javascript:TzGame.refreshPoints()");
    }

    @JavascriptInterface
    public void openAppShareToSNS(String function) {
        // The page's argument configures the share options. The chosen result is returned to
        // TzGame.shareDone, and the sheet uses the parent fragment manager.
        JsonShareOption shareOption = new JsonShareOption(getContext(), function);

        shareOption.setCallback(result -> {
            String jsStr = String.format("javascript:TzGame.shareDone(%s)", result);
            runJs(jsStr);
        });

        new BottomShareFragment.Builder(getFragmentManager())
                .setListener(shareOption).show();
    }

    @JavascriptInterface
    public void openAppToBackPage(String n) {
        // Bridge calls arrive on a thread other than the UI thread, so the back press is posted to
        // the view. It is skipped if the fragment has already left its activity.
        webView.post(() -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    @JavascriptInterface
    public void openAppToPage(String n) {
        if (TextUtils.isEmpty(n)) return;

        if (n.startsWith("dalvebex") || n.startsWith("http")) {
            pageRouter.handleLink(getActivity(), n);
        } else if (n.contains("dalvebex://withdrawal")) {
            presenter.queryOrder(n);
        } else {
            handleToPage(n);
        }
    }

    @JavascriptInterface
    public void playAd(String advLabel) {
        Timber.d("playAd");
        adHelper.showRewardAd(getContext().getResources().getString(R.string.toutiao_ad_web), null);
    }

    @Override
    public void showWxMonthPaid() {
        stopProgress(true);
        // The message resource depends on whether VIP info already exists. The page is told
        // through chargeVipSuccess after the VIP refresh starts.
        new TipsFragment.Builder(getContext())
                .setTitleRes(R.string.dalvebex_vip_pay_success_title)
                .setMessageRes(AppLike.getVipInfo() != null ? R.string.dalvebex_vip_pay_success_2 : R.string.dalvebex_vip_pay_success)
                .setConfirmTextRes(R.string.text_i_know)
                .show(getChildFragmentManager());
        refreshVip("");
        String jsStr = "javascript:chargeVipSuccess()";
        runJs(jsStr);
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);//记录支付渠道
    }

    public void onBecameBackground() {
        runJs("javascript:TzGame.becameBackground()");
    }

    @JavascriptInterface
    public void rechargeCoins(String product) {
        // Teenage mode blocks top-up before any other check and records the interception.
        if (HomeConfig.isTipsShown()) {
            ToastUtils.showWarningToast(R.string.teenage_mode_forbbiden_charge);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("recharge"));
            return;
        }
        if (TextUtils.isEmpty(product)) {//参数为空
            return;
        }
        if (!netUtils.isNetworkOn() || TextUtils.isEmpty(product)) {// 或者没有网络
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getChildFragmentManager());
            return;
        }
        chargeType = CHARGE_TYPE_COINS;

        try {
            JSONObject object = new JSONObject(product);
            // The product id comes from the "productId" key. If it ends up empty, no channel
            // dialog opens.
            productId = object.optString("productId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(productId)) return;

        SelectChannelDialogFragment.newInstance()
                .show(getChildFragmentManager(), "SelectChannelDialogFragment");
    }

    @JavascriptInterface
    public void refreshGold(String uselessParam) {
        // The event returns through the refreshGold(RefreshGoldEvent) subscriber, which forwards
        // it to the page only on multi Meet pages.
        eventBus.post(new RefreshGoldEvent());
    }

    @JavascriptInterface
    public void refreshImSkin(String uselessParam) {
        presenter.refreshBalance();
    }

    @JavascriptInterface
    public void refreshMuyuSkin(String uselessParam) {
        eventBus.post(new DynamicMuyuSkinEvent());
    }

    /**
     * 调后台接口更新个人信息
     */
    @JavascriptInterface
    public void refreshUserInfo(String useless) {
        presenter.restorePurchase();
    }

    @JavascriptInterface
    public void refreshVip(String useless) {
        // Refreshes app-wide VIP state, then runs the same presenter call as refreshUserInfo.
        AppLike.refreshVip();
        refreshUserInfo(useless);
    }

    public void onBecameForeground() {
        runJs("javascript:TzGame.becameForeground()");
    }

    @JavascriptInterface
    public void savePersonalHead(String url) {
        // The URL-decoded argument is passed to presenter.setPayChannel.
        presenter.setPayChannel(Uri.decode(url));
    }

    @JavascriptInterface
    public void sendBlessMessage(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            if (object.isNull("uid")) {
                return;
            }
            // uid is read with optLong, so a number and a numeric string give the same id, and a
            // non-numeric value becomes 0. The title comes from the page.
            addSubscription(imConversationApi.sendShareMessage(String.valueOf(object.optLong("uid")),
                    ShareInnerInfo.createBless(object.optString("title"), object.optLong("uid"), ""), false)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void sendCPLetter(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            if (object.isNull("uid")) {
                return;
            }
            // The letter carries a fixed content string resource, the advertisement letter URL and
            // a fixed button label, plus the page's icon_url and item_id.
            addSubscription(imConversationApi.sendRelationshipLetterMessage(String.valueOf(object.optString("uid")),
                    ShareInnerInfo.createCpLetter(getResources().getString(R.string.cp_letter_im_content), object.optString("icon_url"),
                            WebUrls.cpAdvertisementLetterUrl(), "查看告白信", object.optString("item_id")))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void sendText(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            // Both uid and content are required. The text is sent under the user's own name.
            if (object.isNull("uid") || object.isNull("content")) {
                return;
            }
            addSubscription(imConversationApi.sendTextMessage(String.valueOf(object.optString("uid")),
                    object.optString("content"), AppLike.selfName(), false)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void sendUserRelationLetter(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            if (object.isNull("uid")) {
                return;
            }
            // getString throws when content is missing, and that exception is dropped. The
            // presenter answers through showRelationResult, which sends the letter message.
            presenter.submitRelationApply(object.optLong("uid"), object.getString("content"),
                    object.optString("icon_url"), object.optString("item_id"), object.optString("tag"));
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void setLandscape(String useless) {
        if (webView != null && getActivity() != null) {
            // Posted so the orientation change runs on the UI thread rather than the bridge
            // thread.
            webView.post(() -> getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        }
    }

    @JavascriptInterface
    public void shareFeed(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            // Opens the publish screen with a post built from title, icon and url.
            // overridePendingTransition(0, 0) turns off the transition animation.
            startActivity(FeedPublishActivity.newIntent(getContext(),
                    ShareInnerInfo.createPost(object.optString("title"), object.optString("icon"), "",
                            "", object.optString("url"), 0)));
            getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void shareFeedAndOutside(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            // Same pattern as shareFeed, but it opens the share sheet with a feed-and-web payload
            // that also carries the page's name.
            startActivity(ShareBottomActivity.getInstanse(getContext(), ShareInnerInfo.createFeedAndWeb(object.optString("title"),
                    object.optString("icon"), object.optString("url"), object.optString("name")), false, false));
            getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void shareInner(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            // Builds a web payload that includes the page's id, and it opens the share sheet.
            startActivity(ShareBottomActivity.getInstanse(getContext(), ShareInnerInfo.createWeb(object.optString("title"),
                    object.optString("icon"), object.optString("url"), object.optString("name"), object.optString("id")), false, false));
            getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void shareInnerAndOutside(String message) {
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject object = new JSONObject(message);
            // Differs from shareInner only in using the createWebActivity payload.
            startActivity(ShareBottomActivity.getInstanse(getContext(), ShareInnerInfo.createWebActivity(object.optString("title"),
                    object.optString("icon"), object.optString("url"), object.optString("name"), object.optString("id")), false, false));
            getActivity().overridePendingTransition(0, 0);
        } catch (Exception e) {

        }
    }

    @JavascriptInterface
    public void statistic(String key) {
        if (TextUtils.isEmpty(key)) return;
        try {
            JSONObject object = new JSONObject(key);
            String eventKey = object.optString("eventKey");
            String desc = object.optString("eventDetail");
            // An event without eventKey is ignored. eventDetail is sent as given, and may be
            // empty.
            if (TextUtils.isEmpty(eventKey)) {
                return;
            }
            AppLike.getTrackManager().trackEvent(eventKey, desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toastTips(String tips) {
        String toastMessage = null;
        String type = "warning";
        try {
            JSONObject object = new JSONObject(tips);
            // optString returns an empty string for a missing type, so the initial "warning" is
            // lost. An empty or unknown type still falls to the warning toast. Unparseable input
            // leaves the message null and shows nothing.
            toastMessage = object.optString("tips");
            type = object.optString("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(toastMessage)) {
            if ("warning".equals(type)) {
                String message = toastMessage;
                // Each toast is posted to the view so it runs on the UI thread.
                webView.post(() -> ToastUtils.showWarningToast(message));
            } else if ("success".equals(type)) {
                String message = toastMessage;
                webView.post(() -> ToastUtils.showSuccessToast(message));
            } else if ("error".equals(type)) {
                String message = toastMessage;
                webView.post(() -> ToastUtils.showErrorToast(message));
            } else {
                String message = toastMessage;
                webView.post(() -> ToastUtils.showWarningToast(message));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGold(RefreshGoldEvent event) {
        // Forwards the gold refresh to the page only on multi Meet pages, on the main thread as
        // the subscription requests.
        if (isMultiMeetUrl()) {
            runJs("javascript:TzGame.refreshGold()");
        }
    }

    @Override
    public void showOrderCancelled(PayOrder cancelledOrder) {
        // Stores the order and starts payment the same way as showOrderCreated; the follow-up is
        // chosen in onActivityResult.
        pendingOrder = cancelledOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(cancelledOrder.charge()), cancelledOrder.charge());
    }

    @Override
    public void showOrderPaid(PayOrder paidOrder) {
        pendingOrder = paidOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(paidOrder.charge()), paidOrder.charge());

        // Besides starting payment, it records a vip_purchase event with the order id.
        AppLike.getTrackManager().trackEvent("vip_purchase", StatisticJsonBuilder.idJson(((PayOrder) pendingOrder).id()));
    }

    @Override
    public void onChannelSelected(int channel) {
        payChannel = channel;//选择了支付渠道
        // Only GAME, REWARD and COINS open the channel dialog, so only they are handled here. Only
        // the GAME case checks productId for null, and COINS saves PAY_CHANNEL later in
        // showCoinPurchased.
        switch (chargeType) {
            case CHARGE_TYPE_GAME:
                if (productId != null) {
                    showProgress();
                    presenter.recharge(productId, channel);
                    PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
                }
                break;
            case CHARGE_TYPE_REWARD:
                showProgress();
                presenter.createVipOrder(activityId, productId, channel);
                PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
                break;
            case CHARGE_TYPE_COINS:
                showProgress();
                presenter.createCoinOrder(productId, channel);
                break;
        }
    }

    @JavascriptInterface
    public void loadedFinish() {
        Timber.d("loadedFinish");
        webView.postDelayed(() -> ViewAnimations.fadeOutView(mMaskView, 200), 500);
        if (isMeetUrl()) {
            if (tipsSubscription != null && !tipsSubscription.isUnsubscribed()) {
                removeSubscription(tipsSubscription);
            }
        }
    }

    /**
     * Like newInstanceDirect, but it also stores the other user's id and an item id. bindViews
     * appends them when the flag is false and the values are nonzero.
     */
    public static DynamicActFragment newInstanceWithIds(String url, boolean progressObserver, long otherUid, long itemId) {
        DynamicActFragment fragment = new DynamicActFragment();
        Bundle args = new Bundle();
        args.putString(OPEN_URL_KEY, url);
        args.putBoolean("direct", progressObserver);
        args.putLong("other_uid", otherUid);
        args.putLong("item_id", itemId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showOrderCreated(PayOrder createdOrder) {
        // Stores the created order, then launches payment with its charge serialized by Gson.
        pendingOrder = createdOrder;
        stopProgress(true);
        PaymentLauncher.startPayment(this, gson.toJson(createdOrder.charge()), createdOrder.charge());
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // The web view must exist before setupWebLoadListener attaches its load action.
        initWebView();
        pageRouter.setLiveApi(screenLiveApi);

        boolean progressObserver = getArguments().getBoolean("direct");
        // url must be read before setupWebLoadListener and adjustMaskLayout, since both test it.
        url = getArguments().getString(OPEN_URL_KEY);

        setupWebLoadListener();

        adjustMaskLayout();

        if (!progressObserver) {

            // A room id of 2 marks the case with no live room, so room_id is added only when a
            // room is known.
            long roomId = 2;
            if (LiveStateHolder.getRoomInfo() != null) roomId = LiveStateHolder.getRoomInfo().id();

            UrlBuilder.Builder urlBuilder = null;
            // Existing query parameters are moved into the builder. For example, "page?a=1&b"
            // becomes base "page" with a=1 and b="". Splitting with limit 2 keeps "k=x=y" as key k
            // with value "x=y".
            if (url.contains("?")) {
                String[] splits = url.split("\\?");
                url = splits[0];
                urlBuilder = new UrlBuilder.Builder(url);
                String[] params = splits[1].split("&");
                for (String p : params) {
                    String[] kv = p.split("=", 2);
                    urlBuilder.addParam(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
            if (urlBuilder == null) urlBuilder = new UrlBuilder.Builder(url);
            urlBuilder.addParam("uid", String.valueOf(AppLike.selfUid()))
                    .addParam("token", String.valueOf(AppLike.token()))
                    .addParam("username", AppLike.selfName(), true)
                    .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                    .addParam("gender", String.valueOf(AppLike.selfInfo().gender()))
                    .addParam("is_vip", String.valueOf(AppLike.isVip() ? 1 : 0))
                    .addParam("appVersion", String.valueOf(AppVersionUtils.getVersionCode(AppLike.getContext())))
                    .addParam("pkg", "dalvebex");

            if (roomId != 2) {
                urlBuilder.addParam("room_id", String.valueOf(roomId));
            }
            if (otherUid != 0) {
                urlBuilder.addParam("other_uid", String.valueOf(otherUid));
            }
            if (itemId != 0) {
                urlBuilder.addParam("item_id", String.valueOf(itemId));
            }
            // The final URL with the user parameters replaces url, and later logging, loading and
            // the isAppPage check use it.
            url = urlBuilder.build().toUrl();
        }


        // 只记录不带参数的地址，避免 token 写入日志
        Timber.d(url.split("\\?")[0]);
        webView.loadUrl(url);
        // the bridge serves the app's own pages only: a page of another site gets none
        if (isAppPage(url)) {
            webView.addJavascriptInterface(this, "TZ");
            webView.addJavascriptInterface(this, "TzNative");
        }

        // The server-supplied MIME type is discarded and replaced by one guessed from the URL's
        // extension, which can be null when the extension is unknown.
        webView.setDownloadListener((String url, String userAgent, String contentDisposition, String mimetype, long contentLength) -> {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            handleDownload(url, contentDisposition, mimetype);
        });

        adHelper = new GameAdPresenter(getActivity(), this, view, webView, null);
        addHolder(adHelper);
    }

    private void handleDownload(String url, String contentDisposition, String mimetype) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // Only an APK whose guessed file name starts with "hydzz" can launch the installed app
        // instead of downloading. Every other file is downloaded.
        if (fileName.startsWith("hydzz") && TextUtils.equals(mimetype, APK_MIME_TYPE)) {
            if (ProcessUtils.isAppInstalled(getContext(), HZTERS_PACKAGE)) {
                launchInstalledApp();
            } else {
                downloadWithPermission(url, fileName, mimetype);
            }
        } else {
            downloadWithPermission(url, fileName, mimetype);
        }
    }

    @Override
    public void showYzhInfo(YzhInfo yzhInfo, String content) {
        // Verified info with a non-empty payout account continues to the page named in content's
        // to_page. Otherwise the dialog is shown with the same content.
        if (yzhInfo.yzh_verified() && !TextUtils.isEmpty(AppLike.selfInfo().wxpay_account())) {
            handleToPage(content);
        } else {
            YzhDialog.newInstance(yzhInfo, content).show(getChildFragmentManager(), "YzhDialog");
        }
    }

    @Override
    public void showWxMonthOrder(WxMonthOrder wxMonthOrder) {
        stopProgress(true);
        pendingOrder = wxMonthOrder;
        // Builds a live charge on the "wx" channel from the server order. The nonce, prepay id,
        // sign and merchant id are copied from it, and the timestamp is created_at in epoch
        // seconds.
        PingXXCharge charge = new PingXXCharge();
        charge.setLivemode(true);
        charge.setChannel("wx");
        Wx wx =  new Wx();
        wx.setAppId(wxMonthOrder.charge().appid());
        wx.setPrepayId(wxMonthOrder.charge().prepay_id());
        wx.setNonceStr(wxMonthOrder.charge().nonce_str());
        wx.setPackageValue("Sign=WXPay");
        wx.setSign(wxMonthOrder.charge().sign());
        wx.setTimeStamp(wxMonthOrder.created_at().toEpochSecond());
        wx.setPartnerId(wxMonthOrder.charge().mch_id());

        Credential credential = new Credential();
        credential.setWx(wx);
        charge.setCredential(credential);
        PaymentLauncher.startPayment(this, gson.toJson(charge), charge);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_act;
    }

    @Override
    public void onDownloadProgress(DownloadEvent event) {
        // The event is stored as the tag before the switch, so a click can open details for any
        // status.
        mProgressBar.setTag(event);

        switch (event.getStatus()) {

            // Status 0 shows the bar with the event's progress, 1 and 2 hide it, and other values
            // change only the tag.
            case 0:
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(event.getProgress());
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
    public void showRelationResult(UserRelationApplyInfo info, String URL, String avatar_url, String content) {
        // Sends a letter to the target user whose deep link ends with the application id, so the
        // recipient can open that application.
        addSubscription(imConversationApi.sendRelationshipLetterMessage(String.valueOf(info.target_uid()),
                ShareInnerInfo.createUserRelationLetter(URL, content, "dalvebex://user_relation_invite/" + info.id(),
                        "查看亲密关系申请", info.id()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }
}
