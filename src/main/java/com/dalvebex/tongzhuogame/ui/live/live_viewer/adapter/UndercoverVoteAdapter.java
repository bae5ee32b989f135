/*
 * Lists UndercoverInfo players, and each row shows the player's order number, name, a vote button
 * and, in result mode, chips for the numbers in the item's vote_orders. In voting mode, the button
 * shows for every player except the current user. Calling enableVoterDisplay switches on result
 * mode: the button hides and chips are drawn into each row. Button clicks reach the base adapter's
 * item child click listener.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;

import java.util.List;

public class UndercoverVoteAdapter extends BaseQuickAdapter<UndercoverInfo, UndercoverVoteAdapter.VH> {

    /**
     * Used only to create the voter chip TextViews.
     */
    private Context context;

    /**
     * Starts false and is set true by enableVoterDisplay; nothing here resets it.
     */
    private boolean showVoters;

    public UndercoverVoteAdapter(@Nullable List<UndercoverInfo> data, Context context) {
        super(R.layout.item_undercover_vote, data);
        this.context = context;
    }

    @Override
    protected void convert(VH helper, UndercoverInfo item) {
        helper.mTvNumber.setText(String.valueOf(item.order()));
        helper.mTvName.setText(item.user().username());

        // 投票者自己不能是被投票者
        if (AppLike.isMyself(item.user().uid())) {
            helper.mBtVote.setVisibility(View.GONE);
        } else {
            helper.mBtVote.setVisibility(View.VISIBLE);
        }

        // The click is registered on every bind, including rows where the button is hidden.
        helper.addOnClickListener(R.id.mBtVote);

        // This overrides the visibility set above, so in result mode no row shows the button, not
        // even the current user's.
        if (showVoters) {
            helper.mBtVote.setVisibility(View.GONE);
            // Clearing first stops a rebound or recycled row from keeping the chips of its
            // previous bind before new ones are added.
            helper.mLlVoter.removeAllViews();
            List<Integer> voters = item.vote_orders();
            if (!voters.isEmpty()) {
                for (Integer voter : voters) {
                    addVoterView(helper.mLlVoter, voter);
                }
            }
        }
    }

    /**
     * Each chip is a 22x20dp TextView with an 8dp left margin and centered 11sp text in
     * near-opaque white, showing one number from vote_orders.
     */
    private void addVoterView(LinearLayout mLlVoter, Integer voter) {
        TextView v = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(DisplayUtils.dpToPx(22), DisplayUtils.dpToPx(20));
        params.leftMargin = DisplayUtils.dpToPx(8);
        v.setBackgroundResource(R.drawable.bg_undercover_voter);
        v.setTextColor(0xe6ffffff);
        v.setTextSize(11);
        v.setGravity(Gravity.CENTER);
        v.setText(String.valueOf(voter));
        mLlVoter.addView(v, params);
    }

    /**
     * Affects rows only as they are next bound, so rows already on screen keep their old state
     * until the adapter rebinds them.
     */
    public void enableVoterDisplay() {
        showVoters = true;
    }

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mTvNumber)
        TextView mTvNumber;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mBtVote)
        TextView mBtVote;
        @BindView(R.id.mLlVoter)
        LinearLayout mLlVoter;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
