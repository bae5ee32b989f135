/*
 * Wires the dependency graph for the conversation screens with Dagger. A Builder collects the
 * feature modules and the application-level component, and build() passes itself to the private
 * constructor, which runs initialize once. initialize assigns the provider and members-injector
 * fields in dependency order. Application-wide objects are fetched through ApplicationComponent on
 * each get, and the feature APIs are created from the builder's modules and the shared Retrofit.
 * The inject overloads fill the fields of activities, fragments and dialogs, while the handler
 * getters return presenters memoized with DoubleCheck, so each component instance keeps one
 * presenter of each kind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.di;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.call.PayCallModule;
import com.dalvebex.model.call.PayCallModule_ProvidePayCallApiFactory;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.collaboration.CollaborationModule;
import com.dalvebex.model.collaboration.CollaborationModule_ProvideCollaborationApiFactory;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.common.CommonApiModule_ProvideCommonServiceFactory;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.count_limit.CountLimitModule_ProvideSearchServiceFactory;
import com.dalvebex.model.emoticon.EmoticonDbAccessor_Factory;
import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.model.emoticon.EmoticonRepo_Factory;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.fights.FightModule_ProvideFightsApiFactory;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameDbAccessor_Factory;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameInfoRepo_Factory;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.GameModule_ProvideGameApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule_ProvideThirdPartyApiFactory;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo_Factory;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.game_live.ScreenLiveModule_ProvideGameApiFactory;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.BackPackGiftRepo_Factory;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfoDbAccessor;
import com.dalvebex.model.group.GroupInfoDbAccessor_Factory;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.group.GroupModule_ProvideGroupApiFactory;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.GroupRepo_Factory;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule_ProvideMultiMediaApiFactory;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule;
import com.dalvebex.model.red_envelopes.RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FollowRepo_Factory;
import com.dalvebex.model.user_info.FollowingDbAccessor_Factory;
import com.dalvebex.model.user_info.FriendDbAccessor_Factory;
import com.dalvebex.model.user_info.IMExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.IMExtraRepo;
import com.dalvebex.model.user_info.IMExtraRepo_Factory;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserDbAccessor_Factory;
import com.dalvebex.model.user_info.UserExtraDbAccessor_Factory;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.user_info.UserInfoModule_ProvideFollowingApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideSelfInfoApiFactory;
import com.dalvebex.model.user_info.UserInfoModule_ProvideUserInfoApiFactory;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.UserRepo_Factory;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.ColorfulNameRepo_Factory;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.vip.VipApiModule_ProvideVipApiFactory;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.model.vip.VipRepo_Factory;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesActivityMembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationPresenterFactory;
import com.dalvebex.tongzhuogame.ui.ai_conversation.ConversationPresenter;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepositorySimpleFactory;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesFragment_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMGuidFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.ImConversationPresenter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.ImConversationPresenter_Factory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepositoryFactory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.AIEmoticonDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.AIEmoticonDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiSearchDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiSearchDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftTabFragmentMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact.TacitDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact.TacitDialog_MembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ChatMessageRepoFactory;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.online.OnLineMembersDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.online.OnLineMembersDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope.IMRedEnvelopeDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope.IMRedEnvelopeDialogMembersInjector;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMConversationFragment;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMConversationInjector;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMListFragment;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMListInjector;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMPresenterFactory;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatImPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStoreFactory;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.RepoBundleFactory;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialogMembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownHelper;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.InCallingDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.InCallingDialog_MembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.ReceiveCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.ReceiveCallDialog_MembersInjector;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog_MembersInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Instances can only be created through Builder. Each instance holds its own provider graph, so
 * two components built from different ConversationModule objects keep separate memoized
 * conversation values and separate presenters.
 */
