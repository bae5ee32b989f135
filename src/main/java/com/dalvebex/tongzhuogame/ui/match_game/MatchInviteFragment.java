/*
 * Shows the local player and an invited partner, then launches the shared game. newInstance stores
 * the game data and collaboration data as Parcelables in the arguments. bindViews reads them back
 * to fill the background, both avatars and the partner's name, then schedules the launch. The
 * launch passes the map info, the collaboration's server URL, the partner and the collaboration
 * and room ids to GameLauncher, then finishes the host activity.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MatchInviteFragment extends BaseTZFragment {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;


    /**
     * The two keys must match the ones bindViews reads. Nothing else sets the arguments, so the
     * fragment has to be built through this method.
     */
    public static MatchInviteFragment newInstance(GameData gameData, CollaborationData collaborationData) {
        MatchInviteFragment fragment = new MatchInviteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_GAME_DATA", gameData);
        bundle.putParcelable("MATCH_COLLABORATION_DATA", collaborationData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_match_invite;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Both entries are read without a null check, so missing arguments or a missing entry fail
        // here with a NullPointerException.
        GameData gameData = getArguments().getParcelable("MATCH_GAME_DATA");
        // With no background URL the call is skipped, and the background image view keeps whatever
        // the layout gives it.
        if (gameData.icon_background_url() != null) {
            mBackground.setImageURI(gameData.icon_background_url());
        }

        CollaborationData collaborationData = getArguments().getParcelable("MATCH_COLLABORATION_DATA");

        mSelfAvatar.setImageURI(AppLike.selfAvatar());
        // Only the partner's avatar goes through get120Url; the own avatar from AppLike.selfAvatar
        // is used as it is.
        mAvatar.setImageURI(ImageUtils.get120Url(collaborationData.user().avatar_url()));
        mUserName.setText(collaborationData.user().username());

        // The launch runs 2000 ms after binding, so both avatars are on screen before the game
        // starts. A user who backed out meanwhile (host finishing or gone) gets no game.
        mSelfAvatar.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // Every game and match detail comes from the two bundled objects. The partner is
            // rebuilt as a MatchUser from the collaboration's user uid, name and avatar URL.
            GameLauncher.with(this)
                    .setGameWithTag(gameData.mapInfo(), "double_invite", collaborationData.collaboration().server_url(), 0L)
                    .setMatch(MatchUser.create(collaborationData.user().uid(), collaborationData.user().username(), collaborationData.user().avatar_url()), collaborationData.collaboration().id(), collaborationData.collaboration().room_id(), "real")
                    .launch();
            // The host is finished right after launch() returns, so the invite screen is gone once
            // the game has been started.
            getActivity().finish();
        }, 2000);
    }

}
