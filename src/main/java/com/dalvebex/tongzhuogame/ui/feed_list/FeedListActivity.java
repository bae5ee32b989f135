/*
 * Hosts one of four feed screens in a single container, picked from intent extras when the
 * activity is first created. The static factories write extras under shared string keys, and
 * readIntentExtras reads them all back into fields. onCreate then adds a tag feed, a profile feed,
 * the super-feed list or a feed detail fragment. For the detail case, the same values are packed
 * again as that fragment's arguments. The Dagger component is built in injectDependencies and
 * exposed through getComponent, which hosted fragments use to inject themselves. The liker list is
 * pushed onto the back stack, and popBackStack either unwinds it or finishes the activity.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.di.DaggerFeedListComponent;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedListActivity extends BaseTZActivity implements HasComponent<FeedListComponent>, FeedListNavigator {

    /**
     * Compared against the "mode" extra in onCreate. When the extra is absent it reads as 0, which
     * matches neither constant, so the activity falls through to the feed detail screen.
     */
    public static final int MODE_SUPER_FEEDS = 1;
    public static final int MODE_PROFILE_FEEDS = 2;

    /**
     * Carries no mode or tag id, so onCreate opens feed detail with this comment id in the
     * fragment arguments.
     */
    public static Intent getCommentInstanse(Context context, String feedId, String channel, long commentId) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel", channel);
        intent.putExtra("comment_id", commentId);
        return intent;
    }

    public static Intent getInstanse(Context context, String feedId, String channel) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel", channel);
        return intent;
    }

    /**
     * The tag id is checked before the mode in onCreate. With superFeedId 7 and commentMode 2,
     * this intent opens the tag feed, not the profile feed.
     */
    public static Intent getInstanse(Context context, String feedId, String channel,
                                     long commentId, boolean showKeyboard, boolean showGift,
                                     int commentMode, long superUserId, long superFeedId, int targetPage) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel", channel);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("need_show_keyboard", showKeyboard);
        intent.putExtra("need_show_gift", showGift);
        intent.putExtra("mode", commentMode);
        intent.putExtra("uid", superUserId);
        intent.putExtra("tag_id", superFeedId);
        intent.putExtra("target", targetPage);
        return intent;
    }

    /**
     * Any tagId above 0 opens the tag feed, and every other extra is then ignored.
     */
    public static Intent getInstanse(Context context, long tagId) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("tag_id", tagId);
        return intent;
    }

    public static Intent getInstanse(Context context, String feedId) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("feed_id", feedId);
        return intent;
    }

    /**
     * When this is used with MODE_PROFILE_FEEDS, uid is absent and reaches MyFeedsFragment as 0.
     */
    public static Intent getInstanse(Context context, int mode) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("mode", mode);
        return intent;
    }

    public static Intent getInstanse(Context context, int mode, long uid) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("uid", uid);
        return intent;
    }

    public static Intent getInstanse(Context context, String feedId, String channel, int targetPage) {
        Intent intent = new Intent(context, FeedListActivity.class);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel", channel);
        intent.putExtra("target", targetPage);
        return intent;
    }

    /**
     * Stays null until injectDependencies runs.
     */
    private FeedListComponent component;

    String feedId;

    @Inject
    EventBus eventBus;

    String channel;

    /**
     * These fields mirror the intent extras. Absent numbers and booleans read as 0 or false, and
     * absent strings as null.
     */
    long commentId;
    boolean needShowKeyboard;
    boolean needShowGift;

    int mode;
    long uid;
    long tagId;
    int target;

    /**
     * Uses the same keys as the intent extras, so the detail fragment reads the names the
     * factories wrote. It must run after readIntentExtras, or it packs only default values.
     */
    private Bundle restoreBigTopNotify() {
        Bundle bundle = new Bundle();
        bundle.putString("feed_id", feedId);
        bundle.putString("channel", channel);
        bundle.putLong("comment_id", commentId);
        bundle.putBoolean("need_show_keyboard", needShowKeyboard);
        bundle.putBoolean("need_show_gift", needShowGift);
        bundle.putInt("mode", mode);
        bundle.putLong("uid", uid);
        bundle.putLong("tag_id", tagId);
        bundle.putInt("target", target);
        return bundle;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        feedId = intent.getStringExtra("feed_id");
        channel = intent.getStringExtra("channel");
        commentId = intent.getLongExtra("comment_id", 0);
        needShowKeyboard = intent.getBooleanExtra("need_show_keyboard", false);
        needShowGift = intent.getBooleanExtra("need_show_gift", false);
        mode = intent.getIntExtra("mode", 0);
        uid = intent.getLongExtra("uid", 0);
        tagId = intent.getLongExtra("tag_id", 0);
        target = intent.getIntExtra("target", 0);
    }

    @Override
    protected void injectDependencies() {
        // Builds on the application component, then fills the injected fields such as eventBus.
        component = DaggerFeedListComponent.builder().applicationComponent(getAppComponent()).build();
        component.injectFeedListActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        // Returns null until injectDependencies has run.
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // Runs on every creation, recreation included, so the fields always come from the intent
        // rather than from the saved state.
        readIntentExtras();
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState == null) {
            // The order of these checks sets priority: tag id first, then profile mode, then super
            // mode, then detail.
            if (tagId > 0) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, TagFeedsFragment.newInstance(tagId), "TagFeedsFragment"));
            } else if (mode == MODE_PROFILE_FEEDS) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, MyFeedsFragment.newInstance(uid), "MyFeedsFragment"));
            } else if (mode == MODE_SUPER_FEEDS) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, new SuperFeedsListFragment(), "SuperFeedsListFragment"));
                AppLike.getTrackManager().trackEvent("super_feed_list_page_view");
            } else {
                FeedDetailFragment fragment = new FeedDetailFragment();
                fragment.setArguments(restoreBigTopNotify());
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, fragment, "FeedDetailFragment"));
                AppLike.getTrackManager().trackEvent("feed_detail_view", StatisticJsonBuilder.idJson(feedId));
            }
        }
    }

    @Override
    public void popBackStack() {
        // popBackStackImmediate returns false when the back stack is empty. The root fragment is
        // added without addToBackStack, so from the root screen this finishes the activity.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void showStarUsersList() {
        AppLike.getTrackManager().trackEvent("like_list_page_view");
        // Adds the liker list over the current fragment rather than replacing it, and records the
        // step on the back stack, so popBackStack brings the detail screen back. It uses the
        // feedId and channel read from the intent.
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left,
                        R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, StarUserListFragment.newInstance(feedId, channel), "StarUserListFragment")
                .addToBackStack("StarUserListFragment"));
    }

    @Override
    public FeedListComponent getComponent() {
        return component;
    }
}
