package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.PlayPagerAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bottom dialog of the props of a channel ("party" or "room"), paged in a grid; a tap reports the
 * prop to the listener.
 */
public class PlayDialog extends BaseDialogFragment {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mIndicator)
    IndicatorLayout mIndicator;

    String channel;

    @Inject
    PropInfoRepo propInfoRepo;

    private PropSelectListener listener;
    private PlayPagerAdapter adapter;

    public static PlayDialog newInstance(String channel) {
        return PlayDialogAutoBundle.builder(channel).build();
    }

    public void setListener(PropSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PlayDialogAutoBundle.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_play;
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
    protected void onInitInjector() {
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    @Override
    protected void onViewCreated(View view) {
        adapter = new PlayPagerAdapter(getContext(), listener);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.selectPage(position, mIndicator::updateIndicator);
            }
        });
        addSubscription(propInfoRepo.getProps(getContext(), channel, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(props -> {
                    adapter.addProps(props);
                    adapter.selectPage(mViewPager.getCurrentItem(), mIndicator::updateIndicator);
                }, RxUtils.IgnoreErrorProcessor));
    }

    public interface PropSelectListener {
        void onPropSelected(PropInfo propInfo);
    }
}
