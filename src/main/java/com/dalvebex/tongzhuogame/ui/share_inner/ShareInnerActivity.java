/*
 * Hosts the in-app sharing flow. onCreate reads the ShareInnerInfo from the "info" extra and adds
 * the friend list fragment, and the ShareInnerNavigator methods let child fragments open the group
 * list or pop back. A ScreenLiveEvent is posted on the injected EventBus when the screen is
 * created and another, with a different code, when it finishes. The component built in
 * injectDependencies is shared with the fragments through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.share_inner.di.DaggerShareInnerComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShareInnerActivity extends BaseTZActivity implements HasComponent<ShareInnerComponent>, ShareInnerNavigator {

    @Inject
    EventBus mEventBus;

    ShareInnerComponent mComponent;
    ShareInnerInfo mRoomInfo;

    /**
     * The "info" key written here is the one onCreate reads back into mRoomInfo.
     */
    public static Intent getInstanse(Context context, ShareInnerInfo shareInnerInfo) {
        Intent intent = new Intent(context, ShareInnerActivity.class);
        intent.putExtra("info", shareInnerInfo);
        return intent;
    }


    @Override
    protected void injectDependencies() {
        mComponent = DaggerShareInnerComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        mComponent.inject(this);
    }


    @Nullable
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish(), so it is sent on every finish call, including those made by
        // child fragments.
        mEventBus.post(new ScreenLiveEvent(12));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mEventBus must already be injected at this point; the event is posted before the layout
        // is set.
        mEventBus.post(new ScreenLiveEvent(11));
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        mRoomInfo = intent.getParcelableExtra("info");
        // After recreation the fragment manager restores the earlier friend fragment itself, so
        // adding it only on a fresh start avoids a second copy stacked in content_view.
        if (savedInstanceState == null) {
            selectFriend();
        }
    }

    @Override
    public void popBack() {
        // Pops synchronously, so the group fragment is gone before this returns; with an empty
        // back stack nothing changes.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void selectFriend() {
        // Not added to the back stack, so pressing back on the friend list finishes the activity
        // instead of leaving an empty container.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_view, ShareInnerFriendFragment.newInstance(mRoomInfo), "ShareInnerFriendFragment"));
    }

    @Override
    public void selectGroup() {
        // Added on top of the friend fragment and recorded on the back stack, so back or popBack
        // removes it and reveals the friend list again; false is passed as the second argument to
        // newInstance.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_view, ShareInnerGroupFragment.newInstance(mRoomInfo, false), "ShareInnerGroupFragment")
                .addToBackStack("ShareInnerGroupFragment"));
    }

    @Override
    public ShareInnerComponent getComponent() {
        return mComponent;
    }
}
