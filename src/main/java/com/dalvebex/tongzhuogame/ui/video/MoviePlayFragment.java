/*
 * Runs one movie room: it plays the movie, shows its chat and gifts over a websocket, and lists
 * viewers and movie previews. bindViews asks the presenter for the movie, builds the player, chat
 * and gift view holders, and starts a long-watch timer. It connects the chat server at once when
 * the argument data carries one; otherwise showMovie connects once the loaded data arrives.
 * showChatMessage routes each incoming message by type to the chat, the gift animation, the viewer
 * handling or room closure. A socket-connect event starts user_list polling and one chat_history
 * request, and the replies drive the online count and the avatar row.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.model.video.MoviePreData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftAnimViewHolder;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialog;
import com.dalvebex.tongzhuogame.ui.video.gift.adapter.MovieOnlineAdapter;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePlayView;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePresenter;
import com.dalvebex.tongzhuogame.ui.video.viewholder.MovieChatViewHolder;
import com.dalvebex.tongzhuogame.ui.video.viewholder.PlayerViewHolder;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MoviePlayFragment extends BaseFragment<MoviePlayView, MoviePresenter>
        implements MoviePlayView, ChatAdapter.ChatActionListener, UserInfoCarFragment.UserCardListener {

    /**
     * Cap on avatars in the header row and the slice size passed to loadAvatarRow; viewers beyond
     * the first three get no avatar there.
     */
    private static final int MAX_DISPLAY_USERS = 3;
    /**
     * Period of the long-watch prompt: 60 minutes in production builds, 1 minute otherwise.
     */
    private static final long LONG_TIME_LIMIT_MINUTES = AppConfigModule.IS_PRODUCTION ? 60 : 1;

    private MovieListData mMovieData;
    /**
     * Set only when bindViews connected the chat server; showMovie reads it so it does not start a
     * second connection and heartbeat.
     */
    private boolean mChatServerStarted;
    /**
     * History is requested only on the first type-10 socket connect of this fragment instance;
     * later reconnects skip it.
     */
    private boolean mNeedChatHistory = true;
    /**
     * Latest online ids, with the current user moved to the front when present; feeds the gift
     * dialog and the online panel load.
     */
    private List<Long> mOnlineUserIds = new ArrayList<>();
    /**
     * -1 means the avatar row is reloaded on every user list; otherwise it counts replies since
     * the last reload (see updateOnlineUsers).
     */
    private int mUserListCursor = -1;
    /**
     * Copied from the host activity in setupSeeAll; the tab handlers use it to show or hide the
     * see-all button.
     */
    private boolean mShowAll;

    private MoviePreviewAdapter mPreviewAdapter;
    private MovieChatViewHolder mChatHolder;
    private GiftAnimViewHolder mGiftAnimHolder;
    private PlayerViewHolder mPlayerHolder;

    /**
     * Stays null until the online button is first clicked; showViewers and onAtUser check for null
     * before using it.
     */
    private View mOnlineListView;
    private MovieOnlineAdapter mOnlineAdapter;

    @Inject
    EventBus mEventBus;
    @Inject
    Gson mGson;

    @BindView(R.id.mTvVideoName)
    TextView mTvVideoName;

    @BindView(R.id.mExoPlayerView)
    PlayerView mExoPlayerView;

    @BindView(R.id.mOnlineCountTv)
    TextView mOnlineCountTv;

    @BindView(R.id.mAvatarContainer)
    LinearLayout mAvatarContainer;

    @BindView(R.id.mChatTab)
    TextView mChatTab;
    @BindView(R.id.mDiscoverTab)
    TextView mDiscoverTab;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mViewStub)
    ViewStub mViewStub;

    @BindView(R.id.mIvMore)
    View mIvMore;

    @BindView(R.id.mSeeAllTv)
    View mSeeAllTv;

    public static MoviePlayFragment newInstance(MovieListData movieListData) {
        MoviePlayFragment fragment = new MoviePlayFragment();
        Bundle bundle = new Bundle();
        // onCreate reads the data back under the same key, so the fragment must be created through
        // this factory.
        bundle.putParcelable("movie_data", movieListData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a 23dp square avatar. showUserAvatars casts its layout params back to
     * LinearLayout.LayoutParams, so they must stay that type.
     */
    private SimpleDraweeView createAvatarView(String avatarurl) {
        int avatarDimen23 = DisplayUtils.dpToPx(23);
        SimpleDraweeView avatarView = new SimpleDraweeView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(avatarDimen23, avatarDimen23);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(200).build();
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        hierarchy.setRoundingParams(roundingParams);
        avatarView.setHierarchy(hierarchy);

        avatarView.setLayoutParams(params);
        // The fade is 200 ms and the image is clipped to a circle through the hierarchy's rounding
        // params.
        avatarView.setImageURI(avatarurl);

        return avatarView;
    }

    private void onRoomClosed() {
        // Reached from a "room_end" message; shows a toast, then finishes the host activity.
        ToastUtils.showErrorToast(R.string.live_room_close);
        getActivity().finish();
    }

    private void startLongTimeTimer() {
        // The first tick comes after one full period and later ticks repeat. In production that is
        // at 60, 120 and 180 minutes, each showing a new tips dialog whose listener finishes the
        // activity.
        addSubscription(Observable.interval(LONG_TIME_LIMIT_MINUTES, LONG_TIME_LIMIT_MINUTES, TimeUnit.MINUTES)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(r -> {
                    new LongTimeTipsFragment()
                            .setListener(() -> getActivity().finish())
                            .show(getChildFragmentManager(), "LongTimeTipsFragment");
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void setupSeeAll() {
        Activity act = getActivity();
        // See-all is offered only when MoviePlayActivity is the host and it is not finishing; in
        // every other case mShowAll stays false and the button is left as it was.
        if (act == null || act.isFinishing() || !(act instanceof MoviePlayActivity)) {
            return;
        }

        if (((MoviePlayActivity) act).isShowAll()) {
            mShowAll = true;
            mSeeAllTv.setVisibility(View.VISIBLE);

            // Opens the movie list and finishes this activity, so the player is not left
            // underneath it.
            mSeeAllTv.setOnClickListener(v -> {
                startActivity(MovieListActivity.newIntent(getContext()));
                act.finish();
            });
        }
    }

    private void updateVideoName() {
        // The movie may be null in the argument data; showMovie calls this again after loading.
        if (mMovieData.movie() != null) {
            mTvVideoName.setText(getString(R.string.video_playing) + mMovieData.movie().name());
        }
    }

    @Override
    public void showPreMovies(List<MoviePreData> preDatas) {
        // replaceData is used for the first page, and appendPreMovies adds later pages and ends
        // the load-more spinner.
        mPreviewAdapter.replaceData(preDatas);
    }

    @Override
    public void appendPreMovies(List<MoviePreData> preDatas) {
        mPreviewAdapter.addData(preDatas);
        mPreviewAdapter.loadMoreComplete();
    }

    @Override
    public void showViewers(List<UserInfoModel> users) {
        // Results apply only while the online panel is open; a reply that arrives after the panel
        // is closed is dropped.
        if (mOnlineListView != null && mOnlineListView.getVisibility() == View.VISIBLE) {
            if (mOnlineAdapter != null) {
                mOnlineAdapter.setNewData(users);
                TextView countTv = (TextView) mOnlineListView.findViewById(R.id.mCountTv);
                // This count is the size of the loaded list, while the header count comes from the
                // server's online_user_count.
                countTv.setText(getContext().getString(R.string.video_list_user_onlinecount, users.size()));
            }
        }
    }

    @Override
    public void onPreviewsEnd() {
        // Marks the preview list as having no more pages, so scrolling stops asking for more.
        mPreviewAdapter.loadMoreEnd();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    public void onTextRejected(String text) {
        ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
        // Puts the rejected text back into the input so the user can edit it instead of retyping
        // it.
        mChatHolder.setInputText(text);
    }

    @Override
    protected void initView() {
        // mEventBus and mGson are injected here, and the presenter comes from the same component.
        MovieComponent component = getComponent(MovieComponent.class);
        component.injectMoviePlayFragment(this);
        presenter = component.getPresenter();
    }

    @Override
    public void showUserAvatars(List<UserInfoModel> users) {
        // Clearing first keeps repeated calls from stacking old avatars; a null list leaves the
        // row empty.
        mAvatarContainer.removeAllViews();
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                ImageView avatarView = createAvatarView(users.get(i).avatar_url());
                ((LinearLayout.LayoutParams) avatarView.getLayoutParams()).setMargins(DisplayUtils.dpToPx(6), 0, 0, 0);
                mAvatarContainer.addView(avatarView);
            }
        }
    }

    public void requestUserList() {
        // Socket type 10 is the same value onScoketConnectSuccessEvent checks for, so the request
        // goes to the movie chat socket.
        mEventBus.post(new SendMessageEvent(
                new WsMessage("user_list", mMovieData.room_id(), AppLike.selfUid()),
                10));
    }

    @Override
    public void sendVerifiedText(String text) {
        // The comment is tracked with the room id before the chat message is posted to the socket.
        AppLike.getTrackManager().trackEvent("comment", StatisticJsonBuilder.idOptionalReferJson(mMovieData.room_id(), text));
        mEventBus.post(new SendMessageEvent(
                new WsMessage<>("chat", mMovieData.room_id(), Text.create(text), AppLike.selfUid()),
                10
        ));
    }

    protected void startChatHeartbeat() {
        // Sends a keep-alive every 30 s, the first after 30 s; it is not moved to the main thread,
        // and errors go to NetErrorProcessor.
        addSubscription(Observable.interval(30, 30, TimeUnit.SECONDS).subscribe(aLong -> {
            SocketUtils.keepMovieChatServer(getContext(), mMovieData.chat_server(), mMovieData.room_id());
        }, RxUtils.NetErrorProcessor));
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.mChatTab)
    public void onChatTabClick() {
        // INVISIBLE keeps the list's layout space while it is hidden; the see-all button appears
        // only on the chat tab.
        mRecyclerView.setVisibility(View.INVISIBLE);
        mChatHolder.setChatVisibility(View.VISIBLE);
        mChatTab.setAlpha(1.0f);
        mDiscoverTab.setAlpha(0.3f);
        if (mShowAll) {
            mSeeAllTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() is null if the fragment was not built by newInstance, and that would
        // crash here.
        mMovieData = getArguments().getParcelable("movie_data");
    }


    @OnClick(R.id.mDiscoverTab)
    public void onDiscoverTabClick() {
        // A click on the tab that is already open returns early, so the previews are not reloaded.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (mShowAll) {
            mSeeAllTv.setVisibility(View.INVISIBLE);
        }

        // The adapter is built on the first open only; its load-more callback pages through the
        // same theater id.
        if (mPreviewAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mPreviewAdapter = new MoviePreviewAdapter(R.layout.ui_movie_preview_list_item);
            mPreviewAdapter.setEnableLoadMore(true);
            mPreviewAdapter.setOnLoadMoreListener(() -> {
                presenter.loadMorePreviews(mMovieData.movie_theater_id());
            }, mRecyclerView);

            mRecyclerView.setAdapter(mPreviewAdapter);
        }

        mChatHolder.setChatVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mChatTab.setAlpha(0.3f);
        mDiscoverTab.setAlpha(1.0f);

        // Each time the tab opens, the first page is loaded again and replaces the list through
        // showPreMovies.
        presenter.loadPreviews(mMovieData.movie_theater_id());

        AppLike.getTrackManager().trackEvent("movie_pre_list_click",
                StatisticJsonBuilder.idJson(mMovieData.movie_theater_id()));
    }

    @OnClick(R.id.mGiftIv)
    public void onGiftClick() {
        // Removes the current user's id so gifts are offered only to other viewers; 0 is passed as
        // the single-user id, while onSendGift passes a uid and a null list instead.
        ArrayList<Long> visitors = new ArrayList(mOnlineUserIds.size());
        for (int i = 0; i < mOnlineUserIds.size(); i++) {
            if (!AppLike.isMyself(mOnlineUserIds.get(i))) {
                visitors.add(mOnlineUserIds.get(i));
            }
        }

        MovieGiftDialog.newInstance(visitors, 0, mMovieData)
                .show(getChildFragmentManager(), "MovieGiftDialog");
    }

    @OnClick(R.id.mOnlineRv)
    public void onLineUserClick() {
        // A ViewStub can be inflated only once, so the inflated panel is kept. Inflating also
        // shows it, while later clicks clear the old rows and show it again.
        if (mOnlineListView == null) {
            mOnlineListView = mViewStub.inflate();
            mOnlineListView.findViewById(R.id.mCloseIv).setOnClickListener(v -> {
                mOnlineListView.setVisibility(View.INVISIBLE);
            });

            RecyclerView recyclerView = (RecyclerView) mOnlineListView.findViewById(R.id.mOnlineRv);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mOnlineAdapter = new MovieOnlineAdapter(null);
            mOnlineAdapter.bindToRecyclerView(recyclerView);
            mOnlineAdapter.setOnItemClickListener((adapter, view, position) ->
                    showUserInfoCar(((UserInfoModel) adapter.getItem(position)).uid(), true));
        } else {
            mOnlineAdapter.setNewData(Collections.EMPTY_LIST);
            mOnlineListView.setVisibility(View.VISIBLE);
        }

        // Loads profiles for the current id list; the rows arrive through showViewers.
        presenter.loadOnlineList(mOnlineUserIds);

        AppLike.getTrackManager().trackEvent("movie_online_click", StatisticJsonBuilder.idJson(mMovieData.movie_theater_id()));
    }

    @OnClick(R.id.mIvMore)
    public void onMoreClick() {
        final MovieHeadMoreDialog moreDialog = new MovieHeadMoreDialog();
        // Places the dialog relative to mIvMore using offsets converted from dp.
        Bundle args = BaseDialogFragment.createAnchorArgs(mIvMore, 4, -DisplayUtils.dpToPx(53), DisplayUtils.dpToPx(1));
        moreDialog.setArguments(args);
        moreDialog.setListener(new MovieHeadMoreDialog.Listener() {
            @Override
            public void onInvite() {
                // Shares the theater through a deep link built from movie_theater_id, with the
                // share text taken from the title and the movie name.
                startActivity(ShareBottomActivity.getInstanse(getContext(),
                        ShareInnerInfo.createMovie(getResources().getString(R.string.movie_share_format,
                                mMovieData.title(), mMovieData.movie().name()),
                                mMovieData.movie().cover_image_url(),
                                "dalvebex://movie/" + mMovieData.movie_theater_id(),
                                mMovieData.movie_theater_id()),
                        false,
                        false));
                // Turns off the transition animation for the share sheet.
                getActivity().overridePendingTransition(0, 0);

                AppLike.getTrackManager().trackEvent("movie_share", StatisticJsonBuilder.idJson(mMovieData.movie_theater_id()));
            }

            @Override
            public void onExit() {
                onBackClick();
            }
        });

        moreDialog.show(getChildFragmentManager(), "MovieHeadMoreDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_play;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The holder is null until bindViews runs. Playback starts on resume and pauses in onStop,
        // not onPause, so it continues while the fragment is only paused.
        if (mPlayerHolder != null) {
            mPlayerHolder.play();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoketConnectSuccessEvent(WebSocketConnectSuccessEvent event) {
        // Only type-10 sockets are handled. Each matching event starts another 15-second user_list
        // schedule, but history is sent only once.
        if (event.getSocket_type() == 10) {
            scheduleUserListRequest();
            if (mNeedChatHistory) {
                mEventBus.post(new SendMessageEvent(
                        new WsMessage("chat_history", mMovieData.room_id(), AppLike.selfUid()),
                        10
                ));
                mNeedChatHistory = false;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPlayerHolder != null) {
            mPlayerHolder.pause();
        }
    }

    public void connectChatServer() {
        // Starts the socket for this room and sets the room id as the chat bus's current room.
        SocketUtils.startMovieChatServer(getContext(), mMovieData.chat_server(), mMovieData.room_id());
        RxChatMessageBus.getDefault()
                .setCurrentRoomId(mMovieData.room_id());
    }

    public void scheduleUserListRequest() {
        // Sends one request now, then one every 15 s, with the first tick after 15 s; ticks are
        // delivered on the main thread.
        requestUserList();
        addSubscription(Observable
                .interval(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> requestUserList(), RxUtils.IgnoreErrorProcessor));
    }

    public void reloadMovie() {
        // The loaded movie comes back through showMovie.
        presenter.loadMovie(mMovieData.movie_theater_id());
    }

    public void sendText(String text) {
        presenter.sendMessage(text);
        // The keyboard is hidden after the text goes to the presenter, whatever the presenter
        // decides about it.
        SoftKeyboardUtils.hideSoftInput(mChatHolder.getInputEditText());
    }

    public void refreshPreviewsIfVisible() {
        // Previews are refreshed only while the discover tab is showing.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            presenter.loadPreviews(mMovieData.movie_theater_id());
        }
    }

    // Loads the avatar row on the first list, then only on every fourth update.
    public void updateOnlineUsers(List<Long> userIds) {
        mOnlineUserIds = userIds;

        // Trace with 5 viewers: the first list sets the cursor to 0 and loads 3 avatars. The
        // cursor then goes 1, 2, 3 and 4, reloading at 4 and resetting to 0, so every fourth reply
        // reloads. With 3 or fewer viewers the cursor is -1 and every reply reloads.
        if (mUserListCursor == -1) {
            if (userIds.size() > MAX_DISPLAY_USERS) {
                mUserListCursor = 0;
                // subList is a view over userIds, not a copy.
                presenter.loadAvatarRow(userIds.subList(0, MAX_DISPLAY_USERS));
            } else {
                presenter.loadAvatarRow(userIds);
            }
        } else {
            this.mUserListCursor++;
            if (mUserListCursor % 4 == 0) {
                mUserListCursor = 0;
                if (userIds.size() > MAX_DISPLAY_USERS) {
                    presenter.loadAvatarRow(userIds.subList(0, MAX_DISPLAY_USERS));
                } else {
                    presenter.loadAvatarRow(userIds);
                    // The list has shrunk to MAX_DISPLAY_USERS or fewer, so the row goes back to
                    // reloading on every reply.
                    mUserListCursor = -1;
                }
            }
        }
    }

    private void showGift(WsMessage<GiftData> message) {
        // The callback passed when the gift animation finishes does nothing.
        mGiftAnimHolder.onGiftMessage(message, (gift) -> {
        });
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // The view holders must exist before showMovie or any chat message is handled, since those
        // paths use mPlayerHolder and mChatHolder without null checks.
        reloadMovie();
        setupSeeAll();
        updateVideoName();
        initViewHolders(view);

        startLongTimeTimer();

        // With an empty chat server in the argument data, connecting waits for showMovie.
        if (!TextUtils.isEmpty(mMovieData.chat_server())) {
            connectChatServer();
            startChatHeartbeat();
            mChatServerStarted = true;
        }

        // Chat observation starts last, after the holders that display messages exist.
        presenter.observeChatMessages();
    }

    private void initViewHolders(View view) {
        mPlayerHolder = new PlayerViewHolder(view, mMovieData, this);
        addHolder(mPlayerHolder);

        mChatHolder = new MovieChatViewHolder(this, view, mGson, mEventBus);
        addHolder(mChatHolder);
        mChatHolder.setItemListener(this);

        mGiftAnimHolder = new GiftAnimViewHolder(view);
        // Each holder is registered with addHolder after it is built.
        mGiftAnimHolder.setAnimationMode(2);
        addHolder(mGiftAnimHolder);
    }

    public void onUserListMessage(WsMessage<UserListData> data) {
        List<Long> onlineUsers = data.getData().user_list();
        if (onlineUsers != null && onlineUsers.size() != 0) {
            // The list is changed in place: self is removed by value and put first when present.
            // For example, [7, 3, 9] with self 3 becomes [3, 7, 9]. Empty or null lists change
            // nothing, not even the count.
            boolean selfRemoved = onlineUsers.remove(AppLike.selfUid());
            if (selfRemoved) {
                onlineUsers.add(0, AppLike.selfUid());
            }

            updateOnlineUsers(onlineUsers);

            mOnlineCountTv.setText(getContext().getString(R.string.video_list_user_onlinecount, data.getData().online_user_count()));
        }
    }

    @Override
    public void onAddFriendClick() {
    }

    @Override
    public void onVoiceInviteClick(long uid) {
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public void onVoiceStopClick() {
    }

    public void showUserInfoCar(long uid, boolean isOwner) {
        // Opens the user card for this room on the "movie" channel.
        UserInfoCarFragment.showWithChannel(getChildFragmentManager(), uid, mMovieData.room_id(), isOwner, "movie");
    }

    @Override
    public void onVoiceStarClick(SenderInfo senderInfo, String url) {
    }

    @Override
    public void onVoicePlayClick(String voiceUrl) {
    }

    @Override
    public void onSendGift(long uid, String username, String full_avatar) {
        // Gift to one chosen user: a null visitor list and that user's uid.
        MovieGiftDialog.newInstance(null, uid, mMovieData)
                .show(getChildFragmentManager(), "MovieGiftDialog");
    }

    public void onOnlineMessage(WsMessage<OnlineData> data) {
        mChatHolder.addMessage(data);
    }

    @Override
    public void showMovie(MovieListData p) {
        // The loaded data replaces the argument data, and later room and chat calls use it.
        this.mMovieData = p;

        updateVideoName();

        this.mPlayerHolder.prepareMedia(p);

        // The chat is connected here only when bindViews skipped it for lack of a chat server.
        if (!mChatServerStarted) {
            connectChatServer();
            startChatHeartbeat();
        }
    }

    @Override
    public void showChatMessage(WsMessage message) {
        // Message types not listed are ignored. The raw message is passed to typed handlers
        // without a cast check.
        switch (message.getType()) {
            case "chat":
            case "new_follow":
            case "directional_gift_text":
            case "directional_all_seat_gift_text":
            case "follower":
            case "room_warning":
                mChatHolder.addMessage(message);
                break;
            case "gift":
            case "directional_gift":
                showGift(message);
                break;
            case "user_list":
                onUserListMessage(message);
                break;
            case "online":
                onOnlineMessage(message);
                break;
            case "chat_history":
                mChatHolder.addHistory(message);
                break;
            case "room_end":
                onRoomClosed();
                break;
        }
    }

    @Override
    public void onAtUser(long uId, @NonNull String nickName) {
        // Switches to the chat tab before inserting the mention, and closes the online panel if it
        // was inflated.
        onChatTabClick();
        mChatHolder.mentionUser(uId, nickName);

        if (mOnlineListView != null) {
            mOnlineListView.setVisibility(View.INVISIBLE);
        }
    }
}
