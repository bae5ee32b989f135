package com.dalvebex.tongzhuogame.ui.home.challenge.adapters;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.statistic.RecommendExposeInfo;
import com.dalvebex.model.user_info.RecommendedUser;
import com.dalvebex.tongzhuogame.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The row of recommended users over the stranger list: avatar and name. Each bind counts one
 * exposure of that user at its position, for the exposure report.
 */
public class RecommendedAdapter extends BaseQuickAdapter<RecommendedUser, BaseViewHolder> {

    private final Map<Long, RecommendExposeInfo> exposeInfos = new ConcurrentHashMap<>();

    public RecommendedAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendedUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedUser item) {
        ((SimpleDraweeView) helper.getView(R.id.mAvatar)).setImageURI(item.avatar_url());
        helper.setText(R.id.mName, item.username());
        int position = helper.getLayoutPosition();
        RecommendExposeInfo exposeInfo = exposeInfos.remove(item.uid());
        exposeInfos.put(item.uid(), RecommendExposeInfo.create(item.uid(), position,
                exposeInfo == null ? 1 : exposeInfo.expose() + 1));
    }

    public Map<Long, RecommendExposeInfo> getExposeInfoMap() {
        return exposeInfos;
    }
}
