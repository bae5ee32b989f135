/*
 * Bottom dialog where the user types a chat message, optionally addressed to one user whose id and
 * name arrive through newInstance's arguments. Pressing send runs throttle, empty-text and
 * account-restriction checks, then has CommonApi verify the text. A passing text is either posted
 * on the EventBus as a SendMessageEvent or, when the verifier marks it hidden, rebuilt with the
 * user's current achievement and handed to the MessageSendListener. The dialog dismisses itself
 * after handing a message off and hides the keyboard whenever it is dismissed.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import app.chat.call.ImConversationApi;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom-sheet text input for a chat message, optionally addressed to one user.
 * injectDependencies injects the fields only when the host is a HomeActivity; with any other
 * host they stay null.
 */
public class SendMessageDialog extends BaseDialogFragment {

    @BindView(R.id.mEtInput)
    EditText mEtInput;

    /**
     * A value above zero makes every Text created here carry this user id, and it turns on the
     * direct IM send in onSendClick.
     */
    long atUserId;
    /**
     * Used only to pre-fill the input in setupViews; a null or empty name leaves the field blank.
     */
    String atName;

    @Inject
    CommonApi commonApi;

    @Inject
    EventBus eventBus;

    @Inject
    UserRepo userRepo;

    @Inject
    ImConversationApi imClient;

    /**
     * Receives only messages built on the hidden path in sendTextMessage.
     */
    private MessageSendListener listener;

    private void sendTextMessage(final String text) {

        // Refreshes the user's own info so the message carries the achievement marked as in use at
        // send time.
        userRepo.refreshUserInfo(AppLike.selfUid())
                .map(userInfo -> {
                    // Picks the first achievement whose using() is true. A null or empty list, or
                    // a list with none in use, yields null, and that null is what
                    // SenderInfo.createSelf receives.
                    List<AchievementInfo> res = ((ExtraVariable) userInfo).achievements();
                    if (res != null && !res.isEmpty()) {
                        AchievementInfo using = null;
                        for (AchievementInfo info : res) {
                            if (info.using()) {
                                using = info;
                                break;
                            }
                        }
                        return using;
                    } else {
                        return null;
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(achievementInfo -> isAdded())
                .subscribe(achievementInfo -> {
                    // Reached only while the fragment is still added (the isAdded filter) and only
                    // after a successful refresh. Errors go to IgnoreErrorProcessor, so on failure
                    // nothing is sent and the dialog stays open.
                    WsMessage<Text> wsMessage = new WsMessage<>("chat_txt",
                            null,
                            atUserId > 0 ? Text.create(text, atUserId) : Text.create(text),
                            AppLike.selfUid(),
                            null,
                            SenderInfo.createSelf(achievementInfo));
                    deliverAndDismiss(wsMessage);
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * The target id and name travel in the fragment arguments, so onCreate can read them back
     * after the fragment is recreated.
     */
    public static SendMessageDialog newInstance(long atUid, String atName) {
        SendMessageDialog dialog = new SendMessageDialog();
        Bundle args = new Bundle();
        args.putLong("atUid", atUid);
        args.putString("atName", atName);
        dialog.setArguments(args);
        return dialog;
    }

    private void deliverAndDismiss(WsMessage<Text> wsMessage) {
        // The listener is optional; without one the message is dropped but the dialog still
        // closes.
        if (listener != null) {
            listener.onSend(wsMessage);
        }
        dismissDialog();
    }

    public void setListener(MessageSendListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogHeight() {
        // Fixed at 45 dp, converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(45);
    }

    @Override
    protected void injectDependencies() {
        if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the target fields keep their defaults (0 and null), so every send is
        // untargeted.
        if (bundle == null) return;
        atUserId = bundle.getLong("atUid");
        atName = bundle.getString("atName");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard on every dismissal, including those started by dismissDialog after a
        // send.
        SoftKeyboardUtils.hideKeyboardForActivity(getActivity());
    }

    @OnClick(R.id.mBtSend)
    public void onSendClick() {
        // Repeated taps inside ClickThrottle's window are ignored before any check or network
        // call.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        String text = mEtInput.getText().toString();
        // Only a trimmed copy is tested; the untrimmed text is what gets verified and sent, so "
        // hi " keeps its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showWarningToast(R.string.chat_message_can_not_empty);
            return;
        }

        // A restricted account gets the restriction dialog instead of a send, and the typed text
        // stays in the input.
        if (AccountRestrictions.isRestricted(AppLike.selfInfo())) {
            AccountRestrictions.showRestrictedDialog(getContext(), getChildFragmentManager());
            return;
        }

        // The verify request, the doOnNext IM sends and the blocking wait all run on the io
        // scheduler; results are handled on the main thread.
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), text, "meet_txt")
                .doOnNext(textResult -> {
                    // A targeted text that passes and is not hidden also goes straight into the
                    // addressee's IM conversation, tagged with source "meet".
                    if (atUserId > 0 && textResult.isPass() && !textResult.isHidden()) {
                        imClient.sendChannelGreet(String.valueOf(atUserId), "meet");
                        // toBlocking().first() holds the io thread until this IM send emits, so
                        // the main-thread handler runs only afterwards. An error from this send
                        // ends the chain in the error handler below instead.
                        imClient.sendTextMessage(String.valueOf(atUserId), text, AppLike.selfName(), false).toBlocking().first();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textResult -> {

                    if (textResult.isPass()) {
                        // The input is cleared on both passing paths, before the hidden path's
                        // user refresh has finished.
                        mEtInput.setText("");
                        // A hidden result goes only to the listener instead of being posted on the bus
                        if (textResult.isHidden()) {
                            sendTextMessage(text);
                        } else {
                            WsMessage<Text> message = new WsMessage<>("chat_txt",
                                    atUserId > 0 ? Text.create(text, atUserId) : Text.create(text),
                                    AppLike.selfUid());
                            // Unlike the hidden path, this one closes the dialog immediately and
                            // never touches the listener.
                            eventBus.post(new SendMessageEvent(message, 11));
                            dismissDialog();
                        }

                        // Tracked once for every passing text, hidden or not, with type 0;
                        // rejected texts are not tracked.
                        AppLike.getTrackManager().trackEvent("block_message",
                                StatisticJsonBuilder.typeJson(0));

                    } else {
                        // A rejected text stays in the input so the user can edit it.
                        ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
                    }
                }, throwable -> {
                    // A request failing with error code 10015 gets the same sensitive-content
                    // toast as a rejected text; every other failure goes to NetErrorProcessor.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    protected void releaseResources() {
        // After release, a late hidden-path result skips onSend, and deliverAndDismiss only
        // dismisses.
        listener = null;
    }

    @Override
    protected void setupViews(View view) {
        // Opens the keyboard on the input as soon as the views are set up.
        SoftKeyboardUtils.showKeyboard(mEtInput);

        if (!TextUtils.isEmpty(atName)) {
            // Pre-fills the mention text built from live_at_ta_hint and moves the caret to its
            // end, so typing continues after it.
            mEtInput.setText(getString(R.string.live_at_ta_hint, atName));
            mEtInput.setSelection(mEtInput.getText().length());
        }
    }

    @Override
    public float getDimAmount() {
        return 0.6f;
    }

    @Override
    protected int getGravity() {
        // Anchors the dialog to the bottom edge, stretched across the width; with MATCH_PARENT
        // width and 45 dp height it forms an input bar.
        return Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_message;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface MessageSendListener {
        /**
         * Declared with a raw WsMessage, but this dialog delivers only messages with a Text
         * payload.
         */
        void onSend(WsMessage wsMessage);
    }
}
