/*
 * Hosts the voice-card list and the record fragment, and provides their DI component and
 * VoiceRecordView callbacks. It closes at once if VoiceChatFragment.current() is non-null. Picking
 * a card calls voiceRecord, which stacks a LiveRewardRecordFragment on top with a back-stack
 * entry. Back presses go to that fragment first. roomId and bagId from the launch intent are
 * passed into every record fragment it creates.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardsFragment;
import com.dalvebex.tongzhuogame.ui.feed.VoiceRecordView;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedComponentImpl;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveRewardVoiceRecordActivity extends BaseTZActivity implements HasComponent<FeedActivityComponent>, VoiceRecordView {
    /**
     * Built in injectDependencies. Child fragments get it through getComponent to inject
     * themselves and obtain their presenter.
     */
    protected FeedActivityComponent component;
    @Inject
    EventBus eventBus;
    @Inject
    FeedApi feedApi;

    /**
     * The fragment treated as on top; onBackPressed uses it to decide between delegating, popping
     * and finishing.
     */
    private Fragment currentFragment;
    private VoiceCardsFragment voiceCardsFragment;
    private long roomId;
    private String bagId;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static Intent newIntent(Context context, long roomId, String bagId) {
        Intent intent = new Intent(context, LiveRewardVoiceRecordActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("bagId", bagId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = FeedComponentImpl.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectLiveRewardVoiceRecordActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onBackPressed() {
        // The record fragment can keep back for its quit dialog. Otherwise the list becomes
        // current again and the record entry is popped.
        if (currentFragment instanceof LiveRewardRecordFragment) {
            if (!((LiveRewardRecordFragment) currentFragment).onBackPressed()) {
                currentFragment = voiceCardsFragment;
                getSupportFragmentManager().popBackStack();
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opening this screen while a voice chat fragment is active shows a tip and closes it.
        if (VoiceChatFragment.current() != null) {
            ToastUtils.showTipsToast(R.string.live_voice_room_tips);
            finish();
            return;
        }
        Intent intent = getIntent();
        // A missing roomId falls back to 0, and a missing bagId is null; both are passed unchanged
        // to the record fragment.
        roomId = intent.getLongExtra("roomId", 0);
        bagId = intent.getStringExtra("bagId");
        setContentView(R.layout.content_view);
        // Fragments are added only on first creation. After recreation, currentFragment and
        // voiceCardsFragment are looked up again from the restored fragments by tag.
        if (savedInstanceState == null) {
            voiceCardsFragment = new VoiceCardsFragment();
            currentFragment = voiceCardsFragment;
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, currentFragment, "VoiceCardsFragment"));
        } else {
            voiceCardsFragment = (VoiceCardsFragment) getSupportFragmentManager().findFragmentByTag("VoiceCardsFragment");
            Fragment recordFragment = getSupportFragmentManager().findFragmentByTag("FeedVoiceRecordFragment");
            currentFragment = recordFragment != null ? recordFragment : voiceCardsFragment;
        }
    }

    @Override
    public void voicePublish(VoiceCardInfo voiceCardInfo) {
        finish();
    }

    @Override
    public void voiceRecord(VoiceCardInfo voiceCardInfo, int position, String tab) {
        // The record fragment is added over the list, not in place of it, so popping the back
        // stack returns to the list.
        currentFragment = LiveRewardRecordFragment.newInstance(voiceCardInfo, roomId, bagId);
        AppLike.getTrackManager().trackEvent("voice_content_list_click",
                StatisticJsonBuilder.idReferTypeJson(voiceCardInfo.id(), position, tab));
        // Custom animations apply in this order: enter, exit, pop enter, pop exit. The tag matches
        // the one onCreate looks up after recreation.
        safeCommit(getSupportFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, currentFragment, "FeedVoiceRecordFragment")
                .addToBackStack("FeedVoiceRecordFragment"));
    }

    @Override
    public FeedActivityComponent getComponent() {
        return component;
    }
}
