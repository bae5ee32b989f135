package app.chat.ext;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

class ChatMessageListener extends MessageListenerAdapter {

  final ImMessageManager manager;
  final Subscriber callback;
  final String conversationId;

  ChatMessageListener(ImMessageManager messageManager, Subscriber callback, String id) {
    this.manager = messageManager;
    this.callback = callback;
    this.conversationId = id;
  }

  /**
   * Bails out early when callback.isUnsubscribed() is true or tips are showing. In those cases the whole batch
   * is dropped, not deferred.
   */
  @Override
  public void onMessageReceived(List<EMMessage> list) {
    Timber.d("onMessageReceived " + list.size());
    if (callback.isUnsubscribed()) {
      return;
    }
    if (HomeConfig.isTipsShown()) {
      return;
    }
    // Without a conversation id every message is emitted; otherwise only the last one of that conversation
    EMMessage lastMessage = null;
    for (EMMessage message : list) {
      if (conversationId == null) {
        // Rechecked on every message, because the callback may finish partway through the batch.
        if (!callback.isUnsubscribed()) {
          callback.onNext(message);
        }
      } else {
        EMMessage.ChatType type = message.getChatType();
        // In one-to-one chats the peer is the sender. In group chats it is the recipient, which is
        // the group id.
        String peerId = type == EMMessage.ChatType.Chat
            ? message.getFrom() : message.getTo();
        if (TextUtils.equals(peerId, conversationId)) {
          lastMessage = message;
        }
      }
    }
    if (conversationId != null) {
      if (lastMessage != null && !callback.isUnsubscribed()) {
        callback.onNext(lastMessage);
      }
    }
  }
}
