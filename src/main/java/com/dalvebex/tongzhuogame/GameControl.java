package com.dalvebex.tongzhuogame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface GameService hands to the Cocos game activity: voice-call control, game results
 * and gifts. Both run in the app's process, so asInterface hands on the service's own binder.
 */
public interface GameControl extends IInterface {

    void registerCallback(GameCallback gameCallback) throws RemoteException;

    void unregisterCallback() throws RemoteException;

    void makeVoiceCall(String imId) throws RemoteException;

    void controlMic(boolean to) throws RemoteException;

    void controlSound(String oppoId, boolean enable) throws RemoteException;

    boolean isCallStateIdle() throws RemoteException;

    void endCall() throws RemoteException;

    void registerCallListener(long userId) throws RemoteException;

    void answerCall() throws RemoteException;

    void onGameResult(String gameId, String gameType, String gameIcons, String playType, long activeDuration,
                      String winnerTag, long winnerId, boolean playerOneWinStatus, String matchUserId) throws RemoteException;

    void notifyGameId(String gameId) throws RemoteException;

    void sendMessage(String msgId, String time, String data) throws RemoteException;

    void giveGift(long userId, String giftBean, int giftCount, String from) throws RemoteException;

    void restartMessageListener(long userId) throws RemoteException;

    abstract class GameControlStub extends Binder implements GameControl {

        private static final String DESCRIPTOR = "com.dalvebex.tongzhuogame.GameControl";

        public GameControlStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GameControl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (GameControl) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
