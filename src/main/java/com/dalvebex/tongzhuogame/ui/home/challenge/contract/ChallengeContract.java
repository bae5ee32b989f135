package com.dalvebex.tongzhuogame.ui.home.challenge.contract;

import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * The conversation list of the home page: ChallengeFragment is the view, ChallengePresenter the
 * presenter.
 */
public interface ChallengeContract {

    interface ChallengeView extends MvpView {

        void setGreetConversations(List<ChatItem> chatItems);

        void showEmptyConversations();

        void showConversations(List<ChatItem> items, int totalCount);

        void onConversationUpdated(Conversation conversation);

        void onGreetConversationUpdated(Conversation conversation);

        void onLoadConversationsFailed();

        void addConversation(ChatItem chatItem);

        void updateGreetConversations(boolean force, List<ChatItem> items);

        void showLiveRooms(List<RoomItem> responses);

        void enterLiveRoom(RoomInfo roomInfo);

        void showOperationalActivities(OperationalActivities response);
    }

    interface ChallengeFilterEntry extends MvpPresenter<ChallengeView> {

        void refreshChallengeList();

        void loadRoomInfo(String uid);

        void getRecommendRooms();

        void observeMessageRecall();

        void deleteConversation(String uid);

        void observeIncomingMessages();

        void removeItem(Conversation conversation);

        void loadUserItem(Conversation conversation, boolean isOne);

        void loadGroupItem(Conversation conversation);

        void loadOperationalActivities();
    }
}
