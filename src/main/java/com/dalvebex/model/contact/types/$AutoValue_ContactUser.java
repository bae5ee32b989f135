package com.dalvebex.model.contact.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_ContactUser extends ContactUser {

    private final long friend_uid;
    private final String phone;
    private final ContactUser.Contact user;
    private final String contact_name;

    $AutoValue_ContactUser(
            long friend_uid,
            String phone,
            ContactUser.Contact user,
            @Nullable String contact_name) {
        this.friend_uid = friend_uid;
        if (phone == null) {
            throw new NullPointerException("Null phone");
        }
        this.phone = phone;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        this.contact_name = contact_name;
    }

    @Override
    public long friend_uid() {
        return friend_uid;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public ContactUser.Contact user() {
        return user;
    }

    @Nullable
    @Override
    public String contact_name() {
        return contact_name;
    }

    @Override
    public String toString() {
        return "ContactUser{"
                + "friend_uid=" + friend_uid
                + ", phone=" + phone
                + ", user=" + user
                + ", contact_name=" + contact_name
                + "}";
    }
}
