// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatManager (not served): sends, keeps
// and recalls the logged-in user's messages (through EMStore) and tells the registered message
// listeners of the messages and recalls that reach the user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private EMStore.Account account() {
        return EMStore.INSTANCE.account(client.getCurrentUser());
    }

    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.statusCallback;
        if (client.getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        int error = EMStore.INSTANCE.send(message);
        message.setStatus(error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess();
            } else {
                callback.onError(error, "message refused");
            }
        }
    }

    /** Keeps a message in the logged-in user's conversation without sending it. */
    public void saveMessage(EMMessage message) {
        EMStore.Account account = account();
        synchronized (EMStore.INSTANCE) {
            account.conversation(message.conversationId(), message.getChatType() != EMMessage.ChatType.Chat)
                    .put(message);
        }
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        if (conversation == null || conversation.find(message.getMsgId()) == null) {
            return false;
        }
        conversation.put(message);
        return true;
    }

    public EMConversation getConversation(String id) {
        synchronized (EMStore.INSTANCE) {
            return account().conversations.get(id);
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMStore.INSTANCE) {
            return new LinkedHashMap<>(account().conversations);
        }
    }

    /** Everything is kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.find(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (EMStore.INSTANCE) {
            return account().conversations.remove(username) != null;
        }
    }

    public void recallMessage(EMMessage message) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        EMStore.INSTANCE.recall(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Messages that reached the logged-in user: commands to onCmdMessageReceived, the rest to onMessageReceived. */
    void received(List<EMMessage> messages) {
        List<EMMessage> commands = new ArrayList<>();
        List<EMMessage> others = new ArrayList<>();
        for (EMMessage message : messages) {
            (message.getType() == EMMessage.Type.CMD ? commands : others).add(message);
        }
        for (EMMessageListener listener : listeners) {
            if (!others.isEmpty()) {
                listener.onMessageReceived(others);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }

    void recalled(List<EMMessage> messages) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageRecalled(messages);
        }
    }
}
