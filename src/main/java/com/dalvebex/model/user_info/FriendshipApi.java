package com.dalvebex.model.user_info;

/**
 * Retrofit interface for friendships, provided by UserInfoModule; the code calls no endpoint of it.
 */
interface FriendshipApi {
}
