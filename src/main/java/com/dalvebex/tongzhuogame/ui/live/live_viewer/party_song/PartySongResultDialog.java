/*
 * Shows the results of a party song round. The list has one row per player with avatar, name, a
 * stats line and a score; with no results, an empty state with gradient text is shown instead.
 * setResults must be called before the view is created, because initView reads the results only
 * once. Avatar taps report the player's uid through UserClickListener. The dialog is cancelable
 * and fixed at 444 by 312 dp.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.views.ColorDividerDecoration;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongRoundResult;

import java.util.List;

public class PartySongResultDialog extends BaseDialogFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvEmpty)
    TextView mTvEmpty;
    @BindView(R.id.mEmpty)
    View mEmpty;

    /**
     * Read only in initView; changing it afterwards does not refresh the list.
     */
    private List<PartySongRoundResult> results;

    private UserClickListener userClickListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_song_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Null and empty are treated alike. The early return skips all RecyclerView setup.
        if (results == null || results.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);

            // Vertical gradient from y = 0 down to the text size, so it covers about one line of
            // text. CLAMP repeats the end colours beyond that span.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, mTvEmpty.getPaint().getTextSize(),
                    Color.parseColor("#FF57AE"), Color.parseColor("#FFB1D9"), Shader.TileMode.CLAMP);
            mTvEmpty.getPaint().setShader(linearGradient);
            // Redraws so the new shader takes effect.
            mTvEmpty.invalidate();
            return;
        }

        BaseQuickAdapter adapter = new ResultAdapter(R.layout.song_result_item, results);
        // The 6 dp value is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(true, 0, DisplayUtils.dpToPx(6)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches the adapter to the RecyclerView, which the item-child click handling below
        // relies on.
        adapter.bindToRecyclerView(mRecyclerView);

        // Only child views registered with addOnClickListener in convert, here the avatar, reach
        // this handler. The position indexes the adapter's data.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            PartySongRoundResult item = (PartySongRoundResult) adapter1.getData().get(position);
            if (userClickListener != null) {
                userClickListener.onUserClick(item.user().uid());
            }
        });
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(444);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(312);
    }

    @Override
    protected void initListeners() {
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    /**
     * Stores the data and listener for initView, so it must be called before the dialog's view is
     * created.
     */
    public void setResults(List<PartySongRoundResult> results, UserClickListener userClickListener) {
        this.results = results;
        this.userClickListener = userClickListener;
    }

    class ResultAdapter extends BaseQuickAdapter<PartySongRoundResult, BaseViewHolder> {

        public ResultAdapter(int layoutResId, @Nullable List<PartySongRoundResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PartySongRoundResult item) {

            // Registers the avatar so its taps reach the item-child click listener.
            helper.addOnClickListener(R.id.mAvatar);

            SimpleDraweeView avatarIv = helper.getView(R.id.mAvatar);

            // Requests a circular thumbnail sized to the 40 dp avatar.
            avatarIv.setImageURI(ImageUtils.getCircleThumbUrl(item.user().meet_avatar_url(), DisplayUtils.dpToPx(40)));

            TextView textView = helper.getView(R.id.mName);
            textView.setText(item.user().username());

            StringBuilder stringBuilder = new StringBuilder();
            // Example: 3 snatches, 2 likes and 0 unlikes give "3抢唱/2打Call"; zero like or unlike
            // counts are left out.
            stringBuilder.append(item.snatch_times() + "抢唱");

            if (item.like_count() > 0) {
                stringBuilder.append("/" + item.like_count() + "打Call");
            }
            if (item.unlike_count() > 0) {
                stringBuilder.append("/" + item.unlike_count() + "嘲讽");
            }

            TextView mTvSubTitle = helper.getView(R.id.mTvSubTitle);
            mTvSubTitle.setText(stringBuilder.toString());

            TextView mScoreTV = helper.getView(R.id.mScoreTV);
            // Example: a total score of 85 shows as "85分".
            mScoreTV.setText((item.total_score() + "分"));
        }
    }

    /**
     * Receives the uid of the player whose avatar was tapped.
     */
    public interface UserClickListener {
        void onUserClick(long uid);
    }
}
