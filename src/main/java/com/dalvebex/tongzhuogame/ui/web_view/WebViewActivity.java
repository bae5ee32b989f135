package com.dalvebex.tongzhuogame.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.web_view.di.WebViewComponent;
import com.dalvebex.tongzhuogame.ui.web_view.di.WebViewComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts WebViewFragment on the page given by url.
 */
public class WebViewActivity extends BaseTZActivity implements HasComponent<WebViewComponent> {

    private static final String EXTRA_URL = "url";

    @Inject
    EventBus mEventBus;

    private WebViewComponent component;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = WebViewComponentImpl.builder().setApplicationComponent(getAppComponent()).build();
        component.injectActivity(this);
    }

    @Override
    protected EventBus getEventBus() {
        return mEventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view,
                    WebViewFragment.newInstance(getIntent().getStringExtra(EXTRA_URL))));
        }
    }

    @Override
    public WebViewComponent getComponent() {
        return component;
    }
}
