/*
 * Shows a bottom dialog where the user types a party danmu, checks the chosen style against VIP
 * level and balances, verifies the text, and then posts it either to a room or, when the room id
 * is NO_ROOM, to the meet endpoint. initView reads the arguments and the stored style, wires the
 * throttled send button and draft tracking, and loads both balances; sendDanmu later relies on
 * those cached balances and on the static styleInfo and danmuId pair. The style, its id and the
 * draft are static, so every instance and the static accessors share them and they outlive a
 * single dialog. In the no-room case an extra panel fetches suggested replies into three text
 * views, and tapping one fills the input.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.DanmuTipsDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.PartyDanmuTabAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuProgressDialog;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import com.jakewharton.rxbinding.view.RxView;

public class PartyDanmuDialog extends BaseDialogFragment {

    /**
     * Room id passed by newReplyInstance; it makes sendDanmu call sendMeetDanmu and makes initView
     * set up the reply toggle.
     */
    public static final int NO_ROOM = -1;
    /**
     * Read from the arguments in initView and compared with NO_ROOM wherever the two send paths or
     * the reply panel differ.
     */
    private long roomId;
    @BindView(R.id.mEtDanmu)
    EditText mEtDanmu;
    @BindView(R.id.mSend)
    ImageView mSend;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.mTzBean)
    LinearLayout mTzBean;
    @BindView(R.id.mCountTv)
    TextView mCountTv;
    @BindView(R.id.mTzBeanCount)
    TextView mTvTzBeanCount;
    @BindView(R.id.mTzGold)
    LinearLayout mTzGold;
    @BindView(R.id.mTzGoldCount)
    TextView mTvTzGoldCount;
    @BindView(R.id.mTips)
    View mTips;
    @BindView(R.id.mAims)
    ImageView mAims;
    @BindView(R.id.mEmptyView)
    EmptyView mEmptyView;
    @BindView(R.id.opAiReply)
    View opAiReply;
    @BindView(R.id.mContainer)
    View mContainer;
    @BindView(R.id.mTop1)
    TextView mTop1;
    @BindView(R.id.mTop2)
    TextView mTop2;
    @BindView(R.id.mTop3)
    TextView mTop3;
    @BindView(R.id.mResult)
    View mResult;
    @Inject
    CommonApi commonApi;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    EventBus eventBus;

    @Inject
    Gson gson;
    @Inject
    NetUtils netUtils;

    private DanmuProgressDialog progressDialog;
    private PartyDanmuTabAdapter tabAdapter;
    /**
     * Static, so the chosen style id is shared across instances and readable through getDanmuId;
     * initView sets it from stored JSON and setStyleInfo sets it from a picked style.
     */
    private static String danmuId;
    /**
     * Static draft shared by all instances: afterTextChanged writes it, initView restores it, and
     * sendDanmu or resetDraft clears it.
     */
    private static String draftText;

    /**
     * Balances cached by loadBalances and compared with the style price in sendDanmu; they stay 0
     * until the balance requests return.
     */
    private int beanCount;
    private int goldCount;
    /**
     * Null means no style has been stored; sendDanmu replaces null with DanmuStyleInfo.fake()
     * before it reads any field.
     */
    private static DanmuStyleInfo styleInfo;
    private ArrayList<TextView> aiReplyViews = new ArrayList<>();
    /**
     * When true and the room is NO_ROOM, initAims opens the reply panel right away.
     */
    private boolean replyMode;

    /**
     * Request code 0 makes onActivityResult reload the balances when this page closes.
     */
    private void openDecorationPage() {
        Intent intent = DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl());
        startActivityForResult(intent, 0);
    }

    /**
     * Logs the recharge page view, then opens top-up with request code 0 so the balances reload on
     * return.
     */
    private void openTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(12));
        Intent intent = new Intent(getContext(), TopUpActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.mTips)
    public void onTipsClick() {
        DanmuTipsDialog.newInstance().show(getChildFragmentManager(), "DanmuTipsDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // openTopUp and openDecorationPage both use request code 0, so returning from either one
        // refreshes both balances.
        if (requestCode == 0) {
            loadBalances();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    protected void injectComponent() {
        // The injection source depends on the host activity; every host other than these two falls
        // back to LiveViewerComponent.
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_danmu_party;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Arguments are expected from one of the two factory methods; Bundle.getBoolean returns
        // false when the reply key is absent, as in newInstance.
        roomId = bundle.getLong("room_id");
        replyMode = bundle.getBoolean("reply");
        // A stored style JSON wins; with none, the id falls back to "default" and styleInfo is set
        // to null, which also drops any style set earlier through setStyleInfo.
        String danmuStyleInfo = PreferenceUtils.getString("PARTY_DANMU_STYLE_INFO", (String) null);
        if (!TextUtils.isEmpty(danmuStyleInfo)) {
            styleInfo = gson.fromJson(danmuStyleInfo, new TypeToken<DanmuStyleInfo>() {
            }.getType());
            danmuId = styleInfo.id();
        } else {
            danmuId = "default";
            styleInfo = null;
        }

        // throttleFirst keeps only the first click in each 800 ms window, so a double tap sends
        // once; errors in the click stream are ignored.
        addSubscription(RxView.clicks(mSend)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> onSendClick(), RxUtils.IgnoreErrorProcessor));
        tabAdapter = new PartyDanmuTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(tabAdapter);
        mTabIndicator.setViewPager(mViewPager);
        loadBalances();

        // Send starts disabled, and the watcher below enables it only while the field is not
        // empty.
        mSend.setEnabled(false);
        mEtDanmu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mSend.setEnabled(!TextUtils.isEmpty(editable.toString()));
                // Every edit updates the static draft, including the restore below and the text
                // set by a reply tap.
                draftText = editable.toString();
            }
        });

        // Restores an unsent draft from an earlier instance and puts the cursor at its end.
        if (!TextUtils.isEmpty(draftText)) {
            mEtDanmu.setText(draftText);
            mEtDanmu.setSelection(draftText.length());
        }
        mTzBean.setOnClickListener((view1) -> openTopUp());
        mTzGold.setOnClickListener((view1) -> openDecorationPage());

        // The reply toggle exists only in the no-room case.
        if (roomId == NO_ROOM) {
            initAims();
        }
    }

    /**
     * Shows the toggle and adds the three reply views in order, so showAiReplies can index them by
     * position; toggle clicks are throttled to one per 500 ms.
     */
    private void initAims() {
        mAims.setVisibility(View.VISIBLE);
        aiReplyViews.add(mTop1);
        aiReplyViews.add(mTop2);
        aiReplyViews.add(mTop3);
        addSubscription(RxView.clicks(mAims)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unused -> toggleAims(), RxUtils.IgnoreErrorProcessor)
        );

        if (replyMode) {
            toggleAims();
        }
    }

    /**
     * mAims's selected state is the panel flag: when unselected, the input container is hidden,
     * the reply panel is shown with its results hidden, and replies are fetched; when selected,
     * the views switch back. The flag flips last, so the branch reads the old state.
     */
    private void toggleAims() {
        boolean selected = mAims.isSelected();
        if (!selected) {
            mContainer.setVisibility(View.GONE);
            opAiReply.setVisibility(View.VISIBLE);
            mResult.setVisibility(View.INVISIBLE);
            loadAiReply();
        } else {
            opAiReply.setVisibility(View.INVISIBLE);
            mContainer.setVisibility(View.VISIBLE);
        }
        mAims.setSelected(!selected);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the soft keyboard at the host activity level after the dialog is dismissed.
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
    }

    /**
     * Two independent requests; each sets its label and cached count when it returns, and on a
     * network error the previous values remain.
     */
    private void loadBalances() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    mTvTzBeanCount.setText(String.valueOf(userCoin.amount()));
                    beanCount = userCoin.amount();
                }, RxUtils.NetErrorProcessor));

        addSubscription(selfInfoApi.getGoldAmount(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    mTvTzGoldCount.setText(String.valueOf(userCoin.amount()));
                    goldCount = userCoin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * On failure the empty view shows an error hint and its retry calls this method again, while
     * the results area stays hidden.
     */
    private void loadAiReply() {
        addSubscription(screenLiveApi.getAiReply()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::showAiReplies, throwable -> {
                    mEmptyView.setEmptyText(R.string.text_load_error_hint);
                    mEmptyView.setErrorRetryCallback(this::loadAiReply);
                })
        );
    }

    /**
     * Reply i goes into view i; position is copied into a final local so each listener puts its
     * own reply into the input, which also updates the draft through the watcher.
     */
    private void showAiReplies(List<String> replies) {
        mResult.setVisibility(View.VISIBLE);
        for (int i = 0; i < replies.size(); i++) {
            TextView replyView = aiReplyViews.get(i);
            replyView.setText(replies.get(i));
            final int position = i;
            replyView.setOnClickListener(v -> mEtDanmu.setText(replies.get(position)));
        }
    }

    /**
     * The network check comes first, then the text is trimmed; whitespace-only input counts as
     * empty here even though the send button was enabled for it.
     */
    private void onSendClick() {
        if (!netUtils.isNetworkOn()) {
            ToastUtils.showInfoToast(R.string.no_network_tip);
            return;
        }
        String text = mEtDanmu.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            ToastUtils.showWarningToast(R.string.danmu_empty_tips);
            return;
        }
        sendDanmu(text);
    }

    /**
     * Used when the coin balance is too low: if the first-purchase offer can be bought it is
     * shown, otherwise a tip offers the top-up page.
     */
    private void showFirstCoinDialog() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(firstCoinInfo -> {
                    if (firstCoinInfo.can_buy()) {
                        FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "FirstCoinDialog");
                    } else {
                        new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.im_tips_bean_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                .setRightListener((view) -> openTopUp())
                                .show(getChildFragmentManager());
                    }
                }, RxUtils.NetErrorProcessor));

    }

    private static void setDanmuId(String id) {
        danmuId = id;
    }

    public static String getDanmuId() {
        return danmuId;
    }

    public static DanmuStyleInfo getStyleInfo() {
        return styleInfo;
    }

    /**
     * Sets the style and its id together so the two stay in step; info must not be null because
     * its id is read at once.
     */
    public static void setStyleInfo(DanmuStyleInfo info) {
        styleInfo = info;
        setDanmuId(info.id());
    }

    @OnClick(R.id.mSdvAvatar)
    public void onSdClick() {
        SoftKeyboardUtils.hideSoftInput(mEtDanmu);
        // A tap on the avatar hides the keyboard and, in the no-room case, closes the reply panel
        // if it is open.
        if (roomId == NO_ROOM) {
            if (mAims.isSelected()) {
                toggleAims();
            }
        }
    }

    /**
     * Shop styles go through two checks in order, VIP level and then price in the style's
     * currency, and each failed check shows a dialog and returns; bag styles skip both. Example:
     * currency "coin" with coin_amount 10 and beanCount 8 stops at showFirstCoinDialog, while
     * another currency with goldCount 12 goes on to send.
     */
    public void sendDanmu(String danmu) {
        // Fallback so the checks and the result handler below always have a style to read.
        if (styleInfo == null) {
            styleInfo = DanmuStyleInfo.fake();
        }

        if (!styleInfo.isBag()) {
            if (AppLike.vipLevel() < styleInfo.vip_level()) {
                // The message puts the required VIP level from the style into the text, and the
                // positive button opens the VIP page.
                new CustomDialog.Builder(getContext())
                        .setContent((CharSequence) ("VIP" + styleInfo.vip_level() + "以上可使用该皮肤"))
                        .setPositiveTextRes(R.string.vip_page_view).setNegativeTextRes(R.string.text_i_know)
                        .setPositiveListener((v) -> {
                            AppLike.getTrackManager().trackEvent("vip_page_view",
                                    StatisticJsonBuilder.referJson(10));
                            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                        }).show(getChildFragmentManager());
                return;
            }

            // Any currency other than "coin" is checked against the gold balance.
            if ("coin".equals(styleInfo.currency())) {
                if (beanCount < styleInfo.coin_amount()) {
                    showFirstCoinDialog();
                    return;
                }
            } else {
                if (goldCount < styleInfo.coin_amount()) {
                    new TipsFragment.Builder(getContext())
                            .setMessageRes(R.string.im_tips_gold_not_enough)
                            .setLeftTextRes(R.string.text_cancel)
                            .setConfirmTextRes(R.string.text_charge_gold)
                            .setRightListener((view) -> openDecorationPage())
                            .show(getChildFragmentManager());
                    return;
                }
            }
        }

        // A single progress dialog is reused; isAdded stops it from being shown twice, and an
        // exception from show is swallowed so the send still goes ahead.
        if (progressDialog == null) {
            progressDialog = new DanmuProgressDialog();
        }
        if (!progressDialog.isAdded()) {
            try {
                progressDialog.show(getChildFragmentManager(), "DanmuProgressDialog");
            } catch (Exception e) {
            }
        }

        // The draft is cleared before the request, so it is gone even if sending fails.
        draftText = "";
        // The verification call gates the send: if the text fails, the chain turns into a
        // VERIFY_ERROR error and reaches the error handler. The source argument is "bag" or
        // "shop", taken from isBag.
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), danmu, "danmu")
                .flatMap(verifyResult -> {
                    if (verifyResult.isPass()) {
                        String source = styleInfo.isBag() ? "bag" : "shop";
                        if (roomId == NO_ROOM) {
                            return screenLiveApi.sendMeetDanmu(danmuId, danmu, source);
                        } else {
                            return screenLiveApi.sendPartyDanmu(roomId, danmuId, danmu, source);
                        }
                    }
                    return Observable.error(new Throwable("VERIFY_ERROR"));
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result != null && result.isSuccess()) {
                        AppLike.getTrackManager().trackEvent("party_danmu",
                                StatisticJsonBuilder.idTypeReferTitleJson(roomId, PartyDanmuDialog.getDanmuId(), styleInfo.rate(), danmu));
                        ToastUtils.showSuccessToast(R.string.feed_publish_success);
                        // A bag style with remaining_times of 1 is stored as the fake style; any
                        // other style is stored as is, and initView loads it next time.
                        if (styleInfo.isBag() && styleInfo.remaining_times() == 1) {
                            PreferenceUtils.putString("PARTY_DANMU_STYLE_INFO", gson.toJson(DanmuStyleInfo.fake()));
                        } else {
                            PreferenceUtils.putString("PARTY_DANMU_STYLE_INFO", gson.toJson(styleInfo));
                        }
                    } else {
                        ToastUtils.showErrorToast(R.string.danmu_send_error_tip);
                    }
                    // Only this path dismisses the dialog; the error path closes the progress
                    // dialog and leaves the typed text in place.
                    dismissProgress();
                    dismissAllowingStateLoss();
                }, throwable -> {
                    // Two server codes get their own dialogs, and any other error shows the
                    // generic failure toast.
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 20602) { // 用户VIP等级不够
                        showVipDialog();
                    } else if (errorCode == 27001) { // 金币不足
                        new TipsFragment.Builder(getContext())
                                .setMessageRes(R.string.im_tips_gold_not_enough)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.text_charge_gold)
                                .setRightListener((view) -> openDecorationPage())
                                .show(getChildFragmentManager());
                    } else {
                        ToastUtils.showErrorToast(R.string.danmu_send_error_tip);
                    }
                    dismissProgress();
                }));
    }

    /**
     * Clears the shared draft from outside, so the next instance opens with an empty field.
     */
    public static void resetDraft() {
        draftText = "";
    }

    /**
     * Dismisses only while the progress dialog is visible, allowing state loss because this runs
     * from an async callback.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The same prompt as the VIP check before sending, shown here when the server rejects on VIP
     * level; it does nothing if no style is set.
     */
    private void showVipDialog() {
        if (styleInfo == null) {
            return;
        }
        new CustomDialog.Builder(getContext())
                .setContent((CharSequence) ("VIP" + styleInfo.vip_level() + "以上可使用该皮肤"))
                .setPositiveTextRes(R.string.vip_page_view).setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener((v) -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view",
                            StatisticJsonBuilder.referJson(10));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                }).show(getChildFragmentManager());
    }

    @Override
    public float getDimAmount() {
        return 0.0f;
    }

    @Override
    protected int getWidth() {
        return -1;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return 87;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    protected void onLazyLoad() {
    }

    /**
     * Hides the badge at 0 and caps the text: 5 shows "5", 150 shows "99+", and a negative count
     * is shown as its number.
     */
    public void setCount(int count) {
        if (count == 0) {
            mCountTv.setVisibility(View.INVISIBLE);
        } else {
            mCountTv.setVisibility(View.VISIBLE);
            if (count > 99) {
                mCountTv.setText("99+");
            } else {
                mCountTv.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Instance bound to a room; with no reply flag, the reply panel never opens on its own.
     */
    public static PartyDanmuDialog newInstance(long roomId) {
        PartyDanmuDialog dialog = new PartyDanmuDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("room_id", roomId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Instance for the no-room case; aiReply true opens the reply panel as soon as the view is set
     * up.
     */
    public static PartyDanmuDialog newReplyInstance(boolean aiReply) {
        PartyDanmuDialog dialog = new PartyDanmuDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("room_id", -1L);
        bundle.putBoolean("reply", aiReply);
        dialog.setArguments(bundle);
        return dialog;
    }
}
