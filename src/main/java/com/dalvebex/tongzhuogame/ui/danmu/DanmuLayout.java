/*
 * Hosts a DanmakuView and shows live danmu on it. The constructor inflates and binds the view,
 * then d() configures a DanmakuContext and prepares the engine with an empty parser, and the
 * engine starts itself in the prepared() callback. addDanmu takes an AvatarDanmu only after the
 * engine is prepared, and only for "big" "pay" messages. showDanmu turns it into a danmaku whose
 * text comes from DanmuFilter.buildDanmuText and whose tag holds the message for clicks.
 * releaseDanmu, also run on detach, tears the engine down and clears NinePatchCache's nine-patch
 * map.
 */
package com.dalvebex.tongzhuogame.ui.danmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.danmu.avatar.AvatarDanmu;
import com.dalvebex.tongzhuogame.ui.danmu.avatar.AvatarDanmuHolder;
import com.dalvebex.tongzhuogame.ui.danmu.listener.DanmuMessageListener;
import com.dalvebex.tongzhuogame.ui.danmu.listener.EmptyDanmuListener;
import com.dalvebex.tongzhuogame.ui.danmu.render.DanmuBackgroundDrawer;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.HashMap;

import master.flame.danmaku.ui.widget.DanmakuView;

import timber.log.Timber;

public class DanmuLayout extends FrameLayout {

    // 弹幕500ms延迟
    private static final int DEFAULT_DELAY_MS = 500;

    /**
     * Set by ButterKnife.bind and nulled by releaseDanmu, after which every method here skips the
     * engine.
     */
    @BindView(R.id.mDanmaView) DanmakuView mNormalDanmaView;

    private DanmakuContext danmuContext;

    private DanmuMessageListener clickCallback;

    /**
     * Only a tap on a danmaku is consumed; view clicks and long clicks return false.
     */
    private IDanmakuView.OnDanmakuClickListener clickListener = new IDanmakuView.OnDanmakuClickListener() {

        @Override
        public boolean onDanmakuClick(IDanmakus danmu) {
            // When several danmaku lie under the tap, the last one in the collection is reported.
            BaseDanmaku danmaku = danmu.last();
            // tag is cast without a check. showDanmu sets it, always to an AvatarDanmuHolder.
            if (danmaku != null && clickCallback != null && danmaku.tag != null && ((AvatarDanmuHolder) danmaku.tag).getMessage() != null) {
                clickCallback.onDanmuAvatarClick(((AvatarDanmuHolder) danmaku.tag).getMessage());
                return true;
            }
            return false;
        }

        @Override
        public boolean onViewClick(IDanmakuView config) {
            return false;
        }

        @Override
        public boolean onDanmakuLongClick(IDanmakus danmu) {
            return false;
        }
    };

