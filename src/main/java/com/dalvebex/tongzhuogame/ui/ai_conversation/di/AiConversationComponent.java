/*
 * Declares the activity-scoped Dagger component for the AI conversation screens. It combines five
 * modules with bindings exported by ApplicationComponent, fills the injectable fields of two
 * activities, a fragment and a dialog, and exposes one ConversationListPresenter. Because of
 * @PerActivity, one built component hands out a single presenter, so screens that must share a
 * presenter have to share a component.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIBuyActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationFragment;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationListPresenter;
import com.dalvebex.tongzhuogame.ui.profile.AIAddFriendDialog;

import dagger.Component;

@PerActivity
@Component(modules = {AiConversationModule.class, UserInfoModule.class, ChallengeApiModule.class,
        VipApiModule.class, AiApiModule.class}, dependencies = ApplicationComponent.class)
public interface AiConversationComponent {

    void injectAiConversationActivity(AIConversationActivity activity);

    void injectAiBuyActivity(AIBuyActivity activity);

    void injectAiConversationFragment(AIConversationFragment fragment);

    void injectAiAddFriendDialog(AIAddFriendDialog aiAddFriendDialog);

    // Returns the presenter bound in AiConversationModule, which is the same object on repeated
    // calls to one component.
    ConversationListPresenter getConversation();

}
