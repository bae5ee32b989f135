/*
 * Runs a two-player web game. It loads the game from an unzipped cached package when one exists
 * and otherwise from the remote HTML URL, then asks the presenter to open it as an AI game. Each
 * bind stores the current date under a key for the game and, when an opponent is matched, reports
 * that player to the presenter. Results leave as a GameResultEvent on the event bus. Subclasses
 * override newInstance or getLayoutId to change how the game opens or which layout it uses.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboCache;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftComboContainer;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.io.File;

import org.threeten.bp.ZonedDateTime;

public class DoubleGameFragment extends PlayGameFragment {

    @Override
    protected void onGameResult(String gameResult) {
        // With no matched user the event carries uid 0 and a null avatar; the boolean is true when
        // either live or viewer is set.
        eventBus.post(GameResultEvent.create(gameResult, gameInfo.type(), gameModel, gameInfo.id(), fightId,
                userType, matchUser != null ? matchUser.uid() : 0, matchUser != null ? matchUser.avatar_url() : null,
                live || viewer, buildGameCloseTrack()));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Runs on every bind and overwrites the "<game id>_has_playd" key with the formatted date
        // from ZonedDateTime.now().
        PreferenceUtils.putString(gameInfo.id() + "_has_playd", DateUtils.formatDateSplit(ZonedDateTime.now()));
        // Runs after super.bindViews and the date write, so the opponent notice follows the
        // parent's own binding.
        processMessageQueue();
    }

    @Override
    protected void newInstance() {
        // With a game server domain the presenter gets openAiGame; without one it gets
        // openAiGameInRoom with the same room and URL.
        if (!TextUtils.isEmpty(gameServerDomain)) {
            presenter.openAiGame(gameInfo, roomId, gameServerDomain, getGameUrl(), aiId);
        } else {
            presenter.openAiGameInRoom(gameInfo, roomId, getGameUrl(), aiId);
        }
    }

    @Override
    protected void onGameViewReady() {
        // Pairs a GiftComboCache with a GiftComboContainer that draws into mGiftAniContainer; both
        // are replaced each time the game view becomes ready.
        messageCacheManager = new GiftComboCache(); // 礼物消息处理
        messageCacheQueue = new GiftComboContainer(mGiftAniContainer);
    }

    @Override
    protected String getGameUrl() {
        // 检测zip包是否下载并解压
        if (!TextUtils.isEmpty(gameInfo.zip_url()) && GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), false)) {
            // zip包存在，替换文件请求的路径
            Uri htmlUri = Uri.parse(gameInfo.html_url());
            // Example: a zip_url ending "/pack.v2.zip" gives "pack.v2.zip", and cutting at the
            // first dot gives the folder "pack" under the game's cache dir.
            String endHtmlPath = gameInfo.zip_url().substring(gameInfo.zip_url().lastIndexOf('/') + 1);
            String srcPath = GameResourceCache.getInstance().getCacheDir(gameInfo.id()) + File.separator +
                    endHtmlPath.substring(0, endHtmlPath.indexOf('.'));
            // For an html_url path "/g/1/index.html" this keeps "/g/1", which is passed with the
            // URL's authority and srcPath to disableAppCache.
            String resourceUri = htmlUri.getPath().substring(0, htmlUri.getPath().lastIndexOf('/'));
            gameView.disableAppCache(htmlUri.getAuthority(), srcPath, resourceUri);
            // The entry page is always index.html inside the unpacked folder, whatever file
            // html_url names.
            return "file://" + srcPath + "/index.html";
        }
        // Used when there is no zip URL or the package is not cached yet.
        return gameInfo.html_url();

    }

    /**
     * Does nothing when no opponent has been matched.
     */
    protected void processMessageQueue() {
        if (null != matchUser) {
            presenter.showPlayerEntered(matchUser.uid());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_double_game;
    }
}
