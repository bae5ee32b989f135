/*
 * Runs the claw-doll game page in an X5WebView and answers the page's calls through the JavaScript
 * bridge, which is registered as both TzAndroid and TZ. Gifting takes two trips:
 * doll_giveDollSelect opens a user picker whose result is stored and echoed to the page, then
 * doll_giveDoll sends that user and the dolls to the presenter, and onPayFinish or onPayStart ends
 * the attempt. Recharging goes from doll_rechargeCoin (product id) to the channel dialog,
 * onChannelSelected, showPayOrder and the payment launcher, and the recharge result then triggers
 * showUserLeft for the stored order. The giving flag, selectedUser, productId and payOrder carry
 * state between these steps.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.di.PlayClawDollComponent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.ClawDollPayView;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.view.PlayClawDollContract;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.top_up.SelectChannelDialogFragment;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.JsonShareOption;
import com.dalvebex.tongzhuogame.wxapi.PaymentLauncher;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayClawDollFragment extends BaseFragment<ClawDollPayView,PlayClawDollContract>
        implements ClawDollPayView, SelectChannelDialogFragment.ChannelSelectListener,PlayClawDollActivity.BackPressListener {

    /**
     * Request codes that onActivityResult tells apart.
     */
    private static final int REQUEST_GIVE_DOLL = 1001;
    private static final int REQUEST_INVITATION = 1002;
    private static final int REQUEST_RECHARGE = 1010;
    @Inject
    Gson gson;
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @Inject
    NetUtils netUtils;
    @Inject
    DeepLinkRouter pageRouter;

    @BindView(R.id.mGameViewContainer)
    FrameLayout container;
    X5WebView webView;
    private String url;
    private String dollRoomId;
    private String dollName;
    private MatchUser selectedUser;
    private GameData gameData;
    private PayOrder payOrder;
    @BindView(R.id.mMaskView)
    View mMaskView;

    private int payChannel;//存储充值渠道
    private String productId;
    /**
     * Set when a give starts and cleared by onPayStart or onPayFinish; while it is true, further
     * doll_giveDoll calls are dropped.
     */
    private boolean giving = false; // 是否正在送娃娃

    public static PlayClawDollFragment newInstance(GameData gameData) {
        PlayClawDollFragment fragment = new PlayClawDollFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PlayClawDollActivity.GAME_DATA_KEY, gameData);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initWebView() {
        // Created on the application context and added to the container in code; releaseHolders
        // later removes and destroys it.
        webView = new X5WebView(getContext().getApplicationContext());
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(webView, layoutParams);
        webView.onResume();
        // The loading mask fades out over 200 ms only when the load action reports 2; any other
        // value leaves it shown.
        webView.setLoadAction(integer -> {
            if (integer==2) {
                ViewAnimations.fadeOutView(mMaskView,200);
            }
        });

    }

    @Override
    public void onPayStart() {
        // Ends a failed give: hides progress, shows the give-failed toast and clears giving so the
        // page can try again.
        stopProgress(false);
        ToastUtils.showErrorToast("赠送失败");
        giving = false;
    }

    @Override
    public void onChannelSelected(int channel) {
        // An empty productId, for example from a recharge call whose JSON lacked product_id, stops
        // here before any order is requested.
        if (TextUtils.isEmpty(productId)) return;
        payChannel = channel;
        showProgress();
        presenter.showRoomStatus(productId, channel);
    }

    @Override
    public void onPayFinish() {
        stopProgress(true);
        // Opens the chat with the chosen recipient, clearing activities above it, and closes this
        // game; selectedUser must still be set here and is cleared only afterwards.
        Intent intent = IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(selectedUser.uid())
                , selectedUser.username(),
                selectedUser.avatar_url(),false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
        selectedUser = null;
        giving = false;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // 新建WebView，将WebView添加到页面
        initWebView();
        // initWebView has already run, so the bridge and the page load below have a view to work
        // on; the user's uid, token, name and avatar are appended to the game's html_url.
        gameData = getArguments().getParcelable(PlayClawDollActivity.GAME_DATA_KEY);
        url = new UrlBuilder.Builder(gameData.html_url())
                .addParam("uid", String.valueOf(AppLike.selfUid()))
                .addParam("token", String.valueOf(AppLike.token()))
                .addParam("username", AppLike.selfName(), true)
                .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                .build().toUrl();
        // 设置与JS的交互方式
        webView.addJavascriptInterface(this, "TzAndroid");
        // Both names point at this fragment, so the page may call the same methods under either
        // prefix.
        webView.addJavascriptInterface(this, "TZ");

        webView.loadUrl(url);

    }

    @OnClick(R.id.mIvBack)
    public void back() {
        // Web history goes back first; only when there is none does the button finish the
        // activity.
        if (onBack()) return;

        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showCoinCount(@StringRes int message) {
        stopProgress(false);
        ToastUtils.showWarningToast(message);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * 娃娃机送娃娃
     *
     * @param dolls 送出的娃娃
     */
    @JavascriptInterface
    public void doll_giveDoll(String dolls) {
        if (netUtils.isNetworkOn()){
            // The call is silently dropped while a give is already running or when no recipient
            // has been chosen yet; giving is set before the request so repeats are ignored until
            // the presenter answers.
            if (giving||selectedUser==null) {
                return;
            }
            giving = true;
            showProgress();
            // The page's JSON is read into GiveDoll, and only its dolls list goes to the presenter
            // together with the stored recipient.
            GiveDoll giveDoll = gson.fromJson(dolls, GiveDoll.class);
            presenter.showMatchedPlayers(selectedUser, giveDoll.getDolls());
        }else {
            // Without network a tip dialog is shown and no state changes.
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getFragmentManager());
        }

    }

    /**
     * 娃娃机选择赠送人
     */
    @JavascriptInterface
    public void doll_giveDollSelect(String userInfo) {
        startActivityForResult(SelectCPActivity.getIntent(getContext(), SelectCPActivity.MODE_RETUNR, ""), REQUEST_GIVE_DOLL);
    }

    /**
     * 娃娃机排行榜
     */
    @JavascriptInterface
    public void doll_goToRankPage(String null1) {
        startActivity(GameRankActivity.getInstanse(getContext(), gameData.name(), "doll", gameData.id()));
    }

    /**
     * 娃娃机邀请好友
     *
     * @param data 含 doll_room_id 与 doll_name 的 json
     */
    @JavascriptInterface
    public void doll_invitation(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString yields an empty string for a missing key; both values are held until the
            // picker result reaches onActivityResult, which sends them and then resets them to
            // empty.
            dollRoomId = jsonObject.optString("doll_room_id");
            dollName = jsonObject.optString("doll_name");
            startActivityForResult(SelectCPActivity.getIntent(getContext(), SelectCPActivity.MODE_DIALOG, getString(R.string.claw_invite, dollName)), REQUEST_INVITATION);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 分享到 sns 平台
     *
     * @param shareInfo 分享内容
     */
    @JavascriptInterface
    public void doll_openAppShareToSNS(String shareInfo) {
        if (getActivity() != null) {
            new BottomShareFragment.Builder(getFragmentManager())
                    .setListener(new JsonShareOption(getContext(), shareInfo))
                    .show();

        }
    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void doll_quit(String null1) {
        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    /**
     * 充值娃娃币
     *
     * @param link 含商品ID的 json
     */
    @JavascriptInterface
    public void doll_rechargeCoin(String link) {
        if (netUtils.isNetworkOn()){
            try {
                JSONObject linJson = new JSONObject(link);

                // The id is stored for onChannelSelected, which the channel dialog calls back
                // through ChannelSelectListener.
                productId = linJson.optString("product_id");
            } catch (JSONException e) {
                ToastUtils.showInfoToast(R.string.top_up_fail);
                CrashReport.postCatchedException(e);
                return;
            }
            SelectChannelDialogFragment.newInstance().show(getChildFragmentManager(), "SelectChannelDialogFragment");
        }else {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.network_is_not_on)
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getFragmentManager());
        }

    }

    @Override
    protected void initView() {
        PlayClawDollComponent component = getComponent(PlayClawDollComponent.class);
        component.inject(this);
        presenter = component.presenter();

    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Removes the TzAndroid bridge, detaches the view and destroys it; nulling both fields
        // makes onBack return false afterwards.
        if (webView != null && container != null) {
            webView.removeJavascriptInterface("TzAndroid");
            webView.removeAllViews();
            container.removeView(webView);
            webView.destroy();
        }
        webView = null;
        container = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_claw_doll;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data==null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GIVE_DOLL:
                // 选择赠送对象
                selectedUser = data.getParcelableExtra("user");

                try {
                    JSONObject selectedGiveDollUser = new JSONObject();
                    selectedGiveDollUser.put("uid", selectedUser.uid());
                    selectedGiveDollUser.put("username", selectedUser.username());
                    // Echoes the pick to the page as a JSON argument, e.g.
                    // javascript:TzGame.doll_giveDollSelected({"uid":42,"username":"u"}); the
                    // stored selectedUser is what doll_giveDoll later sends.
                    webView.loadUrl(String.format("javascript:TzGame.doll_giveDollSelected(%s)", selectedGiveDollUser));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_INVITATION:
                MatchUser matchUser = data.getParcelableExtra("user");
                // Sends the invited user along with the room id and doll name stored by
                // doll_invitation, then clears them so a later invite starts empty.
                presenter.onPlayRecordAdded(matchUser.uid(), dollRoomId, dollName);
                dollRoomId = "";
                dollName = "";
                break;
            case REQUEST_RECHARGE:
                String payResult = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                // A successful payment needs an order stored by showPayOrder before showUserLeft
                // is asked for it; otherwise the error_msg extra selects the wx or qq
                // not-installed warning, and anything else counts as cancelled.
                if (TextUtils.equals("success", payResult) && payOrder != null) {
                    showProgress();
                    presenter.showUserLeft(payOrder.id());
                } else if (TextUtils.equals(errorMsg, "wx_app_not_installed")) {
                    ToastUtils.showWarningToast(R.string.login_wx_not_installed);
                } else if (TextUtils.equals(errorMsg, "qq_app_not_installed")) {
                    ToastUtils.showWarningToast(R.string.login_qq_not_installed);
                } else {
                    ToastUtils.showInfoToast(R.string.pay_canceled);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBack() {
        // Returns true when the page had history to go back through, which keeps both back() and
        // the activity's back press from closing the screen.
        if (webView!=null&&webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @JavascriptInterface
    public void openAppToPage(String message) {
        // json 形如 {"to_page": "..."}

        if (TextUtils.isEmpty(message)) {
            return;
        }
        JSONObject toPageJson = null;
        try {
            toPageJson = new JSONObject(message);
            // Messages that are empty are dropped before parsing; a to_page that is missing or
            // JSON null routes nowhere, and any other value goes to the deep-link router.
            if (!toPageJson.isNull("to_page")) {
                String pageUrl = (String) toPageJson.get("to_page");

                pageRouter.routeUri(getActivity(), pageUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayFailed() {
        stopProgress(true);
        // Ends progress, tells the page doll_rechargeSuccess and stores the chosen channel under
        // PAY_CHANNEL.
        webView.loadUrl("javascript:TzGame.doll_rechargeSuccess()");
        PreferenceHelper.putInt("PAY_CHANNEL", payChannel);
    }

    @Override
    public void showPayOrder(PayOrder payOrder) {
        this.payOrder = payOrder;
        stopProgress(true);
        // The order is kept for the REQUEST_RECHARGE result; its charge goes to the payment
        // launcher both as Gson JSON and as the object.
        PaymentLauncher.startPayment(this, gson.toJson(payOrder.charge()), payOrder.charge());
    }
}
