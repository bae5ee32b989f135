// Stand-in for Mugen's MugenCallbacks (com.mugen, not served): what the load-more helper asks of
// the list owner.
package com.mugen;

public interface MugenCallbacks {
    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();
}
