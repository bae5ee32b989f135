// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMPushManager (not served): the groups
// the logged-in user gets no offline push for, and the user's push settings.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMPushManager {

    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public List<String> getNoPushGroups() {
        EMStore.Account account = EMStore.INSTANCE.account(client.getCurrentUser());
        synchronized (EMStore.INSTANCE) {
            return new ArrayList<>(account.noPushGroups);
        }
    }

    public void updatePushServiceForGroup(List<String> groupIds, boolean noPush) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        EMStore.Account account = EMStore.INSTANCE.account(client.getCurrentUser());
        synchronized (EMStore.INSTANCE) {
            account.noPushGroups.removeAll(groupIds);
            if (noPush) {
                account.noPushGroups.addAll(groupIds);
            }
        }
    }

    public EMPushConfigs getPushConfigsFromServer() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
        return new EMPushConfigs();
    }
}
