package com.dalvebex.model.contact;

import com.google.gson.annotations.Expose;

/**
 * How many users were found in the uploaded address book; with no field in the JSON it stays 0.
 */
public class CountResult {
    @Expose
    int count;

    public int getCount() {
        return count;
    }
}
