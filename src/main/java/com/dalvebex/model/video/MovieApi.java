package com.dalvebex.model.video;

import java.util.List;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MovieApi {

    /**
     * Every call returns Observable wrapping the parsed body, so parsing relies on the registered Gson
     * type adapters.
     */
    @GET("/movie/theater")
    Observable<List<MovieListData>> getMovieList();

    @GET("/movie/theater/random")
    Observable<MovieListData> getRandomMovie();

    @GET("/movie/theater/{theaterId}")
    Observable<MovieListData> getMovieData(@Path("theaterId") long theaterId);

    /**
     * Page through a theater's play list with page and count query parameters.
     */
    @GET("/movie/theater/{theaterId}/play_list")
    Observable<List<MoviePreData>> getMoviePrelist(@Path("theaterId") long theaterId,
                                            @Query("page") int page,
                                            @Query("count") int count);

}
