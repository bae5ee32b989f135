/*
 * Shows a red envelope's sender, message and unpack button in a dialog, and lets the user snatch
 * it. The envelope detail comes from the arguments or, when absent, is fetched by id in initViews.
 * bindDetail fills the views and marks the button selected when the envelope is already opened. A
 * tap on an unselected button spins it, may follow the sender, and requests a snatch. Whether the
 * snatch succeeds or fails, the SnatchCallback receives a result, and after ANIMATION_DURATION the
 * spin stops and the detail activity opens, dismissing the dialog. envelopeId, detailInfo and
 * snatchCallback are the state these steps share.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope;

import rx.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.Rotate3dAnimation;

import app.chat.call.ImConversationApi;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import rx.schedulers.Schedulers;

public class IMRedEnvelopeDialog extends BaseDialogFragment {

    /**
     * Serves both as the period of one spin and as the delay before the detail page opens, so the
     * page appears after about one full turn.
     */
    private static final int ANIMATION_DURATION = 500;
    private static final int FULL_ROTATION = 360;

    @Inject
    RedEnvelopesApi redEnvelopesApi;
    @Inject
    FollowRepo followRepo;
    @Inject
    ImConversationApi imClient;
    @Inject
    UserRepo userRepo;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mUsernameTv)
    TextView mUsernameTv;
    @BindView(R.id.mDescTv)
    TextView mDescTv;
    @BindView(R.id.mUnpackIv)
    ImageView mUnpackIv;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;

    long envelopeId; // 红包的id
    /**
     * Null until the arguments supply it or the fetch in initViews completes; unpackEnvelope
     * checks for null before any snatch.
     */
    RedEnvelopesDetailInfo detailInfo;

    private SnatchCallback snatchCallback; // 点击开并抢结果的回调

    private Rotate3dAnimation rotateAnimation;

    /**
     * detailInfo may be null, in which case initViews fetches it by id; the bundle keys must match
     * the ones read in onCreate.
     */
    public static IMRedEnvelopeDialog newInstance(long envelopId, RedEnvelopesDetailInfo detailInfo) {
        IMRedEnvelopeDialog dialog = new IMRedEnvelopeDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("mEnvelopeId", envelopId);
        bundle.putParcelable("mDetailInfo", detailInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void injectDependencies() {
        getComponent(ConversationComponent.class).inject(this);
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Assumes arguments exist, which holds when the dialog is built through newInstance.
        envelopeId = bundle.getLong("mEnvelopeId");
        detailInfo = bundle.getParcelable("mDetailInfo");
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return .5f;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_im_redenvelop;
    }

    @Override
    protected void initViews(View view) {
        if (detailInfo != null) {
            // A supplied detail's own id replaces the id passed as an argument.
            envelopeId = detailInfo.id();
            bindDetail(detailInfo);
        } else {
            // Fetch errors are ignored, so the views stay unbound and detailInfo stays null;
            // tapping unpack then only shows a toast.
            addSubscription(redEnvelopesApi.getRedEnvelopesInfo(envelopeId)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(detailInfo -> {
                        this.detailInfo = detailInfo;
                        bindDetail(detailInfo);
                    }, RxUtils.IgnoreErrorProcessor));
        }
        // Built on both paths because onOpenClick starts this animation before any snatch.
        initRotateAnimation();
    }

    private void bindDetail(RedEnvelopesDetailInfo detailInfo) {
        UserInfoModel sender = detailInfo.user();
        mPendantView.setPendantURI(sender.pendant_decoration_url());
        mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(sender.avatar_url(), DisplayUtils.dpToPx(54)));
        // The sender name is cut with EllipsisUtils at 10 before it goes into the format string.
        mUsernameTv.setText(getString(
                R.string.red_envelope_sender_name_text, EllipsisUtils.ellipsize(sender.username(), 10)));
        mDescTv.setText(detailInfo.content());

        // Only 0 changes the tip; any other value keeps the layout's own text.
        if (detailInfo.is_following() == 0) {
            mTipsTv.setText(R.string.unpack_unfollow_tips);
        }

        // 红包已经领取过
        if (detailInfo.status() == 2) {
            // The selected state is what onOpenClick checks to skip snatching; onAlreadyOpened
            // reaches a callback only if setSnatchCallback ran before bindDetail.
            mUnpackIv.setSelected(true);
            if (snatchCallback != null) {
                snatchCallback.onAlreadyOpened();
            }
        }
    }

    private void scheduleOpenAfterDelay() {
        // Waits 500 ms on the computation scheduler, then on the main thread stops the infinite
        // spin and opens the detail page.
        addSubscription(Observable.timer(ANIMATION_DURATION, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mUnpackIv.clearAnimation();
                    openDetailActivity();
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * 抢红包，结束后进入详情页面
     */
    private void snatchEnvelope() {
        // Reaching here means unpackEnvelope found detailInfo non-null, so the tracking calls
        // below can read it.
        addSubscription(redEnvelopesApi.snatchGroupRedEnvelopes(envelopeId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (snatchCallback != null) {
                        snatchCallback.onSnatchResult(result);
                    }

                    // trace
                    AppLike.getTrackManager().trackEvent(
                            "snatch_packet",
                            StatisticJsonBuilder.packetResultJson(
                                    detailInfo.id(),
                                    detailInfo.uid(),
                                    "get_beans",
                                    result.snatch_record().coin_amount(),
                                    "group",
                                    detailInfo.group_id(),
                                    detailInfo.is_following()
                            )
                    );

                    scheduleOpenAfterDelay();
                }, e -> {
                    int errorCode = RetrofitUtils.getErrorCode(e);
                    // Error code 22806 hands the callback detailInfo.fakeEnd(); every other error
                    // hands it null.
                    if (errorCode == 22806) {
                        if (snatchCallback != null) {
                            snatchCallback.onSnatchResult(detailInfo.fakeEnd());
                        }
                    } else if (snatchCallback != null) {
                        snatchCallback.onSnatchResult(null);
                    }

                    // A failed snatch still opens the detail page after the delay, and it is
                    // tracked as "zero" with amount 0.
                    scheduleOpenAfterDelay();

                    // trace
                    AppLike.getTrackManager().trackEvent(
                            "snatch_packet",
                            StatisticJsonBuilder.packetResultJson(
                                    detailInfo.id(),
                                    detailInfo.uid(),
                                    "zero",
                                    0,
                                    "group",
                                    detailInfo.group_id(),
                                    detailInfo.is_following()
                            )
                    );
                }));
    }

    private void initRotateAnimation() {
        // Turns from 0 to 360 degrees and repeats without end; only clearAnimation in
        // scheduleOpenAfterDelay stops it.
        rotateAnimation = new Rotate3dAnimation(0.0F, FULL_ROTATION, false);
        rotateAnimation.setDuration(ANIMATION_DURATION);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
    }

    @OnClick(R.id.mUnpackIv)
    public void onOpenClick() {
        // A selected button means the envelope was already opened, so the detail page opens
        // without another snatch.
        if (mUnpackIv.isSelected()) {
            openDetailActivity();
        } else {
            mUnpackIv.startAnimation(rotateAnimation);
            unpackEnvelope();
        }
    }

    private void followUser(long uid) {
        // trace
        AppLike.getTrackManager().trackEvent(
                "follow", StatisticJsonBuilder.optionalUidReferJson(uid, "group_red"));

        addSubscription(followRepo.checkFollowing(uid)
                .flatMap(isFollowing -> {
                    if (!isFollowing) { // if not followed, then follow
                        return followRepo.addFollowing(uid, "group_red");
                    } else {
                        return Observable.empty();
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        imClient.sendFollowGreeting(uid + "", "", "group_red");
                        refreshUser(uid);
                    }
                    // Posted for any emitted result, whether or not the follow succeeded.
                    eventBus.post(new FollowChangeEvent(uid));
                }, RxUtils.NetErrorProcessor));
    }

    private void openDetailActivity() {
        // Only envelopeId varies here; the detail page opens first and the dialog is dismissed
        // right after.
        startActivity(IMRedEnvelopeActivity.getInstanse(getContext(), 1, null, 0, envelopeId));
        dismissDialog();
    }

    private void refreshUser(long uid) {
        addSubscription(userRepo.refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(userInfoModel -> imClient.sendFriendshipStart(String.valueOf(uid)),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * 开红包，进入详情页面
     */
    private void unpackEnvelope() {
        if (detailInfo == null) {
            ToastUtils.showInfoToast(R.string.text_download_load);
            return;
        }

        // Following happens only when the flag is 1, the sender is present and is not the current
        // user; it runs alongside the snatch and is not waited for.
        if (detailInfo.is_following() == 1 && detailInfo.user() != null) {
            long uid = detailInfo.user().uid();
            if (!AppLike.isMyself(uid)) {
                followUser(uid);
            }
        }

        snatchEnvelope();
    }

    @OnClick(R.id.mDetailLl)
    public void onDetailClick() {
        openDetailActivity();
    }

    protected void onInitCallbacks() {
    }

    /**
     * To receive onAlreadyOpened for a supplied detail, call this before the dialog's views are
     * set up.
     */
    public void setSnatchCallback(SnatchCallback snatchCallback) {
        this.snatchCallback = snatchCallback;
    }

    /**
     * onSnatchResult receives the server result on success, fakeEnd() on error 22806, and null on
     * any other error.
     */
    public interface SnatchCallback {

        // 已经被开过了
        void onAlreadyOpened();

        // 抢红包的结果，可能为 null
        void onSnatchResult(RedEnvelopesDetailInfo detailInfo);
    }
}
