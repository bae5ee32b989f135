/*
 * Declares the per-activity Dagger graph for conversation screens. It builds on
 * ApplicationComponent and combines ConversationModule, which holds the conversation id, peer
 * name, avatar and flag, with the model API modules listed in the annotation. Activities,
 * fragments and dialogs pass themselves to the matching inject method to receive their fields. The
 * getters hand out presenters and the user repository from the same graph. Because one
 * ConversationModule instance backs each component instance, everything injected through that
 * component sees the same conversation values.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.call.PayCallModule;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.collaboration.CollaborationModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMGuidFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.AIEmoticonDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiSearchDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact.TacitDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.online.OnLineMembersDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope.IMRedEnvelopeDialog;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMConversationFragment;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMListFragment;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.InCallingDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.ReceiveCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog;

import com.dalvebex.model.user_info.UserRepo;

import dagger.Component;

import javax.inject.Named;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ConversationModule.class, UserInfoModule.class, CommonApiModule.class,
                FightModule.class, ChallengeApiModule.class, VipApiModule.class, PayCallModule.class,
                CollaborationModule.class, MultiMediaApiModule.class, CountLimitModule.class,
                ThirdPartyGameModule.class, GameModule.class, StatisticApiModule.class,
                GroupModule.class, RedEnvelopesApiModule.class, ScreenLiveModule.class
        }
)
public interface ConversationComponent {

    // Each inject overload fills the @Inject fields of the given instance. Dagger picks the
    // overload by static type, so a subclass passed as its parent type only gets the parent's
    // fields.
    void inject(AIConversationMessagesFragment fragment);

    void inject(IMConversationMessagesFragment fragment);

    void inject(IMGuidFragment fragment);

    void inject(AIConversationMessagesActivity activity);

    void inject(IMConversationMessagesActivity activity);

    void inject(AIEmoticonDialog dialog);

    void inject(EmoticonDialog dialog);

    void inject(GameDialog dialog);

    void inject(GiftDialog dialog);

    void inject(GiftTabFragment dialog);

    void inject(TacitDialog dialog);

    void inject(OnLineMembersDialog dialog);

    void inject(IMRedEnvelopeDialog dialog);

    void inject(EmojiSearchDialog dialog);

    void inject(ChatIMConversationFragment fragment);

    void inject(ChatIMListFragment fragment);

    void inject(AuthDialogFragment authDialogFragment);

    void inject(FirstCoinDialog firstCoinDialog);

    void inject(FightCountDownDialog countDownDialog);

    void inject(InCallingDialog inCallingDialog);

    void inject(ReceiveCallDialog receiveCallDialog);

    void inject(SendCallDialog sendCallDialog);

    // This getter is unqualified, so it resolves to provideIMConversationHandler and yields the
    // ImConversationPresenter, not the AI one.
    ConversationPresenter getIMConversationMessagesHandler();

    // Backed by provideChatIMConversationHandler, which returns the ChatImPresenter typed as the
    // contract interface.
    ChatConversationPresenter getChatIMConversationHandler();

    // The qualifier is what separates this getter from getIMConversationMessagesHandler; without
    // it the two methods would request the same key and both return the IM presenter.
    @Named("aiConversation")
    ConversationPresenter getAIConversationHandler();

    // Exposes UserRepo to code holding the component; its binding has to come from one of the
    // listed modules or from ApplicationComponent.
    UserRepo userRepo();
}
