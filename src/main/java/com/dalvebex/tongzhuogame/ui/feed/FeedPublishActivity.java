package com.dalvebex.tongzhuogame.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedComponentImpl;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts FeedPublishFragment in R.id.content_view. Each newIntent names what is published (pictures,
 * a voice card, a shared post, a super feed) and the fragment is built from the same extras.
 */
public class FeedPublishActivity extends BaseTZActivity implements HasComponent<FeedActivityComponent>, FeedPublishView {

    protected FeedActivityComponent component;
    @Inject
    EventBus eventBus;

    /** A super feed. */
    public static Intent getIntent(Context context) {
        return new Intent(context, FeedPublishActivity.class).putExtra("type", "super");
    }

    public static Intent newIntent(Context context, ArrayList<String> paths) {
        return newIntent(context, paths, false);
    }

    public static Intent newIntent(Context context, ArrayList<String> paths, boolean nearBy) {
        return new Intent(context, FeedPublishActivity.class).putExtra("type", "pic")
                .putStringArrayListExtra("pics", paths).putExtra("nearBy", nearBy);
    }

    public static Intent newIntent(Context context, ArrayList<String> paths, TagInfo tagInfo) {
        return new Intent(context, FeedPublishActivity.class).putExtra("type", "pic")
                .putStringArrayListExtra("pics", paths).putExtra("tagInfo", tagInfo);
    }

    public static Intent newIntent(Context context, VoiceCardInfo info, boolean nearBy) {
        return new Intent(context, FeedPublishActivity.class).putExtra("type", "voice")
                .putExtra("voice", info).putExtra("nearBy", nearBy);
    }

    public static Intent newIntent(Context context, VoiceCardInfo info, TagInfo tagInfo) {
        return new Intent(context, FeedPublishActivity.class).putExtra("type", "voice")
                .putExtra("voice", info).putExtra("tagInfo", tagInfo);
    }

    public static Intent newIntent(Context context, ShareInnerInfo shareInfo) {
        return new Intent(context, FeedPublishActivity.class).putExtra("type", "post")
                .putExtra("post", shareInfo);
    }

    @Override
    protected void injectDependencies() {
        component = FeedComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectFeedPublishActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content_view, newFragment(getIntent()), "FeedPublishFragment");
            safeCommit(ft);
        }
    }

    private static Fragment newFragment(Intent intent) {
        String type = intent.getStringExtra("type");
        boolean nearBy = intent.getBooleanExtra("nearBy", false);
        TagInfo tagInfo = intent.getParcelableExtra("tagInfo");
        if ("super".equals(type)) {
            return FeedPublishFragment.newSuperInstance();
        } else if ("post".equals(type)) {
            return FeedPublishFragment.newPostInstance(intent.getParcelableExtra("post"));
        } else if ("voice".equals(type)) {
            VoiceCardInfo info = intent.getParcelableExtra("voice");
            return tagInfo != null ? FeedPublishFragment.newVoiceWithTag(info, tagInfo)
                    : FeedPublishFragment.newVoiceInstance(info, nearBy);
        }
        ArrayList<String> paths = intent.getStringArrayListExtra("pics");
        return tagInfo != null ? FeedPublishFragment.newPicWithTag(paths, tagInfo)
                : FeedPublishFragment.newPicInstance(paths, nearBy);
    }

    @Override
    public FeedActivityComponent getComponent() {
        return component;
    }

    /**
     * The publish screen's sub-pages (frames, tags, places, reach) open over it on the back stack.
     */
    private void showOnTop(Fragment fragment, String tag) {
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(R.id.content_view, fragment, tag)
                .addToBackStack(tag));
    }

    @Override
    public void buyFrame(int price, ArrayList<FeedFrame> items) {
        showOnTop(FeedFrameListFragment.newInstance(price, items), "FeedFrameListFragment");
    }

    @Override
    public void buySuccess(FeedFrame frame) {
        popBackStack();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FeedPublishFragment");
        if (fragment instanceof FeedPublishFragment) {
            ((FeedPublishFragment) fragment).showFrame(frame);
        }
    }

    @Override
    public void addTag() {
        showOnTop(new FeedAddTagFragment(), "FeedAddTagFragment");
    }

    @Override
    public void addLocation() {
        showOnTop(new FeedAddLocationFragment(), "FeedAddLocationFragment");
    }

    @Override
    public void searchLocation() {
        showOnTop(new FeedSearchLocationFragment(), "FeedSearchLocationFragment");
    }

    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void backToPublish() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void publishNear(boolean checked) {
        showOnTop(new FeedNearbySelectFragment(), "FeedNearbySelectFragment");
    }
}
