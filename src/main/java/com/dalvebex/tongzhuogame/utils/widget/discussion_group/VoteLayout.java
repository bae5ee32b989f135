/*
 * Renders a poll: a vote total, one inflated item_vote row per option, and an optional strip of
 * avatars of people who picked the same option. bindVotes must run first, because it stores the
 * options and total that onVoted and setPercentText later read. A negative checked id shows plain
 * choice rows that report clicks; any other id shows results with bars and percentages and
 * highlights the chosen row. onVoted switches an already bound, unvoted poll to results in place
 * by adding the user's vote locally.
 */
package com.dalvebex.tongzhuogame.utils.widget.discussion_group;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.RandomAvatarListView;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

public class VoteLayout extends LinearLayout {

    /**
     * Checked at each click, so events are dropped while it is null.
     */
    private OnVoteClickListener listener;

    /**
     * Set by bindVotes; row i of mVoteContainer must match index i here for onVoted and the avatar
     * click to act on the right option.
     */
    private List<VoteInfo> voteInfos;
    /**
     * Denominator of every percentage and maximum of every bar; onVoted increments it.
     */
    private int voteCount;

    public interface OnVoteClickListener {

        void onVoteItemClick(int position, VoteInfo voteInfo);

        void onVoteChecked(VoteInfo voteInfo);

        void onVotePeopleClick(VoteInfo voteInfo);
    }

    @BindView(R.id.mTvVoteCount)
    TextView mTvVoteCount;

    @BindView(R.id.mVoteContainer)
    LinearLayout mVoteContainer;

    @BindView(R.id.mLlVotePeople)
    LinearLayout mLlVotePeople;

    @BindView(R.id.mTvSameVoteCount)
    TextView mTvSameVoteCount;

    @BindView(R.id.mVoteAvatar)
    RandomAvatarListView mVoteAvatar;

    public VoteLayout(Context context) {
        this(context, null);
    }

