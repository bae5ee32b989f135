/*
 * Shows an about screen with a title bar, a version label and a row that opens the terms page in a
 * web view. The hosting activity must implement MyInfoController, which onAttach checks; the back
 * button then pops that controller's back stack. setupComponent injects the event bus and
 * resources and takes the presenter from the shared MyInfoComponent.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.view.ToolbarHelper;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.my_info.di.MyInfoComponent;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoView;
import com.dalvebex.tongzhuogame.ui.web_view.WebViewActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AboutUsFragment extends BaseFragment<MyInfoView, MyInfoPresenter> implements MyInfoView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mTvVersion)
    TextView mTvVersion;

    private MyInfoController controller;
    /**
     * Stays null until setupComponent injects it, so provideEventBus returns null before that
     * point.
     */
    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void setupComponent() {
        MyInfoComponent myInfoComponent = getComponent(MyInfoComponent.class);
        myInfoComponent.inject(this);
        presenter = myInfoComponent.presenter();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        initToolbar();
        mTitleBar.setLeftButtonClickListener(this::onBackClicked);
        // The label always shows this fixed string.
        mTvVersion.setText("1.6.1");
    }

    // Toolbar back button: return to the previous screen
    void onBackClicked(View view) {
        // controller is set only in onAttach, so this handler depends on the fragment being
        // attached.
        controller.popBackStack();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checking here turns a wrong host into an immediate IllegalStateException, instead of a
        // ClassCastException or a null controller later, when back is pressed.
        if (!(activity instanceof MyInfoController)) {
            throw new IllegalStateException("Parent activity must implement MyInfoController.");
        }
        this.controller = (MyInfoController) activity;
    }

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    public void initToolbar() {
        ToolbarHelper.setup(r(), mTitleBar);
    }

    @OnClick(R.id.mTermLayout)
    public void gotoTerm() {
        // Loads the terms from a bundled asset file rather than a remote page.
        startActivity(WebViewActivity.newIntent(r(), "file:///android_asset/terms.html"));
    }

    @NonNull
    @Override
    protected EventBus provideEventBus() {
        return eventBus;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mTitleBar = null;
    }
}
