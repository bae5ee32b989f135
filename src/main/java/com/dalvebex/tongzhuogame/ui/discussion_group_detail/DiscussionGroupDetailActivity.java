/*
 * Hosts the discussion-group screens as fragments in a single container. It reads a group id and a
 * discussion id from the launching intent and opens the matching first screen. It then acts as the
 * navigation controller that fragments call to push member, reward, voter and detail screens onto
 * the back stack. It also builds the Dagger component that it exposes to those fragments through
 * getComponent.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DaggerDiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionGroupDetailActivity extends BaseTZActivity implements HasComponent<DiscussionGroupComponent> , DiscussionGroupController {

    /**
     * Built in injectDependencies and returned by getComponent. It stays null if getComponent is
     * called before injection.
     */
    private DiscussionGroupComponent component;

    @Inject
    EventBus eventBus;

    /**
     * Both ids come from the launching intent in onCreate. A zero discussionId means no single
     * discussion was requested.
     */
    long discussionGroupId;
    long discussionId = 0;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static Intent getInstanse(Context context, long groupId, long discussionId) {
        Intent intent = new Intent(context, DiscussionGroupDetailActivity.class);
        intent.putExtra("mDiscussionGroupId", groupId);
        intent.putExtra("mDiscussionId", discussionId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // Builds the screen's component on top of the application component. injectActivity then
        // fills eventBus.
        component = DaggerDiscussionGroupComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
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
        Intent intent = getIntent();
        // A missing extra reads as 0.
        discussionGroupId = intent.getLongExtra("mDiscussionGroupId", 0);
        discussionId = intent.getLongExtra("mDiscussionId", 0);
        // Fragments are added only on first creation. After recreation the fragment manager
        // restores them, and adding again would stack duplicates.
        if (savedInstanceState == null) {
            // A nonzero discussionId opens that discussion directly. For example, ids (5, 12) show
            // the detail of 12, while (5, 0) shows group 5. The first fragment is not on the back
            // stack, so popBackStack from it finishes the activity.
            if (discussionId != 0) {
                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_view, DiscussionDetailFragment.newInstance(discussionId), "DiscussionDetailFragment"));
            } else {
                safeCommit(getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.content_view, DiscussionGroupDetailFragment.newInstance(discussionGroupId), "DiscussionGroupDetailFragment"));
            }
        }
    }

    /**
     * Saves the default instance state, including the fragments' state.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void popBackStack() {
        // popBackStackImmediate returns false when the back stack is empty, which here means the
        // activity closes instead.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void showDiscussionDetail(long discussionGroupId, long discussionId) {
        // Adds the detail above the current fragment and records it on the back stack, so back
        // returns to the previous screen. The four animations are for enter, exit, pop-enter and
        // pop-exit.
        safeCommit(getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, DiscussionDetailFragment.newInstance(discussionId), "DiscussionDetailFragment")
                .addToBackStack("DiscussionDetailFragment"));
    }

    @Override
    public void showDiscussionGroupDetail(long groupId) {
        // If a group detail fragment already exists, goes back to it instead of creating another.
        // Otherwise replace swaps out the container's contents without recording a back-stack
        // entry.
        if(getSupportFragmentManager().findFragmentByTag("DiscussionGroupDetailFragment") == null){
            safeCommit(getSupportFragmentManager()
                    .beginTransaction().setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                    .replace(R.id.content_view, DiscussionGroupDetailFragment.newInstance(groupId), "DiscussionGroupDetailFragment"));
        }else {
            popBackStack();
        }
    }

    @Override
    public void showDiscussionGroupMember(long groupId) {
        // Pushes the member list over the current screen with a back-stack entry.
        safeCommit(getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, DiscussionGroupMemberFragment.newInstance(groupId), "DiscussionGroupMemberFragment")
                .addToBackStack("DiscussionGroupMemberFragment"));
    }

    @Override
    public void showRewardMembers(long discussionId) {
        // Pushes the reward member list for the given discussion over the current screen. Back
        // pops it.
        safeCommit(getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, DiscussionRewardMemberFragment.newInstance(discussionId), "DiscussionRewardMemberFragment")
                .addToBackStack("DiscussionRewardMemberFragment"));
    }

    @Override
    public void showSameVoters(long discussionId, VoteInfo voteInfo) {
        // Passes the vote info to the voter fragment and pushes it with a back-stack entry under
        // the same tag.
        safeCommit(getSupportFragmentManager()
                .beginTransaction().setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, SameVoterFragment.newInstance(discussionId,voteInfo), "SameVoterFragment")
                .addToBackStack("SameVoterFragment"));
    }

    @Override
    public DiscussionGroupComponent getComponent() {
        return component;
    }
}
