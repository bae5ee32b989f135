/*
 * Shows one banner per page, choosing one of three layouts by the banner's id, and reports taps
 * through an Action3 callback with the banner, the tapped area and the page position. setBanners
 * replaces the list, and since getItemPosition returns POSITION_NONE, every page is rebuilt with
 * the new data.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.common.BannerInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action3;

public class BannerPagerAdapter extends PagerAdapter {

    private List<BannerInfo> banners = new ArrayList<>();

    /**
     * Called with the banner, a click-area code (0 for the main image, 1 for the top user's
     * avatar) and the page index.
     */
    private Action3<BannerInfo, Integer, Integer> clickListener;

    public BannerPagerAdapter(Action3<BannerInfo, Integer, Integer> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view;
        BannerInfo bannerInfo = banners.get(position);

        // The two special layouts are used only when the id matches and top_one_user is present,
        // since both read its avatar and username; any other banner falls through to the plain
        // layout.
        if (TextUtils.equals("CaveolaeList", bannerInfo.id()) && bannerInfo.top_one_user() != null) {

            view = LayoutInflater.from(context).inflate(R.layout.item_game_page_banner_xiaowo, container, false);

            final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.mContent);
            // A non-empty template image takes priority; an empty or missing one falls back to
            // banner_url.
            String url = bannerInfo.template_banner();
            if (TextUtils.isEmpty(url)) url = bannerInfo.banner_url();
            simpleDraweeView.setImageURI(Uri.parse(url));
            ((SimpleDraweeView) view.findViewById(R.id.mAvatar)).setImageURI(Uri.parse(bannerInfo.top_one_user().avatar_url()));
            ((TextView) view.findViewById(R.id.mUserName)).setText(bannerInfo.top_one_user().username());

            // In this layout only the main image is clickable; the avatar gets no listener, unlike
            // in the GameRank layout.
            simpleDraweeView.setOnClickListener(v -> clickListener.call(bannerInfo, 0, position)); //0表示主体部分点击
        } else if (TextUtils.equals("GameRank", bannerInfo.id()) && bannerInfo.top_one_user() != null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_game_page_banner_game_rank, container, false);
            final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.mContent);
            String url = bannerInfo.template_banner();
            if (TextUtils.isEmpty(url)) url = bannerInfo.banner_url();
            simpleDraweeView.setImageURI(Uri.parse(url));
            final SimpleDraweeView topUser = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
            topUser.setImageURI(Uri.parse(bannerInfo.top_one_user().avatar_url()));
            ((TextView) view.findViewById(R.id.mUserName)).setText(bannerInfo.top_one_user().username());

            topUser.setOnClickListener(v -> clickListener.call(bannerInfo, 1, position)); //1表示查看头像
            simpleDraweeView.setOnClickListener(v -> clickListener.call(bannerInfo, 0, position)); //0表示主体部分点击
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_game_page_banner, container, false);
            final SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.mContent);
            // The plain layout uses banner_url directly, with no template fallback.
            simpleDraweeView.setImageURI(Uri.parse(bannerInfo.banner_url()));

            simpleDraweeView.setOnClickListener(v -> clickListener.call(bannerInfo, 0, position)); //0表示主体部分点击
        }
        container.addView(view);
        return view;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes notifyDataSetChanged in setBanners drop and recreate all pages instead of keeping
        // views bound to old banners.
        return POSITION_NONE;
    }
}
