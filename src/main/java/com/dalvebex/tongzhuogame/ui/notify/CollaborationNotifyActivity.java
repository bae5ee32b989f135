/*
 * Hosts a single invitation fragment built from an InnerAppNotifyEvent passed in the launching
 * intent, and makes the status bar transparent. newIntent stores the event under "event". onCreate
 * reads it back and, on first creation only, adds the fragment without a container.
 * injectDependencies builds the notify component from the application component, injects this
 * activity's EventBus and keeps the component so hosted fragments can inject from it through
 * getComponent.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.notify.di.CollaborationNotifyComponent;
import com.dalvebex.tongzhuogame.ui.notify.di.NotifyComponentBuilder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CollaborationNotifyActivity extends BaseTZActivity implements HasComponent<CollaborationNotifyComponent> {
  FragmentManager fragmentManager;
  @Inject EventBus eventBus;
  private CollaborationNotifyComponent component;

  public static Intent newIntent(Context context, InnerAppNotifyEvent topNotifyEvent) {
    Intent intent = new Intent(context, CollaborationNotifyActivity.class);
    intent.putExtra("event", topNotifyEvent);
    return intent;
  }

  @Nullable
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setTransparent(this);
    fragmentManager = getSupportFragmentManager();
    // Requires the extra put by newIntent. The fragment's arguments come entirely from this event,
    // and its countdown becomes the fragment's left time.
    InnerAppNotifyEvent event = getIntent().getParcelableExtra("event");
    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // show two invitations.
    if (savedInstanceState == null) {
      Fragment fragment = CollaborationNotifyFragmentAutoBundle.createFragmentBuilder(event.content(),
              event.userId(), event.nickname(), event.avatarUrl(), event.collaborationId(), event.gameId(),
              event.roomCode(), event.countdown()).build();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
              .add(fragment, "TopNotifyFragment");
      safeCommit(transaction);
    }
  }

  @Override
  protected void injectDependencies() {
    component = NotifyComponentBuilder.builder().applicationComponent(getAppComponent()).build();
    component.inject(this);
  }

  @Override
  public CollaborationNotifyComponent getComponent() {
    return component;
  }
}
