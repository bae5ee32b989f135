package com.dalvebex.tongzhuogame.ws.messages;

/**
 * Value holder for MatchSuccessData; equality is by the matched user.
 */
abstract class $AutoValue_MatchSuccessData extends MatchSuccessData {

    private final MatchUser user;

    $AutoValue_MatchSuccessData(MatchUser user) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
    }

    @Override
    public MatchUser user() {
        return user;
    }

    @Override
    public String toString() {
        return "MatchSuccessData{"
                + "user=" + user
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MatchSuccessData) {
            MatchSuccessData that = (MatchSuccessData) o;
            return (this.user.equals(that.user()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        return h;
    }
}
