/*
 * Package-private accessors that GamePlayCount implements and its adapter writes to JSON.
 */
package com.dalvebex.model.game;

interface PlayCount {

    int playing_count();

    String id();
}
