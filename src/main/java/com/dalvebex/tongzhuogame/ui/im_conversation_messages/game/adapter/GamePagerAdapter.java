/*
 * Splits a game list into pages of eight for a ViewPager, with each page shown as a four-column
 * grid. setGames puts a random-game entry first and then the given games, and every page works on
 * a sublist view of that one list. Each page's GamePageHolder builds the grid adapter and handles
 * taps. A tapped game, or a random pick from the full list, is checked against GameResourceCache
 * and downloaded if needed while its cell shows progress. It is then handed to the
 * GameSelectListener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameSelectListener;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class GamePagerAdapter extends PagerAdapter {

    /**
     * Id of the placeholder entry that setGames adds at the front; both adapters test ids against
     * it.
     */
    public static final String RANDOM_GAME_ID = "RANDOM_GAME";

    private final Context context;
    private final LayoutInflater inflater;

    private static final int PAGE_SIZE = 8;
    private static final Random RANDOM = new Random(System.currentTimeMillis());

    private final List<GameData> games = new ArrayList<>();

    private final GameSelectListener listener;

    public GamePagerAdapter(Context context, GameSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The tag is the GamePageHolder that bindPage attached to this page view.
        View view = (View) object;
        ((GamePageHolder) view.getTag()).reset();
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // Rounds the page count up. With 17 games, 17 / 8 gives 2 full pages, plus 1 for the
        // leftover game, so 3 pages. An empty list gives 0.
        if (games.size() % PAGE_SIZE != 0) {
            return games.size() / PAGE_SIZE + 1;
        }
        return games.size() / PAGE_SIZE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = inflater.inflate(R.layout.dialog_game_page, container, false);
        // The last page takes whatever remains, from 1 to 8 games, while earlier pages take
        // exactly 8. With 17 games, page 2 is subList(16, 17).
        if (position == getCount() - 1) {
            bindPage(pageView, games.subList(position * PAGE_SIZE, games.size()));
        } else {
            bindPage(pageView, games.subList(position * PAGE_SIZE, (position + 1) * PAGE_SIZE));
        }
        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void bindPage(View view, List<GameData> pageGames) {
        // pageGames is this page's slice, and allGames is the full list that random picks are
        // drawn from.
        GamePageHolder gamePageHolder = new GamePageHolder(context, view, pageGames, listener, games);
        view.setTag(gamePageHolder);
        gamePageHolder.setup();
    }

    public void setGames(List<GameData> gameList) {
        // The random entry goes to index 0 of games, so it appears first on page 0.
        games.add(0, GameData.createFrom(GameInfo.createRandomGame(RANDOM_GAME_ID, context.getString(R.string.im_random_game))));
        games.addAll(gameList);
        notifyDataSetChanged();
    }

    public void requestPage(int pageIndex, OnPageChangedListener listener) {
        // An index past the last page is ignored. Otherwise the listener receives the page count
        // and the requested index.
        if (pageIndex > getCount() - 1) return;
        listener.onPageChanged(getCount(), pageIndex);
    }

    public interface OnPageChangedListener {
        void onPageChanged(int total, int current);
    }

    /**
     * Holds one page's grid, its adapter and the random game drawn for that page.
     */
    private static final class GamePageHolder {

        private Context context;
        private List<GameData> games;
        private List<GameData> allGames;
        private GameSelectListener listener;
        private GamePageRecyclerAdapter adapter;
        RecyclerView recyclerView;
        //缓存随机到的随机游戏
        private GameData randomGame;


        GamePageHolder(Context context, View view, List<GameData> games, GameSelectListener listener, List<GameData> allGames) {
            this.context = context;
            this.games = games;
            this.listener = listener;
            this.recyclerView = ButterKnife.findById(view, R.id.mRvEmotionPage);
            this.allGames = allGames;
        }

        private static final int COLUMN_COUNT = 4;

        public void setup() {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, COLUMN_COUNT);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new GamePageRecyclerAdapter(R.layout.item_game, games);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (listener != null) {
                    // The tapped entry is looked up in this page's own sublist, so position counts
                    // from the start of the page.
                    if (TextUtils.equals(games.get(position).id(), RANDOM_GAME_ID)) {
                        // Works on a copy of the full list and drops each entry whose isDouDizhu
                        // is true, so those games are never picked.
                        List<GameData> games = new ArrayList<>(allGames);
                        Iterator<GameData> iterator = games.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().isDouDizhu()) {
                                iterator.remove();
                            }
                        }
                        // The pick is made once and reused on later taps until reset clears it.
                        // The draw skips index 0, which holds the random entry added by setGames.
                        // With 10 entries left, nextInt(9) + 1 gives an index from 1 to 9.
                        if (randomGame == null) {
                            randomGame = games.get(RANDOM.nextInt(games.size() - 1) + 1);
                        }
                        launchGame(randomGame, view, true);
                    } else {
                        launchGame(games.get(position), view, false);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }

        /**
         * Called from destroyItem before the page view is removed. It drops the cached random pick
         * and detaches the grid adapter from the RecyclerView.
         */
        public void reset() {
            randomGame = null;
            recyclerView.setAdapter(null);
        }

        /**
         * A game with no zip URL, or one that is already cached, is passed on at once with
         * mapInfo. A game whose download is in progress is passed with mapDownloadingInfo instead.
         */
        private void launchGame(GameData data, View view, boolean isRandom) {
            if (TextUtils.isEmpty(data.zip_url())) {
                listener.onGameSelected(data.mapInfo(), isRandom);
            } else {
                if (GameResourceCache.getInstance().isDownloading(data.zip_url())) {
                    listener.onGameSelected(data.mapDownloadingInfo(), isRandom);
                } else if (GameResourceCache.getInstance().isCached(data.mapInfo(), data.id(), data.mapInfo().isJSBGame())) {
                    listener.onGameSelected(data.mapInfo(), isRandom);
                } else {
                    // Marks this cell as the one showing the download. convert sets the tag back
                    // to false when the cell is rebound.
                    view.setTag(true);
                    GameResourceCache.getInstance().download(data.mapInfo(), data.id(), 3, new GameResourceCache.GameDownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                            // The tag check keeps progress off a cell that has been rebound to
                            // another game since the download started.
                            if (view.getTag() != null && (boolean) view.getTag()) {
                                RevealProgressView mRevealView = (RevealProgressView) view.findViewById(R.id.mRevealView);
                                mRevealView.setVisibility(View.VISIBLE);
                                mRevealView.setProgress(progress);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Both completion and failure hide the progress view and still pass
                            // the game to the listener, so a failed download does not block the
                            // selection.
                            view.findViewById(R.id.mRevealView).setVisibility(View.GONE);
                            listener.onGameSelected(data.mapInfo(), isRandom);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.findViewById(R.id.mRevealView).setVisibility(View.GONE);
                            Timber.e(e, "download error");
                            listener.onGameSelected(data.mapInfo(), isRandom);
                        }
                    }, 100, data.mapInfo().isJSBGame());
                }
            }
        }
    }
}
