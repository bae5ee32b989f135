/*
 * Hosts one of two screens chosen by the option extra: the voice recorder or the image preview. It
 * builds the GreetConversationComponent and exposes it through getComponent. Both fragments call
 * getComponent from initView to inject themselves and obtain their presenter.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.di.GreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.send_danmu.di.DaggerGreetConversationComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SendDanmuActivity extends BaseTZActivity implements HasComponent<GreetConversationComponent> {

    /**
     * Values for the option extra; any value other than OPTION_RECORD_VOICE opens the image
     * preview.
     */
    public static final int OPTION_RECORD_VOICE = 0;
    public static final int OPTION_PREVIEW_IMAGE = 1;

    @Inject
    EventBus eventBus;

    String voiceUrl;
    String imageUrl;
    int option;

    /**
     * Null until injectDependencies runs; the fragments read it through getComponent.
     */
    private GreetConversationComponent component;

    /**
     * Extra keys must match those read in onCreate; voiceUrl and imageUrl may be null.
     */
    public static Intent getInstanse(Context context, String voiceUrl, String imageUrl, int option) {
        Intent intent = new Intent(context, SendDanmuActivity.class);
        intent.putExtra("voice_url", voiceUrl);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("option", option);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerGreetConversationComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Left empty; each fragment sets the status bar color itself in bindViews.
     */
    @Override
    protected void setupStatusBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.voiceUrl = intent.getStringExtra("voice_url"); // 语音url
        this.imageUrl = intent.getStringExtra("image_url"); // 图片url
        this.option = intent.getIntExtra("option", 0); // 0为录制语音，1为预览图片

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            if (option == OPTION_RECORD_VOICE) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, AudioDanmuFragment.newInstance(voiceUrl), "AudioDanmuFragment"));
            } else {
                // Both fragments are added under the same tag.
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, DanmuImagePreviewFragment.newInstance(imageUrl), "AudioDanmuFragment"));
            }
        }
    }

    @Override
    public GreetConversationComponent getComponent() {
        return component;
    }
}
