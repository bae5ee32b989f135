/*
 * Builds and orders the game lists the app shows. GameApi network calls and the GameDbAccessor
 * database supply GameInfo lists, which are turned into GameData carrying per-user play counts
 * from GameModelUtils. Outside the home page, fetches can read the database first and fall back to
 * the network, writing network results back. Every network list also passes through authUpdate,
 * which flags games whose update timestamp changed. The sort functions are returned as RxJava Func
 * objects for map or zip, and each changes the lists passed into it, so callers should hand over
 * lists they no longer need.
 */
package com.dalvebex.model.game;

import android.text.TextUtils;
import android.util.Pair;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.home_meet.MeetInfo;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

import timber.log.Timber;

/**
 * 小游戏的业务逻辑中心
 */
public class GameInfoRepo {

    /**
     * Referrer value for which double and single fetches always go to the network and neither read
     * nor write the database.
     */
    private static final String HOMEPAGE = "homepage";
    /**
     * Referrer used by getRandomSingleGameInfo and the one-argument getGameInfoById.
     */
    private static final String IM_GAMEROOM = "im_gameroom";

    private final GameDbAccessor mGameDbAccessor;
    private final GameApi mGameApi;

    @Inject
    GameInfoRepo(GameDbAccessor gameDbAccessor, GameApi gameApi) {
        mGameDbAccessor = gameDbAccessor;
        mGameApi = gameApi;
    }

    /**
     * Appends b to a and returns a itself, so a is changed; in getAllGame the double-game list
     * comes first, followed by the single games.
     */
    static List<GameInfo> mergeLists(List<GameInfo> a, List<GameInfo> b) {
        a.addAll(b);
        return a;
    }

    /**
     * Method-reference wrapper so the per-game timestamp check can be passed to doOnNext.
     */
    private Action1<List<GameInfo>> authUpdate() {
        return this::authUpdate;
    }

    /**
     * Shared by sortDoubleGame() and sortDoubleGameWithPromotionGame. The result holds new games,
     * then up to six frequent games, then the rest in incoming order, and gameDataList is emptied
     * of what moved ahead.
     */
    private List<GameData> doSortDoubleGame(List<GameData> promotionGames, List<GameData> gameDataList) {
        List<GameData> sortGameList = new ArrayList<>();
        // Reads the first promotion entry, so promotionGames needs at least one element. A valid
        // entry is placed into gameDataList before grouping, so a new or frequent promotion still
        // moves ahead with its group.
        if (promotionGames.get(0).isValid()) {
            insertGameAtPosition(promotionGames.get(0), gameDataList, promotionGames.get(0).rank());
        }
        // New games are pulled out first so they lead the result and never enter the frequent
        // ranking.
        List<GameData> newGames = getNewGame(gameDataList);
        if (newGames.size() > 0) {
            sortGameList.addAll(newGames);
            gameDataList.removeAll(newGames);
        }
        if (gameDataList.size() > 0) {
            List<GameData> sortList = new ArrayList<>(gameDataList);
            // Sorts a copy in descending play_times, leaving gameDataList in its incoming order
            // for the trailing group.
            Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
            // Only the six most played are checked, and only those above ten plays count. With
            // play times 30, 12 and 10, the first two become frequent and the 10 stays with the
            // rest; because the copy is sorted, once one fails, the later ones fail too.
            for (int i = 0; i < 6 && sortList.size() > i; i++) {
                if (sortList.get(i).play_times() > 10) {
                    gameDataList.remove(sortList.get(i));
                    // What enters the result is the value makeFrequently(true) returns, while the
                    // entry taken from sortList is what gets removed from gameDataList.
                    sortGameList.add(sortList.get(i).makeFrequently(true));
                }
            }
            sortGameList.addAll(gameDataList);
        }
        return sortGameList;
    }

