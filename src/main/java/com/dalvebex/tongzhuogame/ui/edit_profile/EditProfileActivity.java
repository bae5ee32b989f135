/*
 * Hosts the profile-editing screens as fragments stacked in a single container. The intent's edit
 * mode chooses the first fragment, and the EditProfileController callbacks push or pop editors for
 * username, worth, signature, voice and nested location levels. Location levels are tracked in
 * locationTags in step with their back-stack entries, so that one level or all of them can be
 * popped. That stack is rebuilt from the restored back stack after recreation.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.DaggerEditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionItem;
import com.dalvebex.tongzhuogame.ui.home.holders.FlagHolder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;

import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditProfileActivity extends BaseTZActivity implements HasComponent<EditProfileComponent>,
        EditProfileController {

    private static final String EDIT_PROFILE_FRAGMENT = "EditProfileFragment";
    private static final String EDIT_SIGNATURE_FRAGMENT = "EditSignatureFragment";
    public static final String UPDATE_LOCATION_FRAGMENT = "UpdateLocationFragment";

    @Inject
    EventBus eventBus;

    private EditProfileComponent component;

    /**
     * Taken from the intent and passed to EditProfileFragment when it is first created.
     */
    boolean autoScrollBottom;
    int editMode;
    /**
     * Holds one back-stack name per open location level, newest on top, so the number of location
     * entries to pop is known.
     */
    private final Stack<String> locationTags = new Stack<>();

    @Override
    protected void injectDependencies() {
        // The component is kept only after it has injected this activity, so getComponent gives
        // child fragments the same graph that filled eventBus.
        EditProfileComponent tempComponent = DaggerEditProfileComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build();
        tempComponent.injectEditProfileActivity(this);
        component = tempComponent;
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
        autoScrollBottom = intent.getBooleanExtra("mAutoScrollBottom", false);
        editMode = intent.getIntExtra("edit_mode", 0);
        // After recreation the fragment manager restores the existing fragments itself, so adding
        // them again here would duplicate them.
        if (savedInstanceState == null) {
            // Edit mode 2 opens the worth editor as the first screen, with no back-stack entry, in
            // place of the full profile editor.
            if (editMode == 2) {
                editWorth(false);
            } else {
                safeCommit(
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(
                                        R.id.content_view,
                                        EditProfileFragment.newInstance(autoScrollBottom, editMode),
                                        EDIT_PROFILE_FRAGMENT
                                )
                );
            }
        } else {
            // The restored back stack still holds the open location levels, so their tags are
            // collected again in push order.
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                // Only entries named with the location prefix are counted, so other editors left
                // on the back stack do not inflate locationTags.
                String entryName = getSupportFragmentManager().getBackStackEntryAt(i).getName();
                if (entryName != null && entryName.startsWith(UPDATE_LOCATION_FRAGMENT + "_")) {
                    locationTags.push(entryName);
                }
            }
        }
    }

    @Override
    public EditProfileComponent getComponent() {
        return component;
    }

    @Override
    public void editUsername() {
        safeCommit(
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                        .add(
                                R.id.content_view,
                                new EditUserNameFragment(),
                                "EditUsernameFragment"
                        )
                        .addToBackStack("EditUsernameFragment")
        );
    }

    @Override
    public void editWorth(boolean hasLeftTag) {
        // When opened from the profile screen it is added to the back stack, so back returns to
        // the profile. When it is the first screen it is not, so there is nothing to pop beneath
        // it.
        if (hasLeftTag) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                    .add(R.id.content_view,
                            EditWorthFragment.newInstance(hasLeftTag),
                            "EditWorthFragment")
                    .addToBackStack("EditWorthFragment"));
        } else {
            safeCommit(
                    getSupportFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                            .add(
                                    R.id.content_view,
                                    EditWorthFragment.newInstance(hasLeftTag),
                                    "EditWorthFragment"
                            )
            );
        }
    }

    @Override
    public void parentOfLocation() {
        // The back-stack pop and the tag pop must stay paired, otherwise finishUpdateLocation
        // would pop the wrong number of entries.
        getSupportFragmentManager().popBackStack();
        if (!locationTags.isEmpty()) {
            locationTags.pop();
        }
    }

    @Override
    public void leafOfLocation(RegionItem parentLocation, RegionItem selectedLocation) {
        // The name includes the current depth: the first level is "UpdateLocationFragment_0", and
        // one level opened above it is "UpdateLocationFragment_1".
        String name = UPDATE_LOCATION_FRAGMENT + "_" + locationTags.size();
        UpdateLocationFragment locationFragment;
        // With no parent region, the fragment opens the top-level list using an empty code and the
        // root flag.
        if (parentLocation == null) {
            locationFragment = UpdateLocationFragment.newInstance("", true);
        } else {
            locationFragment = UpdateLocationFragment.newInstance(parentLocation.getCode(), false);
        }

        // The RegionItem.EMPTY sentinel is compared by reference and means no preselected region.
        if (RegionItem.EMPTY != selectedLocation) {
            locationFragment.setLocation(selectedLocation);
        }
        safeCommit(
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                        .add(R.id.content_view, locationFragment, name)
                        .addToBackStack(name)
        );
        // The tag is pushed after the commit so that its index matches the name computed above.
        locationTags.push(name);
    }

    @Override
    public void updateLocation(RegionItem selectedLocation) {
        leafOfLocation(null, selectedLocation);
    }

    @Override
    public void finishUpdateLocation() {
        // Nothing to do when no location level is open.
        if (locationTags.isEmpty()) {
            return;
        }

        // Each location level added one back-stack entry, so one pop per tag unwinds all of them.
        // The pops are queued by the fragment manager rather than applied immediately.
        while (!locationTags.isEmpty()) {
            getSupportFragmentManager().popBackStack();
            locationTags.pop();
        }
    }

    @Override
    public void editSignature(String preSign) {
        safeCommit(
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                        .add(
                                R.id.content_view,
                                EditSignatureFragment.newInstance(preSign),
                                EDIT_SIGNATURE_FRAGMENT
                        )
                        .addToBackStack(EDIT_PROFILE_FRAGMENT)
        );
    }

    @Override
    public void editVoice() {
        // The voice editor is refused while VoiceChatFragment reports a seat, and a warning toast
        // is shown instead.
        if (VoiceChatFragment.getSeatInfo() != null) {
            ToastUtils.showWarningToast(R.string.live_voice_room_tips);
            return;
        }
        safeCommit(
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left, R.anim.base_hold, R.anim.base_out_from_left)
                        .add(
                                R.id.content_view,
                                new EditVoiceFragment(),
                                "EditVoiceFragment"
                        )
                        .addToBackStack("EditVoiceFragment")
        );
    }

    @Override
    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void prefectInfoSuccess() {
        // A new user posts FlagHolder(false) on the event bus before the activity returns
        // RESULT_OK to its caller and closes.
        if (AppLike.selfInfo().is_new()) {
            eventBus.post(new FlagHolder(false));
        }

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The pop runs synchronously, so its result tells whether any stacked editor was closed by
        // this press.
        boolean isPop = getSupportFragmentManager().popBackStackImmediate();
        if (isPop) {
            return;
        }
        EditProfileFragment editProfileFragment =
                (EditProfileFragment) getSupportFragmentManager().findFragmentByTag(EDIT_PROFILE_FRAGMENT);
        // With nothing to pop, the profile editor handles back itself if it is present. This is
        // not the case in edit mode 2, where the default behaviour finishes the activity.
        if (editProfileFragment == null) {
            super.onBackPressed();
        } else {
            editProfileFragment.onBackClick();
        }
    }

    /**
     * Builds the launch intent under the same extra keys that onCreate reads.
     */
    public static Intent getInstanse(Context context, boolean autoScrollBottom, int editMode) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("mAutoScrollBottom", autoScrollBottom);
        intent.putExtra("edit_mode", editMode);
        return intent;
    }
}
