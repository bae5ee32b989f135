/*
 * Hosts the marriage editor screen. injectDependencies builds a MarriageComponent from the app
 * component and injects the EventBus into the activity. getComponent hands that same component to
 * the fragment, so the fragment injects from the activity's graph. onCreate adds an
 * EditMarriageFragment to the content_view container only on a first launch.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di.DaggerMarriageComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di.MarriageComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditMarriageActivity extends BaseTZActivity implements HasComponent<MarriageComponent> {

  @Inject EventBus eventBus;
  private MarriageComponent component;

  @Override
  protected void injectDependencies() {
    // The component is stored in a field because getComponent returns this exact instance to the
    // fragment later.
    component = DaggerMarriageComponent.builder()
            .applicationComponent(this.getAppComponent())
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
    // When the activity is recreated, the fragment manager restores the existing fragment, so
    // adding one again would stack a second copy.
    if (savedInstanceState == null) {
      safeCommit(getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.content_view, new EditMarriageFragment(), "EditTagsFragment"));
    }
  }

  @Override
  public MarriageComponent getComponent() {
    return component;
  }
}
