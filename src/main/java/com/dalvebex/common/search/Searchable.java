package com.dalvebex.common.search;

/**
 * An item a search box can match: the key holds the text a query is looked for in.
 */
public interface Searchable {
    String getSearchKey();
}
