/*
 * Turns SDK connection callbacks into values on an Rx emitter: 0 on connect, and the SDK's
 * disconnect code on disconnect.
 */
package app.chat.ext;

import com.hyphenate.EMConnectionListener;

import rx.Emitter;

class ConnectionCallbackListener implements EMConnectionListener {

  final Emitter callback;
  final ImMessageManager manager;

  ConnectionCallbackListener(ImMessageManager messageManager, Emitter callback) {
    this.manager = messageManager;
    this.callback = callback;
  }

  @Override
  public void onConnected() {
    callback.onNext(0);
  }

  @Override
  public void onDisconnected(int i) {
    callback.onNext(i);
  }
}
