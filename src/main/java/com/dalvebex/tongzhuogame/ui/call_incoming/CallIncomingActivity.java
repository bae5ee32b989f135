package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.chat.call.ImConversationApi;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.di.CallIncomingComponent;
import com.dalvebex.tongzhuogame.ui.call_incoming.di.DaggerCallIncomingComponent;
import com.dalvebex.tongzhuogame.ui.call_incoming.empty.CallDismissEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Full-screen incoming voice call. It hosts CallIncomingFragment and closes when the call is
 * dismissed.
 */
public class CallIncomingActivity extends BaseTZActivity implements HasComponent<CallIncomingComponent> {

    // True while no incoming-call screen is alive.
    public static boolean isEmpty = true;

    @Inject
    EventBus eventBus;
    @Inject
    UserInfoApi userInfoApi;
    @Inject
    ImConversationApi imProvider;
    @Inject
    Resources resources;

    String mConversationId;
    String mToName;
    String mToAvatar;

    private CallIncomingComponent component;

    public static Intent getInstanse(Context context, String conversationId, String toName, String toAvatar) {
        return CallIncomingActivityAutoBundle.builder(conversationId, toName, toAvatar).buildIntent(context);
    }

    @Override
    protected void injectDependencies() {
        component = DaggerCallIncomingComponent.builder().applicationComponent(getAppComponent()).build();
        component.injectActivity(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallIncomingActivityAutoBundle.bind(this, getIntent());
        isEmpty = false;
        setContentView(R.layout.content_view);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view,
                    CallIncomingFragment.newInstance(mConversationId, mToName, mToAvatar),
                    CallIncomingFragment.class.getSimpleName()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallDismissEvent(CallDismissEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        isEmpty = true;
        super.onDestroy();
    }

    @Override
    public CallIncomingComponent getComponent() {
        return component;
    }
}
