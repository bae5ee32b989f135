/*
 * Hosts the profile screen for one uid. Static factories build the launch intent, or redirect to
 * AIProfileActivity when the uid is in AiUserCache. onCreate reads the extras, and on first
 * creation it adds MyProfileFragment or OtherProfileFragment, passing the same values as fragment
 * arguments. A special uid finishes the activity without adding anything. The activity also serves
 * as the fragments' ProfileNavigator and supplies the Dagger ProfileComponent to them and their
 * dialogs.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.profile.di.DaggerProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile_setting.ProfileSettingActivity;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ProfileActivity extends BaseTZActivity implements HasComponent<ProfileComponent>, ProfileNavigator {

    private ProfileComponent component;
    @Inject
    EventBus eventBus;

    long uid;
    String channel;
    String imgUrl;
    String voiceUrl;
    String beginFrom;
    boolean danmuResponse;

    /**
     * Every factory checks AiUserCache first; for a cached uid, all other arguments are dropped in
     * favour of the AI profile intent.
     */
    public static Intent getInstanse(Context context, long uid, String channel) {
        if (AiUserCache.containsUser(uid)) {
            return AIProfileActivity.getInstanse(context, AiUserCache.getUserByUid(uid).ai_id());
        } else {
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("channel", channel);
            return intent;
        }
    }

    /**
     * Delegates with null image and voice URLs and danmuResponse set to false.
     */
    public static Intent newInstance(Context context, long uid, String channel, String beginFrom){
        return getInstanse(context, uid, channel, null, null, false, beginFrom);
    }

    public static Intent getInstanse(Context context, long uid, String channel, String beginFrom) {
        if (AiUserCache.containsUser(uid)) {
            return AIProfileActivity.getInstanse(context, AiUserCache.getUserByUid(uid).ai_id());
        } else {
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("channel", channel);
            intent.putExtra("mBeginFrom", beginFrom);
            return intent;
        }
    }

    public static Intent getInstanse(Context context, long uid, String channel, String imgUrl, String voiceUrl, boolean danmuResponse, String beginFrom) {
        if (AiUserCache.containsUser(uid)) {
            return AIProfileActivity.getInstanse(context, AiUserCache.getUserByUid(uid).ai_id());
        } else {
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("channel", channel);
            intent.putExtra("img_url", imgUrl);
            intent.putExtra("voice_url", voiceUrl);
            intent.putExtra("danmuResponse", danmuResponse);
            intent.putExtra("mBeginFrom",beginFrom);
            return intent;
        }
    }

    @Override
    protected void injectDependencies() {
        component = DaggerProfileComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.injectProfileActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing uid extra becomes 0.
        uid = intent.getLongExtra("uid", 0);
        channel = intent.getStringExtra("channel");
        imgUrl = intent.getStringExtra("img_url");
        voiceUrl = intent.getStringExtra("voice_url");
        danmuResponse = intent.getBooleanExtra("danmuResponse", false);
        beginFrom = intent.getStringExtra("mBeginFrom");
        // After recreation, the fragment manager restores the fragment with its arguments, so
        // adding it again would create a duplicate.
        if (savedInstanceState == null) {
            addProfileFragment();
        }
    }

    private void addProfileFragment() {

        Fragment fragment;
        // Your own uid shows MyProfileFragment, a special uid closes the screen, and any other uid
        // shows OtherProfileFragment and records a page view with uid and beginFrom.
        if (AppLike.isMyself(uid)) {
            fragment = new MyProfileFragment();
        } else if (SpecialUserUtils.isSpecialUid(uid)) {
            finish();
            return;
        } else {
            fragment = new OtherProfileFragment();
            AppLike.getTrackManager().trackEvent("other_profile_page_view", StatisticJsonBuilder.optionalUidReferJson(uid, beginFrom));
        }
        fragment.setArguments(restoreBigTopNotify());
        // The tag "ProfileFragment" is the key hadFollowing uses to find this fragment again.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, "ProfileFragment"));
    }

    @Override
    public void popBackStack() {
        // popBackStackImmediate returns false when there is nothing to pop, and then the activity
        // closes.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void openProfileSetting(String userName, long userId, boolean isFollowed, boolean isFollowings, String channel) {
        // isFollowings is passed before isFollowed in the ProfileSettingActivity call.
        startActivity(ProfileSettingActivity.getInstanse(getApplicationContext(), userName, userId, isFollowings, isFollowed, channel, false));
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Uses the same keys as the intent extras, so fragments read the values under the names the
     * factories wrote.
     */
    protected Bundle restoreBigTopNotify() {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("channel", channel);
        bundle.putString("img_url", imgUrl);
        bundle.putString("voice_url", voiceUrl);
        bundle.putString("mBeginFrom", beginFrom);
        bundle.putBoolean("danmuResponse", danmuResponse);
        return bundle;
    }

    @Override
    public ProfileComponent getComponent() {
        return component;
    }

    @Override
    public void hadFollowing() {
        // The tagged fragment is cast to OtherProfileFragment; the lookup is null when no fragment
        // was added, for example after a special uid.
        OtherProfileFragment otherProfileFragment = (OtherProfileFragment) getSupportFragmentManager().findFragmentByTag("ProfileFragment");
        if (otherProfileFragment != null) {
            otherProfileFragment.readArguments();
        }
    }
}
