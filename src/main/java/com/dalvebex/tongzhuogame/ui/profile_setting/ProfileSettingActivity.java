/*
 * Hosts one user's profile settings and the remark editor in a single container view. getInstanse
 * packs uid, name, follow flags, channel and an editRemark flag into an Intent, and onCreate reads
 * them back. On a fresh start, onCreate adds either EditRemarkFragment directly or
 * ProfileSettingFragment. The fragments reach the activity through ProfileSettingController:
 * setUserRemark pushes the editor onto the back stack, and popBack pops it or finishes the
 * activity when the stack is empty. The activity also builds the ProfileSettingComponent that both
 * fragments use for injection.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.profile_setting.q0.DaggerProfileSettingComponent;
import com.dalvebex.tongzhuogame.ui.profile_setting.q0.ProfileSettingComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProfileSettingActivity extends
        BaseTZActivity implements HasComponent<ProfileSettingComponent>, ProfileSettingController {

    @Inject
    EventBus eventBus;

    private ProfileSettingComponent component;
    long uid;
    String channel, name;
    boolean editRemark, isFollowing, isFollower;

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static Intent getInstanse(Context context, String name, long uid, boolean isFollowing, boolean isFollower, String channel, boolean editRemark) {
        Intent intent = new Intent(context, ProfileSettingActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("channel", channel);
        intent.putExtra("name", name);
        intent.putExtra("isFollowing", isFollowing);
        intent.putExtra("isFollower", isFollower);
        intent.putExtra("editRemark", editRemark);

        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component depends on the application component; once built, it injects this
        // activity's eventBus.
        component =
                DaggerProfileSettingComponent.builder()
                        .applicationComponent(getAppComponent())
                        .build();
        component.injectProfileSettingActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        // Missing extras fall back to 0 and false.
        uid = intent.getLongExtra("uid", 0);
        channel = intent.getStringExtra("channel");
        name = intent.getStringExtra("name");
        isFollowing = intent.getBooleanExtra("isFollowing", false);
        editRemark = intent.getBooleanExtra("editRemark", false);
        isFollower = intent.getBooleanExtra("isFollower", false);

        // After a recreation the FragmentManager restores the previous fragments, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            if (editRemark) {
                // The editor is added without a back stack entry here, so its back button makes
                // popBack finish the activity.
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, EditRemarkFragment.newInstance(uid), "EditRemarkFragment"));
            } else {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, ProfileSettingFragment.newInstance(uid, name, isFollower, isFollowing, false)));
            }
        }
    }


    @Override
    public void popBack() {
        // popBackStackImmediate returns false when there is nothing to pop, which is the case when
        // the first fragment is showing.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void setUserRemark() {
        // Uses add rather than replace, so the settings fragment stays underneath, and records a
        // back stack entry so popBack returns to it.
        safeCommit(getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                .add(R.id.content_view, EditRemarkFragment.newInstance(uid), "EditRemarkFragment")
                .addToBackStack("EditRemarkFragment"));
    }

    @Override
    public ProfileSettingComponent getComponent() {
        return component;
    }
}
