/*
 * Feeds a list of live rooms to a scrolling list that mixes plain title rows with room cards,
 * choosing the row type from each item's is_title flag. onCreateDefViewHolder inflates one of two
 * layouts and forwards clicks on either kind of row, while convert fills only room cards through
 * bindItem. bindItem picks the mode icon and subtitle, loads images through Fresco, and toggles
 * the viewer count, gender, tag, singing, red-envelope and password badges. It also adds the
 * mode-icon and singing views to a shared set, which startAnimations and stopAnimations walk to
 * play or pause any animated drawables they hold.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.HashSet;
import org.threeten.bp.ZonedDateTime;

public class LiveFollowAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    /**
     * View-type codes returned by getDefItemViewType; title rows get a plain holder and are never
     * filled by convert.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_TITLE = 1;

    private int lastPosition;

    /**
     * A HashSet, so a recycled holder's views are stored once however often they are rebound;
     * entries are added in bindItem and not removed elsewhere.
     */
    private HashSet<SimpleDraweeView> animatedIcons = new HashSet<>();
    /**
     * When true, bindItem sets the user name to opaque white before the VIP style is applied; when
     * false it sets no color in that step.
     */
    private boolean useWhiteText;

    /**
     * Views whose controller is not set yet, or whose image has no animation, are skipped, so this
     * is harmless before any image has loaded.
     */
    public void startAnimations() {
        if (animatedIcons.size() == 0) return;

        for (SimpleDraweeView icon : animatedIcons) {
            DraweeController dc = icon.getController();
            if (dc == null) continue;
            Animatable animatable = dc.getAnimatable();
            if (animatable == null) continue;
            animatable.start();
        }
    }

    /**
     * Mirror of startAnimations that pauses the same animatables.
     */
    public void stopAnimations() {
        if (animatedIcons.size() == 0) return;
        for (SimpleDraweeView icon : animatedIcons) {
            DraweeController dc = icon.getController();
            if (dc == null) continue;
            Animatable animatable = dc.getAnimatable();
            if (animatable == null) continue;
            animatable.stop();
        }
    }

    public LiveFollowAdapter() {
        // Starts with no data; the layout is chosen per view type in onCreateDefViewHolder instead
        // of being passed here.
        super(null);
        animatedIcons.clear();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // An item that is null, for example a position out of range, is treated as a normal room
        // row.
        RoomItem item = getItem(position);
        if (item != null && item.is_title()) {
            return TYPE_TITLE;
        }
        return TYPE_NORMAL;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // bindItem reads resources from mContext, so it relies on this assignment having run for
        // at least one holder first.
        mContext = parent.getContext();
        View view;

        if (viewType == TYPE_NORMAL) {
            view = inflater.inflate(R.layout.ui_live_room_item, parent, false);
            viewHolder = new VH(view);
        } else {
            view = inflater.inflate(R.layout.layout_follow_live_textview, parent, false);
            viewHolder = new BaseViewHolder(view);
        }
        // Subtracting the header count turns the adapter position into an index into the data
        // list: with one header, a tap on layout position 3 reports item 2. Title rows get this
        // listener too.
        view.setOnClickListener(v -> getOnItemClickListener().onItemClick(this, v, viewHolder.getLayoutPosition() - getHeaderLayoutCount()));
        return viewHolder;
    }

    @Nullable
    @Override
    public RoomItem getItem(int position) {
        // Every lookup records its position before delegating, including the lookups made by
        // getDefItemViewType.
        lastPosition = position;
        return super.getItem(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomItem item) {

        if (null == item) {
            return;
        }

        // Title rows show only the static text of their layout, so only normal rows are filled in.
        if (helper.getItemViewType() == TYPE_NORMAL) {
            bindItem((VH) helper, item);
        }
    }

    private void bindItem(LiveFollowAdapter.VH vh, RoomItem item) {
        // Mode codes: 1 uses the game tab label or the game's name, 0 voice, 100 movie, 3 party;
        // any other mode keeps this chat label with the voice-chat icon.
        String title = mContext.getResources().getString(R.string.live_mode_chat);
        int drawable;
        if (item.mode() == 1) {
            drawable = R.drawable.ic_live;
            title = mContext.getResources().getString(R.string.tab_game);
            if (item.game_info() != null) {
                title = item.game_info().name();

            }
        } else if (item.mode() == 0) {
            drawable = R.drawable.ic_live_voice;
            title = mContext.getResources().getString(R.string.live_mode_voice);
        } else if (item.mode() == 100) {
            drawable = R.drawable.ic_live_movie;
            title = mContext.getResources().getString(R.string.live_mode_movie);
        } else if (item.mode() == 3) {
            drawable = R.drawable.ic_live_party;
            title = mContext.getResources().getString(R.string.live_mode_party);
        } else {
            drawable = R.drawable.ic_voice_chat;
        }

        // Builds a local-resource URI from the drawable id so that Fresco can load it and autoplay
        // it when the drawable is animated.
        Uri uri = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(drawable)).build();
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
        vh.mIcon.setController(draweeController);

        // This subtitle is replaced further down when the room has a public red envelope.
        vh.mTvSubTitle.setText(title);

        // A non-empty remark takes precedence over the username.
        String userName = TextUtils.isEmpty(item.remark()) ? item.user().username() : item.remark();
        vh.mUserName.setText(userName);

        // The same variable now holds the room title, which falls back to a default string when
        // empty.
        title = item.title();
        if (TextUtils.isEmpty(title)) {
            title = mContext.getResources().getString(R.string.screen_default_title);
        }
        // Party rooms show the theme background as the main image, and other rooms show the list
        // image, both requested as square WebP at size 350.
        if (3 == item.mode()) {
            vh.mSdAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.theme_info().index_sigle_background_url(), 350)));
        } else {
            vh.mSdAvatar.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.list_image_url(), 350)));
        }

        if (3 == item.mode()) {
            vh.mImage.setVisibility(View.VISIBLE);
            vh.mSeat.setVisibility(View.VISIBLE);
            vh.mImage.setImageURI(Uri.parse(item.user().meet_dresssing_screen()));
        } else {
            vh.mImage.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the seat area's space in the layout for non-party
            // rooms.
            vh.mSeat.setVisibility(View.INVISIBLE);
        }

        //电影课堂没有性别 和 人数了
        if (100 == item.mode()) {
            vh.mGender.setVisibility(View.INVISIBLE);
            vh.mTvViewerCount.setText("");
        } else {
            if (vh.mGender != null) {
                vh.mGender.setVisibility(View.VISIBLE);
                // Gender 1 shows the male icon; any other value shows the female icon.
                vh.mGender.setImageResource(item.user().gender() == 1 ? R.drawable.live_fragment_male : R.drawable.live_fragment_female);
            }

            vh.mTvViewerCount.setText(vh.getContext().getString(R.string.live_viewer_count, item.online_user_count()));
        }

        vh.mTvLiveTitle.setText(title);

        // The recommendation index is shown only in non-production builds; production leaves this
        // view as the layout defines it.
        if (!AppConfigModule.IS_PRODUCTION) {
            if (item.recommend() > 0) {
                vh.mTvRecommended.setVisibility(View.VISIBLE);
                vh.mTvRecommended.setText(vh.getContext().getString(R.string.recommended_index, item.recommend()));
            } else {
                vh.mTvRecommended.setVisibility(View.GONE);
            }
        }
        if (useWhiteText) {
            vh.mUserName.setTextColor(0xFFFFFFFF);
        }

        // An empty tag icon URL hides the tag but keeps its space.
        if (TextUtils.isEmpty(item.room_tag_icon())) {
            vh.mIconTag.setVisibility(View.INVISIBLE);
        } else {
            vh.mIconTag.setVisibility(View.VISIBLE);
            vh.mIconTag.setImageURI(item.room_tag_icon());
        }

        if (item.has_sing()) {
            AbstractDraweeController draweeControllerTips = Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(R.drawable.live_sing_normal)).setAutoPlayAnimations(true).build();
            vh.mSingTips.setController(draweeControllerTips);
            vh.mSingTips.setVisibility(View.VISIBLE);
        } else {
            vh.mSingTips.setVisibility(View.INVISIBLE);
        }

        // The singing view is added even when it is hidden or no singing controller is set,
        // because the start and stop loops skip views with no animatable.
        animatedIcons.add(vh.mSingTips);

        VipViewUtils.applyVipLevelNameStyle(vh.mUserName, item.user().vip_level(), item.user().username_gold(), item.user().username_cool(), item.user().username_effect(), vh.mShimmerFrameLayout, 0);
        // Extra spacing between the name and its compound drawable is added only for VIP levels
        // above 0.
        if (item.user().vip_level() > 0) {
            vh.mUserName.setCompoundDrawablePadding(DisplayUtils.dpToPx(3));
        }

        //红包
        if (item.red_envelope() != null && item.red_envelope().is_secret() != null && item.red_envelope().is_secret() == 0) {
            vh.mRedEnvelopeStatusTv.setVisibility(View.VISIBLE);
            vh.mTvSubTitle.setText(mContext.getString(R.string.live_list_item_redenvelop, item.red_envelope().coin_amount()));
            // The time text is computed once from snatch_at and the current time at bind, so it
            // stays fixed until the row is bound again.
            vh.mRedEnvelopeStatusTv.setText(mContext.getString(R.string.unpack_time,
                    DateUtils.formatSecondsDurationHms(DateUtils.secondsBetween(item.red_envelope().snatch_at(), ZonedDateTime.now()))));
            AbstractDraweeController envelopeController = Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(R.drawable.redenvelop_28)).setAutoPlayAnimations(true).build();
            // This replaces the mode icon set earlier with the envelope drawable.
            vh.mIcon.setController(envelopeController);
            vh.mStatus.setBackgroundResource(R.drawable.bg_ffe675_corner);
            vh.mTvSubTitle.setTextColor(Color.parseColor("#C02c06"));
        } else {
            // Resetting the background and text color removes envelope styling left on a recycled
            // row.
            vh.mRedEnvelopeStatusTv.setVisibility(View.GONE);
            vh.mStatus.setBackgroundResource(R.drawable.bg_ff1a6e_corner);
            vh.mTvSubTitle.setTextColor(Color.WHITE);
        }

        // Added after the possible controller swap so that either the mode icon or the envelope
        // animation is covered.
        animatedIcons.add(vh.mIcon);

        //创建房间 密码逻辑处理
        if (TextUtils.isEmpty(item.encrypt_password())) {
            vh.mPrivate.setVisibility(View.GONE);
        } else {
            vh.mPrivate.setVisibility(View.VISIBLE);
        }
    }

    public boolean getUseWhiteText() {
        return useWhiteText;
    }

    /**
     * Only rows bound after this call use the new value, since bindItem reads the flag while it
     * fills each row.
     */
    public void setUseWhiteText(boolean useWhiteText) {
        this.useWhiteText = useWhiteText;
    }

    /**
     * Row holder for room cards; ButterKnife fills its fields in the constructor, and getContext
     * gives bindItem a context taken from the row view.
     */
    public static class VH extends BaseViewHolder {

        @BindView(R.id.mSdAvatar)
        SimpleDraweeView mSdAvatar;
        @BindView(R.id.mImage)
        SimpleDraweeView mImage;
        /**
         * The view with id mIcon is the room tag icon; the mode icon is the view with id icon,
         * bound to mIcon below.
         */
        @BindView(R.id.mIcon)
        SimpleDraweeView mIconTag;
        @BindView(R.id.mPrivate)
        View mPrivate;
        @BindView(R.id.mGender)
        ImageView mGender;
        @BindView(R.id.icon)
        SimpleDraweeView mIcon;
        @BindView(R.id.mTvLiveTitle)
        TextView mTvLiveTitle;
        @BindView(R.id.mTvViewerCount)
        TextView mTvViewerCount;
        @BindView(R.id.mTvSubTitle)
        TextView mTvSubTitle;
        @BindView(R.id.mUserName)
        TextView mUserName;
        @BindView(R.id.mTvRecommended)
        TextView mTvRecommended;
        @BindView(R.id.mContainer)
        RelativeLayout mContainer;
        @BindView(R.id.mSeat)
        View mSeat;
        @BindView(R.id.mRedEnvelopeStatusTv)
        TextView mRedEnvelopeStatusTv;
        @BindView(R.id.mStatus)
        View mStatus;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;
        @BindView(R.id.mTips)
        SimpleDraweeView mSingTips;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }

}
