/*
 * Supplies Gson with a ready-made adapter for each model class imported above, taken from a static
 * method on that class. Gson calls create with every type it needs to read or write. The raw class
 * of that type is tested against the listed classes one after another, and the first class it is
 * assignable to decides which static method builds the adapter. A type that matches nothing gets
 * null, which tells Gson to ask its other factories. The class keeps no fields, so calls need no
 * particular order.
 */
package com.dalvebex.tongzhuogame.app.di;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.dalvebex.tongzhuogame.push.CustomPushContent;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostLocalInfo;
import com.dalvebex.tongzhuogame.ui.feed.FeedData;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.IaEvent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.ClawDollRecord;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.ClawDollState;
import com.dalvebex.tongzhuogame.ws.messages.ActivityGiftData;
import com.dalvebex.tongzhuogame.ws.messages.ChatHistory;
import com.dalvebex.tongzhuogame.ws.messages.Collaboration;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.CpLevelInfo;
import com.dalvebex.tongzhuogame.ws.messages.DanmuExt;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;
import com.dalvebex.tongzhuogame.ws.messages.DanmuUser;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;
import com.dalvebex.tongzhuogame.ws.messages.EnterEffectData;
import com.dalvebex.tongzhuogame.ws.messages.Fight;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.FirstNotice;
import com.dalvebex.tongzhuogame.ws.messages.GameVoiceRoomData;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.IRoomForward;
import com.dalvebex.tongzhuogame.ws.messages.LeaveData;
import com.dalvebex.tongzhuogame.ws.messages.MatchFakeData;
import com.dalvebex.tongzhuogame.ws.messages.MatchSuccessData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.NewPkData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.PkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.ReceiveOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainInfo;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainUser;
import com.dalvebex.tongzhuogame.ws.messages.RewardsData;
import com.dalvebex.tongzhuogame.ws.messages.RoomBasicInfo;
import com.dalvebex.tongzhuogame.ws.messages.RoomCommonData;
import com.dalvebex.tongzhuogame.ws.messages.RoomPasswordData;
import com.dalvebex.tongzhuogame.ws.messages.RoomRewardData;
import com.dalvebex.tongzhuogame.ws.messages.RoomVoiceData;
import com.dalvebex.tongzhuogame.ws.messages.RoomVoiceStarData;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.SendGiftData;
import com.dalvebex.tongzhuogame.ws.messages.SendOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.StarData;
import com.dalvebex.tongzhuogame.ws.messages.StreetGameData;
import com.dalvebex.tongzhuogame.ws.messages.StreetOfflineData;
import com.dalvebex.tongzhuogame.ws.messages.StreetOnlineData;
import com.dalvebex.tongzhuogame.ws.messages.SyncData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.TimeStamp;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.VoiceData;
import com.dalvebex.tongzhuogame.ws.messages.VoiceListData;
import com.dalvebex.tongzhuogame.ws.messages.WebPkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordInfo;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordWord;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySingleSongResult;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongInfo;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongNextData;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongRoundResult;
import com.dalvebex.tongzhuogame.ws.messages.party_song.SongRecognizeResult;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverResult;

import app.chat.ext.ExtensionField;

import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshotWithOwner;
import game.dalvebex.im.provider.group.GroupSnapshot;

/**
 * Declares only the create override, so every answer comes from the branch chain in that method.
 * Supporting another class means adding its import and a branch there, ahead of the final return
 * null.
 */
public final class AutoValueGson_AppAutoGsonAdapterFactory extends AppAutoGsonAdapterFactory {

