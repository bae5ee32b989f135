/*
 * Presents recent one-to-one chats as a bottom dialog for picking a user to mention, with a header
 * entry that opens the full friend list instead. bindViews sets up the adapter over the shared
 * conversations list, adds the header and starts loadConversations. Loading reads chat
 * conversations on an io thread, maps them to Conversation objects and keeps only non-group ones.
 * It then fetches their user info in one batch, keeps friends who are not special users, orders
 * them newest first and hands them to showConversations on the main thread. A row tap, the back
 * button, the friend entry and view teardown each finish the host activity.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.Conversation;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationActiveTimeComparator;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerAdapter;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectWithConversationFragment extends BaseDialogFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Inject
    UserRepo userRepo;
    @Inject
    ImConversationApi conversationRepo;
    @Inject
    ConversationItemMapper conversationListFactory;
    ConversationActiveTimeComparator presenter;
    @Inject
    GroupRepo groupRepo;
    View selectFriendView;
    private TextView opText;

    ShareInnerAdapter adapter;

    /**
     * Owned by the fragment and shared with adapter, so updates go through clear and addAll rather
     * than reassignment.
     */
    List<ChatItem> conversations = new ArrayList<>();

    @Inject
    EventBus eventBus;

    private View divider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_with_conversation;
    }

    protected int getPeekHeight() {
        return 80;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getWidth() {
        // Together with getHeight, this sizes the dialog window to wrap its content horizontally
        // and fill the full height.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected void injectComponent() {
        getComponent(FeedActivityComponent.class).injectSelectWithConversationFragment(this);
    }

    @Override
    protected void bindViews(View view) {
        presenter = new ConversationActiveTimeComparator();
        adapter = new ShareInnerAdapter(R.layout.item_share_inner, conversations);
        adapter.openLoadAnimation();
        adapter.setEnableLoadMore(true);
        // position indexes the conversations list in onConversationClicked.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            onConversationClicked(position);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        // The header holds the select-friend entry, a divider and an operation text;
        // showConversations hides the last two when no chats are left.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_header_share, null);
        selectFriendView = headerView.findViewById(R.id.select_friend);
        divider = headerView.findViewById(R.id.mDivider);
        opText = (TextView) headerView.findViewById(R.id.mOpText);
        adapter.addHeaderView(headerView);
        loadConversations();
        selectFriendView.setOnClickListener(v -> onFriendClick());
    }

    private void onConversationClicked(int position) {
        ChatItem item = conversations.get(position);
        // Posts the chosen chat's user as an AtEvent, then closes the host activity.
        eventBus.post(new AtEvent(item.getUserInfo().uid(),item.getUserInfo().username()));
        getActivity().finish();
    }

    @Override
    protected void releaseViews() {
        // Detaches the header listener so that its lambda, which refers to this fragment, does not
        // outlive the view.
        selectFriendView.setOnClickListener(null);
        selectFriendView = null;
        mRecyclerView = null;
    }

    @OnClick(R.id.mBackBtn)
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // Tearing down the dialog's view also finishes the host activity, so the host does not
        // stay open without the sheet.
        getActivity().finish();
        super.onDestroyView();
    }


    public void loadConversations() {
        // Errors go to RxUtils.NetErrorProcessor without calling showConversations, so the list
        // keeps its previous contents.
        addSubscription(conversationRepo.getChatConversations()
                .map(conversationListFactory)
                .flatMap(this::mergeConversations)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chatItems -> showConversations(chatItems), RxUtils.NetErrorProcessor));
    }

    public void onFriendClick() {
        // Posts a ScreenLiveEvent with code 11 before launching the full-screen friend picker and
        // closing this one.
        eventBus.post(new ScreenLiveEvent(11));
        getContext().startActivity(new Intent(getContext(), SelectFriendActivity.class));
        getActivity().finish();
    }

    private Observable<List<ChatItem>> mergeConversations(List<Conversation> conversations) {
        // Keeps only non-group conversations, in their original order, so that their ids can be
        // read as user ids.
        List<Conversation> userConversations = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            if (!conversations.get(i).isGroup()) {
                userConversations.add(conversations.get(i));
            }
        }

        List<Observable<List<ChatItem>>> observableList = new ArrayList<>();

        // With no user conversations nothing is added here, and the method emits an empty list
        // further down.
        if (userConversations.size() > 0) {
            // Each id is parsed as a long. A non-numeric id throws inside the flatMap function,
            // which Rx routes to the subscriber's error handler.
            long[] uids = toUserIds(userConversations);
            // Zips the batch user info with the same conversation list, so both arrive together in
            // a single callback.
            observableList.add(Observable.zip(userRepo.batchUserInfo(uids),
                    Observable.just(userConversations),
                    (userInfoModels, conversationList) -> {
                        List<ChatItem> userChatItems = new ArrayList<>();
                        Map<Long, ResultLocation> locationMap = new HashMap<>();
                        int size = conversationList.size();
                        for (int i = 0; i < size; i++) {
                            // Models are matched to conversations by index, so the i-th model is
                            // read as the user of the i-th conversation; the loop runs over
                            // conversationList's size.
                            UserInfoModel info = userInfoModels.get(i);
                            // Keeps only non-null Friend models whose uid is not special. Example:
                            // with three conversations where the second user is not a friend, two
                            // items result, in the order of the first and third conversations.
                            if (info != null && info instanceof Friend && !SpecialUserUtils.isSpecialUid(info.uid())) {
                                userChatItems.add(
                                        ChatItem.createForUser(conversationList.get(i), info,
                                                locationMap.get(userInfoModels.get(i).uid())));
                            }
                        }
                        return userChatItems;
                    }));
        }

        // observableList holds at most one source here, so the zip only flattens that one list
        // before it is sorted.
        if (observableList.size() > 0) {
            // sort by last active time
            return Observable.zip(observableList, objects -> {
                List<ChatItem> allChatItems = new ArrayList<>();
                // Each zipped value is one of the List<ChatItem> sources, hence the unchecked
                // cast.
                for (Object object : objects) {
                    allChatItems.addAll((List<ChatItem>) object);
                }
                return allChatItems;
            }).map(sortFunc());
        } else {
            // Emits an empty list, so showConversations still runs and hides the divider and op
            // text.
            return Observable.just(new ArrayList<>());
        }
    }

    private long[] toUserIds(List<Conversation> conversations) {
        // The ids keep the order of the conversations, which the index matching in
        // mergeConversations depends on.
        long[] ids = new long[conversations.size()];
        for (int i = 0; i < conversations.size(); i++) {
            ids[i] = Long.parseLong(conversations.get(i).getId());
        }
        return ids;
    }

    private Func1<List<ChatItem>, List<ChatItem>> sortFunc() {
        return SortFriendsByNameFunc.INSTANCE;
    }

    public void showConversations(List<ChatItem> chatItems) {
        // Replaces the contents in place, since the adapter reads this same list object.
        conversations.clear();
        conversations.addAll(chatItems);
        adapter.notifyDataSetChanged();
        // With no chats, the divider and op text in the header are hidden, leaving just the
        // select-friend entry.
        if (chatItems.size() == 0) {
            divider.setVisibility(View.GONE);
            opText.setVisibility(View.GONE);
        }
    }
}
