/*
 * View callbacks for setting a family member's role and closing the screen.
 */
package com.dalvebex.tongzhuogame.ui.family;

public interface FamilyRoleManagerView {

    void setMemberRole(String pos_name);

    void setMemberRoleSuccess();

    void popBack();
}
