package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.PkDetailAdapter;
import com.dalvebex.tongzhuogame.ws.messages.PkUpdateData;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The ranking of a room's gift PK: its title, whether it has ended, and each contender's score.
 */
public class PkDetailDialog extends BaseDialogFragment {

    String mTitle;
    String mDataStr;
    boolean mIsEnd;
    boolean isParty;

    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;
    @Inject
    ScreenLiveApi screenLiveApi;

    private TextView mTvState;
    private PkDetailAdapter adapter;

    public static PkDetailDialog newInstance(String title, String dataStr, boolean isEnd, boolean isParty) {
        return PkDetailDialogAutoBundle.builder(title, dataStr).setIsEnd(isEnd).setIsParty(isParty).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PkDetailDialogAutoBundle.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitInjector() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_pk_detail;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void onViewCreated(View view) {
        ((TextView) view.findViewById(R.id.mTvTitle)).setText(mTitle);
        mTvState = (TextView) view.findViewById(R.id.mTvState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.mRvPk);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PkDetailAdapter(new ArrayList<>(), isParty);
        adapter.bindToRecyclerView(recyclerView);
        updateState(mIsEnd, gson.fromJson(mDataStr, PkUpdateData.class));
    }

    public void updateState(boolean isEnd, PkUpdateData data) {
        mIsEnd = isEnd;
        mTvState.setText(isEnd ? R.string.web_pk_end : R.string.web_pk_ing);
        List<PkRankData> ranks = data.room_gift_fight();
        int maxScore = 0;
        for (PkRankData rank : ranks) {
            maxScore = Math.max(maxScore, rank.score());
        }
        adapter.setMaxScore(maxScore);
        adapter.setNewData(ranks);
    }
}
