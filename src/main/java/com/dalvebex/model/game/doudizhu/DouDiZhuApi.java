/*
 * Retrofit interface for the doudizhu score, ranking and game-result endpoints, where each call
 * returns an Observable that issues the GET when subscribed.
 */
package com.dalvebex.model.game.doudizhu;

import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.model.game.types.TotalRankInfo;
import com.dalvebex.model.game.types.UserTalent;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DouDiZhuApi {

    @GET("/doudizhu/doudizhu_score")
    Observable<UserTalent> douDiZhuTalent();

    @GET("/doudizhu/doudizhu_total_rank")
    Observable<TotalRankInfo> totalTalentRank();

    @GET("/doudizhu/doudizhu_rank")
    Observable<TalentRankInfo> getDayRank(@Query("page") int page);

    /**
     * The game id is put into the path, so id 42 requests /doudizhu/games/42/result.
     */
    @GET("/doudizhu/games/{doudizhu_game_id}/result")
    Observable<BooleanResult> getDouDiZhuResult(@Path("doudizhu_game_id") long doudizhu_game_id);
}