public final class ConversationMessagesComponentImpl implements ConversationComponent {
    private Provider<UserDataManager> userDataManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<IMNotifier> imNotifierProvider;
    private Provider<EventBus> eventBusProvider;
    /**
     * Fills the IM activity from four application-level providers; the AI activity injector
     * receives the same four providers in the same order.
     */
    private MembersInjector<IMConversationMessagesActivity> activityMembersInjector;
    private Provider<Resources> resourcesProvider;
    private Provider<ImConversationApi> imConversationApiProvider;
    private Provider<Context> contextProvider;
    private Provider<RegionRepository> regionRepositoryProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<CommonApi> commonApiProvider;
    /**
     * Memoized per component from ConversationModule and shared by the IM fragment, the AI
     * fragment, the IM presenter and the AI presenter, so all four see the same value.
     */
    private Provider<String> conversationIdProvider;
    private Provider<String> toNameProvider;
    private Provider<String> toAvatarProvider;
    private Provider<LocationProvider> locationProviderProvider;
    private Provider<UserInfoApi> userInfoApiProvider;
    private Provider<NetUtils> netUtilsProvider;
    private Provider<BriteDatabase> briteDatabaseProvider;
    private Provider gameDbAccessorProvider;
    private Provider<GameApi> gameApiProvider;
    private Provider<GameInfoRepo> gameInfoRepoProvider;
    private Provider<ThirdPartyGameApi> thirdPartyGameApiProvider;
    private Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
    private Provider<GroupApi> groupApiProvider;
    private Provider<GroupInfoDbAccessor> groupInfoDbAccessorProvider;
    private Provider<GroupRepo> groupRepoProvider;
    private Provider friendDbAccessorProvider;
    private Provider userExtraDbAccessorProvider;
    private Provider userDbAccessorProvider;
    private Provider selfApiProvider;
    private Provider<UserRepo> userRepoProvider;
    private Provider<DeepLinkRouter> deepLinkRouterProvider;
    private Provider<StatisticRepo> statisticRepoProvider;
    private Provider<ScreenLiveApi> screenLiveApiProvider;
    private MembersInjector<IMConversationMessagesFragment> fragmentMembersInjector;
    private Provider<SQLiteOpenHelper> sqliteOpenHelperProvider;
    private Provider emoticonDbAccessorProvider;
    private Provider<SelfInfoApi> selfInfoApiProvider;
    private Provider<EmoticonRepo> emoticonRepoProvider;
    private Provider<EmoticonRepository> emoticonRepositoryProvider;
    private Provider<CustomEmoticonStore> customEmoticonStoreProvider;
    private MembersInjector<EmoticonDialog> emoticonDialogMembersInjector;
    private MembersInjector<TacitDialog> tacitDialogMembersInjector;
    private MembersInjector<GiftDialog> giftDialogMembersInjector;
    private MembersInjector<GameDialog> gameDialogMembersInjector;
    private MembersInjector<FirstCoinDialog> firstCoinDialogMembersInjector;
    private Provider<PayCallApi> payCallApiProvider;
    private MembersInjector<SendCallDialog> sendCallDialogMembersInjector;
    private MembersInjector<ReceiveCallDialog> receiveCallDialogMembersInjector;
    private MembersInjector<InCallingDialog> inCallingDialogMembersInjector;
    private MembersInjector<FightCountDownDialog> fightCountDownDialogMembersInjector;
    private Provider<VipApi> vipApiProvider;
    private Provider<VipRepo> vipRepoProvider;
    private Provider<ColorfulNameRepo> colorfulNameRepoProvider;
    private MembersInjector<OnLineMembersDialog> onLineMembersDialogMembersInjector;
    private Provider<RedEnvelopesApi> redEnvelopesApiProvider;
    private Provider followingApiProvider;
    private Provider followingDbAccessorProvider;
    private Provider<FollowRepo> followRepoProvider;
    private MembersInjector<IMRedEnvelopeDialog> imRedEnvelopeDialogMembersInjector;
    private Provider<BackPackGiftRepo> backPackGiftRepoProvider;
    private MembersInjector<GiftTabFragment> giftTabFragmentMembersInjector;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<MessageMapper> messageMapperProvider;
    private Provider<ConversationItemMapper> conversationItemMapperProvider;
    private MembersInjector<ChatIMListFragment> chatIMListFragmentMembersInjector;
    private MembersInjector<ChatIMConversationFragment> chatIMConversationFragmentMembersInjector;
    private MembersInjector<AuthDialogFragment> authDialogFragmentMembersInjector;
    private MembersInjector<EmojiSearchDialog> emojiSearchDialogMembersInjector;
    private MembersInjector<AIEmoticonDialog> aiEmoticonDialogMembersInjector;
    private MembersInjector<AIConversationMessagesActivity> aiConversationMessagesActivityMembersInjector;
    private MembersInjector<AIConversationMessagesFragment> aiConversationMessagesFragmentMembersInjector;
    private Provider<FightsApi> fightsApiProvider;
    private Provider<CollaborationApi> collaborationApiProvider;
    private Provider<CountLimitApi> countLimitApiProvider;
    private Provider<MultiMediaApi> multiMediaApiProvider;
    /**
     * Boolean read from ConversationModule through FlagFactory and memoized, so the first value
     * obtained is kept for the life of the component; the IM and AI presenters both receive it.
     */
    private Provider<Boolean> featureEnabledProvider;
    private Provider imExtraDbAccessorProvider;
    private Provider<IMExtraRepo> imExtraRepoProvider;
    private Provider<ImConversationPresenter> imConversationPresenterProvider;
    /**
     * Spelled with its full package because the imported ConversationPresenter is a different type
     * from the ai_conversation package; this handler is built from
     * imConversationPresenterProvider.
     */
    private Provider<com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter> provideIMConversationHandlerProvider;
    private Provider<ChatImPresenter> chatIMPresenterProvider;
    private Provider<ChatConversationPresenter> chatConversationPresenterProvider;
    /**
     * Holds the imported ai_conversation ConversationPresenter, built from the same argument list
     * as the IM presenter; provideAIConversationHandlerProvider is built from it.
     */
    private Provider<ConversationPresenter> aiPresenterProvider;
    private Provider<com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter> provideAIConversationHandlerProvider;

