/*
 * Shows the add-friend dialog for one AI as a fragment that fills the window. getInstanse puts the
 * AI id into the intent, and onCreate reads it back and passes it to
 * AIAddFriendDialog.newInstance. injectDependencies builds the AiConversationComponent that
 * getComponent later returns.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.di.AiConversationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.di.DaggerAiConversationComponent;
import com.dalvebex.tongzhuogame.ui.profile.AIAddFriendDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AIBuyActivity extends BaseTZActivity implements HasComponent<AiConversationComponent>, ProgressView {
    @Inject
    EventBus mEventBus;
    private String mAiId;
    private AiConversationComponent mAiConversationComponent;

    /**
     * A missing extra leaves mAiId null, and that null is passed on to
     * AIAddFriendDialog.newInstance unchanged.
     */
    private void readIntent(Intent intent) {
        mAiId = intent.getStringExtra("mAiId");
    }

    /**
     * The extra key must stay "mAiId" to match readIntent.
     */
    public static Intent getInstanse(Context context, String aiId) {
        Intent intent = new Intent(context, AIBuyActivity.class);
        intent.putExtra("mAiId", aiId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        mAiConversationComponent = DaggerAiConversationComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        mAiConversationComponent.injectAiBuyActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent(getIntent());
        // The dialog is added only on a first launch. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, AIAddFriendDialog.newInstance(mAiId), "IMConversationMessagesFragment"));
        }
    }

    @Override
    public AiConversationComponent getComponent() {
        return mAiConversationComponent;
    }


}
