/*
 * Runs the voice mode of a screen live broadcast. It shows a room title that can be dragged and
 * edited over a background image the user picks, a publisher head holder, a red-envelope entry, a
 * timed tip pointing to game mode, and a loading overlay driven by event-bus events. The hosting
 * activity is cast to ScreenLiveActivityCallback in onAttach and receives mode switches, video
 * pause and resume, mute and stop requests. Room info and red-envelope detail are pushed in
 * through setters and callbacks, possibly before the views exist. bindViews reads pendingTitle,
 * roomInfo and the stored background at that point. Title text and uploaded images both pass a
 * server verification call before they are kept.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ishumei.smantifraud.SmAntiFraud;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.config.RedEnvelopesConfigHolder;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.SelectPictureDialog;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.widget.RippleView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

import rx.schedulers.Schedulers;

/**
 * The overridden callbacks (setRedEnvelope, pauseHeadView, releaseHeadView, openRedEnvelope) let
 * the host drive this fragment. Most of them tolerate being called before bindViews, because they
 * null-check the view or the holder.
 */
public class ScreenLiveVoiceFragment extends BaseTZFragment implements ScreenLiveWolfCallback {

    /**
     * Request code passed to Matisse.forResult on the activity, so the picked image comes back
     * through the activity's result and not this fragment's.
     */
    public static final int RESULT_CODE_PICK_IMAGE = 111;
    @Inject
    EventBus eventBus;
    @Inject
    MultiMediaApi multiMediaApi;
    @Inject
    CommonApi commonApi;
    @Inject
    Resources resources;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    RedEnvelopesApi redEnvelopesApi;
    @Inject
    OkHttpClient okHttpClient;
    /**
     * Set in onAttach by casting the activity; an activity that does not implement
     * ScreenLiveActivityCallback fails there with ClassCastException.
     */
    ScreenLiveActivityCallback host;
    @BindView(R.id.to_game_tip)
    View mToGameTip;
    @BindView(R.id.background)
    SimpleDraweeView mBackGround;
    @BindView(R.id.mTvText)
    TextView mTvText;
    @BindView(R.id.notice)
    EditText mNoticeEdt;
    @BindView(R.id.game)
    View mSelectGame;
    @BindView(R.id.picture)
    View mSelectPicture;
    @BindView(R.id.share)
    View mSelectShare;
    @BindView(R.id.edit)
    ImageView mEdtIV;
    @BindView(R.id.mMute)
    View mMuteView;
    @BindView(R.id.mRedEnvelopesStub)
    View mRedEnvelopView;
    @BindView(R.id.mTimeTv)
    TextView mRedenvelopTime;
    @BindView(R.id.mContent)
    TextView mRedevnelopContent;
    @BindView(R.id.mLoadingView)
    View mLoadingView;
    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;
    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;
    @BindView(R.id.mRippleView)
    RippleView mRippleView;
    @BindView(R.id.move_layout)
    View mMoveLayout;
    private LivePublisherHeadViewHolder publisherHeadViewHolder;
    private boolean muted;
    private RoomInfo roomInfo;
    private RedEnvelopesDetailInfo redEnvelopesDetail;
    private OpenRedenvelopFragment openRedEnvelopFragment;
    /**
     * Used in computeSnapOffset as the top limit of the title layout, in pixels converted from
     * 46dp.
     */
    private int avatarMarginLeft = DisplayUtils.dpToPx(46);
    /**
     * Bottom margin the title layout must keep from the screen bottom, 70dp in pixels.
     */
    private int avatarMarginBottom = DisplayUtils.dpToPx(70);
    /**
     * Screen size is read once when the fragment is constructed and is not refreshed on rotation.
     */
    private int screenWidth = DisplayUtils.getDeviceWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, the origin for drag deltas.
     */
    private float touchDownRawX, touchDownRawY;
    /**
     * Title layout position at ACTION_DOWN. It is reset at ACTION_UP and is the start point of the
     * snap animation.
     */
    private float layoutStartX, layoutStartY;
    /**
     * Last committed title. It outlives the view, so bindViews restores it in preference to
     * roomInfo.title().
     */
    private CharSequence pendingTitle;
    private Subscription toGameTipSubscription;
    /**
     * True while the EditText is shown. The edit icon then clears the text instead of starting an
     * edit.
     */
    private boolean editingTitle = false;
    /**
     * Set by any ACTION_MOVE. It tells a drag, which snaps, apart from a tap, which edits.
     */
    private boolean titleMoved = false;

