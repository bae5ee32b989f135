/*
 * Runs the ordinary, non-party voice chat room screen on top of VoiceChatFragment. It builds a
 * VoiceWeatViewHolder for the seats and passes seat, chat, user-list, prop and gift-fight socket
 * messages to it, and it draws the room background with Fresco. Changing the background is a chain
 * of steps: the tools dialog calls updateDescButton, which opens a picture dialog. An album pick
 * then goes through stopLiveService and hasVoiceParty for storage permission, Matisse returns the
 * image to onActivityResult, and the presenter uploads it. A later room_background_update message
 * reloads the image.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.GuessWordPlayer;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ToolsDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.GifSizeFilter;
import com.dalvebex.tongzhuogame.utils.LiveBackgroundSizeFilter;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceAiInfoCardFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.ws.messages.RoomBasicInfo;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class NormalVoiceChatFragment extends VoiceChatFragment {

    /**
     * Full-screen background image; bindViews forces its height to the screen height.
     */
    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;

    /**
     * Seat-area holder. It is null until bindViews runs, so every handler that uses it relies on
     * the views having been bound first.
     */
    private VoiceWeatViewHolder voiceWeatViewHolder;

    /**
     * True while a delayed score refresh is pending, so updateFightScores schedules at most one at
     * a time.
     */
    private boolean backgroundRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_chat;
    }

    public void onRoomEmpty() {
    }

    public void onRoomMessage(String message) {

    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The holder shares the parent's event bus, Gson and room info, and is registered with the
        // parent through addHolder.
        voiceWeatViewHolder = new VoiceWeatViewHolder(this, view, eventBus, gson, roomInfo);
        addHolder(voiceWeatViewHolder);
        mBackground.getLayoutParams().height = DisplayUtils.getScreenHeight();
        String bgUrl = roomInfo.room_background_url();
        // TextUtils.isEmpty covers both null and "", so a room with no background URL shows the
        // bundled screen_broadcast_start drawable through a resource URI instead.
        loadBackground(TextUtils.isEmpty(bgUrl) ? UriUtil.getUriForResourceId(R.drawable.screen_broadcast_start).toString() : bgUrl);
    }

    private void loadBackground(String bgUrl) {
        // Passing the current controller as the old one lets Fresco reuse it when the image is
        // swapped. Auto-play starts animated backgrounds without extra calls.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(bgUrl).setOldController(mBackground.getController()).setAutoPlayAnimations(true).build();
        mBackground.setController(controller);
    }

    @Override
    public void refreshViewHolders() {
        voiceWeatViewHolder.dismissDialog();
    }

    @Override
    public boolean isParty() {
        return false;
    }

    @Override
    protected boolean isGiftBlocked() {
        // Gifts count as blocked exactly when the seat holder reports the prop of the current
        // user, taken from AppLike.selfUid(), as idle.
        return voiceWeatViewHolder.isPropIdle(AppLike.selfUid());
    }

    @Override
    protected void onGiftFightStart() {
        voiceWeatViewHolder.resetAllScores();
    }

    @Override
    protected void toggleMute(boolean on) {
    }

    @Override
    public void onGuessWordPlayers(List<GuessWordPlayer> data) {

    }

    public void onSeatClosed(SeatInfo seatData) {
        voiceWeatViewHolder.updateSeat(seatData);
    }

    @Override
    public void handleSeatUpdate(WsMessage<SeatData> message) {
        super.handleSeatUpdate(message);
        SeatData seatData = message.getData();
        // The parent handles the message first; only the voice_seat part of the payload reaches
        // the seat holder.
        voiceWeatViewHolder.updateSeat(seatData.voice_seat());
    }

    @Override
    public void handleGiftTypeMessage(WsMessage message) {
        // After the parent has handled the message, the type string picks the seat-holder action,
        // and types not listed get no extra handling here. A room_background_update goes to
        // handleAllSeatLuckyGift, which reloads the background.
        super.handleGiftTypeMessage(message);
        switch (message.getType()) {
            case "chat":
                voiceWeatViewHolder.onTextMessage(message);
                break;
            case "user_list":
                voiceWeatViewHolder.onUserListMessage(message);
                break;
            case "room_background_update":
                handleAllSeatLuckyGift(message);
                break;
            case "room_emoticons":
                voiceWeatViewHolder.onPropMessage(message);
                break;
            case "room_voice_seat_up_down":
                // The payload is cast without a check, so for this type the socket layer must have
                // parsed it into a List<SeatInfo>.
                List<SeatInfo> seatInfoList = (List<SeatInfo>) message.getData();
                voiceWeatViewHolder.onSeatsUpdate(seatInfoList);
                break;
            case "room_gift_fight_new":
                voiceWeatViewHolder.resetAllScores();
                break;
            case "room_gift_fight_end":
                voiceWeatViewHolder.hideAllScores();
                break;
        }
    }

    @Override
    public void onChatInfo(ChatInfo chatInfo) {
        super.onChatInfo(chatInfo);
        // Along with the parent's handling, the snapshot's seat_list is passed to the seat holder.
        voiceWeatViewHolder.onSeatsUpdate(chatInfo.seat_list());
    }

    /**
     * Reads the new background URL from the RoomBasicInfo payload and reloads the image through
     * loadBackground.
     */
    private void handleAllSeatLuckyGift(WsMessage<RoomBasicInfo> message) {
        RoomBasicInfo body = message.getData();
        loadBackground(body.room_background_url());
    }

    /**
     * Request code that onActivityResult compares against to recognise the Matisse picker result.
     */
    public static final int REQUEST_PICK_IMAGE = 899;

    private void stopLiveService() {
        // Checks storage write permission first. Without it, a tips dialog explains the need and
        // its confirm button continues into hasVoiceParty; with it, the flow goes straight there.
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> hasVoiceParty())
                    .show(getChildFragmentManager());
        } else {
            hasVoiceParty();
        }
    }

    private void hasVoiceParty() {
        // The RxPermissions request needs an activity, so nothing happens once the fragment is
        // detached.
        if (getActivity() == null) return;
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    // If permission is granted, Matisse opens limited to one item, with both size
                    // filters, in portrait only, and with camera capture stored through the given
                    // file provider authority. The result returns to onActivityResult under
                    // REQUEST_PICK_IMAGE. If it is denied, a dialog points to system settings.
                    // Errors go to RxUtils.IgnoreErrorProcessor.
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.ofAll())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(1)
                                .addFilter(new LiveBackgroundSizeFilter())
                                .addFilter(new GifSizeFilter())
                                .spanCount(3)
                                .thumbnailScale(0.85f)
                                .showSingleMediaType(true)
                                .originalEnable(false)
                                .capture(true)
                                .autoHideToolbarOnSingleTap(false)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_PICK_IMAGE);
                    } else {
                        // The callback may arrive after detach; a null context then ends it
                        // without a dialog.
                        if (getContext() == null) return;
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void updateDescButton() {//上传背景图
        SelectPictureDialog selectPictureDialog = SelectPictureDialog.newInstance(true);
        // There are two routes to a new background. An album pick goes through the permission
        // check and Matisse, and onActivityResult then uploads the local file. A chosen picture
        // already has a URL, so it goes straight to updateRoomBackground with no upload.
        selectPictureDialog.setListener(new SelectPictureDialog.PictureSelectionListener() {
            @Override
            public void onAlbumTipShown() {

            }

            @Override
            public void onAlbumPicked() {
                stopLiveService();
            }

            @Override
            public void onPictureChosen(String imgUrl) {
                presenter.updateRoomBackground(roomInfo.id(), imgUrl);
            }
        });
        selectPictureDialog.show(getChildFragmentManager(), "SelectPictureDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // The picker allows one item, so the first path is the only one; the progress
            // indicator is shown before the upload starts.
            String imagePath = Matisse.obtainPathResult(data).get(0);
            showProgress();
            presenter.uploadRoomBackground(roomInfo.id(), imagePath);
        }
    }

    @OnClick(R.id.mToolsIv)
    public void onToolsClick() {
        // If the hint is still showing, opening the tools hides it and stores false under
        // PARTY_TOOLS_1.
        if (mTips.getVisibility() == View.VISIBLE) {
            mTips.setVisibility(View.INVISIBLE);
            PreferenceUtils.putBoolean("PARTY_TOOLS_1", false);
        }
        ToolsDialog toolsDialog = ToolsDialog.newInstance(isParty());
        // Positions 3 to 10 map to room actions; any other position does nothing here. Position 6
        // starts the background change through updateDescButton. Position 10 also clears the
        // TOOLS_VOICE_EFFECT flag after opening the voice effect panel.
        toolsDialog.setListener(pos -> {
            switch (pos) {
                case 3:
                    showCreatePkDialog();
                    break;
                case 4:
                    showSendRedEnvelope();
                    break;
                case 5:
                    showEditDescriptionDialog();
                    break;
                case 6:
                    updateDescButton();
                    break;
                case 7:
                    showPasswordDialog();
                    break;
                case 8:
                    onReportClick();
                    break;
                case 9:
                    recommendRoom();
                    break;
                case 10:
                    showVoiceEffect();
                    PreferenceUtils.putBoolean("TOOLS_VOICE_EFFECT", false);
                    break;
            }
        });
        toolsDialog.show(getChildFragmentManager(), "ToolsDialog");
    }

    @Override
    public void sendRedEnvelopeRainEvent(long amount) {
        presenter.sendRedEnvelopeRain(amount);
    }

    @Override
    protected void setPlayVisible(boolean visible) {
    }

    @Override
    protected void updateFightScores(List<PkRankData> pkRankDataList) {
        super.updateFightScores(pkRankDataList);
        // The first call schedules refreshFightScores 1500 ms later. Calls inside that window
        // still reach super but schedule nothing, so three updates 200 ms apart give one holder
        // refresh. The isAdded check skips the holder after detach, and the flag is reset either
        // way so later updates can schedule again.
        if (!backgroundRefreshing) {
            backgroundRefreshing = true;
            mBackground.postDelayed(() -> {
                if (isAdded()) {
                    voiceWeatViewHolder.refreshFightScores();
                }
                backgroundRefreshing = false;
            }, 1500);
        }
    }

    /**
     * The room info, channel and uid are stored under the keys roomInfo, chatChannel and
     * recommendUid, which the reading side must use.
     */
    public static NormalVoiceChatFragment newInstance(RoomInfo roomInfo, String chatChannel, long recommendedUid) {
        NormalVoiceChatFragment voiceChatFragment = new NormalVoiceChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("roomInfo", roomInfo);
        bundle.putString("chatChannel", chatChannel);
        bundle.putLong("recommendUid", recommendedUid);
        voiceChatFragment.setArguments(bundle);
        return voiceChatFragment;
    }

    @Override
    public void updateFollowGuide(boolean isFollowed) {
        super.updateFollowGuide(isFollowed);
        headerHolder.setFollowed(isFollowed);
    }

    @Override
    public void joinVoice(long uid, long ownerUid, boolean isOwner) {
        // Cached AI users get the AI info card, with this fragment as its mention listener.
        // Everyone else gets the regular user card, shown inside safeAction with the owner flags
        // and the room's uid and star_room values.
        if (AiUserCache.containsUser(uid)) {
            VoiceAiInfoCardFragment aiInfoCardFragment = VoiceAiInfoCardFragment.newInstance(uid);
            aiInfoCardFragment.show(getChildFragmentManager(), "UserInfoCarFragment");
            aiInfoCardFragment.setMentionListener(NormalVoiceChatFragment.this);
        } else {
            safeAction(() -> {
                VoiceUserInfoCarFragment.showRoom(getChildFragmentManager(), uid, ownerUid, true, isRoomOwner(), this, roomInfo.uid(), roomInfo.star_room());
            });
        }
    }

    @Override
    public void showWebPage(String url) {
    }

    @Override
    public void onWebPageError() {
    }

    @Override
    public void onSpeakingPassed() {
    }
}
