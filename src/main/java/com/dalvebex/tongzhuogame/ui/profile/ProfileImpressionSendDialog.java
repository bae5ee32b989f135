/*
 * A dialog pinned to the bottom of the screen in which the user writes an impression of another
 * user, picks one of nine colours and an optional glare effect, and pays beans for it. onCreate
 * reads uid and userName from the arguments that newInstance sets. initView starts the
 * price-config request, restores the last colour and effect from preferences and wires up the
 * pickers. Each colour or effect change runs refreshColorSelection and updateCostText, and the
 * cost is shown only once the config has arrived. Sending uploads the impression, then sends an IM
 * message and saves the choices; when the error says beans are short, it offers a first-coin
 * purchase or a top-up.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.model.user_info.ImpressionConfig;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuProgressDialog;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import app.chat.call.ImConversationApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.jakewharton.rxbinding.view.RxView;

public class ProfileImpressionSendDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.mEtDanmu)
    EditText mEtDanmu;

    @BindView(R.id.mSendBtn)
    View mSend;

    @BindView(R.id.mRed)
    ImageView mRed;

    @BindView(R.id.mGreen)
    ImageView mGreen;

    @BindView(R.id.mBlack)
    ImageView mBlack;

    @BindView(R.id.mBlue)
    ImageView mBlue;

    @BindView(R.id.mYellow)
    ImageView mYellow;

    @BindView(R.id.mPuple)
    ImageView mPuple;

    @BindView(R.id.mHeToBlack)
    ImageView mGradient1;

    @BindView(R.id.mBlueToYellow)
    ImageView mGradient2;

    @BindView(R.id.mBlueToBlue)
    ImageView mGradient3;

    @BindView(R.id.mHeToBlackClick)
    View mHeToBlackClick;

    @BindView(R.id.mBlueToYellowClick)
    View mBlueToYellowClick;

    @BindView(R.id.mBlueToBlueClick)
    View mBlueToBlueClick;

    @BindView(R.id.mEnterEffectLl)
    View mEnterEffectLl;

    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmer;

    @BindView(R.id.mBeanCostTv)
    TextView mBeanCostTv;

    @BindView(R.id.mXuanguang)
    TextView mXuanguang;

    @BindView(R.id.mSolidPrice)
    TextView mSolidPrice;

    @BindView(R.id.mGradentPrice)
    TextView mGradentPrice;

    @BindView(R.id.mEffectPrice)
    TextView mEffectPrice;

    @BindView(R.id.mTips)
    TextView mTips;

    @BindView(R.id.mGlare)
    View mGlare;

    /**
     * Id of the user the impression is about. It is read from the arguments in onCreate, sent to
     * the impression API, and passed as a string to the IM message.
     */
    private long uid;

    private String userName;

    /**
     * Key of the chosen colour. onClick always sets it to one of the colorViews keys, and any key
     * starting with "gradient" is priced and marked as a gradient.
     */
    private String color;

    /**
     * Null or empty means no effect, and the toggle sets it to "glare". Whether it is empty is all
     * that decides the effect cost and whether the glare marker shows.
     */
    private String effect;

    @Inject
    UserInfoApi userInfoApi;

    @Inject
    CommonApi commonApi;

    @Inject
    SelfInfoApi selfInfoApi;

    @Inject
    EventBus eventBus;

    @Inject
    NetUtils netUtils;

    @Inject
    ImConversationApi imConversationApi;

    /**
     * Created on the first send and reused by later sends.
     */
    private DanmuProgressDialog progressDialog;

    /**
     * Null until loadImpressionConfig's request succeeds, and updateCostText does nothing until
     * then.
     */
    private ImpressionConfig impressionConfig;

    /**
     * Maps each colour key to the view that shows its selection, and refreshColorSelection walks
     * it to mark the chosen one.
     */
    private HashMap<String, View> colorViews = new HashMap<>();

    /**
     * The values go into the argument Bundle so they survive the fragment being recreated, and
     * onCreate reads them back under the same keys.
     */
    public static ProfileImpressionSendDialog newInstance(long userId, String userName) {
        ProfileImpressionSendDialog sendDanmuDialog = new ProfileImpressionSendDialog();
        Bundle args = new Bundle();
        args.putLong("uid", userId);
        args.putString("userName", userName);
        sendDanmuDialog.setArguments(args);
        return sendDanmuDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_danmu_profile;
    }

    @Override
    protected void injectDependencies() {
        // Fills the @Inject fields from the ProfileComponent.
        getComponent(ProfileComponent.class).injectProfileImpressionSendDialog(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // The config request starts first. When its result arrives, it fills the price labels and
        // the total.
        loadImpressionConfig();
        mEtDanmu.setHint("说说你对" + userName + "的印象");
        color = PreferenceUtils.getString("impression_color", "red");
        initColors();
        // Only the first click in each 800 ms window reaches onSendClick, so a quick double tap
        // sends once.
        addSubscription(RxView.clicks(mSend).throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    onSendClick();
                }, RxUtils.IgnoreErrorProcessor));
        // The button starts disabled, and the watcher below enables it only while the trimmed text
        // is not empty. For example, "  " keeps it off and " hi " turns it on.
        mSend.setEnabled(false);
        mEtDanmu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mSend.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
            }
        });
        VipViewUtils.setShimmerEnabled(mShimmer, true);
        // This has no effect unless the config is already loaded; loadImpressionConfig calls it
        // again on success.
        updateCostText();
        SoftKeyboardUtils.showKeyboard(mEtDanmu);
    }

    /**
     * Tapping the avatar hides the keyboard but leaves the dialog open.
     */
    @OnClick(R.id.mSdvAvatar)
    public void onSdClick() {
        SoftKeyboardUtils.hideSoftInput(mEtDanmu);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The keyboard opened in initView is hidden for the whole activity, so it does not stay up
        // after the dialog closes.
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
    }

    @Override
    public float getDimAmount() {
        return 0.2f;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Expects an instance built by newInstance. Without arguments, getArguments() returns null and
     * the reads below throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getArguments().getLong("uid");
        userName = getArguments().getString("userName");
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Shows a toast and returns when offline or when the trimmed text is empty; otherwise it hands
     * the trimmed text to sendImpression.
     */
    private void onSendClick() {
        if (!netUtils.isNetworkOn()) {
            ToastUtils.showInfoToast(R.string.no_network_tip);
            return;
        }
        String danmuContent = mEtDanmu.getText().toString().trim();
        if (TextUtils.isEmpty(danmuContent)) {
            ToastUtils.showWarningToast(R.string.danmu_empty_tips);
            return;
        }
        sendImpression(danmuContent);
    }

    /**
     * Runs after a send fails because beans are short. It asks whether the first-coin offer is
     * open: if so it shows FirstCoinDialog, and if not a tips dialog whose confirm button opens
     * the top-up page.
     */
    private void checkFirstCoin() {
        addSubscription(selfInfoApi.getFirstCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FirstCoinInfo>() {
                    @Override
                    public void call(FirstCoinInfo coinInfo) {
                        if (coinInfo.can_buy()) {
                            FirstCoinDialog
                                    .newInstance(coinInfo)
                                    .show(getChildFragmentManager(), "FirstCoinDialog");
                        } else {
                            new TipsFragment.Builder(getContext())
                                    .setMessageRes(R.string.im_tips_bean_not_enough)
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.im_tips_goto_top_up)
                                    .setRightListener(v -> {
                                        openTopUp();
                                    })
                                    .show(getChildFragmentManager());
                        }
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * The isAdded check skips a progress dialog that was never shown or is already gone.
     * State-loss dismissal lets this run even after the fragment state has been saved.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Restores the colour and effect that the last successful send saved. It links each colour key
     * to its view, registers this dialog as click listener on every picker, and sets up the effect
     * toggle.
     */
    private void initColors() {
        color = PreferenceUtils.getString("impression_color", "red");
        effect = PreferenceUtils.getString("impression_effect", "");
        GradientTextUtils.applyGradient(mXuanguang, VipViewUtils.getPurpleGradientColors());
        colorViews.put("red", mRed);
        colorViews.put("black", mBlack);
        colorViews.put("blue", mBlue);
        colorViews.put("yellow", mYellow);
        colorViews.put("green", mGreen);
        colorViews.put("purple", mPuple);
        // The gradient keys map to marker images, while their clicks come from the separate
        // ...Click views registered below. refreshColorSelection shows or hides these markers
        // instead of changing their background.
        colorViews.put("gradient1", mGradient1);
        colorViews.put("gradient2", mGradient2);
        colorViews.put("gradient3", mGradient3);
        mRed.setOnClickListener(this);
        mGreen.setOnClickListener(this);
        mYellow.setOnClickListener(this);
        mBlack.setOnClickListener(this);
        mBlue.setOnClickListener(this);
        mPuple.setOnClickListener(this);
        mHeToBlackClick.setOnClickListener(this);
        mBlueToYellowClick.setOnClickListener(this);
        mBlueToBlueClick.setOnClickListener(this);

        if (!TextUtils.isEmpty(effect)) {
            mGlare.setVisibility(View.VISIBLE);
        } else {
            mGlare.setVisibility(View.INVISIBLE);
        }

        // Switches effect between "glare" and null. For example, starting from "" one tap sets
        // "glare" and shows the marker, and a second tap clears both; the total is recomputed each
        // time.
        mEnterEffectLl.setOnClickListener(view -> {
            if (TextUtils.isEmpty(effect)) {
                effect = "glare";
                mGlare.setVisibility(View.VISIBLE);
            } else {
                effect = null;
                mGlare.setVisibility(View.INVISIBLE);
            }
            updateCostText();
        });
        refreshColorSelection();
    }

    /**
     * Fetches the per-use prices and the impression lifetime in days. On success it stores the
     * config for updateCostText, labels each price with a per-use bean suffix, fills in the days
     * tip and refreshes the total.
     */
    private void loadImpressionConfig() {
        addSubscription(userInfoApi.getImpressionConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Action1<ImpressionConfig>() {
                    @Override
                    public void call(ImpressionConfig impressionConfig1) {
                        impressionConfig = impressionConfig1;
                        mSolidPrice.setText(impressionConfig1.coins_config().solid_color() + "豆/次");
                        mGradentPrice.setText(impressionConfig1.coins_config().gradient() + "豆/次");
                        mEffectPrice.setText(impressionConfig1.coins_config().effect() + "豆/次");
                        mTips.setText(getString(R.string.impression_days_tips,
                                impressionConfig1.impression_days()));

                        updateCostText();
                    }
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Marks only the entry whose key equals color. The chosen solid swatch gets a stroked circle,
     * or the chosen gradient marker turns visible; every other solid swatch loses its background
     * and every other marker goes invisible. For example, "gradient2" shows only mGradient2 and
     * clears all six solid swatches, and a key that matches nothing leaves all of them unmarked.
     */
    private void refreshColorSelection() {
        for (Map.Entry<String, View> entry : colorViews.entrySet()) {
            if (color.equals(entry.getKey())) {
                if (color.startsWith("gradient")) {
                    entry.getValue().setVisibility(View.VISIBLE);
                } else {
                    entry.getValue().setBackgroundResource(R.drawable.circle_theme_stroke);
                }
            } else {
                if (entry.getKey().startsWith("gradient")) {
                    entry.getValue().setVisibility(View.INVISIBLE);
                } else {
                    entry.getValue().setBackground(null);
                }
            }
        }
    }

    /**
     * Maps the clicked view's id to a colour key. An unknown id leaves color unchanged, but the
     * marks and the total are still refreshed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRed:
                color = "red";
                break;
            case R.id.mGreen:
                color = "green";
                break;
            case R.id.mBlack:
                color = "black";
                break;
            case R.id.mBlue:
                color = "blue";
                break;
            case R.id.mYellow:
                color = "yellow";
                break;
            case R.id.mPuple:
                color = "purple";
                break;
            case R.id.mHeToBlackClick:
                color = "gradient1";
                break;
            case R.id.mBlueToYellowClick:
                color = "gradient2";
                break;
            case R.id.mBlueToBlueClick:
                color = "gradient3";
                break;
            default:
                break;

        }
        refreshColorSelection();
        updateCostText();
    }

    /**
     * The total is the gradient or solid price, chosen by the "gradient" prefix, plus the effect
     * price when an effect is set. For example, with solid 10, gradient 30 and effect 20,
     * "gradient1" with "glare" shows 50, while "red" with no effect shows 10.
     */
    private void updateCostText() {
        if (impressionConfig == null) {
            return;
        }
        int cost = 0;
        if (color.startsWith("gradient")) {
            cost += impressionConfig.coins_config().gradient();
        } else {
            cost += impressionConfig.coins_config().solid_color();
        }
        if (!TextUtils.isEmpty(effect)) {
            cost += impressionConfig.coins_config().effect();
        }
        mBeanCostTv.setText(String.valueOf(cost));
    }

    private void openDecorationPage() {
        startActivityForResult(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()), 0);
    }

    /**
     * Logs a recharge page view event, then starts TopUpActivity for a result.
     */
    private void openTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view",
                StatisticJsonBuilder.referJson(12));
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    /**
     * Shows the progress dialog, then chains two requests: the impression upload, and the IM
     * message to that user only after the upload succeeds.
     */
    public void sendImpression(String message) {
        if (progressDialog == null) {
            progressDialog = new DanmuProgressDialog();
        }
        if (!progressDialog.isAdded()) {

            // Showing can throw, for example once the fragment state has been saved. The exception
            // is swallowed so the send still goes ahead without the progress dialog.
            try {
                progressDialog.show(getChildFragmentManager(), "DanmuProgressDialog");
            } catch (Exception ignored) {
            }
        }
        final String fMessage = message;
        addSubscription(userInfoApi.sendUserImpression(uid, color, message, effect)
                .flatMap(info -> {
                    // Colour and effect are saved between the two requests, so the next dialog
                    // restores them even if the message step fails.
                    PreferenceUtils.putString("impression_color", color);
                    PreferenceUtils.putString("impression_effect", effect);
                    return imConversationApi.sendFriendImpressionMessage(String.valueOf(uid), fMessage);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(integer -> {
                    ToastUtils.showSuccessToast("好友印象发布成功");
                    eventBus.post(UserIdWrapper.of(uid));
                    dismissProgress();
                    dismissAllowingStateLoss();
                }, throwable -> {
                    // The progress dialog closes on every failure, so the user can edit the text
                    // and send again.
                    dismissProgress();
                    // not enough beans: offer first-coin purchase or top-up
                    if (RetrofitUtils.getErrorCode(throwable) == 31502) {
                        checkFirstCoin();
                    }
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }
}
