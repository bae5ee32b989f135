/*
 * View callbacks for tag picking: a list of tags, search results paired with their keyword, and
 * the selected tag.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.TagInfo;

import java.util.List;

public interface FeedTagsView extends MvpView {

    void showTags(List<TagInfo> tagInfoList);

    void showSearchResult(String keyword, List<TagInfo> tagInfoList);

    void onTagSelected(TagInfo tagInfo);
}
