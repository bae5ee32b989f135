/*
 * Runs a single-player game in the shared game fragment. It loads from an unpacked offline package
 * when one is cached, otherwise from the game's web address, and posts its score as a
 * GameResultEvent.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;

import java.io.File;

public class SingleGameFragment extends PlayGameFragment {
    @Override
    protected String getGameUrl() {
        // Example: zip_url ".../pkg/puzzle.zip" gives zipFileName "puzzle.zip" and rootDir "<cache
        // dir>/puzzle". An html_url whose path is "/games/puzzle/index.html" passes
        // "/games/puzzle" as the path prefix. The file name is cut at its first dot, so it must
        // contain one.
        if (!TextUtils.isEmpty(gameInfo.zip_url()) && GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), false)) {
                // 本地离线包
                Uri uri = Uri.parse(gameInfo.html_url());
                String zipFileName = gameInfo.zip_url().substring(gameInfo.zip_url().lastIndexOf('/') + 1);
                String rootDir = GameResourceCache.getInstance().getCacheDir(gameInfo.id()) + File.separator + zipFileName.substring(0, zipFileName.indexOf('.'));
                gameView.disableAppCache(uri.getAuthority(), rootDir, uri.getPath().substring(0, uri.getPath().lastIndexOf('/')));
                return "file://" + rootDir + "/index.html";
        }
        return gameInfo.html_url();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_game;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Sets a 200 ms exit delay for single games once the base binding has run.
        exitDelayMillis = 200;
    }

    @Override
    protected void onGameResult(String score) {
        eventBus.post(GameResultEvent.createMinimal(score, gameInfo.type(), gameModel, gameInfo.id(), buildGameCloseTrack()));
    }

    @Override
    protected void newInstance() {
        // Opens the game with whatever getGameUrl returns, a local file URL or the remote address.
        presenter.openGame(gameInfo, getGameUrl());
    }
}
