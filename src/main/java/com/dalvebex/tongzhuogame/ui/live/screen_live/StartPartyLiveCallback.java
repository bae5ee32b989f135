package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.dalvebex.tongzhuogame.utils.cache.PartyGameDownloader;

class StartPartyLiveCallback implements PartyGameDownloader.PartyDownloadListener {

    private final ScreenLiveCreateFragment fragment;
    private final String themeName;

    StartPartyLiveCallback(ScreenLiveCreateFragment fragment, String themeName) {
        this.fragment = fragment;
        this.themeName = themeName;
    }

    @Override
    public void onSuccess(String themeName, String dirPath) {
        fragment.configState = 1;
        if (fragment.pendingPartyStart) {
            String title = fragment.mEditText.getText().toString().trim();
            // Uses the theme name given at construction, not the callback argument, and reads the
            // title at download time.
            fragment.listener.startPartyLive(title, fragment.liveMode, fragment.themeId, fragment.themeType, this.themeName);
            fragment.pendingPartyStart = false;
        }
    }

    /**
     * Download failure ends the download state as success does, and a pending start goes ahead:
     * the room then loads the configured game page instead of the package.
     */
    @Override
    public void onError(Throwable throwable) {
        onSuccess(null, null);
    }
}
