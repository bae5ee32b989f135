/*
 * Callback that hands a chosen GroupInfo to its implementer's joinGroup.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import com.dalvebex.model.group.GroupInfo;

public interface GroupChosenListener {
    void joinGroup(GroupInfo groupInfo);
}
