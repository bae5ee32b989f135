/*
 * Starts the game screen for a game, optionally with match, room and display settings. Callers get
 * a GameLaunchBuilder from with(activity) or with(fragment), chain the setters, and call launch,
 * which requires a game and a non-empty source. launch turns the game into JSON, builds the
 * PlayGameActivity intent and posts a GameLaunchedEvent. It then starts the activity for a result
 * through whichever host is still alive. The builder holds its host weakly, so if the host is
 * collected before launch, nothing is started.
 */
package com.dalvebex.tongzhuogame.ui.play_game.launch;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameComponent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class GameLauncher {

    /**
     * 启动游戏的请求码
     */
    public static final int REQUEST_CODE = 1024;

    private GameLauncher() {
    }

    public static GameLaunchBuilder with(@NonNull Activity activity) {
        return new GameLaunchBuilder(activity);
    }

    public static GameLaunchBuilder with(@NonNull Fragment fragment) {
        return new GameLaunchBuilder(fragment);
    }

    public static final class GameLaunchBuilder {
        @Nullable
        private String matchId;

        private String roomId;
        /**
         * Only one of the two references is set, by whichever constructor was used. Being weak,
         * they do not keep the host alive while the builder is held.
         */
        private WeakReference<Activity> activityRef;
        private WeakReference<Fragment> fragmentRef;
        private GameInfo gameInfo;
        @Nullable
        private MatchUser matchUser;
        private long matchStartTime;
        @Nullable
        private String matchExtra;

        private String source;

        private String pageSource;

        private boolean landscape;
        private boolean replay;
        private boolean muted;
        private long startTime;

        @Nullable
        private String tag;

        @Inject
        Gson gson;
        @Inject
        EventBus eventBus;


        /**
         * Each constructor builds a PlayGameComponent from the application component to inject
         * gson and eventBus, so the application must be initialised before a builder is made.
         */
        private GameLaunchBuilder(@NonNull Activity activity) {
            if (activity == null) {
                throw new IllegalArgumentException("The activity must not be null");
            }
            this.activityRef = new WeakReference<>(activity);
            PlayGameComponent.builder().setApplicationComponent(AppLike.getInstance().appComponent()).build().inject(this);
        }

        public GameLaunchBuilder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public GameLaunchBuilder(@NonNull Fragment fragment) {
            if (fragment == null) {
                throw new IllegalArgumentException("The fragment must not be null");
            }
            this.fragmentRef = new WeakReference<>(fragment);
            PlayGameComponent.builder().setApplicationComponent(AppLike.getInstance().appComponent()).build().inject(this);
        }

        public GameLaunchBuilder setGame(@NonNull GameInfo gameInfo, String source, long startTime) {
            this.gameInfo = gameInfo;
            this.source = source;
            this.startTime = startTime;
            return this;
        }

        /**
         * Each setGame variant overwrites only the fields it takes. For example,
         * setGameWithOptions(..., true, ...) followed by setGame(...) keeps landscape true and
         * keeps the earlier tag.
         */
        public GameLaunchBuilder setGameWithTag(@NonNull GameInfo gameInfo, String source, String tag, long startTime) {
            this.gameInfo = gameInfo;
            this.source = source;
            this.tag = tag;
            this.startTime = startTime;
            return this;
        }

        public GameLaunchBuilder setGameWithOptions(@NonNull GameInfo gameInfo,
                                                    String source,
                                                    boolean isLandscape,
                                                    String tag,
                                                    long startTime) {
            this.gameInfo = gameInfo;
            this.source = source;
            this.landscape = isLandscape;
            this.tag = tag;
            this.startTime = startTime;
            return this;
        }

        /**
         * Match fields stay null or 0 unless this is called; they pass straight into the intent.
         */
        public GameLaunchBuilder setMatch(@NonNull MatchUser matchUser,
                                          long matchStartTime,
                                          @NonNull String matchId,
                                          String matchExtra) {
            this.matchUser = matchUser;
            this.matchStartTime = matchStartTime;
            this.matchExtra = matchExtra;
            this.matchId = matchId;
            return this;
        }

        public GameLaunchBuilder setPageSource(String pageSource) {
            this.pageSource = pageSource;
            return this;
        }

        public GameLaunchBuilder setReplay(boolean replay) {
            this.replay = replay;
            return this;
        }

        public GameLaunchBuilder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public void launch() {
            // A missing game, or a null or empty source, throws NullPointerException before any
            // intent is built or event posted.
            if (gameInfo == null || TextUtils.isEmpty(source)) {
                throw new NullPointerException("gameInfo, gameModel can not be null");
            }
            startActivity();
        }

        private void startActivity() {
            // The game travels as JSON of the mapped run info, serialised with the injected Gson.
            Intent intent = PlayGameActivity.getIntent(gson.toJson(gameInfo.mapRunGameInfo()),
                    source, matchUser, matchId, matchExtra, matchStartTime, landscape, tag, replay, muted, roomId, pageSource);
            // The event is posted before either host is checked, so it is sent even when no host
            // remains to start the activity.
            eventBus.post(new GameLaunchedEvent());
            if (activityRef != null && activityRef.get() != null) {
                // The activity host is preferred. 1024 equals REQUEST_CODE, and the 0, 0
                // transition turns off the switch animation.
                activityRef.get().startActivityForResult(intent, 1024);
                activityRef.get().overridePendingTransition(0, 0);
            } else if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getContext() != null) {
                // A fragment host is used only while it still has a context. The transition is
                // disabled on its activity when there is one.
                fragmentRef.get().startActivityForResult(intent, 1024);
                if (fragmentRef.get().getActivity() != null) {
                    fragmentRef.get().getActivity().overridePendingTransition(0, 0);
                }
            }
        }
    }
}
