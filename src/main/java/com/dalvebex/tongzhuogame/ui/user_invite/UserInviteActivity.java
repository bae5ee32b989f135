/*
 * Hosts the user-invite tips dialog for one user id. getInstance packs the uid into an intent, and
 * onCreate reads it back and shows UserInviteTipsDialog over an empty content layout.
 * injectDependencies builds a DaggerUserInviteComponent from the app component and keeps it in a
 * field, so the dialog can reach it through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.user_invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.home.UserInviteTipsDialog;
import com.dalvebex.tongzhuogame.ui.user_invite.di.DaggerUserInviteComponent;
import com.dalvebex.tongzhuogame.ui.user_invite.di.UserInviteComponent;

import org.greenrobot.eventbus.EventBus;

public class UserInviteActivity extends BaseTZActivity implements HasComponent<UserInviteComponent> {

    private UserInviteComponent component;

    /**
     * The "uid" key here must match the key read in onCreate.
     */
    public static Intent getInstance(Context context, long uid) {
        Intent intent = new Intent(context, UserInviteActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerUserInviteComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as -1, which the negative check treats as having no user.
        long uid = getIntent().getLongExtra("uid", -1);
        if (uid < 0) {
            finish();
        }
        setContentView(R.layout.content_view);
        // The dialog is shown only on first creation, because after recreation the fragment
        // manager restores it and showing it again would stack a second copy.
        if (savedInstanceState == null) {
            UserInviteTipsDialog dialog = UserInviteTipsDialog.newInstance(uid);
            dialog.show(getSupportFragmentManager(), "UserInviteTipsDialog");
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        // This screen gives the base class no event bus.
        return null;
    }

    @Override
    public UserInviteComponent getComponent() {
        return component;
    }
}
