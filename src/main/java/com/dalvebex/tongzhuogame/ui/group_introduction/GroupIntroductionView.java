/*
 * Operations a group introduction screen offers: editing by group id, going back, and showing a
 * GroupInfo's members.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import com.dalvebex.model.group.GroupInfo;

public interface GroupIntroductionView {

    void editGroupApplicatoin(long gid);

    void popBackStack();

    void showGroupMembers(GroupInfo data);
}
