/*
 * Binds live-room items into rows showing a cover, mode badge, host name and gender, title, viewer
 * count, tag icon, red-envelope state and a private marker. It records exposure per room id in the
 * same way as the feed recommends adapter. getItem stores the index it serves, convert stamps that
 * index into each record, and takeExposeInfos hands the collected records to the caller and
 * empties them.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.statistic.LiveExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendRoomsAdapter extends BaseQuickAdapter<RoomItem, RecommendRoomsAdapter.VH> {

    /**
     * Exposure records keyed by room id. convert fills this map and takeExposeInfos drains it.
     */
    private Map<Long, LiveExposeInfo> exposeInfos = new ConcurrentHashMap<>();
    /**
     * Last index handed to getItem. convert uses it as the record's position.
     */
    private int position;

    public RecommendRoomsAdapter() {
        // Uses the fixed room-row layout and starts with no data list.
        super(R.layout.item_recommend_room, null);
    }

    @Override
    protected void convert(final VH vh, RoomItem item) {
        // An item whose uid is -1 leaves the row untouched and adds no exposure record.
        if (item.uid() == -1) {
            return;
        }

        // Mode picks the icon and label. Mode 1 uses the live icon with the game name, or the game
        // tab text when game_info is null. Mode 0 uses the voice icon. Mode 3 keeps the chat icon
        // but says party. Any other mode keeps the chat icon and chat text.
        int icon = R.drawable.ic_voice_chat;
        String type = mContext.getResources().getString(R.string.live_mode_chat);
        if (item.mode() == 1) {
            icon = R.drawable.ic_live;
            type = mContext.getResources().getString(R.string.tab_game);
            if (item.game_info() != null) {
                type = item.game_info().name();
            }
        } else if (item.mode() == 0) {
            icon = R.drawable.ic_live_voice;
            type = mContext.getResources().getString(R.string.live_mode_voice);
        } else if (item.mode() == 3) {
            type = mContext.getResources().getString(R.string.live_mode_party);
        }

        // Wraps the drawable id in a res: URI so Fresco loads the local resource. Auto-play makes
        // an animated icon run.
        Uri uri = new Uri.Builder().scheme("res")
                .path(String.valueOf(icon))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        vh.mStatusIcon.setController(controller);
        vh.mTvType.setText(type);

        // A non-empty remark replaces the host's username.
        String usernameOrRemark = TextUtils.isEmpty(item.remark()) ? item.user().username() : item.remark();
        vh.mTvUserName.setText(usernameOrRemark);

        String title = item.title();
        if (TextUtils.isEmpty(title)) {
            title = mContext.getResources().getString(R.string.screen_default_title);
        }

        // Mode 3 shows the extra image and seat view and takes the cover from the theme
        // background. Other modes hide the image, keep the seat's space with INVISIBLE, and use
        // the list image. Both covers are requested at size 350.
        if (3 == item.mode()) {
            vh.mImage.setVisibility(View.VISIBLE);
            vh.mSeat.setVisibility(View.VISIBLE);
            vh.mImage.setImageURI(Uri.parse(item.user().meet_dresssing_screen()));
            vh.mAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.theme_info().index_sigle_background_url(), 350)));
        } else {
            vh.mImage.setVisibility(View.GONE);
            vh.mSeat.setVisibility(View.INVISIBLE);
            vh.mAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.list_image_url(), 350)));
        }

        if (null != vh.mIvGender){
            vh.mIvGender.setVisibility(View.VISIBLE);
            vh.mIvGender.setImageResource(item.user().gender()==1?R.drawable.live_fragment_male:R.drawable.live_fragment_female);
        }

        vh.mTvTitle.setText(title);
        vh.mTvCount.setText(vh.getContext().getString(R.string.live_viewer_count, item.online_user_count()));

        if (TextUtils.isEmpty(item.room_tag_icon())) {
            vh.mLable.setVisibility(View.INVISIBLE);
        } else {
            vh.mLable.setVisibility(View.VISIBLE);
            vh.mLable.setImageURI(item.room_tag_icon());
        }

        VipViewUtils.applyVipLevelNameStyle(
                vh.mTvUserName,
                item.user().vip_level(),
                item.user().username_gold(),
                item.user().username_cool(),
                item.user().username_effect(),
                vh.mShimmerFrameLayout,
                0
        );

        // The envelope look applies only when an envelope exists and is_secret is exactly 0. A
        // missing envelope, a null flag or any nonzero flag keeps the pink badge. In the envelope
        // case the type text, icon and colours set above are replaced; for example, the mode label
        // gives way to the coin-amount string.
        if (item.red_envelope() == null || item.red_envelope().is_secret() == null ||
                item.red_envelope().is_secret() != 0) {
            vh.mTvRedEnvelopeStatus.setVisibility(View.GONE);
            vh.mStatusLl.setBackgroundResource(R.drawable.bg_ff1a6e_corner);
            vh.mTvType.setTextColor(Color.WHITE);
        } else {
            vh.mTvRedEnvelopeStatus.setVisibility(View.VISIBLE);
            vh.mTvType.setText(mContext.getString(R.string.live_list_item_redenvelop, item.red_envelope().coin_amount()));
            vh.mTvRedEnvelopeStatus.setText(mContext.getString(R.string.unpack_time,
                    DateUtils.formatTimeHourMinute(item.red_envelope().snatch_at())));
            AbstractDraweeController controller1 = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.redenvelop_28))
                    .setAutoPlayAnimations(true)
                    .build();
            vh.mStatusIcon.setController(controller1);
            vh.mStatusLl.setBackgroundResource(R.drawable.bg_ffe675_corner);
            vh.mTvType.setTextColor(Color.parseColor("#C02c06"));
        }

        // The private marker appears whenever the room has a non-empty encrypt_password.
        if (TextUtils.isEmpty(item.encrypt_password())) {
            vh.mPrivate.setVisibility(View.GONE);
        }else {
            vh.mPrivate.setVisibility(View.VISIBLE);
        }
        LiveExposeInfo exposeInfo = exposeInfos.remove(item.id());
        // relation type: 3 friend, 1 following, 2 other
        int flag;
        // Friend is checked before following, so a user who is both is reported as 3.
        if (item.is_friend()) {
            flag = 3;
        } else if (item.is_following()) {
            flag = 1;
        } else {
            flag = 2;
        }
        // A repeated bind adds one to the count and refreshes the position. The last argument
        // records whether any envelope exists, secret or not.
        if (exposeInfo != null) {
            exposeInfos.put(item.id(), LiveExposeInfo.create(item.id(), flag, position, exposeInfo.expose() + 1, item.red_envelope() != null ? true : false));
        } else {
            exposeInfos.put(item.id(), LiveExposeInfo.create(item.id(), flag, position, 1,item.red_envelope() != null ? true : false));
        }
    }
    /**
     * Row holder filled by ButterKnife. getContext returns the row view's context for string
     * lookups.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;

        @BindView(R.id.mLable)
        SimpleDraweeView mLable;
        @BindView(R.id.mStatusLl)
        View mStatusLl;
        @BindView(R.id.mStatusIcon)
        SimpleDraweeView mStatusIcon;
        @BindView(R.id.mTvType)
        TextView mTvType;
        @BindView(R.id.mTvRedEnvelopeStatus)
        TextView mTvRedEnvelopeStatus;
        @BindView(R.id.mTvCount)
        TextView mTvCount;
        @BindView(R.id.mTvUserName)
        TextView mTvUserName;
        @BindView(R.id.mIvGender)
        ImageView mIvGender;
        @BindView(R.id.mTvTitle)
        TextView mTvTitle;
        @BindView(R.id.mImage)
        SimpleDraweeView mImage;
        @BindView(R.id.mSeat)
        View mSeat;
        @BindView(R.id.mPrivate)
        View mPrivate;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

    @Nullable
    @Override
    public RoomItem getItem(int position) {
        this.position = position;
        return super.getItem(position);
    }

    /**
     * Returns a copy of the records and clears the map, so each call reports only binds since the
     * previous one.
     */
    public Map<Long, LiveExposeInfo> takeExposeInfos() {
        Map<Long, LiveExposeInfo> tmp = new HashMap<>(exposeInfos);
        exposeInfos.clear();
        return tmp;
    }
}
