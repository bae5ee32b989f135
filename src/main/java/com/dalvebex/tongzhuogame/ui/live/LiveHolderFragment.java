/*
 * Hosts the live-stream header inside a game screen in one of two modes chosen by the isViewer
 * argument: a publisher header, or a viewer header that shows the opponent. newInstance packs the
 * game, the opponent and the mode into the arguments, and onCreate reads them back. bindViews then
 * builds the matching header holder and announces the game to the room through the shared EventBus
 * and the injected presenter. Lifecycle callbacks go to whichever holder exists. Screen-live
 * events from the bus either close the activity or show or hide a network-loading overlay.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomView;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LiveViewerOpponentHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveHolderFragment extends BaseFragment<PatchRoomView, PatchRoomPresenter> implements PatchRoomView, LiveViewerOpponentHeadViewHolder.OpponentCallback {

    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;

    @Inject
    EventBus eventBus;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    OkHttpClient okHttpClient;

    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;
    @BindView(R.id.mLoadingView)
    View mLoadingView;

    GameInfo gameInfo;
    /**
     * False unless the arguments set it, so a fragment created without arguments gets the
     * publisher header.
     */
    boolean isViewer;
    /**
     * Null when no opponent was passed; patchRoomGame then patches only the game.
     */
    MatchUser matchUser;

    /**
     * bindViews creates only one of these two holders, depending on isViewer, and the other stays
     * null. That is why each lifecycle method checks both for null.
     */
    private LivePublisherHeadViewHolder publisherHeadHolder;
    private LiveViewerOpponentHeadViewHolder opponentHeadHolder;


    /**
     * Caps a display name at seven characters plus an ellipsis, e.g. "abcdefghij" becomes
     * "abcdefg...". Names of seven characters or fewer come back unchanged.
     */
    private String abbreviateName(String name) {
        if (name.length() > 7) {
            return name.substring(0, 7) + "...";
        }
        return name;
    }

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static LiveHolderFragment newInstance(GameInfo gameInfo, boolean isViewer, MatchUser opponent) {
        LiveHolderFragment fragment = new LiveHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("gameInfo", gameInfo);
        bundle.putParcelable("matchUser", opponent);
        bundle.putBoolean("isViewer", isViewer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // isViewer has already been read from the arguments in onCreate, which the fragment
        // lifecycle runs before the view is created.
        if (!isViewer) {
            publisherHeadHolder = new LivePublisherHeadViewHolder(
                    getChildFragmentManager(),
                    view,
                    eventBus,
                    userRepo,
                    screenLiveApi,
                    okHttpClient
            );
            publisherHeadHolder.setRoomId(AppLike.getRoomId());
        } else {
            opponentHeadHolder = new LiveViewerOpponentHeadViewHolder(
                    view,
                    this,
                    true,
                    eventBus,
                    getActivity(),
                    userRepo
            );
            opponentHeadHolder.showHeader();
        }

        // Runs on each view creation after the header holder exists, so a recreated view announces
        // the game again.
        patchRoomGame();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_holder;
    }

    // Announces the current game to the room and updates the room's game and opponent.
    private void patchRoomGame() {
        // Without room info there is no room id to address, so nothing is sent or patched.
        if (LiveStateHolder.getRoomInfo() == null) {
            return;
        }
        // First tells the room over the socket which game is being played, tagged with the room id
        // and the own uid.
        eventBus.post(
                new SendMessageEvent(
                        new WsMessage<>(
                                "game",
                                LiveStateHolder.getRoomInfo().id(),
                                WsGameData.create(gameInfo.id()),
                                AppLike.selfUid()),
                        10
                )
        );
        PatchRoomParams patchRoomParams;
        // With no opponent, only the game is patched. Otherwise the opponent's uid, turned into a
        // string, is recorded along with the game.
        if (matchUser == null) {
            patchRoomParams = PatchRoomParams.patchGame(gameInfo.id());
        } else {
            patchRoomParams = PatchRoomParams.patchLatestOpponent(String.valueOf(matchUser.uid()), gameInfo.id());
        }
        // The patch request is skipped while no presenter is set, but the socket message above has
        // already been sent.
        if (presenter != null) {
            presenter.patchRoom(String.valueOf(LiveStateHolder.getRoomInfo().id()), patchRoomParams);
        }
    }

    @Override
    protected void initView() {
        // The hosting activity must implement HasComponent and supply a PlayGameComponent. That
        // component fills the @Inject fields and provides the presenter; any other component
        // aborts with a RuntimeException.
        Object component = ((HasComponent) getActivity()).getComponent();
        if (component instanceof PlayGameComponent) {
            PlayGameComponent playGameComponent = (PlayGameComponent) component;
            playGameComponent.injectLiveHolderFragment(this);
            presenter = playGameComponent.getLivePresenter();
        } else {
            throw new RuntimeException("please inject first!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: no game, no opponent, and publisher
        // mode.
        if (bundle == null) {
            return;
        }
        gameInfo = bundle.getParcelable("gameInfo");
        matchUser = bundle.getParcelable("matchUser");

        isViewer = bundle.getBoolean("isViewer");
    }

    @Override
    public void onDestroy() {
        // Only the publisher holder needs an explicit release; it is released before the
        // superclass tears down.
        if (publisherHeadHolder != null) {
            publisherHeadHolder.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the holder for the current mode exists, so just one of these calls takes effect.
        if (publisherHeadHolder != null) {
            publisherHeadHolder.onStop();
        }
        if (opponentHeadHolder != null) {
            opponentHeadHolder.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (publisherHeadHolder != null) {
            publisherHeadHolder.onResume();
        }

        if (opponentHeadHolder != null) {
            opponentHeadHolder.resume();
        }

        // Posted on every resume, after the existing holder has resumed.
        eventBus.post(new ScreenLiveEvent(7));
    }

    @Override
    public void onQuitClick() {
        // Asks for confirmation before quitting and names the opponent by the shortened name. Only
        // the confirm button posts the exit tag and closes the activity with RESULT_CANCELED.
        new TipsFragment.Builder(getActivity())
                .setMessage(getString(R.string.live_me_quit_as_opponent, abbreviateName(matchUser.username())))
                .setConfirmTextRes(R.string.live_me_quit_sure)
                .setLeftTextRes(R.string.live_me_quit_cancel)
                .setRightListener(v -> {
                    eventBus.post(new ViewerTag("TAG_EXIT"));
                    getActivity().setResult(Activity.RESULT_CANCELED);
                    getActivity().finish();
                }).show(getChildFragmentManager());
    }

    /**
     * Priority 2 makes this subscriber get the event before lower-priority subscribers in the same
     * thread mode.
     */
    @Subscribe(priority = 2)
    public void screenLiveEvent(ScreenLiveEvent screenLiveEvent) {
        // Events that arrive once the activity is gone or finishing are ignored, so the overlay
        // views are not touched then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Checked in this order, and only the first match acts: a group-type event closes the
            // activity, type 5 shows the loading overlay with a network-failure message, and type
            // 6 stops the animation and hides the overlay.
            if (screenLiveEvent.isGroupType()) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            } else if (screenLiveEvent.isType5()) {
                mLoadingView.setVisibility(View.VISIBLE);
                mRefreshLoadView.startAnimation();
                mLoadingTxt.setText(R.string.live_net_failed);
            } else if (screenLiveEvent.isType6()) {
                mRefreshLoadView.stopAnimation();
                mLoadingView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Supplies the injected bus, which stays null until initView has injected the fields.
        return eventBus;
    }
}
