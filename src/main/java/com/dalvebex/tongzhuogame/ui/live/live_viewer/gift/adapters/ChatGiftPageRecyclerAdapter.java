/*
 * Adapter for one page of gift tiles. convert clears the optional badges, stores the gift's
 * remainder in the item view's tag, hooks the combo view's four callbacks to the listeners given
 * at construction, then picks badge, name icon and price by gift kind. updateRemainCount subtracts
 * the receiver count from the tag, posts a LiveMessageEvent while the count stays non-negative,
 * and rewrites the remaining-count label; a rebind resets the tag to the gift's remainder.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewGiftUserAdapter;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.live.BatterItemView;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action2;
import rx.functions.Action3;

public class ChatGiftPageRecyclerAdapter extends BaseQuickAdapter<Gift, ChatGiftPageRecyclerAdapter.GiftVh>{

    /**
     * Receives the gift and a count; the combo view's third callback sends 0 here when given 1.
     */
    private Action2<Gift, Integer> countListener;
    /**
     * The three Action3 listeners get the gift, the combo view and the holder's adapter position
     * at call time.
     */
    private Action3<Gift, View, Integer> sendListener;
    private Action3<Gift, View, Integer> removeListener;
    private Action3<Gift, View, Integer> holdListener;
    private EventBus eventBus;
    /**
     * Only compared with 2, where it hides the lucky gift label.
     */
    private int pageType;

    public ChatGiftPageRecyclerAdapter(EventBus eventBus, @LayoutRes int layoutResId, @Nullable List<Gift> data, int pageType,
                                       Action2<Gift, Integer> countListener, Action3<Gift, View, Integer> sendListener, Action3<Gift, View, Integer> removeListener,
                                       Action3<Gift, View, Integer> holdListener) {
        super(layoutResId, data);
        this.countListener = countListener;
        this.sendListener = sendListener;
        this.removeListener = removeListener;
        this.eventBus = eventBus;
        this.pageType = pageType;
        this.holdListener = holdListener;
    }

    @Override
    protected void convert(GiftVh holder, Gift gift) {
        // Holders are recycled, so all three badges start hidden and only the branches below turn
        // one back on.
        holder.mTvCharm.setVisibility(View.GONE);
        holder.mTvTime.setVisibility(View.GONE);
        holder.mTvRemainCount.setVisibility(View.GONE);
        // The tag holds the remainder as a boxed Integer; updateRemainCount casts it back to int
        // and rewrites it after each send.
        holder.itemView.setTag(gift.remainder());
        holder.mComboView.bind(eventBus, gift,
                num -> {
                    countListener.call(gift, num);
                    updateRemainCount(gift, holder);
                },
                () -> sendListener.call(gift, holder.mComboView, holder.getAdapterPosition()),
                num -> {
                    // 0 removes the gift through removeListener; 1 resets the count to 0 and, for
                    // backpack gifts only, runs one more decrement; other values do nothing.
                    if (num == 0) {
                        removeListener.call(gift, holder.mComboView, holder.getAdapterPosition());
                    } else if (num == 1) {
                        countListener.call(gift, 0);
                        if (gift.isBackpackGift()) {
                            updateRemainCount(gift, holder);
                        }
                    }
                },
                () -> holdListener.call(gift, holder.mComboView, holder.getAdapterPosition()));
        // Red envelopes get a fixed label with no price icon or price text, and skip all badge and
        // VIP handling below.
        if (gift.isRedEnvelopes()) {
            holder.mGiftName.setText(R.string.viewer_send_redenvelopes);
            holder.mBeanIv.setVisibility(View.GONE);
            holder.mGiftPrice.setText("");
        } else {
            // Rings and backpack gifts show a remaining count, but only backpack gifts show expiry
            // time.
            if (gift.isBackpackGift() || gift.isRing()) {
                if (gift.isBackpackGift()) {
                    holder.mTvTime.setVisibility(View.VISIBLE);
                    holder.mTvTime.setText(DateUtils.formatMinutesOrHours(gift.expired_at()));
                }
                holder.mTvRemainCount.setVisibility(View.VISIBLE);
                // Above 999 the capped string is used: 1200 shows that text, 999 shows the number.
                if (gift.remainder() > 999) {
                    holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count_more_than_99));
                } else {
                    holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count, gift.remainder()));
                }
            } else if (gift.isCharmGift()) {
                holder.mTvCharm.setVisibility(View.VISIBLE);
                if (gift.activity_period()) {
                    holder.mTvCharm.setBackgroundResource(R.drawable.bg_gift_charm_count_activity);
                    holder.mTvCharm.setText(mContext.getString(R.string.charm_gift_charm_count_activity, gift.rank_score()));
                } else {
                    holder.mTvCharm.setBackgroundResource(R.drawable.bg_gift_charm_count);
                    holder.mTvCharm.setText(mContext.getString(R.string.charm_gift_charm_count, gift.rank_score()));
                }
            } else if (gift.isLuckyGift() && pageType != 2) {
                holder.mTvCharm.setVisibility(View.VISIBLE);
                holder.mTvCharm.setBackgroundResource(R.drawable.bg_live_lable);
                holder.mTvCharm.setText(mContext.getString(R.string.lucky_gift_lable_text));
            } else if (gift.activity_period()) {
                holder.mTvCharm.setVisibility(View.VISIBLE);
                holder.mTvCharm.setBackgroundResource(R.drawable.bg_gift_charm_count_activity);
                holder.mTvCharm.setText(mContext.getString(R.string.more));
            }

            holder.mGiftName.setText(gift.name());
            // 显示vip标志
            if (gift.vip_level() > 0) {
                holder.mGiftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, VipViewUtils.getVipIcon(gift.vip_level()), 0);
                holder.mGiftName.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            } else {
                holder.mGiftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // A ring shows no price; backpack gifts and gifts with non-zero coin_amount show the
            // amount with a bean or gold icon chosen by isCoinGift, so a backpack gift costing 0
            // shows "0"; everything else is labelled free.
            if (gift.isBackpackGift() || gift.coin_amount() != 0 || gift.isRing()) {
                if (gift.isRing()) {
                    holder.mBeanIv.setVisibility(View.GONE);
                    holder.mGiftPrice.setText("");
                } else {
                    holder.mBeanIv.setImageResource(gift.isCoinGift() ? R.drawable.ic_gift_bean : R.drawable.ic_gift_gold);
                    holder.mBeanIv.setVisibility(View.VISIBLE);
                    holder.mGiftPrice.setText(String.valueOf(gift.coin_amount()));
                }
            } else {
                holder.mBeanIv.setVisibility(View.GONE);
                holder.mGiftPrice.setText(R.string.live_gift_free);
            }
        }
    }


    private void updateRemainCount(Gift gift, GiftVh holder) {
        // Starts from the tag set in convert or by the previous call, not from gift.remainder().
        int remainCount = (int) holder.itemView.getTag();

        int receiverNum;
        // The receiver count comes from the shared NewGiftUserAdapter selection list.
        if (NewGiftUserAdapter.getSelectedUsers() != null) {
            receiverNum = NewGiftUserAdapter.getSelectedUsers().size();
        } else if (ChatGiftDialog.isDialogShown()) {
            receiverNum = 1;
        } else {
            receiverNum = PartyWeatViewHolder.countOccupiedSeats();
            if (receiverNum == 0) {
                // 派对麦位人数为0时，按语音房麦位人数计算
                if (LiveStateHolder.getRoomInfo() != null) {
                    receiverNum = VoiceWeatViewHolder.getSeatUsers(LiveStateHolder.getRoomInfo().user()).size();
                } else {
                    receiverNum = VoiceWeatViewHolder.getSeats().size();
                }
            }
        }
        // At least one unit is spent: tag 10 with 3 receivers gives 7, with 0 receivers gives 9.
        remainCount = remainCount - (receiverNum == 0 ? 1 : receiverNum);
        // The event is posted only while the result is 0 or more, mode 4 for backpack gifts and 5
        // otherwise; tag 2 with 3 receivers gives -1 and posts nothing.
        if (remainCount > -1) {
            int mode = gift.isBackpackGift() ? 4 : 5;
            eventBus.post(new LiveMessageEvent(mode));
        }
        // Clamped to 0 so the label and the stored tag never go negative.
        remainCount = remainCount <= 0 ? 0 : remainCount;
        if (remainCount > 999) {
            holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count_more_than_99));
        } else {
            holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count, remainCount));
        }
        holder.itemView.setTag(remainCount);
    }

    public static class GiftVh extends BaseViewHolder {

        @BindView(R.id.mTvCharm)
        TextView mTvCharm;
        @BindView(R.id.mTvTime)
        TextView mTvTime;
        @BindView(R.id.mTvRemainCount)
        TextView mTvRemainCount;
        @BindView(R.id.mComboView)
        BatterItemView mComboView;
        @BindView(R.id.mGiftName)
        TextView mGiftName;
        @BindView(R.id.mBeanIv)
        ImageView mBeanIv;
        @BindView(R.id.mGiftPrice)
        TextView mGiftPrice;

        public GiftVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
