/*
 * Gson-exposed holder of one int amount with only a getter.
 */
package com.dalvebex.model;

import com.google.gson.annotations.Expose;

public class AmountResult {
    @Expose
    int amount;

    public int getAmount() {
        return amount;
    }
}
