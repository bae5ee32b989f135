/*
 * Fetches tab ad entries from CommonApi and turns the valid ones into GameData; a static list
 * shared by all instances caches the last fetched result so later calls skip the API.
 */
package com.dalvebex.model.common;

import com.dalvebex.model.game.GameData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TabAdsRepo {

    private static List<TabAdInfo> mTabAdInfos;
    private final CommonApi mCommonApi;

    @Inject
    public TabAdsRepo(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    public Observable<List<TabAdInfo>> getTabAds() {
        // A null or empty cache goes to the API, so an empty response is stored but fetched again
        // on the next call.
        return mTabAdInfos != null && !mTabAdInfos.isEmpty()
                ? Observable.just(mTabAdInfos)
                : mCommonApi.getTabAds().doOnNext(tabAdInfos -> { mTabAdInfos = tabAdInfos; });
    }

    public Observable<List<GameData>> getGamesFromTabAds() {
        // Any error from the fetch or the conversion yields an empty list rather than an error.
        return getTabAds().map(tabAds -> {
            List<GameData> gameData = new ArrayList<>();

            if (tabAds != null && tabAds.size() > 0) {
                for (TabAdInfo tabAd : tabAds) {
                    if (tabAd.isValid()) {
                        gameData.add(GameData.createFromTabAd(tabAd));
                    }
                }
            }

            return gameData;
        }).onErrorReturn(throwable -> Collections.emptyList());
    }
}
