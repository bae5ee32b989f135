package com.dalvebex.tongzhuogame;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface the Cocos game activity registers with GameService to hear of call events and
 * gifts from the partner.
 */
public interface GameCallback extends IInterface {

    void onCallConnected() throws RemoteException;

    void setPartnerVoice(boolean isSpeaking) throws RemoteException;

    void requestRecordPermission() throws RemoteException;

    void showGift(String giftInfo) throws RemoteException;

    abstract class GameCallbackStub extends Binder implements GameCallback {

        private static final String DESCRIPTOR = "com.dalvebex.tongzhuogame.GameCallback";

        public GameCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
