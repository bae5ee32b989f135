/*
 * Container fragment that hosts a live-viewer child for a party-game room and shows a cover view
 * over it until hideCover fades the cover out. loadRoom keeps its arguments if the fragment is not
 * yet added, and bindViews replays them; once the fragment is added, loadRoom swaps a new
 * PartyGameFragment into content_view. Network, landscape and back events are forwarded to that
 * child. The orientation buttons go through the host activity, which must implement
 * PartyGameActions.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerControls;

import org.greenrobot.eventbus.EventBus;

public class GameLiveViewContainerFragment extends BaseTZFragment {

    @BindView(R.id.mContainer)
    ViewGroup mContentView;
    @BindView(R.id.mIvInnerCover)
    View mCoverView;
    @BindView(R.id.mChangeOrientation)
    View mChangeOrientation;
    @BindView(R.id.mPortrait)
    View mPortrait;

    /**
     * Set in onAttach and cleared in releaseHolders, so the click handlers rely on it only while
     * the fragment is attached.
     */
    private PartyGameActions orientationHost;
    /**
     * Typed by its controls interface and cast to Fragment for each transaction; stays null until
     * loadRoom runs on an added fragment.
     */
    LiveViewerControls liveViewerFragment;

    /**
     * Pending loadRoom arguments. They are not cleared after a replay, so every later bindViews
     * loads the room again.
     */
    private RoomInfo roomInfo;
    private String roomName;
    private GameInfo gameInfo;
    private boolean isReplay;

    /**
     * These forwarders reach the child only once loadRoom has created
     * it; before that they do nothing.
     */
    public void onNetworkConnected() {
        if (liveViewerFragment != null) {
            liveViewerFragment.onNetworkConnected();
        }
    }

    public void showPasswordDialog() {
        if (liveViewerFragment != null) {
            liveViewerFragment.showPasswordDialog();
        }
    }

    public void onNetworkLost() {
        if (liveViewerFragment != null) {
            liveViewerFragment.onNetworkLost();
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * The cover is shown again on every bind, so each reload starts hidden behind it until
     * hideCover is called.
     */
    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mCoverView.setVisibility(View.VISIBLE);
        if (roomInfo != null) {
            loadRoom(roomInfo, roomName, gameInfo, isReplay);
        }
    }

    public void exit() {
        if (liveViewerFragment != null) {
            liveViewerFragment.onBackPressed();
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        orientationHost = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_viewer_container;
    }

    /**
     * Returns the bound container view itself; nothing is created.
     */
    public ViewGroup newInstance() {
        return mContentView;
    }

    /**
     * The visibility check makes repeated calls no-ops. The view is marked INVISIBLE, and a 500 ms
     * fade from alpha 1 to 0 with fill-after runs so it ends fully transparent.
     */
    public void hideCover() {
        if (mCoverView.getVisibility() == View.VISIBLE) {
            mCoverView.setVisibility(View.INVISIBLE);
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setFillAfter(true);
            animation.setDuration(500);
            mCoverView.startAnimation(animation);
        }
    }

    /**
     * The field keeps its reference after removal, so the forwarders above still call into the
     * removed child.
     */
    public void removeLiveViewerFragment() {
        if (liveViewerFragment != null) {
            handleTransaction(getChildFragmentManager().beginTransaction().remove((Fragment) liveViewerFragment));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement PartyGameActions.
        orientationHost = (PartyGameActions) activity;
    }

    @OnClick(R.id.mChangeOrientation)
    public void onChangeOrientation() {
        // The switch button becomes INVISIBLE, keeping its layout space, while the portrait button
        // is shown.
        orientationHost.toggleOrientation();
        mChangeOrientation.setVisibility(View.INVISIBLE);
        mPortrait.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.mPortrait)
    public void onPortraitOrientation() {
        // Here the portrait button becomes GONE and the switch button comes back.
        orientationHost.toggleOrientation();
        mChangeOrientation.setVisibility(View.VISIBLE);
        mPortrait.setVisibility(View.GONE);
    }

    public void onEnterLandscape() {
        if (liveViewerFragment != null) {
            liveViewerFragment.onEnterLandscape();
        }
    }

    public void onExitLandscape() {
        if (liveViewerFragment != null) {
            liveViewerFragment.onExitLandscape();
        }
    }

    public void loadRoom(RoomInfo roomInfo, String roomName, GameInfo gameInfo, boolean isReplay) {
        // Not attached yet: keep the arguments until the views are bound.
        if (!isAdded()) {
            this.roomInfo = roomInfo;
            this.roomName = roomName;
            this.gameInfo = gameInfo;
            this.isReplay = isReplay;
            return;
        }
        // An orientation of 0 shows the switch button; any other value hides it.
        if (roomInfo.orientation() == 0) {
            mChangeOrientation.setVisibility(View.VISIBLE);
        } else {
            mChangeOrientation.setVisibility(View.GONE);
        }
        // Each call builds a new child and replaces whatever sits in content_view under the same
        // tag.
        liveViewerFragment = PartyGameFragment.newInstance(roomInfo, roomName, gameInfo, isReplay);
        handleTransaction(getChildFragmentManager().beginTransaction()
                .replace(R.id.content_view, (Fragment) liveViewerFragment, "LiveViewerFragment"));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }
}