    /**
     * Follows Gson's factory contract: return an adapter for the types this factory owns and null
     * for all others. The unchecked warning is suppressed because each branch casts a TypeAdapter
     * built for one concrete class to TypeAdapter<T>. With generic erasure that cast is not
     * checked at runtime, so it relies entirely on the isAssignableFrom test in front of it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Only the raw class is compared, so type arguments are ignored. A request for
        // List<ChatItem> has raw type List, matches no branch and returns null. Gson's own
        // collection adapter then asks again for ChatItem and reaches the ChatItem branch.
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom matches the listed class itself and any subclass or implementor of it,
        // and the first branch that matches returns. If a requested class is a subtype of two
        // listed classes, the branch nearer the top decides. A more specific class must therefore
        // be tested before any listed supertype of it.
        if (ExtensionField.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ExtensionField.typeAdapter(gson);
        }
        // Each branch hands the requesting Gson to the static method and returns its result
        // without caching it here, so every call to create calls that method again. Gson itself
        // keeps the adapters it has already obtained per type.
        if (EaseUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EaseUser.typeAdapter(gson);
        }
        if (GroupSnapshotWithOwner.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupSnapshotWithOwner.typeAdapter(gson);
        }
        // GroupSnapshot is tested after GroupSnapshotWithOwner. By the first-match rule, moving it
        // above would give any class assignable to both the GroupSnapshot adapter.
        if (GroupSnapshot.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupSnapshot.typeAdapter(gson);
        }
        // ChatItem and Conversation expose their adapter through createAdapter rather than
        // typeAdapter, so each branch must call the method name its own class declares.
        if (ChatItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ChatItem.createAdapter(gson);
        }
        if (Conversation.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Conversation.createAdapter(gson);
        }
        // EmojiViewModel, like IaEvent further down, is built through createTypeAdapter, a third
        // method name used in this chain.
        if (EmojiViewModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EmojiViewModel.createTypeAdapter(gson);
        }
        if (PostLocalInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PostLocalInfo.typeAdapter(gson);
        }
        if (FeedData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedData.typeAdapter(gson);
        }
        // Nesting alone does not make a class a subtype of its enclosing class, so FeedData.Item
        // needs its own test. If it also extended FeedData, the FeedData branch above would answer
        // for it first and this branch would not be reached.
        if (FeedData.Item.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FeedData.Item.typeAdapter(gson);
        }
        if (UsersSpeakEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UsersSpeakEvent.typeAdapter(gson);
        }
        if (IaEvent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IaEvent.createTypeAdapter(gson);
        }
        if (GroupMemberItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GroupMemberItem.typeAdapter(gson);
        }
        if (FamilyMemberItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FamilyMemberItem.typeAdapter(gson);
        }
        if (ClawDollRecord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ClawDollRecord.typeAdapter(gson);
        }
        if (ClawDollState.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ClawDollState.typeAdapter(gson);
        }
        if (CustomPushContent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomPushContent.typeAdapter(gson);
        }
        // The same nesting rule applies here: CustomPushContent.PushUserInfo is only caught by
        // this branch unless it also extends CustomPushContent.
        if (CustomPushContent.PushUserInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CustomPushContent.PushUserInfo.typeAdapter(gson);
        }
        // From here to the end the branches test the ws.messages classes, with the undercover,
        // party_song and guess_word subpackages interleaved among them. They are not grouped by
        // package, so search the whole chain before adding a class. A second branch for a class
        // already listed would never be reached.
        if (DanmuUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuUser.typeAdapter(gson);
        }
        if (SeatData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SeatData.typeAdapter(gson);
        }
        if (GiftData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GiftData.typeAdapter(gson);
        }
        if (DouDiZhuData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DouDiZhuData.typeAdapter(gson);
        }
        if (RedEnvelopesData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedEnvelopesData.typeAdapter(gson);
        }
        if (UndercoverInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UndercoverInfo.typeAdapter(gson);
        }
        if (UndercoverResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UndercoverResult.typeAdapter(gson);
        }
        if (Text.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Text.typeAdapter(gson);
        }
        if (RewardsData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RewardsData.typeAdapter(gson);
        }
        if (CpLevelInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CpLevelInfo.typeAdapter(gson);
        }
        if (CollaborationData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CollaborationData.typeAdapter(gson);
        }
        if (EnterEffectData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) EnterEffectData.typeAdapter(gson);
        }
        if (WsGameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WsGameData.typeAdapter(gson);
        }
        if (FightData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FightData.typeAdapter(gson);
        }
        if (TimeStamp.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) TimeStamp.typeAdapter(gson);
        }
        if (StarData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StarData.typeAdapter(gson);
        }
        if (VoiceListData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoiceListData.typeAdapter(gson);
        }
        // This test works whether IRoomForward is a class or an interface, since isAssignableFrom
        // also matches implementors of an interface.
        if (IRoomForward.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IRoomForward.typeAdapter(gson);
        }
        if (ActivityGiftData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ActivityGiftData.typeAdapter(gson);
        }
        if (SyncData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SyncData.typeAdapter(gson);
        }
        if (RedenvelopeRainResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedenvelopeRainResult.typeAdapter(gson);
        }
        if (DanmuMessage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuMessage.typeAdapter(gson);
        }
        if (NewPkData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NewPkData.typeAdapter(gson);
        }
        if (Collaboration.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Collaboration.typeAdapter(gson);
        }
        if (RoomBasicInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomBasicInfo.typeAdapter(gson);
        }
        if (SongRecognizeResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SongRecognizeResult.typeAdapter(gson);
        }
        if (PartySongInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartySongInfo.typeAdapter(gson);
        }
        if (PartySongRoundResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartySongRoundResult.typeAdapter(gson);
        }
        if (PartySingleSongResult.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartySingleSongResult.typeAdapter(gson);
        }
        if (PartySongNextData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PartySongNextData.typeAdapter(gson);
        }
        if (Fight.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Fight.typeAdapter(gson);
        }
        if (ChatHistory.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ChatHistory.typeAdapter(gson);
        }
        if (RoomVoiceData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomVoiceData.typeAdapter(gson);
        }
        if (MatchUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchUser.typeAdapter(gson);
        }
        if (LeaveData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LeaveData.typeAdapter(gson);
        }
        if (StreetOnlineData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StreetOnlineData.typeAdapter(gson);
        }
        if (SendOpponentData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SendOpponentData.typeAdapter(gson);
        }
        if (MatchFakeData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchFakeData.typeAdapter(gson);
        }
        if (PkUpdateData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PkUpdateData.typeAdapter(gson);
        }
        if (GuessWordSpeak.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GuessWordSpeak.typeAdapter(gson);
        }
        if (GuessWordInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GuessWordInfo.typeAdapter(gson);
        }
        if (GuessWordWord.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GuessWordWord.typeAdapter(gson);
        }
        if (StreetOfflineData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StreetOfflineData.typeAdapter(gson);
        }
        if (StreetGameData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) StreetGameData.typeAdapter(gson);
        }
        if (OnlineData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) OnlineData.typeAdapter(gson);
        }
        if (RoomVoiceStarData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomVoiceStarData.typeAdapter(gson);
        }
        if (DanmuExt.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DanmuExt.typeAdapter(gson);
        }
        if (WebPkUpdateData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) WebPkUpdateData.typeAdapter(gson);
        }
        if (MatchSuccessData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MatchSuccessData.typeAdapter(gson);
        }
        if (RoomPasswordData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomPasswordData.typeAdapter(gson);
        }
        if (VoiceData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) VoiceData.typeAdapter(gson);
        }
        // RedenvelopeRainInfo sits apart from RedenvelopeRainResult and RedenvelopeRainUser.
        // Position in this chain carries no meaning beyond the first-match rule, so related
        // classes may be placed anywhere that keeps subtypes ahead of their supertypes.
        if (RedenvelopeRainInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedenvelopeRainInfo.typeAdapter(gson);
        }
        if (UserListData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) UserListData.typeAdapter(gson);
        }
        if (FirstNotice.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FirstNotice.typeAdapter(gson);
        }
        if (ReceiveOpponentData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ReceiveOpponentData.typeAdapter(gson);
        }
        if (GameVoiceRoomData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) GameVoiceRoomData.typeAdapter(gson);
        }
        if (SendGiftData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SendGiftData.typeAdapter(gson);
        }
        if (SenderInfo.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SenderInfo.typeAdapter(gson);
        }
        if (RedenvelopeRainUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RedenvelopeRainUser.typeAdapter(gson);
        }
        if (RoomCommonData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) RoomCommonData.typeAdapter(gson);
        }
        if (RoomRewardData.class.isAssignableFrom(rawType)) {
            // RoomRewardData is the last class tested. A new branch belongs above the return
            // below, because a statement placed after that return would be unreachable and would
            // not compile.
            return (TypeAdapter<T>) RoomRewardData.typeAdapter(gson);
        }
        // Null is Gson's signal that this factory declines the type. Gson then tries its remaining
        // factories, which handle primitives, strings, collections and any class not listed above.
        return null;
    }
}
