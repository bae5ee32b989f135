/*
 * Turns live-room WebSocket messages into chat-list rows for a RecyclerView, with a
 * BaseQuickAdapter underneath. The constructor maps each message's type string to a view type and
 * registers a layout for each, choosing party variants when isParty is set. convert first hides
 * header extras that a recycled row may still show, then dispatches on the view type. The general
 * chat type dispatches a second time on the type string in bindTypedMessage. Most user rows call
 * bindUserHeader, which lays out badge views beside the name and returns padding that the body
 * text starts with. Voice playback state lives in mPlayingUrl, and clicks are forwarded to a
 * ChatActionListener.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.FamilyData;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.utils.AiAvatarListView;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.LevelIcons;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.WeakDrawableImageSpan;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ws.messages.FirstNotice;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.PkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.ReceiveOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainInfo;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainUser;
import com.dalvebex.tongzhuogame.ws.messages.RoomBasicInfo;
import com.dalvebex.tongzhuogame.ws.messages.RoomRewardData;
import com.dalvebex.tongzhuogame.ws.messages.RoomVoiceData;
import com.dalvebex.tongzhuogame.ws.messages.RoomVoiceStarData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import game.dalvebex.im.provider.group.EaseUser;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ChatAdapter extends BaseQuickAdapter<WsMessage, BaseViewHolder> {

    /**
     * View-type ids returned by the multi-type delegate and used as keys for the registered
     * layouts; TYPE_CHAT is also the fallback for every type string the delegate does not list.
     */
    private static final int TYPE_FIRST_NOTICE = 1;
    private static final int TYPE_CHAT = 2;
    private static final int TYPE_FOLLOW_GUIDE = 3;
    private static final int TYPE_ANNOUNCEMENT = 4;
    private static final int TYPE_RED_ENVELOPE = 5;
    private static final int TYPE_FOLLOWER = 6;
    private static final int TYPE_WARNING = 7;
    private static final int TYPE_SHARE_GUIDE = 8;
    private static final int TYPE_DESCRIPTION = 9;
    private static final int TYPE_RAIN_ANNOUNCEMENT = 10;
    private static final int TYPE_VOICE = 11;
    /**
     * Chooses between the party and regular layouts at construction. It also turns setAvatar into
     * a no-op for party rows.
     */
    private boolean mIsParty;
    /**
     * Converts loosely typed message payloads into concrete model classes by a JSON round trip.
     */
    private Gson mGson;
    private EventBus mEventBus;
    private ChatActionListener mListener;
    /**
     * Voice URL that is currently playing, or empty or null when none is. Play and stop clicks set
     * it, clearPlaying clears it, and every running voice animation checks it on each frame.
     */
    private String mPlayingUrl;

    public ChatAdapter(@Nullable List<WsMessage> data, Gson gson, boolean isParty, EventBus eventBus) {
        super(data);
        mIsParty = isParty;
        mEventBus = eventBus;
        mGson = gson;
        // Decides the row type from the type string alone. Several strings share one type: the
        // three red-envelope strings and the rain start share TYPE_RED_ENVELOPE, and follower and
        // manager updates share TYPE_FOLLOWER. Handlers further down split these again on the
        // exact string.
        setMultiTypeDelegate(new MultiTypeDelegate<WsMessage>() {
            @Override
            protected int getItemType(WsMessage wsMessage) {
                if (TextUtils.equals(wsMessage.getType(), "first")) {
                    return TYPE_FIRST_NOTICE;
                } else if (TextUtils.equals(wsMessage.getType(), "follow_guide")) {
                    return TYPE_FOLLOW_GUIDE;
                } else if (TextUtils.equals(wsMessage.getType(), "announcement")) {
                    return TYPE_ANNOUNCEMENT;
                } else if (TextUtils.equals(wsMessage.getType(), "red_envelope_snatch")
                        || TextUtils.equals(wsMessage.getType(), "red_envelope_new")
                        || TextUtils.equals(wsMessage.getType(), "red_envelope_end")
                        || TextUtils.equals(wsMessage.getType(), "redenvelope_rain_start")) {
                    return TYPE_RED_ENVELOPE;
                } else if (TextUtils.equals(wsMessage.getType(), "follower")
                        || TextUtils.equals(wsMessage.getType(), "room_manager_update")) {
                    return TYPE_FOLLOWER;
                } else if (TextUtils.equals(wsMessage.getType(), "room_warning")) {
                    return TYPE_WARNING;
                } else if (TextUtils.equals(wsMessage.getType(), "share_guide")) {
                    return TYPE_SHARE_GUIDE;
                } else if (TextUtils.equals(wsMessage.getType(), "room_description_update")) {
                    return TYPE_DESCRIPTION;
                } else if (TextUtils.equals(wsMessage.getType(), "redenvelope_rain_announcement")) {
                    return TYPE_RAIN_ANNOUNCEMENT;
                } else if (TextUtils.equals(wsMessage.getType(), "voice")) {
                    return TYPE_VOICE;
                }
                return TYPE_CHAT;
            }
        });

        // Each view type must be registered here before convert can inflate it. The red-envelope
        // and follow-guide types share the follow-notice layout, and the rain announcement always
        // uses the party follow-notice layout, whatever mIsParty says.
        getMultiTypeDelegate()
                .registerItemType(TYPE_FIRST_NOTICE, R.layout.item_live_title_notice)
                .registerItemType(TYPE_CHAT, mIsParty ? R.layout.item_live_party_chat : R.layout.item_live_chat)
                .registerItemType(TYPE_FOLLOW_GUIDE, mIsParty ? R.layout.item_live_party_follow_notice : R.layout
                        .item_live_follow_notice)
                .registerItemType(TYPE_ANNOUNCEMENT, R.layout.item_announcement)
                .registerItemType(TYPE_RED_ENVELOPE, mIsParty ? R.layout.item_live_party_follow_notice : R.layout
                        .item_live_follow_notice)
                .registerItemType(TYPE_FOLLOWER, mIsParty ? R.layout.publisher_live_party_chat_follow : R.layout
                        .publisher_live_chat_follow)
                .registerItemType(TYPE_WARNING, R.layout.item_live_warning_notice)
                .registerItemType(TYPE_VOICE, mIsParty ? R.layout.item_live_party_chat_voice : R.layout
                        .item_live_chat_voice)
                .registerItemType(TYPE_RAIN_ANNOUNCEMENT, R.layout.item_live_party_follow_notice)
                .registerItemType(TYPE_SHARE_GUIDE, R.layout.item_live_share_notice)
                .registerItemType(TYPE_DESCRIPTION, mIsParty ? R.layout.item_live_party_chat_desc : R.layout
                        .item_live_chat_desc);
    }

    /**
     * Binds an ordinary chat line. It draws the avatar, builds the badge header, then renders the
     * text with either the at-mention path or the plain highlighted path.
     */
    private void bindChatMessage(final BaseViewHolder holder, WsMessage wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        //聊天头像加边框
        if (!mIsParty && wsMessage.getSender_info() != null) {
            AiUserInfo aiUserInfo = AiUserCache.getUserByUid(wsMessage.getSender_info().uid());
            SimpleDraweeView draweeView = holder.getView(R.id.mAvatar);
            if (aiUserInfo != null) {
                RoundingParams params = RoundingParams.asCircle();
                params.setBorder(Color.parseColor(aiUserInfo.level_color()), 4f);
                draweeView.getHierarchy().setRoundingParams(params);
                draweeView.setTag("round");
            } else if (draweeView.getTag() != null) {
                RoundingParams params = RoundingParams.asCircle();
                draweeView.getHierarchy().setRoundingParams(params);
                draweeView.setTag(null);
            }
        }
        // getData() is untyped here, so the payload is serialised back to JSON and parsed as Text
        // to read its fields.
        Text text = mGson.fromJson(mGson.toJson(wsMessage.getData()), Text.class);

        // Love level comes from the sender's cp_info and falls back to 0 when either object is
        // missing. A value of 0 hides the level badge in bindUserHeader.
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        boolean isVip = wsMessage.getSender_info().is_vip() != null && wsMessage.getSender_info().is_vip();
        String userName = formatName(wsMessage.getSender_info().username());
        String vipName = bindUserHeader(holder, wsMessage.getSender_info().achievements(), wsMessage.getSender_info()
                .username_effect(), userName, wsMessage.getSender_info().vip_level(), wsMessage.getSender_info()
                .username_cool(), wsMessage.getSender_info().username_gold(), loveLevel, wsMessage.getSender_info()
                .vip_icon_url(), wsMessage.getSender_info().vip_icon_scale(), wsMessage.getSender_info().family(),
                wsMessage.getSender_info().ai_list(), wsMessage.getSender_info().uid());

        // A non-empty text_v2 may carry an <at…> mention tag, so it goes through bindAtMention.
        // When the message replies to a target user, the reply format places the target's name
        // before the text.
        if (!TextUtils.isEmpty(text.text_v2())) {
            String desc = vipName + mContext.getString(R.string.chat_text_format, text.text_v2());

            bindAtMention(holder,
                    userName,
                    text.target_user() == null ? desc : vipName + mContext.getString(R.string.chat_ai_reply_format,
                            text.target_user().username(),
                            text.text_v2()),
                    text.target_user());
        } else {
            // Legacy text field path: the header padding plus the formatted text, with the
            // embedded username made transparent.
            String desc = vipName + mContext.getString(R.string.chat_text_format, text.text());
            bindHighlightedText(holder,
                    vipName,
                    wsMessage.getSender_info().username_effect(),
                    isVip,
                    userName,
                    desc);
        }
    }

    /**
     * Title notice row. The voice-chat flag switches colour, weight and the enabled state
     * together, so a recycled row always gets all three reset.
     */
    private void bindFirstNotice(BaseViewHolder holder, WsMessage<FirstNotice> wsMessage) {
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setTextColor(wsMessage.getData().isVoiceChat() ? 0xFFFFE675 : Color.WHITE);
        textView.setTypeface(Typeface.defaultFromStyle(wsMessage.getData().isVoiceChat() ? Typeface.BOLD : Typeface
                .NORMAL));
        textView.setEnabled(wsMessage.getData().isVoiceChat());
        textView.setText(wsMessage.getData().text());
    }

    /**
     * Binds a published voice clip. The avatar and container both report clicks and long clicks to
     * the adapter's item-child listeners, and the play and star icons get their own listeners.
     */
    private void bindVoiceMessage(final BaseViewHolder holder, WsMessage<RoomVoiceData> wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mContainer);
        holder.addOnLongClickListener(R.id.mContainer);

        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        String userName = formatName(wsMessage.getSender_info().username());
        // Text is the sender's name, a fixed label, a line break, then the clip content in double
        // quotes. Only the leading name span is coloured.
        String desc = new StringBuilder(userName).append(" 发布了声音:")
                .append("\n")
                .append('"')
                .append(wsMessage.getData().content())
                .append('"')
                .toString();
        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), 0, userName.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mContentTv);
        textView.setText(spanString);

        ImageView voicePlay = holder.getView(R.id.mVoicePlay);
        // The URL is stored as a tag so that startVoiceAnim can compare it with mPlayingUrl on
        // every frame and stop once another clip plays or playback stops.
        voicePlay.setTag(wsMessage.getData().voice_url());
        View playIv = holder.getView(R.id.mPlayIv);
        // Play toggles: tapping the clip that is playing clears mPlayingUrl and asks the listener
        // to stop. Any other tap makes this clip current, asks the listener to play it, and starts
        // the frame animation.
        playIv.setOnClickListener(v -> {
            if (isPlaying(wsMessage.getData().voice_url())) {
                mPlayingUrl = "";
                if (mListener != null) {
                    mListener.onVoiceStopClick();
                }
            } else {
                mPlayingUrl = wsMessage.getData().voice_url();
                if (mListener != null) {
                    mListener.onVoicePlayClick(wsMessage.getData().voice_url());
                }
                startVoiceAnim(voicePlay);
            }
        });
        View starIv = holder.getView(R.id.mStarIv);
        starIv.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onVoiceStarClick(wsMessage.getSender_info(), wsMessage.getData().voice_url());
            }
        });

        // With nothing playing, an animation started here sees its non-empty tag differ from
        // mPlayingUrl on the first frame. It cancels itself and sets the icon level to 0, which
        // resets any frame left over from a recycled row.
        if (TextUtils.isEmpty(mPlayingUrl)) {
            startVoiceAnim(voicePlay);
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null URL counts as playing while
     * mPlayingUrl is also null.
     */
    private boolean isPlaying(String voiceUrl) {
        return TextUtils.equals(voiceUrl, mPlayingUrl);
    }

    /**
     * Row for a request to join voice. It uses the same header as chat, and here VIP status is
     * derived from vip_level > 0, not from the is_vip flag.
     */
    private void bindVoiceRequest(BaseViewHolder holder, WsMessage wsMessage) {
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        String vipName = bindUserHeader(holder, wsMessage.getSender_info().achievements(), wsMessage.getSender_info()
                        .username_effect(),
                formatName(wsMessage.getSender_info().username()),
                wsMessage.getSender_info().vip_level(),
                wsMessage.getSender_info().username_cool(),
                wsMessage.getSender_info().username_gold(),
                loveLevel,
                wsMessage.getSender_info().vip_icon_url(),
                wsMessage.getSender_info().vip_icon_scale(),
                wsMessage.getSender_info().family(),
                wsMessage.getSender_info().ai_list(),
                wsMessage.getSender_info().uid());

        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        String desc = vipName + mContext.getString(R.string.chat_voice_request_format);
        bindHighlightedText(holder,
                vipName,
                wsMessage.getSender_info().username_effect(),
                wsMessage.getSender_info().vip_level() > 0,
                formatName(wsMessage.getSender_info().username()),
                desc);
    }

    /**
     * Warning row. Tapping anywhere on it opens the chat-room rules page in DynamicActActivity.
     */
    private void bindTextNotice(BaseViewHolder holder, WsMessage<Text> wsMessage) {
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setText(wsMessage.getData().text());
        holder.getConvertView().setOnClickListener(v -> mContext.startActivity(DynamicActActivity.newIntent(mContext,
                WebUrls.chatRoomRuleUrl())));
    }

    /**
     * Lists every gift won across all seats after a templated lead-in. For example, entries A×1 to
     * Tom and B×3 to Ann append "A(Tom)、BX3(Ann)". A null or empty list leaves only the lead-in.
     */
    private void bindAllSeatLuckyGift(BaseViewHolder holder, WsMessage<GiftData> data) {
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(data.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        GiftData giftData = data.getData();
        StringBuilder sb = new StringBuilder(mContext.getString(R.string.all_seat_lucky_gift_chat_desc_text,
                formatName(data.getSender_info().username()),
                giftData.gift_name()));
        if (giftData.all_seat_lucky_gift() != null && !giftData.all_seat_lucky_gift().isEmpty()) {
            for (int i = 0; i < giftData.all_seat_lucky_gift().size(); i++) {
                LuckyGift gift = giftData.all_seat_lucky_gift().get(i);
                sb.append(gift.gift_name());
                if (gift.amount() > 1) {
                    sb.append('X').append(gift.amount());
                }
                sb.append('(').append(gift.to_user().username()).append(')');
                if (i < giftData.all_seat_lucky_gift().size() - 1) {
                    sb.append('、');
                }
            }
        }
        // The whole line is recoloured with one span, and the username badges are hidden by
        // resetViews, so this row shows no separate header.
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")),
                0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setContentText(holder, ssb);
    }

    private void bindContentText(BaseViewHolder holder, WsMessage<Text> wsMessage) {
        TextView textView = holder.getView(R.id.mContentTv);
        textView.setText(wsMessage.getData().text());
    }

    /**
     * Danmu (bullet-comment) row; the style payload is converted from the untyped data the same
     * way chat text is.
     */
    private void bindDanmu(BaseViewHolder holder, WsMessage wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        DanmuStyleInfo styleInfo = mGson.fromJson(mGson.toJson(wsMessage.getData()), DanmuStyleInfo.class);
        boolean isVip = wsMessage.getSender_info().is_vip() != null && wsMessage.getSender_info().is_vip();
        String userName = formatName(wsMessage.getSender_info().username());
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        String vipName = bindUserHeader(holder, wsMessage.getSender_info().achievements(), wsMessage.getSender_info()
                .username_effect(), userName, wsMessage.getSender_info().vip_level(), wsMessage.getSender_info()
                .username_cool(), wsMessage.getSender_info().username_gold(), loveLevel, wsMessage.getSender_info()
                .vip_icon_url(), wsMessage.getSender_info().vip_icon_scale(), wsMessage.getSender_info().family(),
                wsMessage.getSender_info().ai_list(), wsMessage.getSender_info().uid());
        int format = R.string.danmu_text_format;
        // The "whole" variant picks between its call and plain formats, and every other danmu
        // picks between the regular pair. In each case cover_show selects the call format. The
        // initial assignment is always overwritten.
        if ("party_room_danmu_whole".equals(wsMessage.getType())) {
            format = styleInfo.cover_show() ? R.string.whole_call_danmu_text_format : R.string
                    .whole_danmu_text_format;
        } else {
            format = styleInfo.cover_show() ? R.string.call_danmu_text_format : R.string.danmu_text_format;
        }
        String desc = vipName + mContext.getString(format, styleInfo.danmu_txt());
        bindHighlightedText(holder, vipName, wsMessage.getSender_info().username_effect(), isVip, userName, desc);
    }

    /**
     * Shows a room-description change as a notice. The format depends on whether the description
     * is empty, and the role label is the first literal when the sender's uid equals the room uid,
     * the second otherwise. This path needs LiveStateHolder to hold room info.
     */
    private void bindRoomDescription(BaseViewHolder holder, WsMessage<RoomBasicInfo> wsMessage) {
        int res = TextUtils.isEmpty(wsMessage.getData().room_description()) ? R.string
                .live_room_description_notice : R.string.live_room_description_notice_with_enter;
        String manager = LiveStateHolder.getRoomInfo().uid() == wsMessage.getSender_info().uid() ? "房主" : "管理员";
        bindUserNotice(holder, mContext.getString(res, manager, wsMessage.getData().room_description()), "",
                wsMessage.getSender_info());
        SimpleDraweeView imageView = holder.getView(R.id.mIvDesc);
        if (imageView != null) {
            // The image is shown only when a URL is present, fetched as an 80dp square webp. The
            // tap listener is attached either way and opens the full-size image from the raw URL.
            if (!TextUtils.isEmpty(wsMessage.getData().room_description_url())) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageURI(ImageUtils.getSquareWebpUrl(wsMessage
                        .getData().room_description_url(), DisplayUtils.dpToPx(80)));
            } else {
                imageView.setVisibility(View.GONE);
            }
            imageView.setOnClickListener(v -> mContext.startActivity(ViewBigImageActivity.getInstanse(mContext, Uri
                    .parse(wsMessage.getData().room_description_url()), null, false)));
        }
    }

    /**
     * Gift sent to a target. For the all-seat type the recipient is a fixed label. Otherwise the
     * recipient's name is shortened, or replaced by the publisher label when the recipient's uid
     * matches the room uid (0 when no room info is held).
     */
    private void bindDirectionalGift(BaseViewHolder holder, WsMessage<GiftData> data) {
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(data.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));

        long myUid = LiveStateHolder.getRoomInfo() != null ? LiveStateHolder.getRoomInfo().uid() : 0;
        String name = TextUtils.equals(data.getType(), "directional_all_seat_gift_text") ?
                mContext.getResources().getString(R.string.all_seat_name) : formatDisplayName(data.getData()
                                .to_user().username(),
                        data.getData().to_user().uid() == myUid);

        SpannableStringBuilder ssb = new SpannableStringBuilder(mContext.getString(
                R.string.chat_direct_gift,
                formatName(data.getSender_info().username()),
                name) + data.getData().description()
        );

        // The span covers the whole text with INCLUSIVE_INCLUSIVE. The " X" combo suffix appended
        // at the end afterwards therefore takes the same colour: combo 3 yields a trailing " X3"
        // in the highlight colour.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")),
                0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (data.getData().combo() > 1) {
            ssb.append(" X").append(String.valueOf(data.getData().combo()));
        }
        setContentText(holder, ssb);
    }

    /**
     * Score-board end notice listing at most the top three ranks, one per line. Five entries give
     * TOP1 to TOP3. With null data or an empty list, only the fixed headline is shown.
     */
    private void bindPkResult(BaseViewHolder holder, WsMessage<PkUpdateData> wsMessage) {
        if (wsMessage.getData() != null) {
            PkUpdateData pkData = wsMessage.getData();
            List<PkRankData> rankDatas = pkData.room_gift_fight();
            if (!rankDatas.isEmpty()) {
                StringBuilder sb = new StringBuilder("计分牌已结束：");
                int end = rankDatas.size() > 3 ? 3 : rankDatas.size();
                for (int i = 0; i < end; i++) {
                    PkRankData rankData = rankDatas.get(i);
                    sb.append("\nTOP")
                            .append(i + 1)
                            .append('：').append(rankData.user().username())
                            .append(' ').append(rankData.score())
                            .append("积分");
                }
                bindUserNotice(holder, sb.toString(), "", wsMessage.getSender_info());
                return;
            }
        }
        bindUserNotice(holder, "计分牌已结束", "", wsMessage.getSender_info());
    }

    /**
     * Follower or manager-update row. The name is cut to four characters plus "...", the whole
     * sentence is coloured, and the invite button appears only for the follower type.
     */
    private void bindFollowNotice(BaseViewHolder holder, WsMessage wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mContentTv);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mContentTv);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        String userName = truncateName(wsMessage.getSender_info().username());
        View btInvite = holder.getView(R.id.mBtInvite);
        // The listener is invoked without a null check, so setListener must be called before a
        // follower row's invite can be tapped. After one tap the button hides itself.
        btInvite.setOnClickListener(v -> {
            mListener.onVoiceInviteClick(wsMessage.getSender_info().uid());
            btInvite.setVisibility(View.GONE);
        });
        String desc;
        if (wsMessage.getType().equals("room_manager_update")) {
            desc = userName + mContext.getString(R.string.chat_text_format, mContext.getString(R.string
                    .room_manager_on));
            btInvite.setVisibility(View.GONE);
        } else {
            btInvite.setVisibility(View.VISIBLE);
            desc = userName + mContext.getString(R.string.chat_text_format, mContext.getString(R.string
                    .live_see_you_often));
        }

        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), 0, desc.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mContentTv);
        textView.setText(spanString);
    }

    /**
     * Game-online row built from the OnlineData payload, not from sender_info. The family badge
     * still comes from sender_info when present, and no AI list is passed, with uid 0.
     */
    private void bindGameOnline(BaseViewHolder holder, WsMessage<OnlineData> wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getData().avatar_url(), DisplayUtils.dpToPx
                (30)));
        boolean isVip = wsMessage.getData().is_vip() != null && wsMessage.getData().is_vip();
        String userName = formatName(wsMessage.getData().username());
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        String vipName = bindUserHeader(holder, wsMessage.getData().achievements(), wsMessage.getData()
                .username_effect(), userName, wsMessage.getData().vip_level(), wsMessage.getData()
                .username_cool(), wsMessage.getData().username_gold(), loveLevel, wsMessage.getData()
                .vip_icon_url(), wsMessage.getData().vip_icon_scale(), wsMessage.getSender_info() != null ?
                wsMessage.getSender_info().family() : null, null, 0);
        String desc = vipName + mContext.getString(R.string.chat_game_online);
        bindHighlightedText(holder, vipName, wsMessage.getData().username_effect(), isVip, userName, desc);
    }

    /**
     * Lucky-gift row. The multi-amount format takes the amount as an extra argument, and an amount
     * of 1 or less uses the one-item format.
     */
    private void bindLuckyGift(BaseViewHolder holder, WsMessage<GiftData> data) {
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(data.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        SpannableStringBuilder ssb;
        if (data.getData().lucky_gift().amount() > 1) {
            ssb = new SpannableStringBuilder(mContext.getString(R.string.lucky_gift_chat_desc_text,
                    formatName(data.getSender_info().username()),
                    data.getData().gift_name(),
                    data.getData().lucky_gift().amount(),
                    data.getData().lucky_gift().gift_name()));
        } else {
            ssb = new SpannableStringBuilder(mContext.getString(R.string.lucky_gift_chat_desc_text_one,
                    formatName(data.getSender_info().username()),
                    data.getData().gift_name(),
                    data.getData().lucky_gift().gift_name()));
        }
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")),
                0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setContentText(holder, ssb);
    }

    /**
     * The whole text comes from the payload's chat_message. The combo suffix picks up the
     * inclusive span colour, as in the directional-gift row.
     */
    private void bindSendMultiLuckyGift(BaseViewHolder holder, WsMessage<GiftData> data) {
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(data.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        SpannableStringBuilder ssb = new SpannableStringBuilder(data.getData().chat_message());
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")),
                0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (data.getData().combo() > 1) {
            ssb.append(" X").append(String.valueOf(data.getData().combo()));
        }
        setContentText(holder, ssb);
    }

    /**
     * Multi-draw lucky gift, built by hand. For 3 draws of G yielding A, B×2 and C the text is the
     * name, "送出的", "G3连抽开出 A、BX2、C". A single draw omits the count and "连抽", and an empty list
     * leaves just name and gift.
     */
    private void bindMultiLuckyGift(BaseViewHolder holder, WsMessage<GiftData> data) {
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(data.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        GiftData giftData = data.getData();
        StringBuilder sb = new StringBuilder(formatName(data.getSender_info().username()));
        sb.append("送出的");
        sb.append(giftData.gift_name());
        if (giftData.multi_lucky_gift() != null && !giftData.multi_lucky_gift().isEmpty()) {
            if (giftData.multi_lucky_gift().size() > 1) {
                sb.append(String.valueOf(giftData.multi_lucky_gift().size())).append("连抽");
            }
            sb.append("开出 ");
            for (int i = 0; i < giftData.multi_lucky_gift().size(); i++) {
                LuckyGift gift = giftData.multi_lucky_gift().get(i);
                sb.append(gift.gift_name());
                if (gift.amount() > 1) {
                    sb.append('X').append(String.valueOf(gift.amount()));
                }
                if (i < giftData.multi_lucky_gift().size() - 1) {
                    sb.append('、');
                }
            }
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(sb);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")),
                0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setContentText(holder, ssb);
    }

    /**
     * Score-board start notice; the role label is chosen by the same uid comparison as the
     * description notice.
     */
    private void bindPkNewNotice(BaseViewHolder holder, WsMessage wsMessage) {
        String manager = LiveStateHolder.getRoomInfo().uid() == wsMessage.getSender_info().uid() ? "房主" : "管理员";
        bindUserNotice(holder, mContext.getString(R.string.live_room_new_pk_notice, manager), "", wsMessage
                .getSender_info());
    }

    /**
     * Handles every message of the general chat type. It registers avatar and content clicks and
     * long clicks, then dispatches on the exact type string. Type strings not listed bind nothing
     * further.
     */
    private void bindTypedMessage(BaseViewHolder holder, WsMessage wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mContentTv);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mContentTv);

        // bindUserHeader may push the content down by 18dp when the header wraps, so the margin is
        // zeroed first on every bind of a recycled row.
        FrameLayout.LayoutParams luckyLP = ((FrameLayout.LayoutParams) holder.getView(R.id.mContentTv)
                .getLayoutParams());
        luckyLP.setMargins(0, 0, 0, 0);

        switch (wsMessage.getType()) {
            case "online":
                bindOnline(holder, wsMessage);
                break;
            case "game_online":
                bindGameOnline(holder, wsMessage);
                break;
            case "chat":
                bindChatMessage(holder, wsMessage);
                break;
            case "star":
                bindStar(holder, wsMessage);
                break;
            case "new_follow":
                bindSimpleNotice(holder, wsMessage, R.string.chat_follow_publisher_format);
                break;
            case "game_mode_start":
                // Mode-switch notices use the room owner's avatar, because the three-argument
                // bindUserNotice falls back to it when given an empty URL.
                bindUserNotice(holder, mContext.getString(R.string.live_game_mode), "");
                break;
            case "game_mode_end":
                bindUserNotice(holder, mContext.getString(R.string.live_voice_mode), "");
                break;
            case "room_online_rewards":
                bindRoomReward(holder, wsMessage);
                break;
            case "opponent_change":
                bindOpponentChange(holder, wsMessage);
                break;
            case "voice_request":
                bindVoiceRequest(holder, wsMessage);
                break;
            case "voice_on":
                bindUserNotice(holder, mContext.getString(R.string.live_has_in_voice, formatName(wsMessage
                        .getSender_info()
                        .username())), wsMessage.getSender_info().avatar_url());
                break;
            case "voice_off":
                bindUserNotice(holder, mContext.getString(R.string.live_has_exit_voice, formatName(wsMessage
                        .getSender_info()
                        .username())), wsMessage.getSender_info().avatar_url());
                break;
            case "directional_gift_text":
            case "directional_all_seat_gift_text":
                bindDirectionalGift(holder, wsMessage);
                break;
            case "room_gift_fight_new":
                bindPkNewNotice(holder, wsMessage);
                break;
            case "room_gift_fight_end":
                bindPkResult(holder, wsMessage);
                break;
            case "lucky_gift":
                bindLuckyGift(holder, wsMessage);
                break;
            case "all_seat_lucky_gift":
                bindAllSeatLuckyGift(holder, wsMessage);
                break;
            case "multi_lucky_gift":
                bindMultiLuckyGift(holder, wsMessage);
                break;
            case "party_room_danmu":
            case "party_room_danmu_whole":
                bindDanmu(holder, wsMessage);
                break;
            case "send_multi_lucky_gift":
                bindSendMultiLuckyGift(holder, wsMessage);
                break;
            case "voice_star":
                bindVoiceStar(holder, wsMessage);
                break;
        }
    }

    /**
     * Entry row for a user joining. The header comes from the OnlineData payload, without family
     * or AI list, and the suffix text depends on which_door.
     */
    private void bindOnline(BaseViewHolder holder, WsMessage<OnlineData> wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getData().avatar_url(), DisplayUtils.dpToPx
                (30)));
        boolean isVip = wsMessage.getData().is_vip() != null && wsMessage.getData().is_vip();
        String userName = formatName(wsMessage.getData().username());
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        String vipName = bindUserHeader(holder, wsMessage.getData().achievements(), wsMessage.getData()
                .username_effect(), userName, wsMessage.getData().vip_level(), wsMessage.getData()
                .username_cool(), wsMessage.getData().username_gold(), loveLevel, wsMessage.getData()
                .vip_icon_url(), wsMessage.getData().vip_icon_scale(), null, null, 0);
        int onlineFormat = getOnlineFormatRes(wsMessage.getData().which_door());

        // Only "room_guide" passes an argument: with a recommending user's name it uses the guide
        // format, and without one the default joined text. All other doors use their format with
        // no arguments.
        String item1 = TextUtils.equals(wsMessage.getData().which_door(), "room_guide") ?
                TextUtils.isEmpty(wsMessage.getData().recommend_username())
                        ? mContext.getString(R.string.chat_online_format)
                        : mContext.getString(onlineFormat, wsMessage.getData().recommend_username())
                : mContext.getString(onlineFormat);
        String desc = vipName + item1;
        bindHighlightedText(holder, vipName, wsMessage.getData().username_effect(), isVip, userName, desc);
    }

    /**
     * Notice for a new opponent, showing the opponent's name and avatar rather than the sender's.
     */
    private void bindOpponentChange(BaseViewHolder holder, WsMessage<ReceiveOpponentData> wsMessage) {
        bindUserNotice(holder, mContext.getString(R.string.live_start_game,
                formatName(wsMessage.getData().opponent_user_info()
                        .username())), wsMessage.getData().opponent_user_info().avatar_url());
    }

    /**
     * Rain result row. A trailing space is appended so that the last character can be replaced by
     * a gold-gift image span. The user shows as the publisher label when their uid matches the
     * room uid.
     */
    private void bindRedenvelopeRainSnatch(BaseViewHolder holder, WsMessage<RedenvelopeRainUser> wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mLiveTitleTv);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mContentTv);

        RedenvelopeRainUser data = wsMessage.getData();
        String user = formatDisplayName(data.username(), LiveStateHolder.getRoomInfo() != null
                && LiveStateHolder.getRoomInfo().uid() == data.uid());
        String desc = mContext.getString(R.string.party_red_envelope_rain_snatch, user,
                data.redenvelope_count(), data.bind_coins()) + " ";
        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new WeakDrawableImageSpan(mContext, R.drawable.ic_gift_gold), spanString.length() - 1,
                spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setText(spanString);
    }

    /**
     * Rain-start row. Click listeners are registered before the room-info check, so they stay even
     * when the method returns early. Only the first userName.length() characters are coloured,
     * which matches a format that begins with the name.
     */
    private void bindRedenvelopeRainSend(BaseViewHolder holder, WsMessage<RedenvelopeRainInfo> wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mLiveTitleTv);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mContentTv);

        if (LiveStateHolder.getRoomInfo() == null) {
            return;
        }
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        boolean isVip = wsMessage.getSender_info().is_vip() != null && wsMessage.getSender_info().is_vip();

        String userName = formatDisplayName(wsMessage.getSender_info().username(),
                LiveStateHolder.getRoomInfo().uid() == wsMessage.getSender_info().uid());
        String desc = mContext.getString(R.string.party_red_envelope_rain_send, userName);
        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), 0, userName.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setText(spanString);
    }

    /**
     * Splits the shared red-envelope view type into snatch, new and end handlers by exact type
     * string.
     */
    private void bindRedEnvelope(BaseViewHolder holder, WsMessage<RedEnvelopesData> wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mLiveTitleTv);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mContentTv);

        switch (wsMessage.getType()) {
            case "red_envelope_snatch":
                bindRedEnvelopeSnatch(holder, wsMessage);
                break;
            case "red_envelope_new":
                bindRedEnvelopeNew(holder, wsMessage);
                break;
            case "red_envelope_end":
                bindRedEnvelopeBest(holder, wsMessage);
                break;
        }
    }

    /**
     * Envelope-end row naming the best snatcher, with an image span on the appended trailing
     * space.
     */
    private void bindRedEnvelopeBest(BaseViewHolder holder, WsMessage<RedEnvelopesData> wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils
                .dpToPx
                        (30)));

        String userName = formatDisplayName(wsMessage.getSender_info().username(),
                LiveStateHolder.getRoomInfo() != null
                        && LiveStateHolder.getRoomInfo().uid() == wsMessage.getSender_info().uid());
        String desc = mContext.getString(R.string.snatch_best_user, userName) + " ";
        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new WeakDrawableImageSpan(mContext, R.drawable.chat_best_user), spanString.length() - 1,
                spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setText(spanString);
    }

    /**
     * New-envelope row. It requires room info to decide whether the sender is the publisher, and
     * shows the snatch time as hour and minute via DateUtils.
     */
    private void bindRedEnvelopeNew(BaseViewHolder holder, WsMessage<RedEnvelopesData> wsMessage) {
        if (LiveStateHolder.getRoomInfo() == null) {
            return;
        }
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        boolean isVip = wsMessage.getSender_info().is_vip() != null && wsMessage.getSender_info().is_vip();

        String userName = formatDisplayName(wsMessage.getSender_info().username(),
                LiveStateHolder.getRoomInfo().uid() == wsMessage.getSender_info().uid());
        String desc = mContext.getString(R.string.chat_send_redenvelop, userName,
                DateUtils.formatTimeHourMinute(wsMessage.getData().snatch_at()));
        setUsernameHighlight(holder, isVip, userName, desc);
    }

    /**
     * Snatch row. The coin amount is formatted into the text, and a bean image span replaces the
     * trailing space.
     */
    private void bindRedEnvelopeSnatch(BaseViewHolder holder, WsMessage<RedEnvelopesData> wsMessage) {
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        String userName = formatDisplayName(wsMessage.getSender_info().username(),
                LiveStateHolder.getRoomInfo() != null
                        && LiveStateHolder.getRoomInfo().uid() == wsMessage.getSender_info().uid());
        String desc = mContext.getString(R.string.snatch_user, userName, wsMessage.getData().coin_amount()) + " ";
        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new WeakDrawableImageSpan(mContext, R.drawable.beans_24), spanString.length() - 1,
                spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setText(spanString);
    }

    /**
     * Reward-bag row built from literals: the name, the bag name, then the reward name. Only the
     * name prefix is coloured, and the name is never replaced by the publisher label because isMe
     * is false.
     */
    private void bindRoomReward(BaseViewHolder holder, WsMessage<RoomRewardData> wsMessage) {
        String userName = formatDisplayName(wsMessage.getSender_info().username(), false);
        String desc = userName + " 领取了" + wsMessage.getData().bag_name() + "，开出 " + wsMessage.getData()
                .rewards().name();
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), 0, userName.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setContentText(holder, ssb);
    }

    /**
     * Star row: the standard header followed by the star format text.
     */
    private void bindStar(BaseViewHolder holder, WsMessage wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils
                .dpToPx(30)));
        boolean isVip = wsMessage.getSender_info().is_vip() != null && wsMessage.getSender_info().is_vip();
        String userName = formatName(wsMessage.getSender_info().username());
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        String vipName = bindUserHeader(holder, wsMessage.getSender_info().achievements(), wsMessage.getSender_info()
                .username_effect(), userName, wsMessage.getSender_info().vip_level(), wsMessage.getSender_info()
                .username_cool(), wsMessage.getSender_info().username_gold(), loveLevel, wsMessage.getSender_info()
                .vip_icon_url(), wsMessage.getSender_info().vip_icon_scale(), wsMessage.getSender_info().family(),
                wsMessage.getSender_info().ai_list(), wsMessage.getSender_info().uid());
        String desc = vipName + mContext.getString(R.string.chat_star_format);
        bindHighlightedText(holder, vipName, wsMessage.getSender_info().username_effect(), isVip, userName, desc);
    }

    /**
     * Row for a star given to a voice clip. The text names the target user after the sender's
     * header padding.
     */
    private void bindVoiceStar(final BaseViewHolder holder, WsMessage<RoomVoiceStarData> wsMessage) {
        holder.addOnClickListener(R.id.mAvatar);
        holder.addOnClickListener(R.id.mContentTv);
        holder.addOnLongClickListener(R.id.mAvatar);
        holder.addOnLongClickListener(R.id.mContentTv);

        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));

        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        boolean isVip = wsMessage.getSender_info().is_vip() != null && wsMessage.getSender_info().is_vip();
        String userName = formatName(wsMessage.getSender_info().username());
        String vipName = bindUserHeader(holder, wsMessage.getSender_info().achievements(), wsMessage.getSender_info()
                .username_effect(), userName, wsMessage.getSender_info().vip_level(), wsMessage.getSender_info()
                .username_cool(), wsMessage.getSender_info().username_gold(), loveLevel, wsMessage.getSender_info()
                .vip_icon_url(), wsMessage.getSender_info().vip_icon_scale(), wsMessage.getSender_info().family(),
                wsMessage.getSender_info().ai_list(), wsMessage.getSender_info().uid());
        String desc = vipName + mContext.getString(R.string.chat_star_voice, wsMessage.getData().target_user()
                .username());
        bindHighlightedText(holder, vipName, wsMessage.getSender_info().username_effect(), isVip, userName, desc);
    }

    /**
     * Called for each bound row. Layouts differ per type, so each optional header view is checked
     * for null and hidden or emptied before dispatch. This ensures a recycled row shows no badge,
     * family tag or AI avatars left from a previous message.
     */
    @Override
    protected void convert(BaseViewHolder holder, WsMessage wsMessage) {
        SimpleDraweeView mAchievementTv = (SimpleDraweeView) holder.getView(R.id.mAchievementTv);
        if (mAchievementTv != null) {
            mAchievementTv.setVisibility(View.GONE);
        }
        View mFamilyLl = holder.getView(R.id.mFamilyLl);
        if (mFamilyLl != null) {
            mFamilyLl.setVisibility(View.GONE);
        }
        View mFamilyLl1 = holder.getView(R.id.mFamilyLl1);
        if (mFamilyLl1 != null) {
            mFamilyLl1.setVisibility(View.GONE);
        }
        AiAvatarListView mAvatarContainer = (AiAvatarListView) holder.getView(R.id.mAvatarContainer);
        if (mAvatarContainer != null) {
            mAvatarContainer.setAiList(null);
        }
        AiAvatarListView mAvatarLayout = (AiAvatarListView) holder.getView(R.id.mAvatarLayout);
        if (mAvatarLayout != null) {
            mAvatarLayout.setAiList(null);
        }
        View mLine2 = holder.getView(R.id.mLine2);
        if (mLine2 != null) {
            mLine2.setVisibility(View.GONE);
        }
        // Dispatches on the view type stored for the holder, so it always matches the layout
        // chosen by the delegate for this message.
        switch (holder.getItemViewType()) {
            case TYPE_FIRST_NOTICE:
                bindFirstNotice(holder, wsMessage);
                break;
            case TYPE_CHAT:
                bindTypedMessage(holder, wsMessage);
                break;
            case TYPE_FOLLOW_GUIDE:
                bindAddFriend(holder, wsMessage);
                break;
            case TYPE_ANNOUNCEMENT:
                bindContentText(holder, wsMessage);
                break;
            case TYPE_RED_ENVELOPE:
                switch (wsMessage.getType()) {
                    case "redenvelope_rain_start":
                        bindRedenvelopeRainSend(holder, wsMessage);
                        break;
                    default:
                        bindRedEnvelope(holder, wsMessage);
                }
                break;
            case TYPE_FOLLOWER:
                bindFollowNotice(holder, wsMessage);
                break;
            case TYPE_WARNING:
                bindTextNotice(holder, wsMessage);
                break;
            case TYPE_SHARE_GUIDE:
                bindShareGuide(holder);
                break;
            case TYPE_DESCRIPTION:
                bindRoomDescription(holder, wsMessage);
                break;
            case TYPE_RAIN_ANNOUNCEMENT:
                bindRedenvelopeRainSnatch(holder, wsMessage);
                break;
            case TYPE_VOICE:
                bindVoiceMessage(holder, wsMessage);
                break;
        }
    }

    /**
     * Follow-guide row. Its title is clickable once: a logged-in user sees it switch to the
     * followed style and text, the listener is told in any case, and then the click listener is
     * removed.
     */
    private void bindAddFriend(BaseViewHolder holder, WsMessage<Text> wsMessage) {
        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));

        holder.getView(R.id.mLiveTitleTv).setOnClickListener(v -> {
            if (AppLike.isLogin()) {
                holder.getView(R.id.mLiveTitleTv).setBackgroundResource(R.drawable.bg_live_chat_item);
                ((TextView) holder.getView(R.id.mLiveTitleTv)).setText(R.string.add_friend_followed);
            }
            if (mListener != null) {
                mListener.onAddFriendClick();
            }
            holder.getView(R.id.mLiveTitleTv).setOnClickListener(null);
        });
    }

    /**
     * Hides the header views of rows that print the name inside their own text. The username view
     * is set INVISIBLE, not GONE, so it still takes up its space in the layout.
     */
    private void resetViews(BaseViewHolder holder) {
        View usernameView = holder.getView(R.id.mUserName);
        if (usernameView != null) {
            usernameView.setVisibility(View.INVISIBLE);
        }
        ImageView vipIv = (ImageView) holder.getView(R.id.mVipIv);
        if (vipIv != null) {
            vipIv.setVisibility(View.GONE);
        }
        ImageView cpIv = ((ImageView) holder.getView(R.id.mCpLevel));
        if (cpIv != null) {
            cpIv.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at most four characters: "abcdef" becomes "abcd...", while "abcd" is unchanged.
     */
    private String truncateName(String name) {
        return name.length() > 4 ? name.substring(0, 4) + "..." : name;
    }

    /**
     * Shortens the name without ever substituting the publisher label.
     */
    private String formatName(String name) {
        return formatDisplayName(name, false);
    }

    /**
     * Colours the name and one following character. For "Ann" the span covers indices 0 to 4.
     */
    private void setUsernameHighlight(BaseViewHolder holder, boolean isVip, String name, String desc) {
        SpannableString spanString = new SpannableString(desc);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), 0, name.length() + 1, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.mLiveTitleTv);
        textView.setText(spanString);
    }

    /**
     * Share-guide row; the text varies with mIsParty, and taps go to the listener's onShareClick.
     */
    private void bindShareGuide(BaseViewHolder holder) {
        holder.setText(R.id.mLiveTitleTv, mIsParty ? R.string.live_share_guide_notice_party :
                R.string.live_share_guide_notice);
        holder.getView(R.id.mLiveTitleTv).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShareClick();
            }
        });
    }

    /**
     * Cycles the icon's drawable level through 0 to 5 every second. With 1000 repeats it can run
     * for about 1001 seconds. Each frame first checks that the view's tag still equals
     * mPlayingUrl. When it does not, the animator cancels itself and returns the drawable to level
     * 0.
     */
    private void startVoiceAnim(final ImageView voicePlay) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 5);
        valueAnimator.addUpdateListener(animation -> {
            Timber.d("startVoiceAnim:" + animation.getAnimatedValue());
            Drawable drawable = voicePlay.getDrawable();
            if (!TextUtils.equals((CharSequence) voicePlay.getTag(), mPlayingUrl)) {
                animation.cancel();
                if (drawable != null) {
                    drawable.setLevel(0);
                }
                return;
            }
            if (drawable != null) {
                drawable.setLevel((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(1000);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.start();
    }

    /**
     * Maps the entry channel to its joined-text format. A null or empty channel and any unknown
     * value fall back to the default format.
     */
    private int getOnlineFormatRes(String which_door) {
        if (TextUtils.isEmpty(which_door)) {
            return R.string.chat_online_format;
        }
        switch (which_door) {
            case "share":
                return R.string.chat_online_channel_share;
            case "street":
                return R.string.chat_online_channel_street;
            case "feed_following":
                return R.string.chat_online_channel_feed_following;
            case "super_feed":
                return R.string.chat_online_channel_super_feed;
            case "feed_square":
                return R.string.chat_online_channel_feed_square;
            case "recommend":
                return R.string.chat_online_channel_recommend;
            case "charm_score":
                return R.string.chat_online_channel_charm_score;
            case "game_score":
                return R.string.chat_online_channel_game_score;
            case "bubble":
                return R.string.chat_online_channel_bubble;
            case "room_guide":
                return R.string.chat_online_channel_guide;
            case "danmu":
                return R.string.chat_online_channel_danmu;
            case "new_user":
                return R.string.chat_online_channel_new_user;
            default:
                return R.string.chat_online_format;
        }
    }

    /**
     * Lays out the badge header: achievement icon, AI avatars, VIP icon, love-level icon, family
     * tag and the styled name view. It returns a string of spaces, sized to the badges on the name
     * line, for the body text to begin with. When the header fits one line, the username is
     * appended as well, so callers can find and hide that copy.
     */
    @NonNull
    private String bindUserHeader(BaseViewHolder holder, AchievementInfo achievement,
                                  List<String> usernameColors, String username, int vipLevel,
                                  boolean userNameCool, boolean userNameGold, int cpLevel,
                                  String url, float vip_icon_scale, FamilyData familyDat, List<AiUserInfo> aiUserInfos,
                                  long uid) {
        SimpleDraweeView achievementTv = (SimpleDraweeView) holder.getView(R.id.mAchievementTv);
        StringBuilder builder = new StringBuilder();
        // isInLine2 ends up true when at most three badges apply, meaning everything sits on the
        // name line and padding is built for each badge. With four or more, the mLine2 row is
        // shown and the content moves down.
        boolean isInLine2 = false;
        //超过3项才会换行
        int iConditionCount = 0;
        boolean firstLine = false;
        if (achievement != null && !AiUserCache.containsUser(uid)) {
            iConditionCount++;
        }
        if (vipLevel > 0) {
            iConditionCount++;
        }
        if (cpLevel > 0) {
            iConditionCount++;
        }
        // firstLine is decided before family and AI are counted. It is true only when achievement,
        // VIP and love level are all present, and it routes the family tag to the second set of
        // family views.
        if (iConditionCount == 3) {
            firstLine = true;
        }
        if (familyDat != null) {
            iConditionCount++;
        }
        if (aiUserInfos != null && aiUserInfos.size() > 0) {
            iConditionCount++;
        }
        if (iConditionCount <= 3) {
            isInLine2 = true;
        }
        if (isInLine2) {
            holder.getView(R.id.mLine2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.mFamilyLl).setVisibility(View.GONE);
            holder.getView(R.id.mAvatarContainer).setVisibility(View.GONE);
            holder.getView(R.id.mLine2).setVisibility(View.VISIBLE);
        }

        // A cached AI user never shows an achievement. The icon width is 12dp divided by
        // icon_scale, and an animated webp is preferred to the static icon.
        if (achievement != null && !AiUserCache.containsUser(uid)) {
            int drawableSize = (int) (DisplayUtils.dpToPx(12) / achievement.icon_scale());
            achievementTv.getLayoutParams().width = drawableSize;
            achievementTv.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(!TextUtils.isEmpty(achievement.webp_url()) ? achievement
                            .webp_url() : achievement.icon_url()))
                    .setAutoPlayAnimations(true)
                    .build());
            achievementTv.setVisibility(View.VISIBLE);
            if (isInLine2) {
                int spaceSize = drawableSize + DisplayUtils.dpToPx(10);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(DisplayUtils.dpToPx(12));
                // Padding is the badge width divided by the width of one space at 12dp text,
                // rounded up by the float loop bound. For a 30px badge and 8px spaces, count is
                // 3.75, so four spaces are added.
                float textSpace = textPaint.measureText(" ");
                float count = spaceSize / textSpace;
                for (int i = 0; i < count; i++) {
                    builder.append(' ');
                }
            }
        } else {
            achievementTv.setVisibility(View.GONE);
        }

        // AI avatars are padded even when the header wraps. For at most three shown avatars the
        // width is 22dp plus 10dp for each extra avatar: two avatars reserve 32dp.
        if (aiUserInfos != null && aiUserInfos.size() > 0) {
            AiAvatarListView mAvatarContainer = null;
            if (isInLine2) {
                mAvatarContainer = (AiAvatarListView) holder.getView(R.id.mAvatarContainer);
            } else {
                mAvatarContainer = (AiAvatarListView) holder.getView(R.id.mAvatarLayout);
            }
            if (mAvatarContainer != null) {
                mAvatarContainer.setAiList(aiUserInfos);
                int avatarCount = aiUserInfos.size() > 3 ? 3 : aiUserInfos.size();
                int spaceSize = DisplayUtils.dpToPx(22) + DisplayUtils.dpToPx(10) * (avatarCount - 1);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(DisplayUtils.dpToPx(12));
                float textSpace = textPaint.measureText(" ");
                float count = spaceSize / textSpace;
                for (int i = 0; i < count; i++) {
                    builder.append(' ');
                }
            }
        }

        ShimmerFrameLayout mShimmer = (ShimmerFrameLayout) holder.getView(R.id.mShimmer);
        if (isInLine2) {
            builder.append(username);
        }
        mShimmer.setVisibility(View.VISIBLE);
        TextView userNameTv = (TextView) holder.getView(R.id.mUserName);
        userNameTv.setVisibility(View.VISIBLE);
        userNameTv.setText(username);

        // Name colour priority: gold gradient first, then server-supplied gradient colours, then
        // the fixed colour for cached AI users, and last the VIP colour or the default highlight
        // colour.
        if (userNameGold) {
            GradientTextUtils.applyGradient(userNameTv, VipViewUtils.getGoldGradientColors());
        } else if (usernameColors != null) {
            GradientTextUtils.applyGradient(userNameTv, usernameColors);
        } else if (AiUserCache.containsUser(uid)) {
            GradientTextUtils.clearGradient(userNameTv);
            userNameTv.setTextColor(Color.parseColor("#FF66E8"));
        } else {
            GradientTextUtils.clearGradient(userNameTv);
            userNameTv.setTextColor(vipLevel > 0 ? VipViewUtils.getPinkColor() : Color.parseColor("#FFFFE575"));
        }

        VipViewUtils.setShimmerEnabled(mShimmer, userNameCool);

        SimpleDraweeView vipIv = ((SimpleDraweeView) holder.getView(R.id.mVipIv));
        if (vipLevel > 0) {
            // VIP icon width is 12dp times vip_icon_scale. A scale of 1.5 gives 18dp, plus 5dp of
            // padding when on one line.
            int drawableSize = (int) (DisplayUtils.dpToPx(12) * vip_icon_scale);
            vipIv.getLayoutParams().width = drawableSize;
            if (isInLine2) {
                int spaceSize = drawableSize + DisplayUtils.dpToPx(5);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(DisplayUtils.dpToPx(12));
                float textSpace = textPaint.measureText(" ");
                float count = spaceSize / textSpace;
                for (int i = 0; i < count; i++) {
                    builder.append(' ');
                }
            }
            vipIv.setVisibility(View.VISIBLE);
            vipIv.setImageURI(url);
        } else {
            vipIv.setVisibility(View.GONE);
        }
        // When a VIP icon precedes the love-level badge, two extra spaces are added to its
        // padding, or four for VIP levels above 8.
        int cpLevelBefore = 0;
        if (vipLevel > 0) {
            cpLevelBefore = vipLevel > 8 ? 4 : 2;
        }

        ImageView levelIv = ((ImageView) holder.getView(R.id.mCpLevel));
        if (cpLevel > 0) {
            levelIv.setVisibility(View.VISIBLE);
            levelIv.setImageResource(LevelIcons.getLevelDrawable(cpLevel));
            if (isInLine2) {
                int spaceSize = DisplayUtils.dpToPx(28);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(DisplayUtils.dpToPx(12));
                float textSpace = textPaint.measureText(" ");
                float count = spaceSize / textSpace;
                for (int i = 0; i < count + cpLevelBefore; i++) {
                    builder.append(' ');
                }
            }
        } else {
            levelIv.setVisibility(View.GONE);
        }
        if (familyDat != null) {
            if (!firstLine) {
                bindFamily(familyDat,
                        holder.getView(R.id.mFamilyLl),
                        (TextView) holder.getView(R.id.mFamilyName),
                        (SimpleDraweeView) holder.getView(R.id.mFamilyIcon));
            } else {
                bindFamily(familyDat,
                        holder.getView(R.id.mFamilyLl1),
                        (TextView) holder.getView(R.id.mFamilyName1),
                        (SimpleDraweeView) holder.getView(R.id.mFamilyIcon1));
            }
            // The condition reduces to isInLine2 || firstLine, so family padding is added whenever
            // the tag shares the name line.
            if (!firstLine && isInLine2 || firstLine) {
                int familySize = 0;
                // A custom icon reserves 12dp divided by icon_scale, or nothing without a scale. A
                // text tag reserves 5dp per character plus four: a 3-character title gives 35dp,
                // and 47dp when the level is not "normal".
                if (familyDat.is_custom_icon()) {
                    if (familyDat.icon_scale() != null) {
                        familySize = (int) (DisplayUtils.dpToPx(12) / familyDat.icon_scale());
                    }
                } else {
                    familySize = DisplayUtils.dpToPx(5) * (familyDat.title().length() + 4);
                    if (!"normal".equals(familyDat.level())) {
                        familySize += DisplayUtils.dpToPx(12);
                    }
                }
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(DisplayUtils.dpToPx(12));
                float textSpace = textPaint.measureText(" ");
                float count = familySize / textSpace;
                for (int i = 0; i < count; i++) {
                    builder.append(' ');
                }
            }
        }

        TextView tvContent = (TextView) holder.getView(R.id.mContentTv);
        // Four or more badges move the content 18dp down, below the wrapped header, and register
        // clicks on the first header line.
        if (iConditionCount >= 4) {
            FrameLayout.LayoutParams luckyLP = ((FrameLayout.LayoutParams) tvContent.getLayoutParams());
            luckyLP.setMargins(0, DisplayUtils.dpToPx(18), 0, 0);
            holder.addOnClickListener(R.id.mLine1);
        }
        return builder.toString();
    }

    /**
     * Shows the family tag either as a custom image, sized from icon_scale, or as a title over a
     * background looked up by name from "jz_live_" plus the level.
     */
    private void bindFamily(FamilyData familyData, View familyLayout, TextView familyName, SimpleDraweeView
            familyIcon) {
        if (familyData != null) {
            familyLayout.setVisibility(View.VISIBLE);
            if (familyData.is_custom_icon()) {
                familyIcon.setVisibility(View.VISIBLE);
                if (familyData.icon_scale() != null) {
                    familyIcon.getLayoutParams().width = DisplayUtils.dpToPxFloat(12f / familyData.icon_scale()
                            .floatValue());
                }
                familyIcon.setImageURI(familyData.icon());
            } else {
                familyName.setVisibility(View.VISIBLE);
                familyName.setBackgroundResource(IconResources.getDrawableId(mContext, "jz_live_" + familyData
                        .level()));
                familyName.setText(familyData.title());
            }
        }
    }

    /**
     * Parses one mention tag of the form <at{uid}>name</at{uid}> and strips both tags. For example
     * "hi <at42>Ann</at42>!" becomes "hi Ann!" with aiUid 42 and name "Ann". A non-numeric uid
     * throws, and the catch leaves aiUid at 0 so no mention colour is applied.
     */
    private void bindAtMention(BaseViewHolder holder, String userName, String content, EaseUser target) {
        //格式: <at{uid}>name</at{uid}>
        String name = null;
        long aiUid = 0;
        int index1 = content.indexOf("<at");
        if (index1 != -1) {
            int index2 = content.indexOf(">", index1);
            if (index2 != -1) {
                try {
                    aiUid = Long.parseLong(content.substring(index1 + 3, index2));
                    int index3 = content.indexOf("</at", index2);
                    if (index3 > 0) {
                        name = content.substring(index2 + 1, index3);
                        //去掉两个标签
                        content = content.replace("<at" + aiUid + ">", "");
                        content = content.replace("</at" + aiUid + ">", "");
                    }
                } catch (Exception e) {
                    aiUid = 0;
                }
            }
        }

        SpannableString string = new SpannableString(content);
        // The first occurrence of the sender's name is painted fully transparent, so it keeps its
        // width while the separate name view shows through.
        int userNameIndex = content.indexOf(userName);
        //隐藏掉用户名
        if (userNameIndex >= 0) {
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#00FFFFFF")), userNameIndex, userNameIndex +
                    userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (target != null) {
            // For replies, the highlight starts one character after the sender's name and runs for
            // the target's username length plus three more characters.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), userNameIndex + userName.length() +
                    1, userNameIndex + userName.length() + target.username().length() + 4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView tvContent = (TextView) holder.getView(R.id.mContentTv);
        tvContent.setTextColor(Color.parseColor("#FFFFFFFF"));
        // Only a parsed mention at index above 0 is coloured: cached AI users get the ff66e8
        // colour resource and others the theme colour.
        if (aiUid != 0 && name != null) {
            int startIndex = content.indexOf(name);
            if (startIndex > 0) {
                int textColor;
                if (AiUserCache.containsUser(aiUid)) {
                    textColor = mContext.getResources().getColor(R.color.ff66e8);
                } else {
                    textColor = mContext.getResources().getColor(R.color.tz_theme);
                }

                string.setSpan(new ForegroundColorSpan(textColor), startIndex, startIndex + name.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tvContent.setText(string);
    }

    /**
     * Paints the first occurrence of userName in desc transparent and sets the result as white
     * content text. The header's own name view is what stays visible.
     */
    private void bindHighlightedText(BaseViewHolder holder, String vipName, List<String> usernameColors, boolean
            isVip, String userName, String desc) {
        //隐藏掉用户名
        SpannableString spanString = new SpannableString(desc);
        int userNameIndex = desc.indexOf(userName);
        if (userNameIndex >= 0) {
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#00FFFFFF")), userNameIndex, userNameIndex +
                    +userName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setContentText(holder, spanString);
    }

    /**
     * Header-plus-fixed-text row shared by simple notices; the text comes from the given string
     * resource.
     */
    private void bindSimpleNotice(BaseViewHolder holder, WsMessage wsMessage, @StringRes int contentRes) {
        int loveLevel = wsMessage.getSender_info() != null && wsMessage.getSender_info().cp_info() != null ?
                wsMessage.getSender_info().cp_info().love_level() : 0;
        String vipName = bindUserHeader(holder, wsMessage.getSender_info().achievements(), wsMessage.getSender_info()
                        .username_effect(),
                formatName(wsMessage.getSender_info().username()),
                wsMessage.getSender_info().vip_level(),
                wsMessage.getSender_info().username_cool(),
                wsMessage.getSender_info().username_gold(),
                loveLevel,
                wsMessage.getSender_info().vip_icon_url(),
                wsMessage.getSender_info().vip_icon_scale(),
                wsMessage.getSender_info().family(),
                wsMessage.getSender_info().ai_list(),
                wsMessage.getSender_info().uid());

        setAvatar(holder, ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx
                (30)));
        String desc = vipName + mContext.getString(contentRes);
        bindHighlightedText(holder,
                vipName,
                wsMessage.getSender_info().username_effect(),
                wsMessage.getSender_info().vip_level() > 0,
                formatName(wsMessage.getSender_info().username()),
                desc);
    }

    /**
     * Room-level notice in highlight colour. It does nothing without room info and, given an empty
     * avatar URL, shows the room owner's avatar.
     */
    private void bindUserNotice(BaseViewHolder holder, String content, String avatarUrl) {
        if (LiveStateHolder.getRoomInfo() == null) {
            return;
        }
        resetViews(holder);
        UserInfoModel user = LiveStateHolder.getRoomInfo().user();
        setAvatar(holder, ImageUtils.getCircleThumbUrl(TextUtils.isEmpty(avatarUrl) ? user.avatar_url() : avatarUrl,
                DisplayUtils.dpToPx(30)));
        TextView tvContent = (TextView) holder.getView(R.id.mContentTv);
        tvContent.setTextColor(Color.parseColor("#FFFFE575"));
        tvContent.setText(content);
    }

    /**
     * Sender-level notice in highlight colour. It does nothing when sender info is null and falls
     * back to the sender's avatar for an empty URL.
     */
    private void bindUserNotice(BaseViewHolder holder, String content, String avatarUrl, SenderInfo senderInfo) {
        if (senderInfo == null) {
            return;
        }
        resetViews(holder);
        setAvatar(holder, ImageUtils.getCircleThumbUrl(TextUtils.isEmpty(avatarUrl) ? senderInfo.avatar_url() :
                avatarUrl, DisplayUtils.dpToPx(30)));
        TextView tvContent = (TextView) holder.getView(R.id.mContentTv);
        tvContent.setTextColor(Color.parseColor("#FFFFE575"));
        tvContent.setText(content);
    }

    /**
     * Shows the publisher label for the current room's user. Otherwise names longer than seven
     * characters keep six plus "...": "abcdefgh" becomes "abcdef...", while a 7-character name is
     * kept.
     */
    private String formatDisplayName(String userName, boolean isMe) {
        if (isMe) {
            return mContext.getResources().getString(R.string.live_publisher);
        }
        return userName.length() > 7 ? userName.substring(0, 6) + "..." : userName;
    }

    /**
     * Party layouts are left untouched. For others, a view tagged by an earlier AI border is reset
     * to a plain circle and its tag cleared.
     */
    private void setAvatar(BaseViewHolder holder, String uri) {
        if (!mIsParty) {
            SimpleDraweeView view = holder.getView(R.id.mAvatar);
            view.setImageURI(uri);
            if (view.getTag() != null) {
                RoundingParams params = RoundingParams.asCircle();
                view.getHierarchy().setRoundingParams(params);
                view.setTag(null);
            }
        }
    }

    private void setContentText(BaseViewHolder holder, CharSequence content) {
        TextView tvContent = (TextView) holder.getView(R.id.mContentTv);
        // Text colour is reset to white every time, because the notice binders set the same view
        // to the highlight colour and rows are recycled.
        tvContent.setTextColor(Color.parseColor("#FFFFFFFF"));
        tvContent.setText(content);
    }

    public void setListener(ChatActionListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Clears the playing URL; any running voice animation sees the change on its next frame and
     * stops.
     */
    public void clearPlaying() {
        mPlayingUrl = "";
    }

    /**
     * Callbacks for actions the adapter cannot perform itself: voice invites, follow and share
     * prompts, and voice play, star and stop.
     */
    public interface ChatActionListener {
        void onVoiceInviteClick(long uid);

        void onAddFriendClick();

        void onShareClick();

        void onVoicePlayClick(String voice_url);

        void onVoiceStarClick(SenderInfo senderInfo, String voice_url);

        void onVoiceStopClick();
    }
}
