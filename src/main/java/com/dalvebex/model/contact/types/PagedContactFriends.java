/*
 * Paging fields inherited from Pagination plus a list of ContactUser; its Gson adapter fills
 * missing keys with zero or an empty list.
 */
package com.dalvebex.model.contact.types;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.Pagination;

import java.util.List;

public abstract class PagedContactFriends extends Pagination {

    public abstract List<ContactUser> data();

    public static TypeAdapter<PagedContactFriends> typeAdapter(Gson gson) {
        return new AutoValue_PagedContactFriends.GsonTypeAdapter(gson);
    }
}
