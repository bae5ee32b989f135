package com.dalvebex.tongzhuogame.ui.family;

/**
 * Implemented by the activity that hosts the family role screens: the role overview opens the
 * member picker for a role, and the picker reports back or closes.
 */
public interface FamilyRoleManagerHost {

    void popBack();

    void setMemberRole(String role);

    void setMemberRoleSuccess();
}
