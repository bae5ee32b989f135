package game.tongzhuo.im.provider;

import android.util.Pair;

import com.dalvebex.model.gift.GiftInfo;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMMessage;

import rx.Observable;

/**
 * The IM side of a game's voice call and gifts, as GameService uses it.
 */
public interface ImProvider {

    void makeVoiceCall(String imId, String ext);

    void answerCall();

    void endCall();

    void controlMic(boolean mute);

    void controlSound(String oppoId, boolean enable);

    void notifyGameId(String gameId);

    void sendMessage(String msgId, String time, String data);

    void sendGiftInfo(String userId, GiftInfo giftInfo);

    Observable<Integer> sendGiftMessage(String userId, GiftInfo giftInfo, String nickname, boolean isGroup);

    /**
     * Pairs whose first is the IM id of the other side of a call.
     */
    Observable<Pair<String, String>> callEndEvents();

    /**
     * Pairs of the call state and its error text.
     */
    Observable<Pair<EMCallStateChangeListener.CallState, String>> callStateEvents();

    Observable<EMMessage> cmdMessages(String userId);
}
