package com.dalvebex.model.group;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $AutoValue_FamilyRoleUser extends FamilyRoleUser {

    private final String role;
    private final BasicUser user;

    $AutoValue_FamilyRoleUser(
            String role,
            BasicUser user) {
        if (role == null) {
            throw new NullPointerException("Null role");
        }
        this.role = role;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public String role() {
        return role;
    }

    @Override
    public BasicUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "FamilyRoleUser{"
                + "role=" + role + ", "
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FamilyRoleUser) {
            FamilyRoleUser that = (FamilyRoleUser) o;
            return (this.role.equals(that.role()))
                    && (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        return h;
    }

}
