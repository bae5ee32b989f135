/*
 * Takes the result of a background-music download and passes it back to the player. A finished
 * file plays only if its URL is still the current one, and an error clears the current URL.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.tongzhuogame.utils.cache.BgmCache;

class AudioDownloadListener implements BgmCache.BgmDownloadListener {

    final BackgroundMusicPlayer player;

    AudioDownloadListener(BackgroundMusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onSuccess(String url, String path) {
        // A download that finishes after another track was requested, or after stop or release set
        // currentUrl to null, fails this check and is dropped.
        if (url.equals(player.currentUrl)) {
            player.playUrl(path);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        player.currentUrl = null;
    }

}
