package com.dalvebex.model.contact;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.dalvebex.model.contact.types.ContactInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads each phone number of the address book with the name it is saved under.
 */
public class ContactDaoImpl implements ContactDao {

    private static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
    };

    private final Context mContext;

    @Inject
    ContactDaoImpl(Context context) {
        mContext = context;
    }

    @Override
    public List<ContactInfo> getContacts() {
        List<ContactInfo> contacts = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                contacts.add(ContactInfo.create(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
