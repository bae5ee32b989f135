/*
 * Hosts the voice-card recording flow inside a single content container. Launched with a card id,
 * it fetches that card and shows the recorder directly. Otherwise it shows a card list, and the
 * list's voiceRecord callback pushes a recorder on top with a back-stack entry. The recorder calls
 * voicePublish to pass the card to the publish screen, and then this screen finishes.
 * currentFragment records which of the two fragments is on screen so back presses can be routed,
 * and every add, pop and restore must keep it in step.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedComponentImpl;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FeedVoiceRecordActivity extends BaseTZActivity implements HasComponent<FeedActivityComponent>, VoiceRecordView {

    /**
     * Built in injectDependencies and returned by getComponent, which child fragments use to
     * inject themselves and get their presenter.
     */
    protected FeedActivityComponent component;
    @Inject
    FeedApi feedApi;
    /**
     * Read from the launch intent in onCreate; used only to choose the publish target when tagInfo
     * is null.
     */
    private boolean nearBy;
    /**
     * A non-empty id means the recorder opens directly with no list beneath it, which changes what
     * onBackPressed does.
     */
    private String feedId;
    /**
     * When present, voicePublish sends the tag to the publish screen and ignores nearBy.
     */
    private TagInfo tagInfo;
    private Fragment currentFragment;
    private VoiceCardsFragment voiceCardsFragment;
    @Inject
    EventBus eventBus;

    /**
     * Opens a single card by id; nearBy is forced to true, and no tagInfo is set, so publishing
     * from this launch always goes the nearBy route.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, FeedVoiceRecordActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("nearBy", true);
        return intent;
    }

    /**
     * nearBy is left unset and is read as false, but voicePublish prefers the tag anyway.
     */
    public static Intent newIntent(Context context, TagInfo tagInfo) {
        Intent intent = new Intent(context, FeedVoiceRecordActivity.class);
        intent.putExtra("tagInfo", tagInfo);
        return intent;
    }

    public static Intent newIntent(Context context, boolean nearBy) {
        Intent intent = new Intent(context, FeedVoiceRecordActivity.class);
        intent.putExtra("nearBy", nearBy);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = FeedComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectFeedVoiceRecordActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The recorder gets the first chance to handle back. If it returns false (no pending
     * recording), a list-launched screen pops back to the list, while an id-launched screen has
     * nothing underneath and closes.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment instanceof FeedVoiceRecordFragment) {
            if (!((FeedVoiceRecordFragment) currentFragment).onBackPressed()) {
                if (TextUtils.isEmpty(feedId)) {
                    currentFragment = voiceCardsFragment;
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // While VoiceChatFragment reports a seat info, the screen shows a warning and finishes
        // before any layout or fragment is set up.
        if (VoiceChatFragment.getSeatInfo() != null) {
            ToastUtils.showWarningToast(R.string.live_voice_room_tips);
            finish();
        } else {
            setContentView(R.layout.content_view);
            nearBy = getIntent().getBooleanExtra("nearBy", false);
            feedId = getIntent().getStringExtra("id");
            tagInfo = getIntent().getParcelableExtra("tagInfo");
            // Fragments are added only on a fresh start; after recreation the fragment manager
            // restores them itself, so adding again would stack duplicates.
            if (bundle == null) {
                if (TextUtils.isEmpty(feedId)) {
                    voiceCardsFragment = new VoiceCardsFragment();
                    currentFragment = voiceCardsFragment;
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                            .add(R.id.content_view, currentFragment, "VoiceCardsFragment");
                    safeCommit(fragmentTransaction);
                } else {
                    restoreBigTopNotify();
                }
            } else {
                // On restore, the list reference is re-linked by its tag. The recorder is
                // preferred as current because it sits above the list when both exist.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("VoiceCardsFragment");
                if (fragment instanceof VoiceCardsFragment) {
                    voiceCardsFragment = (VoiceCardsFragment) fragment;
                }
                Fragment recorder = getSupportFragmentManager().findFragmentByTag("FeedVoiceRecordFragment");
                currentFragment = recorder != null ? recorder : fragment;
            }
        }
    }

    @Override
    public void voicePublish(VoiceCardInfo info) {
        // The screen finishes after starting publish, so back from the publish screen does not
        // return here.
        if (tagInfo != null) {
            startActivity(FeedPublishActivity.newIntent(getApplicationContext(), info, tagInfo));
        } else {
            startActivity(FeedPublishActivity.newIntent(getApplicationContext(), info, nearBy));
        }
        finish();
    }

    @Override
    public void voiceRecord(VoiceCardInfo info, int position, String extraStr) {
        // The back-stack entry added here is what popBackStack in onBackPressed undoes to reveal
        // the list again; the tracked event carries card id, list position and extraStr.
        currentFragment = FeedVoiceRecordFragment.newInstance(info);
        AppLike.getTrackManager().trackEvent("voice_content_list_click",
                StatisticJsonBuilder.idReferTypeJson(info.id(), position, extraStr));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, currentFragment, "FeedVoiceRecordFragment")
                .addToBackStack("FeedVoiceRecordFragment");
        safeCommit(fragmentTransaction);
    }

    private void restoreBigTopNotify() {
        // The card loads asynchronously. The isFinishing check skips the commit if the screen is
        // closing when the result arrives. A failed request goes to NetErrorProcessor and adds no
        // fragment.
        feedApi.getVoiceCardById(feedId).compose(RxUtils.<VoiceCardInfo>rxSchedulerHelper())
                .subscribe((voiceCardInfo) -> {
                    if (!isFinishing()) {
                        currentFragment = FeedVoiceRecordFragment.newInstance(voiceCardInfo);
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                                .add(R.id.content_view, currentFragment, "VoiceCardsFragment");
                        safeCommit(fragmentTransaction);
                    }
                }, RxUtils.NetErrorProcessor);
    }

    @Override
    public FeedActivityComponent getComponent() {
        return component;
    }
}
