// Stand-in for the SQLDelight 0.x runtime's ColumnAdapter (com.squareup.sqldelight, not served):
// converts a column's stored value to its Java type and back.
package com.squareup.sqldelight;

public interface ColumnAdapter<T, S> {
    T decode(S databaseValue);

    S encode(T value);
}
