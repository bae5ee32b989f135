/*
 * Immutable pairing of a long uid with a non-null list of username effect strings, with accessors,
 * toString and value-based equals and hashCode over both fields.
 */
package com.dalvebex.model.user_info.types;

import java.util.List;

abstract class $AutoValue_ColorfulName extends ColorfulName {

    private final long uid;
    private final List<String> username_effect;

    $AutoValue_ColorfulName(
            long uid,
            List<String> username_effect)
    {
        this.uid = uid;
        // The effect list is required but may be empty. It is kept by reference, so equality
        // reflects its current contents.
        if (username_effect == null) {
            throw new NullPointerException("Null username_effect");
        }
        this.username_effect = username_effect;
    }

    @Override
    public long uid() {
        return uid;
    }

    @Override
    public List<String> username_effect() {
        return username_effect;
    }

    @Override
    public String toString() {
        return "ColorfulName{"
                + "uid=" + uid
                + ", username_effect=" + username_effect
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ColorfulName) {
            ColorfulName that = (ColorfulName) o;
            // Equal when uids match and the effect lists hold equal strings in the same order.
            return (this.uid == that.uid())
                    && (this.username_effect.equals(that.username_effect()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The uid is folded into 32 bits by XOR-ing its high and low halves. For uid 7 the high
        // half is 0, so it contributes 7.
        h ^= (uid >>> 32) ^ uid;
        h *= 1000003;
        h ^= this.username_effect.hashCode();
        return h;
    }

}
