/*
 * Dialog for placing an outgoing voice call to toUid. setupViews loads the callee's per-minute
 * price: a price of 0 selects the free state, and a positive price selects the paid state, shows
 * the cost and checks the user's coin balance so the send button is enabled only when the balance
 * covers one minute. A send tap in the free state calls onCallStarted; in the paid state it first
 * creates a call order and reports its id. Both paths then switch to the waiting state and start a
 * countdown that gives up after a minute. The state field and orderPending are shared between the
 * click handler and the network callbacks. A tap while waiting cancels the call.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.call.model.CallCostInfo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.fresco.BlurPostprocessor;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.bumptech.glide.Glide;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class SendCallDialog extends BaseDialogFragment {

    @Inject
    SelfInfoApi mSelfInfoApi;
    @Inject
    UserInfoApi mUserInfoApi;
    @Inject
    PayCallApi mPayCallApi;

    long toUid;
    String toName;
    String toAvatarUrl;

    /**
     * Dim level behind the dialog, returned by getDimAmount.
     */
    private static final float DIM_AMOUNT = 0.2f;
    /**
     * The three state values are only compared for equality, so any distinct ints would do.
     */
    private static final int STATE_FREE_CALL = 503;
    private static final int STATE_PAID_CALL = 842;
    private static final int STATE_WAITING = 693;

    @BindView(R.id.mToName)
    TextView mToName;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mSendCallBtn)
    Button mSendCallBtn;
    @BindView(R.id.mBgImage)
    SimpleDraweeView mBgImage;
    @BindView(R.id.mHeadImage)
    CircleImageView mHeadImage;
    @BindView(R.id.mTitle)
    RelativeLayout mTitle;
    @BindView(R.id.mBeanLl)
    LinearLayout mBeanLl;
    @BindView(R.id.mBeanCountTv)
    TextView mBeanCountTv;
    @BindView(R.id.mBeanCostTv)
    TextView mBeanCostTv;
    @BindView(R.id.mRuleBtn)
    Button mRuleBtn;
    @BindView(R.id.mNotEnoughTv)
    TextView mNotEnoughTv;

    private SendCallListener listener;
    /**
     * Keeps the last loaded price and balance, so a balance recheck after topping up can reuse the
     * price.
     */
    private CallCostInfo coinTracker = new CallCostInfo();

    /**
     * Fetches the user's coin balance and enables sending only if it covers cost. For example,
     * balance 10 and cost 10 enables the button; balance 9 disables it, hides the count and shows
     * the not-enough text. Errors are ignored, which leaves the views unchanged.
     */
    private void checkBalance(int cost) {
        addSubscription(mSelfInfoApi.coinBalance(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(coin -> {
                    coinTracker.setCoinAmount(coin.amount());
                    if (coin.amount() >= cost) {
                        mSendCallBtn.setEnabled(true);
                        mNotEnoughTv.setVisibility(View.GONE);
                        mBeanCountTv.setVisibility(View.VISIBLE);
                        mBeanCountTv.setText(String.valueOf(coin.amount()));
                    } else {
                        mSendCallBtn.setEnabled(false);
                        mNotEnoughTv.setVisibility(View.VISIBLE);
                        mBeanCountTv.setVisibility(View.GONE);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    public static SendCallDialog newInstance(long toUid, String toName, String toAvatarUrl) {
        SendCallDialog sendCallDialog = new SendCallDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("toUid", toUid);
        bundle.putString("toName", toName);
        bundle.putString("toAvatarUrl", toAvatarUrl);
        sendCallDialog.setArguments(bundle);
        return sendCallDialog;
    }

    @Override
    protected void injectDependencies() {
        ConversationComponent conversationComponent = (ConversationComponent) ((HasComponent) getParentFragment().getActivity()).getComponent();
        conversationComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the top-up screen started in onRechargeClick. The balance is rechecked
        // against the stored per-minute price when it returns.
        if (requestCode == 0) {
            checkBalance(coinTracker.getPerMinutePrice());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context is preferred. With no listener the dialog closes itself.
        if (context instanceof SendCallListener) {
            listener = (SendCallListener) context;
        } else if (getParentFragment() instanceof SendCallListener) {
            listener = (SendCallListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        toUid = bundle.getLong("toUid");
        toName = bundle.getString("toName");
        toAvatarUrl = bundle.getString("toAvatarUrl");
    }

    @OnClick(R.id.mRechargeBtn)
    public void onRechargeClick() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(Integer.valueOf(5)));
        Intent intent = new Intent(getContext(), TopUpActivity.class);
        // Uses request code 0 so that onActivityResult rechecks the balance when the user returns.
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.mRuleBtn)
    public void onRuleClick() {
        startActivity(EditProfileActivity.getInstanse(getContext(), false, 2));
    }

    @OnClick(R.id.mSendCallBtn)
    public void onSendCallClick() {
        // Runs on every tap before the state is checked, including the cancel tap in the waiting
        // state.
        LiveRoomManager.getInstance().stepDown();

        // state starts as STATE_PAID_CALL, so a tap before the price arrives takes the order path.
        // STATE_WAITING, or any other value, falls to the cancel branch.
        if (state == STATE_FREE_CALL || state == STATE_PAID_CALL) {
            if (listener != null) {
                if (state == STATE_PAID_CALL) {
                    // For example, two quick taps: the first sets the flag and sends an order, and
                    // the second does nothing until the response clears the flag.
                    if (!orderPending) {
                        orderPending = true;
                        sendCallOrder();
                    }
                } else {
                    // A free call needs no order, so the listener is told right away and waiting
                    // begins.
                    listener.onCallStarted();
                    setState(STATE_WAITING);
                    startCountdown();
                }
            }
        } else {
            // In the waiting state the button reads cancel. The false argument tells the listener
            // this was not a timeout.
            if (listener != null) {
                listener.onCallDismissed(false);
            }
            dismissAllowingStateLoss();
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "SendCallDialog");
    }

    protected boolean isDraggable() {
        return false;
    }

    @Override
    protected int getWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_call_someone_width);
    }

    @Override
    protected int getHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_new_call_height);
    }

    @Override
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_call;
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss variant, so closing after the host has saved
        // its state does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected void onShown() {

    }

    @Override
    protected void setupViews(View view) {
        // Both loads run asynchronously. The name is set at once from the arguments.
        loadVoiceChatPrice();
        loadAvatar();
        mToName.setText(toName);
    }

    private void loadVoiceChatPrice() {
        addSubscription(mUserInfoApi.voiceChatPrice(toUid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(voiceChatPrice -> {
                    coinTracker.setPerMinutePrice(voiceChatPrice.getPer_minute_amount());
                    // A price of 0 gives the free state. For example, a price of 3 gives the paid
                    // state, a cost text built from 3 and a balance check against 3. A negative
                    // price changes neither the state nor the views.
                    if (voiceChatPrice.getPer_minute_amount() == 0) {
                        setState(STATE_FREE_CALL);
                    } else if (voiceChatPrice.getPer_minute_amount() > 0) {
                        setState(STATE_PAID_CALL);
                        mBeanCostTv.setText(getString(R.string.im_call_cost, voiceChatPrice.getPer_minute_amount()));
                        checkBalance(voiceChatPrice.getPer_minute_amount());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadAvatar() {
        // The sharp avatar is loaded with Glide. The blurred background below uses the Fresco
        // pipeline with a blur postprocessor.
        Glide.with(this).asBitmap().load(toAvatarUrl).into(mHeadImage);
        // blurred copy of the avatar as background
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(ImageUtils.formatImageUrl(toAvatarUrl)))
                .setPostprocessor(new BlurPostprocessor(getContext(), 5))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(mBgImage.getController())
                .build();
        mBgImage.setController(controller);
    }

    // ticks every second: hint after 30 s, gives up after 60 s
    private void startCountdown() {
        // interval emits 0 after the first second, so the value 30 arrives about 31 s after the
        // start and the value 60 about 61 s after. Ticks are observed on the main thread because
        // they update views.
        addSubscription(Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong == 30) {
                        mTips.setText(getString(R.string.im_call_tips_phone_not_around));
                    }

                    if (aLong == 60) {
                        if (listener != null) {
                            // true tells the listener the call ended by timeout, not by the user.
                            listener.onCallDismissed(true);
                        }
                        dismissAllowingStateLoss();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private int state = STATE_PAID_CALL;

    /**
     * True while an order request is in flight, so a second tap does not create another order.
     */
    private boolean orderPending = false;

    /**
     * Records the state and then adjusts the views, so it must run after the views are bound.
     * Waiting hides the title and cost views, shows the tips and turns the button into a selected
     * cancel button. Free hides the cost views, and paid shows them and the rule button. An
     * unknown value is stored without changing any view.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_WAITING:
                mTitle.setVisibility(View.GONE);
                mBeanCostTv.setVisibility(View.GONE);
                mBeanLl.setVisibility(View.GONE);
                mTips.setVisibility(View.VISIBLE);
                mSendCallBtn.setSelected(true);
                mSendCallBtn.setText(getString(R.string.text_cancel));
                break;

            case STATE_FREE_CALL:
                mBeanCostTv.setVisibility(View.GONE);
                mBeanLl.setVisibility(View.GONE);
                mSendCallBtn.setBackgroundResource(R.drawable.btn_blue_996859eb_selector);
                mSendCallBtn.setText(getString(R.string.im_send_call));
                break;

            case STATE_PAID_CALL:
                mRuleBtn.setVisibility(View.VISIBLE);
                mBeanCostTv.setVisibility(View.VISIBLE);
                mBeanLl.setVisibility(View.VISIBLE);
                mSendCallBtn.setBackgroundResource(R.drawable.btn_blue_6859eb_selector);
                mSendCallBtn.setText(getString(R.string.im_send_call));
                break;

            default:
                break;
        }
    }

    private void sendCallOrder() {
        addSubscription(mPayCallApi.createCallOrder(toUid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(callOrder -> {
                    // Cleared on success and on failure, so a failed order can be retried with
                    // another tap.
                    orderPending = false;
                    Timber.e("create:" + callOrder.toString());
                    // onSendCallClick calls this only when a listener was present at the tap.
                    listener.onCallCreated(callOrder.id());
                    setState(STATE_WAITING);
                    startCountdown();
                }, throwable -> {
                    orderPending = false;
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    // Errors 20601 and 21301 stay silent; every other failure shows a generic
                    // call-error toast.
                    if (errorCode == 20601 || errorCode == 21301) {
                        // no tip for these errors
                    } else {
                        ToastUtils.showNormalToast(R.string.im_call_tips_call_error);
                    }
                }));
    }

    /**
     * Implemented by the host activity or parent fragment and found in onAttach.
     */
    public interface SendCallListener {
        void onCallStarted();

        void onCallCreated(int callId);

        void onCallDismissed(boolean timeout);
    }
}
