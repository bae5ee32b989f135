/*
 * Builds SQL IN clauses with ? placeholders and matching String argument arrays.
 */
package com.dalvebex.model.utils;

public final class SqlUtil {

    public static final int MAX_SELECT_IN_ARGS = 50;

    private SqlUtil() {
    }

    public static String[] makeSelectInArgs(long... values) {
        String[] result = new String[values.length];
        int counter = 0;

        for (long val : values) {
            result[counter++] = String.valueOf(val);
        }
        return result;
    }

    /**
     * For numArgs 3, "id IN " becomes "id IN (?, ?, ?)"; the first placeholder opens the
     * parenthesis, so zero arguments add only ")".
     */
    public static String makeSelectInSql(String sql, int numArgs) {

        for (int counter = 0; counter < numArgs; counter++) {
            if (counter == 0) {
                sql += "(?";
            } else {
                sql += ", ?";
            }
        }
        return sql + ")";
    }
}
