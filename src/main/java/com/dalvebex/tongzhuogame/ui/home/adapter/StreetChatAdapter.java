/*
 * Binds street-chat WebSocket messages into list rows, all drawn with one layout. convert resets
 * the achievement icon and dispatches on view type, then convertByType dispatches on the message's
 * type string. Each converter except convertGift calls buildSenderName, which shows the name in
 * the separate mUserName view and returns that name prefixed with spaces. The converter then
 * composes the full content string from it, and bindSpans makes the name stretch transparent and
 * adds tap targets and a gender icon. Taps on the name or message are forwarded to
 * ChatActionListener.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.WeakDrawableImageSpan;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.StreetOnlineData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.List;

public class StreetChatAdapter extends BaseQuickAdapter<WsMessage, BaseViewHolder> {

    private static final int TYPE_TEXT = 1;
    private static final int TYPE_VOICE = 2;
    private Gson mGson;
    private ChatActionListener mChatActionListener;
    /**
     * Static, so shared by every adapter instance; -1 means no user is selected.
     */
    private static volatile long sSelectedUid = -1L;

    public StreetChatAdapter(@Nullable List<WsMessage> data, Gson gson,
                             ChatActionListener chatActionListener) {
        super(data);
        mGson = gson;
        mChatActionListener = chatActionListener;
        // Only "chat_voice" maps to TYPE_VOICE; every other message type, including gift and
        // online, is treated as TYPE_TEXT.
        setMultiTypeDelegate(new MultiTypeDelegate<WsMessage>() {
            @Override
            protected int getItemType(WsMessage entity) {
                return TextUtils.equals(entity.getType(), "chat_voice") ?
                        TYPE_VOICE : TYPE_TEXT;
            }
        });
        // Both view types use the same layout, so they differ only in which convert path binds
        // them.
        getMultiTypeDelegate()
                .registerItemType(TYPE_TEXT, R.layout.item_street_chat_text)
                .registerItemType(TYPE_VOICE, R.layout.item_street_chat_text);
    }

    public static boolean isSelectedUid(long uid) {
        return uid == sSelectedUid;
    }

    public void clearSelectedUid() {
        sSelectedUid = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, WsMessage item) {
        // reset item views status
        SimpleDraweeView icon = (SimpleDraweeView) helper.getView(R.id.mAchievement);
        // Rows are recycled, so the icon is hidden first; buildSenderName shows it again only when
        // the sender has an achievement.
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }

        switch (helper.getItemViewType()) {
            case TYPE_TEXT:
                convertByType(helper, item);
                break;
            case TYPE_VOICE:
                convertVoice(helper, item);
                break;
        }
    }

    /**
     * build the sender name, padded with spaces to leave room for the achievement icon
     *
     * @param helper       item view helper
     * @param achievement  achievement info
     * @param usernameCool nickname special effect
     */
    private String buildSenderName(BaseViewHolder helper, AchievementInfo achievement,
                                   List<String> nameEffect, String username, int vipLevel,
                                   boolean usernameCool, boolean usernameGold,
                                   long id) {
        SimpleDraweeView achievementIcon = (SimpleDraweeView) helper.getView(R.id.mAchievement);
        StringBuilder senderNameBuilder = new StringBuilder();
        if (achievement != null) {
            // Icon width is 14dp divided by icon_scale; for example, a scale of 0.5 gives 28dp,
            // converted to pixels.
            int width = (int) (DisplayUtils.dpToPx(14) / achievement.icon_scale());
            achievementIcon.getLayoutParams().width = width;
            // Prefers the animated webp_url and falls back to icon_url when it is empty.
            achievementIcon.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(TextUtils.isEmpty(achievement.webp_url()) ? achievement.icon_url() :
                            achievement.webp_url())).setAutoPlayAnimations(true).build());
            achievementIcon.setVisibility(View.VISIBLE);
            int width1 = width + DisplayUtils.dpToPx(5);
            TextPaint textPain = new TextPaint();
            textPain.setTextSize(DisplayUtils.dpToPx(14));
            float spaceWidth = textPain.measureText(" ");
            // fill it with space,use it to draw icon
            for (int i = 0; i < width1 / spaceWidth; i++) {
                senderNameBuilder.append(' ');
            }
        } else {
            achievementIcon.setVisibility(View.GONE);
        }
        username = truncateName(username);
        senderNameBuilder.append(username);

        TextView nameTv = helper.getView(R.id.mUserName);
        nameTv.setVisibility(View.VISIBLE);
        // The name view gets the truncated name without the padding; the padded form is returned
        // for embedding in the content text.
        nameTv.setText(username);
        // A click listener is attached only for positive ids; for online messages the id is the
        // user who came online.
        if (id > 0) {
            nameTv.setOnClickListener(v -> {
                if (mChatActionListener != null) {
                    mChatActionListener.onUserClick(id);
                }
            });
        }
        // Colour priority is gold gradient first, then the sender's own name-effect colours, then
        // a plain colour. The plain colour is pink for vip_level > 0, otherwise a yellow.
        if (usernameGold) {
            GradientTextUtils.applyGradient(nameTv, VipViewUtils.getGoldGradientColors());
        } else {
            if (nameEffect != null) {
                GradientTextUtils.applyGradient(nameTv, nameEffect);
            } else {
                // The gradient is cleared explicitly because a recycled view may still carry one
                // from a previous row.
                GradientTextUtils.clearGradient(nameTv);
                nameTv.setTextColor(vipLevel > 0 ? VipViewUtils.getPinkColor() :
                        Color.parseColor("#FFFFE575"));
            }
        }
        VipViewUtils.setShimmerEnabled(helper.getView(R.id.mShimmer), usernameCool);
        return senderNameBuilder.toString();
    }

    private void convertByType(BaseViewHolder helper, WsMessage item) {
        // Registers the content view with BaseQuickAdapter's child click and long-click callbacks,
        // in addition to any spans set on it later.
        helper.addOnClickListener(R.id.mContentTv);
        helper.addOnLongClickListener(R.id.mContentTv);
        switch (item.getType()) {
            case "online":
                convertOnline(helper, item);
                break;
            case "chat_txt":
                convertText(helper, item);
                break;
            case "gift":
                convertGift(helper, item);
                break;
            case "party_room_danmu":
                convertDanmu(helper, item);
                break;
            case "party_room_danmu_whole":
                convertDanmu(helper, item);
                break;
        }
    }

    private void convertOnline(BaseViewHolder helper, WsMessage<StreetOnlineData> item) {
        // Online notices pass online_uid rather than the sender's uid, so name and message taps
        // refer to the user who came online.
        String senderName = buildSenderName(helper, item.getSender_info().achievements(), item.getSender_info().username_effect(),
                item.getSender_info().username(),
                item.getSender_info().vip_level(), item.getSender_info().username_cool(),
                item.getSender_info().username_gold(),
                item.getData().online_uid());
        boolean isVip = item.getSender_info().is_vip() != null ? item.getSender_info().is_vip() : false;
        String realUserName = truncateName(item.getSender_info().username());
        // The content starts with the padded sender name, which bindSpans later makes transparent.
        String content = senderName + mContext.getString(R.string.street_online_format, realUserName);
        bindSpans(helper, senderName, realUserName, content, isVip, item.getSender_info().gender(), item, null);
    }

    private void convertVoice(BaseViewHolder helper, WsMessage item) {

        String senderName = buildSenderName(helper, item.getSender_info().achievements(), item.getSender_info().username_effect(), item.getSender_info().username(),
                item.getSender_info().vip_level(), item.getSender_info().username_cool(), item.getSender_info().username_gold(),
                item.getSender_info().uid());
        boolean isVip = item.getSender_info().is_vip() != null ? item.getSender_info().is_vip() : false;
        String realUserName = truncateName(item.getSender_info().username());
        String content = senderName + mContext.getString(R.string.chat_voice_format);
        bindSpans(helper, senderName, realUserName, content, isVip, item.getSender_info().gender(), item, null);
    }

    private void convertText(BaseViewHolder helper, WsMessage<Text> item) {
        String senderName = buildSenderName(helper, item.getSender_info().achievements(), item.getSender_info().username_effect(), item.getSender_info().username(),
                item.getSender_info().vip_level(), item.getSender_info().username_cool(), item.getSender_info().username_gold(),
                item.getSender_info().uid());
        // Re-serializes the generic data and parses it as Text, converting whatever object Gson
        // produced for the payload into the concrete type.
        Text text = mGson.fromJson(mGson.toJson(item.getData()), Text.class);

        boolean isVip = item.getSender_info().is_vip() != null ? item.getSender_info().is_vip() : false;
        String realUserName = truncateName(item.getSender_info().username());
        String content = senderName + mContext.getString(R.string.chat_text_format, text.text());
        bindSpans(helper, senderName, realUserName, content, isVip, item.getSender_info().gender(), item, text);
    }

    private void convertGift(BaseViewHolder helper, WsMessage<GiftData> item) {
        TextView nameTv = helper.getView(R.id.mUserName);
        nameTv.setVisibility(View.GONE);
        nameTv.setOnClickListener(null);
        VipViewUtils.setShimmerEnabled(helper.getView(R.id.mShimmer), false);
        String senderName = truncateName(item.getSender_info().username());
        // The receiver is shown as "你" when the gift is to the current user; otherwise the
        // truncated receiver name is used.
        String receiverName = AppLike.isMyself(item.getData().to_user().uid()) ? "你" : truncateName(item.getData().to_user().username());
        String sb = mContext.getString(R.string.street_chat_direct_gift,
                senderName, receiverName, item.getData().gift_name());
        // Gift rows skip bindSpans: the whole line is tinted yellow, with no hidden name, tap span
        // or gender icon.
        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFE575")), 0, builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setContentText(helper, builder);
    }

    private void convertDanmu(BaseViewHolder helper, WsMessage item) {
        String senderName = buildSenderName(helper, item.getSender_info().achievements(), item.getSender_info().username_effect(), item.getSender_info().username(),
                item.getSender_info().vip_level(), item.getSender_info().username_cool(), item.getSender_info().username_gold(),
                item.getSender_info().uid());
        DanmuStyleInfo danmuStyleInfo = mGson.fromJson(mGson.toJson(item.getData()), DanmuStyleInfo.class);

        boolean isVip = item.getSender_info().is_vip() != null ? item.getSender_info().is_vip() : false;
        String realUserName = truncateName(item.getSender_info().username());
        int format = R.string.danmu_text_format;
        if ("party_room_danmu_whole".equals(item.getType())) {
            format = R.string.whole_danmu_text_format;
        }
        // For VIP senders two extra spaces follow the name inside the formatted text.
        String content = isVip ? senderName + mContext.getString(format, realUserName + "  ",
                danmuStyleInfo.danmu_txt()) :
                senderName + mContext.getString(format, realUserName, danmuStyleInfo.danmu_txt());

        // A non-null, non-zero room id appends a six-character ", 去围观>" suffix, which bindSpans
        // colours purple. Without a room id the message itself becomes tappable instead.
        if (item.getRoom_id() != null && item.getRoom_id() != 0) {
            bindSpans(helper, senderName, realUserName, content + ", 去围观>", isVip, item.getSender_info().gender(), item, Text.create(danmuStyleInfo.danmu_txt()));
        } else {
            bindSpans(helper, senderName, realUserName, content, isVip, item.getSender_info().gender(), item, Text.create(danmuStyleInfo.danmu_txt()));
        }
    }

    private void bindSpans(BaseViewHolder helper, String senderName, String realUserName, String content, boolean isVip, int gender, WsMessage item, Text text) {
        SpannableString spannableString = new SpannableString(content);

        // The clicked uid is online_uid for online notices, otherwise the sender's uid, or 0 when
        // sender info is missing; onClick ignores 0.
        final long uid = TextUtils.equals(item.getType(), "online") ? ((StreetOnlineData) (item.getData())).online_uid() : item.getSender_info() != null ? item.getSender_info().uid() : 0L;

        // senderName is padding plus realUserName, so index is normally the padding length.
        int index = senderName.indexOf(realUserName);
        if (index >= 0) {
            // Makes the padding and the name inside the content invisible while keeping their
            // width. The visible name comes from mUserName and the icon from mAchievement. For
            // example, 6 padding spaces and "Alice  " (7 chars) hide characters 0 to 12.
            spannableString.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0,
                    realUserName.length() + index,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Message taps are enabled only for plain text chat and room-less danmu, and never for
            // the current user's own messages.
            if (isPartyRoomDanmuWithoutRoom(item) || TextUtils.equals(item.getType(), "chat_txt")) {
                if (!AppLike.isMyself(item.getSender_info().uid())) {
                    // The span starts one character after the name, skipping the slot that may
                    // hold the gender icon. In the example above it covers index 14 to the end.
                    spannableString.setSpan(new ColorClickableSpan(Color.WHITE) {
                        @Override
                        public void onClick(View widget) {
                            // text is null for online and voice rows, so those never raise
                            // onMessageClick even if a span exists.
                            if (mChatActionListener != null && uid != 0 && text != null) {
                                mChatActionListener.onMessageClick(uid, realUserName, text.text());
                            }
                        }
                    }, realUserName.length() + index + 1, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            if (content.endsWith("围观>")) {
                // content.length() - 5 covers the last five characters of the room suffix: the
                // space and "去围观>".
                spannableString.setSpan(new ColorClickableSpan(Color.parseColor("#9A4CFF")), content.length() - 5, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            WeakDrawableImageSpan drawableSpan = null;
            // Gender 1 draws the male icon and 2 the female icon; any other value draws none.
            if (gender == 1) {
                drawableSpan = new WeakDrawableImageSpan(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.live_fragment_male));
            } else if (gender == 2) {
                drawableSpan = new WeakDrawableImageSpan(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.live_fragment_female));
            }
            if (drawableSpan != null) {
                // The icon replaces the single character right after the name, which comes from
                // the format string.
                spannableString.setSpan(drawableSpan, realUserName.length() + index,
                        realUserName.length() + index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setContentText(helper, spannableString);
    }

    private boolean isPartyRoomDanmuWithoutRoom(WsMessage item) {
        // True for either danmu type when the room id is null or 0.
        return (TextUtils.equals(item.getType(), "party_room_danmu") || TextUtils.equals(item.getType(), "party_room_danmu_whole")) &&
                (item.getRoom_id() == null || (item.getRoom_id() != null && item.getRoom_id() == 0));
    }

    private String truncateName(String name) {
        // name must be non-null. Names longer than 7 characters keep the first 7 plus "...  ", so
        // "abcdefghij" becomes "abcdefg...  ". Shorter names just get two trailing spaces.
        return name.length() > 7 ? name.substring(0, 7) + "...  " : name + "  ";
    }

    private void setContentText(BaseViewHolder helper, CharSequence string) {
        TextView textView = helper.getView(R.id.mContentTv);
        // Colour is reset to white because recycled views may carry another row's state.
        textView.setTextColor(Color.parseColor("#FFFFFFFF"));
        textView.setText(string);
        // LinkMovementMethod is required for ClickableSpan taps in the text to be delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Receives a user id from name taps, and the uid, display name and message text from
     * message-span taps.
     */
    public interface ChatActionListener {
        void onUserClick(long uid);

        void onMessageClick(long uid, String username, String content);
    }
}
