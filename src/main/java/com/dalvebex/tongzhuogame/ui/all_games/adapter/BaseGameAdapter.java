/*
 * Shows GameData items and turns a tap on one into an OnGameClickListener call, downloading the
 * game's resources through GameResourceCache first when they are missing. onItemClick picks the
 * jsb or zip URL and forwards at once for certain game types, for an empty URL and for cached
 * games. Otherwise it starts a download whose progress is drawn on the tapped item's
 * RevealProgressView. The item view's tag joins the two paths: progress is drawn only while the
 * tag is true, and convert sets it to false. pendingGameId keeps the last tapped id, so a late
 * download forwards only for that game.
 */
package com.dalvebex.tongzhuogame.ui.all_games.adapter;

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
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;

import java.util.List;

public class BaseGameAdapter extends BaseQuickAdapter<GameData, BaseGameAdapter.VH> implements BaseQuickAdapter.OnItemClickListener {

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mGameIcon)
        SimpleDraweeView mGameIcon;
        @BindView(R.id.mRevealView)
        RevealProgressView mRevealView;
        @BindView(R.id.mIvFrequently)
        TextView mIvFrequently;
        @Nullable
        @BindView(R.id.mTipsTv)
        TextView mTipsTv;
        @Nullable
        @BindView(R.id.mTvType)
        TextView mTvType;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives every forwarded tap and is never null-checked, so it must be non-null before a tap
     * is handled.
     */
    private OnGameClickListener listener;
    private String pendingGameId;
    /**
     * False by default; when true, taps use zip_url and the non-JSB cache, even for games whose
     * mapInfo reports JSB.
     */
    private boolean jsbDisabled;

    public BaseGameAdapter(int layoutResId, @Nullable List<GameData> data, OnGameClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, final View itemView, final int position) {
        // Ignores positions at or past the end: for example, position 5 in a 5-item list returns
        // here.
        if (adapter.getData().size() <= position) {
            return;
        }
        final GameData game = getItem(position);
        if (!game.isValid()) {
            return;
        }

        // Set before any branch, so even a tap that forwards at once replaces the id that an
        // earlier download is waiting for.
        pendingGameId = game.id();

        // These three types go straight to the listener, with no URL, cache or download check.
        if (TextUtils.equals(game.type(), "hydzz")
                || TextUtils.equals(game.type(), "doll")
                || TextUtils.equals(game.type(), "knockout")) {
            listener.onGameClick(game, position);
            return;
        }

        // This one choice drives the URL, the cache lookup and the download mode below.
        boolean useJsb = !jsbDisabled && game.mapInfo().isJSBGame();
        String url = useJsb ? game.jsb_url() : game.zip_url();

        if (TextUtils.isEmpty(url)) {
            listener.onGameClick(game, position);
            return;
        }

        // A download already running for this URL is not started again; the listener gets the game
        // from makeDownloading instead.
        if (GameResourceCache.getInstance().isDownloading(url)) {
            listener.onGameClick(game.makeDownloading(), position);
            return;
        }

        if (!GameResourceCache.getInstance().isCached(game.mapInfo(), game.id(), useJsb)) {
            // marks the item as waiting for download progress; convert() resets it
            itemView.setTag(true);

            // The final argument computes the same value as useJsb.
            GameResourceCache.getInstance().download(game.mapInfo(), game.id(), 3,
                    new GameResourceCache.GameDownloadListener() {
                        @Override
                        public void onProgress(int i) {
                            // Once convert rebinds this view, the tag is false, so later progress
                            // from this download leaves the view alone.
                            if (itemView.getTag() != null && (boolean) itemView.getTag()) {
                                RevealProgressView revealProgressView = (RevealProgressView) itemView.findViewById(R.id.mRevealView);
                                revealProgressView.setVisibility(View.VISIBLE);
                                revealProgressView.setProgress(i);
                            }

                        }

                        @Override
                        public void onComplete() {
                            ((RevealProgressView) itemView.findViewById(R.id.mRevealView)).setVisibility(View.GONE);
                            // The click is forwarded only if this game is still the last one
                            // tapped; a tap on another game in between drops it.
                            if (TextUtils.equals(pendingGameId, game.id())) {
                                listener.onGameClick(game, position);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((RevealProgressView) itemView.findViewById(R.id.mRevealView)).setVisibility(View.GONE);
                            // An error ends just like completion: the overlay is hidden and the
                            // original game is still forwarded.
                            if (TextUtils.equals(pendingGameId, game.id())) {
                                listener.onGameClick(game, position);
                            }
                        }
                    }, 100, game.mapInfo().isJSBGame() && !jsbDisabled);
        } else {
            listener.onGameClick(game, position);
        }
    }

    @Override
    protected void convert(VH holder, GameData data) {
        // An invalid item only gets the placeholder icon; its name, tag label, type label and
        // reveal view are not touched.
        if (data.isValid()) {
            if (!TextUtils.isEmpty(data.icon_url())) {
                holder.mGameIcon.setImageURI(Uri.parse(ImageUrlUtils.toWebpUrl(data.icon_url())));
            }
            holder.mTvName.setText(data.name());
            // Only one label shows, chosen in the order new, frequently, recommended; each flag is
            // a nullable Boolean, and null counts as false.
            if (data.is_new() != null && data.is_new()) {
                holder.mIvFrequently.setText(R.string.new_game_tag);
                holder.mIvFrequently.setBackgroundResource(R.drawable.bg_new_game_tag);
                holder.mIvFrequently.setVisibility(View.VISIBLE);
            } else if (data.frequently() != null && data.frequently()) {
                holder.mIvFrequently.setText(R.string.frequently_game_tag);
                holder.mIvFrequently.setBackgroundResource(R.drawable.bg_frequently_game_tag);
                holder.mIvFrequently.setVisibility(View.VISIBLE);
            } else if (data.is_recommend() != null && data.is_recommend()) {
                holder.mIvFrequently.setText(R.string.recmd_game_tag);
                holder.mIvFrequently.setBackgroundResource(R.drawable.bg_recmd_game_tag);
                holder.mIvFrequently.setVisibility(View.VISIBLE);
            } else {
                holder.mIvFrequently.setVisibility(View.GONE);
            }

            // mTipsTv is always written, so an empty desc clears the previous text.
            if (holder.mTipsTv != null) {
                holder.mTipsTv.setText(data.desc());
            }

            // A game that is neither single nor double keeps the label text and background from
            // the holder's previous binding.
            if (holder.mTvType != null) {
                if (data.isSingle()) {
                    holder.mTvType.setText("单机");
                    holder.mTvType.setBackgroundResource(R.drawable.shape_theme_corner2);
                } else if (data.isDouble()) {
                    holder.mTvType.setText("双人");
                    holder.mTvType.setBackgroundResource(R.drawable.bg_ff66e8_corner_2);
                }
            }

            // Hides any progress overlay and clears the tag, so a running download no longer draws
            // on this reused view.
            holder.mRevealView.setVisibility(View.GONE);
            holder.itemView.setTag(false);
        } else {
            holder.mGameIcon.setImageURI(ImageUtils.buildResourceUri(R.drawable.ic_placeholder_game_icon,
                    holder.itemView.getContext().getPackageName()));
        }
    }

    public boolean getJsbDisabled() {
        return jsbDisabled;
    }

    /**
     * Read at the next tap; a download that has already started keeps the mode it began with.
     */
    public void setJsbDisabled(boolean jsbDisabled) {
        this.jsbDisabled = jsbDisabled;
    }

    public interface OnGameClickListener {
        void onGameClick(GameData gameData, int position);
    }

}
