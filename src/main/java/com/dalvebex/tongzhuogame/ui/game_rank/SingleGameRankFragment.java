/*
 * Shows the single-mode leaderboard for one game, with an optional first row for the user's own
 * result, and builds a shareable screenshot that carries a QR code. The hosting activity must
 * implement GameRankController. initViews requests rank data from the presenter, and the
 * GameRankView2 callbacks (showRankData, showRankResult, showResultDialog and the share callbacks)
 * fill the screen. A GameResultEvent on the injected EventBus uploads a single-mode result.
 * Sharing runs in order: invitation code, then QR code in showQrCode, then a screenshot that
 * returns in onShareImageReady. RankAdapter reads rankList and resultInfo, which those callbacks
 * replace.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImgUtils;
import com.dalvebex.common.utils.pref.PrefUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameRankData;
import com.dalvebex.model.game.GameRankInfo;
import com.dalvebex.model.game.GameResultInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.game_rank.di.RankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter2;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankView2;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.StringEncoder;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mGameData must be non-null by the time initViews runs, since the title and every rank request
 * read its name and id.
 */
public class SingleGameRankFragment extends BaseFragment<GameRankView2, GameRankPresenter2> implements GameRankView2 {

    /**
     * Indexed by rank index 0 to 2 in bindRankItem, while indexes from 3 on show a number instead,
     * so this array and RANK_COLORS each need exactly three entries to match the index < 3 check.
     */
    public static final int[] TROPHY_ICONS = new int[] {
            R.drawable.ic_trophy_1, R.drawable.ic_trophy_2, R.drawable.ic_trophy_3
    };

