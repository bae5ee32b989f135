/*
 * Holds a multi-send option made of a times count and a coin amount. Both are plain ints with no
 * range checks, and both decide equality and the hash.
 */
package com.dalvebex.model.gift;

abstract class $$AutoValue_MultiSend extends MultiSend {

    private final int times;
    private final int coin_amount;

    $$AutoValue_MultiSend(
            int times,
            int coin_amount) {
        this.times = times;
        this.coin_amount = coin_amount;
    }

    @Override
    public int times() {
        return times;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public String toString() {
        return "MultiSend{"
                + "times=" + times
                + ", coin_amount=" + coin_amount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MultiSend) {
            MultiSend that = (MultiSend) o;
            // Compares with any MultiSend through its accessors.
            return (this.times == that.times())
                    && (this.coin_amount == that.coin_amount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked start: h becomes 1000003, and XOR with times = 2 gives 1000001 before the next
        // multiply.
        int h = 1;
        h *= 1000003;
        h ^= times;
        h *= 1000003;
        h ^= coin_amount;
        return h;
    }

}
