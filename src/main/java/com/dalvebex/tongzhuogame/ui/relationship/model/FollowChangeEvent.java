/*
 * Describes a change in the follow relationship with one user as a set of flags plus that user's
 * id, read through getters only. Each constructor sets its own subset of flags and leaves the rest
 * false. The boolean constructors record the blocked, removed-follower and cancelled states. The
 * id-only constructor marks the user as both followable and unfollowable. EndReasons holds string
 * keys and values for an end reason, and RelationshipEndEvent only matches a user id.
 */
package com.dalvebex.tongzhuogame.ui.relationship.model;

public class FollowChangeEvent {

    public interface EndReasons {
        String END_REASON = "end_reason";
        String BLOCK = "block";
        String REMOVE_FOLLOWER = "remove_follower";
        String CANCEL_FOLLOWING = "cancel_following";
    }

    private boolean blocked;
    private boolean removedFollower;
    private boolean cancelled;
    private long userId;
    private boolean followable;//能否关注相关用户
    private boolean unfollowable;//能否取消关注相关用户

    public long getUserId() {
        return userId;
    }

    public boolean isUnfollowable() {
        return unfollowable;
    }


    public boolean isFollowable() {
        return followable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isRemovedFollower() {
        return removedFollower;
    }

    public boolean isBlocked() {
        return blocked;
    }


    public FollowChangeEvent(boolean blocked, long targetId) {
        this.blocked = blocked;
        this.userId = targetId;
    }


    public FollowChangeEvent(boolean blocked, boolean removedFollower, long targetId) {
        this.blocked = blocked;
        this.removedFollower = removedFollower;
        this.userId = targetId;
    }

    public FollowChangeEvent(boolean blocked, boolean removedFollower, boolean cancelled, long targetId) {
        this.blocked = blocked;
        this.removedFollower = removedFollower;
        this.cancelled = cancelled;
        this.userId = targetId;
    }

    /**
     * This is the only constructor that sets followable and unfollowable. The other three leave
     * both false.
     */
    public FollowChangeEvent(long userId) {
        this.followable = true;
        this.unfollowable = true;
        this.userId = userId;
    }

    public static class RelationshipEndEvent {

        private long userId;

        public RelationshipEndEvent(long userId) {
            this.userId = userId;
        }

        /**
         * Compares exact ids; the event keeps no other state.
         */
        public boolean matches(long userId) {
            return this.userId == userId;
        }
    }
}