    /**
     * Also cancels the pending game-tip timer so it cannot touch views after the holders are
     * released.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        removeSubscription(toGameTipSubscription);
    }

    /**
     * Pixel value, not dp. The left limit is twice this (20 px) and the right margin is this (10
     * px).
     */
    private static final int EDGE_OFFSET = 10;

    // Distance by which the title layout lies beyond the allowed area on each axis, -1 if it lies inside
    private Pair<Float, Float> computeSnapOffset() {
        // Example: with layoutStartX = 5 the limit is 20, so snapX = 5 - 20 = -15. With
        // screenWidth 1080, width 300 and layoutStartX 800, the right check gives 800 + 300 + 10 -
        // 1080 = 30, so snapX = 30.
        float snapX = -1, snapY = -1;
        final int x = EDGE_OFFSET * 2;
        if (layoutStartX < x) {
            snapX = layoutStartX - x;
        } else if (layoutStartX + mMoveLayout.getWidth() + EDGE_OFFSET - screenWidth > 0) {
            snapX = layoutStartX + mMoveLayout.getWidth() + EDGE_OFFSET - screenWidth;
        }

        // Vertical limits: the top is avatarMarginLeft, and the bottom leaves avatarMarginBottom
        // below the layout. Example: layoutStartY 40 with a top limit of 120 px gives snapY = -80.
        if (layoutStartY < avatarMarginLeft) {
            snapY = layoutStartY - avatarMarginLeft;
        } else if (layoutStartY + mMoveLayout.getHeight() + avatarMarginBottom - screenHeight > 0) {
            snapY = layoutStartY + mMoveLayout.getHeight() + avatarMarginBottom - screenHeight;
        }
        return Pair.create(snapX, snapY);
    }