    /**
     * Border colour strings, parsed with Color.parseColor, for the same three top places and in
     * the same order as TROPHY_ICONS.
     */
    public static final String[] RANK_COLORS = new String[] {
            "#FBE372", "#E6E6E6", "#C27015"
    };
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mRoot)
    RelativeLayout mRoot;

    @BindView(R.id.mShareIV)
    ImageView mShareIV;

    @BindView(R.id.mTvSubTitle)
    TextView mSubTitle;

    @Inject
    EventBus eventBus;

    @BindView(R.id.mSingleRankView)
    RecyclerView mSingleRankView;

    private RankAdapter adapter;

    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Game whose ranking is shown; its id goes with every rank request and upload, and its name
     * fills the title.
     */
    @AutoBundleField GameData mGameData;

    @Inject Resources resources;

    @BindView(R.id.mScreenShot2)
    LinearLayout mScreenShot2;

    @BindView(R.id.mQrCode)
    SimpleDraweeView mQrCode;

    /**
     * Backing list for RankAdapter; the callbacks clear and refill it in place, so the adapter
     * always reads this same list object.
     */
    private List<GameRankInfo> rankList = new ArrayList<>();

    /**
     * Own result from the last showRankResult; together with a non-zero score it adds the leading
     * self row.
     */
    private GameResultInfo resultInfo;

    private GameRankController controller;

    /**
     * Cached invitation code; any value below 1 means not yet known, with -1 as the stored
     * default.
     */
    private long invitationCode;

    private Uri qrCodeUri;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing at attach time means a host that cannot handle back and share is caught at once
        // rather than on the first click.
        if (activity instanceof GameRankController) {
            controller = (GameRankController) activity;
        } else {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements " +
                    "GameRankController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment keeps no reference to its former activity.
        controller = null;
    }

    @Override
    protected void initInjector() {
        // The component supplies both the injected fields (eventBus, resources) and this screen's
        // presenter.
        RankComponent component = getComponent(RankComponent.class);
        component.inject(this);
        presenter = component.singleGameRankPresenter();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mTvTitle.setText(getString(R.string.game_list_of_single, mGameData.name()));
        mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
        // Pull to refresh reruns the same rank request as the first load.
        mRefreshView.setOnRefreshListener(this::refreshRank);
        adapter = new RankAdapter();
        mSingleRankView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mSingleRankView.setAdapter(adapter);
        // Initial load; the adapter is attached first because the result callbacks notify it.
        presenter.getRankData(mGameData.id());
    }

    void refreshRank() {
        // The spinner is stopped at once, so it does not follow the request that starts on the
        // next line.
        mRefreshView.setRefreshing(false);
        presenter.getRankData(mGameData.id());
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_game_rank;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        controller.popBackStack("SingleGameRankFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        // Only single-mode events with a non-empty result are uploaded; TextUtils.equals and
        // isEmpty also treat a null mode or result as no match.
        if (TextUtils.equals("single", event.mode()) && !TextUtils.isEmpty(event.result())) {
            presenter.uploadResult(mGameData.id(), event.result());
        }
    }

    @Override
    public void showRankData(GameRankData rankData) {
        // Clears the list and shows the empty text whatever rankData holds; the subtitle gets the
        // raw end_at only when rankData is non-null.
        rankList.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.VISIBLE);
        if (rankData != null) {
            mSubTitle.setText(rankData.end_at());
        }
    }

    @Override
    public void showRankResult(GameRankData data, GameResultInfo info) {
        // Unlike showRankData, the end time here is formatted through rank_cp_end_time.
        String endTime = getString(R.string.rank_cp_end_time, data.end_at());
        mSubTitle.setText(endTime);
        emptyView.setVisibility(View.INVISIBLE);
        // Clear plus addAll keeps rankList the same object the adapter reads, and resultInfo is
        // set before the notify so the item count and the self row are computed with it.
        rankList.clear();
        rankList.addAll(data.data());
        resultInfo = info;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResultDialog(GameResultInfo info) {
        // The dialog gets this game and this result as arguments; its "once more" button goes back
        // through the controller.
        DialogFragment dialog = SingleGameResultFragmentAutoBundle.createFragmentBuilder(mGameData, info).build();
        FragmentManager manager = getFragmentManager();
        if (dialog instanceof DialogFragment) {
            VdsAgent.showDialogFragment(dialog, manager, "result");
        } else {
            dialog.show(manager, "result");
        }
        // A new record may change the ranking, so it is fetched again; otherwise the list shown
        // stays as it is.
        if (info.new_record()) {
            presenter.getRankData(mGameData.id());
        }
    }

    @OnClick(R.id.mShareIV)
    public void onRuleClick() {
        // The button stays disabled, with loading shown, until onShareStarted or onShareImageReady
        // enables it again, which blocks a second share while one runs.
        mShareIV.setEnabled(false);
        showLoading();
        // A positive stored code skips the code request; otherwise onInvitationCodeLoaded stores
        // the code and then makes the same QR request.
        invitationCode = PrefUtils.getLong("PREF_INVITATION_CODE", -1L);
        if (invitationCode > 0) {
            presenter.createQrCode(buildInvitationUrl(), 105 , 105);
        } else {
            presenter.getInvitationCode();
        }

    }

    @Override
    public void onShareStarted() {
        mShareIV.setEnabled(true);
        hideLoading(false);
    }

    @Override
    public void onShareImageReady(Bitmap bitmap) {
        mShareIV.setEnabled(true);
        if (bitmap != null) {
            // hideLoading gets true only when there is an image and the share screen opens; a null
            // bitmap ends the flow without sharing.
            hideLoading(true);
            controller.showShareFragment(bitmap, true);
        } else {
            hideLoading(false);
        }
    }

    @Override
    public void onInvitationCodeLoaded(long invitationCode) {
        this.invitationCode = invitationCode;
        // Stored so later shares take the shorter path in onRuleClick.
        PrefUtils.putLong("PREF_INVITATION_CODE", invitationCode);
        presenter.createQrCode(buildInvitationUrl(), 105 , 105);
    }

    @NonNull
    private String buildInvitationUrl() {
        String uri = String.format("%s/invitation.html?", "https://share.example");
        // Falls back to the stored code while the field is still unset; if the preference is
        // missing too, -1 goes into the link.
        if (invitationCode < 1) {
            invitationCode = PrefUtils.getLong("PREF_INVITATION_CODE", -1L);
        }
        String secondParams = String.format("username=%s&invitation_code=%d&uid=%d",
                StringEncoder.encode(App.selfName()).replaceAll("\\+","%20"), invitationCode, App.selfUid());
        return uri + secondParams;
    }

    @Override
    public void showQrCode(Uri uri) {
        this.qrCodeUri = uri;
        mQrCode.setImageURI(uri);
        // The screenshot is requested only after the QR image is set on mQrCode, so the capture of
        // mScreenShot2 follows that update; the image comes back through onShareImageReady.
        presenter.takeScreenShot(mRoot, null, mScreenShot2);
    }

    /**
     * Lists the ranking with an optional own-result row first; while that row shows, adapter
     * position p maps to rankList index p - 1.
     */
    class RankAdapter extends RecyclerView.Adapter {

        public static final int TYPE_RANK = 0;

        public static final int TYPE_SELF = 1;
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from newViewHolder, so the cast to RankViewHolder holds.
            bindViewHolder((RankViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        /**
         * Both row types share RankViewHolder and differ only in layout; an unknown view type
         * falls back to the normal row layout.
         */
        public RankViewHolder newViewHolder(ViewGroup parent, int viewType) {
            RankViewHolder mViewHolder;
            View view;
            switch (viewType) {
                case TYPE_RANK:
                    view = LayoutInflater.from(getContext())
                            .inflate(R.layout.single_rank_item, parent, false);
                    break;
                case TYPE_SELF:
                    view = LayoutInflater.from(getContext())
                            .inflate(R.layout.single_rank_item_me, parent, false);
                    break;
                default:
                    view = LayoutInflater.from(getContext())
                            .inflate(R.layout.single_rank_item, parent, false);
                    break;
            }
            mViewHolder = new RankViewHolder(view);
            return mViewHolder;
        }

        public void bindViewHolder(RankViewHolder holder, int position) {
            int type = getItemViewType(position);
            // Position 0 binds as the self row only while hasSelfItem holds; every other position
            // binds a ranked row.
            if (type == TYPE_SELF) {
                bindSelfItem(holder);
            } else if (type == TYPE_RANK) {
               bindRankItem(holder, position);
            }
        }

        /**
         * Example: with the self row shown, position 3 reads rankList index 2 and gets the third
         * trophy; without it, position 3 reads index 3 and shows the text 4.
         */
        private void bindRankItem(RankViewHolder holder, int position) {
            // the own result row takes the first position when shown
            int index = position;
            if (hasSelfItem()) {
                index--;
                // The clamp keeps the index at 0 if position 0 ever arrives here while the self
                // row is on.
                if (index < 0) {
                    index = 0;
                }
            }
            GameRankInfo info = rankList.get(index);
            if (info == null) {
                return;
            }
            holder.nameView.setText(info.user().username());
            holder.iconView.setImageURI(ImgUtils.thumbUrl(info.user().avatar_url()));
            // Whole scores print without decimals, so 12.0 shows as 12 plus the unit, while 12.5
            // stays 12.5.
            if (info.score() == (int)info.score()) {
                holder.resultView.setText(String.valueOf((int)info.score()) + info.unit());
            } else {
                holder.resultView.setText(String.valueOf(info.score()) + info.unit());
            }

            RoundingParams params = holder.iconView.getHierarchy().f();
            // Indexes 0 to 2 get a trophy, empty place text and a border of width 3 in their rank
            // colour; the rest show their 1-based place, so index 3 shows 4.
            if (index < 3) {
                holder.rankIcon.setImageResource(TROPHY_ICONS[index]);
                holder.rankIcon.setVisibility(View.VISIBLE);
                holder.rankText.setText("");
                params.setBorder(Color.parseColor(RANK_COLORS[index]), 3);
                holder.iconView.getHierarchy().setRoundingParams(params);
            } else {
                holder.rankIcon.setVisibility(View.INVISIBLE);
                holder.rankText.setText(String.valueOf(index + 1));
                params.c(0);
            }
            holder.iconView.getHierarchy().setRoundingParams(params);
            // Tapping a row opens that player's profile, with "rank" as the last argument.
            holder.itemView.setOnClickListener(v -> openProfile(info, v));
            if (info.user().is_vip()) {
                holder.vipIcon.setVisibility(View.VISIBLE);
                // Gender 1 picks the male VIP badge; any other value picks the female one.
                if (info.user().gender() == 1) {
                    holder.vipIcon.setImageResource(R.drawable.im_vip_male);
                } else {
                    holder.vipIcon.setImageResource(R.drawable.im_vip_female);
                }
            } else {
                holder.vipIcon.setVisibility(View.INVISIBLE);
            }

        }

        void openProfile(GameRankInfo info, View v) {
            startActivity(ProfileActivity.newInstance(getContext(),
                    info.user().uid(), "rank"));
        }

        /**
         * Fills the self row from resultInfo and the App's own profile; a rank of 0 or less shows
         * the no-result text instead of a place.
         */
        private void bindSelfItem(RankViewHolder holder) {
            if (resultInfo != null) {
                holder.nameView.setText(App.selfName());
                holder.iconView.setImageURI(App.selfAvatar());
                String rankResult = resultInfo.rank <= 0  ?
                        getString(R.string.rank_no_result) : getString(R.string.rank_result, resultInfo.rank);
                holder.rankText.setText(rankResult);
                // Unlike ranked rows, this score is not trimmed to a whole number.
                holder.resultView.setText(resultInfo.score() + resultInfo.unit());

                if (App.isVip()) {
                    holder.vipIcon.setVisibility(View.VISIBLE);
                    if (App.selfInfo().gender() == 1) {
                        holder.vipIcon.setImageResource(R.drawable.im_vip_male);
                    } else {
                        holder.vipIcon.setImageResource(R.drawable.im_vip_female);
                    }
                } else {
                    holder.vipIcon.setVisibility(View.INVISIBLE);
                }
            }
        }



        @Override
        public int getItemViewType(int position) {
            return position == 0 && hasSelfItem() ? TYPE_SELF : TYPE_RANK;
        }

        @Override
        public int getItemCount() {
            // One more item than rankList while the self row is shown.
            int count = rankList.size();
            if (hasSelfItem()) {
                count++;
            }
            return count;
        }

        // the own result row is shown only when a score has been submitted
        private boolean hasSelfItem() {
            return resultInfo != null && resultInfo.score() != 0;
        }
    }

    /**
     * Holds the views of both row layouts, so each layout must provide every id looked up here;
     * findViewById returns null for any it lacks.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        SimpleDraweeView iconView;
        ImageView rankIcon;
        TextView rankText;
        TextView resultView;
        ImageView vipIcon;
        public RankViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView)itemView.findViewById(R.id.user_name);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            rankIcon = (ImageView)itemView.findViewById(R.id.rank);
            rankText = (TextView)itemView.findViewById(R.id.rank_text);
            resultView = (TextView)itemView.findViewById(R.id.result);
            vipIcon = (ImageView)itemView.findViewById(R.id.vip);
        }
    }
}
