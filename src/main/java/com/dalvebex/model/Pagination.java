/*
 * Abstract accessors for paging numbers; subclasses supply all five int values.
 */
package com.dalvebex.model;

public abstract class Pagination {
    public abstract int current();

    public abstract int total_page();

    public abstract int total_number();

    public abstract int next();

    public abstract int before();
}
