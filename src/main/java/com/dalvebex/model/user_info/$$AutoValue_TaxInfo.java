/*
 * Holds four optional strings (tax text, original price, tax price and received price) as an
 * immutable value. Every field accepts null. Equality and hashing treat two nulls as matching, so
 * instances built from the same possibly-null inputs compare equal.
 */
package com.dalvebex.model.user_info;

import android.support.annotation.Nullable;

abstract class $$AutoValue_TaxInfo extends TaxInfo {
    private final String tax_txt;
    private final String original_price;
    private final String tax_price;
    private final String receive_price;

    $$AutoValue_TaxInfo(@Nullable String tax_txt,
                        @Nullable String original_price,
                        @Nullable String tax_price,
                        @Nullable String receive_price) {
        // No field is checked, so an instance whose four values are all null is valid. The prices
        // stay as text; nothing here parses them as numbers.
        this.tax_txt = tax_txt;
        this.original_price = original_price;
        this.tax_price = tax_price;
        this.receive_price = receive_price;
    }

    @Nullable
    @Override
    public String tax_txt() {
        return tax_txt;
    }

    @Nullable
    @Override
    public String original_price() {
        return original_price;
    }

    @Nullable
    @Override
    public String tax_price() {
        return tax_price;
    }

    @Nullable
    @Override
    public String receive_price() {
        return receive_price;
    }

    @Override
    public String toString() {
        return "TaxInfo{"
                + "tax_txt=" + tax_txt + ", "
                + "original_price=" + original_price + ", "
                + "tax_price=" + tax_price + ", "
                + "receive_price=" + receive_price
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TaxInfo) {
            TaxInfo that = (TaxInfo) o;
            // Each field uses a null-safe test: null matches only null, and otherwise
            // String.equals decides. For example, a null tax_price and a non-null one are unequal
            // even if the other three fields match.
            return ((this.tax_txt == null) ? (that.tax_txt() == null) : this.tax_txt.equals(that.tax_txt()))
                    && ((this.original_price == null) ? (that.original_price() == null) : this.original_price.equals(that.original_price()))
                    && ((this.tax_price == null) ? (that.tax_price() == null) : this.tax_price.equals(that.tax_price()))
                    && ((this.receive_price == null) ? (that.receive_price() == null) : this.receive_price.equals(that.receive_price()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0 to the XOR. This keeps hashCode consistent with the null-safe
        // comparison in equals, where two nulls count as equal.
        h ^= (tax_txt == null) ? 0 : this.tax_txt.hashCode();
        h *= 1000003;
        h ^= (original_price == null) ? 0 : this.original_price.hashCode();
        h *= 1000003;
        h ^= (tax_price == null) ? 0 : this.tax_price.hashCode();
        h *= 1000003;
        h ^= (receive_price == null) ? 0 : this.receive_price.hashCode();
        return h;
    }

}
