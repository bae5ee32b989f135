/*
 * Hosts a share dialog over an otherwise empty content layout. A caller builds the launch Intent
 * with getInstanse; onCreate reads the room info and the voice-chat and party flags back from
 * those extras and shows ShareWithConversationFragment as a dialog. A ShareInnerComponent built at
 * injection supplies the EventBus and is handed out through getComponent so hosted fragments can
 * inject from it. Leaving the screen runs without a transition animation.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.di.DaggerShareInnerComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ShareBottomActivity extends BaseTZActivity implements HasComponent<ShareInnerComponent> {

    @Inject
    EventBus mEventBus;

    ShareInnerInfo mRoomInfo;
    ShareInnerComponent mComponent;
    boolean isVoiceChat;
    boolean isParty;
    private boolean enabled = true;

    /**
     * The extra keys written here must match the ones onCreate reads; a mismatch would leave
     * mRoomInfo null and both flags false.
     */
    public static Intent getInstanse(Context context, ShareInnerInfo roomInfo, boolean isVoiceChat, boolean isParty) {
        Intent intent = new Intent(context, ShareBottomActivity.class);
        intent.putExtra("mRoomInfo", roomInfo);
        intent.putExtra("isVoiceChat", isVoiceChat);
        intent.putExtra("isParty", isParty);
        return intent;
    }


    @Override
    protected void injectDependencies() {
        // Built once per activity instance and kept in mComponent, because getComponent returns
        // this same instance to fragments.
        mComponent = DaggerShareInnerComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        mComponent.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.live_title_bg), 0);
    }


    @Nullable
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        mRoomInfo = intent.getParcelableExtra("mRoomInfo");
        isVoiceChat = intent.getBooleanExtra("isVoiceChat", false);
        // The default is the field's current value, which is still false on a fresh instance, so a
        // missing extra yields false just like isVoiceChat.
        isParty = intent.getBooleanExtra("isParty", isParty);
        // Shown through the support fragment manager under a fixed tag, with the three values
        // passed on unchanged.
        ShareWithConversationFragment.newInstance(mRoomInfo, isVoiceChat, isParty).show(getSupportFragmentManager(), "ShareWithConversationFragment");
    }

    @Override
    protected void onPause() {
        // Passing zero for both enter and exit animations removes the transition animation when
        // this screen goes to the background or closes.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public ShareInnerComponent getComponent() {
        return mComponent;
    }
}
