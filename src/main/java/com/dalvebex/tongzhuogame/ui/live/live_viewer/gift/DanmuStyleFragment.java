/*
 * Shows one page of danmu styles as a two-column grid, where tapping a style can pick it for
 * PartyDanmuDialog. The style list is kept in a field and copied into the arguments. The bus is
 * held in a field, with the app's bus as the fallback in onCreate. After a pick, a
 * RefreshGoldEvent is posted on that bus, and every registered page, this one included, redraws
 * its grid on the main thread.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.RefreshGoldEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters.DanmuStylePageRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class DanmuStyleFragment extends Fragment {

    private static final int COLUMN_COUNT = 2;

    RecyclerView recyclerView;

    private List<DanmuStyleInfo> styles;
    private EventBus eventBus;
    private DanmuStylePageRecyclerAdapter adapter;

    public static DanmuStyleFragment newInstance(List<DanmuStyleInfo> styles, EventBus eventBus) {
        DanmuStyleFragment instance = new DanmuStyleFragment();
        instance.init(styles, eventBus);
        return instance;
    }

    /**
     * The list is copied into a new ArrayList, the type the bundle stores parcelable lists as;
     * later adds or removals on the caller's list do not reach the arguments.
     */
    private void init(List<DanmuStyleInfo> styles, EventBus eventBus) {
        this.styles = styles;
        this.eventBus = eventBus;
        Bundle args = new Bundle();
        args.putParcelableArrayList("styles", new ArrayList<>(styles));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page the system restores comes through the empty constructor: its styles come back
        // from the arguments, and its bus is the app's one, which newInstance is given too.
        styles = getArguments().getParcelableArrayList("styles");
        if (eventBus == null) {
            eventBus = AppLike.getInstance().appComponent().eventBus();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chat_gift_page, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshGoldEvent event) {
        // Redraws every cell from the adapter's current data; no item data changes here.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (styles == null || styles.size() == 0) {
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COLUMN_COUNT);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRvGiftPage);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DanmuStylePageRecyclerAdapter(R.layout.item_danmu_style_item, styles);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            DanmuStyleInfo styleInfo = adapter.getData().get(position);
            // A style is applied only when it comes from the bag or is not an activity style; an
            // activity style that is not in the bag is ignored, and nothing is posted.
            if (styleInfo.isBag() || !styleInfo.isActivity()) {
                PartyDanmuDialog.setStyleInfo(styleInfo);
                eventBus.post(new RefreshGoldEvent());
            }
        });
        // Registering after the adapter is set means no event can reach onRefreshEvent before the
        // adapter exists; onDetach unregisters.
        eventBus.register(this);
    }


}
