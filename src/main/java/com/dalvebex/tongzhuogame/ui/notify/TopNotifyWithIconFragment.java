/*
 * Shows a top banner with a text and an icon; for source types 5 and 7, a tap leads into
 * BloodyBattleActivity. The text and source type come through the arguments bundle, and
 * injectDependencies supplies the event bus used on the click path. Closing here finishes the host
 * activity rather than only the dialog. This holds for the six-second timer, the close button and
 * banner taps alike.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.notify.di.BigTopNotifyComponent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TopNotifyWithIconFragment extends BaseDialogFragment {

    TextView contentText;
    ImageView closeImage;
    LinearLayout rootLayout;
    RelativeLayout bgLayout;
    ImageView avatarView;
    TextView sureButton;

    @Inject
    ImConversationApi imConversationApi;

    @Inject
    EventBus eventBus;

    private Runnable dismissRunnable;
    String content;
    /**
     * Source type. 7 switches to the coin background and icon, and both 5 and 7 make a tap open
     * the battle screen.
     */
    int fromType;
    long uid;
    String userName;

    /**
     * Milliseconds before the timer finishes the host activity, unless the close button removes it
     * first.
     */
    private static final long DISMISS_DELAY_MS = 6000L;

    public static TopNotifyWithIconFragment newInstance(String content, int fromType) {
        TopNotifyWithIconFragment fragment = new TopNotifyWithIconFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mContent", content);
        bundle.putInt("mFromType", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        // Sets imConversationApi and eventBus through BigTopNotifyComponent. handleBannerClick uses
        // eventBus, so this must run before any click.
        getComponent(BigTopNotifyComponent.class).injectTopNotifyWithIconFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        content = bundle.getString("mContent");
        // The text and type are read without a null check on the arguments, so the fragment must
        // come from newInstance.
        fromType = bundle.getInt("mFromType");
    }

    @Override
    protected void setupViews(View view) {
        rootLayout = (LinearLayout) view.findViewById(R.id.mRoot);
        bgLayout = (RelativeLayout) view.findViewById(R.id.mRlBg);
        contentText = (TextView) view.findViewById(R.id.mContentTV);
        closeImage = (ImageView) view.findViewById(R.id.mCloseImage);
        avatarView = (ImageView) view.findViewById(R.id.mAvatar);
        sureButton = (TextView) view.findViewById(R.id.mSureBtn);
        // The timer calls finish, which ends the host activity, so the banner goes away with it.
        dismissRunnable = this::finish;
        contentText.setText(content);
        // Only type 7 changes the artwork; other types keep the layout's own background and icon.
        if (fromType == 7) {
            bgLayout.setBackgroundResource(R.drawable.bg_knockout_coin_notify);
            avatarView.setImageResource(R.drawable.inner_push_coin_icon);
        }
        closeImage.setOnClickListener(v -> {
            rootLayout.removeCallbacks(dismissRunnable);
            finish();
        });
        // The whole banner and the sure button share one handler, so both act the same.
        rootLayout.setOnClickListener(view1 -> handleBannerClick());

        sureButton.setOnClickListener(view12 -> handleBannerClick());
        rootLayout.postDelayed(dismissRunnable, DISMISS_DELAY_MS);
    }

    private void handleBannerClick() {
        // For types 5 and 7, an ongoing call is ended without asking and GameFinishEvent is
        // posted. The battle screen then opens unless AccountRestrictions flags the current user;
        // the flag passed to it is true only for type 7.
        if (fromType == 5 ||
                fromType == 7) {
            if (isInCall()) {
                AppLike.getImCallManager().endCall();
            }
            eventBus.post(new GameFinishEvent());
            if (!AccountRestrictions.isRestricted(AppLike.selfInfo())) {
                startActivity(BloodyBattleActivity.getInstanse(getContext(),
                        (fromType == 7)));
            }
        }
        // Runs for every type, after any startActivity, so the new screen is launched before the
        // host finishes.
        finish();
    }

    private boolean isInCall(){
        // Any call state other than STATE_IDLE counts as being in a call.
        return AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE;
    }

    private void finish() {
        // Skips the call when there is no host activity or it is already finishing, so a later
        // timer or tap does nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    protected void onViewDestroyed() {
        closeImage.setOnClickListener(null);
        rootLayout.setOnClickListener(null);
        // Removes the pending timer before rootLayout is cleared, so the runnable can no longer
        // finish the activity.
        rootLayout.removeCallbacks(dismissRunnable);
        rootLayout = null;
        contentText = null;
        closeImage = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_notify_with_icon;
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
