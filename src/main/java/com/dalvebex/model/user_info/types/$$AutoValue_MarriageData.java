/*
 * Immutable pair of an int "using" value and a list of MarriageInfo entries, with accessors,
 * toString and value-based equality. The list must be non-null and is kept by reference, so equals
 * and hashCode follow its current contents.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $$AutoValue_MarriageData extends MarriageData {

    private final int using;
    private final List<MarriageInfo> list;

    /**
     * The list is stored as given rather than copied. A null list throws NullPointerException, and
     * an empty list is accepted.
     */
    $$AutoValue_MarriageData(
            int using,
            List<MarriageInfo> list)
    {
        this.using = using;
        if (list == null) {
            throw new NullPointerException("Null list");
        }
        this.list = list;
    }

    @Override
    public int using() {
        return using;
    }

    @Override
    public List<MarriageInfo> list() {
        return list;
    }

    @Override
    public String toString() {
        return "MarriageData{"
                + "using=" + using
                + ", list=" + list
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal when "using" matches and the lists are equal element by element in order, as
        // List.equals defines.
        if (o instanceof MarriageData) {
            MarriageData that = (MarriageData) o;
            return (this.using == that.using())
                    && (this.list.equals(that.list()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes "using" into the seed 1000003, then multiplies again and XORs in the list's hash.
        int h = 1;
        h *= 1000003;
        h ^= this.using;
        h *= 1000003;
        h ^= this.list.hashCode();
        return h;
    }

}
