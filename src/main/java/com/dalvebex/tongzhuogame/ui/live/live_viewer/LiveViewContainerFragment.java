/*
 * Hosts one live-room child fragment, chosen by the room's mode, and forwards network, password,
 * back and landscape events to it through liveViewer, dropping them while none is loaded. A
 * loadRoom call made before the fragment is added only stores its arguments, and bindViews replays
 * them once the views exist. bindViews shows a cover view, and hideCover fades it out. The hosting
 * activity is cast to LiveViewerView on attach and receives orientation toggles from two buttons
 * whose visibility the click handlers swap.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;

import org.greenrobot.eventbus.EventBus;

public class LiveViewContainerFragment extends BaseTZFragment {

    @BindView(R.id.mContainer)
    ViewGroup mContentView;

    @BindView(R.id.mIvInnerCover)
    View mCoverView;

    @BindView(R.id.mChangeOrientation)
    View mChangeOrientation;

    @BindView(R.id.mPortrait)
    View mPortrait;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_viewer_container;
    }

    /**
     * Arguments saved by loadRoom while the fragment is not added; a non-null pendingRoom marks a
     * load waiting for bindViews.
     */
    private String pendingSource;

    private RoomInfo pendingRoom;

    private long pendingId;

    /**
     * Null until loadRoom runs on an added fragment, so every forwarding method checks it before
     * calling.
     */
    LiveViewerControls liveViewer;

    @Override
    protected void initView() {

    }

    public void onNetworkConnected() {
        if (liveViewer != null) {
            liveViewer.onNetworkConnected();
        }
    }

    public void showPasswordDialog() {
        if (liveViewer != null) {
            liveViewer.showPasswordDialog();
        }
    }

    public void onNetworkLost() {
        if (liveViewer != null) {
            liveViewer.onNetworkLost();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mCoverView.setVisibility(View.VISIBLE);

        // Replays a loadRoom call that arrived before the fragment was added. The pending room
        // is cleared first, so later binds do not reload it.
        if (pendingRoom != null) {
            RoomInfo room = pendingRoom;
            pendingRoom = null;
            loadRoom(room, pendingSource, pendingId);
        }
    }

    public void exit() {
        if (liveViewer != null) {
            liveViewer.onBackPressed();
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        orientationHost = null;
    }

    public ViewGroup newInstance() {
        return mContentView;
    }

    public void hideCover() {
        // Only runs while the cover is visible, so repeat calls don't restart the 500 ms fade;
        // fillAfter keeps the final alpha of 0 once the animation ends.
        if (mCoverView.getVisibility() == View.VISIBLE) {
            mCoverView.setVisibility(View.INVISIBLE);
            AlphaAnimation ani = new AlphaAnimation(1F, 0F);
            ani.setFillAfter(true);
            ani.setDuration(500);
            mCoverView.startAnimation(ani);
        }
    }

    public void removeLiveViewer() {

        if (liveViewer != null) {
            handleTransaction(getChildFragmentManager().beginTransaction().remove((Fragment) liveViewer));
        }
    }

    private LiveViewerView orientationHost;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement LiveViewerView;
        // releaseHolders clears this reference again.
        orientationHost = (LiveViewerView) activity;
    }

    @OnClick(R.id.mChangeOrientation)
    public void onChangeOrientation() {
        // Hides this button and shows mPortrait, the reverse of what onPortraitOrientation does.
        orientationHost.toggleOrientation();
        mChangeOrientation.setVisibility(View.INVISIBLE);
        mPortrait.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.mPortrait)
    public void onPortraitOrientation() {
        orientationHost.toggleOrientation();
        mChangeOrientation.setVisibility(View.VISIBLE);
        mPortrait.setVisibility(View.GONE);
    }

    public void onEnterLandscape() {
        if (liveViewer != null) {
            liveViewer.onEnterLandscape();
        }
    }

    public void onExitLandscape() {
        if (liveViewer != null) {
            liveViewer.onExitLandscape();
        }
    }

    public void loadRoom(RoomInfo roomInfo, String source, long presetUid) {
        // Not attached yet: keep the arguments until the views are bound
        if (!isAdded()) {
            pendingRoom = roomInfo;
            pendingSource = source;
            pendingId = presetUid;
            return;
        }
        // Only orientation 0 shows the orientation button; any other value hides it.
        if (roomInfo.orientation() == 0) {
            mChangeOrientation.setVisibility(View.VISIBLE);
        } else {
            mChangeOrientation.setVisibility(View.GONE);
        }
        // Modes 2 and 3 get their own fragments built with presetUid; every other mode falls back
        // to LiveViewerFragment, which is not given presetUid.
        if (roomInfo.mode() == 2) {
            liveViewer = NormalVoiceChatFragment.newInstance(roomInfo, source, presetUid);
        } else if (roomInfo.mode() == 3) {
            liveViewer = PartyFragment.newInstance(roomInfo, source, presetUid);
        } else {
            liveViewer = LiveViewerFragment.newInstance(roomInfo, source);
        }
        // replace swaps out any viewer already in content_view, so repeated loadRoom calls leave
        // one child tagged LiveViewerFragment.
        handleTransaction(getChildFragmentManager().beginTransaction().replace(R.id.content_view, (Fragment) liveViewer, "LiveViewerFragment"));
    }
}
