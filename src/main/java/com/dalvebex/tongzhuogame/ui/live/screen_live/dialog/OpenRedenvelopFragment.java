/*
 * Shows the dialog for opening a live-room red envelope and claiming its coins. newInstance packs
 * the streamer uid, the envelope details and the party flag into arguments, and onCreate reads
 * them back. initViews then fills the card and, unless a snatch record is already present,
 * prepares the spin animation and routes throttled taps on the unpack image to snatchRedEnvelope.
 * That method may first follow the streamer, then sends one snatch request and, by result or error
 * code, switches the card to the success, already-claimed or failure layout, or allows a retry.
 * Host-set listeners are used when the user card opens and, after a successful follow, when the
 * dialog is dismissed.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.Rotate3dAnimation;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import app.chat.call.ImConversationApi;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OpenRedenvelopFragment extends BaseDialogFragment {

    private static final int ROTATE_DURATION_MS = 500; // 拆红包动画持续时间
    private static final int ROTATION_DEGREES = 360; // 旋转角度

    private static final int ABOVE_HALF_OFFSET_DP = -195; // 红包顶部向上偏移距离
    private static final int PENDANT_OFFSET_DP = -40; // 头像和头像框向上偏移距离
    private static final int UNUSED_OFFSET_DP = 125;

    @BindView(R.id.mIvLuckyMoneyAboveHalf) View mIvLuckyMoneyAboveHalf;
    @BindView(R.id.mAvatar) SimpleDraweeView mAvatar;
    @BindView(R.id.mPendantView) PendantView mPendantView;
    @BindView(R.id.mUserName) TextView mUserName;
    @BindView(R.id.mTvAmount) TextView mTvAmount;
    @BindView(R.id.mTvGotContent) TextView mTvGotContent;
    @BindView(R.id.mBeanIv) View mBeanIv;
    @BindView(R.id.mTvGotAmount) TextView mTvGotAmount;
    @BindView(R.id.mBottomLayout) View mBottomLayout;
    @BindView(R.id.mFollowTv) TextView mFollowTv;
    @BindView(R.id.mSendFail) View mSendFail;
    @BindView(R.id.mFailContent) TextView mFailContent;
    @BindView(R.id.mTimeTv) TextView mTimeTv;
    @BindView(R.id.mLiveTitleTv) TextView mLiveTitleTv;
    @BindView(R.id.mIvUnpack) ImageView mIvUnpack;
    @BindView(R.id.mDetailFail) View mDetailFail;

    @Inject EventBus eventBus;
    @Inject RedEnvelopesApi redEnvelopesApi;
    @Inject FollowRepo followRepo;
    @Inject ImConversationApi followTracker;

    private Rotate3dAnimation rotateAnimation; // 拆红包转圈动画
    private UserInfoCarFragment.VoiceActionListener userInfoCallback;
    /**
     * Set by the host; when this one is non-null, onUserClick opens the voice card instead of the
     * plain user card with userInfoCallback.
     */
    private VoiceUserInfoCarFragment.VoiceCardListener voiceUserInfoCallback;
    /**
     * Set before the snatch request so repeated taps send only one. It is cleared again for
     * codes 22804 and 22811 and for unlisted codes, so the user can retry in those cases.
     */
    private boolean snatchRequested;
    /**
     * Set from the follow result in snatchRedEnvelope; onDismiss notifies dismissListener only
     * while this is true.
     */
    private boolean followSucceeded;
    private boolean followRequested; // 发送关注网络请求

    /**
     * Filled from the arguments in onCreate, so these are only valid from onCreate on.
     */
    long liverUid;
    RedEnvelopesDetailInfo detailInfo;
    boolean isParty;

    private DismissListener dismissListener;

    /**
     * Shown for error 22811 in the child fragment manager. The negative button only logs a
     * tracking event; the positive one opens the decoration web page through DynamicActActivity.
     */
    private void showLimitDialog() {
        new CustomDialog.Builder(getContext())
                .setContent((CharSequence) "\u4eca\u65e5\u9886\u7ea2\u5305\u6b21\u6570\u5df2\u8fbe\u4e0a\u9650\u6210\u4e3aVIP\u53ef\u4eab\u62a2\u7ea2\u5305\u4e0d\u9650\u6b21\u6570")
                .setNegativeListener(view -> {
                    AppLike.getInstance();
                    AppLike.getTrackManager().trackEvent("call_limit_dialog_vip");
                })
                .setPositiveTextRes(R.string.match_limit_become_vip).setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(view -> startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.dressUrl())))
                .build()
                .show(getChildFragmentManager(), "CallLimitDialog");
    }

    /**
     * Values go into the arguments Bundle rather than straight into fields so they survive
     * fragment re-creation; the keys must match the ones read in onCreate.
     */
    public static OpenRedenvelopFragment newInstance(long liverUid, RedEnvelopesDetailInfo detailInfo, boolean isParty) {
        OpenRedenvelopFragment fragment = new OpenRedenvelopFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mLiverUid", liverUid);
        bundle.putParcelable("mRedEnvelopesDetailInfo", detailInfo);
        bundle.putBoolean("isParty", isParty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.unpack_redenvelop_dialog_layout;
    }

    protected float getDialogWidthRatio() {
        return 0.7f;
    }

    /**
     * 平台彩币红包 - 领取成功
     */
    private void showSnatchSuccess(RedEnvelopesDetailInfo detailInfo) {
        // Stops the spin and hides the unopened state before the claimed amount is shown.
        mIvUnpack.clearAnimation();
        mIvUnpack.setVisibility(View.INVISIBLE);
        mTvAmount.setVisibility(View.INVISIBLE);
        mTimeTv.setVisibility(View.INVISIBLE);
        mTvGotContent.setVisibility(View.VISIBLE);
        mBeanIv.setVisibility(View.VISIBLE);
        // The amount comes from the response's snatch record, not from detailInfo's coin_amount
        // used in mTvAmount.
        mTvGotAmount.setText(getString(R.string.text_dou_dou, detailInfo.snatch_record().coin_amount()));
        mBottomLayout.setVisibility(View.VISIBLE);
        // The top half slides up 195 dp and the avatar and name 40 dp, converted for screen
        // density; at density 2.0, -195 dp becomes -390 px.
        mIvLuckyMoneyAboveHalf.animate().translationY(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ABOVE_HALF_OFFSET_DP, getResources().getDisplayMetrics())).start();
        mPendantView.animate().translationY(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, PENDANT_OFFSET_DP, getResources().getDisplayMetrics())).start();
        mUserName.animate().translationY(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, PENDANT_OFFSET_DP, getResources().getDisplayMetrics())).start();
    }

    /**
     * 红包已领取
     */
    private void showAlreadySnatched() {
        // Reached both from initViews, when the envelope already has a snatch record, and for
        // error 22803. Unlike the success and failure layouts, it moves no views.
        mIvUnpack.clearAnimation();
        mIvUnpack.setVisibility(View.INVISIBLE);
        mTvAmount.setVisibility(View.INVISIBLE);
        mTimeTv.setVisibility(View.INVISIBLE);
        mFailContent.setVisibility(View.VISIBLE);
        mDetailFail.setVisibility(View.VISIBLE);
        mFailContent.setText(R.string.unpack_has_been_snatched);
    }

    /**
     * 初始化拆红包动画参数
     */
    private void initRotateAnimation() {
        // Turns 0 to 360 degrees every 500 ms at constant speed and repeats until clearAnimation.
        // Each outcome path in snatchRedEnvelope clears it, either directly or through one of the
        // show methods.
        rotateAnimation = new Rotate3dAnimation(0, ROTATION_DEGREES, false);
        rotateAnimation.setDuration(ROTATE_DURATION_MS);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * 显示派发失败
     */
    private void showSendFailure() {
        // Shown for error 22806. It uses the same slide-up offsets as the success layout but
        // reveals the failure views and the mDetailFail link.
        mIvUnpack.clearAnimation();
        mIvUnpack.setVisibility(View.INVISIBLE);
        mTvAmount.setVisibility(View.INVISIBLE);
        mSendFail.setVisibility(View.VISIBLE);
        mTimeTv.setVisibility(View.INVISIBLE);
        mFailContent.setVisibility(View.VISIBLE);
        mDetailFail.setVisibility(View.VISIBLE);
        mIvLuckyMoneyAboveHalf.animate().translationY(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, ABOVE_HALF_OFFSET_DP, getResources().getDisplayMetrics())).start();
        mPendantView.animate().translationY(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, PENDANT_OFFSET_DP, getResources().getDisplayMetrics())).start();
        mUserName.animate().translationY(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, PENDANT_OFFSET_DP, getResources().getDisplayMetrics())).start();
    }

    protected void afterViewsBound() {

    }

    @Override
    protected int getDialogWidth() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        // Height is fixed at 285 dp while the width wraps its content.
        return DisplayUtils.dpToPx(285);
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        // dismissAllowingStateLoss lets the dialog close even after the host state is saved, where
        // plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        liverUid = arguments.getLong("mLiverUid");
        detailInfo = arguments.getParcelable("mRedEnvelopesDetailInfo");
        isParty = arguments.getBoolean("isParty");
    }

    @OnClick({R.id.mDetailFail, R.id.mDetail})
    public void onDetailClick() {
        // Both mDetail and mDetailFail land here. The list opens through the parent fragment
        // manager, so it stays shown after this dialog is dismissed.
        LiveRedEnvelopSnatchListDialog.newInstance(detailInfo.id(), isParty)
                .show(getFragmentManager(), "LiveRedEnvelopSnatchList");
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A plain close, or a follow that failed or never ran, leaves the host unnotified.
        if (dismissListener != null && followSucceeded) {
            dismissListener.onDismiss();
        }
    }

    @OnClick(R.id.mPendantView)
    public void onUserClick() {
        // Tapping your own avatar does nothing.
        if (AppLike.isMyself(detailInfo.uid())) {
            return;
        }

        // The voice card also takes the current room owner's uid and star-room flag from
        // LiveStateHolder.
        if (voiceUserInfoCallback != null) {
            VoiceUserInfoCarFragment.showParty(getFragmentManager(), detailInfo.uid(), detailInfo.room_id(), true, AppLike.isLiver(), isParty, voiceUserInfoCallback, LiveStateHolder.getRoomInfo().uid(), LiveStateHolder.getRoomInfo().star_room());
        } else {
            UserInfoCarFragment.showWithListener(getFragmentManager(), detailInfo.uid(), detailInfo.room_id(), true, AppLike.isLiver(), userInfoCallback);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mBtWithdrawal)
    public void onWithDrawal() {
        // Opens the top-up screen, then closes this dialog.
        startActivity(TopUpActivity.newIntent(getContext()));
        dismissAllowingStateLoss();
    }

    public void snatchRedEnvelope() {
        // The spin restarts on every tap, including taps that the snatchRequested guard below then
        // stops.
        mIvUnpack.startAnimation(rotateAnimation);
        // The follow runs at most once per dialog and never on your own stream. It checks the
        // current state first and calls addFollowing only when not yet following; otherwise it
        // passes on a fresh BooleanResult.
        if (detailInfo.is_following() == 1 && liverUid != AppLike.selfUid() && !followRequested) {
            followRequested = true;
            AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(liverUid, "room_red"));
            followRepo
                    .checkFollowing(liverUid)
                    .flatMap(following -> {
                        BooleanResult result = new BooleanResult();
                        if (!following) {
                            return followRepo.addFollowing(liverUid, "room_red");
                        } else {
                            return Observable.just(result);
                        }
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(result -> {
                        // Kept for onDismiss; the follow greeting is sent only when this is true.
                        followSucceeded = result.isSuccess();
                        if (result.isSuccess()) {
                            followTracker.sendFollowGreeting(String.valueOf(liverUid), "", "room_red");
                        }
                    }, RxUtils.NetErrorProcessor);
        }

        if (snatchRequested) {
            return;
        }
        snatchRequested = true;
        addSubscription(redEnvelopesApi.snatchLiveRedEnvelopes(detailInfo.id())
                .doOnNext(result -> {
                    String redEnvelopeKey = "RED_ENVELOP_SNATCHED";
                    String envelopeSnatchCount = PreferenceHelper.getString(redEnvelopeKey, "");
                    int number;
                    String currentDateWithDash = DateUtils.formatDateNum(ZonedDateTime.now());
                    if (TextUtils.isEmpty(envelopeSnatchCount) || !envelopeSnatchCount.startsWith(currentDateWithDash)) {
                        number = 1;
                    } else {
                        String num = String.valueOf(envelopeSnatchCount.charAt(envelopeSnatchCount.length() - 1));
                        number = Integer.parseInt(num) + 1;
                        if (number > 5) {
                            number = 5;
                        }
                    }
                    PreferenceHelper.putString(redEnvelopeKey, currentDateWithDash + "_" + number);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(detail -> {
                    // Other listeners hear of the claim through EventBus before the card switches
                    // to the success layout.
                    eventBus.post(new RedEnvelopeSnatchEvent(detail));
                    showSnatchSuccess(detail);
                    AppLike.getTrackManager().trackEvent("snatch_packet", StatisticJsonBuilder.packetResultJson(detail.id(), detail.uid(), "get_beans", detail.snatch_record().coin_amount(), "room", detail.room_id(), detail.is_following()));
                }, throwable -> {
                    // Error codes decide the screen shown. The unlisted codes fall through to a
                    // generic toast and clear snatchRequested.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 22803) {
                        // 红包已领取
                        eventBus.post(new RedEnvelopeSnatchEvent(detailInfo.hasBeenSnatched()));
                        showAlreadySnatched();
                    } else if (code == 22804) {
                        snatchRequested = false;
                        //红包未到领取阶段
                        ToastUtils.showWarningToast(R.string.snatch_not_started);
                        mIvUnpack.clearAnimation();
                        AppLike.getTrackManager().trackEvent("snatch_packet", StatisticJsonBuilder.packetResultJson(detailInfo.id(), detailInfo.uid(), "wait", 0, "room", detailInfo.room_id(), detailInfo.is_following()));
                    } else if (code == 22806) {
                        // For 22806, as for 22803 and success, snatchRequested stays set, so this
                        // dialog sends no further request.
                        showSendFailure();
                        AppLike.getTrackManager().trackEvent("snatch_packet", StatisticJsonBuilder.packetResultJson(detailInfo.id(), detailInfo.uid(), "zero", 0, "room", detailInfo.room_id(), detailInfo.is_following()));
                    } else if (code == 22811) {
                        //领取已达上限
                        snatchRequested = false;
                        showLimitDialog();
                        mIvUnpack.clearAnimation();
                    } else {
                        snatchRequested = false;
                        // The error goes to the shared handler first, then the generic toast is
                        // shown.
                        RxUtils.NetErrorProcessor.call(throwable);
                        ToastUtils.showWarningToast(R.string.error_default);
                        mIvUnpack.clearAnimation();
                    }
                }));
    }

    @Override
    protected void initViews(View view) {
        // Needs detailInfo and its user to be non-null; both come from the arguments read in
        // onCreate.
        BasicUser user = detailInfo.user();
        if (!TextUtils.isEmpty(user.pendant_decoration_url())) {
            // The pendant loads as a circular thumbnail sized to 54 dp, and only when a URL is
            // present.
            mPendantView.setImageURI(ImageUtils.getCircleThumbUrl(user.pendant_decoration_url(), DisplayUtils.dpToPx(54)));
        }
        // Party rooms use the meet avatar instead of the regular one.
        mAvatar.setImageURI(ImageUtils.get120Url(isParty ? user.meet_avatar_url() : user.avatar_url()));
        mUserName.setText(getString(R.string.unpack_user_name, user.username()));
        mTvAmount.setText(getString(R.string.red_envelope_coin_amount, detailInfo.coin_amount(), detailInfo.count()));
        // An is_following of 0 switches in the unfollowed tip; any other value keeps the layout
        // text.
        if (detailInfo.is_following() == 0) {
            mFollowTv.setText(R.string.unpack_unfollow_tips);
        }
        // The claim time is shown only when status is 0.
        if (detailInfo.status() == 0) {
            mTimeTv.setText(getString(R.string.unpack_time, DateUtils.formatTimeHourMinute(detailInfo.snatch_at())));
        }
        // An existing snatch record shows the claimed state at once and skips setting up the
        // animation.
        if (detailInfo.snatch_record() != null) {
            showAlreadySnatched();
        } else {
            initRotateAnimation();
        }
        // Streamers get their own title, except on custom envelopes.
        if (AppLike.isLiver() && detailInfo.is_custom() != 1) {
            mLiveTitleTv.setText(R.string.red_envelop_liver_tips);
        }
        // Taps within 2 seconds of an accepted one are dropped. Handling moves to the main thread
        // because snatchRedEnvelope changes views, and stream errors are ignored.
        addSubscription(RxView.clicks(mIvUnpack).throttleFirst(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> snatchRedEnvelope(), RxUtils.IgnoreErrorProcessor));
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setUserInfoCallback(UserInfoCarFragment.VoiceActionListener userInfoCallback) {
        this.userInfoCallback = userInfoCallback;
    }

    public void setVoiceUserInfoCallback(VoiceUserInfoCarFragment.VoiceCardListener voiceUserInfoCallback) {
        this.voiceUserInfoCallback = voiceUserInfoCallback;
    }

    @Override
    protected void injectDependencies() {
        // The component used depends on the host activity, so both components must be able to
        // inject this fragment.
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }
}
