package app.chat.ext;

import com.hyphenate.chat.EMMessage;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Forwards each recalled message one by one, stopping once callback.isUnsubscribed() reports true.
 */
class RecalledMessageListener extends MessageListenerAdapter {

  final ImMessageManager manager;
  final Subscriber callback;

  RecalledMessageListener(ImMessageManager messageManager, Subscriber callback) {
    this.manager = messageManager;
    this.callback = callback;
  }

  @Override
  public void onMessageRecalled(List<EMMessage> list) {
    // The batch size is logged before the subscription check, so dropped batches still appear in
    // the log.
    Timber.d("onMessageRecalled " + list.size());
    if (!callback.isUnsubscribed()) {
      for (EMMessage message : list) {
        // Rechecked for each message because an earlier onNext may unsubscribe; the remaining
        // messages are then skipped silently.
        if (!callback.isUnsubscribed()) {
          callback.onNext(message);
        }
      }
    }
  }
}
