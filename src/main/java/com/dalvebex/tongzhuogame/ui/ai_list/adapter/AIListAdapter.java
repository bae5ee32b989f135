/*
 * Renders a list of AiUserInfo records as rows through BaseQuickAdapter, with VH holding each
 * row's views. The VH constructor binds those views through ButterKnife, and convert copies one
 * record's avatar, level, name, description and coin amount into them whenever a row is shown.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.adapter;

import android.content.Context;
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
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;

public class AIListAdapter extends BaseQuickAdapter<AiUserInfo, AIListAdapter.VH> {

    public AIListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH holder, AiUserInfo aiUserInfo) {
        // The avatar URL goes through ImageUtils.getSizedWebpUrl with 336 and 520 before the
        // drawee loads it.
        holder.mSdAvatar.setImageURI(Uri.parse(ImageUtils.getSizedWebpUrl(aiUserInfo.avatar_url(), 336, 520)));
        // Level 3 is shown as "3级".
        holder.mLevel.setText(aiUserInfo.level() + "级");
        holder.mName.setText(aiUserInfo.name());
        holder.mDescTv.setText(aiUserInfo.desc());
        holder.mPriceTV.setText(aiUserInfo.coin_amount());
    }

    @Nullable
    @Override
    public AiUserInfo getItem(int position) {
        return super.getItem(position);
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mSdAvatar)
        SimpleDraweeView mSdAvatar;
        @BindView(R.id.mTvRecommended)
        TextView mLevel;
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mPriceTV)
        TextView mPriceTV;
        @BindView(R.id.mDescTv)
        TextView mDescTv;

        public VH(View view) {
            super(view);
            // ButterKnife finds AIListAdapter$VH_ViewBinding for this class and fills the
            // annotated fields, which is why they are package-private.
            ButterKnife.bind(this, view);
        }

        public Context getItemContext() {
            return itemView.getContext();
        }
    }
}