    /**
     * 游戏来源排序规则
     * 1.高频率小游戏
     * 2.新上小游戏
     * 3.其他小游戏
     * 运营位游戏插入到指定位置，最多返回 display_count 个
     */
    @DebugLog
    public Func1<Pair<List<GameData>, Integer>, List<GameData>> sortAllGames() {
        // games.first is the list and games.second the display count. Unlike the other sorts,
        // frequent games lead here, then new games, then the rest, after which promotion games are
        // lifted out and reinserted at their positions.
        return games -> {
            List<GameData> gameDataList = games.first;
            List<GameData> sortGameList = new ArrayList<>();
            if (gameDataList.size() > 0) {
                List<GameData> sortList = new ArrayList<>(gameDataList);
                Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                for (int i = 0; i < 6 && sortList.size() > i; i++) {
                    if (sortList.get(i).play_times() > 10) {
                        gameDataList.remove(sortList.get(i));
                        sortGameList.add(sortList.get(i).makeFrequently(true));
                    }
                }
            }
            // getHomeNewGame also skips entries flagged frequent, which excludes games that
            // arrived already flagged, since this pass's frequent ones were removed above.
            List<GameData> newGames = getHomeNewGame(gameDataList);
            if (newGames.size() > 0) {
                sortGameList.addAll(newGames);
                gameDataList.removeAll(newGames);
            }
            sortGameList.addAll(gameDataList);
            // Promotion games (position above 0, not frequent) are removed and then inserted one
            // by one in list order, so a later insert can shift an earlier one: A at position 2,
            // then B at position 1, leaves B first and A third.
            List<GameData> promotionGames = getPromotionGame(sortGameList);
            if (promotionGames.size() > 0) {
                sortGameList.removeAll(promotionGames);
            }
            for (GameData g : promotionGames) {
                insertGameAtPosition(g, sortGameList, g.position());
            }

            // Truncates to display_count: with a count of 8 and 12 games, the first 8 return, as a
            // subList view backed by sortGameList.
            if (games.second < sortGameList.size()) {
                return sortGameList.subList(0, games.second);
            } else {
                return sortGameList;
            }
        };
    }

    /**
     * 游戏来源排序规则
     * 1.新上小游戏
     * 2.高频率小游戏
     * 3.低频率小游戏
     * 运营位游戏按 rank 插入
     */
    @DebugLog
    public Func3<List<GameData>, List<GameData>, List<GameData>, List<GameData>> sortDoubleGameWithPromotionGame() {
        // activityGames is grouped by doSortDoubleGame using the first promotion entry. Each entry
        // of gamesGames is then inserted by its rank in list order, after grouping, so those
        // inserts are never regrouped.
        return (promotionGames, activityGames, gamesGames) -> {
            List<GameData> sortGameList = doSortDoubleGame(promotionGames, activityGames);
            for (GameData g : gamesGames) {
                insertGameAtPosition(g, sortGameList, g.rank());
            }
            return sortGameList;
        };
    }

    /**
     * 游戏来源排序规则
     * 1.新上小游戏
     * 2.高频率小游戏
     * 3.低频率小游戏
     */
    @DebugLog
    public Func1<List<GameData>, List<GameData>> sortSingleGame() {
        // Same grouping as doSortDoubleGame without any promotion step; if only new games arrive,
        // the result holds just those.
        return (games) -> {
            List<GameData> sortGameList = new ArrayList<>();
            List<GameData> newGames = getNewGame(games);
            if (newGames.size() > 0) {
                sortGameList.addAll(newGames);
                games.removeAll(newGames);
            }
            if (games.size() > 0) {
                List<GameData> sortList = new ArrayList<>(games);
                Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                for (int i = 0; i < 6 && sortList.size() > i; i++) {
                    if (sortList.get(i).play_times() > 10) {
                        games.remove(sortList.get(i));
                        sortGameList.add(sortList.get(i).makeFrequently(true));
                    }
                }
                sortGameList.addAll(games);
            }
            return sortGameList;
        };
    }

    /**
     * 游戏来源排序规则
     * 1.新上小游戏
     * 2.高频率小游戏
     * 3.低频率小游戏
     */
    @DebugLog
    public Func1<List<GameData>, List<GameData>> sortSingleGameWithoutThirdPartyGame() {
        return (games) -> {
            List<GameData> sortGameList = new ArrayList<>();
            List<GameData> newGames = getNewGame(games);
            if (newGames.size() > 0) {
                sortGameList.addAll(newGames);
                games.removeAll(newGames);
            }
            if (games.size() > 0) {
                List<GameData> sortList = new ArrayList<>(games);
                Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                for (int i = 0; i < 6 && sortList.size() > i; i++) {
                    if (sortList.get(i).play_times() > 10) {
                        games.remove(sortList.get(i));
                        sortGameList.add(sortList.get(i).makeFrequently(true));
                    }
                }
                sortGameList.addAll(games);
            }
            return sortGameList;
        };
    }

