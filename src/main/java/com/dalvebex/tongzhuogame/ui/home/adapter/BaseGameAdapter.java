/*
 * Renders GameData cells for a BaseQuickAdapter grid, counts how often each game is bound for
 * exposure statistics, and turns item clicks into GameSelectListener calls once a game's resource
 * is available. bindGame fills a VH and updates the exposure map keyed by game id, which a caller
 * drains with takeExposeInfos. onItemClick picks a JSB or zip URL. It then reports the game at
 * once, reports it as downloading, or starts a GameResourceCache download and reports it on
 * completion or error. lastPosition, set by every getGame call, is the position stored in each
 * exposure record.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUrlHelper;
import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.statistic.GameExposeInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseGameAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Updated by every getGame call, including those made through getItem; bindGame records
     * whatever value it last held.
     */
    private int lastPosition;
    /**
     * When true, clicks use zip_url and zip caching even for games whose map info marks them as
     * JSB.
     */
    private boolean jsbDisabled;
    private GameSelectListener listener;
    /**
     * Id of the latest valid click. Download callbacks notify the listener only while it still
     * matches, so a download started for an earlier click opens nothing once another game was
     * clicked.
     */
    private String clickedGameId;
    /**
     * Binding writes this map while SoloGameFragment drains it from an RxJava interval thread.
     */
    private Map<String, GameExposeInfo> exposeInfos = new ConcurrentHashMap<>();

    public interface GameSelectListener {
        void onGameSelected(GameData game, int position);
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // Routes the base class's item lookups through getGame so they also update lastPosition.
        return getGame(position);
    }

    public BaseGameAdapter(int layoutResId, @Nullable List<GameData> data, GameSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Nullable
    public GameData getGame(int position) {
        lastPosition = position;
        // Nullable as the base lookup is; the item is cast to GameData, so the data list must hold
        // only GameData.
        return (GameData) super.getItem(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGame((VH) helper, (GameData) item);
    }

    protected void bindGame(VH holder, GameData item) {
        // Invalid games get only the placeholder icon and add no exposure record.
        if (item.isValid()) {
            if (!TextUtils.isEmpty(item.icon_url())) {
                holder.mGameIcon.setImageURI(Uri.parse(ImageUrlHelper.formatUrl(item.icon_url())));
            }

            holder.mTvName.setText(item.name());

            // The play-count line uses one of three formatters depending on the game kind;
            // promotion-page and tab-ad games show their icon_big_url text instead of a count.
            if (item.isDoll() || item.isDouDizhu() || item.isChallengeSingle() || item.isSingle() || item.isMulti()) {
                holder.mTvPlayCount.setText(holder.itemView.getContext().getString(R.string.player_count_single_formatter, item.playing_count()));
            } else if (item.isHydzz()) {
                holder.mTvPlayCount.setText(holder.itemView.getContext().getString(R.string.player_count_hydzz_formatter, item.playing_count()));
            } else if (!item.isPromotionPageGame() && !item.isTabAd()) {
                holder.mTvPlayCount.setText(holder.itemView.getContext().getString(R.string.player_count_formatter, item.playing_count()));
            } else {
                holder.mTvPlayCount.setText(item.icon_big_url());
            }

            // tag tells the exposure record which badge is shown: 2 new, 1 frequently, 3
            // recommended, 0 none. The first true flag in that order wins, and null flags count as
            // false.
            int tag = 0;
            if (item.is_new() != null && item.is_new()) {
                holder.mIvFrequently.setText(R.string.new_game_tag);
                holder.mIvFrequently.setBackgroundResource(R.drawable.bg_new_game_tag);
                holder.mIvFrequently.setVisibility(View.VISIBLE);
                tag = 2;
            } else if (item.frequently() != null && item.frequently()) {
                holder.mIvFrequently.setText(R.string.frequently_game_tag);
                holder.mIvFrequently.setBackgroundResource(R.drawable.bg_frequently_game_tag);
                holder.mIvFrequently.setVisibility(View.VISIBLE);
                tag = 1;
            } else if (item.is_recommend() != null && item.is_recommend()) {
                holder.mIvFrequently.setText(R.string.recmd_game_tag);
                holder.mIvFrequently.setBackgroundResource(R.drawable.bg_recmd_game_tag);
                holder.mIvFrequently.setVisibility(View.VISIBLE);
                tag = 3;
            } else {
                holder.mIvFrequently.setVisibility(View.GONE);
            }

            holder.mRevealView.setVisibility(View.GONE);
            // A false tag marks the cell as not downloading. onItemClick sets it to true on the
            // clicked view, so onProgress draws only on a cell that has not been rebound since.
            holder.itemView.setTag(false);
            // Remove-then-put replaces the entry: a game bound twice between reports, for example
            // scrolled off and back, ends with expose 2, with tag and position taken from the
            // latest bind.
            GameExposeInfo oldExposeInfo = exposeInfos.remove(item.id());
            if (oldExposeInfo != null) {
                exposeInfos.put(item.id(),
                        GameExposeInfo.create(item.id(), tag, lastPosition, oldExposeInfo.expose() + 1, item.exp()));
            } else {
                exposeInfos.put(item.id(), GameExposeInfo.create(item.id(), tag, lastPosition, 1, item.exp()));
            }

        } else {
            holder.mGameIcon.setImageURI(ImageUtils.buildResourceUri(R.drawable.ic_placeholder_game_icon, holder.itemView.getContext().getPackageName()));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks beyond the data size and clicks on invalid games do nothing, and clickedGameId
        // changes only for valid games.
        if (adapter.getData().size() > position) {
            GameData item = getGame(position);
            if (item.isValid()) {
                clickedGameId = item.id();
                if (TextUtils.equals(item.type(), "hydzz") || TextUtils.equals(item.type(), "doll") || TextUtils.equals(item.type(), "knockout")) { // these types open without a game package download
                    listener.onGameSelected(item, position);
                } else {
                    // jsb picks both the URL and the cache lookup; for example, with jsbDisabled
                    // false and a JSB map info, jsb_url is used.
                    boolean jsb = !jsbDisabled && item.mapInfo().isJSBGame();
                    String url;
                    if (jsb) {
                        url = item.jsb_url();
                    } else {
                        url = item.zip_url();
                    }
                    // A game with no URL of the chosen kind goes straight to the listener.
                    if (!TextUtils.isEmpty(url)) {
                        if (GameResourceCache.getInstance().isDownloading(url)) {
                            // A download already running for this URL is not started again; the
                            // listener receives item.makeDownloading() instead of the item.
                            listener.onGameSelected(item.makeDownloading(), position);
                        } else {
                            if (!GameResourceCache.getInstance().isCached(item.mapInfo(), item.id(), jsb)) {
                                // Marks the clicked cell so onProgress draws on it; a rebind of
                                // that view resets the tag to false and stops the drawing.
                                view.setTag(true);
                                // The final argument repeats the jsb condition, so the download
                                // matches the URL kind chosen above.
                                GameResourceCache.getInstance().download(item.mapInfo(), item.id(), 3, new GameResourceCache.GameDownloadListener() {
                                    @Override
                                    public void onProgress(int progress) {
                                        if (view.getTag() != null && (boolean) view.getTag()) {
                                            RevealProgressView revealProgressView = (RevealProgressView) view.findViewById(R.id.mRevealView);
                                            revealProgressView.setVisibility(View.VISIBLE);
                                            revealProgressView.setProgress(progress);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        // Completion and error take the same path: the progress
                                        // view is hidden and the game is passed on only if it is
                                        // still the last one clicked, so a failed download still
                                        // reaches the listener.
                                        RevealProgressView revealProgressView = (RevealProgressView) view.findViewById(R.id.mRevealView);
                                        revealProgressView.setVisibility(View.GONE);
                                        if (TextUtils.equals(clickedGameId, item.id())) {
                                            listener.onGameSelected(item, position);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        RevealProgressView revealProgressView = (RevealProgressView) view.findViewById(R.id.mRevealView);
                                        revealProgressView.setVisibility(View.GONE);
                                        if (TextUtils.equals(clickedGameId, item.id())) {
                                            listener.onGameSelected(item, position);
                                        }
                                    }
                                }, 100, item.mapInfo().isJSBGame() && !jsbDisabled);
                            } else {
                                // Already cached, so the game is passed on without downloading.
                                listener.onGameSelected(item, position);
                            }
                        }
                    } else {
                        listener.onGameSelected(item, position);
                    }
                }
            }
        }
    }

    public boolean isJsbDisabled() {
        return jsbDisabled;
    }

    public void setJsbDisabled(boolean jsbDisabled) {
        this.jsbDisabled = jsbDisabled;
    }

    public Map<String, GameExposeInfo> takeExposeInfos() {
        // Hands back a HashMap copy and clears the live map, so each call returns the counts
        // gathered since the previous one.
        HashMap<String, GameExposeInfo> items = new HashMap<>(exposeInfos);
        exposeInfos.clear();
        return items;
    }

    /**
     * Holder for one game cell; ButterKnife.bind fills its five fields from the item view when it
     * is constructed.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mTvPlayCount)
        TextView mTvPlayCount;
        @BindView(R.id.mGameIcon)
        SimpleDraweeView mGameIcon;
        @BindView(R.id.mRevealView)
        RevealProgressView mRevealView;
        @BindView(R.id.mIvFrequently)
        TextView mIvFrequently;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
