/*
 * Shows one row per PointRecord in a list of point movements, with a formatted date, a label and a
 * signed amount. BaseQuickAdapter builds a VH for each row from the given layout and calls convert
 * for each visible item. VH looks up the three text views once, so convert only sets their
 * contents. The record's numeric type picks the label, the icon to the right of it, the amount
 * colour and the sign.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.legacy_user.money.PointRecord;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

/**
 * Binds PointRecord items into rows inflated from layoutResId. The layout must contain text views
 * with the ids mTvName, mTvDate and mTvAmount, because VH looks them up.
 */
public class PaymentDetailsAdapter extends BaseQuickAdapter<PointRecord, PaymentDetailsAdapter.VH> {

    public PaymentDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<PointRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, PointRecord item) {

        // This runs before the type checks, so every record shows its date whatever its type.
        holder.dateView.setText(DateUtils.formatDateSplit(item.created_at()));

        // Types 11, 12, 13, 14, 15 and 17 are income: they use the theme colour and a leading
        // plus, so an amount of 50 shows as +50. Types 21 and 22 are outflows shown in red with a
        // minus.
        if (item.type() == 11) {// 礼物收入
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_theme));
            holder.nameView.setText(item.user().username());
            // Gift rows put an icon to the right of the sender's name. The other branches also set
            // or clear the right-hand icon, because a reused row may still carry the icon from an
            // earlier item.
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_account_gift, 0);
            holder.amountView.setText("+" + item.amount());
        } else if (item.type() == 12) {// 退款收入
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_theme));
            holder.nameView.setText(R.string.refund_income);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.amountView.setText("+" + item.amount());
        } else if (item.type() == 21) {// 提现
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_red));
            holder.nameView.setText(R.string.withdrawal);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.amountView.setText("-" + item.amount());
        } else if (item.type() == 13) {// 通话收入
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_theme));
            holder.nameView.setText(item.user().username());
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_account_call, 0);
            holder.amountView.setText("+" + item.amount());
        } else if (item.type() == 15) {// 领取红包现金
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_theme));
            holder.nameView.setText(item.user().username());
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_account_red_envelope, 0);
            holder.amountView.setText("+" + item.amount());
        } else if (item.type() == 14) {
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_theme));
            holder.nameView.setText(R.string.points_type_24);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.amountView.setText("+" + item.amount());
        } else if (item.type() == 22) { // 点币兑换
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_red));
            holder.nameView.setText(R.string.point_exchange);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.amountView.setText("-" + item.amount());
        } else if (item.type() == 17) {// 游戏收入
            holder.amountView.setTextColor(holder.itemView.getResources().getColor(R.color.tz_theme));
            holder.nameView.setText(R.string.tab_game);
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.amountView.setText("+" + item.amount());
        }
    }

    /**
     * Holds the three text views of a row, found once when the row is created and reused on each
     * bind.
     */
    public static class VH extends BaseViewHolder {

        TextView nameView;
        TextView dateView;
        TextView amountView;

        /**
         * Each cast assumes the matching id in the row layout is a TextView.
         */
        public VH(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.mTvName);
            dateView = (TextView) view.findViewById(R.id.mTvDate);
            amountView = (TextView) view.findViewById(R.id.mTvAmount);
        }
    }
}
