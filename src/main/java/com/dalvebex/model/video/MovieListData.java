/*
 * Represents one theater entry: room, title, current movie, audience counts, on-mic users and chat
 * server. Equality and hashing use only the theater id, so entries that share an id compare equal
 * even when their other fields differ.
 */
package com.dalvebex.model.video;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class MovieListData implements Parcelable {

    public abstract long movie_theater_id(); // movie theater id

    public abstract long room_id();

    public abstract String title();

    @Nullable
    public abstract MovieInfo movie();

    public abstract int online_user_count();

    public abstract int total_user_count();

    @Nullable
    public abstract List<OnMicUser> user_list();

    @Nullable
    public abstract String chat_server();

    public abstract int position();

    /**
     * Gives a placeholder with the given id as its theater id and zero, empty or null elsewhere;
     * because of equals, fake(7) matches any entry whose movie_theater_id is 7.
     */
    public static MovieListData fake(long movieId) {
        return new AutoValue_MovieListData(movieId, 0, "", null, 0, 0, null, null, 0);
    }

    public static TypeAdapter<MovieListData> typeAdapter(Gson gson) {
        return new AutoValue_MovieListData.GsonTypeAdapter(gson);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        return object instanceof MovieListData && movie_theater_id() == ((MovieListData) object).movie_theater_id();
    }

    @Override
    public int hashCode() {
        // must agree with equals(), which compares only the theater id
        return (int) (movie_theater_id() ^ (movie_theater_id() >>> 32));
    }
}
