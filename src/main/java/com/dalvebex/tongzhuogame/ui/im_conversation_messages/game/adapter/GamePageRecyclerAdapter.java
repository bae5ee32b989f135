/*
 * Fills one cell of the game grid from a GameData item with an icon, the name and at most one tag
 * badge. BaseQuickAdapter creates GameVh holders for the given layout and calls convert for each
 * position. GameVh fills its view fields through ButterKnife when it is constructed.
 * GamePagerAdapter gives each instance one page of games and relies on the cell state that convert
 * resets.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.views.RevealProgressView;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class GamePageRecyclerAdapter extends BaseQuickAdapter<GameData, GamePageRecyclerAdapter.GameVh> {

    public GamePageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<GameData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GamePageRecyclerAdapter.GameVh gameVh, GameData data) {
        // The random-game entry and the "all" entry show bundled drawables. Every other game loads
        // the 250 variant of its icon URL.
        if (TextUtils.equals(data.id(), GamePagerAdapter.RANDOM_GAME_ID)) {
            gameVh.mGameImage.setImageURI(FileDownloader.getResourceUri(R.drawable.ic_random_game_in_game_list));
        } else {
            if (data.isAll()) {
                gameVh.mGameImage.setImageURI(FileDownloader.getResourceUri(R.drawable.ic_all_game_in_game_list));
            } else {
                gameVh.mGameImage.setImageURI(Uri.parse(ImageUtils.get250Url(data.icon_url())));
            }
        }
        gameVh.mGameName.setText(data.name());
        // A recycled cell may still show download progress from an earlier item, so the progress
        // view is hidden here. The tag is set to false, which stops GamePagerAdapter's download
        // callbacks from drawing progress on this cell.
        gameVh.mRevealView.setVisibility(View.GONE);
        gameVh.itemView.setTag(false);
        // Both flags are Boolean and may be null, which counts as false. When both are set,
        // "frequently" wins over "new".
        if (data.frequently() != null && data.frequently()) {
            gameVh.mIvFrequently.setText(R.string.frequently_game_tag);
            gameVh.mIvFrequently.setBackgroundResource(R.drawable.bg_frequently_game_tag_corner_4);
            gameVh.mIvFrequently.setVisibility(View.VISIBLE);
        } else if (data.is_new() != null && data.is_new()) {
            gameVh.mIvFrequently.setText(R.string.new_game_tag);
            gameVh.mIvFrequently.setBackgroundResource(R.drawable.bg_new_game_tag_corner_4);
            gameVh.mIvFrequently.setVisibility(View.VISIBLE);
        } else {
            gameVh.mIvFrequently.setVisibility(View.GONE);
        }
    }

    public static class GameVh extends BaseViewHolder {

        @BindView(R.id.mGameImage)
        SimpleDraweeView mGameImage;
        @BindView(R.id.mGameName)
        TextView mGameName;
        @BindView(R.id.mRevealView)
        RevealProgressView mRevealView;
        @BindView(R.id.mIvFrequently)
        TextView mIvFrequently;

        public GameVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
