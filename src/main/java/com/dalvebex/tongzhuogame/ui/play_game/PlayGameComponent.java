/*
 * Wires a small dependency graph for GameLauncher.GameLaunchBuilder. The Builder must receive an
 * ApplicationComponent, initialize wraps that component's gson() and eventBus() in providers, and
 * inject hands a builder object to a members injector built from those two providers. Nothing is
 * resolved at construction: each provider asks the ApplicationComponent again on every get().
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchBuilder_MembersInjector;

import dagger.Component;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PlayGameComponent implements PlayGameComponent2 {
  private Provider<Gson> gsonProvider;

  private Provider<EventBus> eventBusProvider;

  private MembersInjector<GameLauncher.GameLaunchBuilder> fragmentInjector;

  private PlayGameComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.gsonProvider =
        new Factory<Gson>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Gson get() {
            // Preconditions.checkNotNull turns a null from the parent component into a
            // NullPointerException with this message, rather than letting null reach the injected
            // field.
            return Preconditions.checkNotNull(
                applicationComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.eventBusProvider =
        new Factory<EventBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public EventBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.eventBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This must follow both provider assignments, since create captures the provider references at
    // this point.
    this.fragmentInjector =
        GameLaunchBuilder_MembersInjector.create(gsonProvider, eventBusProvider);
  }

  @Override
  public void inject(GameLauncher.GameLaunchBuilder gameLaunchBuilder) {
    fragmentInjector.injectMembers(gameLaunchBuilder);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PlayGameComponent build() {
      // build() without setApplicationComponent fails here with an IllegalStateException naming
      // the missing type.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new PlayGameComponent(this);
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once with NullPointerException, so build()'s null check only catches
      // the setter never having been called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

@PerActivity
@Component(dependencies = ApplicationComponent.class)
interface PlayGameComponent2 {

    void inject(GameLauncher.GameLaunchBuilder builder);

}
