/*
 * Holds one page of point records: the record list from data() plus the paging fields from
 * Pagination, parsed with the adapter from typeAdapter.
 */
package com.dalvebex.model.legacy_user.money;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.Pagination;

import java.util.List;

public abstract class PagedPointRecords extends Pagination {

    public abstract List<PointRecord> data();

    public static TypeAdapter<PagedPointRecords> typeAdapter(Gson gson) {
        return new AutoValue_PagedPointRecords.GsonTypeAdapter(gson);
    }
}
