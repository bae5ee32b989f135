/*
 * Splits a growing list of props into pages of eight for a ViewPager. Each page is a four-column
 * grid whose clicks report the chosen prop to a PlayDialog.PropSelectListener. instantiateItem
 * inflates a page and hands its slice of props to a PagePropsBinder, which is stored in the view's
 * tag. destroyItem reads that tag back to detach the grid's adapter before removing the view.
 * addProps appends props and refreshes the page count, and selectPage forwards the count and a
 * valid page to a caller's listener.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;

import java.util.ArrayList;
import java.util.List;

public class PlayPagerAdapter extends PagerAdapter {

    /**
     * Eight props per page fill two rows of the four-column grid.
     */
    private static final int PAGE_SIZE = 8;

    private final Context context;
    private final List<PropInfo> props = new ArrayList<>();
    private PlayDialog.PropSelectListener listener;

    public PlayPagerAdapter(Context context, PlayDialog.PropSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The tag must be set before any destroyItem call, because destroyItem casts the tag back to
     * PagePropsBinder.
     */
    private void bindPage(View view, List<PropInfo> props) {
        PagePropsBinder binder = new PagePropsBinder(context, view, props, listener);
        view.setTag(binder);
        binder.setup();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((PagePropsBinder) view.getTag()).release();
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // This is ceiling division: 17 props give 17 / 8 + 1 = 3 pages, 16 props give exactly 2,
        // and an empty list gives 0.
        if (props.size() % PAGE_SIZE != 0) {
            return props.size() / PAGE_SIZE + 1;
        } else {
            return props.size() / PAGE_SIZE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_props_page, container, false);
        // Only the last page ends at props.size(). For example, with 17 props page 2 covers
        // indices 16 to 17, while page 0 covers 0 to 8.
        if (position == getCount() - 1) {
            bindPage(view, props.subList(position * PAGE_SIZE, props.size()));
        } else {
            bindPage(view, props.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE));
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    public void addProps(List<PropInfo> props) {
        this.props.addAll(props);
        notifyDataSetChanged();
    }

    public void selectPage(int page, PageSelectListener listener) {
        // Pages past the last index are ignored, and the listener is not called for them.
        if (page > getCount() - 1) return;
        listener.onPageChanged(getCount(), page);
    }

    private static final class PagePropsBinder {

        private static final int SPAN_COUNT = 4;

        RecyclerView recyclerView;
        private Context context;
        private PropsPageAdapter adapter;
        private List<PropInfo> props;
        private PlayDialog.PropSelectListener listener;

        PagePropsBinder(Context context, View view, List<PropInfo> props, PlayDialog.PropSelectListener listener) {
            this.context = context;
            this.props = props;
            this.recyclerView = (RecyclerView) view.findViewById(R.id.mRvPropsPage);
            this.listener = listener;
        }

        public void release() {
            recyclerView.setAdapter(null);
        }

        public void setup() {
            GridLayoutManager layoutManger = new GridLayoutManager(context, SPAN_COUNT);
            recyclerView.setLayoutManager(layoutManger);
            adapter = new PropsPageAdapter(props);
            adapter.bindToRecyclerView(recyclerView);
            // The click position indexes this page's own slice, so position 0 on the second page
            // is the ninth prop overall.
            adapter.setOnItemClickListener((adapter, view, position) -> listener.onPropSelected(props.get(position)));
        }
    }

    public interface PageSelectListener {
        void onPageChanged(int count, int page);
    }
}