    /**
     * 游戏来源排序规则
     * 1.新上小游戏
     * 2.高频率小游戏
     * 3.低频率小游戏
     * 第一个运营位游戏先按 rank 插入
     */
    @DebugLog
    public Func2<List<GameData>, List<GameData>, List<GameData>> sortDoubleGame() {
        // Delegates unchanged, so promotionGames must hold at least one entry.
        return (promotionGames, activityGames) -> doSortDoubleGame(promotionGames, activityGames);
    }

    @DebugLog
    public Func2<OtherGameData, List<GameData>, List<GameData>> sortDoubleGame(long uid) {
        // live, when valid, becomes an extra Doudizhu entry that competes in the frequent ranking;
        // this ordering has no new-game group.
        return (live, gameInfos) -> {
            List<GameData> sortGameList = new ArrayList<>();
            GameData game = null;
            if (live.isValid()) {
                // The play count is read under the fixed id "Doudizhu" for this uid.
                game = GameData.createFromDouDiZhu(live, GameModelUtils.getGamePlayTimesById(uid, "Doudizhu"));
                gameInfos.add(game);
            }
            if (gameInfos.size() > 0) {
                List<GameData> sortList = new ArrayList<>(gameInfos);
                Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                boolean hasDouDiZhuGame = false; // 高频率小游戏中有无斗地主
                for (int i = 0; i < 6 && sortList.size() > i; i++) {
                    if (sortList.get(i).play_times() > 10) {
                        // Set when any frequent entry reports isDouDizhu, not only the one created
                        // above.
                        if (sortList.get(i).isDouDizhu()) {
                            hasDouDiZhuGame = true;
                        }
                        gameInfos.remove(sortList.get(i));
                        sortGameList.add(sortList.get(i).makeFrequently(true));
                    }
                }
                // If the created entry missed the frequent group, it moves to the front of the
                // remaining games: frequent A, B with remaining C, D and the entry gives A, B,
                // entry, C, D.
                if (live.isValid() && game != null && !hasDouDiZhuGame) {
                    gameInfos.remove(game);
                    gameInfos.add(0, game);
                }
                sortGameList.addAll(gameInfos);
            }
            return sortGameList;
        };
    }


