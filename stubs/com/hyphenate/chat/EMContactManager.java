// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMContactManager (not served): the
// logged-in user's blacklist; EMStore refuses one-to-one messages from users on it.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMContactManager {

    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    private EMStore.Account account() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        return EMStore.INSTANCE.account(client.getCurrentUser());
    }

    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        EMStore.Account account = account();
        synchronized (EMStore.INSTANCE) {
            account.blacklist.add(username);
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        EMStore.Account account = account();
        synchronized (EMStore.INSTANCE) {
            account.blacklist.remove(username);
        }
    }
}
