/*
 * Turns a push or link URL into the Intent for the screen it names. parseUrlToIntent first checks
 * for an empty URL, then for an http prefix. It then tries a chain of Config regular expressions,
 * where the first match wins, and finally the exact string cases. Anything unrecognised opens the
 * home screen, and patterns that carry an id are only accepted when the captured text parses as a
 * long.
 */
package com.dalvebex.tongzhuogame.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.balance_detail.BalanceDetailActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity;
import com.dalvebex.tongzhuogame.ui.home.AllGameVersion8Activity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public final class TzShcemeParserUtils {

  private TzShcemeParserUtils() {
  }

  /**
   * Reports whether the text fits a signed long: "42" gives true, while an empty string, letters
   * or a value beyond Long.MAX_VALUE give false.
   */
  private static boolean isLong(String value) {
    try {
      Long.parseLong(value);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  public static Intent parseUrlToIntent(Context context, String url, EventBus bus) {
    if (TextUtils.isEmpty(url)) {
      return HomeActivity.newInstance(context);
    }
    // This is a prefix test, so http links, https links and any other text starting with "http" go
    // to the full-screen web page before any scheme pattern is tried.
    if (url.startsWith(Config.LINK)) {
      return DynamicActFullScreenActivity.newToHomeIntent(context, url);
    }
    Pattern userPattern = Pattern.compile(Config.USER);
    Matcher userMatcher = userPattern.matcher(url);
    // Group 1 is \w*, so it can be empty or hold letters; such ids are not parsed and fall through
    // to the home screen, and the same holds for every parse below.
    if (userMatcher.find() && isLong(userMatcher.group(1))) {
      long uid = Long.parseLong(userMatcher.group(1));
      return ProfileActivity.newInstance(context, uid, "rank", "rank");
    }
    Pattern livePattern = Pattern.compile(Config.LIVE);
    Matcher liveMatcher = livePattern.matcher(url);
    if (liveMatcher.find() && isLong(liveMatcher.group(1))) {
      long roomId = Long.parseLong(liveMatcher.group(1));
      return LiveViewerActivity.newInstance(context, roomId, "default");
    }
    Pattern groupListPattern = Pattern.compile(Config.GROUP_LIST);
    Matcher groupListMatcher = groupListPattern.matcher(url);
    if (groupListMatcher.find()) {
      return GroupListActivity.getInstanse(context, AppLike.selfUid());
    }
    Pattern voiceFeedPattern = Pattern.compile(Config.VOICE_ITEM_FEED_PUBLISH);
    Matcher voiceFeedMatcher = voiceFeedPattern.matcher(url);
    if (voiceFeedMatcher.find()) {
      return FeedVoiceRecordActivity.newIntent(context, voiceFeedMatcher.group(1));
    }
    Pattern feedPattern = Pattern.compile(Config.FEED_DETAIL);
    Matcher feedMatcher = feedPattern.matcher(url);
    if (feedMatcher.find()) {
      // The captured text is passed on as a string with no isLong check, so an empty or
      // non-numeric value still opens the feed list.
      return FeedListActivity.getInstanse(context, feedMatcher.group(1));
    }
    Pattern postPattern = Pattern.compile(Config.POST_DETAIL);
    Matcher postMatcher = postPattern.matcher(url);
    if (postMatcher.find() && isLong(postMatcher.group(1))) {
      // A post id goes in the second argument with 0 as the first, the reverse of the
      // discussion-group case below.
      return DiscussionGroupDetailActivity.getInstanse(context, 0, Long.parseLong(postMatcher.group(1)));
    }
    Pattern discussionPattern = Pattern.compile(Config.DISCUSSION_GROUP_DETAIL);
    Matcher discussionMatcher = discussionPattern.matcher(url);
    if (discussionMatcher.find() && isLong(discussionMatcher.group(1))) {
      return DiscussionGroupDetailActivity.getInstanse(context, Long.parseLong(discussionMatcher.group(1)), 0);
    }
    // 群推荐
    Pattern groupRecommendPattern = Pattern.compile(Config.GROUP_RECOMMEND);
    Matcher groupRecommendMatcher = groupRecommendPattern.matcher(url);
    if (groupRecommendMatcher.find() && isLong(groupRecommendMatcher.group(1))) {
      return GroupIntroductionActivity.getInstanse(context, Long.parseLong(groupRecommendMatcher.group(1)), "share");
    }
    Pattern feedNoticePattern = Pattern.compile(Config.FEED_NOTICE);
    Matcher feedNoticeMatcher = feedNoticePattern.matcher(url);
    // Like GROUP_LIST, this matches anywhere in the URL and captures no id.
    if (feedNoticeMatcher.find()) {
      return FeedNoticeActivity.getInstanse(context, false);
    }
    Pattern tagFeedPattern = Pattern.compile(Config.TAG_FEED);
    Matcher tagFeedMatcher = tagFeedPattern.matcher(url);
    if (tagFeedMatcher.find() && isLong(tagFeedMatcher.group(1))) {
      return FeedListActivity.getInstanse(context, Long.parseLong(tagFeedMatcher.group(1)));
    }
    switch (url) {
      case Config.COINS: // 充值钻石
        return TopUpActivity.newIntent(context);
      case Config.POINTS: // 余额提现
        return DynamicActActivity.newDecorationIntent(context, WebUrls.withdrawalsUrl());
      case Config.SUPER_FEED_PUBLISH: //发布高级动态
        return FeedPublishActivity.getIntent(context);
      case Config.VOICE_FEED_PUBLISH://发布语音动态
        return FeedVoiceRecordActivity.newIntent(context, true);
      case Config.VIP: // VIP 卡
        return DynamicActActivity.newDecorationIntent(context, WebUrls.myVipPageUrl());
      case Config.CONIN_DETAIL: // 统帅币明细
        return new Intent(context, BalanceDetailActivity.class);
      case Config.START_MATCH: // 开始匹配
        Intent matchIntent = MatchActivity.newIntent(context);
        // setFlags replaces any flags the factory intent already carried, leaving only
        // FLAG_ACTIVITY_NO_ANIMATION.
        matchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return matchIntent;
      case Config.GAME_ACTIVITY: // 游戏动态
        return DynamicActActivity.newDynamicGameIntent(context, WebUrls.gameActivityUrl());
      case Config.GAME_PAGE:
        return AllGameVersion8Activity.getIntent(context, true);
      default:
        return HomeActivity.newInstance(context);
    }
  }

  /**
   * Holds the link formats: the prefix, the regular expressions whose group 1 is the id, and the
   * exact URLs compared in the switch.
   */
  public interface Config {

    /**
     * Used as a startsWith prefix, not as a pattern.
     */
    String LINK = "http";
    String USER = "tongzhuo://users/(\\w*)$";
    String LIVE = "tongzhuo://rooms/(\\w*)$";

    String FEED_NOTICE="dalvebex://feed_notice";

    String GROUP_RECOMMEND="^dalvebex://group_introduction/(\\w*)$";


    String TAG_FEED="tongzhuo://tag_feed/(\\w*)$";

    String GROUP = "tongzhuo://groups/(\\w*)$";

    /**
     * 我的群列表
     */
    String GROUP_LIST = "dalvebex://group_list";

    /**
     * 贴子列表
     */
    String FEED_DETAIL = "tongzhuo://feeds/(\\w*)$";

    /**
     * 贴子详情
     */
    String POST_DETAIL = "dalvebex://discussion_group_post/(\\w*)$";

    /**
     * 帖子列表
     */
    String DISCUSSION_GROUP_DETAIL = "dalvebex://discussion_group/(\\w*)$";

    String COINS = "dalvebex://coins";
    String POINTS = "dalvebex://points";
    String VIP = "dalvebex://vip";
    String CONIN_DETAIL = "dalvebex://coins_detail";
    String START_MATCH = "dalvebex://start_match";
    String GAME_ACTIVITY = "dalvebex://game_activity";
    String SUPER_FEED_PUBLISH = "dalvebex://super_feed_publish";
    String VOICE_FEED_PUBLISH = "dalvebex://voice_feed_publish";
    String VOICE_ITEM_FEED_PUBLISH = "dalvebex://voice_feed_publish/(\\w*)$";
    String GAME_PAGE = "dalvebex://games_page";
  }
}
