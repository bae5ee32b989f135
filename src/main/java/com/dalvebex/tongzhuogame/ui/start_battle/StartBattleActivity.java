/*
 * Hosts a knockout battle. It reads the competition, sync data and coin flag from its launch
 * intent, places a StartBattleFragment in the content area, and acts as StartBattleHost so
 * fragments can read and update that shared state. Result screens are pushed onto the back stack
 * above the battle fragment, and startMatch pops one to resume matching. The Dagger component
 * built in injectDependencies is exposed through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.di.DaggerStartBattleComponent;
import com.dalvebex.tongzhuogame.ui.start_battle.di.StartBattleComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class StartBattleActivity extends BaseTZActivity implements HasComponent<StartBattleComponent>,
    StartBattleHost {

  @Inject
  EventBus eventBus;

  /**
   * Stays -1 until useResurrection records a value, and getLastResurrection returns it unchanged.
   */
  private int lastResurrection = -1;
  private boolean isCoinBattle;

  /**
   * The intent gets no "data" extra, so an activity launched this way starts with a null syncData
   * until setSyncData is called.
   */
  public static Intent getInstance(Context context, CompetitionInfo competitionInfo, boolean isCoinBattle) {
    Intent intent = new Intent(context, StartBattleActivity.class);
    intent.putExtra("info", competitionInfo);
    intent.putExtra("isCoin", isCoinBattle);
    return intent;
  }

  private StartBattleComponent component;
  private CompetitionInfo competitionInfo;
  private KnockoutSyncData syncData;

  @Override
  protected void injectDependencies() {
    component = DaggerStartBattleComponent.builder().applicationComponent(getAppComponent()).build();
    component.injectStartBattleActivity(this);
  }

  @Nullable
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  public CompetitionInfo getCompetitionInfo() {
    return competitionInfo;
  }

  @Override
  public int getLastResurrection() {
    return lastResurrection;
  }

  @Override
  public KnockoutSyncData getSyncData() {
    return syncData;
  }

  @Override
  public void onBackPressed() {
    // Back presses reach the default handling only when AppConfigModule.IS_DEVAS is true;
    // otherwise they are ignored.
    if (AppConfigModule.IS_DEVAS) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    StatusBarUtils.setupStatusBar(this);
    Intent intent = getIntent();
    competitionInfo = intent.getParcelableExtra("info");
    syncData = intent.getParcelableExtra("data");
    isCoinBattle = intent.getBooleanExtra("isCoin", false);
    // Without a competition the activity shows an error and finishes before adding any fragment,
    // so no fragment is added while getCompetitionInfo would return null.
    if (competitionInfo == null) {
      ToastUtils.showErrorToast(R.string.error_default);
      finish();
      return;
    }
    // On recreation the fragment manager restores StartBattleFragment itself, and adding it again
    // would stack a second copy.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(android.R.id.content, new StartBattleFragment(), "StartBattleFragment");
      safeCommit(transaction);
    }
  }

  @Override
  public void setSyncData(KnockoutSyncData syncData) {
    this.syncData = syncData;
  }

  @Override
  public void showGameResult(long fightId) {
    Timber.i("showGameResult event");
    // The result screen is added over the battle fragment and pushed onto the back stack;
    // startMatch pops that entry to return to the battle fragment.
    safeCommit(getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, BattleResultFragment.newInstance(fightId, false, isCoinBattle), "BattleResultFragment")
        .addToBackStack("BattleResultFragment"));
  }

  @Override
  public void startMatch() {
    try {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      // Pops the pushed result screen synchronously, then finds the battle fragment by the tag
      // used in onCreate. Any exception, such as a missing fragment or popping after state was
      // saved, is swallowed, so the call may do nothing.
      supportFragmentManager.popBackStackImmediate();
      StartBattleFragment fragment = (StartBattleFragment) supportFragmentManager.findFragmentByTag("StartBattleFragment");
      fragment.startMatching();
    } catch (Exception ignore) {
    }
  }

  @Override
  public void useResurrection(int resurrection) {
    lastResurrection = resurrection;
  }

  @Override
  public StartBattleComponent getComponent() {
    return component;
  }

  @Override
  public void showGameResult() {
    Timber.i("showGameResult event");
    // Same as the overload above, but it passes 0 as the fight id and true for the second flag.
    safeCommit(getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, BattleResultFragment.newInstance(0, true, isCoinBattle), "BattleResultFragment")
        .addToBackStack("BattleResultFragment"));
  }
}
