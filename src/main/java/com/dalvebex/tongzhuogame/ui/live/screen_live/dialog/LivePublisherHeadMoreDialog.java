/*
 * Shows a small popup anchored top-left with the host's actions for a live room: notices, guard,
 * gift animation, invite, room recommendation and exit. initView sets the notice toggle from a
 * stored preference, switches the gift animation row to its "open" wording when animations are
 * off, and shows a badge until the recommend button has been used once. Each action is forwarded
 * to MoreDialogListener, and then the popup closes. Turning notices off goes through a
 * TipsFragment confirmation first, while turning them on happens at once and shows a toast.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LivePublisherHeadMoreDialog extends BaseDialogFragment {

    @BindView(R.id.mNoticeIv)
    ImageView mNoticeIv;
    @BindView(R.id.mNoticeTv)
    TextView mNoticeTv;

    @BindView(R.id.mRecommendBadge)
    View mRecommendBadge;

    @BindView(R.id.mRecommendLl)
    View mRecommendLl;

    @BindView(R.id.mRecommendTv)
    TextView mRecommendTv;

    @BindView(R.id.mGiftIcon)
    ImageView mGiftIcon;
    @BindView(R.id.mGiftSwitcher)
    TextView mGiftSwitcher;
    @BindView(R.id.mOpCallAnimView)
    View mOpCallAnimView;

    @Inject
    EventBus eventBus;

    private MoreDialogListener listener;
    /**
     * Stored by setMode but not read anywhere in this class.
     */
    private int mode;

    /**
     * The view is flipped first, because both the saved value and the callback read
     * mNoticeIv.isSelected() after the flip. It writes the same "live_notice" key that initView
     * reads.
     */
    private void toggleNotice() {
        updateNoticeView(!mNoticeIv.isSelected());

        PreferenceUtils.putBoolean("live_notice", mNoticeIv.isSelected());
        if (listener != null) {
            listener.onNoticeChanged(mNoticeIv.isSelected());
        }
        dismissDialog();
    }

    /**
     * Selected means notices are on. The label offers the opposite action: close when on, open
     * when off.
     */
    private void updateNoticeView(boolean isOpen) {
        mNoticeIv.setSelected(isOpen);
        mNoticeTv.setText(isOpen ? getString(R.string.live_close_notice)
                : getString(R.string.live_open_notice));
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP | Gravity.LEFT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_live_publisher_head_more;
    }

    @Override
    protected int getDialogHeight() {
        // Height follows the content; the width is fixed at 135dp.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(135);
    }

    @Override
    protected void injectDependencies() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ScreenLiveActivity) {
            getComponent(LiveViewerComponent.class)
                    .inject(this);
        } else if (activity instanceof LiveGameChallengeActivity) {
            getComponent(GameChallengeComponent.class)
                    .injectLivePublisherHeadMoreDialog(this);
        } else if (activity instanceof LiveGameChallengeSingleActivity) {
            getComponent(GameChallengeSingleComponent.class)
                    .inject(this);
        } else if (activity instanceof PlayGameActivity) {
            getComponent(PlayGameComponent.class)
                    .injectLivePublisherHeadMoreDialog(this);
        } else if (activity instanceof LiveGameDetailActivity) {
            getComponent(GameDetailComponent.class)
                    .injectLivePublisherHeadMoreDialog(this);
        }
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.mNoticeLl)
    public void onNoticeClick() {
        // Notices are on, so closing them needs confirmation. The right button performs the
        // toggle, and the left button just dismisses this popup.
        if (mNoticeIv.isSelected()) {
            new TipsFragment.Builder(getContext())
                    .setTitle(getString(R.string.live_notice_tips_title))
                    .setMessage(getString(R.string.live_notice_tips_content))
                    .setConfirmText(getString(R.string.text_close))
                    .setLeftText(getString(R.string.text_cancel))
                    .setRightListener(view -> toggleNotice())
                    .setLeftListener(view -> dismissDialog())
                    .show(getChildFragmentManager());
        } else {
            // Notices are off: they are turned on immediately, and the toast confirms it.
            toggleNotice();
            ToastUtils.showInfoToast(R.string.live_notice_open_tips);
        }
    }

    @OnClick(R.id.mMyGuardLl)
    public void onMyGuardLlClick() {
        if (listener != null) {
            listener.onGuardSelected();
        }
        dismissDialog();
    }


    @OnClick(R.id.mOpCallAnimView)
    public void onAnimViewClick() {
        if (listener != null) {
            listener.onAnimViewSelected();
        }
        dismissDialog();
    }

    @OnClick(R.id.mInviteLl)
    public void onInviteClick() {
        if (listener != null) {
            listener.onInviteSelected();
        }
        dismissDialog();
    }

    @OnClick(R.id.mRecommendLl)
    public void onRecommendClick() {
        // One-time step: the first tap posts EmptyIaEvent and sets the flag. Because initView
        // shows the badge only while the flag is unset, the badge is gone from the next opening
        // onward.
        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN")) {
            eventBus.post(new EmptyIaEvent());
            EventTracker.setFlag("RECOMMEND_ROOM_BTN");
        }
        if (listener != null) {
            listener.onRecommendSelected();
        }
        dismissDialog();
    }

    @OnClick(R.id.mExitLl)
    public void onExitClick() {
        if (listener != null) {
            listener.onExitSelected();
        }
        dismissDialog();
    }

    @Override
    protected void initView(View view) {
        // Both preferences default to true when nothing is stored, so notices are on and gift
        // animation is on.
        boolean isOpen = PreferenceUtils.getBoolean("live_notice", true);
        boolean open_anim = PreferenceHelper.getBoolean("pref_live_anim", true);
        updateNoticeView(isOpen);

        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN")) {
            mRecommendBadge.setVisibility(View.VISIBLE);
        }

        // On Huawei builds the recommend row shows a different label.
        if (AppEnvUtils.isHuawei()) {
            mRecommendTv.setText(R.string.live_no_recommend_my_room);
        }

        // The gift animation preference is only read here, not written. The layout's default text
        // and icon are replaced only when animation is off.
        if (!open_anim) {
            mGiftSwitcher.setText(R.string.live_open_anim);
            mGiftIcon.setImageResource(R.drawable.ic_live_open_anim);
        }


    }

    public void setListener(MoreDialogListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Each callback is followed by dismissDialog at its call site, so an implementation runs after
     * the popup has started closing.
     */
    public interface MoreDialogListener {

        void onNoticeChanged(boolean isOpen);

        void onGuardSelected();

        void onAnimViewSelected();

        void onInviteSelected();

        void onRecommendSelected();

        void onExitSelected();
    }

}
