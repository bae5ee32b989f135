/*
 * Renders call-record messages in the IM conversation. For each CallItemBuilder it shows the
 * content text and a notice line. That line says what the local user paid in beans or earned in
 * points, chosen by who sent the call, who hung up and how long it lasted. Subclasses decide
 * through matches which call items they claim, and they supply the layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CallItemBuilder;

import java.util.List;

abstract class CallMinsDelegate extends IMMessageDelegate {


    /**
     * The Resources field formats the cost and points strings that take an argument.
     */
    private Resources resources;

    CallMinsDelegate(CallMinsListener callMinsListener, Resources resources) {
        super(callMinsListener);
        this.resources = resources;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof CallItemBuilder && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        final VH vh = (VH) holder;
        final CallItemBuilder item = (CallItemBuilder) items.get(position);
        vh.mTvContent.setText(item.content());
        // Without both a bean cost and a points value, the notice row is hidden entirely.
        if (item.beanCost() == null || item.pointsGained() == null) {
            vh.mTvCallNotice.setVisibility(View.GONE);
        } else {
            vh.mTvCallNotice.setVisibility(View.VISIBLE);
            if (AppLike.isMyself(item.getSender().uid())) {
                if (AppLike.isMyself(item.hangUpUid())) {
                    if (item.duration() > 30) {
                        vh.mTvCallNotice.setText(resources.getString(R.string.im_call_cost_bean, item.beanCost()));
                    } else {
                        vh.mTvCallNotice.setText(R.string.im_call_cost_bean_not_enough);
                    }
                } else { //对方先挂
                    if (item.duration() <= 30) {
                        vh.mTvCallNotice.setText(R.string.im_call_cost_bean_not_enough);
                    } else if (item.duration() > 30 && item.duration() <= 180) {
                        vh.mTvCallNotice.setText(R.string.im_call_cost_bean_other_hand_up);
                    } else {
                        vh.mTvCallNotice.setText(resources.getString(R.string.im_call_cost_bean, item.beanCost()));
                    }
                }
            } else {
                // hangUpUid is checked for null here but not in the sender branch above.
                if (item.hangUpUid() != null && AppLike.isMyself(item.hangUpUid())) {
                    //我先挂，对方显示我挂了，文案不同
                    if (item.duration() <= 30) {
                        vh.mTvCallNotice.setText(R.string.im_call_get_points_not_enough);
                    } else if (item.duration() > 30 && item.duration() <= 180) {
                        vh.mTvCallNotice.setText(R.string.im_call_get_points_me_hand_up);
                    } else {
                        vh.mTvCallNotice.setText(resources.getString(R.string.im_call_get_points, item.pointsGained()));
                    }
                } else if (item.hangUpUid() != null) {
                    if (item.duration() > 30) {
                        vh.mTvCallNotice.setText(resources.getString(R.string.im_call_get_points, item.pointsGained()));
                    } else {
                        vh.mTvCallNotice.setText(R.string.im_call_get_points_not_enough);
                    }
                }
            }
        }
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        @BindView(R.id.mTvCallNotice)
        TextView mTvCallNotice;

        public VH(final View view) {
            super(view);
        }
    }

    /**
     * @return 计价
     */
    private int computeCost(int lineCallConfPrice, int duration) {
        // The cost is the price per started minute after a free first 30. For example, at a price
        // of 10, a duration of 90 gives 90 % 60 = 30, so the cost is (1 + 1) * 10 = 20. A duration
        // of 120 gives 120 * 10 / 60 = 20, and a duration of 45 gives 10.
        if (duration <= 30) {
            return 0;
        } else if (duration > 30 && duration <= 60) {
            return lineCallConfPrice;
        } else if (duration > 60) {
            if (duration % 60 == 0) {
                return duration * lineCallConfPrice / 60;
            } else {
                return (duration / 60 + 1) * lineCallConfPrice;
            }
        }
        return 0;
    }

    /**
     * This listener type adds no methods; it only narrows what the constructor accepts.
     */
    interface CallMinsListener extends IMMessageListener {

    }

}
