/*
 * Hosts the personal image screen by adding a PersonalImageFragment to the content view and
 * passing it the optional personality_image_id. injectDependencies builds a PersonalImageComponent
 * from the application component. The fragment later fetches that component through getComponent
 * to inject itself, so it has to exist before the fragment asks for it.
 */
package com.dalvebex.tongzhuogame.ui.personal_image;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.personal_image.di.PersonalImageComponent;
import com.dalvebex.tongzhuogame.ui.personal_image.di.PersonalImageComponentBuilder;
import com.zalnevex.autobundle.AutoBundleField;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class PersonalImageActivity extends BaseTZActivity implements HasComponent<PersonalImageComponent> {

    @Inject
    EventBus eventBus;

    @AutoBundleField(required = false)
    String personality_image_id;

    private PersonalImageComponent component;

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start, because after a restore the fragment
        // manager brings back the existing fragment and adding another would stack two copies.
        if (savedInstanceState == null) {
            PersonalImageFragment fragment = PersonalImageFragmentAutoBundle.createFragmentBuilder().setPersonalityImageId(personality_image_id).build();
            safeCommit(getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "PersonalImageFragment"));
        }
    }

    protected void initViews() {

    }

    @Override
    protected void injectDependencies() {
        // Until this runs, component is null and getComponent returns null.
        component = PersonalImageComponentBuilder.builder().applicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    public PersonalImageComponent getComponent() {
        return component;
    }
}