    // 新上小游戏 > 高频率小游戏 > 低频率小游戏
    @DebugLog
    public Func1<List<GameData>, List<GameData>> sortBattleGame() {
        // Same rules as sortSingleGame: new, then up to six games above ten plays, then the rest;
        // gameDataList is changed in place.
        return (gameDataList) -> {
            List<GameData> sortList = new ArrayList<>();
            List<GameData> newGames = getNewGame(gameDataList);
            if (newGames.size() > 0) {
                sortList.addAll(newGames);
                gameDataList.removeAll(newGames);
            }
            if (gameDataList.size() > 0) {
                List<GameData> tempList = new ArrayList<>(gameDataList);
                Collections.sort(tempList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                for (int i = 0; i < 6 && tempList.size() > i; i++) {
                    if (tempList.get(i).play_times() > 10) {
                        gameDataList.remove(tempList.get(i));
                        sortList.add(tempList.get(i).makeFrequently(true));
                    }
                }
                sortList.addAll(gameDataList);
            }
            return sortList;
        };
    }

    /**
     * 游戏来源排序规则
     * 1.直播挑战游戏
     * 2.新上小游戏
     * 3.高频率小游戏
     * 4.低频率小游戏
     */
    @DebugLog
    public Func2<List<GameData>, OtherGameData, List<GameData>> sortLiveDoubleGame() {
        return (gameInfos, live) -> {
            List<GameData> sortGameList = new ArrayList<>();
            // The challenge entry built from live is placed first; it is not part of gameInfos, so
            // it is never grouped or marked frequent.
            if (live.isValid()) {
                sortGameList.add(GameData.createFromChallenge(live));
            }
            List<GameData> newGames = getNewGame(gameInfos);
            if (newGames.size() > 0) {
                sortGameList.addAll(newGames);
                gameInfos.removeAll(newGames);
            }
            if (gameInfos.size() > 0) {
                List<GameData> sortList = new ArrayList<>(gameInfos);
                Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                for (int i = 0; i < 6 && sortList.size() > i; i++) {
                    if (sortList.get(i).play_times() > 10) {
                        gameInfos.remove(sortList.get(i));
                        sortGameList.add(sortList.get(i).makeFrequently(true));
                    }
                }
                sortGameList.addAll(gameInfos);
            }
            return sortGameList;
        };
    }

    /**
     * 游戏来源排序规则
     * 1.直播挑战游戏
     * 2.新上小游戏
     * 3.高频率小游戏
     * 4.低频率小游戏
     */
    @DebugLog
    public Func2<List<GameData>, OtherGameData, List<GameData>> sortLiveSingleGame() {
        return (gameInfos, live) -> {
            List<GameData> sortGameList = new ArrayList<>();
            // Same as sortLiveDoubleGame except that the leading entry comes from
            // createFromChallengeSingle.
            if (live.isValid()) {
                sortGameList.add(GameData.createFromChallengeSingle(live));
            }
            List<GameData> newGames = getNewGame(gameInfos);
            if (newGames.size() > 0) {
                sortGameList.addAll(newGames);
                gameInfos.removeAll(newGames);
            }
            if (gameInfos.size() > 0) {
                List<GameData> sortList = new ArrayList<>(gameInfos);
                Collections.sort(sortList, (lhs, rhs) -> rhs.play_times() - lhs.play_times());
                for (int i = 0; i < 6 && sortList.size() > i; i++) {
                    if (sortList.get(i).play_times() > 10) {
                        gameInfos.remove(sortList.get(i));
                        sortGameList.add(sortList.get(i).makeFrequently(true));
                    }
                }
                sortGameList.addAll(gameInfos);
            }
            return sortGameList;
        };
    }

    public Observable<GameUpdateTimestamp> getGameUpdateTimeStamp(String id) {
        return mGameApi.getGameUpdateTimestamp(id);
    }

    /**
     * zip waits for one list from each source and emits their merge, double games first.
     */
    public Observable<List<GameInfo>> getAllGame(String referrerPage, boolean useCache) {
        return Observable.zip(
                getDoubleGameInfo(referrerPage, useCache),
                getSingleGameInfo(referrerPage, useCache),
                GameInfoRepo::mergeLists
        );
    }

    public Observable<MeetInfo> getMeetInfo() {
        return mGameApi.getMeetInfo();
    }

    public Observable<List<GameInfo>> getDoubleGameInfo(String referrerPage, boolean useCache) {
        // Home page: always the network, with only authUpdate applied and nothing stored.
        if (TextUtils.equals(HOMEPAGE, referrerPage)) {
            return mGameApi.getDoubleGames(referrerPage)
                    .doOnNext(authUpdate());
        } else {
            if (useCache) {
                // fromCallable reads the database on subscription, and the filter drops an empty
                // list so concat moves on to the network.
                Observable<List<GameInfo>> cache = Observable.fromCallable(mGameDbAccessor::getAllDoubleGame)
                        .filter(list -> !list.isEmpty());
                Observable<List<GameInfo>> fromNet = mGameApi.getDoubleGames(referrerPage)
                        .doOnNext(authUpdate())
                        .doOnNext(mGameDbAccessor::putAllDoubleGame);

                // concat subscribes to fromNet only after the cache source completes without
                // emitting, and first() takes the first list, so a non-empty cache means no
                // request.
                return Observable.concat(cache, fromNet).first();
            } else {
                // Without cache, the network result still replaces the stored double games.
                return mGameApi.getDoubleGames(referrerPage)
                        .doOnNext(authUpdate())
                        .doOnNext(mGameDbAccessor::putAllDoubleGame);
            }
        }
    }

    public Observable<List<GameInfo>> getSingleGameInfo(String referrerPage, boolean useCache) {
        if (TextUtils.equals(HOMEPAGE, referrerPage)) {
            return mGameApi.getSingleGames(referrerPage)
                    .doOnNext(singleNewGameCount())
                    .doOnNext(authUpdate());
        } else {
            if (useCache) {
                Observable<List<GameInfo>> cache = Observable.fromCallable(mGameDbAccessor::getAllSingleGame)
                        .filter(list -> !list.isEmpty());
                Observable<List<GameInfo>> fromNet = mGameApi.getSingleGames(referrerPage)
                        .doOnNext(singleNewGameCount())
                        .doOnNext(authUpdate())
                        .doOnNext(mGameDbAccessor::putAllSingleGame);

                return Observable.concat(cache, fromNet).first();
            } else {
                return mGameApi.getSingleGames(referrerPage)
                        .doOnNext(singleNewGameCount())
                        .doOnNext(authUpdate())
                        .doOnNext(mGameDbAccessor::putAllSingleGame);
            }
        }
    }

    /**
     * Records the ids of is_new games and sets the badge flag. With new ids a and b: if "a" was
     * already shown, b remains and the badge is on; if "a,b" was shown, it is off.
     */
    private Action1<List<GameInfo>> singleNewGameCount() {
        return gameInfoList -> {
            List<String> newGameIdList = new ArrayList<>();
            StringBuilder newGameIds = new StringBuilder();
            boolean showSingleNewGameBadge = false;
            for (int i = 0; i < gameInfoList.size(); i++) {
                GameInfo gameInfo = gameInfoList.get(i);
                if (gameInfo.is_new() != null && gameInfo.is_new()) {
                    newGameIdList.add(gameInfo.id());
                    newGameIds.append(gameInfo.id());
                    if (i < gameInfoList.size() - 1) {
                        newGameIds.append(",");
                    }
                }
            }
            PreferenceHelper.putString("single_new_game_ids", newGameIds.toString());
            if (newGameIdList.size() > 0) {
                String singleNewGameId = PreferenceHelper.getString("single_new_game_show", "");
                if (!TextUtils.isEmpty(singleNewGameId)) {
                    newGameIdList.removeAll(Arrays.asList(singleNewGameId.split(",")));
                }
                // 返回的本地有新单机游戏与已显示单机游戏不相等则显示角标
                showSingleNewGameBadge = newGameIdList.size() > 0;
                Timber.d("singleNewGameCount:" + showSingleNewGameBadge);
            }
            // Written on every list, so a list with no new games turns the badge off.
            PreferenceHelper.putBoolean("single_badge_shown", showSingleNewGameBadge);
        };
    }

    /**
     * Compares each game's update_timestamp with the value stored under its id, which reads 0 when
     * none is stored. On a change, it clears the id's has-cache flag and stores the new timestamp;
     * a null timestamp leaves preferences untouched.
     */
    private void authUpdate(List<GameInfo> gameInfoList) {
        for (GameInfo g : gameInfoList) {
            long oldTimestamp = PreferenceHelper.getLong(g.id() + "GAME_VERSION_CACHE", 0L);
            if (g.update_timestamp() != null && g.update_timestamp() != oldTimestamp) {
                Timber.d("authUpdate, set has cache : false");
                PreferenceHelper.putBoolean(g.id() + "_has_cache", false);
                PreferenceHelper.putLong(g.id() + "GAME_VERSION_CACHE", g.update_timestamp());
            }
        }
    }


    /**
     * Reads only the database. With includeMulti false, isMulti games are dropped, and each kept
     * game gets this uid's play count.
     */
    public Observable<List<GameData>> getCacheDoubleGameData(long uid, boolean includeMulti) {
        return Observable.fromCallable(mGameDbAccessor::getAllDoubleGame)
                .map(source -> {
                    List<GameData> games = new ArrayList<>();
                    for (int i = 0; i < source.size(); i++) {
                        if (includeMulti || !source.get(i).isMulti()) {
                            games.add(GameData.createFrom(source.get(i),
                                    GameModelUtils.getGamePlayTimesById(uid, source.get(i).id())));
                        }
                    }
                    return games;
                });
    }

    /**
     * Includes multi-player games.
     */
    public Observable<List<GameData>> getCacheDoubleGameData(long uid) {
        return getCacheDoubleGameData(uid, true);
    }

    /**
     * Database only, with no multi filter.
     */
    public Observable<List<GameData>> getCacheSingleGameData(long uid) {
        return Observable.fromCallable(mGameDbAccessor::getAllSingleGame)
                .map(source -> {
                    List<GameData> games = new ArrayList<>();
                    for (int i = 0; i < source.size(); i++) {
                        games.add(GameData.createFrom(source.get(i), GameModelUtils.getGamePlayTimesById(uid, source.get(i).id())));
                    }
                    return games;
                });
    }

    /**
     * Loads through getDoubleGameInfo, so the home-page and cache rules apply, then converts with
     * this uid's play counts.
     */
    public Observable<List<GameData>> getDoubleGameData(String referrerPage, long uid, boolean useCache, boolean includeMulti) {
        return getDoubleGameInfo(referrerPage, useCache)
                .map(source -> {
                    List<GameData> games = new ArrayList<>();
                    for (int i = 0; i < source.size(); i++) {
                        if (includeMulti || !source.get(i).isMulti()) {
                            games.add(GameData.createFrom(source.get(i), GameModelUtils.getGamePlayTimesById(uid, source.get(i).id())));
                        }
                    }
                    return games;
                });
    }

    public Observable<List<GameData>> getDoubleGameData(String referrerPage, long uid, boolean useCache) {
        return getDoubleGameData(referrerPage, uid, useCache, true);
    }

    public Observable<List<GameData>> getSingleGameData(String referrerPage, long uid, boolean useCache) {
        return getSingleGameInfo(referrerPage, useCache)
                .map(source -> {
                    List<GameData> games = new ArrayList<>();
                    for (int i = 0; i < source.size(); i++) {
                        games.add(GameData.createFrom(source.get(i), GameModelUtils.getGamePlayTimesById(uid, source.get(i).id())));
                    }
                    return games;
                });
    }

    /**
     * Applies authUpdate to game_list, then pairs the converted list with display_count, the shape
     * sortAllGames takes.
     */
    public Observable<Pair<List<GameData>, Integer>> getAllGames(long uid) {
        return mGameApi.getAllGames()
                .doOnNext(response -> authUpdate(response.game_list()))
                .map(allGames -> {
                    List<GameInfo> gameInfoList = allGames.game_list();
                    List<GameData> gameDataList = new ArrayList<>();
                    for (int i = 0; i < gameInfoList.size(); i++) {
                        gameDataList.add(GameData.createFrom(gameInfoList.get(i),
                                GameModelUtils.getGamePlayTimesById(uid, gameInfoList.get(i).id())));
                    }
                    return Pair.create(gameDataList, allGames.display_count());
                });
    }

    /**
     * Collects entries whose is_new is TRUE, with null counting as not new; the input list is left
     * as is.
     */
    @DebugLog
    private List<GameData> getNewGame(List<GameData> gameDatas) {
        List<GameData> newGames = new ArrayList<>();
        for (GameData game : gameDatas) {
            if (game.is_new() != null && game.is_new()) {
                newGames.add(game);
            }
        }
        return newGames;
    }

    @DebugLog
    private List<GameData> getHomeNewGame(List<GameData> gameDatas) {
        List<GameData> newGames = new ArrayList<>();
        for (GameData game : gameDatas) {
            if (game.is_new() != null && game.is_new() && (game.frequently() == null || !game.frequently())) {
                newGames.add(game);
            }
        }
        return newGames;
    }

    /**
     * A position above 0 marks a promotion slot; 0 or below does not.
     */
    @DebugLog
    private List<GameData> getPromotionGame(List<GameData> gameDatas) {
        List<GameData> promotions = new ArrayList<>();
        for (GameData game : gameDatas) {
            if (game.position() > 0 && (game.frequently() == null || !game.frequently())) {
                promotions.add(game);
            }
        }
        return promotions;
    }

    /**
     * postion is 1-based. With 3 games, position 5 appends, position 2 inserts at index 1, and 0
     * or below inserts at index 0.
     */
    private void insertGameAtPosition(GameData gameData, List<GameData> gameDataList, int postion) {
        if (gameDataList.size() < postion) {
            gameDataList.add(gameData);
        } else {
            int insertIndex = postion - 1 >= 0 ? (postion - 1) : 0;
            gameDataList.add(insertIndex, gameData);
        }
    }

    /**
     * Picks from the single games for IM_GAMEROOM, cache first, never returning currentGameId.
     */
    public Observable<GameData> getRandomSingleGameInfo(long uid, String currentGameId) {
        return getSingleGameData(IM_GAMEROOM, uid, true)
                .map(getRandomGame(currentGameId));
    }

    public Func1<List<GameData>, GameData> getRandomGame(String currentGameId) {
        return gameInfoList -> {
            // not recommend multi player games
            // keys are cumulative play times, so games are picked weighted by play times
            TreeMap<Integer, GameData> map = new TreeMap<>();
            for (GameData game : gameInfoList) {
                if (!TextUtils.equals(currentGameId, game.id())
                        && (game.open_directly() == null || !game.open_directly())
                        && !game.isMulti()) {
                    // Each key is the running total of play_times + 1. Play times 0, 2 and 5 give
                    // keys 1, 4 and 10, so weights 1, 3 and 6.
                    map.put(game.play_times() + 1 + (map.size() == 0 ? 0 : map.lastKey()), game);
                }
            }
            // lastKey needs at least one game to pass the filter above.
            int maxKey = map.lastKey();
            double random = Math.random();
            // randomPosition lies in 0 to maxKey-1, and the exclusive tailMap yields the smallest
            // key above it. With keys 1, 4, 10: 0 picks key 1, 1 to 3 pick key 4, and 4 to 9 pick
            // key 10.
            int randomPosition = (int) (random * maxKey);
            Map.Entry<Integer, GameData> entry = map.tailMap(randomPosition, false).firstEntry();
            return map.get(entry.getKey());
        };
    }

    /**
     * Database only, with no network fallback.
     */
    public Observable<GameInfo> getGameInfoCacheById(String id) {
        return Observable.fromCallable(() -> mGameDbAccessor.getGameInfoById(id));
    }

    /**
     * The same lookup for a game opened from an IM game room.
     */
    public Observable<GameInfo> getGameInfoById(String id) {
        return getGameInfoById(IM_GAMEROOM, id);
    }

    public Observable<GameInfo> getGameInfoById(String referrerPage, String id) {
        Observable<GameInfo> cache = Observable
                .fromCallable(() -> mGameDbAccessor.getGameInfoById(id))
                .filter(gameInfo -> gameInfo != null);
        // Refetches both lists with useCache false, stores them with putAll, and keeps the entry
        // whose id matches; a null from map means no match and is filtered out.
        Observable<GameInfo> fromNet = getAllGame(referrerPage, false)
                .doOnNext(authUpdate())
                .doOnNext(mGameDbAccessor::putAll)
                .map(gameInfoList -> {
                    for (GameInfo g : gameInfoList) {
                        if (TextUtils.equals(g.id(), id)) {
                            return g;
                        }
                    }
                    return null;
                }).filter(gameInfo -> gameInfo != null);
        // The network is used only when the database has no entry for id.
        return Observable.concat(cache, fromNet).first();
    }

    public Observable<List<PromotionGame>> getPromotionMoreInfo(int activityId, String classifyId, String rank) {
        return mGameApi.getPromotionPageMore(activityId, classifyId, rank);
    }

    /**
     * Invalid promotions are dropped, a null response gives an empty list, and any error is
     * replaced by an empty list.
     */
    public Observable<List<GameData>> getPromotionGameInfo(int activityId, String classifyId, String rank) {
        return mGameApi.getPromotionPageGame(activityId, classifyId, rank)
                .map(promotionGames -> {
                    List<GameData> gameDataList = new ArrayList<>();
                    if (promotionGames != null) {
                        for (PromotionGame promotion : promotionGames) {
                            if (promotion.isValid()) {
                                gameDataList.add(GameData.createFromPromotionPageGame(promotion));
                            }
                        }
                    }
                    return gameDataList;
                })
                .onErrorReturn(throwable -> Collections.emptyList());
    }
}
