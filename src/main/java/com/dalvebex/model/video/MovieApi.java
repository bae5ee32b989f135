package com.dalvebex.model.video;

import java.util.List;

import q.g_2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MovieApi {

    /**
     * Every call returns g_2 wrapping the parsed body, so parsing relies on the registered Gson
     * type adapters.
     */
    @GET("/movie/theater")
    g_2<List<MovieListData>> getMovieList();

    @GET("/movie/theater/random")
    g_2<MovieListData> getRandomMovie();

    @GET("/movie/theater/{theaterId}")
    g_2<MovieListData> getMovieData(@Path("theaterId") long theaterId);

    /**
     * Page through a theater's play list with page and count query parameters.
     */
    @GET("/movie/theater/{theaterId}/play_list")
    g_2<List<MoviePreData>> getMoviePrelist(@Path("theaterId") long theaterId,
                                            @Query("page") int page,
                                            @Query("count") int count);

}
