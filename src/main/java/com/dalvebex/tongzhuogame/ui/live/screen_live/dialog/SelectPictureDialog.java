/*
 * A 400dp-high dialog pinned to the bottom that lets the user pick a picture from the album, from
 * recently used pictures or from a server list. initView wires the album entry, fills the recent
 * row from preferences and the recommended row from commonApi.getLiveBgConfig. Both rows go
 * through addPictureViews and createPictureView to become fixed-size tappable tiles. A tile tap
 * reports bg() to the listener, saves it and dismisses the dialog. The listener comes from
 * setListener and is cleared in releaseReferences.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.LiveBgConfig;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectPictureDialog extends BaseDialogFragment {

    @Inject
    CommonApi commonApi;

    @BindView(R.id.from_album_layout)
    View mAlbumLayout;
    @BindView(R.id.last_layout)
    FlexboxLayout mLastLayout;
    @BindView(R.id.last_tip)
    View mLastTip;
    @BindView(R.id.recommend_layout)
    FlexboxLayout mRecommendLayout;
    @BindView(R.id.mTvNotice)
    TextView mTvNotice;


    /**
     * Tiles sit three per row across the screen width minus 44dp, with height 15/33 of that width.
     * For example, a 1080px screen where dpToPx(44) gives 132 yields contentWidth 948, itemWidth
     * 316 and itemHeight 948*15/33 ≈ 430.9, truncated to 430. These values are computed once, when
     * the dialog object is constructed.
     */
    private float contentWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(44);
    private int itemWidth = (int) (contentWidth / 3);
    private int itemHeight = (int) (contentWidth * 15 / 33);

    private ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(itemWidth, itemHeight);
    private float borderWidth = DisplayUtils.dpToPx(6);
    /**
     * One RoundingParams serves every tile; createPictureView sets its border width each time
     * before applying it to a tile's hierarchy.
     */
    private RoundingParams roundingParams = new RoundingParams();
    private ArrayList<String> lastPictures;
    String defaultPictureUrl = "https://static.example/headimgs/9bbc7f10-6a27-4a39-88b5-b98f25abab06.jpeg";

    private PictureSelectionListener listener;

    /**
     * Read from the arguments in onCreate. When true, the notice text is hidden and an album tap
     * skips the tip.
     */
    boolean isVoiceChat;
    private void reportPictureSelected(String url) {
        // Stores the chosen bg value as a string preference under "live_select_picture", replacing
        // any earlier value.
        PreferenceHelper.putString("live_select_picture", url);
    }

    private void loadRecommendPictures() {
        // The filter drops a result that arrives once the dialog is no longer visible, so no tiles
        // are added to a hidden dialog. A null or empty list adds nothing, and network errors go
        // to NetErrorProcessor.
        addSubscription(commonApi.getLiveBgConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(modules -> isVisible())
                .subscribe(modules -> {
                    if (modules != null && modules.size() > 0) {
                        addPictureViews(mRecommendLayout, modules);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void loadLastPictures() {
        // Each stored string is used as both the preview and the bg of its tile. An empty list
        // hides the tip and the row instead.
        lastPictures = PreferenceHelper.getStringList("live_select_picture_last");
        if (lastPictures.size() > 0) {
            mLastTip.setVisibility(View.VISIBLE);
            mLastLayout.setVisibility(View.VISIBLE);
           ArrayList<LiveBgConfig> modules = new ArrayList<>();
            for (String lastPicture : lastPictures) {
                modules.add(LiveBgConfig.create(lastPicture,lastPicture));
            }
            addPictureViews(mLastLayout, modules);
        } else {
            mLastTip.setVisibility(View.GONE);
            mLastLayout.setVisibility(View.GONE);
        }
    }

    private void showFromAlbumTip() {
        if (listener != null) {
            listener.onAlbumTipShown();
        }
        // onAlbumTipShown fires before the tip is built. onAlbumPicked fires only when the tip's
        // confirm button is pressed, and this dialog is then dismissed as well. The tip is shown
        // through the child fragment manager, so it belongs to this dialog.
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.live_select_picture_from_show_tip)
                .setConfirmTextRes(R.string.text_i_know)
                .setRightListener(v -> {
                    if (listener != null) {
                        listener.onAlbumPicked();
                    }
                    dismissDialog();
                })
                .show(getChildFragmentManager());
    }

    @OnClick({R.id.close})
    public void onClose() {
        dismissDialog();
    }

    /**
     * onCreate reads the flag back from this arguments bundle, so instances made without
     * newInstance have no arguments for it to read.
     */
    public static SelectPictureDialog newInstance(boolean isVoiceChat) {
        SelectPictureDialog dialog = new SelectPictureDialog();
        Bundle args = new Bundle();
        args.putBoolean("isVoiceChat", isVoiceChat);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    protected void injectDependencies() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected int getDialogHeight() {
        return  DisplayUtils.dpToPx(400);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_picture;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isDimEnabled() {
        return false;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void initView(View view) {
        if(isVoiceChat){
            mTvNotice.setVisibility(View.GONE);
        }
        // In voice chat mode the tap calls onAlbumPicked directly, and the dismissal sits inside
        // the same listener check. Otherwise the tip from showFromAlbumTip comes first.
        addClickListener(mAlbumLayout, view1 -> {
            if (isVoiceChat) {
                if (listener != null) {
                    listener.onAlbumPicked();
                    dismissDialog();
                }
            }else{
                showFromAlbumTip();
            }
        });
        loadLastPictures();
        loadRecommendPictures();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isVoiceChat = getArguments().getBoolean("isVoiceChat");
    }

    @Override
    protected void releaseReferences() {
        listener = null;
    }

    private void addPictureViews(FlexboxLayout layout, List<LiveBgConfig> urls) {
        int size = urls.size();
        for (int i = 0; i < size; i++) {
            LiveBgConfig url = urls.get(i);
            SimpleDraweeView pictureView = createPictureView(url);
            layout.addView(pictureView);
        }
    }

    private SimpleDraweeView createPictureView(LiveBgConfig config) {
        SimpleDraweeView pictureView = new SimpleDraweeView(getContext());
        pictureView.setLayoutParams(itemLayoutParams);
        roundingParams.setBorderWidth(borderWidth);
        pictureView.getHierarchy().setRoundingParams(roundingParams);
        // The tile displays preview(), but a tap reports and saves bg(), so the two may point to
        // different images.
        pictureView.setImageURI(Uri.parse(config.preview()));
        // On a tap the listener is notified first, then the preference is saved, then the dialog
        // closes. Saving happens even when no listener is set.
        addClickListener(pictureView, v -> {
            if (listener != null) {
                listener.onPictureChosen(config.bg());
            }
            reportPictureSelected(config.bg());
            dismissDialog();
        });
        return pictureView;
    }

    public void setListener(PictureSelectionListener listener) {
        this.listener = listener;
    }

    public interface PictureSelectionListener {
        void onAlbumPicked();

        void onPictureChosen(String url);
        /** Called before the album tip is shown. */
        void onAlbumTipShown();
    }
}
