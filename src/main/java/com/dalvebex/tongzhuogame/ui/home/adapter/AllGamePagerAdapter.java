/*
 * Splits a game list into a horizontally paged grid, eight games per page in four columns, and
 * handles taps on each game. setGames copies the list, appends GameData.all() as a final entry and
 * asks the pager to rebuild. instantiateItem then slices the list by page index and hands each
 * slice to a PageHolder, stored as the page view's tag so destroyItem can release it. On a tap the
 * holder either reports the game to OnGameSelectedListener at once or first downloads its
 * resources through GameResourceCache, showing progress on the tapped item. exposePage reports the
 * IDs shown on one page to the track manager and the page index to a PageExposeListener.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter.GamePageRecyclerAdapter;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AllGamePagerAdapter extends PagerAdapter {

    private final Context context;
    private final OnGameSelectedListener listener;
    private final List<GameData> games = new ArrayList<>();
    /**
     * Games per page; with the four columns in PageHolder a full page is two rows.
     */
    private final static int pageSize = 8;

    public AllGamePagerAdapter(Context context, OnGameSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The holder is stored as the view's tag before setup so destroyItem can find it again from
     * the page object alone.
     */
    private void bindPage(View view, List<GameData> games) {
        PageHolder pageHolder = new PageHolder(context, view, games, listener);
        view.setTag(pageHolder);
        pageHolder.setup();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Release all references in page
        View view = (View) object;
        // Every page built by instantiateItem carries the PageHolder tag set in bindPage, which
        // this cast relies on.
        PageHolder holder = (PageHolder) view.getTag();
        holder.release();

        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Ceiling division: 17 games give 17 / 8 = 2 with remainder 1, so 3 pages, while exactly
        // 16 give 2; an empty list gives 0 pages.
        if (games.size() % pageSize != 0) {
            return games.size() / pageSize + 1;
        }
        return games.size() / pageSize;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so a new list from setGames shows even at positions that already had views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View root = LayoutInflater.from(context).inflate(R.layout.layout_all_game_page, container, false);

        // The last page takes whatever is left, from position * 8 to the end; with 17 games page 2
        // gets index 16 only, while earlier pages take a full block of eight.
        if (position == getCount() - 1) {
            bindPage(root, games.subList(position * pageSize, games.size()));
        } else {
            bindPage(root, games.subList(position * pageSize, (position + 1) * pageSize));
        }

        container.addView(root);
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setGames(List<GameData> games) {
        this.games.clear();
        this.games.addAll(games);
        // The appended entry is always the last item of the last page, and after any setGames call
        // there is at least one page.
        this.games.add(GameData.all());
        notifyDataSetChanged();
    }

    public List<GameData> getGames() {
        return games;
    }

    /**
     * Collects the IDs of the games on the given page using the same slicing as instantiateItem,
     * sends them as one tracking event, then tells the listener the total page count and which
     * page was shown.
     */
    public void exposePage(int position, PageExposeListener listener) {
        List<GameData> pageGames;
        if (position == getCount() - 1) {
            pageGames = this.games.subList(position * pageSize, this.games.size());
        } else {
            pageGames = this.games.subList(position * pageSize, (position + 1) * pageSize);
        }
        List<String> gameIds = new ArrayList<>(pageGames.size());
        for (int i = 0; i < pageGames.size(); i++) {
            GameData gameData = pageGames.get(i);
            gameIds.add(gameData.id());
        }
        AppLike.getTrackManager().trackEvent("game_entry_expose_in_homepage", StatisticJsonBuilder.referJson(gameIds));
        if (position > getCount() - 1) return;

        listener.onPageExposed(getCount(), position);
    }

    private static final class PageHolder {
        private final static int columnCount = 4;
        private Context context;
        private List<GameData> pageGames = new ArrayList<>();
        private OnGameSelectedListener listener;
        private GamePageRecyclerAdapter adapter;

        RecyclerView recyclerView;

        PageHolder(Context context, View root, List<GameData> pageGames, OnGameSelectedListener listener) {
            this.context = context;
            this.pageGames.clear();
            // The slice passed in is an ArrayList subList view, which becomes unusable once
            // setGames structurally changes the backing list, so the holder keeps its own copy.
            this.pageGames.addAll(pageGames);
            this.listener = listener;
            recyclerView = (RecyclerView) root.findViewById(R.id.mRvEmotionPage);
        }

        public void setup() {
            GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new GamePageRecyclerAdapter(R.layout.item_game_all, pageGames);
            // The click position indexes pageGames, the same list given to the adapter, so it maps
            // directly to the tapped game; taps are ignored when no listener was supplied.
            adapter.setOnItemClickListener((adp, view, position) -> {
                if (listener != null) {
                    GameData gameData = pageGames.get(position);
                    handleItemClick(gameData, view);
                }
            });
            recyclerView.setAdapter(adapter);
        }

        public void release() {
            this.pageGames = null;
        }

        /**
         * Invalid games are ignored. The three listed types, and games with no zip URL, go
         * straight to the listener; otherwise a download in progress yields the game marked as
         * downloading, a cached game is passed on as is, and only an uncached game starts a
         * download before being reported.
         */
        private void handleItemClick(GameData gameData, View view) {
            if (!gameData.isValid()) {
                return;
            }
            if (TextUtils.equals(gameData.type(), "hydzz") ||
                    TextUtils.equals(gameData.type(), "doll") ||
                    TextUtils.equals(gameData.type(), "knockout")) {
                listener.onGameSelected(gameData);
            } else {
                if (TextUtils.isEmpty(gameData.zip_url())) {
                    listener.onGameSelected(gameData);
                } else {
                    if (GameResourceCache.getInstance().isDownloading(gameData.zip_url())) {
                        listener.onGameSelected(gameData.makeDownloading());
                    } else {
                        if (GameResourceCache.getInstance().isCached(gameData.mapInfo(), gameData.id(),
                                gameData.mapInfo().isJSBGame())) {
                            listener.onGameSelected(gameData);
                        } else {
                            // Tagging the tapped item view true marks it as the one showing this
                            // download, and onProgress draws progress only while that tag is still
                            // true.
                            view.setTag(true);
                            GameResourceCache.getInstance().download(gameData.mapInfo(), gameData.id(), 3,
                                    new GameResourceCache.GameDownloadListener() {
                                        @Override
                                        public void onProgress(int progress) {
                                            if (view.getTag() != null && (boolean) view.getTag()) {
                                                RevealProgressView revealView = (RevealProgressView)
                                                        view.findViewById(R.id.mRevealView);
                                                revealView.setVisibility(View.VISIBLE);
                                                revealView.setProgress(progress);
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            // Completion and failure both hide the progress
                                            // overlay and still report the game, so a started
                                            // download ends in onGameSelected either way; an error
                                            // is only logged.
                                            view.findViewById(R.id.mRevealView).setVisibility(View.GONE);
                                            listener.onGameSelected(gameData);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.findViewById(R.id.mRevealView).setVisibility(View.GONE);
                                            Timber.e(e, "download error");
                                            listener.onGameSelected(gameData);
                                        }
                                    }, 100, gameData.mapInfo().isJSBGame());
                        }
                    }
                }
            }
        }
    }

    public interface PageExposeListener {
        void onPageExposed(int total, int currentPosition);
    }
}
