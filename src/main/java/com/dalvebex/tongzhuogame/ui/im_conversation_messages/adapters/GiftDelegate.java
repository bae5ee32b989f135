/*
 * Renders gift messages in the conversation list. It claims items that are GiftMessage instances
 * accepted by matches(), and on bind fills a description and an image by one of three paths. With
 * a non-zero chat type it shows the description, which a formatted line with the recipient's name
 * replaces once a user lookup returns. Otherwise a plain gift shows its description with an
 * optional combo suffix, and a lucky gift shows a composed line with its amount and the lucky
 * gift's own icon. The holder records its current message so late lookup results can be discarded.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GiftMessage;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.List;

abstract class GiftDelegate extends IMMessageDelegate {

    interface GiftClickListener extends IMMessageListener {
        void onGiftClick(GiftInfo gift);
    }

    private GiftClickListener listener7;
    private UserRepo userRepo;

    GiftDelegate(GiftClickListener listener7, UserRepo userRepo) {
        super(listener7);
        this.listener7 = listener7;
        this.userRepo = userRepo;
    }

    static class VH extends BaseImVH {
        @BindView(R.id.mTvDescription)
        TextView mTvDescription;
        @BindView(R.id.mGiftImage)
        SimpleDraweeView mGiftImage;
        /**
         * Set on every bind. The async name callback compares against it to detect that the holder
         * was recycled for another message.
         */
        GiftMessage boundMessage;

        public VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof GiftMessage && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position,
                               @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);

        VH vh = (VH) holder;
        GiftMessage giftMessage = (GiftMessage) items.get(position);
        vh.boundMessage = giftMessage;
        String giftDescription = giftMessage.getGift().gift_description();
        // Chat type 0 takes the combo and lucky-gift branch; any other value takes the
        // recipient-name branch.
        if (giftMessage.getChatType() != 0) {
            if (giftMessage.getGift().to_uid() != null) {
                // The recipient name arrives asynchronously. Until then, or if the lookup fails,
                // the description alone is shown. Errors are dropped by IgnoreErrorProcessor.
                vh.mTvDescription.setText(giftDescription);
                userRepo.otherUserInfo(giftMessage.getGift().to_uid(), false)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(info -> {
                            // This is an identity check: if the holder was rebound to another
                            // message before the lookup finished, writing the name would put it on
                            // the wrong row.
                            if (vh.boundMessage != giftMessage) {
                                return;
                            }
                            // Before formatting with the description, the username goes through
                            // EllipsisUtils.ellipsize with a limit of 8.
                            vh.mTvDescription.setText(vh.itemView.getContext().getString(R.string.im_group_gift_formatter,
                                    EllipsisUtils.ellipsize(info.username(), 8), giftDescription));
                        }, RxUtils.IgnoreErrorProcessor);
            } else {
                vh.mTvDescription.setText(giftDescription);
            }
            vh.mGiftImage.setImageURI(Uri.parse(giftMessage.getGift().gift_icon_url()));
        } else {
            if (giftMessage.getGift().lucky_gift() == null) {
                // A combo of 1 or less shows the bare description.
                if (giftMessage.getGift().combo() > 1) {
                    // For description "Rose" and combo 3 this builds "Rose X3 " (length 8). The
                    // span runs from 5 to 8, so only "X3 " is bold italic.
                    String concat = giftDescription + " X" + giftMessage.getGift().combo() + " ";
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(concat);
                    // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end inherit the style.
                    builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), giftDescription.length() + 1, concat.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.mTvDescription.setText(builder);
                } else {
                    vh.mTvDescription.setText(giftDescription);
                }
                vh.mGiftImage.setImageURI(Uri.parse(giftMessage.getGift().gift_icon_url()));
            } else {
                LuckyGift luckyGift = giftMessage.getGift().lucky_gift();
                // Fills a format resource with the outer gift's name and the lucky gift's name.
                String text = vh.itemView.getContext().getString(R.string.lucky_gift_desc_text,
                        giftMessage.getGift().gift_name(), luckyGift.gift_name());

                // Uses the same suffix scheme as the combo case, but counts by the lucky gift's
                // amount and places the suffix after the composed text.
                if (luckyGift.amount() > 1) {
                    String concat = text + " X" + luckyGift.amount() + " ";
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(concat);
                    builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), text.length() + 1, concat.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    vh.mTvDescription.setText(builder);
                } else {
                    vh.mTvDescription.setText(text);
                }

                // The lucky gift's icon is shown instead of the outer gift's icon.
                vh.mGiftImage.setImageURI(Uri.parse(luckyGift.icon_url()));
            }
        }
    }
}
