/*
 * Builds the "more" menu for the live room header and forwards the user's choice to listener
 * callbacks. onCreate reads five flags from the arguments. initViews then uses those flags, the
 * host activity and the parent fragment to decide which rows show and which labels or icons to
 * swap. Each click handler calls one listener method and then dismisses the dialog. The two
 * listener interfaces split the rows between recommend/contribution actions and room controls.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.EventTracker;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LiveViewerHeadMoreDialog extends BaseDialogFragment {

    /**
     * These flags come from the arguments in onCreate. Each one is false when there are no
     * arguments or its key is missing, so an empty bundle shows only the rows the layout itself
     * makes visible.
     */
    private boolean voiceChat;
    private boolean publisher;
    private boolean party;
    private boolean game;
    private boolean star;

    /**
     * injectDependencies fills this field. Only onRecommendClick uses it, so injection must have
     * run before that handler can fire.
     */
    @Inject
    EventBus eventBus;

    @BindView(R.id.mContributionLl)
    LinearLayout mContributionLl;
    @BindView(R.id.mRecommendLl)
    LinearLayout mRecommendLl;
    @BindView(R.id.mMiniLl)
    LinearLayout mMiniLl;
    @BindView(R.id.mBtClose)
    LinearLayout mBtClose;
    @BindView(R.id.mRecommendBadge)
    View mRecommendBadge;
    @BindView(R.id.mTvExit)
    TextView mTvExit;
    @BindView(R.id.mExitIv)
    ImageView mExitIv;
    @BindView(R.id.mMute)
    View mMute;
    @BindView(R.id.mMuteIcon)
    ImageView mMuteIcon;
    @BindView(R.id.mSwitchMute)
    TextView mSwitchMute;
    @BindView(R.id.mOpCallAnimView)
    View mOpCallAnimView;
    @BindView(R.id.mGiftIcon)
    ImageView mGiftIcon;
    @BindView(R.id.mGiftSwitcher)
    TextView mGiftSwitcher;
    @BindView(R.id.mCocos)
    View mCocos;
    @BindView(R.id.mCocosIcon)
    ImageView mCocosIcon;
    @BindView(R.id.mCocosSwitcher)
    TextView mCocosSwitcher;
    @BindView(R.id.mRecommendTv)
    TextView mRecommendTv;

    /**
     * Both listeners are plain fields rather than arguments, so a recreated dialog has none until
     * the setters are called again. Every handler checks for null and still dismisses.
     */
    private ViewerControlListener controlListener;
    private RecommendContributionListener contributionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            voiceChat = bundle.getBoolean("isVoiceChat", false);
            publisher = bundle.getBoolean("isPublisher", false);
            party = bundle.getBoolean("isParty", false);
            game = bundle.getBoolean("isGame", false);
            star = bundle.getBoolean("isStar", false);
        }
    }

    @Override
    protected void onDialogShown() {
    }

    @Override
    protected void injectDependencies() {
        // The host activity's type picks the component: a PartyGameActivity uses
        // PartyGameComponent, and any other activity uses LiveViewerComponent.
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    /**
     * Relies on onCreate having set the flags. This method only makes rows visible or relabels
     * them, and it never hides a row except mute and anim. Example: voiceChat=true,
     * publisher=false, party=false, game=false shows contribution, mini, mute and anim, and leaves
     * recommend and close at their layout state.
     */
    @Override
    protected void initViews(View view) {
        if (voiceChat) {
            mContributionLl.setVisibility(View.VISIBLE);
            if (!publisher) {
                mMiniLl.setVisibility(View.VISIBLE);
            }
        }

        // A party viewer outside a game gets the mini row even without voice chat. Example:
        // party=true, game=false, publisher=false shows it.
        if (party && !game && !publisher) {
            mMiniLl.setVisibility(View.VISIBLE);
        }

        if (party) {
            // The label changes to "open party" only when the parent is a PartyFragment and
            // reports no voice party. In every other case the layout's own text and icon stay.
            if (getParentFragment() instanceof PartyFragment) {
                if (!((PartyFragment) getParentFragment()).hasVoiceParty()) {
                    mCocosSwitcher.setText(R.string.live_open_party);
                    mCocosIcon.setImageResource(R.drawable.ic_live_open_party);
                }
            }
            mCocos.setVisibility(View.VISIBLE);
        }

        // Mute and anim are hidden together when game is true or voiceChat is false. Their labels
        // flip to the "open" wording only when the host is a LiveViewerView, and the anim label
        // additionally needs a VoiceChatFragment parent.
        if (game || !voiceChat) {
            mMute.setVisibility(View.GONE);
            mOpCallAnimView.setVisibility(View.GONE);
        } else {
            /*静音*/
            if (getActivity() instanceof LiveViewerView) {
                if (((LiveViewerView) getActivity()).isVolumClosed()) {
                    mSwitchMute.setText(R.string.live_open_volum);
                    mMuteIcon.setImageResource(R.drawable.ic_live_toggle_mute);
                }

                /*动画*/
                if (getParentFragment() instanceof VoiceChatFragment) {
                    if (!((VoiceChatFragment) getParentFragment()).isLiveAnimEnabled()) {
                        mGiftSwitcher.setText(R.string.live_open_anim);
                        mGiftIcon.setImageResource(R.drawable.ic_live_open_anim);
                    }
                }
            }

        }

        // Close shows for every voice chat publisher, but recommend shows only when that publisher
        // is not in a party.
        if (voiceChat && publisher) {
            if (!party) {
                mRecommendLl.setVisibility(View.VISIBLE);
                // When this environment check passes, the recommend row uses the alternative "no
                // recommend my room" text.
                if (AppEnvUtils.isHuawei()) {
                    mRecommendTv.setText(R.string.live_no_recommend_my_room);
                }
            }
            mBtClose.setVisibility(View.VISIBLE);
        }

        // The badge shows while isFlagSet is false for this key. onRecommendClick checks the same
        // key.
        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN")) {
            mRecommendBadge.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getDialogHeight() {
        // Uses a fixed 145 dp height, converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(145);
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        // Anchors the window to the top-left corner of the screen.
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_viewer_head_more;
    }

    /**
     * Like every handler below, this calls the matching listener method first and then dismisses,
     * so the dialog closes even when no listener is set.
     */
    @OnClick(R.id.mBtClose)
    public void onCloseClick() {
        if (controlListener != null) {
            controlListener.onClose();
        }
        dismissDialog();
    }

    @OnClick(R.id.mContributionLl)
    public void onContributionClick() {
        if (contributionListener != null) {
            contributionListener.onContribution();
        }
        dismissDialog();
    }

    @OnClick(R.id.mRecommendLl)
    public void onRecommendClick() {
        // Only while isFlagSet is false for the key does this call eventBus.post with an
        // EmptyIaEvent, then setFlag with the same key.
        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN")) {
            eventBus.post(new EmptyIaEvent());
            EventTracker.setFlag("RECOMMEND_ROOM_BTN");
        }

        // This call does not depend on the flag check above, so every click reaches onRecommend,
        // and only the first one posts the event.
        if (contributionListener != null) {
            contributionListener.onRecommend();
        }
        dismissDialog();
    }

    @OnClick(R.id.mMiniLl)
    public void onMiniClick() {
        if (controlListener != null) {
            controlListener.onMini();
        }
        dismissDialog();
    }

    @OnClick(R.id.mExitLl)
    public void onExitClick() {
        if (controlListener != null) {
            controlListener.onExit();
        }
        dismissDialog();
    }


    @OnClick(R.id.mMute)
    public void onMuteClick() {
        if (controlListener != null) {
            controlListener.onMute();
        }
        dismissDialog();
    }

    @OnClick(R.id.mOpCallAnimView)
    public void onLiveAnimClick() {
        if (controlListener != null) {
            controlListener.onLiveAnim();
        }
        dismissDialog();
    }

    @OnClick(R.id.mInviteLl)
    public void onInviteClick() {
        if (controlListener != null) {
            controlListener.onInvite();
        }
        dismissDialog();
    }

    @OnClick(R.id.mCocos)
    public void onLivePartyClick() {
        if (controlListener != null) {
            controlListener.onLiveParty();
        }
        dismissDialog();
    }

    public void setControlListener(ViewerControlListener listener) {
        controlListener = listener;
    }

    public void setContributionListener(RecommendContributionListener l) {
        contributionListener = l;
    }

    /**
     * Receives the contribution and recommend rows. It is set separately from the control
     * listener, so a host can handle one group without the other.
     */
    public interface RecommendContributionListener {

        void onRecommend();

        void onContribution();

    }

    /**
     * Each method matches one clickable row: mini, exit, close, mute, anim, invite and party.
     */
    public interface ViewerControlListener {

        void onMini();

        void onExit();

        void onClose();

        void onMute();

        void onLiveAnim();

        void onInvite();

        void onLiveParty();
    }

}
