// Stand-in for the SQLDelight 0.x runtime's SqlDelightCompiledStatement (com.squareup.sqldelight,
// not served): a compiled SQLite statement (program) on its table, bound and run by the caller.
package com.squareup.sqldelight;

import android.database.sqlite.SQLiteStatement;

public abstract class SqlDelightCompiledStatement {
    public final String table;
    public final SQLiteStatement program;

    protected SqlDelightCompiledStatement(String table, SQLiteStatement program) {
        this.table = table;
        this.program = program;
    }

    public abstract static class Insert extends SqlDelightCompiledStatement {
        protected Insert(String table, SQLiteStatement program) {
            super(table, program);
        }
    }
}
