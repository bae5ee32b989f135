// Stand-in for Mugen's BaseAttacher/RecyclerViewAttacher (com.mugen, not served): once started, it
// watches the RecyclerView's scrolling and calls onLoadMore() when the last item comes within
// reach, unless a load is running or all items are loaded.
package com.mugen.attachers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mugen.MugenCallbacks;

public class BaseAttacher {

    private static final int LOAD_MORE_OFFSET = 3;

    private final RecyclerView recyclerView;
    private final MugenCallbacks callbacks;
    private boolean started;

    public BaseAttacher(RecyclerView recyclerView, MugenCallbacks callbacks) {
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
    }

    public BaseAttacher start() {
        if (started) {
            return this;
        }
        started = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (!(manager instanceof LinearLayoutManager) || callbacks.isLoading()
                        || callbacks.hasLoadedAllItems()) {
                    return;
                }
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (last != RecyclerView.NO_POSITION && last >= manager.getItemCount() - 1 - LOAD_MORE_OFFSET) {
                    callbacks.onLoadMore();
                }
            }
        });
        return this;
    }
}
