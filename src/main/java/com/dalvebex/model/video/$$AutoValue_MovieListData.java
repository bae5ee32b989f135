/*
 * Base implementation of MovieListData holding nine properties in final fields, with accessors and
 * toString. Only title is required; movie, user_list and chat_server may be null, and the numeric
 * fields are stored as given. It defines no equals or hashCode of its own.
 */
package com.dalvebex.model.video;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_MovieListData extends MovieListData {

    private final long movie_theater_id;
    private final long room_id;
    private final String title;
    private final MovieInfo movie;
    private final int online_user_count;
    private final int total_user_count;
    private final List<OnMicUser> user_list;
    private final String chat_server;
    private final int position;

    /**
     * Throws NullPointerException only for a null title; user_list is stored as the same reference
     * it was given, so later changes to that list show through user_list().
     */
    $$AutoValue_MovieListData(
            long movie_theater_id,
            long room_id,
            String title,
            @Nullable MovieInfo movie,
            int online_user_count,
            int total_user_count,
            @Nullable List<OnMicUser> user_list,
            @Nullable String chat_server,
            int position) {
        this.movie_theater_id = movie_theater_id;
        this.room_id = room_id;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        this.movie = movie;
        this.online_user_count = online_user_count;
        this.total_user_count = total_user_count;
        this.user_list = user_list;
        this.chat_server = chat_server;
        this.position = position;
    }

    @Override
    public long movie_theater_id() {
        return movie_theater_id;
    }

    @Override
    public long room_id() {
        return room_id;
    }

    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public MovieInfo movie() {
        return movie;
    }

    @Override
    public int online_user_count() {
        return online_user_count;
    }

    @Override
    public int total_user_count() {
        return total_user_count;
    }

    @Nullable
    @Override
    public List<OnMicUser> user_list() {
        return user_list;
    }

    @Nullable
    @Override
    public String chat_server() {
        return chat_server;
    }

    @Override
    public int position() {
        return position;
    }

    /**
     * Every field is printed, the nested movie through its own toString; a null movie, user_list
     * or chat_server appears as the text null.
     */
    @Override
    public String toString() {
        return "MovieListData{"
                + "movie_theater_id=" + movie_theater_id
                + ", room_id=" + room_id
                + ", title=" + title
                + ", movie=" + movie
                + ", online_user_count=" + online_user_count
                + ", total_user_count=" + total_user_count
                + ", user_list=" + user_list
                + ", chat_server=" + chat_server
                + ", position=" + position
                + "}";
    }

}
