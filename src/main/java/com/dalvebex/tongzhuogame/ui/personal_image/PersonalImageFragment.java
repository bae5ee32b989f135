/*
 * Lets the user browse personal images of their own gender in a horizontal list, preview the
 * selected one in an X5WebView, and save it. bindViews sets the background, the web view and the
 * adapter, then asks the presenter to load images. showImages filters those images by gender, then
 * either previews the id passed in or asks the presenter for the current image. The adapter shares
 * personalImages and holds the selected id, which onSaveClick compares with personality_image_id
 * to decide whether to save or just close.
 */
package com.dalvebex.tongzhuogame.ui.personal_image;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.common.PersonalImageInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.personal_image.adapter.PersonalImageAdapter;
import com.dalvebex.tongzhuogame.ui.personal_image.di.PersonalImageComponent;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImagePresenter;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImageView;
import com.dalvebex.tongzhuogame.ui.personal_image.utils.PersonalImageUrls;
import com.dalvebex.tongzhuogame.ui.profile.event.ProfileImageChangedEvent;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.vip.VipActivity;
import com.zalnevex.autobundle.AutoBundleField;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonalImageFragment extends BaseFragment<PersonalImageView, PersonalImagePresenter> implements PersonalImageView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    Gson gson;

    @BindView(R.id.mTitleBar)
    View mTitleBar;
    @BindView(R.id.mRvPersonalImage)
    RecyclerView mRvPersonalImage;
    @BindView(R.id.mRoot)
    View mRoot;
    @BindView(R.id.mPersonalImageContainer)
    FrameLayout mPersonalImageContainer;

    private PersonalImageAdapter adapter;
    X5WebView webView;

    @AutoBundleField(required = false)
    String personality_image_id;
    private List<PersonalImageInfo> personalImages = new ArrayList<>();

    @Override
    protected void initView() {
        // The component comes from the host activity through HasComponent, and injecting it here
        // fills eventBus, resources and gson.
        PersonalImageComponent component = getComponent(PersonalImageComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        StatusBarUtils.fitStatusBar(getActivity(), mTitleBar);
        // Gender 2 or 0 gets the female background and any other value the male one, which matches
        // showImages treating 0 as 2.
        mRoot.setBackgroundResource(App.selfInfo().gender() == 2 || App.selfInfo().gender() == 0
                ? R.drawable.bg_female_select_personal_image : R.drawable.bg_male_select_personal_image);
        initWebView();
        // The adapter is given the same list object that addImagesByGender fills, so
        // notifyDataSetChanged is enough to show new items.
        adapter = new PersonalImageAdapter(R.layout.ui_personal_image_item, personalImages);
        mRvPersonalImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter.openLoadAnimation();
        mRvPersonalImage.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Loading starts only after the web view and adapter exist, because showImages and
        // showPreview use both.
        presenter.loadPersonalImages();
    }

    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bounds check guards against a stale position, and clicking the image that is already
        // selected does nothing, so the page is not reloaded.
        if (position < personalImages.size() && !TextUtils.equals(this.adapter.getSelectedId(), personalImages.get(position).id())) {
            selectImage(this.personalImages.get(position).id());
        }
    }

    private void initWebView() {
        webView = new X5WebView(getContext().getApplicationContext());
        webView.setBackgroundColor(0);
        // Page scripts reach this fragment under the name TzAndroid, through personalImageClick.
        webView.addJavascriptInterface(this, "TzAndroid");
        // -1 is MATCH_PARENT for both width and height, so the web view fills the container.
        mPersonalImageContainer.addView(webView, -1, -1);
    }

    private void selectImage(String id) {
        this.adapter.setSelectedId(id);
        // A click in the list loads the switch URL, while showPreview loads the plain image URL.
        webView.loadUrl(PersonalImageUrls.switchImageUrl(id, null));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_image;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPersonalImageContainer != null) {
            if (webView != null) {
                // The interface is removed and the view destroyed before it leaves the container.
                // webView is then nulled so onResume, onPause and the runnable posted in
                // personalImageClick all skip it.
                webView.removeJavascriptInterface("TzAndroid");
                webView.removeAllViews();
                webView.destroy();
                mPersonalImageContainer.removeView(webView);
                webView = null;
            }
        }
    }

    @Override
    public void showImages(List<PersonalImageInfo> imageList) {
        // An unset gender (0) is shown the female images
        addImagesByGender(imageList, App.selfInfo().gender() != 0 ? App.selfInfo().gender() : 2);
        adapter.notifyDataSetChanged();
        // With no id passed in, the presenter fetches the user's current image; otherwise the
        // given id is previewed directly.
        if (TextUtils.isEmpty(personality_image_id)) {
            presenter.loadCurrentImage();
        } else {
            showPreview(personality_image_id);
        }
    }

    @Override
    public void showPreview(String id) {
        adapter.setSelectedId(id);
        webView.loadUrl(PersonalImageUrls.imageUrl(id));
    }

    @Override
    public void setPersonalityImageId(String id) {
        // The stored id is the value onSaveClick compares the selection against.
        personality_image_id = id;
    }

    @Override
    public void onImageSaved(String file) {
        eventBus.post(new ProfileImageChangedEvent(file));
        // The event is posted before finish closes the host activity, so listeners receive the new
        // file.
        getActivity().finish();
    }

    @Override
    public void showGenderHint() {
        ToastUtils.show(R.string.personal_image_gender_hint);
    }

    @Override
    public void showVipDialog() {
        new MaterialDialog.Builder(getContext())
                .content(R.string.personal_image_vip_hint)
                .negativeText(R.string.text_cancel)
                .positiveText(R.string.become_dalvebex_vip)
                .onPositive(this::onVipDialogConfirm)
                .show();
    }

    void onVipDialogConfirm(MaterialDialog dialog, DialogAction which) {
        startActivity(VipActivity.newIntent(getContext()));
    }

    @OnClick(R.id.mIvBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.mTvSave)
    public void onSaveClick() {
        // Saving runs only when something is selected and it differs from personality_image_id.
        // For example, selection "a" with stored "a" just closes the screen, as does an empty
        // selection.
        if (!TextUtils.isEmpty(adapter.getSelectedId()) && !TextUtils.equals(adapter.getSelectedId(), personality_image_id)) {
            presenter.saveImage(adapter.getSelectedId());
        } else {
            getActivity().finish();
        }
    }

    @JavascriptInterface
    public void personalImageClick(int index) {
        final X5WebView view = webView;
        if (view == null) {
            return;
        }
        view.post(() -> {
            if (webView != null) {
                webView.loadUrl(PersonalImageUrls.actionUrl("greet", null));
            }
        });
    }

    private void addImagesByGender(List<PersonalImageInfo> imageList, int gender) {
        for (PersonalImageInfo info : imageList) {
            // Entries of another gender are skipped, and matches are appended, so a second call
            // adds to the existing list rather than replacing it.
            if (gender == info.gender()) {
                personalImages.add(info);
            }
        }
    }
}
