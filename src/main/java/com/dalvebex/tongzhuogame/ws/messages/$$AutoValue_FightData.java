/*
 * Ties a MatchUser to a Fight and adds an optional user type string and an optional Integer AI
 * grade. user and fight are required and checked in the constructor; the two optional fields are
 * stored as given and handled null-safely in equals and hashCode.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

abstract class $$AutoValue_FightData extends FightData {

    private final String user_type;
    private final MatchUser user;
    private final Fight fight;
    /**
     * Boxed Integer so the grade can be absent; null and 0 differ in equals, yet both add 0 to the
     * hash because Integer 0 hashes to 0.
     */
    private final Integer ai_grade;

    $$AutoValue_FightData(
            @Nullable String user_type,
            MatchUser user,
            Fight fight,
            @Nullable Integer ai_grade) {
        this.user_type = user_type;
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (fight == null) {
            throw new NullPointerException("Null fight");
        }
        this.fight = fight;
        this.ai_grade = ai_grade;
    }

    @Nullable
    @Override
    public String user_type() {
        return user_type;
    }

    @Override
    public MatchUser user() {
        return user;
    }

    @Override
    public Fight fight() {
        return fight;
    }

    @Nullable
    @Override
    public Integer ai_grade() {
        return ai_grade;
    }

    @Override
    public String toString() {
        return "FightData{"
                + "user_type=" + user_type
                + ", user=" + user
                + ", fight=" + fight
                + ", ai_grade=" + ai_grade
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FightData) {
            FightData that = (FightData) o;
            return ((this.user_type == null) ? (that.user_type() == null) : this.user_type.equals(that.user_type()))
                    && (this.user.equals(that.user()))
                    && (this.fight.equals(that.fight()))
                    && ((this.ai_grade == null) ? (that.ai_grade() == null) : this.ai_grade.equals(that.ai_grade()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Fields mix in declaration order, user_type first and ai_grade last, and each round
        // multiplies by 1000003 before the xor.
        h ^= (user_type == null) ? 0 : user_type.hashCode();
        h *= 1000003;
        h ^= user.hashCode();
        h *= 1000003;
        h ^= fight.hashCode();
        h *= 1000003;
        h ^= (ai_grade == null) ? 0 : ai_grade.hashCode();
        return h;
    }

}