    // 清空富文本弹幕的内容和附带的数据
    private BaseCacheStuffer.Proxy engineListener = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // Only rich (Spanned) text holds image spans and the holder. Clearing tag, obj and text drops
            // those bitmap and message references. Plain-text danmu are left alone.
            if (danmaku.text instanceof Spanned) {
                danmaku.tag = null;
                danmaku.obj = null;
                danmaku.text = "";
            }
        }
    };

    public DanmuLayout(@NonNull Context context) {
        this(context, null);
    }

    public DanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ButterKnife.bind must run before d(), which dereferences mNormalDanmaView.
     */
    public DanmuLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        setClipToPadding(false);
        LayoutInflater.from(context).inflate(R.layout.ui_danmu_layout, this, true);
        ButterKnife.bind(this);
        d();
    }

    public void setClickCallback(DanmuMessageListener callback) {
        this.clickCallback = callback;
    }

    /**
     * Type 1 is capped at 10 lines, and types 1 and 5 both get true in the map passed to
     * preventOverlapping.
     */
    private void d() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 10); // 滚动弹幕最大显示10行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);

        overlappingEnablePair.put(5, true);

        danmuContext = DanmakuContext.create();
        danmuContext.setDanmakuStyle(0, new float[]{})
                .setDuplicateMergingEnabled(true)
                .setScrollSpeedFactor(3.5f) // 设置弹幕滚动速度系数,只对滚动弹幕有effect
                .setDanmakuBold(false)
                .setCacheStuffer(new DanmuBackgroundDrawer(), engineListener) // 设置弹幕的背景
                .setMaximumLines(maxLinesPair)
                .setDanmakuMargin(DisplayUtils.dpToPx(19))
                .preventOverlapping(overlappingEnablePair);

        // start() runs only once the engine reports prepared; until then isEngineReady rejects new
        // danmu.
        mNormalDanmaView.setCallback(new EmptyDanmuListener() {
            @Override
            public void prepared() {
                Timber.d("normal danmu view prepared and start");
                mNormalDanmaView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }
        });
        mNormalDanmaView.setOnDanmakuClickListener(clickListener);
        // The parser returns an empty collection, so nothing is preloaded and every danmaku comes
        // through addDanmu.
        mNormalDanmaView.prepare(new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        }, danmuContext);
        mNormalDanmaView.showFPS(false);
    }

    private boolean isEngineReady() {
        return mNormalDanmaView != null && mNormalDanmaView.isPrepared();
    }

    /**
     * Drops the danmu unless type is non-empty, the engine is prepared and display_size is "big".
     * After that, only type "pay" is shown: a "big" "collaboration" message is dropped, and so is
     * a "small" "pay" one.
     */
    public void addDanmu(AvatarDanmu avatarDanmu) {
        Timber.d("add " + avatarDanmu.getMessage().display_size() + " danmu - " + avatarDanmu.getMessage().content());
        if (!TextUtils.isEmpty(avatarDanmu.getMessage().type()) && isEngineReady() && avatarDanmu.getMessage().display_size().equals("big")) {
            handlePayDanmu(avatarDanmu);
        }
    }

    private void handlePayDanmu(AvatarDanmu avatarDanmu) {
        DanmuMessage message = avatarDanmu.getMessage();
        switch (message.type()) {
            case "pay":
                showDanmu(avatarDanmu.getMessage(), avatarDanmu.getAvatarBitmap());
                break;
        }
    }

    private void showDanmu(DanmuMessage danmuMessage, @Nullable Bitmap avatar) {
        if (danmuContext == null || mNormalDanmaView == null) {
            return;
        }
        // Type 1, the same key given the 10-line cap and overlap setting in d().
        BaseDanmaku danmu = danmuContext.mDanmakuFactory.createDanmaku(1);
        danmu.text = DanmuFilter.buildDanmuText(getContext(), danmuMessage.content(), avatar, danmuMessage);
        danmu.priority = getDanmuSide(danmuMessage);
        danmu.isLive = true;
        danmu.padding = DisplayUtils.dpToPx(5);
        // Scheduled DEFAULT_DELAY_MS past the view's current time, so it enters half a second
        // later.
        danmu.setTime(mNormalDanmaView.getCurrentTime() + DEFAULT_DELAY_MS);
        danmu.textSize = DisplayUtils.spToPx(14);
        danmu.textColor = Color.parseColor("#4D5561");
        danmu.textShadowColor = 0;
        // The click listener reads the message back from this holder; releaseResource clears it
        // for Spanned text.
        danmu.tag = AvatarDanmuHolder.of(danmuMessage);
        mNormalDanmaView.addDanmaku(danmu);
    }

    /**
     * Returns 1 when the sender uid or the with_user uid equals AppLike.selfUid(), else 0. A
     * missing ext or with_user counts as not self.
     */
    private byte getDanmuSide(DanmuMessage danmuMessage) {

        return danmuMessage.user().uid() == AppLike.selfUid() || (danmuMessage.ext() != null &&
                danmuMessage.ext().with_user() != null &&
                danmuMessage.ext().with_user().uid() == AppLike.selfUid()) ?
                (byte) 1 : (byte) 0;
    }

    public void pauseDanmu() {
        Timber.d("danmu engine pause");
        // Pause requires !isPaused() and resume requires isPaused(). Both also need isPrepared() and a live view.
        if (mNormalDanmaView != null && mNormalDanmaView.isPrepared() && !mNormalDanmaView.isPaused()) {
            mNormalDanmaView.pause();
            Timber.d("normal danmu engine pause success");
        }
    }

    public void resumeDanmu() {
        Timber.d("danmu engine resume");
        if (mNormalDanmaView != null && mNormalDanmaView.isPrepared() && mNormalDanmaView.isPaused()) {
            mNormalDanmaView.resume();
            Timber.d("normal danmu engine resume success");
        }
    }

    /**
     * A second call skips the view block because mNormalDanmaView is already null, but still
     * clears the callback and the map. That map belongs to the NinePatchCache singleton, so every
     * other user of it loses its entries too.
     */
    public void releaseDanmu() {
        Timber.d("danmu engine destroy");
        if (mNormalDanmaView != null) {
            mNormalDanmaView.release();
            mNormalDanmaView = null;
            danmuContext = null;
            Timber.d("normal danmu engine destroy success");
        }
        clickCallback = null;
        NinePatchCache.getInstance().clearNinePatchCache();
    }

    @Override
    protected void onDetachedFromWindow() {
        // d() runs only in the constructor, so a layout that is detached and then reattached has
        // no engine.
        releaseDanmu();
        super.onDetachedFromWindow();
    }
}