    /**
     * Rows are appended to mVoteContainer without removing earlier ones.
     */
    public void bindVotes(List<VoteInfo> voteInfoList, int voteCount,
                          int checkedVoteInfoId, int samePeopleCount, List<String> vote_people_avatars) {
        this.voteInfos = voteInfoList;
        this.voteCount = voteCount;
        mTvVoteCount.setText(getContext().getString(R.string.discussion_group_vote_count, voteCount));

        // Not voted yet: rows show only their text, keep bars and percentages hidden, and report
        // position and option on click.
        if (checkedVoteInfoId < 0) {
            for (int i = 0; i < voteInfoList.size(); i++) {
                VoteInfo voteInfo = voteInfoList.get(i);
                View voteInfoView = LayoutInflater.from(getContext()).inflate(R.layout.item_vote, null);
                TextView contentTv = voteInfoView.findViewById(R.id.mTvContent);
                contentTv.setText(voteInfo.content());
                final int position = i;
                voteInfoView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onVoteItemClick(position, voteInfo);
                    }
                });
                mVoteContainer.addView(voteInfoView);
            }
        } else {
            // Stays 0 if no option id matches checkedVoteInfoId, so the avatar strip then opens
            // the first option.
            int checkedPosition = 0;
            for (int i = 0; i < voteInfoList.size(); i++) {
                VoteInfo voteInfo = voteInfoList.get(i);
                View voteInfoView = LayoutInflater.from(getContext()).inflate(R.layout.item_vote, null);
                TextView contentTv = voteInfoView.findViewById(R.id.mTvContent);
                ImageView mIvChecked = voteInfoView.findViewById(R.id.mIvChecked);
                TextView mTvPercent = voteInfoView.findViewById(R.id.mTvPercent);
                ProgressBar mProgress = voteInfoView.findViewById(R.id.mProgress);

                contentTv.setText(voteInfo.content());
                // The bar is scaled to the whole poll, so an option with 25 of 100 votes fills a
                // quarter.
                mProgress.setMax(voteCount);
                mProgress.setProgress(voteInfo.vote_count());
                setPercentText(voteInfo.vote_count(), mTvPercent);
                // Only the matching row is tinted, marked and clickable; all other rows are
                // disabled and get no listener.
                if (voteInfo.id() == checkedVoteInfoId) {
                    contentTv.setTextColor(Color.parseColor("#282433"));
                    mTvPercent.setTextColor(Color.parseColor("#282433"));
                    mProgress.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.bg_vote_progress_checked));
                    mIvChecked.setVisibility(VISIBLE);
                    voteInfoView.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onVoteChecked(voteInfo);
                        }
                    });
                    checkedPosition = i;
                } else {
                    voteInfoView.setEnabled(false);
                }
                mTvPercent.setVisibility(VISIBLE);
                mProgress.setVisibility(VISIBLE);

                mVoteContainer.addView(voteInfoView);
            }

            // The avatar strip appears only when there are avatars to show.
            if (vote_people_avatars != null && !vote_people_avatars.isEmpty()) {
                showVotePeople(checkedPosition, samePeopleCount, vote_people_avatars);
            }
        }
    }

    public void setOnVoteClickListener(OnVoteClickListener listener) {
        this.listener = listener;
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.shape_bg_profile_signature);
        // Inflating into this before ButterKnife.bind is required, because binding looks up the
        // ui_vote child views by id.
        LayoutInflater.from(context).inflate(R.layout.ui_vote, this);
        ButterKnife.bind(this);
    }

    /**
     * Expects bindVotes to have shown the unvoted rows. Adds the user's vote to the total and to
     * the chosen option on screen only; the VoteInfo objects keep their old counts, hence the +1
     * below.
     */
    public void onVoted(int checkedPosition) {
        voteCount++;
        mTvVoteCount.setText(getContext().getString(R.string.discussion_group_vote_count, voteCount));

        for (int i = 0; i < voteInfos.size(); i++) {
            VoteInfo voteInfo = voteInfos.get(i);
            View voteInfoView = mVoteContainer.getChildAt(i);
            TextView contentTv = voteInfoView.findViewById(R.id.mTvContent);
            ImageView mIvChecked = voteInfoView.findViewById(R.id.mIvChecked);
            TextView mTvPercent = voteInfoView.findViewById(R.id.mTvPercent);
            ProgressBar mProgress = voteInfoView.findViewById(R.id.mProgress);
            mProgress.setMax(voteCount);
            // E.g. with a total going from 9 to 10 and the chosen option at 4, its bar shows 5 of
            // 10 and 50%, while the other options are measured against 10.
            if (i == checkedPosition) {
                contentTv.setTextColor(Color.parseColor("#282433"));
                mTvPercent.setTextColor(Color.parseColor("#282433"));
                setPercentText(voteInfo.vote_count() + 1, mTvPercent);
                mProgress.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.bg_vote_progress_checked));
                mProgress.setProgress(voteInfo.vote_count() + 1);
                mIvChecked.setVisibility(VISIBLE);
                final VoteInfo voteInfo2 = voteInfo;
                voteInfoView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onVoteChecked(voteInfo2);
                    }
                });
            } else {
                // Disabling keeps the click listeners set in the unvoted state from firing, so
                // only the chosen row still reacts.
                voteInfoView.setEnabled(false);
                setPercentText(voteInfo.vote_count(), mTvPercent);
                mProgress.setProgress(voteInfo.vote_count());
            }
            mTvPercent.setVisibility(VISIBLE);
            mProgress.setVisibility(VISIBLE);
        }
    }

    /**
     * Rounds to a whole percent before formatting: 1 of 3 gives 0.3333, which rounds to 33 and
     * then 0.33, shown as 33%. It divides by the field voteCount, so that field must be current
     * before the call.
     */
    private void setPercentText(int vote_count, TextView textView) {
        float percent = ((float) vote_count) / voteCount;
        float format = (float) Math.round(percent * 100) / 100;
        NumberFormat formatter = NumberFormat.getPercentInstance();
        formatter.setMinimumFractionDigits(0);
        textView.setText(formatter.format(format));
    }

    public void showVotePeople(int position, int samePeopleCount, List<String> userAvatarList) {
        mLlVotePeople.setVisibility(VISIBLE);
        mTvSameVoteCount.setText(getContext().getString(R.string.vote_same_count, samePeopleCount));
        // Above 8 avatars, the avatar view's own count is left unchanged.
        if (userAvatarList.size() <= 8) {
            mVoteAvatar.setAvatarCount(userAvatarList.size());
        }
        // Reverses the caller's list in place before handing it on.
        Collections.reverse(userAvatarList);
        mVoteAvatar.setAvatarUrls(userAvatarList, -1);
        mLlVotePeople.setOnClickListener(v -> {
            // The size check skips the callback when position is past the stored options.
            if (listener != null && position < voteInfos.size()) {
                listener.onVotePeopleClick(voteInfos.get(position));
            }
        });
    }

    public void resetAvatars() {
        mVoteAvatar.release();
    }
}
