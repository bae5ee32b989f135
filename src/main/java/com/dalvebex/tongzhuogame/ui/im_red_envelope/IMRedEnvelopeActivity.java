/*
 * Hosts the red-envelope screens in one activity. It builds the Dagger component that its
 * fragments inject from, reads the group and envelope ids from the intent extras, and on first
 * creation adds either the send page or the detail page as the content fragment. The two
 * getInstanse factories write the extras that onCreate reads back under the same keys.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.d0.DaggerRedEnvelopeComponent;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.d0.RedEnvelopeComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IMRedEnvelopeActivity extends BaseTZActivity implements HasComponent<RedEnvelopeComponent> {

    /**
     * These are the values of the target_page extra, and onCreate treats any value other than
     * TARGET_SEND as the detail page.
     */
    public static final int TARGET_SEND = 0;
    public static final int TARGET_DETAIL = 1;

    @Inject
    EventBus eventBus;

    private RedEnvelopeComponent component;
    int targetPage;
    String imGroupId;
    long groupId;
    long envelopeId;

    /**
     * Builds an intent without target_page, so onCreate falls back to 0 and opens the send page,
     * with envelopeId read as 0.
     */
    public static Intent getInstanse(Context context, String imGroupId, long groupId) {
        Intent intent = new Intent(context, IMRedEnvelopeActivity.class);
        intent.putExtra("mImGroupId", imGroupId);
        intent.putExtra("mGroupId", groupId);
        return intent;
    }

    /**
     * @param target      {@link #TARGET_SEND} or {@link #TARGET_DETAIL}
     */
    public static Intent getInstanse(Context context, int target, String imGroupId, long groupId, long envelopeId) {
        Intent intent = new Intent(context, IMRedEnvelopeActivity.class);
        intent.putExtra("target_page", target);
        intent.putExtra("mImGroupId", imGroupId);
        intent.putExtra("mGroupId", groupId);
        intent.putExtra("mEnvelopeId", envelopeId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component stays null until this runs, and fragments reach it through getComponent to
        // inject themselves and take their presenters.
        component = DaggerRedEnvelopeComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build();

        component.injectIMRedEnvelopeActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        groupId = intent.getLongExtra("mGroupId", 0L);
        imGroupId = intent.getStringExtra("mImGroupId");
        targetPage = intent.getIntExtra("target_page", 0);
        envelopeId = intent.getLongExtra("mEnvelopeId", 0L);
        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // here would stack a second copy on the content view.
        if (savedInstanceState == null) {
            if (targetPage == TARGET_SEND) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content,
                                SendRedEnvelopeFragment.newInstance(imGroupId, groupId),
                                "SendRedEnvelopeFragment"));
            } else {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content,
                                RedEnvelopeDetailFragment.newInstance(envelopeId),
                                "RedEnvelopeDetailFragment"));
            }
        }
    }

    @Override
    public RedEnvelopeComponent getComponent() {
        return component;
    }
}
