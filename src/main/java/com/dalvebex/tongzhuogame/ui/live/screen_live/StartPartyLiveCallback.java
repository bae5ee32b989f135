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
        fragment.mDownloadState = 1;
        if (fragment.mStartPending) {
            String title = fragment.mEditText.getText().toString().trim();
            // Uses the theme name given at construction, not the callback argument, and reads the
            // title at download time.
            fragment.presenter.startPartyLive(title, fragment.mPartyGame, fragment.mPartyCover, fragment.mPartyTag, this.themeName);
            fragment.mStartPending = false;
        }
    }

    /**
     * Download failure leaves the download state and the pending flag unchanged.
     */
    @Override
    public void onError(Throwable throwable) {

    }
}
