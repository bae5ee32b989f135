// Stand-in for the SQLDelight 0.x runtime's SqlDelightStatement (com.squareup.sqldelight, not
// served): an SQL statement with its bound arguments and the tables it touches.
package com.squareup.sqldelight;

import java.util.Set;

public final class SqlDelightStatement {
    public final String statement;
    public final String[] args;
    public final Set<String> tables;

    public SqlDelightStatement(String statement, String[] args, Set<String> tables) {
        this.statement = statement;
        this.args = args;
        this.tables = tables;
    }
}
