/*
 * Runs a dialog that invites one user to a collaborative game and tracks the answer. The state
 * field starts at 0, moves to STATE_WAITING when the main button is first pressed, and moves to
 * STATE_BUSY on timeout or rejection. Entering waiting starts a 60-second countdown and calls
 * sendInvite. sendInvite asks CollaborationApi for a collaboration, then sends an invite message
 * through ImConversationApi. Meanwhile observeInviteResponse, subscribed as soon as the views are
 * bound, reacts to the invitee's command messages. An accept opens MatchGameActivity, a reject
 * switches to busy, and a check resends the invite with the time left.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMCmdMessageBody;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.collaboration.CollaborationInfo;
import com.dalvebex.model.collaboration.CollaborationInviteInfo;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ws.messages.Collaboration;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class CPSendInviteDialog extends BaseDialogFragment {
    private static final int STATE_WAITING = 1;
    private static final int STATE_BUSY = 2;
    /**
     * Used both as the first label value and as the countdown length, so the label and the timer
     * start from the same number.
     */
    private static final int TIMEOUT_SECONDS = 60;

    @Inject
    CollaborationApi collaborationApi;
    @Inject
    ImConversationApi messageSender;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mTbTimer)
    TimerButton mTbTimer;
    @BindView(R.id.mBtEnter)
    Button mBtEnter;
    @BindView(R.id.mCloseIv)
    View mClose;

    // 0 before sending, then STATE_WAITING or STATE_BUSY
    private int inviteState;

    /**
     * These four fields come from the arguments in bindViews and feed the subtitle, the match data
     * and every outgoing message.
     */
    private GameData gameData;
    private long userId;
    private String userName;
    private String avatarUrl;

    /**
     * Set on the IO thread when createCollaboration answers and null before that; the accept,
     * check and cancel paths all read its id.
     */
    private CollaborationInfo collaborationInfo;

    /**
     * The bundle keys written here must match the ones read back in bindViews.
     */
    public static CPSendInviteDialog newInstance(GameData gameData, String userName, String avatarUrl, long userId) {
        CPSendInviteDialog dialog = new CPSendInviteDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_INFO", gameData);
        bundle.putString("userName", userName);
        bundle.putString("avatar", avatarUrl);
        bundle.putLong("uid", userId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_fragment_cp_invite;
    }

    @Override
    protected void injectDependencies() {
        getComponent(GameDetailComponent.class).injectCPSendInviteDialog(this);
    }

    @Override
    protected void bindViews(View view) {
        // Arguments must be present and must hold GAME_INFO, because gameData.name() is read right
        // away for the subtitle.
        Bundle bundle = getArguments();
        userId = bundle.getLong("uid");
        userName = bundle.getString("userName");
        avatarUrl = bundle.getString("avatar");
        gameData = bundle.getParcelable("GAME_INFO");
        mTvTitle.setText(userName);
        mTvSubTitle.setText(getString(R.string.cp_wait_game_name, gameData.name()));
        mIvAvatar.setImageURI(ImageUtils.get120Url(avatarUrl));
        // Listening starts before any invite is sent, so an answer that arrives quickly after
        // sending is not missed.
        observeInviteResponse();
    }

    @OnClick(R.id.mCloseIv)
    public void close() {
        // Allowing state loss avoids the exception a plain dismiss throws once the host has saved
        // its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mBtEnter)
    public void onSendClicked() {
        // Press sequence: state 0 becomes waiting and sends the invite; waiting cancels and
        // leaves; busy acknowledges and leaves.
        switch (inviteState) {
            case 0:
                // The state must change before updateButtonState, because that method branches on
                // it.
                inviteState = STATE_WAITING;
                updateButtonState();
                break;
            case STATE_WAITING:
                // collaborationInfo stays null until createCollaboration answers, so cancelling
                // before that skips sendCollaborationInvitationCancel.
                if (collaborationInfo != null) {
                    messageSender.sendCollaborationInvitationCancel(String.valueOf(userId), collaborationInfo.id());
                }
                // This finishes the whole host activity, not just the dialog.
                getActivity().finish();
                break;
            case STATE_BUSY:
                getActivity().finish();
                break;
        }
    }

    /**
     * Each call in the waiting state restarts the timer and sends a new invite, so it should run
     * once per waiting period.
     */
    public void updateButtonState() {
        if (inviteState == STATE_WAITING) {
            mTbTimer.setVisibility(View.VISIBLE);
            // Shows 60 before the first tick; the formatter set on the next line renders each
            // later tick.
            mTbTimer.setText(getString(R.string.cp_waiting_time_formatter, TIMEOUT_SECONDS));
            mTbTimer.setTimerFormatter(getString(R.string.cp_waiting_time_formatter));
            // If 60 seconds pass with no answer, the dialog falls through to the busy display.
            mTbTimer.setTimeEndAction(timeButton -> {
                inviteState = STATE_BUSY;
                updateButtonState();
            });
            mTbTimer.start(TIMEOUT_SECONDS);
            mTbTimer.setEnabled(true);
            mBtEnter.setBackgroundResource(R.drawable.bt_red_corner_button_selector);
            mBtEnter.setText(R.string.text_cancel);
            mTvSubTitle.setText(R.string.cp_waiting);
            // The close icon is hidden while waiting, so the cancel button is the only way out;
            // INVISIBLE keeps its layout space.
            mClose.setVisibility(View.INVISIBLE);

            // Called after the UI switches, so the countdown is already running when the request
            // goes out.
            sendInvite();
        } else if (inviteState == STATE_BUSY) {
            // Busy display: the timer is hidden and the main button becomes an acknowledgement
            // that finishes the activity.
            mTbTimer.setVisibility(View.INVISIBLE);
            mBtEnter.setBackgroundResource(R.drawable.btn_blue_selector);
            mBtEnter.setText(R.string.text_i_know);
            mTvSubTitle.setText(R.string.cp_busy);
            mTvSubTitle.setTextColor(Color.parseColor("#FF4755"));
        }
    }

    /**
     * Reads command messages from the conversation keyed by the invitee's id and handles them on
     * the main thread, because every branch touches views.
     */
    private void observeInviteResponse() {
        addSubscription(
                messageSender.observeConversationCmdMessages(String.valueOf(userId))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(emMessage -> {
                            // Each message is cast to a command body; a null body is ignored.
                            EMCmdMessageBody body =  (EMCmdMessageBody) emMessage.getBody();
                            if (body == null) {
                                return;
                            }
                            switch (body.action()) {
                                case "collaboration_invitation_accept":
                                    // An accept only counts while waiting, so one that arrives
                                    // after a timeout or rejection does nothing.
                                    if (inviteState == STATE_WAITING) {
                                        startActivity(MatchGameActivity.newIntent(getContext(), gameData,
                                                CollaborationData.createFrom(MatchUser.create(userId, userName, avatarUrl),
                                                        Collaboration.from(collaborationInfo.id(), collaborationInfo.game_id(),
                                                                collaborationInfo.room_id(), collaborationInfo.server_url()))));
                                        getActivity().finish();
                                    }
                                    break;
                                case "collaboration_invitation_reject":
                                    // A reject switches to busy whatever the current state is.
                                    inviteState = STATE_BUSY;
                                    updateButtonState();
                                    break;
                                case "collaboration_invitation_check":
                                    // The invitee is answered with a fresh invite carrying
                                    // mTbTimer's remaining time, so both sides count down from the
                                    // same point.
                                    if (inviteState == STATE_WAITING) {
                                        messageSender.sendCollaborationInvite(String.valueOf(userId),
                                                CollaborationInviteInfo.fromCollaborationInfo(collaborationInfo, gameData.name(), mTbTimer.getTimeLeft()));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }, RxUtils.NetErrorProcessor));
    }

    /**
     * Creates the collaboration in "double_invite" mode on the IO scheduler and sends the invite
     * once it exists. On an error, NetErrorProcessor handles it, collaborationInfo stays null, and
     * the dialog waits until the timer ends.
     */
    private void sendInvite() {
        addSubscription(
                collaborationApi.createCollaboration(gameData.id(), userId, "double_invite")
                        .subscribeOn(Schedulers.io())
                        .subscribe(info -> {
                            // Stored before sending, so check, accept and cancel can use the id
                            // afterwards.
                            collaborationInfo = info;
                            messageSender.sendCollaborationInvite(String.valueOf(userId),
                                    CollaborationInviteInfo.fromCollaborationInfo(info, gameData.name()));
                        }, RxUtils.NetErrorProcessor));
    }

    @Override
    protected void setupWindow() {
    }

    @Override
    protected boolean isDialogCancelable() {
        // Returning false means the dialog is left only through the close icon or the main button.
        return false;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getDialogWidth() {
        // The dialog wraps its content in both dimensions.
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
