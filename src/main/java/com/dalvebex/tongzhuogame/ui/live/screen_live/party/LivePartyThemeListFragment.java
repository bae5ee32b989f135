package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.game_live.LivePartyThemeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * All party themes. A tap posts the chosen LivePartyThemeInfo, which the create screen takes as its theme.
 */
public class LivePartyThemeListFragment extends BaseFragment<PartyLivePresenter, PartyLiveView> implements PartyLivePresenter {

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    private PartyThemeAdapter adapter;

    @Override
    protected void initView() {
        LiveViewerComponent liveViewerComponent = getComponent(LiveViewerComponent.class);
        liveViewerComponent.inject(this);
        presenter = liveViewerComponent.getPartyMemberProvider();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_theme_list;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.mThemeRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PartyThemeAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener((a, v, position) -> eventBus.post(adapter.getData().get(position)));
        presenter.loadThemes();
    }

    @Override
    public void showThemes(List<LivePartyThemeInfo> themes) {
        adapter.replaceData(themes);
    }
}
