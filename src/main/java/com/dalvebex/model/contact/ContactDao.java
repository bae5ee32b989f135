package com.dalvebex.model.contact;

import com.dalvebex.model.contact.types.ContactInfo;

import java.util.List;

/**
 * Reads the phone's address book.
 */
public interface ContactDao {

    List<ContactInfo> getContacts();
}
