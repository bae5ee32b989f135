/*
 * Holds an immutable room reward bag: an id, a name, an optional icon URL, an optional zip URL and
 * a RewardsData. The constructor checks bag_id, bag_name and rewards for null, and equals and
 * hashCode rely on those checks by dereferencing these three fields directly while guarding the
 * two optional fields. Equality compares the nested RewardsData through its own equals.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $AutoValue_RoomRewardData extends RoomRewardData {

    private final String bag_id;

    private final String bag_name;

    private final String bag_icon_url;

    private final String zip_url;

    private final RewardsData rewards;

    $AutoValue_RoomRewardData(
            final String bag_id,
            final String bag_name,
            @Nullable final String bag_icon_url,
            @Nullable final String zip_url,
            final RewardsData rewards) {
        // The checks run in parameter order, so when several required values are null the
        // exception names the first one, here bag_id.
        if (bag_id == null) {
            throw new NullPointerException("Null bag_id");
        }
        this.bag_id = bag_id;
        if (bag_name == null) {
            throw new NullPointerException("Null bag_name");
        }
        this.bag_name = bag_name;
        this.bag_icon_url = bag_icon_url;
        this.zip_url = zip_url;
        // Rejecting a null here is what lets equals and hashCode call rewards.equals and
        // rewards.hashCode without a guard.
        if (rewards == null) {
            throw new NullPointerException("Null rewards");
        }
        this.rewards = rewards;
    }

    @Override
    public String bag_id() {
        return bag_id;
    }

    @Override
    public String bag_name() {
        return bag_name;
    }

    @Nullable
    @Override
    public String bag_icon_url() {
        return bag_icon_url;
    }

    @Nullable
    @Override
    public String zip_url() {
        return zip_url;
    }

    @Override
    public RewardsData rewards() {
        return rewards;
    }

    @Override
    public String toString() {
        return "RoomRewardData{"
                + "bag_id=" + bag_id
                + ", bag_name=" + bag_name
                + ", bag_icon_url=" + bag_icon_url
                + ", zip_url=" + zip_url
                + ", rewards=" + rewards
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RoomRewardData) {
            RoomRewardData that = (RoomRewardData) o;
            // The required fields are compared directly and the optional URLs are compared
            // null-safely; the result short-circuits at the first field that differs.
            return (this.bag_id.equals(that.bag_id()))
                    && (this.bag_name.equals(that.bag_name()))
                    && ((this.bag_icon_url == null) ? (that.bag_icon_url() == null) : this.bag_icon_url.equals(that.bag_icon_url()))
                    && ((this.zip_url == null) ? (that.zip_url() == null) : this.zip_url.equals(that.zip_url()))
                    && (this.rewards.equals(that.rewards()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= bag_id.hashCode();
        h *= 1000003;
        h ^= bag_name.hashCode();
        h *= 1000003;
        h ^= (bag_icon_url == null) ? 0 : this.bag_icon_url.hashCode();
        h *= 1000003;
        // Null URLs contribute 0, the same as for the other nullable data objects.
        h ^= (zip_url == null) ? 0 : this.zip_url.hashCode();
        h *= 1000003;
        h ^= rewards.hashCode();
        return h;
    }

}
