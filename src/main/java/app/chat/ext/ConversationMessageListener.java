package app.chat.ext;

import android.text.TextUtils;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.List;

import rx.Subscriber;
import timber.log.Timber;

/**
 * Forwards incoming command messages, only those of one conversation when an id is given. The
 * listener with handle set (one for the whole app) also applies each command through the
 * manager's handlers.
 */
class ConversationMessageListener extends MessageListenerAdapter {

  final ImMessageManager manager;
  final Subscriber callback;
  final String conversationId;
  final boolean handle;

  ConversationMessageListener(ImMessageManager messageManager, Subscriber callback, String id,
      boolean handle) {
    this.manager = messageManager;
    this.callback = callback;
    this.conversationId = id;
    this.handle = handle;
  }

  @Override
  public void onCmdMessageReceived(List<EMMessage> list) {
    Timber.d("onCmdMessageReceived " + list.size());
    for (EMMessage message : list) {
      if (handle) {
        apply(message);
      }
      if (conversationId == null || TextUtils.equals(message.conversationId(), conversationId)) {
        if (!callback.isUnsubscribed()) {
          callback.onNext(message);
        }
      }
    }
  }

  /** Each action is the one the sending side of ImMessageManager, or the app's backend, puts on the command. */
  private void apply(EMMessage message) {
    switch (((EMCmdMessageBody) message.getBody()).action()) {
      case "friendship_start":
        manager.onFriendAdded(message.getFrom());
        break;
      case "leave_family":
        manager.handleFamilyLeft(message);
        break;
      case "group_new_members":
        manager.handleGroupJoin(message);
        break;
      case "group_icon_updated":
        manager.handleGroupIconChanged(message);
        break;
      case "group_name_updated":
        manager.handleGroupNameChanged(message);
        break;
      case "collaboration_accept":
        manager.handleCollaborationPlayed(message);
        break;
      case "collaboration_cancel":
        manager.handleCollaborationExpired(message);
        break;
      case "game_accept":
        manager.handleFightPlayed(message);
        break;
      case "game_result":
        manager.handleFightResult(message);
        break;
      case "rematch":
        manager.handleGameStatus(message);
        break;
      case "feed_notice":
        manager.handleFeedNotice(message);
        break;
      case "group_room_doudizhu_join":
        manager.handleDoudizhuJoin(message);
        break;
      case "group_room_doudizhu_leave":
        manager.handleDoudizhuLeave(message);
        break;
      case "group_room_doudizhu_del":
        manager.handleDoudizhuInvite(message);
        break;
      default:
        break;
    }
  }
}
