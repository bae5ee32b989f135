package app.chat.ext;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import q.n_2;

import r.a.c_2;

/**
 * Forwards each recalled message one by one, stopping once callback.c() reports true.
 */
class RecalledMessageListener extends MessageListenerAdapter {

  final ImMessageManager manager;
  final n_2 callback;

  RecalledMessageListener(ImMessageManager messageManager, n_2 callback) {
    this.manager = messageManager;
    this.callback = callback;
  }

  @Override
  public void onMessageRecalled(List<EMMessage> list) {
    c_2.a("onMessageRecalled " + list.size());
    if (!callback.c()) {
      for (EMMessage message : list) {
        // Rechecked per item, because emitting one message may end the subscription.
        if (!callback.c()) {
          callback.a(message);
        }
      }
    }
  }
}
