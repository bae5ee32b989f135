/*
 * Hosts the flash image preview. It reads the image URL, message id and conversation id from its
 * Intent, builds the Dagger component that the fragment later fetches through getComponent, and
 * adds PreviewFlashImageFragment to the content view on a fresh start. Back presses go to a
 * registered BackPressListener when one is set, so the fragment runs its own close logic instead
 * of the default one.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.di.DaggerPreviewFlashImageComponent;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.di.PreviewFlashImageComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PreviewFlashImageActivity extends BaseTZActivity implements HasComponent<PreviewFlashImageComponent> {

    @Inject
    EventBus eventBus;

    String imageUrl;
    String messageId;
    String conversationId;
    private PreviewFlashImageComponent component;
    private BackPressListener backListener;

    /**
     * The extra keys must match the ones read in onCreate, or imageUrl comes back null and the
     * activity finishes at once.
     */
    public static Intent getInstanse(Context context, String imageUrl, String messageId, String conversationId) {
        Intent intent = new Intent(context, PreviewFlashImageActivity.class);
        intent.putExtra("mImageUrl", imageUrl);
        intent.putExtra("mMessageId", messageId);
        intent.putExtra("mConversationId", conversationId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component is kept so that getComponent can hand this same instance to the fragment.
        component = DaggerPreviewFlashImageComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onBackPressed() {
        // With a listener set, the default back handling is skipped entirely, so the listener
        // decides whether the activity closes.
        if (backListener != null) {
            backListener.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            imageUrl = intent.getStringExtra("mImageUrl");
            messageId = intent.getStringExtra("mMessageId");
            conversationId = intent.getStringExtra("mConversationId");
        }

        // With no image URL there is nothing to preview, and returning here means no fragment is
        // ever added.
        if (imageUrl == null) {
            finish();
            return;
        }

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy under the same tag.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, PreviewFlashImageFragment.newInstance(imageUrl, messageId, conversationId), "PreviewFlashImageFragment")
            );
        }
    }

    public void setOnBackListener(BackPressListener listener) {
        backListener = listener;
    }

    @Override
    public PreviewFlashImageComponent getComponent() {
        return component;
    }

    public interface BackPressListener {
        void onBackPressed();
    }
}
