/*
 * Request body holding a list of ContactInfo phone and remark pairs; Gson writes it through the
 * generated adapter returned by typeAdapter.
 */
package com.dalvebex.model.contact.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ContactsBody {

    public abstract List<ContactInfo> phone_and_remarks();

    public static ContactsBody create(List<ContactInfo> phone_and_remarks) {
        return new AutoValue_ContactsBody(phone_and_remarks);
    }

    public static TypeAdapter<ContactsBody> typeAdapter(Gson gson) {
        return new AutoValue_ContactsBody.GsonTypeAdapter(gson);
    }
}
