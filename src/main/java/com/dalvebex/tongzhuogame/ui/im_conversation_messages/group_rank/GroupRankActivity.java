/*
 * Hosts the group rank screen: it reads a group id and name from the launching intent and, on
 * first creation only, adds a GroupRankFragment with them into the content area. It also acts as
 * the fragment's GameRankNavigator. The fragment reaches the activity's GroupRankComponent through
 * getComponent, so the component must already be built by injectDependencies when the fragment
 * injects itself. Finished share images come back through showShareFragment, which opens the share
 * screen.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankNavigator;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component.GroupRankComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.component.GroupRankComponentImpl;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupRankActivity extends BaseTZActivity implements HasComponent<GroupRankComponent>, GameRankNavigator {

    @Inject
    EventBus eventBus48;
    private GroupRankComponent component;

    /**
     * Builds the launch intent. The id goes under "groupId" and the name under "mGroupName", the
     * keys onCreate reads back. A missing id is read as 0.
     */
    public static Intent getInstanse(final Context context, long mGroupId, String groupName) {
        final Intent intent = new Intent(context, GroupRankActivity.class);
        intent.putExtra("groupId", mGroupId);
        intent.putExtra("mGroupName", groupName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent bundleExtras = getIntent();
        groupId = bundleExtras.getLongExtra("groupId", 0L);
        groupName = bundleExtras.getStringExtra("mGroupName");

        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy over the first.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(android.R.id.content, GroupRankFragment.newInstance(groupId, groupName), "GroupRankComponent");
            safeCommit(ft);
        }
    }

    @Override
    protected void setupStatusBar() {
        com.jaeger.library.StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void injectDependencies() {
        component = GroupRankComponentImpl.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus48;
    }


    @Override
    public GroupRankComponent getComponent() {
        return component;
    }

    @Override
    public void rankRule() {

    }

    /**
     * Copied from the intent in onCreate and passed on to the fragment; they are not read anywhere
     * else here.
     */
    long groupId;
    String groupName;

    @Override
    public void popBackStack(String tag) {
        FragmentManager manager = getSupportFragmentManager();
        // popBackStackImmediate returns false when the back stack was empty and nothing was
        // popped. In that case the screen itself closes.
        if (!manager.popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void showShareFragment(String shortUrl, String path) {//分享
        // The application context is passed to build the intent. The picture info carries only the
        // image path and the short URL; its first three text fields are empty.
        startActivity(ShareRankActivity.getInstanse(
                getApplicationContext(),
                ShareInnerInfo.createPicture("","","",path,shortUrl),false));
        // Passing zero for both animations suppresses the window transition into the share screen.
        overridePendingTransition(0,0);
    }
}
