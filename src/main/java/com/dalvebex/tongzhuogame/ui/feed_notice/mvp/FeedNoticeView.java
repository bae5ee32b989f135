/*
 * Callbacks the presenter uses to update the notice screen: show new or all notices, clear the
 * playing voice, and show the load-all footer.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;

import java.util.List;

public interface FeedNoticeView extends MvpView{

    void showNotices(List<FeedNoticeInfo> feedNoticeInfoList);

    void showAllNotices(List<FeedNoticeInfo> feedNoticeInfoList);

    void clearPlayingVoice();

    void showLoadAllFooter();
}
