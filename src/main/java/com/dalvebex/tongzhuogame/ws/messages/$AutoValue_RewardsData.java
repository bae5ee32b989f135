/*
 * Holds an immutable reward with a name, an icon URL and an amount. The constructor rejects a null
 * name or icon_url, so equals and hashCode call methods on those fields without null checks.
 * Equality compares all three values through the other object's accessors.
 */
package com.dalvebex.tongzhuogame.ws.messages;

abstract class $AutoValue_RewardsData extends RewardsData {

    private final String name;

    private final String icon_url;

    private final int amount;

    $AutoValue_RewardsData(
            final String name,
            final String icon_url,
            final int amount) {
        // Checked before assignment, so a null name throws NullPointerException("Null name") and
        // no object is created.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        this.amount = amount;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public int amount() {
        return amount;
    }

    @Override
    public String toString() {
        return "RewardsData{"
                + "name=" + name
                + ", icon_url=" + icon_url
                + ", amount=" + amount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RewardsData) {
            RewardsData that = (RewardsData) o;
            // Only this side's fields are known to be non-null; that.name() may return null for a
            // different RewardsData subclass, and equals then simply returns false.
            return (this.name.equals(that.name()))
                    && (this.icon_url.equals(that.icon_url()))
                    && (this.amount == that.amount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in with XOR and a multiply by 1000003, so equal field values always
        // give equal hashes.
        int h = 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        h ^= amount;
        return h;
    }

}
