// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient (not served): the IM client of
// this process. It logs a user in against the accounts EMStore checks and gives that user's chat,
// group, contact, push and call managers; messages that waited for the user arrive after login.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMPushManager pushManager = new EMPushManager(this);
    private final EMCallManager callManager = new EMCallManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (currentUser != null) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        if (username == null || username.isEmpty() || !EMStore.accountMatches(username, password)) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid user or password");
            return;
        }
        currentUser = username;
        List<EMMessage> waiting = EMStore.INSTANCE.logIn(username, this);
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (!waiting.isEmpty()) {
            chatManager.received(waiting);
        }
    }

    public int logout(boolean unbindToken) {
        String user = currentUser;
        if (user != null) {
            EMStore.INSTANCE.logOut(user);
            currentUser = null;
        }
        return 0;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