    /**
     * initialize is the only code that assigns the provider fields, and it runs here, so a
     * component is fully wired by the time build() returns it.
     */
    private ConversationMessagesComponentImpl(Builder builder) {

        initialize(builder);
    }

    /**
     * Entry point for creating a component; Builder.build explains which inputs are required and
     * which get defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ChatConversationPresenter getChatIMConversationHandler() {
        return chatConversationPresenterProvider.get();
    }

    @Override
    public com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter getIMConversationMessagesHandler() {
        return provideIMConversationHandlerProvider.get();
    }

    /**
     * userRepoProvider is a factory chain without DoubleCheck, so this method adds no memoization;
     * whether repeated calls share one UserRepo depends on UserRepo_Factory.
     */
    @Override
    public UserRepo userRepo() {
        return userRepoProvider.get();
    }

    /**
     * provideAIConversationHandlerProvider is memoized, so repeated calls on one component return
     * the same handler, built around the single AI presenter. It is a different object from the IM
     * handler, even though both have the chat ConversationPresenter type.
     */
    @Override
    public com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter getAIConversationHandler() {
        return provideAIConversationHandlerProvider.get();
    }

    /**
     * Each create call receives the provider object stored in a field at that moment, so providers
     * must be assigned before they are passed on; moving a line above the assignment of a provider
     * it takes would pass null. Example: userRepoProvider follows userInfoApiProvider,
     * userDbAccessorProvider and selfApiProvider, and deepLinkRouterProvider in turn follows
     * userRepoProvider.
     */
    private void initialize(final Builder builder) {
        // Adapter over ApplicationComponent.tokenUtils(). Like the other anonymous Factory classes
        // below, it copies builder.applicationComponent into its own field and calls the component
        // method again on every get().
        this.userDataManagerProvider = new Factory<UserDataManager>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public UserDataManager get() {
                // Preconditions.checkNotNull throws a NullPointerException with this message when
                // the application component returns null, so no consumer of this provider receives
                // null.
                return Preconditions.checkNotNull(applicationComponent.tokenUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new Factory<Gson>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(applicationComponent.gson(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // imNotificationManager() is exposed here as IMNotifier; only the IM and AI activity
        // injectors take this provider.
        this.imNotifierProvider = new Factory<IMNotifier>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IMNotifier get() {
                return Preconditions.checkNotNull(applicationComponent.imNotificationManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The event bus reaches both activity injectors, the conversation fragments, several
        // dialogs, the chat list, deep link routing and all three presenters.
        this.eventBusProvider = new Factory<EventBus>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public EventBus get() {
                return Preconditions.checkNotNull(applicationComponent.eventBus(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // This injector needs only application-level providers, so it can be created before any
        // module-backed provider exists.
        this.activityMembersInjector = IMConversationMessagesActivity_MembersInjector.create(
                userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        this.resourcesProvider = new Factory<Resources>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Resources get() {
                return Preconditions.checkNotNull(applicationComponent.resources(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // imProvider() supplies the ImConversationApi shared by the fragments, several dialogs,
        // the chat list, deep link routing and all three presenters.
        this.imConversationApiProvider = new Factory<ImConversationApi>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public ImConversationApi get() {
                return Preconditions.checkNotNull(applicationComponent.imProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.contextProvider = new Factory<Context>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Context get() {
                return Preconditions.checkNotNull(applicationComponent.context(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built only from context and Gson, both application-level, so this repository does not
        // depend on any builder module.
        this.regionRepositoryProvider = RegionRepositorySimpleFactory.create(
                contextProvider, gsonProvider);
        // Retrofit is the base for each module-backed API provider below; each such factory pairs
        // one builder module with this provider, for example builder.commonApiModule with
        // CommonApiModule_ProvideCommonServiceFactory.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public Retrofit get() {
                return Preconditions.checkNotNull(applicationComponent.retrofit(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.commonApiProvider = CommonApiModule_ProvideCommonServiceFactory.create(
                builder.commonApiModule, retrofitProvider);
        // DoubleCheck memoizes the id, name and avatar, so the first value obtained is reused for
        // the life of this component. All three come from builder.conversationModule, which
        // build() requires.
        this.conversationIdProvider = DoubleCheck.provider(ConversationIdFactory.create(
                builder.conversationModule));
        this.toNameProvider = DoubleCheck.provider(ToNameFactory.create(builder.conversationModule));
        this.toAvatarProvider = DoubleCheck.provider(ToAvatarFactory.create(builder.conversationModule));
        this.locationProviderProvider = new Factory<LocationProvider>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public LocationProvider get() {
                return Preconditions.checkNotNull(applicationComponent.locationProvider(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.userInfoApiProvider = UserInfoModule_ProvideUserInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);
        // NetUtils comes from the application component and is used only by the three conversation
        // fragment injectors.
        this.netUtilsProvider = new Factory<NetUtils>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public NetUtils get() {
                return Preconditions.checkNotNull(applicationComponent.netUtils(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // BriteDatabase backs every DbAccessor factory in this graph: game, group, friend, user
        // extra, user, emoticon, following and IM extra.
        this.briteDatabaseProvider = new Factory<BriteDatabase>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public BriteDatabase get() {
                return Preconditions.checkNotNull(applicationComponent.briteDatabase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Game info combines the database accessor and the game API. It is then used by the game
        // dialog, the fight countdown dialog, deep link routing and all three presenters.
        this.gameDbAccessorProvider = GameDbAccessor_Factory.create(briteDatabaseProvider);
        this.gameApiProvider = GameModule_ProvideGameApiFactory.create(builder.gameModule, retrofitProvider);
        this.gameInfoRepoProvider = GameInfoRepo_Factory.create(gameDbAccessorProvider, gameApiProvider);
        this.thirdPartyGameApiProvider = ThirdPartyGameModule_ProvideThirdPartyApiFactory.create(
                builder.thirdPartyGameModule, retrofitProvider);
        this.thirdPartyGameRepoProvider = ThirdPartyGameRepo_Factory.create(thirdPartyGameApiProvider, gsonProvider);
        // The group API is passed both to GroupRepo and directly to the online members dialog and
        // the presenters, so it must be assigned before all of them.
        this.groupApiProvider = GroupModule_ProvideGroupApiFactory.create(builder.groupModule, retrofitProvider);
        this.groupInfoDbAccessorProvider = GroupInfoDbAccessor_Factory.create(briteDatabaseProvider);
        this.groupRepoProvider = GroupRepo_Factory.create(groupApiProvider, groupInfoDbAccessorProvider);
        // The friend and user-extra accessors are passed to userDbAccessorProvider and again
        // directly to userRepoProvider, so both must be assigned before either of those.
        this.friendDbAccessorProvider = FriendDbAccessor_Factory.create(briteDatabaseProvider);
        this.userExtraDbAccessorProvider = UserExtraDbAccessor_Factory.create(briteDatabaseProvider);
        this.userDbAccessorProvider = UserDbAccessor_Factory.create(
                briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
        // This provider and the selfInfoApiProvider assigned later are two separate UserInfoModule
        // factories over the same builder.userInfoModule and Retrofit; only UserRepo takes this
        // one.
        this.selfApiProvider = UserInfoModule_ProvideSelfApiFactory.create(builder.userInfoModule, retrofitProvider);
        this.userRepoProvider = UserRepo_Factory.create(
                userInfoApiProvider, userDbAccessorProvider, selfApiProvider,
                friendDbAccessorProvider, userExtraDbAccessorProvider);
        // deepLinkRouterProvider is typed as DeepLinkRouter but built by RepoBundleFactory
        // from the game, group, IM and user sources. It is passed to the IM, chat IM and AI
        // fragment injectors below.
        this.deepLinkRouterProvider = RepoBundleFactory.create(
                gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider,
                groupRepoProvider, imConversationApiProvider, userRepoProvider);
        // statisticRepo() comes from the application component and is shared with the three
        // conversation fragment injectors and all three presenters.
        this.statisticRepoProvider = new Factory<StatisticRepo>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public StatisticRepo get() {
                return Preconditions.checkNotNull(applicationComponent.statisticRepo(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Provides the ScreenLiveApi from builder.screenLiveModule and Retrofit for the three
        // conversation fragment injectors and the IM and AI presenters.
        this.screenLiveApiProvider = ScreenLiveModule_ProvideGameApiFactory.create(
                builder.screenLiveModule, retrofitProvider);
        // The arguments are positional, so their order must match the create signature. The AI
        // fragment injector below receives the same sixteen providers in the same order.
        this.fragmentMembersInjector = IMConversationMessagesFragment_MembersInjector.create(
                eventBusProvider, resourcesProvider, imConversationApiProvider, regionRepositoryProvider,
                commonApiProvider, gsonProvider, conversationIdProvider, toNameProvider, toAvatarProvider,
                locationProviderProvider, userInfoApiProvider, netUtilsProvider, deepLinkRouterProvider,
                statisticRepoProvider, userRepoProvider, screenLiveApiProvider);
        // The SQLiteOpenHelper is used only by the emoticon accessor, which also takes the
        // BriteDatabase and Gson.
        this.sqliteOpenHelperProvider = new Factory<SQLiteOpenHelper>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public SQLiteOpenHelper get() {
                return Preconditions.checkNotNull(applicationComponent.sqliteOpenHelper(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        this.emoticonDbAccessorProvider = EmoticonDbAccessor_Factory.create(
                briteDatabaseProvider, sqliteOpenHelperProvider, gsonProvider);
        this.selfInfoApiProvider = UserInfoModule_ProvideSelfInfoApiFactory.create(
                builder.userInfoModule, retrofitProvider);
        // EmoticonRepo is built from the emoticon accessor and selfInfoApi. It and the two
        // context-and-Gson stores after it feed both the emoticon dialog and the AI emoticon
        // dialog, whose injectors take the same three providers.
        this.emoticonRepoProvider = EmoticonRepo_Factory.create(emoticonDbAccessorProvider, selfInfoApiProvider);
        this.emoticonRepositoryProvider = EmoticonRepositoryFactory.create(contextProvider, gsonProvider);
        // customEmoticonStoreProvider also reaches all three presenters, so it must be assigned
        // before them.
        this.customEmoticonStoreProvider = CustomEmoticonStoreFactory.create(contextProvider, gsonProvider);
        this.emoticonDialogMembersInjector = EmoticonDialogMembersInjector.create(
                emoticonRepoProvider, emoticonRepositoryProvider, customEmoticonStoreProvider);
        this.tacitDialogMembersInjector = TacitDialog_MembersInjector.create(
                commonApiProvider, imConversationApiProvider, eventBusProvider);
        this.giftDialogMembersInjector = GiftDialogMembersInjector.create(
                selfInfoApiProvider, eventBusProvider);
        this.gameDialogMembersInjector = GameDialogMembersInjector.create(
                gsonProvider, imConversationApiProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider);
        this.firstCoinDialogMembersInjector = FirstCoinDialogMembersInjector.create(
                gsonProvider, eventBusProvider, selfInfoApiProvider);
        // One PayCallApi provider serves the send, receive and in-calling dialogs and the IM and
        // AI presenters; the chat IM presenter does not take it.
        this.payCallApiProvider = PayCallModule_ProvidePayCallApiFactory.create(
                builder.payCallModule, retrofitProvider);
        this.sendCallDialogMembersInjector = SendCallDialog_MembersInjector.create(
                selfInfoApiProvider, userInfoApiProvider, payCallApiProvider);
        // The receive and in-calling dialogs need only the pay call API.
        this.receiveCallDialogMembersInjector = ReceiveCallDialog_MembersInjector.create(payCallApiProvider);
        this.inCallingDialogMembersInjector = InCallingDialog_MembersInjector.create(payCallApiProvider);
        // FightCountDownHelper.create returns the MembersInjector for FightCountDownDialog, built
        // from the game info repository alone.
        this.fightCountDownDialogMembersInjector = FightCountDownHelper.create(gameInfoRepoProvider);
        // vipApiProvider feeds VipRepo, ColorfulNameRepo, FollowRepo, the message mapper and all
        // three presenters, so it must be assigned before each of them.
        this.vipApiProvider = VipApiModule_ProvideVipApiFactory.create(builder.vipApiModule, retrofitProvider);
        this.vipRepoProvider = VipRepo_Factory.create(vipApiProvider);
        // The colorful name repo and the VIP repo are shared by the online members dialog and the
        // chat list injector.
        this.colorfulNameRepoProvider = ColorfulNameRepo_Factory.create(vipApiProvider);
        this.onLineMembersDialogMembersInjector = OnLineMembersDialogMembersInjector.create(
                userRepoProvider, vipRepoProvider, colorfulNameRepoProvider, groupApiProvider);
        this.redEnvelopesApiProvider = RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory.create(
                builder.redEnvelopesApiModule, retrofitProvider);
        // The following API and accessor are used only by FollowRepo, which also depends on
        // userRepoProvider and vipApiProvider, both assigned earlier.
        this.followingApiProvider = UserInfoModule_ProvideFollowingApiFactory.create(
                builder.userInfoModule, retrofitProvider);
        this.followingDbAccessorProvider = FollowingDbAccessor_Factory.create(briteDatabaseProvider);
        this.followRepoProvider = FollowRepo_Factory.create(
                followingApiProvider, followingDbAccessorProvider, userDbAccessorProvider,
                userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
        // The red envelope dialog combines the red envelope API, follow data, the IM API, user
        // data and the event bus.
        this.imRedEnvelopeDialogMembersInjector = IMRedEnvelopeDialogMembersInjector.create(
                redEnvelopesApiProvider, followRepoProvider, imConversationApiProvider, userRepoProvider, eventBusProvider);
        // BackPackGiftRepo reaches the gift tab fragment and the IM and AI presenters; the chat IM
        // presenter does not take it.
        this.backPackGiftRepoProvider = BackPackGiftRepo_Factory.create(selfInfoApiProvider, gsonProvider);
        this.giftTabFragmentMembersInjector = GiftTabFragmentMembersInjector.create(
                selfInfoApiProvider, backPackGiftRepoProvider);
        // The OkHttpClient from the application component is used by the message mapper and all
        // three presenters.
        this.okHttpClientProvider = new Factory<OkHttpClient>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public OkHttpClient get() {
                return Preconditions.checkNotNull(applicationComponent.okHttpClient(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // ChatMessageRepoFactory yields the MessageMapper. conversationItemMapperProvider then
        // builds on it with Gson and resources, so this mapper must come first.
        this.messageMapperProvider = ChatMessageRepoFactory.create(
                userRepoProvider, gsonProvider, vipApiProvider, okHttpClientProvider);
        this.conversationItemMapperProvider = ConversationItemMapper_Factory.create(
                gsonProvider, messageMapperProvider, resourcesProvider);
        // The chat list injector takes seven providers, including the item mapper and the two
        // VIP-derived repositories.
        this.chatIMListFragmentMembersInjector = ChatIMListInjector.create(imConversationApiProvider, groupRepoProvider,
                userRepoProvider, conversationItemMapperProvider, eventBusProvider, colorfulNameRepoProvider, vipRepoProvider);
        // Unlike the IM fragment injector, this one receives no conversation id, name, avatar or
        // location providers, and commonApiProvider comes last instead of fifth.
        this.chatIMConversationFragmentMembersInjector = ChatIMConversationInjector.create(eventBusProvider,
                resourcesProvider, imConversationApiProvider, regionRepositoryProvider, gsonProvider, userInfoApiProvider, netUtilsProvider,
                deepLinkRouterProvider, statisticRepoProvider, userRepoProvider, screenLiveApiProvider,
                commonApiProvider);
        // The auth dialog needs only the user info API, and the emoji search dialog below needs
        // only the common API.
        this.authDialogFragmentMembersInjector = AuthDialogFragmentMembersInjector.create(userInfoApiProvider);
        this.emojiSearchDialogMembersInjector = EmojiSearchDialogMembersInjector.create(commonApiProvider);
        this.aiEmoticonDialogMembersInjector = AIEmoticonDialogMembersInjector.create(
                emoticonRepoProvider, emoticonRepositoryProvider, customEmoticonStoreProvider);
        // The AI activity injector mirrors activityMembersInjector: the same four
        // application-level providers in the same order.
        this.aiConversationMessagesActivityMembersInjector = AIConversationMessagesActivityMembersInjector.
                create(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
        this.aiConversationMessagesFragmentMembersInjector = AIConversationMessagesFragmentMembersInjector.
                create(eventBusProvider, resourcesProvider, imConversationApiProvider, regionRepositoryProvider,
                        commonApiProvider, gsonProvider, conversationIdProvider,
                        toNameProvider, toAvatarProvider, locationProviderProvider,
                        userInfoApiProvider, netUtilsProvider,
                        deepLinkRouterProvider, statisticRepoProvider,
                        userRepoProvider, screenLiveApiProvider);
        // The fights, collaboration and count limit APIs are consumed only by the IM and AI
        // presenters; the multimedia API also reaches the chat IM presenter.
        this.fightsApiProvider = FightModule_ProvideFightsApiFactory.create(builder.fightModule, retrofitProvider);
        this.collaborationApiProvider = CollaborationModule_ProvideCollaborationApiFactory.create(
                builder.collaborationModule, retrofitProvider);
        this.countLimitApiProvider = CountLimitModule_ProvideSearchServiceFactory.create(
                builder.countLimitModule, retrofitProvider);
        this.multiMediaApiProvider = MultiMediaApiModule_ProvideMultiMediaApiFactory.create(
                builder.multiMediaApiModule, retrofitProvider);
        this.featureEnabledProvider = DoubleCheck.provider(FlagFactory.create(builder.conversationModule));
        // The IM extra accessor and repo feed all three presenters.
        this.imExtraDbAccessorProvider = IMExtraDbAccessor_Factory.create(briteDatabaseProvider);
        this.imExtraRepoProvider = IMExtraRepo_Factory.create(imExtraDbAccessorProvider);
        // The members injector passed first is noOp, so the presenter gets its dependencies only
        // from the positional providers that follow, which must stay in the order
        // ImConversationPresenter_Factory.create declares. DoubleCheck keeps one presenter per
        // component.
        this.imConversationPresenterProvider = DoubleCheck.provider(ImConversationPresenter_Factory.create(
                MembersInjectors.noOp(), eventBusProvider,
                imConversationApiProvider, conversationIdProvider, messageMapperProvider,
                fightsApiProvider, gsonProvider, selfInfoApiProvider,
                userRepoProvider, gameInfoRepoProvider, resourcesProvider, vipApiProvider,
                payCallApiProvider, userInfoApiProvider, contextProvider, commonApiProvider,
                collaborationApiProvider, countLimitApiProvider,
                thirdPartyGameRepoProvider, customEmoticonStoreProvider, multiMediaApiProvider,
                screenLiveApiProvider, followRepoProvider, statisticRepoProvider,
                groupRepoProvider, featureEnabledProvider, redEnvelopesApiProvider, groupApiProvider,
                imExtraRepoProvider, backPackGiftRepoProvider, okHttpClientProvider

        ));
        // Also memoized, so getIMConversationMessagesHandler returns one presenter per
        // component instead of a new one on each call.
        this.provideIMConversationHandlerProvider = DoubleCheck.provider(IMConversationFactory.create(
                builder.conversationModule, imConversationPresenterProvider));
        // Same scoping as the IM presenter: one ChatImPresenter per component, shared by every
        // call to getChatIMConversationHandler through chatConversationPresenterProvider.
        this.chatIMPresenterProvider = DoubleCheck.provider(ChatIMPresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider,
                imConversationApiProvider, messageMapperProvider,
                gsonProvider, selfInfoApiProvider,
                userRepoProvider, gameInfoRepoProvider, vipApiProvider, contextProvider, commonApiProvider,
                customEmoticonStoreProvider, multiMediaApiProvider, followRepoProvider, statisticRepoProvider,
                groupRepoProvider, groupApiProvider, imExtraRepoProvider, okHttpClientProvider
        ));
        // Depends on chatIMPresenterProvider, so it must be assigned after it;
        // builder.conversationModule is passed alongside the memoized chat presenter.
        this.chatConversationPresenterProvider = DoubleCheck.provider(ChatIMConversationFactory.create(
                builder.conversationModule, chatIMPresenterProvider));
        // Takes exactly the same argument list as the IM presenter, including
        // conversationIdProvider and featureEnabledProvider. It is still a separate DoubleCheck,
        // so the component holds one IM presenter and one AI presenter as independent objects.
        this.aiPresenterProvider = DoubleCheck.provider(AIConversationPresenterFactory.create(
                MembersInjectors.noOp(), eventBusProvider,
                imConversationApiProvider, conversationIdProvider, messageMapperProvider,
                fightsApiProvider, gsonProvider, selfInfoApiProvider,
                userRepoProvider, gameInfoRepoProvider, resourcesProvider, vipApiProvider,
                payCallApiProvider, userInfoApiProvider, contextProvider, commonApiProvider,
                collaborationApiProvider, countLimitApiProvider,
                thirdPartyGameRepoProvider, customEmoticonStoreProvider, multiMediaApiProvider,
                screenLiveApiProvider, followRepoProvider, statisticRepoProvider,
                groupRepoProvider, featureEnabledProvider, redEnvelopesApiProvider, groupApiProvider,
                imExtraRepoProvider, backPackGiftRepoProvider, okHttpClientProvider
        ));
        // Memoized around aiPresenterProvider, which must already be assigned;
        // getAIConversationHandler reads this field.
        this.provideAIConversationHandlerProvider = DoubleCheck.provider(AIConversationFactory.create(
                builder.conversationModule, aiPresenterProvider));
    }

    /**
     * Fills the activity's fields from activityMembersInjector; call it before the activity reads
     * them.
     */
    @Override
    public void inject(IMConversationMessagesActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    /**
     * Uses the sixteen-provider fragment injector, so the fragment receives the memoized
     * conversation id, name and avatar of this component.
     */
    @Override
    public void inject(IMConversationMessagesFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EmoticonDialog dialog) {
        emoticonDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(TacitDialog dialog) {
        tacitDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(GiftDialog dialog) {
        giftDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(GameDialog dialog) {
        gameDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(FirstCoinDialog dialog) {
        firstCoinDialogMembersInjector.injectMembers(dialog);
    }

    /**
     * Uses Dagger's no-op injector, so the fragment receives nothing from this component; the
     * method exists only to implement the interface.
     */
    @Override
    public void inject(IMGuidFragment fragment) {
        MembersInjectors.noOp().injectMembers(fragment);
    }

    @Override
    public void inject(SendCallDialog dialog) {
        sendCallDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(ReceiveCallDialog dialog) {
        receiveCallDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(InCallingDialog dialog) {
        inCallingDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(FightCountDownDialog dialog) {
        // Delegates to the injector returned by FightCountDownHelper.create, which carries only
        // the game info repository.
        fightCountDownDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(OnLineMembersDialog dialog) {
        onLineMembersDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(IMRedEnvelopeDialog dialog) {
        imRedEnvelopeDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(GiftTabFragment fragment) {
        giftTabFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChatIMListFragment fragment) {
        chatIMListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChatIMConversationFragment fragment) {
        // The chat conversation fragment gets a subset of the IM fragment's dependencies and none
        // of the conversation module values.
        chatIMConversationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AuthDialogFragment fragment) {
        authDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EmojiSearchDialog dialog) {
        emojiSearchDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(AIEmoticonDialog dialog) {
        aiEmoticonDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(AIConversationMessagesActivity activity) {
        aiConversationMessagesActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AIConversationMessagesFragment fragment) {
        // Receives the same providers as the IM fragment, so both fragments share one conversation
        // id, name and avatar within a component.
        aiConversationMessagesFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects modules before build(). Each setter rejects null at once through
     * Preconditions.checkNotNull, so a null value fails at the setter instead of reaching build().
     */
    public static final class Builder {
        private CommonApiModule commonApiModule;

        private ConversationModule conversationModule;

        private UserInfoModule userInfoModule;

        private GameModule gameModule;

        private ThirdPartyGameModule thirdPartyGameModule;

        private GroupModule groupModule;

        private ScreenLiveModule screenLiveModule;

        private PayCallModule payCallModule;

        private VipApiModule vipApiModule;

        private RedEnvelopesApiModule redEnvelopesApiModule;

        private FightModule fightModule;

        private CollaborationModule collaborationModule;

        private CountLimitModule countLimitModule;

        private MultiMediaApiModule multiMediaApiModule;

        /**
         * Required: the anonymous Factory adapters in initialize read every application-level
         * object through it.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Fills each optional module that is still null with a default from its no-arg
         * constructor, and throws IllegalStateException only for the two required inputs. Example:
         * builder().setConversationModule(m).build() creates the defaults, then throws
         * "com.dalvebex.tongzhuogame.app.di.ApplicationComponent must be set" because
         * applicationComponent is still null. The defaults stay stored in the Builder, so a second
         * build() reuses them and returns a new component.
         */
        public ConversationComponent build() {
            if (commonApiModule == null) {
                this.commonApiModule = new CommonApiModule();
            }
            // Checked in the middle of the defaulting sequence, so when both required inputs are
            // missing, the ConversationModule error is the one thrown.
            if (conversationModule == null) {
                throw new IllegalStateException(ConversationModule.class.getCanonicalName() + " must be set");
            }
            if (userInfoModule == null) {
                this.userInfoModule = new UserInfoModule();
            }
            if (gameModule == null) {
                this.gameModule = new GameModule();
            }
            if (thirdPartyGameModule == null) {
                this.thirdPartyGameModule = new ThirdPartyGameModule();
            }
            if (groupModule == null) {
                this.groupModule = new GroupModule();
            }
            if (screenLiveModule == null) {
                this.screenLiveModule = new ScreenLiveModule();
            }
            if (payCallModule == null) {
                this.payCallModule = new PayCallModule();
            }
            if (vipApiModule == null) {
                this.vipApiModule = new VipApiModule();
            }
            if (redEnvelopesApiModule == null) {
                this.redEnvelopesApiModule = new RedEnvelopesApiModule();
            }
            if (fightModule == null) {
                this.fightModule = new FightModule();
            }
            if (collaborationModule == null) {
                this.collaborationModule = new CollaborationModule();
            }
            if (countLimitModule == null) {
                this.countLimitModule = new CountLimitModule();
            }
            if (multiMediaApiModule == null) {
                this.multiMediaApiModule = new MultiMediaApiModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder's fields only while its constructor runs, so later
            // setter calls on this Builder do not affect a component that has already been built.
            return new ConversationMessagesComponentImpl(this);
        }

        /**
         * The only required module; it is passed to the factories for the conversation id, name,
         * avatar and flag, and to the three handler factories.
         */
        public Builder setConversationModule(ConversationModule conversationModule) {
            this.conversationModule = Preconditions.checkNotNull(conversationModule);
            return this;
        }

        public Builder setUserInfoModule(UserInfoModule userInfoModule) {
            this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
            return this;
        }

        public Builder setCommonApiModule(CommonApiModule commonApiModule) {
            this.commonApiModule = Preconditions.checkNotNull(commonApiModule);
            return this;
        }

        public Builder setFightModule(FightModule fightModule) {
            this.fightModule = Preconditions.checkNotNull(fightModule);
            return this;
        }

        @Deprecated
        public Builder setChallengeApiModule(ChallengeApiModule challengeApiModule) {
            Preconditions.checkNotNull(challengeApiModule);
            return this;
        }

        public Builder setVipApiModule(VipApiModule vipApiModule) {
            this.vipApiModule = Preconditions.checkNotNull(vipApiModule);
            return this;
        }

        public Builder setPayCallModule(PayCallModule payCallModule) {
            this.payCallModule = Preconditions.checkNotNull(payCallModule);
            return this;
        }

        public Builder setCollaborationModule(CollaborationModule collaborationModule) {
            this.collaborationModule = Preconditions.checkNotNull(collaborationModule);
            return this;
        }

        public Builder setMultiMediaApiModule(MultiMediaApiModule multiMediaApiModule) {
            this.multiMediaApiModule = Preconditions.checkNotNull(multiMediaApiModule);
            return this;
        }

        public Builder setCountLimitModule(CountLimitModule countLimitModule) {
            this.countLimitModule = Preconditions.checkNotNull(countLimitModule);
            return this;
        }

        public Builder setThirdPartyGameModule(ThirdPartyGameModule thirdPartyGameModule) {
            this.thirdPartyGameModule = Preconditions.checkNotNull(thirdPartyGameModule);
            return this;
        }

        public Builder setGameModule(GameModule gameModule) {
            this.gameModule = Preconditions.checkNotNull(gameModule);
            return this;
        }

        @Deprecated
        public Builder setStatisticApiModule(StatisticApiModule statisticApiModule) {
            Preconditions.checkNotNull(statisticApiModule);
            return this;
        }

        public Builder setGroupModule(GroupModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }

        public Builder setRedEnvelopesApiModule(RedEnvelopesApiModule redEnvelopesApiModule) {
            this.redEnvelopesApiModule = Preconditions.checkNotNull(redEnvelopesApiModule);
            return this;
        }

        public Builder setScreenLiveModule(ScreenLiveModule screenLiveModule) {
            this.screenLiveModule = Preconditions.checkNotNull(screenLiveModule);
            return this;
        }

        /**
         * Required; build() throws IllegalStateException if this was never set.
         */
        public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
