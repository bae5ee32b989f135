// Stand-in for the SQLDelight 0.x runtime's RowMapper (com.squareup.sqldelight, not served): turns
// the cursor's current row into an object.
package com.squareup.sqldelight;

import android.database.Cursor;

public interface RowMapper<T> {
    T map(Cursor cursor);
}
