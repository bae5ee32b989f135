/*
 * Fills each room row of a home list from a RoomItem. BaseQuickAdapter creates rows through
 * createBaseViewHolder, whose VH binds its fields with ButterKnife, and then calls convert for
 * each position. convert picks the icon, subtitle, background image and avatar layout from
 * item.mode(), then applies the title, red envelope, private-room and singing overlays. Because
 * rows are recycled, most branches that change a view in one case reset it in the other, so a
 * maintainer adding a view state should set it on every path. createAvatarView builds the small
 * circular avatars that mode 2 adds at run time.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.threeten.bp.ZonedDateTime;

public class LiveListPartyAdapter extends BaseQuickAdapter<RoomItem, LiveListPartyAdapter.VH> {

    /**
     * Caps how many seat avatars mode 2 adds to mAvatarContainer; the seat loop breaks as soon as
     * this many have been added.
     */
    private static final int VOICE_SEAT_NUM = 4;

    public LiveListPartyAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Order matters in this method: the red envelope block near the end overwrites the icon
     * controller, subtitle text and subtitle colour chosen at the top, so moving it earlier would
     * let the mode defaults win.
     */
    @Override
    protected void convert(VH helper, RoomItem item) {

        // Defaults are for party rooms; mode 2 and mode 3 override the icon, subtitle or
        // background below. Any other mode keeps these defaults and clears mSdAvatar, so a recycled
        // row does not show an earlier room's image.
        int icon = R.drawable.ic_live_party;
        String subTitle = mContext.getResources().getString(R.string.live_mode_party);
        if (item.mode() == 2) {
            icon = R.drawable.ic_voice_chat;
            subTitle = mContext.getResources().getString(R.string.live_mode_chat);
            helper.mSdAvatar.setImageURI(Uri.parse(item.list_image_url()));
        } else if (item.mode() == 3) {
            helper.mSdAvatar.setImageURI(Uri.parse(item.theme_info().index_multi_background_url()));  // 首页背景
        } else {
            helper.mSdAvatar.setImageURI((Uri) null);
        }

        // The drawable id becomes the path of a res: URI, so Fresco loads the local icon through
        // an ordinary controller. Autoplay is off, so an animated drawable is not started
        // automatically.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(icon))
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(false)
                .build();
        helper.mIcon.setController(controller);
        helper.mTvSubTitle.setText(subTitle);

        // userName
        String userName = TextUtils.isEmpty(item.remark())
                ? item.user().username() : item.remark();
        helper.mUserName.setText(userName);

        String title = item.title();
        if (TextUtils.isEmpty(title)) { //加载后title可能为空,使用默认的title
            title = mContext.getResources().getString(R.string.screen_default_title);
        }

        if (null != helper.mGender) {
            helper.mGender.setVisibility(View.VISIBLE);
            // Gender 1 selects the male drawable; any other value selects the female one.
            helper.mGender.setImageResource(item.user().gender() == 1
                    ? R.drawable.live_fragment_male : R.drawable.live_fragment_female);
        }

        // viewer count
        helper.mTvViewerCount.setText(helper.getItemContext().getString(R.string.live_viewer_count, item.online_user_count()));
        // live title
        boolean hasCoverDanMu = !TextUtils.isEmpty(item.cover_danmu());
        if (hasCoverDanMu) {

            StringBuilder sb = new StringBuilder(item.cover_danmu());
            GradientTextUtils.applyGradient(helper.mTvLiveTitle, VipViewUtils.getGreenGradientColors());

            // The usable row width is the screen width minus 30dp, and a 15sp paint is used only
            // to measure how wide one space is.
            int itemWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(30);
            TextPaint paint = new TextPaint();
            paint.setTextSize(DisplayUtils.spToPx(15));
            float spaceWidth = paint.measureText(" ");
            int textLen = item.cover_danmu().length();
            // Pads the cover text with spaces while its character count is below the row width
            // counted in spaces. Example: a 1050px row with 10.5px spaces gives 100; a
            // 20-character text then gets 80 spaces, and a fractional gap such as 80.4 makes the
            // float loop run 81 times. Only the character count is compared, not the measured
            // width of the text.
            if (textLen < itemWidth / spaceWidth) {
                float needAppendSpaceLen = itemWidth / spaceWidth - item.cover_danmu().length();
                for (int i = 0; i < needAppendSpaceLen; i++) {
                    sb.append(' ');
                }
            }

            title = sb.toString();
        } else {
            // Without cover text, any gradient left from an earlier bind is removed and the title
            // goes back to white.
            GradientTextUtils.clearGradient(helper.mTvLiveTitle);
            helper.mTvLiveTitle.setTextColor(Color.parseColor("#ffffff"));
        }
        helper.mTvLiveTitle.setText(title);
        // recommended index
        if (!AppConfigModule.IS_PRODUCTION) {
            if (item.recommend() > 0) {
                helper.mTvRecommended.setVisibility(View.VISIBLE);
                helper.mTvRecommended.setText(helper.getItemContext().getString(R.string.recommended_index, item.recommend()));
            } else {
                helper.mTvRecommended.setVisibility(View.GONE);
            }
        }

        // 标签图片
        if (TextUtils.isEmpty(item.room_tag_icon())) {
            // INVISIBLE rather than GONE keeps the tag's space, so the row layout does not shift.
            helper.mIconTag.setVisibility(View.INVISIBLE);
        } else {
            helper.mIconTag.setVisibility(View.VISIBLE);
            helper.mIconTag.setImageURI(item.room_tag_icon());
        }
        VipViewUtils.applyVipLevelNameStyle(helper.mUserName, item.user().vip_level(),
                item.user().username_gold(),
                item.user().username_cool(),
                item.user().username_effect(),
                helper.mShimmerFrameLayout,
                0);
        // The extra 5dp gap between the name and its compound drawable is applied only for VIP
        // levels above zero.
        if (item.user().vip_level() > 0) {
            helper.mUserName.setCompoundDrawablePadding(DisplayUtils.dpToPx(5));
        }

        // Only an envelope whose is_secret is present and equal to 0 takes this branch; a null
        // envelope, a null flag or any other value falls to the reset branch. The null checks come
        // first because is_secret() is compared to null, so it returns an object that is unboxed
        // for the == 0 test.
        if (item.red_envelope() != null && item.red_envelope().is_secret() != null && item.red_envelope().is_secret() == 0) {
            helper.mRedEnvelopeStatusTv.setVisibility(View.VISIBLE);
            helper.mTvSubTitle.setText(mContext.getString(R.string.live_list_item_redenvelop, item.red_envelope().coin_amount()));
            // The label shows the seconds between snatch_at and the current time, formatted by
            // DateUtils.formatSecondsDurationHms.
            helper.mRedEnvelopeStatusTv.setText(mContext.getString(R.string.unpack_time, DateUtils.formatSecondsDurationHms(DateUtils.secondsBetween(item.red_envelope().snatch_at(), ZonedDateTime.now()))));
            // Replaces the mode icon controller set earlier with the red envelope drawable.
            AbstractDraweeController controllerRed = Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(R.drawable.redenvelop_28)).setAutoPlayAnimations(false).build();
            helper.mIcon.setController(controllerRed);
            helper.mStatus.setBackgroundResource(R.drawable.bg_ffe675_corner);
            helper.mTvSubTitle.setTextColor(Color.parseColor("#C02c06"));
        } else {
            // Restores the default status background and white subtitle, so a row reused from an
            // envelope room loses those styles. The subtitle text and icon were already reset at
            // the top of convert.
            helper.mRedEnvelopeStatusTv.setVisibility(View.GONE);
            helper.mStatus.setBackgroundResource(R.drawable.bg_ff1a6e_corner);
            helper.mTvSubTitle.setTextColor(Color.WHITE);
        }

        // Mode 3 fills fixed slots: mUser0 is the host, then up to four occupied seats in seat
        // order. Unfilled slots are cleared, so a recycled row does not keep images from an earlier
        // room.
        if (item.mode() == 3) {
            helper.mUser0.setImageURI(item.user().meet_dresssing_screen());
            helper.mUser0Bottom.setImageResource(R.drawable.shape_white_oval);

            // These lists act as queues of free slots. Removing index 0 hands out mUser1 to mUser4
            // in order, so whatever is left after the seat loop is exactly the set of unused
            // slots.
            List<SimpleDraweeView> avatarViews = new ArrayList<>();
            List<ImageView> avatarBottoms = new ArrayList<>();
            avatarViews.add(helper.mUser1);
            avatarViews.add(helper.mUser2);
            avatarViews.add(helper.mUser3);
            avatarViews.add(helper.mUser4);

            avatarBottoms.add(helper.mUser1Bottom);
            avatarBottoms.add(helper.mUser2Bottom);
            avatarBottoms.add(helper.mUser3Bottom);
            avatarBottoms.add(helper.mUser4Bottom);

            if (item.voice_seat() != null) {
                for (SeatInfo seat : item.voice_seat()) {
                    // Seats without a user are skipped, and once the queue is empty any further
                    // occupied seats are ignored. For example, seats [A, empty, B] put A in mUser1
                    // and B in mUser2, leaving mUser3 and mUser4 for the clearing loop below.
                    if (seat.user() != null && avatarViews.size() != 0) {
                        avatarViews.remove(0).setImageURI(seat.user().meet_dresssing_screen());
                        avatarBottoms.remove(0).setImageResource(R.drawable.shape_white_oval);
                    }
                }
            }
            for (int i = 0; i < avatarViews.size(); i++) {
                avatarViews.get(i).setImageURI((Uri) null);
                avatarBottoms.get(i).setImageDrawable(null);
            }
        } else if (item.mode() == 2) {
            // Removes the avatars added by an earlier bind before new ones are added.
            helper.mAvatarContainer.removeAllViews();
            if (item.voice_seat() != null) {
                int count = 0;
                for (SeatInfo seat : item.voice_seat()) {
                    // Empty seats are skipped, and so is any seat whose user has the room's own
                    // uid.
                    if (seat.user() != null && seat.user().uid() != item.uid()) {

                        ImageView avatarView = createAvatarView(seat.user());
                        // Each avatar after the first gets a -6dp left margin so the avatars
                        // overlap. The cast holds because createAvatarView sets
                        // LinearLayout.LayoutParams on the view.
                        if (count != 0) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
                            layoutParams.setMargins(-DisplayUtils.dpToPx(6), 0, 0, 0);
                        }
                        helper.mAvatarContainer.addView(avatarView);

                        // count rises only when an avatar is added, so the cap limits avatars
                        // shown, not seats scanned.
                        if (++count == VOICE_SEAT_NUM) {
                            break;
                        }
                    }
                }
            }
        }

        // mPrivate is shown only when encrypt_password is non-empty.
        if (TextUtils.isEmpty(item.encrypt_password())) {
            helper.mPrivate.setVisibility(View.GONE);
        } else {
            helper.mPrivate.setVisibility(View.VISIBLE);
        }

        if (item.has_sing()) {
            helper.mSingTips.setImageResource(R.drawable.live_sing_normal);
            helper.mSingTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the singing badge's space in the layout when has_sing is false.
            helper.mSingTips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returning VH directly gives convert a holder whose fields were already bound in its
     * constructor.
     */
    @Override
    protected VH createBaseViewHolder(View view) {
        return new VH(view);
    }

    /**
     * Delegates unchanged and only marks the inherited result as possibly null, so callers are
     * expected to check it.
     */
    @Nullable
    @Override
    public RoomItem getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor. Every
     * id must exist in the row layout, because the binding treats each field as required.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mSdAvatar)
        SimpleDraweeView mSdAvatar;
        @BindView(R.id.mIcon)
        SimpleDraweeView mIconTag;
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
        @BindView(R.id.mRedEnvelopeStatusTv)
        TextView mRedEnvelopeStatusTv;
        @BindView(R.id.mStatus)
        View mStatus;
        @BindView(R.id.mUser0)
        SimpleDraweeView mUser0;
        @BindView(R.id.mUser1)
        SimpleDraweeView mUser1;
        @BindView(R.id.mUser2)
        SimpleDraweeView mUser2;
        @BindView(R.id.mUser3)
        SimpleDraweeView mUser3;
        @BindView(R.id.mUser4)
        SimpleDraweeView mUser4;
        @BindView(R.id.mUser0Bottom)
        ImageView mUser0Bottom;
        @BindView(R.id.mUser1Bottom)
        ImageView mUser1Bottom;
        @BindView(R.id.mUser2Bottom)
        ImageView mUser2Bottom;
        @BindView(R.id.mUser3Bottom)
        ImageView mUser3Bottom;
        @BindView(R.id.mUser4Bottom)
        ImageView mUser4Bottom;
        @BindView(R.id.mAvatarContainer)
        LinearLayout mAvatarContainer;
        @BindView(R.id.mPrivate)
        View mPrivate;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;
        @BindView(R.id.mTips)
        ImageView mSingTips;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * convert formats the viewer count and recommend strings through the row's own context.
         */
        public Context getItemContext() {
            return itemView.getContext();
        }
    }

    /**
     * Builds a 30dp square SimpleDraweeView with circular cropping, a 200ms fade-in, and a 1dp
     * border in one colour for gender 2 and another for any other value. It then starts loading
     * avatar_url. The layout params are set here, before the view is returned, so convert can cast
     * them to LinearLayout.LayoutParams and adjust the margin before adding the view.
     */
    private SimpleDraweeView createAvatarView(BasicUser user) {

        int width = DisplayUtils.dpToPx(30);
        int height = width;
        SimpleDraweeView sdv = new SimpleDraweeView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                .setFadeDuration(200)
                .build();

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorder(user.gender() == 2 ? 0xCCFF66E8 : 0xCC3BE5FF, DisplayUtils.dpToPx(1));

        hierarchy.setRoundingParams(roundingParams);
        sdv.setHierarchy(hierarchy);
        sdv.setLayoutParams(layoutParams);
        sdv.setImageURI(user.avatar_url());

        return sdv;
    }
}
