/*
 * Shows a GameCardMessage as a profile card: avatar, name, age and gender, constellation, region,
 * up to three tags and one icon per game. onBindViewHolder fills the synchronous parts directly
 * and starts two asynchronous loads, tags from UserInfoApi and the region name from
 * RegionRepository. Because holders are recycled while those loads are in flight, each load stamps
 * a marker on its target view. The result is dropped if the marker changed before it arrived. Taps
 * on the avatar or a game icon are forwarded to the MiniCardListener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GameCardMessage;
import com.dalvebex.tongzhuogame.utils.IconResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

import rx.schedulers.Schedulers;

public class MiniCardDelegate extends IMMessageDelegate {
    private RegionRepository regionService;
    private MiniCardListener callback;
    private UserInfoApi userInfoApi;

    static volatile int sLastPosition = -1;


    MiniCardDelegate(MiniCardListener listener, RegionRepository regionService, UserInfoApi userInfoApi) {
        super(listener);
        callback = listener;
        this.regionService = regionService;
        this.userInfoApi = userInfoApi;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof GameCardMessage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Lets the base delegate do its shared binding before the card-specific views are filled.
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        GameCardMessage gameCardMessage = ((GameCardMessage) items.get(position));
        vh.mMiniCardImage.setImageURI(Uri.parse(gameCardMessage.getSender().avatar_url()));
        vh.mMiniCardName.setText(gameCardMessage.getSender().username());
        bindAgeAndGender(DateUtils.daysSince(gameCardMessage.getSender().birthday()), gameCardMessage.getSender().gender(), vh.mMiniCardAge);
        bindConstellation(vh.itemView.getContext(), gameCardMessage.getSender().birthday(), vh, gameCardMessage.getSender().gender());
        bindCity(gameCardMessage.getSender().country(), gameCardMessage.getSender().province(), gameCardMessage.getSender().city(), vh, gameCardMessage.getSender().gender());

        // addGameIcons only appends icons, so the container is emptied first. Without this, a
        // recycled holder would show icons from earlier cards.
        vh.mMiniCardGameContainer.removeAllViews();
        List<MiniCardGameInfo> gameInfos = gameCardMessage.getGameInfos();
        addGameIcons(gameInfos, vh.mMiniCardGameContainer);
        loadTags(gameCardMessage.getSender().uid(), vh.mTagsView);

        vh.mMiniCardImage.setOnClickListener(v -> {
            callback.onAvatarClick(gameCardMessage.getSender().uid());
        });
    }

    /*加载标签*/
    private void loadTags(long uid, FlexboxLayout tagsView) {
        // A UserTags stored on the view for the same uid is rebound without a request; otherwise
        // tags are fetched for uid.
        if (!Long.valueOf(uid).equals(tagsView.getTag(R.id.mTagsView))) {
            // The uid is stored under the R.id.mTagsView key as the owner marker. The plain tag is
            // cleared because it caches the previous user's UserTags.
            tagsView.setTag(R.id.mTagsView, uid);
            tagsView.setTag(null);
            tagsView.removeAllViews();
        }
        // A non-null plain tag here can only be a UserTags cached for this same uid. That happens
        // because a uid change cleared the tag just above.
        if (tagsView.getTag() != null) {
            bindTags(tagsView, (UserTags) tagsView.getTag());
        } else {
            userInfoApi.getUserTags(uid).compose(RxUtils.rxSchedulerHelper()).subscribe(tags -> {
                // If the holder was rebound to another uid while the request ran, the response is
                // discarded so it cannot overwrite the new user's tags.
                if (!Long.valueOf(uid).equals(tagsView.getTag(R.id.mTagsView))) {
                    return;
                }
                bindTags(tagsView, tags);
            }, RxUtils.NetErrorProcessor);
        }
    }

    /*绑定标签*/
    private void bindTags(FlexboxLayout flexboxLayout, UserTags userTags) {
        // An empty tag list changes nothing. No views are added, visibility is not touched and
        // nothing is cached, so the next bind for this uid requests the tags again.
        if (userTags.tags().size() > 0) {
            flexboxLayout.removeAllViews();
            flexboxLayout.setVisibility(View.VISIBLE);
            ArrayList<String> tags = userTags.tags();
            int tagCount = tags.size();
            int tagsLimit = 3;
            // The count is capped at three. For example, five tags produce three TextViews for
            // indexes 0, 1 and 2.
            if (tagCount > tagsLimit) {
                tagCount = tagsLimit;
            }
            for (int i = 0; i < tagCount; i++) {
                TextView textView = new TextView(flexboxLayout.getContext());
                textView.setTextColor(0xFF524C60);
                textView.setBackgroundResource(R.drawable.shape_f7f9f8);
                textView.setPadding(DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(3),
                        DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(3));
                textView.setTextSize(12);
                textView.setText(tags.get(i));
                flexboxLayout.addView(textView);
            }

            // cache tags in the view's tag
            if (flexboxLayout.getTag() == null) {
                flexboxLayout.setTag(userTags);
            }
        }
    }

    /*添加游戏图标*/
    private void addGameIcons(List<MiniCardGameInfo> gameInfos, LinearLayout container) {
        int gameCount = gameInfos.size();
        // Each icon is 60dp square with an 8dp left margin on every icon but the first. Three
        // games give left margins of 0, 8 and 8dp.
        for (int i = 0; i < gameCount; i++) {
            // The loop index is copied into an effectively final local so the click lambda can
            // capture it.
            int finalI = i;
            SimpleDraweeView gameIcon = new SimpleDraweeView(container.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(60));
            if (i > 0) {
                layoutParams.setMargins(DisplayUtils.dpToPx(8), 0, 0, 0);
            }
            gameIcon.setLayoutParams(layoutParams);

            // Every icon gets its own hierarchy with 6dp rounded corners, built from the
            // container's resources.
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(container.getResources());
            GenericDraweeHierarchy hierarchy = hierarchyBuilder.build();
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius((float) DisplayUtils.dpToPx(6));
            hierarchy.setRoundingParams(roundingParams);
            gameIcon.setHierarchy(hierarchy);
            Uri uri = Uri.parse(ImageUtils.get250Url(gameInfos.get(i).icon_url()));
            gameIcon.setImageURI(uri);
            gameIcon.setOnClickListener(v -> callback.onGameClick(gameInfos.get(finalI)));
            container.addView(gameIcon);
        }
    }

    /*绑定性别和年龄*/
    private void bindAgeAndGender(int age, int gender, TextView agePlace) {
        // A gender of 1 selects the male icon. Any other value selects the female icon.
        agePlace.setCompoundDrawablesWithIntrinsicBounds(gender == 1
                ? R.drawable.icon_male_blue : R.drawable.icon_female_red, 0, 0, 0);
        agePlace.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        // Ages below 0 set no text, so the view keeps whatever text it already had.
        if (age > -1) {
            agePlace.setText(String.valueOf(age));
        }
        agePlace.setVisibility(View.VISIBLE);
    }

    /*绑定星座*/
    private void bindConstellation(Context context, ZonedDateTime birthday, VH vh, int gender) {
        // The first divider and the constellation are always shown. Both the icon and the name
        // come from the birthday, and the icon also depends on gender.
        vh.mDivider1.setVisibility(View.VISIBLE);
        vh.mMiniCardConstellation.setVisibility(View.VISIBLE);
        vh.mMiniCardConstellation.setCompoundDrawablesWithIntrinsicBounds(
                IconResources.getDrawableId(context, DateUtils.getConstellationIcon(birthday, gender)),
                0,
                0,
                0);
        vh.mMiniCardConstellation.setText(DateUtils.getConstellationName(birthday));
    }

    /*绑定城市*/
    private void bindCity(String country, String province, String city, VH vh, int gender) {
        // Each bind stores a fresh token on the city view. The callback compares by identity, so
        // only the most recent bind's lookup can update the view.
        Object token = new Object();
        vh.mMiniCardCity.setTag(R.id.mMiniCardCity, token);
        regionService.getRegionName(country, province, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regionName -> {
                    if (vh.mMiniCardCity.getTag(R.id.mMiniCardCity) != token) {
                        return;
                    }
                    // An empty or null region name hides the city. A non-empty name shows it with
                    // a location icon chosen by gender, where 1 picks the male icon.
                    if (TextUtils.isEmpty(regionName)) {
                        vh.mMiniCardCity.setVisibility(View.GONE);
                    } else {
                        int drawerId = gender == 1 ?
                                R.drawable.icon_location_male : R.drawable.icon_location_female;
                        vh.mMiniCardCity.setCompoundDrawablesWithIntrinsicBounds(drawerId, 0, 0, 0);
                        vh.mMiniCardCity.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
                        vh.mMiniCardCity.setText(regionName);
                        vh.mMiniCardCity.setVisibility(View.VISIBLE);
                        vh.mDivider2.setVisibility(View.VISIBLE);
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Accepts every message. Selection by type is already done in isForViewType.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_left_minicard_message;
    }

    /**
     * Holds the mini-card views. They are filled by the generated MiniCardDelegate$VH_ViewBinding.
     */
    static class VH extends BaseImVH {

        @BindView(R.id.mMiniCardImage)
        SimpleDraweeView mMiniCardImage;

        @BindView(R.id.mMiniCardName)
        TextView mMiniCardName;

        @BindView(R.id.mMiniCardAge)
        TextView mMiniCardAge;

        @BindView(R.id.mMiniCardConstellation)
        TextView mMiniCardConstellation;

        @BindView(R.id.mMiniCardCity)
        TextView mMiniCardCity;

        @BindView(R.id.mTagsView)
        FlexboxLayout mTagsView;

        @BindView(R.id.mMiniCardGameContainer)
        LinearLayout mMiniCardGameContainer;

        @BindView(R.id.mDivider1)
        TextView mDivider1;

        @BindView(R.id.mDivider2)
        TextView mDivider2;

        public VH(View view) {
            super(view);
        }
    }

    /**
     * In this class only onGameClick is called, plus onAvatarClick, which is inherited from the
     * base listener.
     */
    interface MiniCardListener extends IMMessageListener {

        void onGameClick(MiniCardGameInfo miniCardGameInfo);

        void onFileSelected(File file);

        void onMoreClick();
    }
}
