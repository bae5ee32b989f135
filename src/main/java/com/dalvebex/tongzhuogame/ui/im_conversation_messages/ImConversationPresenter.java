package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.content.res.Resources;
import app.chat.call.ImConversationApi;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.IMExtraRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.google.gson.Gson;
import javax.inject.Inject;
import javax.inject.Named;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of IMConversationMessagesFragment: the conversation presenter of the chat screens,
 * built by ImConversationPresenter_Factory for the conversation of this screen.
 */
@PerActivity
public class ImConversationPresenter extends com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter {

    @Inject
    ImConversationPresenter(EventBus eventBus,
                            ImConversationApi imRepo,
                            @Named("conversationId") String conversationId,
                            MessageMapper messageConverter,
                            FightsApi fightsApi,
                            Gson gson,
                            SelfInfoApi selfInfoApi,
                            UserRepo userRepo,
                            GameInfoRepo gameInfoRepo,
                            Resources resources,
                            VipApi vipApi,
                            PayCallApi payCallApi,
                            UserInfoApi userInfoApi,
                            Context appContext,
                            CommonApi commonApi,
                            CollaborationApi collaborationApi,
                            CountLimitApi countLimitApi,
                            ThirdPartyGameRepo thirdPartyGameRepo,
                            CustomEmoticonStore customEmoticonStore,
                            MultiMediaApi multiMediaApi,
                            ScreenLiveApi screenLiveApi,
                            FollowRepo followRepo,
                            StatisticRepo statisticRepo,
                            GroupRepo groupRepo,
                            boolean isGroupChat,
                            RedEnvelopesApi redEnvelopesApi,
                            GroupApi groupApi,
                            IMExtraRepo imExtraRepo,
                            BackPackGiftRepo backpackGiftRepo,
                            OkHttpClient httpClient) {
        super(eventBus, imRepo, conversationId, messageConverter, fightsApi, gson, selfInfoApi, userRepo, gameInfoRepo, resources, vipApi, payCallApi, userInfoApi, appContext, commonApi, collaborationApi, countLimitApi, thirdPartyGameRepo, customEmoticonStore, multiMediaApi, screenLiveApi, followRepo, statisticRepo, groupRepo, isGroupChat, redEnvelopesApi, groupApi, imExtraRepo, backpackGiftRepo, httpClient);
    }

    /**
     * The peer of this conversation is a person, so sent messages ask for no AI reply.
     */
    @Override
    protected void requestAiChat(String id, String content) {
    }

    /**
     * An empty conversation with a person asks for no AI greeting.
     */
    @Override
    public void startAiChat(String type) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserSettingEvent(UserSettingEvent event) {
        super.onUpdateUserSettingEvent(event);
    }
}
