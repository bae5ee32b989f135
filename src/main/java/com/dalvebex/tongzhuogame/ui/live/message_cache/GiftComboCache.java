/*
 * Groups gift messages into combo runs. A message with combo 1 opens a new group. A higher combo
 * joins the newest group whose last message comes from the same sender with the same gift, and the
 * same recipient if there is one. Consumers work through groups from the front with
 * peekFirstGroup, removeFirstGroup and dropFirstGroup, and removeBelowCombo trims the head group.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.text.TextUtils;

import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftComboCache {

    private List<List<WsMessage<GiftData>>> comboGroups;

    public GiftComboCache() {
        comboGroups = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Returns false when the combo is not 1 and no group accepts the message, for example a combo
     * 3 that arrives while the cache is empty. In that case the message is not stored.
     */
    public boolean addGift(WsMessage<GiftData> msg) {
        if (msg.getData().combo() == 1) {
            List<WsMessage<GiftData>> entry = new ArrayList<>();
            entry.add(msg);
            comboGroups.add(entry);
            return true;
        } else if (comboGroups.size() > 0) {
            List<WsMessage<GiftData>> entry;
            // Groups are searched from newest to oldest. Example: after two combo-1 sends of gift
            // g by user A, a combo 2 from A joins the second group and the first group stays
            // unchanged.
            for (int i = comboGroups.size() - 1; i > -1; i--) {
                entry = comboGroups.get(i);
                if (canMerge(msg, entry.get(entry.size() - 1))) {
                    entry.add(msg);
                    return true;
                }
            }
        }
        return false;
    }

    public List<WsMessage<GiftData>> removeFirstGroup() {
        if (comboGroups.size() > 0) {
            return comboGroups.remove(0);
        }
        return null;
    }

    public List<WsMessage<GiftData>> peekFirstGroup() {
        if (comboGroups.size() > 0) {
            return comboGroups.get(0);
        }
        return null;
    }

    /**
     * Discards the head group and returns the new head, or null if none is left.
     */
    public List<WsMessage<GiftData>> dropFirstGroup() {
        if (comboGroups.size() > 0) {
            comboGroups.remove(0);
        }
        return peekFirstGroup();
    }

    /**
     * msg1 is the incoming message and msg2 is the last message of a group. The combo must
     * strictly rise, so a repeated combo number never merges. When msg1 has no recipient, msg2's
     * recipient is not checked.
     */
    private boolean canMerge(WsMessage<GiftData> msg1, WsMessage<GiftData> msg2) {
        // A gift sent to a user only merges with one sent to the same user
        if (msg1.getData().to_user() != null) {
            if (msg2.getData().to_user() != null) {
                return msg1.getSender_info().uid().longValue() == msg2.getSender_info().uid().longValue()
                        && TextUtils.equals(msg1.getData().gift_id(), msg2.getData().gift_id())
                        && msg1.getData().combo() > msg2.getData().combo()
                        && msg1.getData().to_user().uid().longValue() == msg2.getData().to_user().uid().longValue();
            }
            return false;
        }
        return msg1.getSender_info().uid().longValue() == msg2.getSender_info().uid().longValue()
                && TextUtils.equals(msg1.getData().gift_id(), msg2.getData().gift_id())
                && msg1.getData().combo() > msg2.getData().combo();
    }

    public void clear() {
        comboGroups.clear();
    }

    /**
     * Affects only the head group. Messages are removed from its front while their combo is below
     * the limit, and the scan stops at the first one that is not. Example: combos [1, 2, 5, 3]
     * with limit 4 leave [5, 3].
     */
    public void removeBelowCombo(int combo) {
        if (comboGroups.size() > 0) {
            List<WsMessage<GiftData>> group = comboGroups.get(0);
            List<WsMessage<GiftData>> toRemove = new ArrayList<>();
            for (WsMessage<GiftData> msg : group) {
                if (msg.getData().combo() < combo) {
                    toRemove.add(msg);
                } else {
                    break;
                }
            }
            if (toRemove.size() > 0) {
                group.removeAll(toRemove);
            }
        }
    }
}
