/*
 * Holds an immutable pair of a coins config and a day count. A null coins config is rejected when
 * the object is built. Equality, hashing and the string form all use both fields.
 */
package com.dalvebex.model.user_info;

abstract class $$AutoValue_ImpressionConfig extends ImpressionConfig {
    private final ImpressionCoinsConfig coins_config;
    private final int impression_days;

    $$AutoValue_ImpressionConfig(ImpressionCoinsConfig coins_config, int impression_days) {
        // Only coins_config is checked. impression_days is a primitive and accepts any int,
        // including zero or negative values.
        if (coins_config == null) {
            throw new NullPointerException("Null coins_config");
        } else {
            this.coins_config = coins_config;
            this.impression_days = impression_days;
        }
    }

    @Override
    public ImpressionCoinsConfig coins_config() {
        return coins_config;
    }

    @Override
    public int impression_days() {
        return impression_days;
    }

    public String toString() {
        return "ImpressionConfig{coins_config=" + coins_config + ", impression_days=" + impression_days + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ImpressionConfig) {
            ImpressionConfig that = (ImpressionConfig) o;
            return (this.coins_config.equals(that.coins_config()))
                    && (this.impression_days == that.impression_days());
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing. The int multiply may
        // wrap on overflow. equals and hashCode use the same fields, so equal objects get equal
        // hashes.
        h *= 1000003;
        h ^= this.coins_config.hashCode();
        h *= 1000003;
        h ^= this.impression_days;
        return h;
    }

}
