/*
 * Shows a room reward bag that becomes claimable after a countdown, and sends the claim to the
 * server through ScreenLiveApi. newInstance stores the room id, reward info and remaining seconds
 * in the arguments, and onCreate reads them back. initViews calls updateViews, which either shows
 * a claimable state at once or runs a one-second countdown that switches to that state at zero.
 * The buttons shown depend on multiple_times and on whether an upgrade card is needed and owned; a
 * successful claim passes the returned online rewards to the callback and dismisses.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveRewardDialog extends BaseDialogFragment {

    @BindView(R.id.mDurationTv)
    TextView mDurationTv;

    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;
    @BindView(R.id.mDetail)
    SimpleDraweeView mDetail;
    @BindView(R.id.mTips)
    ImageView mTips;
    @BindView(R.id.mSureBtn)
    TextView mSureBtn;
    @BindView(R.id.mHeaderLl)
    LinearLayout mHeaderLl;
    @BindView(R.id.mOperation1)
    View mOperation1;
    @BindView(R.id.mOperation2)
    View mOperation2;
    @BindView(R.id.mDone)
    View mDone;
    @BindView(R.id.mVoiceLayout)
    View mVoiceLayout;

    private long mRoomId;
    private RoomRewardInfo rewardInfo;
    @Inject
    ScreenLiveApi screenLiveApi;

    /**
     * Receives online_rewards from a successful claim; since it is not in the arguments, a
     * recreated instance needs setCallback again.
     */
    private Action1<RoomRewardInfo> callback;
    /**
     * Seconds left before the reward can be claimed; the countdown computes from this value but
     * never changes it.
     */
    private long remainingTime;

    /**
     * Passing -1 as remainingTime makes onCreate use the reward info's remain_seconds instead.
     */
    public static LiveRewardDialog newInstance(long roomId, RoomRewardInfo rewardInfo, long remainingTime) {
        LiveRewardDialog dialog = new LiveRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("mRoomId", roomId);
        bundle.putParcelable("info", rewardInfo);
        bundle.putLong("time", remainingTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void setupComponent() {
        // Fills screenLiveApi from LiveViewerComponent; both claim paths use it.
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dp(285);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initViews(View view) {
        updateViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        mRoomId = arguments.getLong("mRoomId");
        rewardInfo = arguments.getParcelable("info");
        remainingTime = arguments.getLong("time");
        if (remainingTime == -1) {
            remainingTime = rewardInfo.remain_seconds();
        }
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_live_reward;
    }

    private void updateViews() {
        mName.setText(rewardInfo.bag_name());
        mIcon.setImageURI(rewardInfo.bag_icon_url());
        mTvSubTitle.setText(rewardInfo.desc());
        // The tips icon appears only when claiming needs an upgrade card, and tapping it opens the
        // upgrade page even if the card is already owned.
        if (rewardInfo.pick_need_upgrade_card()) {
            mTips.setVisibility(View.VISIBLE);
            mTips.setOnClickListener(v -> {
                AppLike.getTrackManager().trackEvent("online_reward_to_playmarket");
                startActivity(DynamicActActivity.newDecorationIntent(
                        getContext(), WebUrls.playMarketUpgradeUrl()));
                dismissAllowingStateLoss();
            });
        }
        // A remainingTime of exactly 0 counts as claimable even when can_pick is false; a negative
        // value still starts the countdown, which ends on its first tick (-5 gives -6).
        if (rewardInfo.can_pick() || remainingTime == 0) {
            // 可领取奖励
            if (rewardInfo.multiple_times() <= 1) {
                showPickableState();
            } else {
                showMultiplePickState();
            }
        } else {
            // 不可领取奖励, 显示倒计时
            startCountdown();
        }
    }

    /**
     * The header is INVISIBLE rather than GONE, so its space stays reserved when the countdown
     * ends.
     */
    private void showPickableState() {
        mDetail.setVisibility(View.GONE);
        mHeaderLl.setVisibility(View.INVISIBLE);
        mSureBtn.setVisibility(View.VISIBLE);
        mOperation1.setVisibility(View.VISIBLE);
        mOperation2.setVisibility(View.VISIBLE);
        // The button text switches to text_get only when the card is owned or not needed;
        // otherwise the layout's text stays, matching pickUpReward, which sends such users to the
        // upgrade page.
        if (rewardInfo.is_buy_upgrade_card() || !rewardInfo.pick_need_upgrade_card()) {
            mSureBtn.setText(R.string.text_get);
        }
    }

    /**
     * Users who still need a card see only the confirm button, which leads to the upgrade page;
     * everyone else sees the voice and done buttons.
     */
    private void showMultiplePickState() {
        mDetail.setVisibility(View.GONE);
        mHeaderLl.setVisibility(View.INVISIBLE);
        mOperation1.setVisibility(View.VISIBLE);
        mOperation2.setVisibility(View.VISIBLE);
        if (!rewardInfo.is_buy_upgrade_card() && rewardInfo.pick_need_upgrade_card()) {
            mSureBtn.setVisibility(View.VISIBLE);
        } else {
            mVoiceLayout.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the active countdown so that a restart or the end of the timer can stop it.
     */
    private Subscription countdown;

    private void resetCountdown() {
        if (countdown != null) {
            countdown.unsubscribe();
            countdown = null;
        }
    }

    private void startCountdown() {
        mDetail.setImageURI(rewardInfo.desc_icon_url());
        resetCountdown();
        // The label is filled before the first tick, so the full time shows during the first
        // second.
        mDurationTv.setText(DateUtils.formatSecondsDuration(remainingTime));
        addSubscription(countdown = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(second -> {
                // interval emits 0 after one second, hence the extra -1: remainingTime 3 shows 3,
                // then 2 and 1, and on the third tick remainTime is 0 and the claimable state
                // appears.
                long remainTime = remainingTime - second - 1;
                if (remainTime <= 0) {
                    // 计时结束
                    resetCountdown();
                    if (rewardInfo.multiple_times() <= 1) {
                        showPickableState();
                    } else {
                        showMultiplePickState();
                    }
                } else {
                    mDurationTv.setText(DateUtils.formatSecondsDuration(remainTime));
                }
            }, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mSureBtn)
    public void pickUpReward() {
        // This is the same condition the two state methods use: a needed card that is not owned
        // leads to the upgrade page instead of a claim.
        if (!rewardInfo.is_buy_upgrade_card() && rewardInfo.pick_need_upgrade_card()) {
            AppLike.getTrackManager().trackEvent("online_reward_to_playmarket");
            startActivity(DynamicActActivity.newDecorationIntent(
                    getContext(), WebUrls.playMarketUpgradeUrl()));
            dismissAllowingStateLoss();
        } else {
            // On success the callback gets the returned online_rewards and the dialog closes; on
            // failure it stays open.
            addSubscription(screenLiveApi.pickUpRoomReward(mRoomId, rewardInfo.bag_id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(roomRewardResult -> {
                        if (callback != null) {
                            callback.call(roomRewardResult.online_rewards());
                        }
                        dismissAllowingStateLoss();
                    }, throwable -> {
                        // Errors go to the shared ignore handler first, and error code 40001 also
                        // shows a toast.
                        RxUtils.IgnoreErrorProcessor.call(throwable);
                        if (RetrofitUtils.getErrorCode(throwable) == 40001) {
                            ToastUtils.showToast("每个设备只可一个账号领取在线奖励");
                        }
                    }));
        }
    }

    @OnClick(R.id.mDone)
    public void doneClick() {
        // Tracking happens before the request, so the event is sent even when the claim fails.
        AppLike.getTrackManager().trackEvent("live_reward", StatisticJsonBuilder.idJson(rewardInfo.bag_id()));
        // No upgrade-card check is made here because showMultiplePickState shows mDone only when
        // no card is missing.
        addSubscription(screenLiveApi.pickUpRoomReward(mRoomId, rewardInfo.bag_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(roomRewardResult -> {
                    if (callback != null) {
                        callback.call(roomRewardResult.online_rewards());
                    }
                    dismissAllowingStateLoss();
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (RetrofitUtils.getErrorCode(throwable) == 40001) {
                        ToastUtils.showToast("每个设备只可一个账号领取在线奖励");
                    }
                }));
    }

    @OnClick(R.id.mVoiceLayout)
    public void onVoiceClick() {
        AppLike.getTrackManager().trackEvent("live_reward_voice", StatisticJsonBuilder.idJson(rewardInfo.bag_id()));

        // While VoiceChatFragment.current() returns a fragment, a toast is shown and the dialog
        // stays open instead of opening LiveRewardVoiceRecordActivity.
        if (VoiceChatFragment.current() != null) {
            ToastUtils.showToast(R.string.live_voice_room_tips);
            return;
        }

        startActivity(LiveRewardVoiceRecordActivity.newIntent(getContext(), mRoomId, rewardInfo.bag_id()));
        dismissAllowingStateLoss();
    }

    public void setCallback(Action1<RoomRewardInfo> callback) {
        this.callback = callback;
    }
}
