package com.dalvebex.tongzhuogame.ui.add_friend.item;

import com.dalvebex.model.contact.types.ContactUser;

/**
 * One row of the list: the ContactUser it shows and whether it is already followed (selected).
 */
public class ContactFriendItem {

    private final boolean selected;
    private final ContactUser contactUser;

    public ContactFriendItem(boolean selected, ContactUser contactUser) {
        this.selected = selected;
        this.contactUser = contactUser;
    }

    public boolean isSelected() {
        return selected;
    }

    public ContactUser getContactUser() {
        return contactUser;
    }
}
