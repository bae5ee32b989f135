package com.dalvebex.model.user_info.types;

/**
 * Whether the current user and this user are friends, and whether the current user follows them.
 */
public interface RelationshipInfo {

    boolean is_friend();

    boolean has_followed();
}
