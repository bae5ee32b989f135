/*
 * Shows an in-app banner at the top of the screen for an InnerAppNotifyEvent: the sender's avatar,
 * name, VIP badge, age and gender tag, distance and message. The event comes through the arguments
 * bundle, is read in onCreate, and is used by setupViews to fill the views it looks up. The banner
 * closes itself after six seconds through dismissRunnable, posted on rootLayout. The close button
 * and each handled tap remove that callback first. Tapping the banner opens the conversation with
 * the sender according to the event type. onViewDestroyed unhooks the listeners and the pending
 * callback before clearing the view fields.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ViewUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import org.greenrobot.eventbus.EventBus;

public class TopNotifyFragment extends BaseDialogFragment {

    TextView contentText;
    SimpleDraweeView avatarView;
    TextView nameText;
    TextView ageText;
    TextView distanceText;
    LinearLayout contentLayout;
    ImageView closeImage;
    LinearLayout rootLayout;
    ImageView vipIcon;

    /**
     * One stored Runnable is used for postDelayed and for every removeCallbacks. Removal matches
     * by identity, so a newly created method reference would not cancel the one already posted.
     */
    private Runnable dismissRunnable;
    InnerAppNotifyEvent event;

    /**
     * Time in milliseconds before the banner closes on its own; a close or a handled tap cancels
     * it.
     */
    private static final long DISMISS_DELAY_MS = 6000L;

    public static TopNotifyFragment newInstance(InnerAppNotifyEvent info) {
        TopNotifyFragment fragment = new TopNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mEvent", info);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void injectDependencies() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is Parcelable, so it survives recreation. It is read without a null check, so
        // the fragment must come from newInstance.
        event = getArguments().getParcelable("mEvent");
    }

    @Override
    protected void setupViews(View view) {
        avatarView = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
        vipIcon = (ImageView) view.findViewById(R.id.vip);
        ageText = (TextView) view.findViewById(R.id.mAgeTV);
        distanceText = (TextView) view.findViewById(R.id.mDistanceTV);
        contentText = (TextView) view.findViewById(R.id.mContentTV);
        contentLayout = (LinearLayout) view.findViewById(R.id.mLayout);
        rootLayout = (LinearLayout) view.findViewById(R.id.mRoot);
        nameText = (TextView) view.findViewById(R.id.mNameTV);
        closeImage = (ImageView) view.findViewById(R.id.mCloseImage);
        dismissRunnable = this::dismissDialog;
        // The avatar URL passes through ImageUtils.get120Url and is then parsed into a Uri for the
        // drawee view.
        avatarView.setImageURI(Uri.parse(ImageUtils.get120Url(event.avatarUrl())));
        updateVipIcon();
        nameText.setText(event.nickname());
        bindAgeAndGender();
        // A null or empty distance hides the label with GONE, which also frees its space in the
        // row. adjustNameWidth uses the same emptiness test.
        if (TextUtils.isEmpty(this.event.distance())) {
            distanceText.setVisibility(View.GONE);
        } else {
            distanceText.setText(this.event.distance());
            distanceText.setVisibility(View.VISIBLE);
        }
        contentText.setText(this.event.content());
        closeImage.setOnClickListener(v -> {
            rootLayout.removeCallbacks(dismissRunnable);
            dismissDialog();
        });
        // Runs after the name, age and distance are set, because the widths it measures depend on
        // that text.
        adjustNameWidth();
        rootLayout.setOnClickListener(v -> {
            // Types 0 and 6 open the conversation directly and differ only in the last argument to
            // getInstanse. Types 1 and 3 go through the call check. Any other type ignores the tap
            // and leaves the timer running.
            switch (this.event.type()) {
                case 0:
                    rootLayout.removeCallbacks(dismissRunnable);
                    startActivity(IMConversationMessagesActivity.getInstanse(getContext(),
                            String.valueOf(this.event.userId()), event.nickname(), event.avatarUrl(), false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    dismissDialog();
                    break;
                case 1:
                    handleCallThenJump();
                    break;
                case 3:
                    handleCallThenJump();
                    break;
                case 6:
                    rootLayout.removeCallbacks(dismissRunnable);
                    startActivity(IMConversationMessagesActivity.getInstanse(getContext(),
                            String.valueOf(this.event.userId()), event.nickname(), event.avatarUrl(),
                            "nearby").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    dismissDialog();
                    break;
                default:
                    break;
            }
        });
        // Starts the auto-close timer last, once all listeners are in place.
        rootLayout.postDelayed(dismissRunnable, DISMISS_DELAY_MS);
    }

    /**
     * Posts GameFinishEvent on the default bus before opening the conversation.
     * FLAG_ACTIVITY_CLEAR_TOP means that if the conversation activity is already in the task, the
     * activities above it are closed.
     */
    private void jumpToConversation() {
        EventBus.getDefault().post(new GameFinishEvent());
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(),
                String.valueOf(this.event.userId()), event.nickname(), event.avatarUrl(), false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void handleCallThenJump() {
        // If a call is active, the user must confirm in a TipsFragment. The banner then closes
        // through the dismiss listener whether or not the user confirms. With no call, it jumps
        // and closes at once.
        if (AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE) {
            rootLayout.removeCallbacks(dismissRunnable);//先将关闭窗口的回调移除
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.im_to_game_and_end_call_tips))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_sure))
                    .setRightListener(view -> {
                        // The confirm callback can run after the banner has gone, so the jump is
                        // skipped once this fragment is detached.
                        if (!isDetached()) {
                            jumpToConversation();
                        }
                    }).setDismissListener(TopNotifyFragment.this::dismissDialog)
                    .show(getChildFragmentManager());
        } else {
            rootLayout.removeCallbacks(dismissRunnable);
            jumpToConversation();
            dismissDialog();
        }
    }

    private void bindAgeAndGender() {
        int genderIcon;
        int bg;

        // Gender 1 selects the male icon and background, and 2 the female pair. Any other value
        // gets no icon, marked by -1, but still uses the female background.
        switch (event.gender()) {
            case 1:
                genderIcon = R.drawable.icon_male;
                bg = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                genderIcon = R.drawable.icon_female;
                bg = R.drawable.shape_my_info_female_r4;
                break;
            default:
                genderIcon = -1;
                bg = R.drawable.shape_my_info_female_r4;
                break;
        }

        if (genderIcon != -1) {
            ageText.setCompoundDrawablesWithIntrinsicBounds(genderIcon, 0, 0, 0);
        }

        // Ages above -1 count as known. For example, age 0 shows "0" and age -1 leaves the text
        // unset. The icon padding applies only when an icon is also shown.
        if (event.age() > -1) {
            ageText.setText(String.valueOf(event.age()));
            if (genderIcon != -1) {
                ageText.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            }
        }

        ageText.setBackgroundResource(bg);
        // The label is hidden only when there is neither an icon nor an age. For example, gender 0
        // with age -1 is GONE, while gender 2 with age -1 shows just the icon.
        ageText.setVisibility(genderIcon == -1 && event.age() <= -1 ? View.GONE : View.VISIBLE);
    }

    // Limits the name width so the age and distance labels stay visible in the row
    private void adjustNameWidth() {
        // Uses the same age threshold as bindAgeAndGender and the same distance test as
        // setupViews.
        boolean hasAge = event.age() > -1;
        boolean hasDistance = !TextUtils.isEmpty(event.distance());
        if (hasAge || hasDistance) {
            final int padding = DisplayUtils.dpToPx(4);
            // Widths are read in a global layout callback because they are zero before the row has
            // been measured.
            ViewUtils.runOnGlobalLayout(contentLayout, () -> {
                // Starts from the full row width and subtracts each shown label plus its padding.
                // With 4 dp = 12 px, a row of 600, age 60 and distance 100 gives 600 - (60 + 24) -
                // (100 + 12) = 404 px for the name.
                int ageWidth = contentLayout.getWidth();
                if (hasAge) {
                    ageWidth -= ageText.getWidth() + padding * 2;
                }

                if (hasDistance) {
                    ageWidth -= distanceText.getWidth() + padding;
                }

                // Gives the name new wrap-content params so its width follows its text, up to the
                // maximum set next.
                nameText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                nameText.setMaxWidth(ageWidth);
            });
        }
    }

    private void updateVipIcon() {
        if (event.isVip()) {
            // Only gender 1 gets the male VIP badge; every other value, including unknown, gets
            // the female one.
            if (event.gender() == 1) {
                vipIcon.setBackgroundResource(R.drawable.im_vip_male);
            } else {
                vipIcon.setBackgroundResource(R.drawable.im_vip_female);
            }
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewDestroyed() {
        closeImage.setOnClickListener(null);
        rootLayout.setOnClickListener(null);
        // Cancels the pending auto-close so dismissDialog does not run after the views are gone.
        rootLayout.removeCallbacks(dismissRunnable);
        avatarView = null;
        vipIcon = null;
        ageText = null;
        distanceText = null;
        contentText = null;
        contentLayout = null;
        rootLayout = null;
        nameText = null;
        closeImage = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_notify;
    }

    @Override
    protected int getGravity() {
        // Anchors the banner at the top, spanning the full window width.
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
