/*
 * Base implementation of MoviePreData wrapping one required MovieInfo, with equality and hash
 * delegated to that MovieInfo.
 */
package com.dalvebex.model.video;

abstract class $AutoValue_MoviePreData extends MoviePreData {

    private final MovieInfo movie_info;

    $AutoValue_MoviePreData(
            MovieInfo movie_info) {
        // Rejecting null lets equals and hashCode call movie_info methods without checks.
        if (movie_info == null) {
            throw new NullPointerException("Null movie_info");
        }
        this.movie_info = movie_info;
    }

    @Override
    public MovieInfo movie_info() {
        return movie_info;
    }

    @Override
    public String toString() {
        return "MoviePreData{"
                + "movie_info=" + movie_info
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MoviePreData) {
            MoviePreData that = (MoviePreData) o;
            return (this.movie_info.equals(that.movie_info()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR movie_info.hashCode(), so two wrappers of equal MovieInfo values
        // hash alike.
        int h = 1;
        h *= 1000003;
        h ^= movie_info.hashCode();
        return h;
    }

}
