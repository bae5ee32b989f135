/*
 * Shows a list of GroupGame items, one item_group_introduction_game row per game, each with an
 * icon and a number.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.adpter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.group.GroupGame;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class GroupIntroductionGameAdapter extends BaseQuickAdapter<GroupGame, GroupIntroductionGameAdapter.VH> {

    public GroupIntroductionGameAdapter(@Nullable List<GroupGame> list) {
        super(R.layout.item_group_introduction_game, list);
    }

    @Override
    protected void convert(VH vh, GroupGame item) {
        // mNameTV shows the play count, not a name; for example a count of 42 becomes the text
        // "42".
        vh.mNameTV.setText(String.valueOf(item.play_count()));
        // The icon URL passes through get120Url before parsing, so each row loads that form rather
        // than the raw icon_url.
        vh.mPhotoView.setImageURI(Uri.parse(ImageUtils.get120Url(item.icon_url())));
    }

    public class VH extends BaseViewHolder {
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;
        @BindView(R.id.mNameTV)
        TextView mNameTV;

        public VH(View view) {
            super(view);
            // Fills mPhotoView and mNameTV from this row's view once, when the holder is created,
            // so convert can use them directly.
            ButterKnife.bind(this, view);
        }
    }
}
