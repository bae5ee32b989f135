/*
 * Hosts the tag-editing screen. It reads the user's current tags from the launching intent under
 * the "mTags" key, builds an EditTagsComponent on top of the application component, injects
 * itself, and puts an EditTagsFragment carrying the same list into the content_view container. It
 * keeps the component and hands it out through getComponent so the fragment can inject itself from
 * it.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.edit_tags.di.DaggerEditTagsComponent;
import com.dalvebex.tongzhuogame.ui.edit_tags.di.EditTagsComponent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditTagsActivity extends BaseTZActivity implements HasComponent<EditTagsComponent> {

    @Inject
    EventBus eventBus;

    /**
     * Tag list read from the launching intent. It is null when the intent carries no "mTags"
     * extra, and it goes unchanged into the fragment's arguments.
     */
    ArrayList<String> tags;
    private EditTagsComponent component;

    /**
     * Builds the launch intent. The "mTags" key must match the one onCreate reads back.
     */
    public static Intent getInstanse(Context context, ArrayList<String> tags) {
        Intent intent = new Intent(context, EditTagsActivity.class);
        intent.putStringArrayListExtra("mTags", tags);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component field stays null until this runs, so getComponent returns null before
        // injection.
        component = DaggerEditTagsComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        tags = getIntent().getStringArrayListExtra("mTags");
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, EditTagsFragment.newInstance(tags), "EditTagsFragment"));
        }
    }

    @Override
    public EditTagsComponent getComponent() {
        return component;
    }
}
