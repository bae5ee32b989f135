/*
 * Value type for a user id and a following state, where create stores true as 1 and false as 0 in
 * the generated immutable implementation.
 */
package com.dalvebex.model.game.doudizhu;

public abstract class FriendShip {
    public abstract long uid();

    public abstract int is_following();

    public static FriendShip create(long uid, boolean is_following) {
        return new AutoValue_FriendShip(uid, is_following ? 1 : 0);
    }
}
