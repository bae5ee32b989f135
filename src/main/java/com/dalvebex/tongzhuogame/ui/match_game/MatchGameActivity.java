/*
 * Hosts the matching screen. onCreate reads the launching Intent's extras to choose a fragment and
 * adds it full screen under the tag "MatchGameFragment". injectDependencies builds a
 * MatchGameComponent, and the hosted fragments fetch it through getComponent. Callers start the
 * activity through one of the two newIntent factories; the three-argument one marks the launch as
 * an invite, so MatchInviteFragment is shown instead of MatchGameFragment. Back presses go to
 * MatchGameFragment so it can play its closing animation before finishing.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.match_game.di.DaggerMatchGameComponent;
import com.dalvebex.tongzhuogame.ui.match_game.di.MatchGameComponent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A container Activity to host the match fragments
 */

public class MatchGameActivity extends BaseTZActivity implements HasComponent<MatchGameComponent> {

  public static final String MATCH_GAME_DATA = "MATCH_GAME_DATA";
  public static final String MATCH_COLLABORATION_DATA = "MATCH_COLLABORATION_DATA";
  public static final String MATCH_INVITE = "MATCH_INVITE";

  @Inject
  EventBus eventBus59;

  private MatchGameComponent component;

  public static Intent newIntent(Context ctx, GameData gameData) {
    Intent intent = new Intent(ctx, MatchGameActivity.class);
    intent.putExtra(MATCH_GAME_DATA, gameData);
    return intent;
  }

  /**
   * The component is kept in a field because getComponent hands this same instance to the hosted
   * fragments, which inject themselves from it.
   */
  @Override
  protected void injectDependencies() {
    component = DaggerMatchGameComponent.builder()
            .setApplicationComponent(getAppComponent())
            .build();
    component.inject(this);
  }

  @Override
  protected void setupStatusBar() {
    StatusBarUtils.setStatusBarStyle(this);
  }

  @Nullable
  @Override
  protected EventBus getEventBus() {
    return eventBus59;
  }

  @Override
  public void onBackPressed() {
    // Both fragment types are added under this same tag, so the instanceof check decides: a
    // MatchGameFragment closes itself through onBack, while a MatchInviteFragment falls through to
    // the default back handling.
    Fragment matchGameFragment = getSupportFragmentManager().findFragmentByTag("MatchGameFragment");
    if (null != matchGameFragment && matchGameFragment instanceof MatchGameFragment) {
      ((MatchGameFragment) matchGameFragment).onBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GameData gameData = getIntent().getParcelableExtra(MATCH_GAME_DATA);
    // Only the first creation adds a fragment; after a recreation the fragment manager restores
    // the existing one, and adding again would stack a second fragment under the same tag.
    if (savedInstanceState == null) {
      Fragment fragment;
      // The invite flag defaults to false and only the three-argument newIntent sets it, so an
      // Intent from the two-argument factory leads to MatchGameFragment.
      if (getIntent().getBooleanExtra(MATCH_INVITE, false)) {
        CollaborationData collaborationData = getIntent().getParcelableExtra(MATCH_COLLABORATION_DATA);
        fragment = MatchInviteFragment.newInstance(gameData, collaborationData);
      } else {
        fragment = MatchGameFragment.newInstance(gameData);
      }
      safeCommit(getSupportFragmentManager()
              .beginTransaction()
              .add(android.R.id.content, fragment, "MatchGameFragment"));
    }
  }

  @Override
  public MatchGameComponent getComponent() {
    return component;
  }

  public static Intent newIntent(Context ctx, GameData gameData, CollaborationData collaborationData) {
    Intent intent = new Intent(ctx, MatchGameActivity.class);
    intent.putExtra(MATCH_GAME_DATA, gameData);
    intent.putExtra(MATCH_COLLABORATION_DATA, collaborationData);
    intent.putExtra(MATCH_INVITE, true);
    return intent;
  }
}
