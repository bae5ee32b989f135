// Stand-in for the IM module's game voice-call provider over the Hyphenate IM (stubs/com/hyphenate
// stands in for that IM). No voice call runs over this IM (EMCallManager stays IDLE), so call
// requests and in-call signalling are dropped and no call event ever arrives; gifts go out as the
// app's own IM messages, and command messages from a user are handed on as the IM delivers them.
package game.tongzhuo.im.provider;

import android.util.Pair;

import com.dalvebex.model.gift.GiftInfo;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import app.chat.call.ImConversationApi;

import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class EMImProvider implements ImProvider {

    private final ImConversationApi imConversationApi;

    public EMImProvider(ImConversationApi imConversationApi) {
        this.imConversationApi = imConversationApi;
    }

    @Override
    public void makeVoiceCall(String imId, String ext) {
    }

    @Override
    public void answerCall() {
    }

    @Override
    public void endCall() {
    }

    @Override
    public void controlMic(boolean mute) {
    }

    @Override
    public void controlSound(String oppoId, boolean enable) {
    }

    @Override
    public void notifyGameId(String gameId) {
    }

    @Override
    public void sendMessage(String msgId, String time, String data) {
    }

    @Override
    public void sendGiftInfo(String userId, GiftInfo giftInfo) {
        imConversationApi.sendGiftNotice(userId, giftInfo);
    }

    @Override
    public Observable<Integer> sendGiftMessage(String userId, GiftInfo giftInfo, String nickname, boolean isGroup) {
        return imConversationApi.sendGiftMessage(userId, giftInfo, nickname, isGroup);
    }

    @Override
    public Observable<Pair<String, String>> callEndEvents() {
        return Observable.never();
    }

    @Override
    public Observable<Pair<EMCallStateChangeListener.CallState, String>> callStateEvents() {
        return Observable.never();
    }

    @Override
    public Observable<EMMessage> cmdMessages(String userId) {
        return Observable.create(subscriber -> {
            EMMessageListener listener = new EMMessageListener() {
                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> messages) {
                    for (EMMessage message : messages) {
                        if (userId.equals(message.getFrom())) {
                            subscriber.onNext(message);
                        }
                    }
                }

                @Override
                public void onMessageRead(List<EMMessage> messages) {
                }

                @Override
                public void onMessageDelivered(List<EMMessage> messages) {
                }

                @Override
                public void onMessageRecalled(List<EMMessage> messages) {
                }

                @Override
                public void onMessageChanged(EMMessage message, Object change) {
                }
            };
            EMClient.getInstance().chatManager().addMessageListener(listener);
            subscriber.add(Subscriptions.create(() -> EMClient.getInstance().chatManager().removeMessageListener(listener)));
        });
    }
}
