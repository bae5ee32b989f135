/*
 * Turns each PointRecord into a list row showing its formatted creation date, a title, a signed
 * amount and an optional trailing icon. convert picks the color, sign, title and icon by record
 * type in a single switch. bindRow then writes those values into the VH holder's TextViews. VH
 * looks its views up once per inflated row, so convert only sets values. A type not listed in the
 * switch keeps the defaults: income color, empty title, empty amount and no icon.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.legacy_user.money.PointRecord;
import com.dalvebex.tongzhuogame.R;

public class AccountDetailAdapter extends BaseQuickAdapter<PointRecord, AccountDetailAdapter.VH> {

    /**
     * Default amount color, used for income rows and for unmatched types. It is parsed once per
     * adapter, while the spending color is parsed again on each spending row bind.
     */
    private int incomeColor = Color.parseColor("#FF7000E4");

    /**
     * The row layout must contain mTvName, mTvDate and mTvAmount. Otherwise VH's lookups return
     * null and binding a row throws.
     */
    public AccountDetailAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH holder, PointRecord item) {
        // The date is set before the switch, so it appears for every type, including unmatched
        // ones.
        holder.dateView.setText(DateUtils.formatDateSplit(item.created_at()));
        // Starting values: title d and amount p are empty, icon r is 0 (no drawable), and color c
        // is the income color. A type such as 15 or 24 falls through the switch with these values
        // and shows a blank title and amount.
        String d = "";
        String p = "";
        int r = 0;
        int c = incomeColor;
        // types 11-20 are income, 21 and above are spending
        switch (item.type()) {
            // Income rows put "+" before the raw amount; for example, an amount of 50 shows as
            // "+50".
            case 11:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_11);
                break;

            // Type 12 uses the same title string as type 11.
            case 12:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_11);
                break;

            case 13:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_13);
                break;

            case 14:
                c = incomeColor;
                p = "+" + item.amount();
                // The title joins the localized label, one space and the other user's username.
                // item.user() must be non-null for this type.
                d = mContext.getString(R.string.coin_type_14) + " " + item.user().username();
                break;

            case 16:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_16);
                // The same red-envelope icon also marks type 17 and the spending type 26.
                r = R.drawable.ic_account_red_envelope;
                break;

            case 17:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_17);
                r = R.drawable.ic_account_red_envelope;
                break;

            case 18:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_18);
                break;

            case 19:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_19);
                break;

            case 20:
                c = incomeColor;
                p = "+" + item.amount();
                d = mContext.getString(R.string.coin_type_20);
                break;

            // Spending rows put "-" before the raw amount, so an amount of 30 shows as "-30", in
            // the spending color.
            case 22:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_22);
                break;

            case 23:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                // For types 23, 32, 21 and 38 the whole title is the other user's username, and
                // only the icon tells them apart. Each needs a non-null item.user().
                d = item.user().username();
                r = R.drawable.ic_account_call;
                break;

            case 25:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_25);
                break;

            case 26:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_26);
                r = R.drawable.ic_account_red_envelope;
                break;

            case 27:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_27);
                break;

            case 28:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_28);
                break;

            case 29:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_29);
                break;

            case 30:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_30);
                break;

            case 31:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_31);
                break;

            case 32:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = item.user().username();
                r = R.drawable.ic_account_out_all_gift;
                break;

            case 33:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_33);
                break;

            case 34:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_34);
                break;

            case 35:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_35);
                break;

            case 36:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_36);
                break;

            case 37:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_37);
                break;

            // Types 21 and 38 share this branch, with the gift icon.
            case 21:
            case 38:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = item.user().username();
                r = R.drawable.ic_account_gift;
                break;
            case 39:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_39);
                break;
            case 40:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_40);
                break;
            case 41:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_41);
                break;
            case 42:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_42);
                break;
            case 43:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_43);
                break;
            case 44:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.coin_type_44);
                break;
            case 45:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                // Types 45 to 47 take their titles from strings outside the coin_type_ set.
                d = mContext.getString(R.string.ring_title);
                break;

            case 46:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.friend_impression);
                break;

            case 47:
                c = Color.parseColor("#FF4755");
                p = "-" + item.amount();
                d = mContext.getString(R.string.profile_relationship_lable);
                break;
        }

        // Rows are recycled, so every bind must write all four values. That includes icon 0, which
        // removes an icon left over from a previous record.
        bindRow(holder, c, d, p, r);
    }

    /**
     * The icon goes in the right-hand compound drawable slot of the title, and a resource id of 0
     * leaves that slot empty.
     */
    private void bindRow(VH holder, int color, String title, String amount, int iconRes) {
        holder.amountView.setTextColor(color);
        holder.titleView.setText(title);
        holder.amountView.setText(amount);
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    /**
     * Finds the three TextViews once when the holder is created, so convert reuses them for every
     * record bound to this row.
     */
    public static class VH extends BaseViewHolder {

        TextView titleView;
        TextView dateView;
        TextView amountView;

        public VH(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.mTvName);
            dateView = (TextView) itemView.findViewById(R.id.mTvDate);
            amountView = (TextView) itemView.findViewById(R.id.mTvAmount);
        }
    }
}
