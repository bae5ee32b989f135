package app.chat.ext;

import com.hyphenate.EMConnectionListener;

import q.e_2;

/**
 * Forwards connection state to the callback as one int, where 0 means connected and any other
 * value is the disconnect code.
 */
class ConnectionCallbackListener implements EMConnectionListener {

  final e_2 callback;
  final ImMessageManager manager;

  ConnectionCallbackListener(ImMessageManager messageManager, e_2 callback) {
    this.manager = messageManager;
    this.callback = callback;
  }

  @Override
  public void onConnected() {
    callback.a(0);
  }

  @Override
  public void onDisconnected(int i) {
    callback.a(i);
  }
}
