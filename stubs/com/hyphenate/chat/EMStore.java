// The server side of this Hyphenate IM replacement (the SDK's servers, which can't be had): one
// in-process store shared by every EMClient in the JVM. It keeps each user's conversations, the
// messages waiting for a user who is not logged in, blacklists and push settings, and the groups
// with their members; it hands sent messages to the receivers' clients. Logins are checked against
// the IM accounts (uid, im_password) of the backend stand-in, com.dalvebex.backend.BackendStandIn.
package com.hyphenate.chat;

import com.dalvebex.backend.BackendStandIn;
import com.hyphenate.EMGroupChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EMStore {

    static final EMStore INSTANCE = new EMStore();

    static final class Account {
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        final List<EMMessage> waiting = new ArrayList<>();
        final Set<String> blacklist = new HashSet<>();
        final List<String> noPushGroups = new ArrayList<>();

        EMConversation conversation(String id, boolean group) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, group);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final Map<String, EMClient> online = new HashMap<>();

    private EMStore() {
    }

    static boolean accountMatches(String username, String password) {
        return BackendStandIn.imAccountMatches(username, password);
    }

    synchronized Account account(String user) {
        Account account = accounts.get(user);
        if (account == null) {
            account = new Account();
            accounts.put(user, account);
        }
        return account;
    }

    /** Marks the client as the user's and answers the messages that waited for the user. */
    synchronized List<EMMessage> logIn(String user, EMClient client) {
        online.put(user, client);
        Account account = account(user);
        List<EMMessage> waiting = new ArrayList<>(account.waiting);
        account.waiting.clear();
        return waiting;
    }

    synchronized void logOut(String user) {
        online.remove(user);
    }

    /**
     * Keeps a sent message in the sender's conversation (command messages are not kept) and a copy
     * in each receiver's, then hands the copies to the receivers that are logged in. Answers 0, or
     * the error code when the receiver has the sender on its blacklist.
     */
    int send(EMMessage message) {
        Map<EMClient, EMMessage> handOver = new LinkedHashMap<>();
        synchronized (this) {
            boolean group = message.getChatType() != EMMessage.ChatType.Chat;
            List<String> receivers = new ArrayList<>();
            if (group) {
                EMGroup emGroup = groups.get(message.getTo());
                if (emGroup != null) {
                    receivers.addAll(emGroup.getMembers());
                    receivers.remove(message.getFrom());
                }
            } else {
                receivers.add(message.getTo());
                if (account(message.getTo()).blacklist.contains(message.getFrom())) {
                    return EMError.USER_PERMISSION_DENIED;
                }
            }
            if (message.getType() != EMMessage.Type.CMD) {
                account(message.getFrom()).conversation(message.getTo(), group).put(message);
            }
            for (String receiver : receivers) {
                EMMessage copy = message.receivedCopy();
                if (copy.getType() != EMMessage.Type.CMD) {
                    account(receiver).conversation(copy.conversationId(), group).put(copy);
                }
                EMClient client = online.get(receiver);
                if (client != null) {
                    handOver.put(client, copy);
                } else {
                    account(receiver).waiting.add(copy);
                }
            }
        }
        for (Map.Entry<EMClient, EMMessage> entry : handOver.entrySet()) {
            List<EMMessage> messages = new ArrayList<>();
            messages.add(entry.getValue());
            entry.getKey().chatManager().received(messages);
        }
        return 0;
    }

    /** Takes a sent message back from the sender's and every receiver's conversation. */
    void recall(EMMessage message) {
        Map<EMClient, EMMessage> handOver = new LinkedHashMap<>();
        synchronized (this) {
            for (Map.Entry<String, Account> entry : accounts.entrySet()) {
                Account account = entry.getValue();
                for (EMConversation conversation : account.conversations.values()) {
                    EMMessage kept = conversation.find(message.getMsgId());
                    if (kept != null) {
                        conversation.removeMessage(kept.getMsgId());
                        EMClient client = online.get(entry.getKey());
                        if (kept.direct() == EMMessage.Direct.RECEIVE && client != null) {
                            handOver.put(client, kept);
                        }
                    }
                }
            }
        }
        for (Map.Entry<EMClient, EMMessage> entry : handOver.entrySet()) {
            List<EMMessage> messages = new ArrayList<>();
            messages.add(entry.getValue());
            entry.getKey().chatManager().recalled(messages);
        }
    }

    /** A command message the app's backend sends from one user to another (the SDK's servers deliver it). */
    public static void sendCmd(String from, String to, String action) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setFrom(from);
        message.setTo(to);
        message.addBody(new EMCmdMessageBody(action));
        INSTANCE.send(message);
    }

    /** A command the app's backend sends to a group's members (to: the group's IM id), with its tz_data. */
    public static void sendGroupCmd(String from, String groupId, String action, String tzData) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.setFrom(from);
        message.setTo(groupId);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setAttribute("tz_data", tzData);
        message.addBody(new EMCmdMessageBody(action));
        INSTANCE.send(message);
    }

    synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    synchronized List<EMGroup> groupsOf(String user) {
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.getMembers().contains(user)) {
                joined.add(group);
            }
        }
        return joined;
    }

    /**
     * Creates or updates a group with its owner and members (the backend's side of groups, as the
     * SDK's servers are told by the app's backend), telling logged-in members who joined and left.
     */
    public static void putGroup(String groupId, String groupName, String owner, List<String> members) {
        INSTANCE.updateGroup(groupId, groupName, owner, members);
    }

    private void updateGroup(String groupId, String groupName, String owner, List<String> members) {
        List<String> before;
        EMGroup group;
        List<String> all;
        Map<String, EMClient> clients;
        synchronized (this) {
            group = groups.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId);
                groups.put(groupId, group);
            }
            before = group.getMembers();
            synchronized (group) {
                group.groupName = groupName;
                group.owner = owner;
                group.members.clear();
                group.members.addAll(members);
            }
            all = new ArrayList<>(before);
            for (String member : members) {
                if (!all.contains(member)) {
                    all.add(member);
                }
            }
            clients = new HashMap<>(online);
        }
        for (String user : all) {
            EMClient client = clients.get(user);
            if (client == null) {
                continue;
            }
            for (EMGroupChangeListener listener : client.groupManager().listeners) {
                if (!members.contains(user)) {
                    listener.onUserRemoved(groupId, groupName);
                    continue;
                }
                for (String member : members) {
                    if (!before.contains(member) && !member.equals(user)) {
                        listener.onMemberJoined(groupId, member);
                    }
                }
                for (String member : before) {
                    if (!members.contains(member)) {
                        listener.onMemberExited(groupId, member);
                    }
                }
            }
        }
    }
}
