/*
 * Fills live-room list rows from RoomItem data and records how often each room is shown. convert
 * picks an icon and subtitle from the room mode, then sets images, viewer count, title, VIP
 * styling, red-envelope state, the private marker and the sing/game hints. Because rows are
 * recycled, most settings are made on both branches of each check. Each bind also updates a
 * per-room exposure record carrying the position last passed to getItem. A caller drains these
 * records through takeExposeInfos. startAnimations and stopAnimations toggle animations on the
 * views held in animatingViews.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.MarqueeTextView;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.threeten.bp.ZonedDateTime;

public class LiveListAdapter extends BaseQuickAdapter<RoomItem, LiveListAdapter.VH> {

    /**
     * Exposure record per room id. Each bind of a room replaces its entry with a copy whose expose
     * count is one higher.
     */
    private Map<Long, LiveExposeInfo> exposeInfos = new ConcurrentHashMap<>();
    /**
     * Views whose Fresco animations are started and stopped together by startAnimations and
     * stopAnimations.
     */
    private HashSet<SimpleDraweeView> animatingViews = new HashSet<>();
    /**
     * Last index passed to getItem. convert stamps it onto the exposure record, so it depends on
     * getItem being called before convert.
     */
    private int position;
    /**
     * When true, convert sets the user name to opaque white before the VIP name styling runs. When
     * false, the colour is left untouched.
     */
    private boolean whiteUserName;

    public LiveListAdapter(int layoutResId) {
        super(layoutResId);
        animatingViews.clear();
    }

    @Override
    protected void convert(VH holder, RoomItem item) {
        // Placeholder rows with uid -1 are skipped unless they are mode 100. The recycled views
        // then keep whatever an earlier bind set, and no exposure is recorded.
        if (item.uid() == -1 && item.mode() != 100) {
            return;
        }
        // Chat icon and label are the defaults for any mode other than 0, 1, 3 and 100.
        int resId = R.drawable.ic_voice_chat;
        String subName = mContext.getResources().getString(R.string.live_mode_chat);
        if (item.mode() == 1) {
            resId = R.drawable.ic_live;
            subName = mContext.getResources().getString(R.string.tab_game);
            // A mode-1 room without game_info keeps the generic game tab label.
            if (item.game_info() != null) {
                subName = item.game_info().name();
            }
        } else if (item.mode() == 0) {
            resId = R.drawable.ic_live_voice;
            subName = mContext.getResources().getString(R.string.live_mode_voice);
        } else if (item.mode() == 100) {
            resId = R.drawable.ic_live_movie;
            subName = mContext.getResources().getString(R.string.live_mode_movie);
        } else if (item.mode() == 3) {
            resId = R.drawable.ic_live_party;
            subName = mContext.getResources().getString(R.string.live_mode_party);
        }
        // Builds a local resource URI from the drawable id so that Fresco can load it. Auto-play
        // is off, so animated drawables stay still unless started.
        Uri uri = new Uri
                .Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(resId))
                .build();

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(false)
                .build();

        // The red-envelope branch below may replace this controller, so that branch must keep
        // running after this line.
        holder.mIcon.setController(controller);

        // The red-envelope branch below may overwrite this subtitle and its colour.
        holder.mTvSubTitle.setText(subName);

        // A non-empty remark takes precedence over the user's own name.
        String username = TextUtils.isEmpty(item.remark()) ? item.user().username() : item.remark();
        holder.mUserName.setText(username);

        String title = item.title();
        // An empty title falls back to the default text. A non-empty cover_danmu replaces the
        // title further down in either case.
        if (TextUtils.isEmpty(title)) {
            title = mContext.getResources().getString(R.string.screen_default_title);
        }

        // Party rooms (mode 3) take the cover from the theme background, while other modes use
        // list_image_url. Both are requested as square webp at size 350.
        if (3 == item.mode()) {
            holder.mSdAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.theme_info().index_sigle_background_url(), 350)));
        } else {
            holder.mSdAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.list_image_url(), 350)));
        }

        // Only mode 3 shows the extra image and seat view. Elsewhere the image is GONE, but the
        // seat is INVISIBLE, so it still takes up its space.
        if (3 == item.mode()) {
            holder.mImage.setVisibility(View.VISIBLE);
            holder.mSeat.setVisibility(View.VISIBLE);
            holder.mImage.setImageURI(Uri.parse(item.user().meet_dresssing_screen()));
        } else {
            holder.mImage.setVisibility(View.GONE);
            holder.mSeat.setVisibility(View.INVISIBLE);
        }

        // Mode 100 rooms hide gender and show an empty viewer count. Other modes show the gender
        // icon (1 is male, anything else female) and the formatted online count.
        if (100 == item.mode()) {
            holder.mGender.setVisibility(View.INVISIBLE);
            holder.mTvViewerCount.setText("");
        } else {
            if (holder.mGender != null) {
                holder.mGender.setVisibility(View.VISIBLE);
                holder.mGender.setImageResource(item.user().gender() == 1 ?
                        R.drawable.live_fragment_male : R.drawable.live_fragment_female);
            }
            holder.mTvViewerCount.setText(holder.getItemContext().getString(R.string.live_viewer_count,
                    item.online_user_count()));
        }

        // The title scrolls only when there is a cover_danmu; otherwise marquee is turned off for
        // the recycled view.
        holder.mTvLiveTitle.setMarqueenable(!TextUtils.isEmpty(item.cover_danmu()));
        if (!TextUtils.isEmpty(item.cover_danmu())) {
            StringBuilder stringBuilder = new StringBuilder(item.cover_danmu());
            // Danmu shorter than 15 characters is padded with spaces to 35 characters in total.
            // For example, a 10-character text gets 25 spaces, while a text of 15 or more
            // characters is left unpadded.
            if (item.cover_danmu().length() < 15) {
                for (int i = 0; i < (35 - item.cover_danmu().length()); i++) {
                    stringBuilder.append(' ');
                }
            }
            title = stringBuilder.toString();
            // The danmu title gets the green gradient. The else branch clears the gradient and
            // restores white, so a recycled row does not keep the previous room's style.
            GradientTextUtils.applyGradient(holder.mTvLiveTitle, VipViewUtils.getGreenGradientColors());
        } else {
            GradientTextUtils.clearGradient(holder.mTvLiveTitle);
            holder.mTvLiveTitle.setTextColor(Color.parseColor("#ffffff"));
        }
        holder.mTvLiveTitle.setText(title);

        // The recommendation index is shown only in non-production builds; in production this
        // view's visibility is never changed here.
        if (!AppConfigModule.IS_PRODUCTION) {
            if (item.recommend() > 0) {
                holder.mTvRecommended.setVisibility(View.VISIBLE);
                holder.mTvRecommended.setText(holder.getItemContext().getString(R.string.recommended_index, item.recommend()));
            } else {
                holder.mTvRecommended.setVisibility(View.GONE);
            }
        }

        // Only forces white; nothing resets the colour when the flag is false.
        if (whiteUserName) {
            holder.mUserName.setTextColor(0xffffffff);
        }
        // With no tag icon the view is INVISIBLE rather than GONE, so the layout keeps its space.
        if (TextUtils.isEmpty(item.room_tag_icon())) {
            holder.mIconTag.setVisibility(View.INVISIBLE);
        } else {
            holder.mIconTag.setVisibility(View.VISIBLE);
            holder.mIconTag.setImageURI(item.room_tag_icon());
        }

        VipViewUtils.applyVipNameStyle(holder.mUserName,
                item.user().vip_level(),
                item.user().username_gold(),
                item.user().username_cool(),
                item.user().username_effect(),
                holder.mShimmerFrameLayout,
                0);

        if (item.user().vip_level() > 0) {
            // The icon is 15dp wide scaled by vip_icon_scale. For example, a scale of 2.0 gives
            // the pixel width of 30dp.
            int width = (int) (DisplayUtils.dpToPx(15) * item.user().vip_icon_scale());
            holder.mVipIv.getLayoutParams().width = width;
            holder.mVipIv.setVisibility(View.VISIBLE);
            holder.mVipIv.setImageURI(item.user().vip_icon_url());
        } else {
            holder.mVipIv.setVisibility(View.GONE);
        }

        // The red-envelope state applies only when is_secret is present and equals 0. It overrides
        // the subtitle, the mode icon and the colours, and shows the time between snatch_at and
        // now, formatted by DateUtils.
        if (item.red_envelope() != null && item.red_envelope().is_secret() != null &&
                item.red_envelope().is_secret() == 0) {
            holder.mRedEnvelopeStatusTv.setVisibility(View.VISIBLE);
            holder.mTvSubTitle.setText(mContext.getString(R.string.live_list_item_redenvelop, item.red_envelope().coin_amount()));
            holder.mRedEnvelopeStatusTv.setText(mContext.getString(R.string.unpack_time, DateUtils.formatSecondsDurationHms(DateUtils.secondsBetween(item.red_envelope().snatch_at(), ZonedDateTime.now()))));
            AbstractDraweeController redController = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.redenvelop_28))
                    .setAutoPlayAnimations(false)
                    .build();
            // Replaces the mode icon set earlier with the red-envelope drawable.
            holder.mIcon.setController(redController);
            holder.mStatus.setBackgroundResource(R.drawable.bg_ffe675_corner);
            holder.mTvSubTitle.setTextColor(Color.parseColor("#C02c06"));
        } else {
            // Restores the non-envelope background and white subtitle so recycled rows lose any
            // earlier envelope styling.
            holder.mRedEnvelopeStatusTv.setVisibility(View.GONE);
            holder.mStatus.setBackgroundResource(R.drawable.bg_ff1a6e_corner);
            holder.mTvSubTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // The private marker is shown whenever the room has a non-empty encrypt_password.
        if (TextUtils.isEmpty(item.encrypt_password())) {
            holder.mPrivate.setVisibility(View.GONE);
        } else {
            holder.mPrivate.setVisibility(View.VISIBLE);
        }

        // Singing takes precedence over a game. A game room shows the game tip image plus the game
        // icon, and rooms with neither hide both views.
        if (item.has_sing()) {
            holder.mSingTips.setImageResource(R.drawable.live_sing_normal);
            holder.mSingTips.setVisibility(View.VISIBLE);
            holder.mGameHint.setVisibility(View.INVISIBLE);
        } else if (item.game_info() != null) {
            holder.mSingTips.setImageResource(R.drawable.live_item_game_tips);
            holder.mSingTips.setVisibility(View.VISIBLE);
            holder.mGameHint.setImageURI(item.game_info().icon_url());
            holder.mGameHint.setVisibility(View.VISIBLE);
        } else {
            holder.mSingTips.setVisibility(View.INVISIBLE);
            holder.mGameHint.setVisibility(View.INVISIBLE);
        }

        // Removing and re-adding the entry counts binds per room. For example, the third bind of a
        // room since the last take stores expose 3.
        LiveExposeInfo event = exposeInfos.remove(item.id());
        // Attention code is 3 for a friend, 1 for a followed user, and 2 otherwise. Friend wins
        // when both flags are set.
        int attentionCode = 2;
        if (item.is_friend()) {
            attentionCode = 3;
        } else if (item.is_following()) {
            attentionCode = 1;
        }

        // The last argument only checks that red_envelope is non-null, unlike the display check
        // above, which also needs is_secret to be 0.
        if (event != null) {
            exposeInfos.put(item.id(), LiveExposeInfo.create(item.id(), attentionCode, position,
                    event.expose() + 1, item.red_envelope() != null));
        } else {
            exposeInfos.put(item.id(), LiveExposeInfo.create(item.id(), attentionCode, position, 1,
                    item.red_envelope() != null));
        }
    }

    public boolean isWhiteUserName() {
        return whiteUserName;
    }

    /**
     * Starts the animation of each tracked view whose controller has an animatable loaded. Views
     * without a controller or animatable are skipped.
     */
    public void startAnimations() {
        if (animatingViews.size() == 0) {
            return;
        }
        for (SimpleDraweeView view : animatingViews) {
            DraweeController controller = view.getController();
            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.start();
                }
            }
        }
    }

    /**
     * Counterpart of startAnimations: stops each tracked view's loaded animatable and skips the
     * rest.
     */
    public void stopAnimations() {
        if (animatingViews.size() == 0) {
            return;
        }
        for (SimpleDraweeView view : animatingViews) {
            DraweeController controller = view.getController();
            if (controller != null) {
                Animatable animatable = controller.getAnimatable();
                if (animatable != null) {
                    animatable.stop();
                }
            }
        }
    }

    @Nullable
    @Override
    public RoomItem getItem(int position) {
        // Side effect: records the index that convert later writes into exposure records.
        this.position = position;
        return super.getItem(position);
    }

    /**
     * Returns a snapshot of the collected records and empties the map, so later binds start
     * counting each room from 1 again.
     */
    public Map<Long, LiveExposeInfo> takeExposeInfos() {
        Map<Long, LiveExposeInfo> exposeInfosCopy = new HashMap<>(exposeInfos);
        exposeInfos.clear();
        return exposeInfosCopy;
    }

    public void setWhiteUserName(boolean whiteUserName) {
        this.whiteUserName = whiteUserName;
    }

    /**
     * Row holder. Its fields are filled by ButterKnife in the constructor. The field mIcon reads
     * id icon, and mIconTag reads id mIcon.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.mUserName)
        TextView mUserName;
        @BindView(R.id.mTvSubTitle)
        TextView mTvSubTitle;
        @BindView(R.id.mTvLiveTitle)
        MarqueeTextView mTvLiveTitle;
        @BindView(R.id.mTvViewerCount)
        TextView mTvViewerCount;
        @BindView(R.id.mTvRecommended)
        TextView mTvRecommended;
        @BindView(R.id.mContainer)
        RelativeLayout mContainer;
        @BindView(R.id.mIcon)
        SimpleDraweeView mIconTag;
        @BindView(R.id.mSeat)
        View mSeat;
        @BindView(R.id.mGender)
        ImageView mGender;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;
        @BindView(R.id.mSdAvatar)
        SimpleDraweeView mSdAvatar;
        @BindView(R.id.mImage)
        SimpleDraweeView mImage;
        @BindView(R.id.mRedEnvelopeStatusTv)
        TextView mRedEnvelopeStatusTv;
        @BindView(R.id.mStatus)
        View mStatus;
        @BindView(R.id.mPrivate)
        View mPrivate;
        @BindView(R.id.mTips)
        ImageView mSingTips;
        @BindView(R.id.mGameHint)
        SimpleDraweeView mGameHint;
        @BindView(R.id.mVipIv)
        SimpleDraweeView mVipIv;

        public VH(View itemView) {
            super(itemView);
            // Binding must happen here so that every field is set before convert touches it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Context used by convert to format the viewer count and recommendation strings.
         */
        public Context getItemContext() {
            return itemView.getContext();
        }
    }
}