    /**
     * Animates only the axes that are out of bounds, from layoutStart toward the limit, by
     * subtracting offset × progress. With snapX = -15 and start 5, X goes from 5 to 5 - (-15) = 20
     * over 300 ms with a bounce.
     */
    private void snapToEdge() {
        Pair<Float, Float> offset = computeSnapOffset();
        final float snapX = offset.first;
        final float snapY = offset.second;
        // -1 on both axes means the layout is already inside the bounds, so no animator is
        // created.
        if (snapX == -1 && snapY == -1) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener((ValueAnimator valueAnimator) -> {
            float p = (float) valueAnimator.getAnimatedValue();
            if (snapX != -1) {
                mMoveLayout.setX(layoutStartX - snapX * p);
            }
            if (snapY != -1) {
                mMoveLayout.setY(layoutStartY - snapY * p);
            }
        });
        animator.setDuration(300);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    /**
     * Switches to edit mode. The icon becomes a clear button, the cursor goes to the end of the
     * text and the keyboard is toggled. The TextView is made INVISIBLE rather than GONE, so it
     * still takes space in the layout.
     */
    private void startEditing() {
        editingTitle = true;
        mEdtIV.setImageResource(R.drawable.icon_live_clear);
        mNoticeEdt.setVisibility(View.VISIBLE);
        mNoticeEdt.setSelection(mNoticeEdt.getText().length());
        mTvText.setVisibility(View.INVISIBLE);
        SoftKeyboardUtils.toggleKeyboard(mNoticeEdt);
    }

    /**
     * Called once from bindViews, after ButterKnife has bound the views that these listeners
     * reference.
     */
    private void bindActions() {
        setMoveTouchListener(moveLayoutTouchListener);
        // The ripple touch commits the title. Empty text is shown and recorded at once without
        // verification. Non-empty text goes through commonApi.verifyText on the io scheduler, and
        // the result is applied on the main thread. This path reads roomInfo, so it must be set by
        // then.
        mRippleView.setTouchCallback(() -> {
            if (TextUtils.isEmpty(mNoticeEdt.getText())) {
                showTitle("");
                statisticRepo.voiceLiveTitleRecord(roomInfo.id(), "", AppLike.selfUid(), getContext());
            } else {
                // When the editor is hidden there is no pending edit, so a non-empty text needs no
                // new verification.
                if (mNoticeEdt.getVisibility() != View.VISIBLE) return;
                String deviceId = SmAntiFraud.getDeviceId();
                addSubscription(commonApi.verifyText(deviceId, mNoticeEdt.getText().toString(), "live")
                        .subscribeOn(Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(verifyResult -> {
                            // On a failed check the text is replaced by the room's current title.
                            // showTitle and the statistic then use that restored text, not the
                            // rejected one.
                            if (!verifyResult.isPass()) {
                                ToastUtils.showShort(R.string.edit_profile_content_sensitive_hint);
                                mNoticeEdt.setText(roomInfo.title());
                            }
                            showTitle(mNoticeEdt.getText());
                            statisticRepo.voiceLiveTitleRecord(roomInfo.id(), mNoticeEdt.getText().toString(), AppLike.selfUid(), getContext());
                        }, throwable -> {
                            ToastUtils.showShort(R.string.edit_profile_content_sensitive_hint);
                            mNoticeEdt.setText(roomInfo.title());
                            showTitle(roomInfo.title());
                        }));
            }
        });

        // The same icon either starts editing or, while editing, empties the field. It does not
        // leave edit mode.
        addClickListener(mEdtIV, v -> {
            if (editingTitle) {
                mNoticeEdt.setText("");
            } else {
                startEditing();
            }
        });
        // The dialog either sends the user to the system album through pickPicture, or returns a
        // ready URL that is saved directly without upload or verification.
        addClickListener(mSelectPicture, v -> {
            SelectPictureDialog dialog = SelectPictureDialog.newInstance(false);
            dialog.setListener(new SelectPictureDialog.PictureSelectionListener() {
                @Override
                public void onAlbumPicked() {
                    pickPicture();
                }

                @Override
                public void onPictureChosen(String url) {
                    saveSelectedPicture(url);
                }

                @Override
                public void onAlbumTipShown() {
                }
            });
            dialog.show(getChildFragmentManager(), "SelectPictureDialog");
        });
        // Hides the tip if it is showing before asking the host to switch mode.
        addClickListener(mSelectGame, v -> {
            if (mToGameTip.getVisibility() == View.VISIBLE) {
                mToGameTip.setVisibility(View.GONE);
            }
            host.switchMode(1);
        });
        // Builds the share payload from roomInfo and its user, so both must be non-null.
        // overridePendingTransition(0, 0) removes the activity's transition animation.
        addClickListener(mSelectShare, v -> {
            getContext().startActivity(ShareBottomActivity.getInstanse(getContext(),
                    ShareInnerInfo.createLive(roomInfo.id(), roomInfo.title(), AppLike.selfAvatar(), roomInfo.uid(), roomInfo.user().username()), false, false));
            getActivity().overridePendingTransition(0, 0);
        });
    }

    /**
     * Shows the picture and stores it as the current background. It also keeps a most-recent-first
     * list of at most three URLs without duplicates. Example: [b, a, c] with pick a becomes [a, b,
     * c]; [a, b, c] with pick d becomes [d, a, b, c], trimmed to [d, a, b]. The subList is copied
     * because it is only a view of the larger list.
     */
    void saveSelectedPicture(String url) {
        loadBackground(Uri.parse(url));
        PreferenceHelper.putString("live_select_picture", url);
        ArrayList<String> pictures = PreferenceHelper.getStringList("live_select_picture_last");
        pictures.remove(url);
        pictures.add(0, url);
        PreferenceHelper.putStringList("live_select_picture_last",
                pictures.size() > 3 ? new ArrayList<>(pictures.subList(0, 3)) : pictures);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Must run before any injected field is read; bindViews and every listener depend on it.
     */
    @Override
    protected void initView() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_screen_live_voice;
    }

    /**
     * Restores state that may have been set while no view existed: the stored background, then
     * pendingTitle or the room title. It then wires the actions, creates the publisher head holder
     * and registers it with addHolder so the base class releases it.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        String image = PreferenceHelper.getString("live_select_picture", "");
        if (!TextUtils.isEmpty(image)) {
            loadBackgroundImage(Uri.parse(image), false);
        }
        if (null != pendingTitle) {
            mTvText.setText(pendingTitle);
            mNoticeEdt.setText(pendingTitle);
        } else if (roomInfo != null && !TextUtils.isEmpty(roomInfo.title())) {
            mTvText.setText(roomInfo.title());
            mNoticeEdt.setText(roomInfo.title());
        }
        bindActions();

        publisherHeadViewHolder = new LivePublisherHeadViewHolder(getChildFragmentManager(), view,
                eventBus, userRepo, screenLiveApi, okHttpClient);
        addHolder(publisherHeadViewHolder);
        publisherHeadViewHolder.ensureFirstMessage();
        // An id of -1 marks a room that is not known yet; onPause and onResume use the same check
        // before touching the holder.
        if (roomInfo != null && roomInfo.id() != -1) {
            publisherHeadViewHolder.setRoomId(roomInfo.id());
        }

        // Both run after the views are bound; refreshRedEnvelopView picks up any detail stored
        // earlier by setRedEnvelopesDetail.
        scheduleToGameTip();
        refreshRedEnvelopView();

        // Debug-only mute toggle. Each click flips muted and hands the new state to the host.
        if (AppConfigModule.IS_DEBUG) {
            mMuteView.setVisibility(View.VISIBLE);
            mMuteView.setOnClickListener(view1 -> {
                if (!muted) {
                    muted = true;
                } else {
                    muted = false;
                }
                host.mute(muted);
            });
        }
    }

    /**
     * Casts the host first, since the fragment's callbacks use it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (ScreenLiveActivityCallback) activity;

        // mRedEnvelopView is non-null only when the view is still bound from earlier. The refresh
        // is posted one second later; otherwise bindViews does the first refresh.
        if (mRedEnvelopView != null) {
            mRedEnvelopView.postDelayed(this::refreshRedEnvelopView, 1000);
        }
    }

    /**
     * Leaves edit mode. pendingTitle keeps the text so a recreated view shows it again, and the
     * icon reverts from clear to edit.
     */
    private void showTitle(CharSequence text) {
        pendingTitle = text;
        editingTitle = false;
        mTvText.setText(text);
        mTvText.setVisibility(View.VISIBLE);
        mNoticeEdt.setVisibility(View.INVISIBLE);
        SoftKeyboardUtils.hideSoftInput(mNoticeEdt);
        mEdtIV.setImageResource(R.drawable.icon_live_edit);
    }

    @Override
    public void setRedEnvelope(RedEnvelopesDetailInfo detail) {
        redEnvelopesDetail = detail;
        refreshRedEnvelopView();
    }

    @Override
    public void onLiveReady() {

    }

    @Override
    public void pauseHeadView() {
        // The holder exists only after bindViews, hence the null check.
        if (publisherHeadViewHolder != null)
            publisherHeadViewHolder.showLiveEndTips();
    }

    @Override
    public void releaseHeadView() {
        if (publisherHeadViewHolder != null) {
            publisherHeadViewHolder.release();
        }
    }

    /**
     * Preference key holding the time the tip was last shown. The same string, posted on the event
     * bus, cancels a pending tip.
     */
    private static final String PREF_SHOW_TO_GAME_TIP = "live_voice_show_to_game_tip";

    /**
     * The tip is scheduled only when isOneDayOld accepts the stored timestamp. It appears 10
     * seconds later, records the current time, and hides itself after 3 seconds. The subscription
     * removes itself after firing so releaseHolders has nothing left to cancel.
     */
    private void scheduleToGameTip() {
        if (DateUtils.isOneDayOld(PreferenceUtils.getString(PREF_SHOW_TO_GAME_TIP, ""))) {
            toGameTipSubscription = rx.Observable.timer(10L, TimeUnit.SECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        PreferenceUtils.putString(PREF_SHOW_TO_GAME_TIP, ZonedDateTime.now().toString());
                        mToGameTip.setVisibility(View.VISIBLE);
                        // The animator serves only as a 3000 ms timer; its 0..3 values are unused
                        // and only onAnimationEnd acts.
                        ValueAnimator animator = ValueAnimator.ofInt(0, 3).setDuration(3000);
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mToGameTip.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();
                        removeSubscription(toGameTipSubscription);
                    }, RxUtils.IgnoreErrorProcessor);
            addSubscription(toGameTipSubscription);
        }
    }

    /**
     * Like setRoomInfo, but also publishes the room to LiveStateHolder. Neither setter updates
     * bound views; the title is read from roomInfo only in bindViews.
     */
    public void setRoomInfoAndSync(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        LiveStateHolder.setRoomInfo(roomInfo);
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Stores the detail without touching the view, for use before bindViews calls
     * refreshRedEnvelopView.
     */
    public void setRedEnvelopesDetail(RedEnvelopesDetailInfo redEnvelopesDetail) {
        this.redEnvelopesDetail = redEnvelopesDetail;
    }

    /**
     * Pauses video while the send dialog is up, and the dismiss listener resumes it. If a
     * red-envelope config is cached, the dialog is shown after a one-second timer; otherwise the
     * config is fetched and cached first. Each error path stops the progress and resumes the
     * video, since the dialog that would do it never appears.
     */
    @OnClick(R.id.mRedEnvelopesStub)
    public void onRedEnvelopesClick() {

        host.pauseVideo();
        showProgress();
        LiveSendRedEnvelopesFragment liveSendRedEnvelopesFragment = LiveSendRedEnvelopesFragment.newInstance(roomInfo.id(), false);
        liveSendRedEnvelopesFragment.setDismissListener(() -> host.resumeVideo());
        if (RedEnvelopesConfigHolder.hasConfig()) {
            addSubscription(rx.Observable.timer(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ignore -> {
                        liveSendRedEnvelopesFragment.show(getChildFragmentManager(), "LiveSendRedEnvelopesFragment");
                        stopProgress(true);
                    }, throwable -> {
                        stopProgress(false);
                        host.resumeVideo();
                    }));
        } else {
            addSubscription(redEnvelopesApi.getRedEnvelopesConfig()
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(result -> {
                        RedEnvelopesConfigHolder.setConfig(result);
                        stopProgress(true);
                        liveSendRedEnvelopesFragment.show(getChildFragmentManager(), "LiveSendRedEnvelopesFragment");
                    }, throwable -> {
                        RxUtils.NetErrorProcessor.call(throwable);
                        stopProgress(false);
                        host.resumeVideo();
                    }));
        }

    }

    /**
     * Same room-id check as bindViews. The holder is assumed to exist once the fragment is paused
     * after bindViews.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (roomInfo != null && roomInfo.id() != -1) {
            publisherHeadViewHolder.onStop();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (roomInfo != null && roomInfo.id() != -1) {
            publisherHeadViewHolder.onResume();

        }
    }

    /**
     * Any String posted on the bus that equals the preference key cancels the pending tip timer. A
     * tip already on screen is not hidden.
     */
    @Subscribe
    public void onShowToGameTipEvent(String tipEvent) {
        if (TextUtils.equals(tipEvent, PREF_SHOW_TO_GAME_TIP)) {
            removeSubscription(toGameTipSubscription);
        }
    }

    /**
     * Creates a new dialog only when none exists or the previous one is no longer added, so
     * repeated calls do not stack dialogs. The head holder receives the dialog's user info
     * callback.
     */
    @Override
    public void openRedEnvelope() {
        if (openRedEnvelopFragment == null || !openRedEnvelopFragment.isAdded()) {
            openRedEnvelopFragment = OpenRedenvelopFragment.newInstance(AppLike.selfUid(), redEnvelopesDetail, false);
            openRedEnvelopFragment.setUserInfoCallback(publisherHeadViewHolder);
            openRedEnvelopFragment.show(getChildFragmentManager(), "OpenRedenvelopFragmentAutoBundle");
        }

    }

    /**
     * Does nothing before the view is bound. A null detail hides the entry with INVISIBLE.
     */
    public void refreshRedEnvelopView() {
        if (mRedEnvelopView == null) return;
        if (redEnvelopesDetail == null) {
            mRedEnvelopView.setVisibility(View.INVISIBLE);
        } else {
            // The exposure event is tracked only when the entry goes from hidden to visible, so
            // repeated refreshes of a shown envelope do not log again.
            if (mRedEnvelopView.getVisibility() != View.VISIBLE) {
                AppLike.getTrackManager().trackEvent("room_packet_info_expose", StatisticJsonBuilder.idJson(redEnvelopesDetail.id()));
            }
            mRedEnvelopView.setVisibility(View.VISIBLE);
            // A snatchable envelope shows the click tip and hides the time. Otherwise the coin
            // amount, the count and the formatted snatch_at time are shown.
            if (redEnvelopesDetail.can_be_snatched()) {
                mRedevnelopContent.setText(getContext().getString(R.string.red_envelop_click_tip));
                mRedenvelopTime.setVisibility(View.INVISIBLE);
            } else {
                mRedenvelopTime.setVisibility(View.VISIBLE);
                mRedevnelopContent.setText(getContext().getResources().getString(R.string.red_envelope_coin_amount, redEnvelopesDetail.coin_amount(), redEnvelopesDetail.count()));
                mRedenvelopTime.setText(getContext().getString(R.string.unpack_time, DateUtils.formatDateTimeSplit(redEnvelopesDetail.snatch_at())));
            }
            // The listener reads redEnvelopesDetail when clicked, so a detail cleared later by
            // setRedEnvelope(null) opens nothing.
            mRedEnvelopView.setOnClickListener(view -> {
                if (redEnvelopesDetail != null) {
                    openRedEnvelope();
                }
            });
        }
    }

    @Subscribe
    public void screenLiveEvent(ScreenLiveEvent event) {
        if (event.isType0()) {
            eventBus.post(new StopWsServiceEvent(10));
            host.stopLive();
        } else if (event.isType5()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRefreshLoadView.startAnimation();
            mLoadingTxt.setText(R.string.live_net_failed);
        } else if (event.isType6()) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    // Drags the title layout; a tap without movement starts editing, a drag snaps it back inside the screen
    View.OnTouchListener moveLayoutTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are screen-based. View-relative coordinates would shift as the
            // layout itself moves under the finger.
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownRawX = event.getRawX();
                    touchDownRawY = event.getRawY();
                    layoutStartX = mMoveLayout.getX();
                    layoutStartY = mMoveLayout.getY();
                    titleMoved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The new position is the start plus the finger delta. Example: start X 100,
                    // down at raw 500, move to raw 530, gives X = 130.
                    mMoveLayout.setX(layoutStartX + (rawX - touchDownRawX));
                    mMoveLayout.setY(layoutStartY + (rawY - touchDownRawY));
                    titleMoved = true;
                    break;
                // A cancel ends the gesture the same way an up does, so a cancelled drag still
                // snaps back.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Stores the final position as the starting point for snapToEdge.
                    layoutStartX = mMoveLayout.getX();
                    layoutStartY = mMoveLayout.getY();
                    if (titleMoved) {
                        snapToEdge();
                    } else {
                        startEditing();
                    }
                    titleMoved = false;
                    break;
            }
            // Consuming every event keeps the MOVE and UP events flowing to this layout after
            // DOWN.
            return true;
        }
    };


    private void setMoveTouchListener(View.OnTouchListener listener) {
        mMoveLayout.setOnTouchListener(listener);
    }

    private void loadBackground(Uri uri) {
        loadBackgroundImage(uri, true);
    }

    /**
     * Passing the old controller lets Fresco reuse it, and auto-play starts animated images.
     */
    private void loadBackgroundImage(Uri uri, boolean resize) {
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(mBackGround.getController()).setAutoPlayAnimations(true).build();
        mBackGround.setController(draweeController);
    }

    /**
     * Returns if the fragment is detached, since the picker and permission request need the
     * activity. Without storage permission, an explanation dialog comes first and only its confirm
     * button starts the request. With permission, the same request runs directly and yields true.
     * Either way, a grant opens the Matisse picker for a single item with camera capture and
     * portrait orientation.
     */
    final void pickPicture() {
        if (getActivity() == null) {
            return;
        }
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> {
                        addSubscription(new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        Matisse.from(getActivity())
                                                .choose(MimeType.ofAll())
                                                .theme(R.style.Matisse_Dalvebex)
                                                .maxSelectable(1)
                                                .spanCount(3)
                                                .thumbnailScale(0.85f)
                                                .showSingleMediaType(true)
                                                .originalEnable(false)
                                                .capture(true)
                                                .autoHideToolbarOnSingleTap(false)
                                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                                .imageEngine(new MatisseGlideEngine())
                                                .forResult(RESULT_CODE_PICK_IMAGE);
                                    } else {
                                        // The fragment may have been detached while the permission
                                        // prompt was open.
                                        if (getContext() == null) {
                                            return;
                                        }
                                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                                    }
                                }, RxUtils.IgnoreErrorProcessor));
                    })
                    .show(getChildFragmentManager());
        } else {
            addSubscription(new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            Matisse.from(getActivity())
                                    .choose(MimeType.ofAll())
                                    .theme(R.style.Matisse_Dalvebex)
                                    .maxSelectable(1)
                                    .spanCount(3)
                                    .thumbnailScale(0.85f)
                                    .showSingleMediaType(true)
                                    .originalEnable(false)
                                    .capture(true)
                                    .autoHideToolbarOnSingleTap(false)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                                    .imageEngine(new MatisseGlideEngine())
                                    .forResult(RESULT_CODE_PICK_IMAGE);
                        } else {
                            if (getContext() == null) {
                                return;
                            }
                            PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Expects a non-empty Matisse result; get(0) throws on an empty list. On the io scheduler the
     * path is compressed, then uploaded, and .first of the upload result becomes the path used
     * from then on. It is then checked with a blocking verifyImage call. The emitted pair is
     * (passed, uploaded path).
     */
    public void uploadImageFromIntent(Intent intent) {
        List<String> pictures = Matisse.obtainPathResult(intent);
        String picturePath = pictures.get(0);
        showProgress();

        addSubscription(rx.Observable.just(picturePath)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(getContext()))
                .map(imagePath -> MultiMediaUtil.uploadFlashImage(imagePath, multiMediaApi::uploadFlashImage).first)
                .map(imagePath -> Pair.create(commonApi.verifyImage(SmAntiFraud.getDeviceId(), imagePath, "live_bg")
                        .toBlocking()
                        .first().isPass(), imagePath))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // Progress ends with the pass flag. Only a passed image becomes the background
                    // and enters the recent list.
                    stopProgress(pair.first);
                    if (pair.first) {
                        saveSelectedPicture(pair.second);
                    } else {
                        ToastUtils.showShort(R.string.danmu_image_verify_error);
                    }

                }, throwable -> {
                    stopProgress(false);
                    // A 10015 error code gets the same toast as a failed image check; all other
                    // errors go to the shared network error handler.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showShort(R.string.danmu_image_verify_error);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }
}
